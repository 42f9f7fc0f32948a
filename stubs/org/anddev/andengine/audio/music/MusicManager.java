// Stand-in for AndEngine GLES1's MusicManager: no audio comes out.
package org.anddev.andengine.audio.music;

public class MusicManager {
}
