// Stand-in for AndEngine GLES1's Sound: keeps the sound's state; no audio comes out.
package org.anddev.andengine.audio.sound;

public class Sound {
	private boolean mPlaying;
	private int mLoopCount;
	private float mVolume = 1;

	public void play() {
		this.mPlaying = true;
	}

	public void pause() {
		this.mPlaying = false;
	}

	public boolean isPlaying() {
		return this.mPlaying;
	}

	public void setLoopCount(final int pLoopCount) {
		this.mLoopCount = pLoopCount;
	}

	public void setVolume(final float pVolume) {
		this.mVolume = pVolume;
	}
}
