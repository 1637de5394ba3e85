package com.welnetia.tiledmap;

import com.welnetia.GameWorld.Enemy.EnemySprite;
import com.welnetia.scene.GameScene;

import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.util.adt.pool.GenericPool;

/**
 * Pool of the block sprites of one type. A new sprite is attached once, to GameScene.FirstLayer,
 * and stays there; a recycled one is only hidden. EnemyManager.cleanEnemy drops its body and touch
 * area before recycling it, and EnemySprite.Init makes new ones after obtaining it.
 */
public class EnemyPool extends GenericPool<EnemySprite> {

	private final ITiledTextureRegion mTextureRegion;

	/**
	 * FirstLayer is static and belongs to the last scene created. Sprites are made on demand,
	 * while pScene is running, so they land on pScene's FirstLayer.
	 */
	public EnemyPool(final ITiledTextureRegion pTextureRegion, final GameScene pScene) {
		this.mTextureRegion = pTextureRegion;
	}

	@Override
	protected EnemySprite onAllocatePoolItem() {
		final EnemySprite sprite = new EnemySprite(0, 0, mTextureRegion);
		GameScene.FirstLayer.attachChild(sprite);
		return sprite;
	}

	@Override
	protected void onHandleRecycleItem(final EnemySprite pItem) {
		pItem.setVisible(false);
		pItem.clearEntityModifiers();
	}

	public EnemySprite obtainSprite(final float pX, final float pY) {
		final EnemySprite sprite = obtainPoolItem();
		sprite.setPosition(pX, pY);
		sprite.setVisible(true);
		return sprite;
	}
}
