// Stand-in for AndEngine's GenericPool: recycles items and allocates new ones on demand.
package org.andengine.util.adt.pool;

import java.util.ArrayList;

public abstract class GenericPool<T> {
    private final ArrayList<T> mAvailableItems = new ArrayList<T>();

    protected abstract T onAllocatePoolItem();

    protected void onHandleObtainItem(final T pItem) {
    }

    protected void onHandleRecycleItem(final T pItem) {
    }

    public synchronized T obtainPoolItem() {
        final T item = this.mAvailableItems.isEmpty() ? this.onAllocatePoolItem() : this.mAvailableItems.remove(this.mAvailableItems.size() - 1);
        this.onHandleObtainItem(item);
        return item;
    }

    /**
     * There is no null check here, so a null item is stored and later handed out. AndEngine's pool
     * throws IllegalArgumentException for a null item.
     */
    public synchronized void recyclePoolItem(final T pItem) {
        this.onHandleRecycleItem(pItem);
        this.mAvailableItems.add(pItem);
    }
}
