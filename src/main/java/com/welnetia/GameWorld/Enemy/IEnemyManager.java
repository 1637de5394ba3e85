/*
 * The contract for an enemy manager: it advances over time and creates a block at a point.
 */
package com.welnetia.GameWorld.Enemy;

public interface IEnemyManager {

	void Update(float pSecond);

	void createEnemy(float x, float y, int type, float scale);
}
