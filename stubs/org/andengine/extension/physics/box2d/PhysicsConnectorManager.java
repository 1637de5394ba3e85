// Stand-in for AndEngine's Box2D extension: the physics connectors of a world.
package org.andengine.extension.physics.box2d;

import java.util.ArrayList;

import org.andengine.entity.IEntity;

public class PhysicsConnectorManager extends ArrayList<PhysicsConnector> {
    public PhysicsConnector findPhysicsConnectorByShape(final IEntity pShape) {
        for (final PhysicsConnector physicsConnector : this) {
            if (physicsConnector.getShape() == pShape) {
                return physicsConnector;
            }
        }
        return null;
    }
}
