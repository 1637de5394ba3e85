package com.welnetia.GameWorld.BGManager;

import com.tormefen.activity.Registry;

import java.util.ArrayList;

import org.andengine.engine.handler.IUpdateHandler;

/**
 * Service that periodically issues interval tasks. Once started it is an update handler of
 * Registry.sGameScene, so it pauses while that scene's updates are suspended and stops with it.
 */
public class BackgroundManager implements IUpdateHandler {

	private final ArrayList<BackgroundManagerIntervalTask> mTasks = new ArrayList<BackgroundManagerIntervalTask>();

	public void addTask(final BackgroundManagerIntervalTask pTask) {
		mTasks.add(pTask);
	}

	public void start() {
		Registry.sGameScene.registerUpdateHandler(this);
	}

	@Override
	public void onUpdate(final float pSecondsElapsed) {
		for (final BackgroundManagerIntervalTask task : mTasks) {
			task.onUpdate(pSecondsElapsed);
		}
	}

	@Override
	public void reset() {
	}
}
