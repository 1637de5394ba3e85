// Stand-in for AndEngine's RenderSurfaceView: a plain View (no GL) that reports its surface on first attach and hands touches to the engine.
package org.andengine.opengl.view;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

import org.andengine.engine.Engine;

public class RenderSurfaceView extends View {
    private Engine mEngine;
    private IRendererListener mRendererListener;
    private boolean mSurfaceCreated;

    public RenderSurfaceView(final Context pContext) {
        super(pContext);
    }

    public void setRenderer(final Engine pEngine, final IRendererListener pRendererListener) {
        mEngine = pEngine;
        mRendererListener = pRendererListener;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!mSurfaceCreated && mRendererListener != null) {
            mSurfaceCreated = true;
            mRendererListener.onSurfaceCreated();
        }
    }

    @Override
    public boolean onTouchEvent(final MotionEvent pMotionEvent) {
        return mEngine != null && mEngine.onTouch(this, pMotionEvent);
    }
}
