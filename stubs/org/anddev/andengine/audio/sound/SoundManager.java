// Stand-in for AndEngine GLES1's SoundManager: no audio comes out.
package org.anddev.andengine.audio.sound;

public class SoundManager {
}
