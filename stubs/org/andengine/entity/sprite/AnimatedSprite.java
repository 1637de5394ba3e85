// Stand-in for AndEngine's AnimatedSprite: a sprite showing one tile of its tiled region, stepping through tiles over time when animated.
package org.andengine.entity.sprite;

import java.util.Arrays;

import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class AnimatedSprite extends Sprite {
    private static final int LOOP_CONTINUOUSLY = -1;

    private final ITiledTextureRegion mTiledTextureRegion;
    private int mCurrentTileIndex;
    private boolean mAnimationRunning;
    private boolean mAnimationStarted;
    private long[] mFrameDurations;
    private int mFirstTileIndex;
    private int mLoopCount;
    private int mRemainingLoopCount;
    private int mCurrentFrameIndex;
    private float mFrameMillisecondsElapsed;
    private IAnimationListener mAnimationListener;

    public AnimatedSprite(final float pX, final float pY, final ITiledTextureRegion pTiledTextureRegion, final VertexBufferObjectManager pVertexBufferObjectManager) {
        super(pX, pY, pTiledTextureRegion, pVertexBufferObjectManager);
        mTiledTextureRegion = pTiledTextureRegion;
    }

    public int getCurrentTileIndex() {
        return mCurrentTileIndex;
    }

    /**
     * Only stores the index, and nothing is drawn; in AndEngine this also switches the tile the
     * sprite draws.
     */
    public void setCurrentTileIndex(final int pCurrentTileIndex) {
        mCurrentTileIndex = pCurrentTileIndex;
    }

    /** Every tile in turn, each for the given milliseconds. */
    public void animate(final long pFrameDurationEach, final boolean pLoop, final IAnimationListener pAnimationListener) {
        final long[] frameDurations = new long[mTiledTextureRegion.getTileCount()];
        Arrays.fill(frameDurations, pFrameDurationEach);
        animate(frameDurations, 0, frameDurations.length - 1, pLoop, pAnimationListener);
    }

    public void animate(final long[] pFrameDurations, final int pFirstTileIndex, final int pLastTileIndex, final boolean pLoop) {
        animate(pFrameDurations, pFirstTileIndex, pLastTileIndex, pLoop, null);
    }

    /** Tiles pFirstTileIndex to pLastTileIndex, one duration (milliseconds) each; once, or for ever where pLoop. */
    public void animate(final long[] pFrameDurations, final int pFirstTileIndex, final int pLastTileIndex, final boolean pLoop, final IAnimationListener pAnimationListener) {
        if (pFrameDurations.length != pLastTileIndex - pFirstTileIndex + 1) {
            throw new IllegalArgumentException("pFrameDurations must have one duration for each tile from pFirstTileIndex to pLastTileIndex");
        }
        mFrameDurations = pFrameDurations;
        mFirstTileIndex = pFirstTileIndex;
        mLoopCount = pLoop ? LOOP_CONTINUOUSLY : 0;
        mRemainingLoopCount = mLoopCount;
        mAnimationListener = pAnimationListener;
        mCurrentFrameIndex = 0;
        mFrameMillisecondsElapsed = 0;
        mCurrentTileIndex = pFirstTileIndex;
        mAnimationStarted = false;
        mAnimationRunning = true;
    }

    public void stopAnimation(final int pTileIndex) {
        mAnimationRunning = false;
        mCurrentTileIndex = pTileIndex;
    }

    @Override
    protected void onManagedUpdate(final float pSecondsElapsed) {
        super.onManagedUpdate(pSecondsElapsed);
        if (!mAnimationRunning) {
            return;
        }
        if (!mAnimationStarted) {
            mAnimationStarted = true;
            if (mAnimationListener != null) {
                mAnimationListener.onAnimationStarted(this, mLoopCount);
            }
        }
        mFrameMillisecondsElapsed += pSecondsElapsed * 1000;
        while (mAnimationRunning && mFrameMillisecondsElapsed >= mFrameDurations[mCurrentFrameIndex]) {
            mFrameMillisecondsElapsed -= mFrameDurations[mCurrentFrameIndex];
            final int oldFrameIndex = mCurrentFrameIndex;
            if (mCurrentFrameIndex + 1 < mFrameDurations.length) {
                mCurrentFrameIndex++;
            } else if (mRemainingLoopCount != 0) {
                if (mAnimationListener != null) {
                    mAnimationListener.onAnimationLoopFinished(this, mRemainingLoopCount, mLoopCount);
                }
                mCurrentFrameIndex = 0;
            } else {
                mAnimationRunning = false;
                if (mAnimationListener != null) {
                    mAnimationListener.onAnimationFinished(this);
                }
                return;
            }
            mCurrentTileIndex = mFirstTileIndex + mCurrentFrameIndex;
            if (mAnimationListener != null) {
                mAnimationListener.onAnimationFrameChanged(this, oldFrameIndex, mCurrentFrameIndex);
            }
        }
    }

    public interface IAnimationListener {
        void onAnimationStarted(AnimatedSprite pAnimatedSprite, int pInitialLoopCount);

        void onAnimationFrameChanged(AnimatedSprite pAnimatedSprite, int pOldFrameIndex, int pNewFrameIndex);

        void onAnimationLoopFinished(AnimatedSprite pAnimatedSprite, int pRemainingLoopCount, int pInitialLoopCount);

        void onAnimationFinished(AnimatedSprite pAnimatedSprite);
    }
}
