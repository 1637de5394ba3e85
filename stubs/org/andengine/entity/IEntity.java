// Stand-in for AndEngine's IEntity: a node of the scene graph (AnchorCenter: position is the centre, y up).
package org.andengine.entity;

import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.util.adt.color.Color;

/**
 * Declares only part of AndEngine's IEntity: the library's interface also has, among others,
 * setZIndex and sortChildren, which here exist only on Entity.
 */
public interface IEntity {
    float getX();

    float getY();

    void setPosition(float pX, float pY);

    float getWidth();

    float getHeight();

    float getScaleX();

    float getScaleY();

    void setScale(float pScale);

    void setScale(float pScaleX, float pScaleY);

    void setScaleCenter(float pScaleCenterX, float pScaleCenterY);

    float getRotation();

    void setRotation(float pRotation);

    void setAlpha(float pAlpha);

    void setVisible(boolean pVisible);

    boolean isVisible();

    int getZIndex();

    IEntity getParent();

    void setParent(IEntity pEntity);

    void attachChild(IEntity pEntity);

    boolean detachChild(IEntity pEntity);

    boolean detachSelf();

    int getChildCount();

    IEntity getChildByIndex(int pIndex);

    void onAttached();

    void onDetached();

    void onUpdate(float pSecondsElapsed);

    void registerEntityModifier(IEntityModifier pEntityModifier);

    void clearEntityModifiers();

    void registerUpdateHandler(IUpdateHandler pUpdateHandler);

    boolean unregisterUpdateHandler(IUpdateHandler pUpdateHandler);

    void clearUpdateHandlers();

    void setColor(Color pColor);

    void setColor(float pRed, float pGreen, float pBlue);

    void setColor(float pRed, float pGreen, float pBlue, float pAlpha);

    float[] convertSceneToLocalCoordinates(float pX, float pY);

    float[] convertParentToLocalCoordinates(float pX, float pY);

    void dispose();
}
