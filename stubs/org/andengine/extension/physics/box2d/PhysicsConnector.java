// Stand-in for AndEngine's Box2D extension: keeps an entity on its body, in pixels and degrees.
package org.andengine.extension.physics.box2d;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;

import org.andengine.entity.IEntity;
import org.andengine.extension.physics.box2d.util.constants.PhysicsConstants;

public class PhysicsConnector {
    private final IEntity mShape;
    private final Body mBody;
    private final boolean mUpdatePosition;
    private final boolean mUpdateRotation;

    /**
     * The ratio is fixed at the default here, while AndEngine's PhysicsConnector also has a
     * constructor that takes its own pixel-to-metre ratio.
     */
    public PhysicsConnector(final IEntity pShape, final Body pBody, final boolean pUpdatePosition, final boolean pUpdateRotation) {
        this.mShape = pShape;
        this.mBody = pBody;
        this.mUpdatePosition = pUpdatePosition;
        this.mUpdateRotation = pUpdateRotation;
    }

    public IEntity getShape() {
        return this.mShape;
    }

    public Body getBody() {
        return this.mBody;
    }

    public void onUpdate() {
        if (this.mUpdatePosition) {
            final Vector2 position = this.mBody.getPosition();
            this.mShape.setPosition(position.x * PhysicsConstants.PIXEL_TO_METER_RATIO_DEFAULT, position.y * PhysicsConstants.PIXEL_TO_METER_RATIO_DEFAULT);
        }
        if (this.mUpdateRotation) {
            // Box2D turns counter-clockwise in radians, an entity clockwise in degrees.
            this.mShape.setRotation((float) -Math.toDegrees(this.mBody.getAngle()));
        }
    }
}
