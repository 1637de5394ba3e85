/*
 * Full-screen achievement overlay: on load it builds a dimmed background, a title, one
 * ArchiveSprite per PlayerAchievementTypes value and a button, then parks itself below the screen.
 * Showing slides it up to the centre, and hiding slides it back down. Unlock marks come from
 * achievements read once from the storage connector during load, and UpdateArchives re-applies
 * that same list when the slide-in ends. The button sets currentStep before the slide-out
 * finishes, and the slide-out passes it to loadNextStep.
 */
package com.welnetia.Layer;

import com.welnetia.GameWorld.Archive.ArchiveSprite;
import com.welnetia.GameWorld.Archive.PlayerAchievement;
import com.welnetia.GameWorld.Archive.PlayerAchievementTypes;
import com.welnetia.GameWorld.Archive.PlayerStorageConnector;
import com.welnetia.base.ManagedLayer;
import com.welnetia.manager.ResourcesManager;
import com.welnetia.manager.SceneManager;
import com.tormefen.activity.Registry;

import java.util.ArrayList;

import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;

public class ArchiveLayer extends ManagedLayer {
	/**
	 * SlideIn and SlideOut move the layer through getInstance(), so they always act on this shared
	 * instance.
	 */
	private static final ArchiveLayer INSTANCE = new ArchiveLayer();
	private Rectangle background;     
	/**
	 * Read by SlideOut when it finishes; the button sets it to 2, and loadNextStep maps 1 to the
	 * menu scene.
	 */
	private int currentStep;
    
	private ArrayList<ArchiveSprite> mArchives;
    /**
     * Filled from storage only in initArchiveItems; UpdateArchives reuses this list without
     * reading storage again.
     */
    private ArrayList<PlayerAchievement> playerAchievements;
    public static ArchiveLayer getInstance() {
            return INSTANCE;
    }
    
    public ArchiveLayer() {

    }
    @Override
    public void onLoadLayer() {
    	
        mArchives = new ArrayList<ArchiveSprite>();
        playerAchievements = new ArrayList<PlayerAchievement>();
    	//背景
        background=new Rectangle(0, 0,
        		ResourcesManager.getInstance().CAMERA_WIDTH,
        		ResourcesManager.getInstance().CAMERA_HEIGHT,
        		ResourcesManager.getInstance().engine.getVertexBufferObjectManager());
        // Alpha 0.77 dims the scene behind rather than hiding it.
        background.setColor(0, 0, 0, 0.77f);
        attachChild(background);
        
        
        final Sprite archiveTitle = new Sprite(240, 715, ResourcesManager.getInstance().ArchiveTitleRegion, ResourcesManager.getInstance().vbom);
        background.attachChild(archiveTitle);
    	
        initArchiveItems();
        
    	// Position is relative to the background size: 75% of its width, 23% of its height.
    	Sprite reagainButton = new Sprite(0.75f*background.getWidth(),
                0.23f*background.getHeight(),
                ResourcesManager.getInstance().mRestartMenu,
                ResourcesManager.getInstance().vbom) {
		    	@Override 
		    	public boolean onAreaTouched( final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY){
		    		// Shrinks slightly on press, restores on release, then starts the slide-out.
		    		if(pSceneTouchEvent.isActionDown())
		    		setScale(0.96f);
		    		if(pSceneTouchEvent.isActionUp())
		    		{
		    			setScale(1.0f);
		    			ArchiveLayer.this.onHideLayer();
		    			// Assigned after SlideOut is registered, but SlideOut reads it only on a
		    			// later frame when it finishes, so it sees 2.
		    			currentStep=2;
		    		}
		    		return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
		    	}
        };
        
        background.attachChild(reagainButton);
        this.registerTouchArea(reagainButton);
        
		// Parked one camera width below the centred position (y = H/2 + W), off screen; SlideIn
		// moves it up to H/2.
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
    
    /**
     * Each frame lowers y by 3600 px/s, clamped at H/2; with a 0.016 s frame that is about 57.6
     * px. On arrival it refreshes unlock marks and unregisters itself.
     */
    IUpdateHandler SlideIn=new IUpdateHandler() {

		@Override
		public void onUpdate(float pSecondsElapsed) {
			
			if(ArchiveLayer.getInstance().getY()>ResourcesManager.getInstance().CAMERA_HEIGHT/2){
				ArchiveLayer.getInstance().setPosition(
					ArchiveLayer.getInstance().getX(),
				    Math.max(ArchiveLayer.getInstance().getY()-1200*3*pSecondsElapsed,ResourcesManager.getInstance().CAMERA_HEIGHT/2));
			}
			else
			{
				UpdateArchives();
				ArchiveLayer.getInstance().unregisterUpdateHandler(this);
				
			}
			
		}
		@Override
		public void reset() {
			
		}
	};
	
	/**
	 * Mirror of SlideIn: raises y toward H/2 + W at the same speed, then unregisters, hides the
	 * layer and runs loadNextStep with currentStep.
	 */
	IUpdateHandler SlideOut=new IUpdateHandler() {
		
		@Override
		public void onUpdate(float pSecondsElapsed) {
			if(ArchiveLayer.getInstance().getY()<ResourcesManager.getInstance().CAMERA_HEIGHT/2+ResourcesManager.getInstance().CAMERA_WIDTH){
				ArchiveLayer.getInstance().setPosition(
					ArchiveLayer.getInstance().getX(),
					Math.min(ArchiveLayer.getInstance().getY()+1200*3*pSecondsElapsed,ResourcesManager.getInstance().CAMERA_HEIGHT/2+ResourcesManager.getInstance().CAMERA_WIDTH));
			}
			else {
				ArchiveLayer.getInstance().unregisterUpdateHandler(this);
				SceneManager.getInstance().hideLayer();
				loadNextStep(currentStep);
			}
		}
		@Override
		public void reset() {
		
		}
	};
	
	/**
	 * Values other than 1 and 2 do nothing.
	 */
	public void loadNextStep(int Stage){
		switch (Stage) {
		case 1:
			SceneManager.getInstance().createMenuFromToothScene(ResourcesManager.getInstance().engine);
			break;
		case 2:
			     //重新进入游戏
			SceneManager.getInstance().hideLayer();
			break;
		default:
			break;
		}
	}
	//初始化成就需要用到的变量
	public void initArchiveItems(){
		// One sprite per enum value, in enum order, with the star count fixed at 1.
		for(PlayerAchievementTypes t : PlayerAchievementTypes.values()) {
            ArchiveSprite archiveSprite = new ArchiveSprite(0, 0);
            archiveSprite.setArchiveTitle(t.mTitle);                  //成就标题        
            archiveSprite.Init(t.mTitle, t.mDescription, 1, t.mArchiveType);  //标题,描述,星数,类型
            mArchives.add(archiveSprite);
            background.attachChild(archiveSprite);
        }

        // Creates the shared storage connector only if nothing has created it yet.
        if (Registry.sPlayerStorageConnector == null) {
            Registry.sPlayerStorageConnector =
                    new PlayerStorageConnector(ResourcesManager.getInstance().activity);
        }

        playerAchievements =  Registry.sPlayerStorageConnector.selectAllAchievements();
        // Two-column grid at x=120 and x=360, starting at y=640 and dropping 60 per row: i=0 at
        // (120,640), i=1 at (360,640), i=2 at (120,580).
        float x = 120;
        float y = 640;
        for(int i=0;i<mArchives.size();i++){
        	mArchives.get(i).setPosition(x, y);
        	if(i%2==0){
        		x=360;
        	}else{
        		x=120;
        		y-=60;;
        	}
        	// Matching is by exact title string; a duplicate match just calls setUnlock again.
        	for(int ach = 0; ach< playerAchievements.size();ach++){
        		if (playerAchievements.get(ach).getAchievementTitle().equals(mArchives.get(i).getArchiveTitle())) {
        			mArchives.get(i).setUnlock();
        		}
        	}
        }
	}
	public void UpdateArchives(){
    	for(int i=0;i<mArchives.size();i++){
    		for(int ach = 0; ach< playerAchievements.size();ach++){
        		if (playerAchievements.get(ach).getAchievementTitle().equals(mArchives.get(i).getArchiveTitle())) {
        			mArchives.get(i).setUnlock();
        		}
        	}
		}
	}
}
