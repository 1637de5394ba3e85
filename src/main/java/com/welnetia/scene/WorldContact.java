/*
 * Listens for Box2D contacts and plays a click, at volume 1.0 and rate 0.5, when a body whose user
 * data has type "wall" begins touching one whose type is "box", in either order. Every body's user
 * data is expected to be a HashMap of strings. The other three callbacks do nothing.
 */
package com.welnetia.scene;

import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.ContactImpulse;
import com.badlogic.gdx.physics.box2d.ContactListener;
import com.badlogic.gdx.physics.box2d.Manifold;
import com.welnetia.manager.SFXManager;
import com.tormefen.activity.GameActivity;

import java.util.HashMap;

public class WorldContact  implements ContactListener{
	protected final GameActivity mParent;
	public WorldContact(GameActivity pParent) {
		mParent = pParent;
	}
	@Override
	public void beginContact(Contact pContact) {
		// The unchecked casts and the get calls below assume every body carries a map as user
		// data; a body with none would make these dereferences fail.
		HashMap<String, String> mobjectA = (HashMap<String, String>) pContact.getFixtureA().getBody().getUserData();
		HashMap<String, String> mobjectB =  (HashMap<String, String>) pContact.getFixtureB().getBody().getUserData();
	    if(this.isTouching(pContact, mobjectA.get("type"), "wall", mobjectB.get("type"), "box"))
			{
	      SFXManager.playClick(1.0f, 0.5f);
			
	    }
	}

	@Override
	public void endContact(Contact pContact) {

	}

	@Override
	public void preSolve(Contact pContact, Manifold pOldManifold) {

	}

	@Override
	public void postSolve(Contact pContact, ContactImpulse pImpulse) {

	}
	// Matches the expected pair of types in either order, only while the contact is touching.
	public boolean isTouching(final Contact pContact, final String pActualA, final String pExpectedA, final String pActualB, final String pExpectedB) {
		// For example, actual A "box" and actual B "wall" against expected "wall" and "box" passes
		// through the first, swapped branch.
		return pActualA != null && pActualB != null && (( pActualB.equals(pExpectedA) && pActualA.equals(pExpectedB)) || (pActualA.equals(pExpectedA) && pActualB.equals(pExpectedB))) && pContact.isTouching();
	}
	/**
	 * Looks the key up in the first map and then the second, so A wins when both hold it; returns
	 * null when neither does.
	 */
	public String findUserData(HashMap<String, String> pA, HashMap<String, String> pB, String pData) {
		if (pA.containsKey(pData)) {
			return pA.get(pData);
		} else if (pB.containsKey(pData)) {
			return pB.get(pData);
		} else {
			return null;
		}
	}

}
