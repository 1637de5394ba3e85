// Stand-in for AndEngine's Music: keeps a track's playing, looping and volume state; no audio device is used.
package org.andengine.audio.music;

public class Music {
    private boolean mPlaying;
    private boolean mLooping;
    private float mVolume = 1;

    public void play() {
        this.mPlaying = true;
    }

    public void pause() {
        this.mPlaying = false;
    }

    public void resume() {
        this.mPlaying = true;
    }

    public boolean isPlaying() {
        return this.mPlaying;
    }

    public void setLooping(final boolean pLooping) {
        this.mLooping = pLooping;
    }

    public float getVolume() {
        return this.mVolume;
    }

    public void setVolume(final float pVolume) {
        this.mVolume = pVolume;
    }
}
