// Stand-in for AndEngine's Box2D extension: builds fixture definitions and bodies that match entities.
package org.andengine.extension.physics.box2d;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.badlogic.gdx.physics.box2d.CircleShape;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.physics.box2d.Shape;

import org.andengine.entity.IEntity;
import org.andengine.extension.physics.box2d.util.constants.PhysicsConstants;

public class PhysicsFactory {
    public static FixtureDef createFixtureDef(final float pDensity, final float pElasticity, final float pFriction) {
        final FixtureDef fixtureDef = new FixtureDef();
        fixtureDef.density = pDensity;
        fixtureDef.restitution = pElasticity;
        fixtureDef.friction = pFriction;
        return fixtureDef;
    }

    public static FixtureDef createFixtureDef(final float pDensity, final float pElasticity, final float pFriction, final boolean pSensor, final short pCategoryBits, final short pMaskBits, final short pGroupIndex) {
        final FixtureDef fixtureDef = createFixtureDef(pDensity, pElasticity, pFriction);
        fixtureDef.isSensor = pSensor;
        fixtureDef.filter.categoryBits = pCategoryBits;
        fixtureDef.filter.maskBits = pMaskBits;
        fixtureDef.filter.groupIndex = pGroupIndex;
        return fixtureDef;
    }

    public static Body createBoxBody(final FixedStepPhysicsWorld pPhysicsWorld, final IEntity pShape, final BodyType pBodyType, final FixtureDef pFixtureDef) {
        final PolygonShape boxPoly = new PolygonShape();
        // Every body here uses the fixed default ratio; AndEngine's PhysicsFactory also has
        // overloads that take a pixel-to-metre ratio.
        boxPoly.setAsBox(pShape.getWidth() * pShape.getScaleX() * 0.5f / PhysicsConstants.PIXEL_TO_METER_RATIO_DEFAULT, pShape.getHeight() * pShape.getScaleY() * 0.5f / PhysicsConstants.PIXEL_TO_METER_RATIO_DEFAULT);
        return createBody(pPhysicsWorld, pShape, pBodyType, pFixtureDef, boxPoly);
    }

    public static Body createCircleBody(final FixedStepPhysicsWorld pPhysicsWorld, final IEntity pShape, final BodyType pBodyType, final FixtureDef pFixtureDef) {
        final CircleShape circlePoly = new CircleShape();
        circlePoly.setRadius(pShape.getWidth() * pShape.getScaleX() * 0.5f / PhysicsConstants.PIXEL_TO_METER_RATIO_DEFAULT);
        return createBody(pPhysicsWorld, pShape, pBodyType, pFixtureDef, circlePoly);
    }

    // The body sits at the entity's centre (its x and y), turned as the entity is.
    private static Body createBody(final FixedStepPhysicsWorld pPhysicsWorld, final IEntity pShape, final BodyType pBodyType, final FixtureDef pFixtureDef, final Shape pPhysicsShape) {
        final BodyDef bodyDef = new BodyDef();
        bodyDef.type = pBodyType;
        bodyDef.position.set(pShape.getX() / PhysicsConstants.PIXEL_TO_METER_RATIO_DEFAULT, pShape.getY() / PhysicsConstants.PIXEL_TO_METER_RATIO_DEFAULT);
        bodyDef.angle = (float) Math.toRadians(-pShape.getRotation());
        final Body body = pPhysicsWorld.createBody(bodyDef);
        pFixtureDef.shape = pPhysicsShape;
        body.createFixture(pFixtureDef);
        pPhysicsShape.dispose();
        return body;
    }
}
