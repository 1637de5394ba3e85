/*
 * A block in the physics play field. Init sets the animation and sound by type code, builds a
 * dynamic Box2D body and registers the block for touches with the scene. A touch release then
 * branches by type: 55 is ice, 77 is a bomb check, and 22/44/66 only sound. A plain block becomes
 * touched, joins EnemyManager's touched list and sets the world's touched flag. setTouched starts
 * the neighbour search and a grow-then-shrink animation whose end moves the body to a fixed point.
 * State is shared through the Registry scene and world and the EnemyManager singleton.
 */
package com.welnetia.GameWorld.Enemy;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.welnetia.manager.ResourcesManager;
import com.welnetia.manager.SFXManager;
import com.welnetia.scene.GameScene;
import com.tormefen.activity.Registry;

import java.util.HashMap;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.DelayModifier;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.RotationModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.extension.physics.box2d.PhysicsConnector;
import org.andengine.extension.physics.box2d.PhysicsFactory;
import org.andengine.extension.physics.box2d.util.Vector2Pool;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.util.adt.color.Color;
import org.andengine.util.math.MathUtils;
import org.andengine.util.modifier.IModifier;
import org.andengine.util.modifier.LoopModifier;
import org.andengine.util.modifier.ease.EaseBackOut;
import org.andengine.util.modifier.ease.EaseStrongIn;

public class EnemySprite extends AnimatedSprite {

	private Body enemyBody;
	private boolean isTouched;
	private int mType;
	/**
	 * Field initialisers run after the superclass constructor, so getWidth and getHeight already
	 * reflect the region and the halo sits at the block's centre.
	 */
	private Sprite lightEffect = new Sprite(getWidth() * 0.5f,
			getHeight() * 0.5f,
			ResourcesManager.getInstance().TargetRegion,
			ResourcesManager.getInstance().vbom);

	public EnemySprite(float x, float y, ITiledTextureRegion enemyRegion) {
		super(x, y, enemyRegion, ResourcesManager.getInstance().vbom);
		attachChild(lightEffect);
	}

	/**
	 * This hides the halo at zero scale. Init calls it and then restores 1.3 scale while keeping
	 * the halo hidden, so it shows only when setTouched's animation begins.
	 */
	public void InitPool() {
		if (lightEffect != null) {
			lightEffect.setScale(0);
			lightEffect.setVisible(false);
		}
	}

	public void Init(float scale, int type, Color color) {
		lightEffect.setScale(1.3f);
		lightEffect.setZIndex(-1);
		lightEffect.setColor(color);
		lightEffect.setVisible(false);
		// Clearing first stops rotations from piling up when a block is initialised again; the
		// loop that follows spins the halo 360 degrees every 2 seconds, forever.
		lightEffect.clearEntityModifiers();
		lightEffect.registerEntityModifier(new LoopEntityModifier(null,
				-1, null, new RotationModifier(2, 0, 360)));

		// Types 22, 44 and 66 only play the tool sound. Type 55 also gets a blink loop. Type 77
		// stays silent. Every other type loops frames 0-1 at 350 ms each and plays the sound.
		switch (type) {
		case 22:
			PlayToolSound();
			break;

		case 44:
			PlayToolSound();
			break;

		case 55:
			PlayToolSound();

			// Each loop waits, then plays frames 1-2 once at 120 ms each and returns to frame 0.
			// The delay is drawn once, here, between 0.9 and 3.0 s, so one block blinks at a
			// steady interval.
			registerEntityModifier(new LoopEntityModifier(null, -1,
					new LoopEntityModifier.ILoopEntityModifierListener() {

						@Override
						public void onLoopFinished(
								LoopModifier<IEntity> pLoopModifier,
								int pLoop, int pLoopCount) {
							animate(new long[] { 120, 120 }, 1, 2, false,
									new AnimatedSprite.IAnimationListener() {

										@Override
										public void onAnimationStarted(
												AnimatedSprite pAnimatedSprite,
												int pInitialLoopCount) {

										}

										@Override
										public void onAnimationFrameChanged(
												AnimatedSprite pAnimatedSprite,
												int pOldFrameIndex,
												int pNewFrameIndex) {

										}

										@Override
										public void onAnimationLoopFinished(
												AnimatedSprite pAnimatedSprite,
												int pRemainingLoopCount,
												int pInitialLoopCount) {

										}

										@Override
										public void onAnimationFinished(
												AnimatedSprite pAnimatedSprite) {
											pAnimatedSprite
													.stopAnimation(0);
										}
									});
						}

						@Override
						public void onLoopStarted(
								LoopModifier<IEntity> pLoopModifier,
								int pLoop, int pLoopCount) {

						}
					}, new DelayModifier(MathUtils.random(0.9f, 3.0f))));
			break;

		case 66:
			PlayToolSound();
			break;

		case 77:
			break;

		default:
			animate(new long[] { 350, 350 }, 0, 1, true);
			PlayToolSound();
			break;
		}

		// The body is built from this 0.85×scale size. For box types, createBody then multiplies
		// by 1.176, so the sprite shows about 1.0×scale (0.85 × 1.176 ≈ 0.9996) while its box
		// stays smaller. Bombs keep 0.85.
		setScale(0.85f * scale);
		mType = type;
		isTouched = false;
		setVisible(true);
		if (type == 77) {
			createCircleBody();
		} else {
			createBody();
		}

		// Registration happens on every Init, after the body exists.
		Registry.sGameScene.registerTouchArea(this);
		InitPool();
		lightEffect.setScale(1.3f);
		lightEffect.setVisible(false);
		sortChildren();
	}

	@Override
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
			float pTouchAreaLocalX, float pTouchAreaLocalY) {
		// Only the release acts. Returning true consumes every touch event, including down and
		// move.
		if (pSceneTouchEvent.isActionUp()) {

			if (mType == 55) {
				iceTouched(true);
				SFXManager.getInstance().playIce(1, 1.0f);
				EnemyManager.getInstance().RemoveIce(this);

			} else if (mType == 77) {
				SFXManager.getInstance().playBomb(1, 1.0f);
				SFXManager.getInstance().playBomb2(1, 1.0f);
				Registry.sGameWorld.checkBombAround(this);

			} else if ((Registry.sGameWorld.isTouched() == true)
					|| (mType == 66) || (mType == 22) || (mType == 44)) {
				SFXManager.getInstance().playTool2(1, 1.0f);

			} else {
				// setTouched runs the neighbour search and starts the animation before this block
				// is added to the touched list and the world flag is raised.
				setTouched(true);

				PlaySound();
				EnemyManager.getInstance().getmTouchedEnemy().add(this);
				Registry.sGameWorld.setTouched(true);
				Registry.sGameScene.updateBlock();
			}
		}
		return true;
	}

	/**
	 * Both body shapes tag their user data with "type" = "box" and link the body to the sprite's
	 * position and rotation.
	 */
	private void createBody() {
		final HashMap<String, String> userData = new HashMap<String, String>();
		userData.put("type", "box");

		enemyBody = PhysicsFactory.createBoxBody(
				Registry.sGameScene.mPhysicsWorld, this,
				BodyDef.BodyType.DynamicBody, GameScene.FACE_FIXTURE_DEF);
		enemyBody.setUserData(userData);
		Registry.sGameScene.mPhysicsWorld
				.registerPhysicsConnector(new PhysicsConnector(this,
						enemyBody, true, true));

		// The scale-up comes after the body is created, so it changes only the drawn size.
		setScale(getScaleX() * 1.176f);
	}

	private void createCircleBody() {
		final HashMap<String, String> userData = new HashMap<String, String>();
		userData.put("type", "box");

		enemyBody = PhysicsFactory.createCircleBody(
				Registry.sGameScene.mPhysicsWorld, this,
				BodyDef.BodyType.DynamicBody, GameScene.FACE_FIXTURE_DEF);
		enemyBody.setUserData(userData);
		Registry.sGameScene.mPhysicsWorld
				.registerPhysicsConnector(new PhysicsConnector(this,
						enemyBody, true, true));
	}

	public Body getEnemyBody() {
		return enemyBody;
	}

	public boolean isTouched() {
		return isTouched;
	}

	public void iceTouched(boolean isTouched) {
		this.isTouched = isTouched;
	}

	public void bombTouched(boolean isTouched) {
		this.isTouched = isTouched;
	}

	/**
	 * Passing false just clears the flag, with no animation or neighbour check.
	 */
	public void setTouched(boolean isTouched) {
		this.isTouched = isTouched;
		if (isTouched == true) {
			EnemyManager.getInstance().checkAroundSameType(this);
			registerEntityModifier(new SequenceEntityModifier(
					new ScaleModifier(0.25f, getScaleX(),
							getScaleX() + 0.28f,
							new IEntityModifier.IEntityModifierListener() {

								@Override
								public void onModifierStarted(
										IModifier<IEntity> pModifier, IEntity pItem) {
									// Each block adds 1 to the score as its grow phase starts.
									// Types 22 and 44 keep animating; the others stop on frame 2.
									Registry.sGameScene.updateScore(1);
									if ((getmType() != 22)
											&& (getmType() != 44)) {
										stopAnimation(2);
									}

									lightEffect.setVisible(true);
									lightEffect.setScale(1.25f);
								}

								@Override
								public void onModifierFinished(
										IModifier<IEntity> pModifier, IEntity pItem) {
								}
							}, EaseBackOut.getInstance()), new ScaleModifier(
							0.2f, getScaleX() + 0.28f, 0,
							new IEntityModifier.IEntityModifierListener() {

								@Override
								public void onModifierStarted(
										IModifier<IEntity> pModifier, IEntity pItem) {
								}

								@Override
								public void onModifierFinished(
										IModifier<IEntity> pModifier, IEntity pItem) {
									// Once the block has shrunk, its body moves to (-0.3125,
									// -6.25) with angle 0. The pooled vector goes back to the pool
									// only after setTransform has used it.
									Vector2 position = Vector2Pool.obtain(
											-6.25f / 20, -125f / 20);
									getEnemyBody().setTransform(position, 0.0f);
									Vector2Pool.recycle(position);
								}
							}, EaseStrongIn.getInstance())));

		}
	}

	public int getmType() {
		return mType;
	}

	/**
	 * Picks one of seven move sounds with equal chance; both bounds are inclusive, so 0 through 6
	 * all occur.
	 */
	public void PlaySound() {
		switch (MathUtils.random(0, 6)) {
		case 0:
			SFXManager.getInstance().playMove1(1, 1.0f);
			break;
		case 1:
			SFXManager.getInstance().playMove2(1, 1.0f);
			break;
		case 2:
			SFXManager.getInstance().playMove3(1, 1.0f);
			break;
		case 3:
			SFXManager.getInstance().playMove4(1, 1.0f);
			break;
		case 4:
			SFXManager.getInstance().playMove5(1, 1.0f);
			break;
		case 5:
			SFXManager.getInstance().playMove6(1, 1.0f);
			break;
		case 6:
			SFXManager.getInstance().playMove7(1, 1.0f);
			break;
		}
	}

	/**
	 * Every tool sound plays at 0.55 of full volume.
	 */
	public void PlayToolSound() {
		SFXManager.getInstance().playTool1(1, 0.55f);
	}

}
