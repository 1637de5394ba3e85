// Stand-in for AndEngine's LoopEntityModifier: repeats an entity modifier a number of times, or for ever with -1.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;
import org.andengine.util.modifier.LoopModifier;

public class LoopEntityModifier extends LoopModifier<IEntity> implements IEntityModifier {
    public LoopEntityModifier(final IEntityModifierListener pEntityModifierListener, final int pLoopCount, final ILoopEntityModifierListener pLoopModifierListener, final IEntityModifier pEntityModifier) {
        super(pEntityModifierListener, pLoopCount, pLoopModifierListener, pEntityModifier);
    }

    public interface ILoopEntityModifierListener extends ILoopModifierListener<IEntity> {
    }
}
