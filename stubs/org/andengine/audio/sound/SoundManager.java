// Stand-in for AndEngine's SoundManager: a plain holder as no audio device is used.
package org.andengine.audio.sound;

public class SoundManager {
}
