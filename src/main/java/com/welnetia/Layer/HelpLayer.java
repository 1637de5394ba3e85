/*
 * Two-page help overlay: an AnimatedSprite shows page 0 or 1 by tile index, a close button starts
 * the slide-out, and a next button toggles the page while flipping its arrow child. It slides in
 * from below and out again in the same way as the other overlays, and SlideIn forces page 0 so
 * every opening starts on the first page. When the slide-out ends, SceneManager hides the layer.
 */
package com.welnetia.Layer;

import com.welnetia.base.ManagedLayer;
import com.welnetia.manager.ResourcesManager;
import com.welnetia.manager.SFXManager;
import com.welnetia.manager.SceneManager;

import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;

public class HelpLayer extends ManagedLayer {
	private static final HelpLayer INSTANCE = new HelpLayer();

	/**
	 * The tile index selects the page; only 0 and 1 are used.
	 */
	private AnimatedSprite help;
	private Sprite nextMenu;
	/**
	 * Child of nextMenu, mirrored horizontally while page 1 is shown.
	 */
	private Sprite nextarrow;
	public static HelpLayer getInstance() {
		return INSTANCE;
	}

	public HelpLayer() {

	}

    @Override
    public void onLoadLayer() {
    	final Rectangle background=new Rectangle(0, 0,
        		ResourcesManager.getInstance().CAMERA_WIDTH,
        		ResourcesManager.getInstance().CAMERA_HEIGHT,
        		ResourcesManager.getInstance().engine.getVertexBufferObjectManager()){
    		@Override 
	    	public boolean onAreaTouched( final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY){
    			if(pSceneTouchEvent.isActionUp())
    			{
    	    		if(
    	    		pTouchAreaLocalX<this.getWidth() && pTouchAreaLocalX>0 && 
    	    		pTouchAreaLocalY<this.getHeight() && pTouchAreaLocalY>0){
    	    	}
    			}
    	    		return true;
	    	}
    	};
        background.setColor(0, 0, 0, 0.8f);
        attachChild(background);
        
        help =new AnimatedSprite(0.5f*background.getWidth(),
        		0.5f*background.getHeight(),
        		ResourcesManager.getInstance().Help1Region,
        		ResourcesManager.getInstance().vbom);
        help.setCurrentTileIndex(0);
        background.attachChild(help);
        
        // Top-left close button; it returns true so the touch is consumed, and on release it plays
        // a click and starts the slide-out.
        Sprite exitMenu = new Sprite(45, 760, ResourcesManager.getInstance().returnToGameRegion, ResourcesManager.getInstance().vbom) {
	         
		    	@Override 
		    	public boolean onAreaTouched( final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY){
		    		if(pSceneTouchEvent.isActionDown())
		    		setScale(1.1f);
		    		
		    		if(pSceneTouchEvent.isActionUp())
		    		{
		    			setScale(1.0f);
		    			SFXManager.playClick(1.0f, 0.5f);
		    			HelpLayer.this.onHideLayer();
		    		}
		    		return true;
		    	}
		    	 
		};
		
		    this.registerTouchArea(exitMenu);
		    background.attachChild(exitMenu);
		    // On release it toggles the page 0↔1 and flips the arrow to match; the press feedback
		    // scales the arrow, not the button.
		    nextMenu = new Sprite(0, 0, ResourcesManager.getInstance().nextButtonRegion, ResourcesManager.getInstance().vbom) {
		         
		    	@Override 
		    	public boolean onAreaTouched( final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY){
		    		if(pSceneTouchEvent.isActionDown())
		    		{
		    			nextarrow.setScale(1.1f);
		    			
		    		}
		    		
		    		if(pSceneTouchEvent.isActionUp())
		    		{	
		    			nextarrow.setScale(1.0f);
		    			SFXManager.playClick(1.0f, 0.5f);
		    			if(help.getCurrentTileIndex()==0){
		    				help.setCurrentTileIndex(1);
		    				nextarrow.setFlippedHorizontal(true);
		    			}
		    			else{
		    				help.setCurrentTileIndex(0);
		    				nextarrow.setFlippedHorizontal(false);
		    			}
		    		}
		    		return true;
		    	}
		    	 
		};
		
		nextMenu.setPosition(435,760);
		this.registerTouchArea(nextMenu);
		background.attachChild(nextMenu);	
		
		// Assigned before any touch can reach nextMenu, so its handler always finds the arrow set.
		// The arrow sits at 60% of the button's size in button-local coordinates.
		nextarrow = new Sprite(nextMenu.getWidth()*0.6f,nextMenu.getHeight()*0.6f, ResourcesManager.getInstance().nextarrowButtonRegion, ResourcesManager.getInstance().vbom) ;
		nextMenu.attachChild(nextarrow);
		
		// Parked one camera width below centre, off screen, until SlideIn runs.
		setPosition(ResourcesManager.getInstance().CAMERA_WIDTH/2,ResourcesManager.getInstance().CAMERA_HEIGHT/2+ResourcesManager.getInstance().CAMERA_WIDTH);
    }

    @Override
    public void onShowLayer() {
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
			// While sliding in, resets to page 0 and an unflipped arrow; this changes anything
			// only when the last visit ended on page 1.
			if(HelpLayer.getInstance().getY()>ResourcesManager.getInstance().CAMERA_HEIGHT/2){
				if(help.getCurrentTileIndex()!=0)
				{
					help.setCurrentTileIndex(0);
					nextarrow.setFlippedHorizontal(false);
				}
				HelpLayer.getInstance().setPosition(
					HelpLayer.getInstance().getX(),
				    Math.max(HelpLayer.getInstance().getY()-1200*3*pSecondsElapsed,ResourcesManager.getInstance().CAMERA_HEIGHT/2));
			}
			else
			{
				HelpLayer.getInstance().unregisterUpdateHandler(this);
			}
		}
		@Override
		public void reset() {
			
			
		}
	};
	
	/**
	 * Unlike ArchiveLayer, this slide-out has no follow-up step and only hides the layer.
	 */
	IUpdateHandler SlideOut=new IUpdateHandler() {
		@Override
		public void onUpdate(float pSecondsElapsed) {
			if(HelpLayer.getInstance().getY()<ResourcesManager.getInstance().CAMERA_HEIGHT/2+ResourcesManager.getInstance().CAMERA_WIDTH){
				HelpLayer.getInstance().setPosition(
					HelpLayer.getInstance().getX(),
					Math.min(HelpLayer.getInstance().getY()+1200*3*pSecondsElapsed,ResourcesManager.getInstance().CAMERA_HEIGHT/2+ResourcesManager.getInstance().CAMERA_WIDTH));
			}
			else {
				HelpLayer.getInstance().unregisterUpdateHandler(this);
				SceneManager.getInstance().hideLayer();
			}
		}

		@Override
		public void reset() {
		}
	};
}
