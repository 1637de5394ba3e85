package com.welnetia.tiledmap;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.welnetia.scene.GameScene;
import com.tormefen.activity.GameActivity;

import java.util.HashMap;

import org.andengine.entity.primitive.Rectangle;
import org.andengine.extension.physics.box2d.PhysicsConnector;
import org.andengine.extension.physics.box2d.PhysicsFactory;

/**
 * Turns the objects of a Tiled map into bodies of the scene's physics world.
 */
public class Entities {

	/**
	 * Adds one Tiled object as an invisible rectangle with a body of its size: static for type
	 * "wall", dynamic otherwise. The body's user data is the properties map with "type" set, as
	 * WorldContact reads it. Tiled's y runs down from the top of the map and the scene's runs up
	 * from the bottom, with entities placed by their centre, so y is turned over.
	 */
	public static void addEntity(final GameActivity pActivity, final GameScene pScene, final float pX, final float pY, final float pWidth, final float pHeight, final String pType, final float pLayerWidth, final float pLayerHeight, final HashMap<String, String> pProperties) {
		final Rectangle rectangle = new Rectangle(pX + pWidth * 0.5f, pLayerHeight - pY - pHeight * 0.5f, pWidth, pHeight, pActivity.getVertexBufferObjectManager());
		rectangle.setVisible(false);
		pScene.attachChild(rectangle);

		pProperties.put("type", pType);
		final Body body;
		if (pType.equals("wall")) {
			body = PhysicsFactory.createBoxBody(pScene.mPhysicsWorld, rectangle, BodyDef.BodyType.StaticBody, GameScene.STATIC_FIXTURE_DEF);
		} else {
			body = PhysicsFactory.createBoxBody(pScene.mPhysicsWorld, rectangle, BodyDef.BodyType.DynamicBody, GameScene.BOX_FIXTURE_DEF);
		}
		body.setUserData(pProperties);
		pScene.mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(rectangle, body, true, true));
	}
}
