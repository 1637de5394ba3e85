// Stand-in for AndEngine's Sound: keeps a sound's rate and volume and counts its plays; no audio device is used.
package org.andengine.audio.sound;

public class Sound {
    private float mRate = 1;
    private float mVolume = 1;
    private int mPlayCount;

    public void play() {
        this.mPlayCount++;
    }

    public int getPlayCount() {
        return this.mPlayCount;
    }

    public void setRate(final float pRate) {
        this.mRate = pRate;
    }

    public void setVolume(final float pVolume) {
        this.mVolume = pVolume;
    }
}
