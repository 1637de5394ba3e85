/*
 * Drives one round of play as an IUpdateHandler: while the round is started, each onUpdate
 * advances the shared EnemyManager singleton and, about once a second, counts enemies whose Y has
 * passed a limit, calling SceneManager.showOptionsLayer(true) when eight or more have.
 * checkBombAround handles a bomb enemy by playing blast effects, shrinking every nearby enemy in
 * the eight enemy lists and then moving each one's physics body away, and it records the largest
 * number caught by one blast in bombBlocks. Engine, camera and vbom are copied from
 * ResourcesManager when the object is built, so the manager must be prepared first. Init clears
 * the round's counters and flags.
 */
package com.tormefen.activity;

import com.badlogic.gdx.math.Vector2;
import com.welnetia.GameWorld.Enemy.EnemyManager;
import com.welnetia.GameWorld.Enemy.EnemySprite;
import com.welnetia.manager.ResourcesManager;
import com.welnetia.manager.SceneManager;

import org.andengine.engine.Engine;
import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.extension.physics.box2d.util.Vector2Pool;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.math.MathUtils;
import org.andengine.util.modifier.IModifier;
import org.andengine.util.modifier.ease.EaseSineOut;

public class GameWorld implements IUpdateHandler {
	/**
	 * These are read once at construction, so ResourcesManager.prepareManager must have run first;
	 * later changes to the manager's fields are not seen here.
	 */
	protected ResourcesManager resourceManager = ResourcesManager.getInstance();
	protected Engine engine = resourceManager.engine;
	protected VertexBufferObjectManager vbom = resourceManager.vbom;
	protected ShakeCamera camera = resourceManager.camera;
	/**
	 * Init clears the counters before the shared EnemyManager singleton is fetched and
	 * re-initialised, so building a second GameWorld resets that same manager.
	 */
	public GameWorld() {
		Init();
		enemyManager = EnemyManager.getInstance();
		enemyManager.Init();
	}

	@Override
	public void onUpdate(float pSecondsElapsed) {
		// Nothing moves and no loss check runs until setGameStart(true) is called.
		if(isGameStart){

			// Guards the per-frame update in case the manager reference is not set.
			if(enemyManager!= null)
				enemyManager.Update(pSecondsElapsed);
			// The timer adds elapsed seconds and runs the check once it reaches 1, then resets to
			// zero, dropping any overshoot: with 0.016 s frames it reaches 1.008 on the 63rd
			// frame, so checks land slightly over a second apart.
			checkoverTime+= pSecondsElapsed;
			if(checkoverTime >= 1){
				checkGameOver();
				checkoverTime = 0;
			}
		}
	}
  private float checkoverTime;
	/**
	 * The IUpdateHandler reset hook is left empty; round state is cleared through Init instead.
	 */
	@Override
	public void reset() {
		
	}
	private int enemydead;
	/**
	 * Resets the per-round state; the constructor calls it, and it is public so a new round can
	 * start without creating another GameWorld.
	 */
	public void Init(){
		isTouched = false;
		enemydead = 0;
		isGameStart = false;
		removedBlocks = 0;
		archiveHighscore = 0;
        bombBlocks = 0;
		
	}

    /**
     * enemydead is recounted from zero on every call, so it is a snapshot of how many enemies are
     * past their limit right now, not a running total across checks.
     */
    public void checkGameOver(){
        enemydead = 0;
        for(int j =0; j < enemyManager.getmEnemys().size(); j ++){
        	EnemySprite sprite = enemyManager.getmEnemys().get(j);
    		// A sprite counts once its Y exceeds 590; one at exactly 590 does not. Seven of the
    		// eight lists use this limit.
    		if(sprite.getY() > 590){
    			enemydead++;
    		}
    	}
    	for(int j =0; j < enemyManager.getmEnemyGreens().size(); j ++){
    		EnemySprite sprite = enemyManager.getmEnemyGreens().get(j);
    		if(sprite.getY() > 590){
    			enemydead++;
    		}
    	}
    	for(int j =0; j < enemyManager.getmEnemyReds().size(); j ++){
    		EnemySprite sprite = enemyManager.getmEnemyReds().get(j);
    		if(sprite.getY() > 590){
    			enemydead++;
    		}
    	}
    	for(int j =0; j < enemyManager.getmEnemyYellows().size(); j ++){
    		EnemySprite sprite = enemyManager.getmEnemyYellows().get(j);
    		if(sprite.getY() > 590){
    			enemydead++;
    		}
    	}
    	for(int j =0; j < enemyManager.getmEnemyBlues().size(); j ++){
    		EnemySprite sprite = enemyManager.getmEnemyBlues().get(j);
    		if(sprite.getY() > 590){
    			enemydead++;
    		}
    	}
    	for(int j =0; j < enemyManager.getmEnemyWhites().size(); j ++){
    		EnemySprite sprite = enemyManager.getmEnemyWhites().get(j);
    		if(sprite.getY() > 590){
    			enemydead++;
    		}
    	}
    	for(int j =0; j < enemyManager.getmEnemyZis().size(); j ++){
    		EnemySprite sprite = enemyManager.getmEnemyZis().get(j);
    		if(sprite.getY() > 590){
    			enemydead++;
    		}
    	}
    	for(int j =0; j < enemyManager.getmEnemyOranges().size(); j ++){
    		EnemySprite sprite = enemyManager.getmEnemyOranges().get(j);
    		// Orange enemies count once their Y passes 560, 30 units sooner than the other lists.
    		if(sprite.getY() > 560){
    			enemydead++;
    		}
    	}
        // Eight or more enemies past the limit calls showOptionsLayer(true): a count of 8 does, 7
        // does not. As long as the round stays started and the count stays at 8 or more, the call
        // repeats on every one-second check.
        if(enemydead>=8){
            SceneManager.getInstance().showOptionsLayer(true);
        }
        else if(enemydead>3){
            enemydead = 0;
        }
        else{

            enemydead = 0;
        }
    }


    /**
     * Every enemy whose distance from the bomb enemy is under 2 * width - 10, using the tested
     * sprite's own width, is shrunk and then has its body moved away. For a 50-wide sprite the
     * limit is 90, so one 80 away is caught and one 95 away is not. If the bomb enemy itself sits
     * in one of the lists, its distance of 0 catches it too whenever its width is over 5.
     */
    public void checkBombAround(final EnemySprite enemy){
        Registry.sGameScene.createBombEffect(enemy.getX(),enemy.getY());
        for(int j =0; j < enemyManager.getmEnemys().size(); j ++){
            EnemySprite sprite = enemyManager.getmEnemys().get(j);
            bombDis = MathUtils.distance(enemy.getX(),enemy.getY(),sprite.getX(),sprite.getY());
            if(bombDis < 2*sprite.getWidth()-10){
                // The shrink starts from the bomb enemy's scale, not the caught sprite's, and runs
                // for 0.3 s to zero with a sine ease-out.
                sprite.registerEntityModifier(new ScaleModifier(0.3f, enemy.getScaleX(), 0f, new IEntityModifier.IEntityModifierListener(){
                    @Override
                    public void onModifierStarted(IModifier<IEntity> iModifier, IEntity iEntity) {
                        // A second blast effect appears at each caught sprite when its shrink
                        // begins, on top of the one at the bomb itself.
                        Registry.sGameScene.createBombEffect(sprite.getX(),sprite.getY());
                    }

                    @Override
                    public void onModifierFinished(IModifier<IEntity> iModifier, IEntity iEntity) {
                        // After shrinking, the sprite is flagged and its body is moved to
                        // (-0.3125, -6.25), a place with negative coordinates. The pooled vector
                        // is recycled at once because setTransform reads it during the call.
                        sprite.bombTouched(true);
                        final Vector2 position = Vector2Pool.obtain(-0.3125f, -6.25f);
                        sprite.getEnemyBody().setTransform(position, 0.0f);
                        Vector2Pool.recycle(position);
                    }
                },EaseSineOut.getInstance()));
                // Counts every sprite caught in this call, summed across all lists.
                bombPadding++;
            }
        }

        // The seven loops from here on repeat the same radius test, shrink and body move for the
        // other lists; a change to one loop has to be made in all eight to keep the lists behaving
        // alike.
        for(int j =0; j < enemyManager.getmEnemyGreens().size(); j ++){
            EnemySprite sprite = enemyManager.getmEnemyGreens().get(j);
            bombDis = MathUtils.distance(enemy.getX(),enemy.getY(),sprite.getX(),sprite.getY());
            if(bombDis < 2*sprite.getWidth()-10){
                sprite.registerEntityModifier(new ScaleModifier(0.3f, enemy.getScaleX(), 0f, new IEntityModifier.IEntityModifierListener(){
                    @Override
                    public void onModifierStarted(IModifier<IEntity> iModifier, IEntity iEntity) {
                        Registry.sGameScene.createBombEffect(sprite.getX(),sprite.getY());
                    }

                    @Override
                    public void onModifierFinished(IModifier<IEntity> iModifier, IEntity iEntity) {
                        sprite.bombTouched(true);

                        final Vector2 position = Vector2Pool.obtain(-0.3125f, -6.25f);
                        sprite.getEnemyBody().setTransform(position, 0.0f);
                        Vector2Pool.recycle(position);
                    }
                },EaseSineOut.getInstance()));
                bombPadding++;
            }
        }

        for(int j =0; j < enemyManager.getmEnemyOranges().size(); j ++){
            EnemySprite sprite = enemyManager.getmEnemyOranges().get(j);
            bombDis = MathUtils.distance(enemy.getX(),enemy.getY(),sprite.getX(),sprite.getY());
            if(bombDis < 2*sprite.getWidth()-10){
                sprite.registerEntityModifier(new ScaleModifier(0.3f,enemy.getScaleX(), 0f, new IEntityModifier.IEntityModifierListener(){
                    @Override
                    public void onModifierStarted(IModifier<IEntity> iModifier, IEntity iEntity) {
                        Registry.sGameScene.createBombEffect(sprite.getX(),sprite.getY());
                    }

                    @Override
                    public void onModifierFinished(IModifier<IEntity> iModifier, IEntity iEntity) {
                        sprite.bombTouched(true);
                        final Vector2 position = Vector2Pool.obtain(-0.3125f, -6.25f);
                        sprite.getEnemyBody().setTransform(position, 0.0f);
                        Vector2Pool.recycle(position);
                    }
                },EaseSineOut.getInstance()));
                bombPadding++;
            }
        }

        for(int j =0; j < enemyManager.getmEnemyReds().size(); j ++){
            EnemySprite sprite = enemyManager.getmEnemyReds().get(j);
            bombDis = MathUtils.distance(enemy.getX(),enemy.getY(),sprite.getX(),sprite.getY());
            if(bombDis < 2*sprite.getWidth()-10){
                sprite.registerEntityModifier(new ScaleModifier(0.3f,enemy.getScaleX(), 0f, new IEntityModifier.IEntityModifierListener(){
                    @Override
                    public void onModifierStarted(IModifier<IEntity> iModifier, IEntity iEntity) {
                        Registry.sGameScene.createBombEffect(sprite.getX(),sprite.getY());
                    }

                    @Override
                    public void onModifierFinished(IModifier<IEntity> iModifier, IEntity iEntity) {
                        sprite.bombTouched(true);
                        final Vector2 position = Vector2Pool.obtain(-0.3125f, -6.25f);
                        sprite.getEnemyBody().setTransform(position, 0.0f);
                        Vector2Pool.recycle(position);
                    }
                },EaseSineOut.getInstance()));
                bombPadding++;
            }
        }

        for(int j =0; j < enemyManager.getmEnemyZis().size(); j ++){
            EnemySprite sprite = enemyManager.getmEnemyZis().get(j);
            bombDis = MathUtils.distance(enemy.getX(),enemy.getY(),sprite.getX(),sprite.getY());
            if(bombDis < 2*sprite.getWidth()-10){
                sprite.registerEntityModifier(new ScaleModifier(0.3f,enemy.getScaleX(), 0f, new IEntityModifier.IEntityModifierListener(){
                    @Override
                    public void onModifierStarted(IModifier<IEntity> iModifier, IEntity iEntity) {
                        Registry.sGameScene.createBombEffect(sprite.getX(),sprite.getY());
                    }

                    @Override
                    public void onModifierFinished(IModifier<IEntity> iModifier, IEntity iEntity) {
                        sprite.bombTouched(true);
                        final Vector2 position = Vector2Pool.obtain(-0.3125f, -6.25f);
                        sprite.getEnemyBody().setTransform(position, 0.0f);
                        Vector2Pool.recycle(position);
                    }
                },EaseSineOut.getInstance()));
                bombPadding++;
            }
        }

        for(int j =0; j < enemyManager.getmEnemyWhites().size(); j ++){
            EnemySprite sprite = enemyManager.getmEnemyWhites().get(j);
            bombDis = MathUtils.distance(enemy.getX(),enemy.getY(),sprite.getX(),sprite.getY());
            if(bombDis < 2*sprite.getWidth()-10){
                sprite.registerEntityModifier(new ScaleModifier(0.3f, enemy.getScaleX(), 0f, new IEntityModifier.IEntityModifierListener(){
                    @Override
                    public void onModifierStarted(IModifier<IEntity> iModifier, IEntity iEntity) {
                        Registry.sGameScene.createBombEffect(sprite.getX(),sprite.getY());
                    }

                    @Override
                    public void onModifierFinished(IModifier<IEntity> iModifier, IEntity iEntity) {
                        sprite.bombTouched(true);
                        final Vector2 position = Vector2Pool.obtain(-0.3125f, -6.25f);
                        sprite.getEnemyBody().setTransform(position, 0.0f);
                        Vector2Pool.recycle(position);
                    }

                },EaseSineOut.getInstance()));
                bombPadding++;
            }
        }

        for(int j =0; j < enemyManager.getmEnemyBlues().size(); j ++){
            EnemySprite sprite = enemyManager.getmEnemyBlues().get(j);
            bombDis = MathUtils.distance(enemy.getX(),enemy.getY(),sprite.getX(),sprite.getY());
            if(bombDis < 2*sprite.getWidth()-10){
                sprite.registerEntityModifier(new ScaleModifier(0.3f, enemy.getScaleX(), 0f, new IEntityModifier.IEntityModifierListener(){
                    @Override
                    public void onModifierStarted(IModifier<IEntity> iModifier, IEntity iEntity) {
                        Registry.sGameScene.createBombEffect(sprite.getX(),sprite.getY());
                    }

                    @Override
                    public void onModifierFinished(IModifier<IEntity> iModifier, IEntity iEntity) {
                        sprite.bombTouched(true);
                        final Vector2 position = Vector2Pool.obtain(-0.3125f, -6.25f);
                        sprite.getEnemyBody().setTransform(position, 0.0f);
                        Vector2Pool.recycle(position);
                    }
                },EaseSineOut.getInstance()));
                bombPadding++;
            }
        }

        for(int j =0; j < enemyManager.getmEnemyYellows().size(); j ++){
            EnemySprite sprite = enemyManager.getmEnemyYellows().get(j);
            bombDis = MathUtils.distance(enemy.getX(),enemy.getY(),sprite.getX(),sprite.getY());
            if(bombDis < 2*sprite.getWidth()-10){
                sprite.registerEntityModifier(new ScaleModifier(0.3f, enemy.getScaleX(), 0f, new IEntityModifier.IEntityModifierListener(){
                    @Override
                    public void onModifierStarted(IModifier<IEntity> iModifier, IEntity iEntity) {
                        Registry.sGameScene.createBombEffect(sprite.getX(),sprite.getY());
                    }

                    @Override
                    public void onModifierFinished(IModifier<IEntity> iModifier, IEntity iEntity) {
                        sprite.bombTouched(true);
                        final Vector2 position = Vector2Pool.obtain(-0.3125f, -6.25f);
                        sprite.getEnemyBody().setTransform(position, 0.0f);
                        Vector2Pool.recycle(position);
                    }
                },EaseSineOut.getInstance()));
                bombPadding++;
            }
        }
        // bombBlocks only ever grows: it takes this count when the count is larger. bombPadding is
        // reset after every blast, so each blast is counted on its own.
        if(bombPadding>bombBlocks){
            setBombBlocks(bombPadding);
        }
        bombPadding = 0;
    }
	
	public boolean isTouched() {
		return isTouched;
	}
	public void setTouched(boolean isTouched) {
		this.isTouched = isTouched;
	}
	/**
	 * setGameStart(true) is the switch onUpdate waits for; Init sets it back to false.
	 */
	public boolean isGameStart() {
		return isGameStart;
	}
	public void setGameStart(boolean isGameStart) {
		this.isGameStart = isGameStart;
	}
	/**
	 * removedBlocks is set from outside this class and zeroed by Init.
	 */
	public int getRemovedBlocks() {
		return removedBlocks;
	}
	/**
	 * Largest number of sprites caught by a single bomb since the last Init.
	 */
	public int getBombBlocks() {
		return bombBlocks;
	}
	public void setRemovedBlocks(int removedBlocks) {
		this.removedBlocks = removedBlocks;
	}
    public void setBombBlocks(int bombblocks) {
        this.bombBlocks = bombblocks;
    }
	
	/**
	 * Set in the constructor right after Init; onUpdate checks it for null before use.
	 */
	private EnemyManager enemyManager;
	private boolean isTouched;
	private boolean isGameStart;
	private int removedBlocks;
    private int bombBlocks;
	private int archiveHighscore;
    /**
     * Scratch count for one checkBombAround call; it must start at zero, which the field default
     * and the reset at the end of that method both ensure.
     */
    private int bombPadding;
    /**
     * Holds the distance last computed in checkBombAround; only that method uses it.
     */
    private float bombDis;
}
