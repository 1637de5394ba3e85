package com.welnetia.tiledmap;

import com.welnetia.manager.ResourcesManager;
import com.welnetia.scene.GameScene;

import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.util.adt.pool.GenericPool;

/**
 * Pool of the blast sprites that GameScene.createBombEffect animates. Like EnemyPool, a new sprite
 * is attached once to GameScene.FirstLayer and a recycled one is only hidden.
 */
public class BombPool extends GenericPool<AnimatedSprite> {

	private final ITiledTextureRegion mTextureRegion;

	/**
	 * FirstLayer is static and belongs to the last scene created. Sprites are made on demand,
	 * while pScene is running, so they land on pScene's FirstLayer.
	 */
	public BombPool(final ITiledTextureRegion pTextureRegion, final GameScene pScene) {
		this.mTextureRegion = pTextureRegion;
	}

	@Override
	protected AnimatedSprite onAllocatePoolItem() {
		final AnimatedSprite sprite = new AnimatedSprite(0, 0, mTextureRegion, ResourcesManager.getInstance().vbom);
		GameScene.FirstLayer.attachChild(sprite);
		return sprite;
	}

	@Override
	protected void onHandleRecycleItem(final AnimatedSprite pItem) {
		pItem.setVisible(false);
	}

	/**
	 * Gives a blast at (pX, pY), shown and on its first frame, ready for animate.
	 */
	public AnimatedSprite obtainSprite(final float pX, final float pY) {
		final AnimatedSprite sprite = obtainPoolItem();
		sprite.setPosition(pX, pY);
		sprite.setCurrentTileIndex(0);
		sprite.setVisible(true);
		return sprite;
	}
}
