package com.welnetia.GameWorld.BGManager;

/**
 * A task that BackgroundManager runs each time its interval has passed.
 */
public abstract class BackgroundManagerIntervalTask {

	private final float mIntervalSeconds;
	private float mSecondsElapsed;

	public BackgroundManagerIntervalTask(final float pIntervalSeconds) {
		this.mIntervalSeconds = pIntervalSeconds;
	}

	/**
	 * Adds up the time; once it reaches the interval, runs the task with the time passed and starts
	 * counting again from 0.
	 */
	void onUpdate(final float pSecondsElapsed) {
		mSecondsElapsed += pSecondsElapsed;
		if (mSecondsElapsed >= mIntervalSeconds) {
			onTaskDue(mSecondsElapsed);
			mSecondsElapsed = 0;
		}
	}

	public abstract void onTaskDue(float pSecondsElapsed);
}
