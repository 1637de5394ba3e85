// Stand-in for AndEngine's Box2D extension: a pool of gdx vectors to reuse.
package org.andengine.extension.physics.box2d.util;

import com.badlogic.gdx.math.Vector2;

import org.andengine.util.adt.pool.GenericPool;

public class Vector2Pool {
    private static final GenericPool<Vector2> POOL = new GenericPool<Vector2>() {
        @Override
        protected Vector2 onAllocatePoolItem() {
            return new Vector2();
        }
    };

    public static Vector2 obtain(final float pX, final float pY) {
        return POOL.obtainPoolItem().set(pX, pY);
    }

    public static void recycle(final Vector2 pVector2) {
        POOL.recyclePoolItem(pVector2);
    }
}
