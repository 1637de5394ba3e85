// Stand-in for AndEngine's Box2D extension: a gdx-box2d World stepped at a fixed rate as an update handler.
package org.andengine.extension.physics.box2d;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.ContactListener;
import com.badlogic.gdx.physics.box2d.World;

import org.andengine.engine.handler.IUpdateHandler;

public class FixedStepPhysicsWorld implements IUpdateHandler {
    // World's class initializer loads the gdx-box2d natives (SharedLibraryLoader) before the first World is made.
    private final World mWorld;
    private final PhysicsConnectorManager mPhysicsConnectorManager = new PhysicsConnectorManager();
    private final float mTimeStep;
    private final int mVelocityIterations;
    private final int mPositionIterations;
    private float mSecondsElapsedAccumulator;

    public FixedStepPhysicsWorld(final int pStepsPerSecond, final Vector2 pGravity, final boolean pAllowSleep, final int pVelocityIterations, final int pPositionIterations) {
        this.mWorld = new World(pGravity, pAllowSleep);
        this.mTimeStep = 1.0f / pStepsPerSecond;
        this.mVelocityIterations = pVelocityIterations;
        this.mPositionIterations = pPositionIterations;
    }

    @Override
    public void onUpdate(final float pSecondsElapsed) {
        this.mSecondsElapsedAccumulator += pSecondsElapsed;
        while (this.mSecondsElapsedAccumulator >= this.mTimeStep) {
            this.mWorld.step(this.mTimeStep, this.mVelocityIterations, this.mPositionIterations);
            this.mSecondsElapsedAccumulator -= this.mTimeStep;
        }
        for (final PhysicsConnector physicsConnector : this.mPhysicsConnectorManager) {
            physicsConnector.onUpdate();
        }
    }

    @Override
    public void reset() {
        this.mSecondsElapsedAccumulator = 0;
    }

    public PhysicsConnectorManager getPhysicsConnectorManager() {
        return this.mPhysicsConnectorManager;
    }

    public void registerPhysicsConnector(final PhysicsConnector pPhysicsConnector) {
        this.mPhysicsConnectorManager.add(pPhysicsConnector);
    }

    public void unregisterPhysicsConnector(final PhysicsConnector pPhysicsConnector) {
        this.mPhysicsConnectorManager.remove(pPhysicsConnector);
    }

    public void clearPhysicsConnectors() {
        this.mPhysicsConnectorManager.clear();
    }

    public Body createBody(final BodyDef pBodyDef) {
        return this.mWorld.createBody(pBodyDef);
    }

    public void destroyBody(final Body pBody) {
        this.mWorld.destroyBody(pBody);
    }

    public void setContactListener(final ContactListener pContactListener) {
        this.mWorld.setContactListener(pContactListener);
    }

    public void dispose() {
        this.mWorld.dispose();
    }
}
