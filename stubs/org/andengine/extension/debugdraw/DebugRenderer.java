// Stand-in for AndEngine's debug-draw extension: a plain entity; no physics outlines are drawn.
package org.andengine.extension.debugdraw;

import org.andengine.entity.Entity;
import org.andengine.extension.physics.box2d.FixedStepPhysicsWorld;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class DebugRenderer extends Entity {
    public DebugRenderer(final FixedStepPhysicsWorld pPhysicsWorld, final VertexBufferObjectManager pVertexBufferObjectManager) {
    }
}
