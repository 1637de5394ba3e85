/*
 * Fixed table of twenty levels; each constant pairs a level number with a target score and a
 * MaxBlocks value, and the constructor only copies its three arguments into final public fields.
 */
package com.welnetia.GameWorld.level;

public enum levelInfo {
	
	
	
    /**
     * Arguments are levelNo, levelTargetScore, MaxBlocks; target scores rise from 100 to 18000,
     * while MaxBlocks peaks at 110 on level_11 and is not monotonic.
     */
    Level_1( 1, 100,36),
    level_2( 2, 300,42),
    level_3( 3, 700,50),
    level_4( 4,1200,55),
    level_5( 5,1800,62),
    level_6( 6,2800,77),
    level_7( 7,3900,88),
    level_8( 8,5000,90),
    level_9( 9,6670,100),
    level_10(10,7700,105),
    level_11(11,8888,110),
    level_12(12,10000,100),
    level_13(13,10990,90),
    level_14(14,11700,60),
    level_15(15,12900,50),
    level_16(16,13500,40),
    level_17(17,14500,50),
    level_18(18,15700,66),
    level_19(19,16660,70),
    level_20(20,18000,30);
    
    
    
    final public int levelNo;//目前是第几关
    final public int levelTargetScore;//加一个通关目前得分;
    final public int MaxBlocks;
   
    
    levelInfo(int plevelNo,int plevelTargetScore,int pMaxBlocks)
    {
    	levelNo=plevelNo;
    	levelTargetScore=plevelTargetScore;
    	MaxBlocks=pMaxBlocks;
    	
    }

}
