/*
 * Transparent overlay that announces a level-up. onShowLayer resets the layer to its parked spot
 * below the screen and starts SlideIn. When SlideIn ends it runs LevelUpEffect. The listener on
 * the effect's final stage calls onHideLayer, and SlideOut then hides the layer through
 * SceneManager.
 */
package com.welnetia.Layer;

import android.opengl.GLES20;

import com.welnetia.base.ManagedLayer;
import com.welnetia.manager.ResourcesManager;
import com.welnetia.manager.SceneManager;

import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.AlphaModifier;
import org.andengine.entity.modifier.DelayModifier;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.ParallelEntityModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.sprite.Sprite;
import org.andengine.util.modifier.IModifier;
import org.andengine.util.modifier.ease.EaseCircularOut;
import org.andengine.util.modifier.ease.EaseSineOut;
import org.andengine.util.modifier.ease.EaseStrongOut;

public class LevelUpLayer extends ManagedLayer {

    private static final LevelUpLayer INSTANCE = new LevelUpLayer();
    private Sprite levelup;
    public static LevelUpLayer getInstance() {
            return INSTANCE;
    }
    
    public LevelUpLayer() {


    }
    @Override
    public void onLoadLayer() {
    	
    	Rectangle background=new Rectangle(0, 0,ResourcesManager.getInstance().CAMERA_WIDTH,ResourcesManager.getInstance().CAMERA_HEIGHT,ResourcesManager.getInstance().engine.getVertexBufferObjectManager());
        // Fully transparent, so only the level-up sprite is visible.
        background.setColor(0, 0, 0, 0);
        attachChild(background);
        
        levelup=new Sprite(240,430,ResourcesManager.getInstance().levelUpRegion,ResourcesManager.getInstance().vbom);
        background.attachChild(levelup);
        
        // Standard alpha blending, so the fade from AlphaModifier is drawn.
        levelup.setBlendFunction(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA); 	

        setPosition(ResourcesManager.getInstance().CAMERA_WIDTH/2,ResourcesManager.getInstance().CAMERA_HEIGHT/2+ResourcesManager.getInstance().CAMERA_WIDTH);
    }

    @Override
    public void onShowLayer() {
    	
        // Reset on every show, so each slide starts from below even when the layer is shown again.
        setPosition(ResourcesManager.getInstance().CAMERA_WIDTH/2,ResourcesManager.getInstance().CAMERA_HEIGHT/2+ResourcesManager.getInstance().CAMERA_WIDTH);
    	registerUpdateHandler(SlideIn);
    }
   
    @Override
    public void onHideLayer() {
    	registerUpdateHandler(SlideOut);
    }

    @Override
    public void onUnloadLayer() {

    }
    
    IUpdateHandler SlideIn=new IUpdateHandler() {

		@Override
		public void onUpdate(float pSecondsElapsed) {

			if(LevelUpLayer.getInstance().getY()>ResourcesManager.getInstance().CAMERA_HEIGHT/2){
				LevelUpLayer.getInstance().setPosition(
					LevelUpLayer.getInstance().getX(),
				    Math.max(LevelUpLayer.getInstance().getY()-1200*2*pSecondsElapsed,ResourcesManager.getInstance().CAMERA_HEIGHT/2));
			}
			else
			{
				LevelUpLayer.getInstance().unregisterUpdateHandler(this);
	            LevelUpEffect();
			}
		}
		@Override
		public void reset() {
			
		}
	};
	
	IUpdateHandler SlideOut=new IUpdateHandler() {
		
		@Override
		public void onUpdate(float pSecondsElapsed) {
			if(LevelUpLayer.getInstance().getY()<ResourcesManager.getInstance().CAMERA_HEIGHT/2+ResourcesManager.getInstance().CAMERA_WIDTH){
				LevelUpLayer.getInstance().setPosition(
					LevelUpLayer.getInstance().getX(),
					Math.min(LevelUpLayer.getInstance().getY()+1500*3.2f*pSecondsElapsed,ResourcesManager.getInstance().CAMERA_HEIGHT/2+ResourcesManager.getInstance().CAMERA_WIDTH));
			}
			else {
				LevelUpLayer.getInstance().unregisterUpdateHandler(this);
				SceneManager.getInstance().hideLayer();
			}
		}
		@Override
		public void reset() {
		
		}
	};
    
	/**
	 * Resets alpha, scale and earlier modifiers so a repeat call starts fresh. Timeline: a 0.25 s
	 * delay, three 0.3 s pulses (1→1.4→1), then 1 s fading alpha 1→0.4 while scaling 1→1.5, about
	 * 2.15 s in all. The listener on the parallel stage fires onHideLayer when that stage
	 * finishes.
	 */
	public void LevelUpEffect(){
		levelup.setAlpha(1);
		levelup.setScale(1f);
		levelup.clearEntityModifiers();
		levelup.registerEntityModifier(new SequenceEntityModifier(
				new DelayModifier(0.25f),
				new LoopEntityModifier(null, 3, null,
						new SequenceEntityModifier(
								new ScaleModifier(0.15f, 1, 1.4f,EaseCircularOut.getInstance()), 
								new ScaleModifier(0.15f,1.4f,1f,EaseStrongOut.getInstance()))
						),
				new ParallelEntityModifier(new IEntityModifier.IEntityModifierListener() {
					@Override
					public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
						LevelUpLayer.this.onHideLayer();
					}
					@Override
					public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
					}
				},new AlphaModifier(1f,1f,0.4f,EaseSineOut.getInstance()),
					new ScaleModifier(1f,1f,1.5f,EaseSineOut.getInstance()))
				));
	}
}
