/*
 * Spawns, tracks, scores and recycles the falling pieces of the game scene through one shared
 * instance. Init must run first: it builds one EnemyPool per piece kind from ResourcesManager
 * regions and the current Registry game scene, creates the tracking lists and sets the spawn
 * intervals. Update is driven with elapsed seconds and advances three spawn timers that call
 * createEnemy, a two-second timer that calls cleanEnemy, and a touch timer that calls
 * RemoveTouchedEnemy. checkAroundSameType grows mTouchedEnemy and the multipliers,
 * RemoveTouchedEnemy scores and shrinks that chain, and cleanEnemy later destroys the bodies of
 * touched pieces below y -100 and returns them to their pools.
 */
package com.welnetia.GameWorld.Enemy;

import com.badlogic.gdx.math.Vector2;
import com.welnetia.manager.ResourcesManager;
import com.welnetia.tiledmap.EnemyPool;
import com.tormefen.activity.Registry;

import java.util.ArrayList;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.entity.modifier.MoveModifier;
import org.andengine.entity.modifier.ScaleAtModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.extension.physics.box2d.PhysicsConnector;
import org.andengine.extension.physics.box2d.util.Vector2Pool;
import org.andengine.util.adt.color.Color;
import org.andengine.util.math.MathUtils;
import org.andengine.util.modifier.IModifier;
import org.andengine.util.modifier.ease.EaseCircularOut;
import org.andengine.util.modifier.ease.EaseSineOut;
import org.andengine.util.modifier.ease.EaseStrongOut;

/**
 * Kept as a singleton whose fields are shared by every caller; the other methods assume Init has
 * run, since every list and pool starts out null.
 */
public class EnemyManager implements IEnemyManager{
	private static final EnemyManager INSTANCE = new EnemyManager();
	/**
	 * Seconds between main color spawns; set in Init by mode and shortened by UpdateLanucherTimes,
	 * never below 0.4 after that method runs.
	 */
	private float lanucherTime;
	/**
	 * Score multiplier from an x2 piece in the chain: 1 normally, 2 once one is touched, and back
	 * to 1 after each scoring.
	 */
	private int isX2;
	/**
	 * Same role for x4 pieces, holding 1 or 4.
	 */
	private int isX4;
	/**
	 * Seconds between special spawns (types 22, 44, 55, 66, 77); UpdateLanucherTimes keeps it at
	 * 3.0 or more.
	 */
	private float lanucherTime2Tool;
	
	/**
	 * Interval of a second color spawner that runs alongside the main one with its own longer
	 * interval; UpdateLanucherTimes keeps it at 0.45 or more.
	 */
	private float lanucherTime3;
	/**
	 * Seconds the GameWorld has reported a touch, counted only while touched and reset once the
	 * chain is scored.
	 */
	private float touchTime =0;
	/**
	 * Elapsed-time accumulators, one per spawn timer; each resets to 0 when its spawn fires, so
	 * time beyond the interval is dropped.
	 */
	private float lanucherPadding =0;
	
	private float lanucherPadding3 =0;
	private float lanucherPadding2Tool =0;
	
	/**
	 * Seconds since the last cleanEnemy pass.
	 */
	private float cleanTime =0;
	/**
	 * Live pieces of each color type 0 to 6, one list per type, so neighbour search and cleanup
	 * scan only one color.
	 */
	private ArrayList<EnemySprite> mEnemyGreens;
	private ArrayList<EnemySprite> mEnemyReds;
	private ArrayList<EnemySprite> mEnemyYellows;
	private ArrayList<EnemySprite> mEnemyBlues;
	private ArrayList<EnemySprite> mEnemyWhites;
	private ArrayList<EnemySprite> mEnemyOranges;
	private ArrayList<EnemySprite> mEnemyZis;

	//ice, stones and bombs
	private ArrayList<EnemySprite>   mEnemys;
	//multis
	private ArrayList<EnemySprite>   mMultis;
	
	/**
	 * Chain built by the current touch; checkAroundSameType appends to it and RemoveTouchedEnemy
	 * drains it.
	 */
	private ArrayList<EnemySprite> mTouchedEnemy;
	/**
	 * One pool per piece kind; a sprite has to go back to the pool it came from, which cleanEnemy
	 * picks by the sprite's type.
	 */
	private EnemyPool greenPool;
	private EnemyPool redPool;
	private EnemyPool bluePool;
	private EnemyPool yellowPool;
	private EnemyPool whitePool;
	private EnemyPool orangePool;
	private EnemyPool ziPool;
	
	private EnemyPool x2Pool;
	private EnemyPool x4Pool;
	private EnemyPool icePool;
	private EnemyPool stonePool;
	private EnemyPool bombPool;
	
	public static EnemyManager getInstance() {
		return INSTANCE;
	}
	
	/**
	 * Builds pools and empty lists; call it after Registry.sGameScene exists and before Update or
	 * any other method, since they all dereference these fields.
	 */
	public void Init(){
		getInstance().greenPool = new EnemyPool(ResourcesManager.getInstance().GreenRegion, Registry.sGameScene);
	    getInstance().redPool = new EnemyPool(ResourcesManager.getInstance().RedRegion, Registry.sGameScene);  
	    getInstance().bluePool = new EnemyPool(ResourcesManager.getInstance().BlueRegion, Registry.sGameScene);  
	    getInstance().yellowPool = new EnemyPool(ResourcesManager.getInstance().YellowRegion, Registry.sGameScene);
	    getInstance().whitePool = new EnemyPool(ResourcesManager.getInstance().WhiteRegion, Registry.sGameScene);
	    getInstance().orangePool = new EnemyPool(ResourcesManager.getInstance().OrangeRegion, Registry.sGameScene);
	    getInstance().ziPool = new EnemyPool(ResourcesManager.getInstance().ZiRegion, Registry.sGameScene);
	    //multis
	    getInstance().x2Pool = new EnemyPool(ResourcesManager.getInstance().x2Region, Registry.sGameScene);  
	    getInstance().x4Pool = new EnemyPool(ResourcesManager.getInstance().x4Region, Registry.sGameScene);
	    //ice, stone and bomb
	    getInstance().icePool = new EnemyPool(ResourcesManager.getInstance().iceRegion, Registry.sGameScene);
	    getInstance().stonePool = new EnemyPool(ResourcesManager.getInstance().StoneRegion, Registry.sGameScene);
	    getInstance().bombPool = new EnemyPool(ResourcesManager.getInstance().bombRegion, Registry.sGameScene);
	    
	    
	    getInstance().mEnemyGreens = new ArrayList<EnemySprite>();
	    getInstance().mEnemyReds = new ArrayList<EnemySprite>();
	    getInstance().mEnemyYellows = new ArrayList<EnemySprite>();
	    getInstance().mEnemyBlues = new ArrayList<EnemySprite>();
	    getInstance().mEnemyWhites = new ArrayList<EnemySprite>();
	    getInstance().mEnemyOranges = new ArrayList<EnemySprite>();
	    getInstance().mEnemyZis = new ArrayList<EnemySprite>();
	    getInstance().mEnemys = new ArrayList<EnemySprite>();
	    getInstance().mMultis = new ArrayList<EnemySprite>();
	    getInstance().mTouchedEnemy = new ArrayList<EnemySprite>();
	    getInstance().isX2 =1;
	    getInstance().isX4 =1;
	    // Time mode spawns faster from the start: 0.6, 2.4 and 5.0 seconds against 0.8, 3.6 and
	    // 6.0 seconds.
	    if(Registry.sGameScene.isTimeMode()){
	    	lanucherTime =0.6f;
	    	lanucherTime3=2.4f;
	    	lanucherTime2Tool =5.0f;
	    }else{
	    	lanucherTime =0.8f;
	    	lanucherTime3=3.6f;
	    	lanucherTime2Tool =6.0f;
	    }
	}
	
	@Override
	public void Update(float pSecond){
		// Initial value only; every spawn overwrites it with a random x before use.
		float lanucherX =120;
		lanucherPadding +=pSecond;
		if(lanucherPadding>=lanucherTime){
			// The integer overload of AndEngine's random includes both ends, so spawn x runs from
			// 50 to 430, and every piece starts at y 800.
			lanucherX = MathUtils.random(50, 430);
			// Color pieces get an almost fixed scale, between 0.7 and 0.71.
			float scale =MathUtils.random(0.7f, 0.71f);
			int type =0;
			// The three level tests cannot overlap: below level 3 the type is 0 to 2, levels 3 to
			// 9 give 0 to 4, level 10 and up give 0 to 6, and time mode always uses all seven
			// colors.
			if(Registry.sGameScene.isTimeMode()){
				type =MathUtils.random(0, 6);
			}else{
				if( Registry.sGameScene.getLevel()<3){
					type =MathUtils.random(0,2);
				}
				if( Registry.sGameScene.getLevel()>=3 && Registry.sGameScene.getLevel()<10){
					type =MathUtils.random(0,4);
				}
				
				if( Registry.sGameScene.getLevel()>=10){
					type =MathUtils.random(0,6);
				}
			}
			
			createEnemy(lanucherX,800,type,scale);
			lanucherPadding =0;
		}
		
		lanucherPadding3 +=pSecond;
		// Second color spawner with the same type rules on its own interval.
		if(lanucherPadding3>=lanucherTime3){
			lanucherX = MathUtils.random(50, 430);
			float scale =MathUtils.random(0.7f, 0.71f);
			int type =0;
			if(Registry.sGameScene.isTimeMode()){
				type =MathUtils.random(0, 6);
			}else{
				if( Registry.sGameScene.getLevel()<3){
					type =MathUtils.random(0,2);
				}
				if( Registry.sGameScene.getLevel()>=3 && Registry.sGameScene.getLevel()<10){
					type =MathUtils.random(0,4);
				}
				
				if( Registry.sGameScene.getLevel()>=10){
					type =MathUtils.random(0,6);
				}
			}
			
			createEnemy(lanucherX,800,type,scale);
			lanucherPadding3 =0;
		}
		
		lanucherPadding2Tool +=pSecond;
		if(lanucherPadding2Tool>=lanucherTime2Tool){
			lanucherX = MathUtils.random(50, 430);
	   	    // Specials get a wider scale range, 0.65 to 0.95.
	   	    float scale =MathUtils.random(0.65f, 0.95f);
	   	    // One roll from 0 to 50, 51 values, picks at most one special; gaps such as 9 to 19
	   	    // spawn nothing, so the timer can fire without a spawn.
	   	    int type =MathUtils.random(0,50);
	   	    
		   	    // Time mode table: 0 to 6 gives x2, 7 to 8 ice, 20 to 24 stone, 27 to 34 bomb, 45
		   	    // to 50 x4. Example: a roll of 30 spawns a bomb, an 8 in 51 chance.
		   	    if(Registry.sGameScene.isTimeMode()){
		   	    	// x2
		   	    	if(type<7){
		   	    		createEnemy(lanucherX,800,22,scale);
		   	    	}
		 
		   	 		// ice
		   	 		if(type>6 && type<9){
		   	 			createEnemy(lanucherX,800,55,scale);
		   			}
		   	    
		   			// stone
		   	 		if(type>=20 && type<=24){
		   	 			createEnemy(lanucherX,800,66,scale);
		   	 		}
		   	 		// bomb
		   	 		if(type>=27 && type<=34){
		   	 			createEnemy(lanucherX,800,77,scale);
		   	 		}
		   	    
		   	 		
		   			// x4
		   	 		if(type>44){
		   	 			createEnemy(lanucherX,800,44,scale);
		   			}
		   	    
		   	    	lanucherPadding2Tool=0;
		   	    }else{
		   	 	    // Outside time mode specials start at level 2 and the x2 and x4 ranges swap: 0
		   	 	    // to 6 gives x4, 7 to 8 ice, 20 to 28 stone, 31 to 34 bomb, 45 to 50 x2. Below
		   	 	    // level 2 the roll is discarded.
		   	 	    if( Registry.sGameScene.getLevel()>=2){
			   	 	   // x4
			   	    	if(type<7){
			   	    		createEnemy(lanucherX,800,44,scale);
			   	    	}
			   	 		// ice
			   	 		if(type>6 && type<9){
			   	 			createEnemy(lanucherX,800,55,scale);
			   			}
			   	    
			   			// stone
			   	 		if(type>=20 && type<=28){
			   	 			createEnemy(lanucherX,800,66,scale);
			   	 		}
			   	 		// bomb
			   	 		if(type>30 && type<=34){
			   	 			createEnemy(lanucherX,800,77,scale);
			   	 		}
			   	    
			   	 		
			   			// x2
			   	 		if(type>44){
			   	 			createEnemy(lanucherX,800,22,scale);
			   			}
		   	 	    }
			   	    lanucherPadding2Tool=0;
		   	    }
		   	    // The timer resets on every firing whatever the mode or level.
		   	    lanucherPadding2Tool=0;
		   	    
				
		   	    
		}
		
		cleanTime +=pSecond;
		// Cleanup runs every 2 seconds rather than each frame, so finished pieces stay in their
		// lists until then.
		if(cleanTime>=2){
			cleanEnemy();
			cleanTime = 0;
		}
		
		// score the touched chain once the touch has settled
		if(Registry.sGameWorld.isTouched()){
			touchTime +=pSecond;
			// The chain is handed on after 0.1 s of the touched state. RemoveTouchedEnemy scores
			// it, resets the chain and both multipliers, and clears the touched state.
			if(touchTime >=0.1f){
				RemoveTouchedEnemy();
				touchTime =0;
			}
		}
		
	}
	
	@Override
	public  void createEnemy(float x, float y,int type,float scale){
		// Any slide still running is dropped so the new one starts from the launcher's current
		// position.
		Registry.sGameScene.getTopLanuch().clearEntityModifiers();
		// Slides the launcher horizontally to x in 0.25 s at its current y, then squashes it to
		// 0.7 by 0.85 and back, 0.07 s each way.
		Registry.sGameScene.getTopLanuch().registerEntityModifier(new
			 SequenceEntityModifier(
			 new MoveModifier(0.25f,Registry.sGameScene.getTopLanuch().getX(),Registry.sGameScene.getTopLanuch().getY() , x ,Registry.sGameScene.getTopLanuch().getY(),EaseStrongOut.getInstance()),
			new SequenceEntityModifier(
				new ScaleAtModifier(0.07f, 1.0f, 0.7f, 1.0f,0.85f,0.5f,1.0f, EaseSineOut.getInstance()),
			 	new ScaleAtModifier(0.07f, 0.7f, 1.0f,0.85f,1.0f,0.5f,1.0f,EaseCircularOut.getInstance())
			)
		));
		// Codes 0 to 6 are colors kept in per-color lists, 22 and 44 are multipliers kept in
		// mMultis, and 55, 66 and 77 go to mEnemys.
		switch(type){
		case 0:
			EnemySprite enemySprite  = getInstance().greenPool.obtainSprite(x, y);   
			enemySprite.Init(scale,0,Color.GREEN);
			enemySprite.InitPool();
			mEnemyGreens.add(enemySprite);
			break;
			
		case 1:
			EnemySprite enemySprite1  = getInstance().redPool.obtainSprite(x, y);   
			enemySprite1.Init(scale,1,Color.RED);
			enemySprite1.InitPool();
			mEnemyReds.add(enemySprite1);
			break;
			
		case 2:
			EnemySprite enemySprite2  = getInstance().yellowPool.obtainSprite(x, y);   
			enemySprite2.Init(scale,2,Color.YELLOW);
			enemySprite2.InitPool();
			mEnemyYellows.add(enemySprite2);
			break;
			
		case 3:
			EnemySprite enemySprite3  = getInstance().bluePool.obtainSprite(x, y);   
			enemySprite3.Init(scale,3,Color.BLUE);
			enemySprite3.InitPool();
			mEnemyBlues.add(enemySprite3);
			break;
			
		case 4:
			EnemySprite enemySprite4  = getInstance().whitePool.obtainSprite(x, y);   
			enemySprite4.Init(scale,4,Color.WHITE);
			enemySprite4.InitPool();
			mEnemyWhites.add(enemySprite4);
			break;
			
			
		case 5:
			EnemySprite enemySprite5  = getInstance().orangePool.obtainSprite(x, y);   
			enemySprite5.Init(scale,5,Color.PINK);
			enemySprite5.InitPool();
			mEnemyOranges.add(enemySprite5);
			break;
			
		case 6:
			EnemySprite enemySprite6  = getInstance().ziPool.obtainSprite(x, y);   
			enemySprite6.Init(scale,6,new Color(0.97f,0.3f,0.3f));
			enemySprite6.InitPool();
			mEnemyZis.add(enemySprite6);
			
			break;
			
		case 22://x2
			EnemySprite enemySprite22  = getInstance().x2Pool.obtainSprite(x, y);
			enemySprite22.Init(scale,22,new Color(1.0f,0.1f,0.8f));
			enemySprite22.InitPool();
			mMultis.add(enemySprite22);
			break;
			
			
		case 44://x4
			EnemySprite enemySprite44  = getInstance().x4Pool.obtainSprite(x, y);   
			enemySprite44.Init(scale,44,new Color(1.0f,0.1f,0.8f));
			enemySprite44.InitPool();
			mMultis.add(enemySprite44);
			break;
			
			
		case 55://ice
			EnemySprite enemySprite55  = getInstance().icePool.obtainSprite(x, y);   
			enemySprite55.Init(scale,55,new Color(1.0f,0.3f,0.8f));
			enemySprite55.InitPool();
			mEnemys.add(enemySprite55);
			break;
			
		case 66://stone
			EnemySprite enemySprite66  = getInstance().stonePool.obtainSprite(x, y);   
			enemySprite66.Init(scale,66,new Color(0.4f,0.1f,0.8f));
			enemySprite66.InitPool();
			mEnemys.add(enemySprite66);
			break;
			
		case 77://bomb
			EnemySprite enemySprite77  = getInstance().bombPool.obtainSprite(x, y);   
			enemySprite77.Init(scale,77,new Color(0.6f,0.2f,0.8f));
			enemySprite77.InitPool();
			mEnemys.add(enemySprite77);
			break;
			
		}
		
	}
	
	/**
	 * Shortens the three intervals by a step chosen from the level band, then applies floors.
	 * Example outside time mode: from 0.8 s a call at level 2 leaves the main interval at 0.79 s,
	 * and repeated calls bring it no lower than 0.4 s. Levels 13 to 20 leave the main interval
	 * unchanged.
	 */
	public void UpdateLanucherTimes(int currentLevel){
		if(currentLevel<=3){
			lanucherTime -=0.01f;
			lanucherTime3 -=0.1f;
			lanucherTime2Tool -= 0.1f;
		}
		
		if(currentLevel<=6 &&currentLevel>3){
			lanucherTime -=0.01f;
			lanucherTime3 -=0.01f;
			lanucherTime2Tool -=0.1f;
		}
		
		if(currentLevel<=12 &&currentLevel>6){
			lanucherTime -=0.01f;
			lanucherTime3 -=0.02f;
			lanucherTime2Tool -=0.1f;
		}
		
		if(currentLevel<=20 &&currentLevel>12){
			lanucherTime3 -=0.01f;
			lanucherTime2Tool -=0.01f;
		}
		
		// Above level 20 only the second color interval shrinks, stopping at 0.4 here; the floor
		// that follows then lifts it to 0.45.
		if(currentLevel >20 && lanucherTime3>0.4f){
			lanucherTime3 -=0.01f;
			
			if(lanucherTime3<0.4f){
				lanucherTime3 =0.4f;
			}
		}
		
		// These floors run after every band, so after any number of calls the intervals are at
		// least 0.4, 0.45 and 3.0 seconds.
		if(lanucherTime<=0.4f){ 
			lanucherTime = 0.4f;
		}
		
		if(lanucherTime3 <=0.45f){
			lanucherTime3 = 0.45f;
		}
		
		if(lanucherTime2Tool <=3.0f){
			lanucherTime2Tool = 3.0f;
		}
	}
	
	/**
	 * Adds to mTouchedEnemy each untouched piece of enemySprite's color whose position lies within
	 * 0.96 of that piece's own width, plus any nearby multiplier. It does not search outward from
	 * the pieces it adds; each added piece is marked touched so later calls skip it and the chain
	 * holds no duplicates. For a type outside 0 to 6 only multipliers are checked.
	 */
	public void checkAroundSameType(final EnemySprite enemySprite){
		switch(enemySprite.getmType()){
		case 0:
				for(int i =0;i<mEnemyGreens.size();i++){
					EnemySprite enemy = mEnemyGreens.get(i);
					if(!enemy.isTouched()){
					   // Example: with a width of 100, a same-color piece 95 away joins the chain
					   // and one 97 away does not.
					   float dis  = MathUtils.distance(enemySprite.getX(), enemySprite.getY(), enemy.getX(), enemy.getY());
					   if(dis <=  enemy.getWidth()*0.96f){
						   getmTouchedEnemy().add(enemy);
						   enemy.setTouched(true);
					   }
					}
				}
		break;
		case 1:
			for(int i =0;i<mEnemyReds.size();i++){
				EnemySprite enemy = mEnemyReds.get(i);
				if(!enemy.isTouched()){
				   float dis  = MathUtils.distance(enemySprite.getX(), enemySprite.getY(), enemy.getX(), enemy.getY());
				   if(dis <=  enemy.getWidth()*0.96f){
					   getmTouchedEnemy().add(enemy);
					   enemy.setTouched(true);
				   }
				}
			}
		break;
		case 2:
			for(int i =0;i<mEnemyYellows.size();i++){
				EnemySprite enemy = mEnemyYellows.get(i);
				if(!enemy.isTouched()){
				   float dis  = MathUtils.distance(enemySprite.getX(), enemySprite.getY(), enemy.getX(), enemy.getY());
				   if(dis <=  enemy.getWidth()*0.96f){
					   getmTouchedEnemy().add(enemy);
					   enemy.setTouched(true);
				   }
				}
			}
		break;
		case 3:
			for(int i =0;i<mEnemyBlues.size();i++){
				EnemySprite enemy = mEnemyBlues.get(i);
				if(!enemy.isTouched()){
				   float dis  = MathUtils.distance(enemySprite.getX(), enemySprite.getY(), enemy.getX(), enemy.getY());
				   if(dis <=  enemy.getWidth()*0.96f){
					   getmTouchedEnemy().add(enemy);
					   enemy.setTouched(true);
				   }
				}
			}
		break;
		case 4:
			for(int i =0;i<mEnemyWhites.size();i++){
				EnemySprite enemy = mEnemyWhites.get(i);
				if(!enemy.isTouched()){
				   float dis  = MathUtils.distance(enemySprite.getX(), enemySprite.getY(), enemy.getX(), enemy.getY());
				   if(dis <=  enemy.getWidth()*0.96f){
					   getmTouchedEnemy().add(enemy);
					   enemy.setTouched(true);
				   }
				}
			}
		break;
		case 5:
			for(int i =0;i<mEnemyOranges.size();i++){
				EnemySprite enemy = mEnemyOranges.get(i);
				if(!enemy.isTouched()){
				   float dis  = MathUtils.distance(enemySprite.getX(), enemySprite.getY(), enemy.getX(), enemy.getY());
				   if(dis <=  enemy.getWidth()*0.96f){
					   getmTouchedEnemy().add(enemy);
					   enemy.setTouched(true);
				   }
				}
			}
		break;
		case 6:
			for(int i =0;i<mEnemyZis.size();i++){
				EnemySprite enemy = mEnemyZis.get(i);
				if(!enemy.isTouched()){
				   float dis  = MathUtils.distance(enemySprite.getX(), enemySprite.getY(), enemy.getX(), enemy.getY());
				   if(dis <=  enemy.getWidth()*0.96f){
					   getmTouchedEnemy().add(enemy);
					   enemy.setTouched(true);
				   }
				}
			}
		break;
		}
		
		//multis
		if(mMultis.size()!=0){
			for(int i =0;i< mMultis.size();i++){
				EnemySprite enemy = mMultis.get(i);
				if(!enemy.isTouched()){
				   float dis  = MathUtils.distance(enemySprite.getX(), enemySprite.getY(), enemy.getX(), enemy.getY());
				   if(dis <=  enemy.getWidth()*0.96f){
					   getmTouchedEnemy().add(enemy);
					   enemy.setTouched(true);
					   // Setting rather than multiplying keeps the factor at 2 however many x2
					   // pieces join; x4 likewise stays at 4.
					   if(enemy.getmType() ==22 && isX2 ==1){
						   isX2 =2;
					   }
					   
					   if(enemy.getmType() ==44 && isX4 ==1){
						   isX4 =4;
					   }
				   }
				}
			}
		}
	}
	
	/**
	 * Shrinks the piece to nothing over 0.3 s, asks the scene to show its ice effect when the
	 * shrink starts, and then moves its physics body to a fixed point instead of destroying it. It
	 * neither marks the piece touched nor removes it from a list.
	 */
	public void RemoveIce(final EnemySprite enemySprite){
		enemySprite.registerEntityModifier(new ScaleModifier(0.3f,enemySprite.getScaleX(),0.0f,
			 	new IEntityModifier.IEntityModifierListener() {
					@Override
					public void onModifierStarted( IModifier<IEntity> iEntityIModifier,
							IEntity iEntity) {
						Registry.sGameScene.showIce();
					}

					@Override
					public void onModifierFinished( IModifier<IEntity> iEntityIModifier, IEntity iEntity) {
							// Vector2Pool hands out a reusable vector; setTransform copies its
							// values into the body, so it can be recycled straight away.
							Vector2 position = Vector2Pool.obtain( -0.3125f, -6.25f);
							enemySprite.getEnemyBody().setTransform(position, 0);
							
							Vector2Pool.recycle(position);
					}
			    } , EaseSineOut.getInstance()));
		
	}
	
	/**
	 * Scores and dismisses the current chain, which must hold at least one piece since the color
	 * is read from index 0. A single piece earns only the base score of 1; two or more also show a
	 * score card and add n squared times both multipliers. Example: three pieces with one x2 give
	 * 3, then 3 x 3 x 2 x 1 = 18, 21 in total.
	 */
	public void RemoveTouchedEnemy(){
		Registry.sGameScene.updateScore(mTouchedEnemy.size());
		int color =  mTouchedEnemy.get(0).getmType();
		if(mTouchedEnemy.size() >=2){
			
			// The card appears 66 above the last piece in the chain, with x held between 120 and
			// 360.
			float showX = mTouchedEnemy.get(mTouchedEnemy.size()-1).getX();
			float showY = (mTouchedEnemy.get(mTouchedEnemy.size()-1).getY() + 66);
			
			if(showX <120){
				showX = 120;
			}
			
			if(showX >360){
				showX = 360;
			}
			
			Registry.sGameScene.addMoneyToScoreCard(mTouchedEnemy.size(), showX, showY,color,isX2,isX4);
			Registry.sGameScene.updateScore(mTouchedEnemy.size()*mTouchedEnemy.size()*isX2*isX4);
			// when touched enemy size >=4, add bonus gold
			if(mTouchedEnemy.size() >=4){
				Registry.sGameWorld.setRemovedBlocks(mTouchedEnemy.size());
				Registry.sGameScene.addBonus(180, 500, mTouchedEnemy.size());
			}
		}
		// Positions are captured before the shrink starts so the death effect follows where the
		// pieces were.
		float [] x_Path = new float[mTouchedEnemy.size()];
		float [] y_Path = new float[mTouchedEnemy.size()];
		
		for(int i =0;i<mTouchedEnemy.size();i++){
 			final EnemySprite enemySprite = mTouchedEnemy.get(i);
 			x_Path[i] = enemySprite.getX();
 			y_Path[i] = enemySprite.getY();
			
			// Each piece shrinks over 0.3 s and its body is then moved to the same fixed point as
			// in RemoveIce; the sprites keep their touched flag, which is what lets cleanEnemy
			// pick them up once below y -100.
			enemySprite.registerEntityModifier(new ScaleModifier(0.3f,enemySprite.getScaleX(),0.0f,
				 	new IEntityModifier.IEntityModifierListener() {
						@Override
						public void onModifierStarted( IModifier<IEntity> iEntityIModifier,
								IEntity iEntity) {
							
						}

						@Override
						public void onModifierFinished( IModifier<IEntity> iEntityIModifier, IEntity iEntity) {
								Vector2 position = Vector2Pool.obtain( -0.3125f, -6.25f);
								enemySprite.getEnemyBody().setTransform(position, 0);
								
								Vector2Pool.recycle(position);
						}
				    } , EaseSineOut.getInstance()));
		}
		// A single piece gets no death effect.
		if(x_Path.length >1){
			Registry.sGameScene.createDeadEffect(x_Path, y_Path,color);
		}
		// Multipliers and the chain reset before the GameWorld touch flag clears, so the next
		// touch starts at factor 1 with an empty chain.
		setX2(1);
		setX4(1);
		
 		mTouchedEnemy.clear();
 		Registry.sGameWorld.setTouched(false);
	}
	
	/**
	 * Queues the cleanup with runOnUpdateThread so physics bodies and lists are changed on the
	 * engine's update thread. Each list is scanned for pieces that are touched, below y -100 and
	 * attached to a physics connector; such a piece loses its connector, body and touch area,
	 * leaves its list and goes back to its pool.
	 */
	public void cleanEnemy(){
		ResourcesManager.getInstance().engine.runOnUpdateThread(new Runnable() {

			@Override
			public void run() {
		
				// when enemy is off the screen 
				for(int i =0;i<mEnemys.size();i++){
					
					EnemySprite sprite = mEnemys.get(i);
					// Untouched pieces, touched ones still above -100, and pieces with no
					// connector all stay in the list.
					if(sprite.isTouched() && sprite.getY()< -100){
						PhysicsConnector facePhysicsConnector = Registry.sGameScene.mPhysicsWorld.getPhysicsConnectorManager().findPhysicsConnectorByShape(sprite);
						if (facePhysicsConnector != null)
						{

							Registry.sGameScene.mPhysicsWorld.unregisterPhysicsConnector(facePhysicsConnector);
							Registry.sGameScene.mPhysicsWorld.destroyBody(facePhysicsConnector.getBody());
							Registry.sGameScene.unregisterTouchArea(sprite);
							// Stepping i back after the removal keeps the next element, which
							// shifted into slot i, from being skipped.
							mEnemys.remove(sprite);
							i--;
							// The pool is chosen by type code so the sprite returns to the pool it
							// was obtained from.
							switch(sprite.getmType()){
							case 22:
								getInstance().x2Pool.recyclePoolItem(sprite);
								break;
									
							case 44:
								getInstance().x4Pool.recyclePoolItem(sprite);
								break;
									
					
							case 55://ice
								getInstance().icePool.recyclePoolItem(sprite);
								break;
								
							case 66://stone
								getInstance().stonePool.recyclePoolItem(sprite);
								break;
								
							case 77://bomb
								getInstance().bombPool.recyclePoolItem(sprite);
								break;
							}
						}
					}
				}
				
				// Multiplier pieces go through the same removal and are recycled to the x2 or x4
				// pool.
				for(int i =0;i<mMultis.size();i++){
					EnemySprite sprite = mMultis.get(i);
					if(sprite.isTouched() && sprite.getY()< -100){
						PhysicsConnector facePhysicsConnector = Registry.sGameScene.mPhysicsWorld.getPhysicsConnectorManager().findPhysicsConnectorByShape(sprite);
						if (facePhysicsConnector != null)
						{

							Registry.sGameScene.mPhysicsWorld.unregisterPhysicsConnector(facePhysicsConnector);
							Registry.sGameScene.mPhysicsWorld.destroyBody(facePhysicsConnector.getBody());
							Registry.sGameScene.unregisterTouchArea(sprite);
							mMultis.remove(sprite);
							i--;
							switch(sprite.getmType()){
							case 22:
								getInstance().x2Pool.recyclePoolItem(sprite);
								break;
									
							case 44:
								getInstance().x4Pool.recyclePoolItem(sprite);
								
								break;
									
								
							}
						}
					}
				}
				
				// Each color list follows the same steps and recycles into its own color pool.
				for(int i =0;i<mEnemyGreens.size();i++){
					EnemySprite sprite = mEnemyGreens.get(i);
					if(sprite.isTouched() && sprite.getY()< -100){
						PhysicsConnector facePhysicsConnector = Registry.sGameScene.mPhysicsWorld.getPhysicsConnectorManager().findPhysicsConnectorByShape(sprite);
						if (facePhysicsConnector != null)
						{

							Registry.sGameScene.mPhysicsWorld.unregisterPhysicsConnector(facePhysicsConnector);
							Registry.sGameScene.mPhysicsWorld.destroyBody(facePhysicsConnector.getBody());
							Registry.sGameScene.unregisterTouchArea(sprite);
							mEnemyGreens.remove(sprite);
							i--;
							getInstance().greenPool.recyclePoolItem(sprite);
						}
					}
				}
				
				for(int i =0;i<mEnemyReds.size();i++){
					EnemySprite sprite = mEnemyReds.get(i);
					if(sprite.isTouched() && sprite.getY()< -100){
						PhysicsConnector facePhysicsConnector = Registry.sGameScene.mPhysicsWorld.getPhysicsConnectorManager().findPhysicsConnectorByShape(sprite);
						if (facePhysicsConnector != null)
						{

							Registry.sGameScene.mPhysicsWorld.unregisterPhysicsConnector(facePhysicsConnector);
							Registry.sGameScene.mPhysicsWorld.destroyBody(facePhysicsConnector.getBody());
							Registry.sGameScene.unregisterTouchArea(sprite);
							mEnemyReds.remove(sprite);
							i--;
							getInstance().redPool.recyclePoolItem(sprite);
						}
					}
				}
				
				for(int i =0;i<mEnemyYellows.size();i++){
					EnemySprite sprite = mEnemyYellows.get(i);
					if(sprite.isTouched() && sprite.getY()< -100){
						PhysicsConnector facePhysicsConnector = Registry.sGameScene.mPhysicsWorld.getPhysicsConnectorManager().findPhysicsConnectorByShape(sprite);
						if (facePhysicsConnector != null)
						{

							Registry.sGameScene.mPhysicsWorld.unregisterPhysicsConnector(facePhysicsConnector);
							Registry.sGameScene.mPhysicsWorld.destroyBody(facePhysicsConnector.getBody());
							Registry.sGameScene.unregisterTouchArea(sprite);
							mEnemyYellows.remove(sprite);
							i--;
							getInstance().yellowPool.recyclePoolItem(sprite);
						}
					}
				}
				
				
				for(int i =0;i<mEnemyBlues.size();i++){
					EnemySprite sprite = mEnemyBlues.get(i);
					if(sprite.isTouched() && sprite.getY()< -100){
						PhysicsConnector facePhysicsConnector = Registry.sGameScene.mPhysicsWorld.getPhysicsConnectorManager().findPhysicsConnectorByShape(sprite);
						if (facePhysicsConnector != null)
						{

							Registry.sGameScene.mPhysicsWorld.unregisterPhysicsConnector(facePhysicsConnector);
							Registry.sGameScene.mPhysicsWorld.destroyBody(facePhysicsConnector.getBody());
							Registry.sGameScene.unregisterTouchArea(sprite);
							mEnemyBlues.remove(sprite);
							i--;
							getInstance().bluePool.recyclePoolItem(sprite);
						}
					}
				}
				
				
				for(int i =0;i<mEnemyWhites.size();i++){
					EnemySprite sprite = mEnemyWhites.get(i);
					if(sprite.isTouched() && sprite.getY()< -100){
						PhysicsConnector facePhysicsConnector = Registry.sGameScene.mPhysicsWorld.getPhysicsConnectorManager().findPhysicsConnectorByShape(sprite);
						if (facePhysicsConnector != null)
						{

							Registry.sGameScene.mPhysicsWorld.unregisterPhysicsConnector(facePhysicsConnector);
							Registry.sGameScene.mPhysicsWorld.destroyBody(facePhysicsConnector.getBody());
							Registry.sGameScene.unregisterTouchArea(sprite);
							mEnemyWhites.remove(sprite);
							i--;
							getInstance().whitePool.recyclePoolItem(sprite);
						}
					}
				}
				
				
				for(int i =0;i<mEnemyOranges.size();i++){
					EnemySprite sprite = mEnemyOranges.get(i);
					if(sprite.isTouched() && sprite.getY()< -100){
						PhysicsConnector facePhysicsConnector = Registry.sGameScene.mPhysicsWorld.getPhysicsConnectorManager().findPhysicsConnectorByShape(sprite);
						if (facePhysicsConnector != null)
						{

							Registry.sGameScene.mPhysicsWorld.unregisterPhysicsConnector(facePhysicsConnector);
							Registry.sGameScene.mPhysicsWorld.destroyBody(facePhysicsConnector.getBody());
							Registry.sGameScene.unregisterTouchArea(sprite);
							mEnemyOranges.remove(sprite);
							i--;
							getInstance().orangePool.recyclePoolItem(sprite);
						}
					}
				}
				
				
				for(int i =0;i<mEnemyZis.size();i++){
					EnemySprite sprite = mEnemyZis.get(i);
					if(sprite.isTouched() && sprite.getY()< -100){
						PhysicsConnector facePhysicsConnector = Registry.sGameScene.mPhysicsWorld.getPhysicsConnectorManager().findPhysicsConnectorByShape(sprite);
						if (facePhysicsConnector != null)
						{

							Registry.sGameScene.mPhysicsWorld.unregisterPhysicsConnector(facePhysicsConnector);
							Registry.sGameScene.mPhysicsWorld.destroyBody(facePhysicsConnector.getBody());
							Registry.sGameScene.unregisterTouchArea(sprite);
							mEnemyZis.remove(sprite);
							i--;
							getInstance().ziPool.recyclePoolItem(sprite);
						}
					}
				}
			}
		});
	}
	
	/**
	 * These getters return the live lists, not copies, so changes made by callers affect what this
	 * manager scans and cleans.
	 */
	public ArrayList<EnemySprite> getmTouchedEnemy() {
		return mTouchedEnemy;
	}
	
	public ArrayList<EnemySprite> getmEnemys() {
		return mEnemys;
	}
	/**
	 * RemoveTouchedEnemy uses this and setX2 to put both multipliers back to 1.
	 */
	public void setX4(int isX4) {
		this.isX4 = isX4;
	}
	
	public void setX2(int isX2) {
		this.isX2 = isX2;
	}

	public ArrayList<EnemySprite> getmEnemyGreens() {
		return mEnemyGreens;
	}

	public ArrayList<EnemySprite> getmEnemyReds() {
		return mEnemyReds;
	}

	public ArrayList<EnemySprite> getmEnemyYellows() {
		return mEnemyYellows;
	}

	public ArrayList<EnemySprite> getmEnemyBlues() {
		return mEnemyBlues;
	}

	public ArrayList<EnemySprite> getmEnemyWhites() {
		return mEnemyWhites;
	}

	public ArrayList<EnemySprite> getmEnemyOranges() {
		return mEnemyOranges;
	}
	public ArrayList<EnemySprite> getmEnemyZis() {
		return mEnemyZis;
	}
}
