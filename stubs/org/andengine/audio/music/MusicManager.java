// Stand-in for AndEngine's MusicManager: the music manager, a plain holder as no audio device is used.
package org.andengine.audio.music;

public class MusicManager {
}
