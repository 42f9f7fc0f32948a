// Stand-in for AndEngine GLES1's AnimatedSprite: steps through its tiles as frames pass.
package org.anddev.andengine.entity.sprite;

import java.util.Arrays;

import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

/**
 * Elapsed seconds are rounded to milliseconds and summed, and each full frame duration advances
 * one tile, so one long update may skip several; a positive loop count goes down by one per pass.
 */
public class AnimatedSprite extends TiledSprite {
	private static final int LOOP_CONTINUOUS = -1;

	private long[] mFrameDurations;
	private int mFirstTileIndex;
	private int mLoopCount;
	private int mFrame;
	private long mFrameMilliseconds;
	private boolean mAnimationRunning;
	private IAnimationListener mListener;

	public AnimatedSprite(final float pX, final float pY, final TiledTextureRegion pTiledTextureRegion) {
		super(pX, pY, pTiledTextureRegion);
	}

	public void animate(final long pFrameDurationEach) {
		this.animate(pFrameDurationEach, true, null);
	}

	public void animate(final long pFrameDurationEach, final boolean pLoop, final IAnimationListener pAnimationListener) {
		final long[] frameDurations = new long[this.getTextureRegion().getTileCount()];
		Arrays.fill(frameDurations, pFrameDurationEach);
		this.animate(frameDurations, 0, frameDurations.length - 1, pLoop ? LOOP_CONTINUOUS : 0, pAnimationListener);
	}

	/** Plays tiles pFirstTileIndex to pLastTileIndex, one duration each; a pLoopCount of 0 plays them once. */
	public void animate(final long[] pFrameDurations, final int pFirstTileIndex, final int pLastTileIndex,
			final int pLoopCount, final IAnimationListener pAnimationListener) {
		// pLastTileIndex is ignored in this stub, so the number of tiles played is
		// pFrameDurations.length.
		this.mFrameDurations = pFrameDurations;
		this.mFirstTileIndex = pFirstTileIndex;
		this.mLoopCount = pLoopCount;
		this.mListener = pAnimationListener;
		this.mFrame = 0;
		this.mFrameMilliseconds = 0;
		this.mAnimationRunning = true;
		this.setCurrentTileIndex(pFirstTileIndex);
	}

	public void stopAnimation() {
		this.mAnimationRunning = false;
	}

	public void stopAnimation(final int pTileIndex) {
		this.stopAnimation();
		this.setCurrentTileIndex(pTileIndex);
	}

	@Override
	public void onUpdate(final float pSecondsElapsed) {
		if (this.mAnimationRunning)
			this.mFrameMilliseconds += Math.round(pSecondsElapsed * 1000);
		while (this.mAnimationRunning && this.mFrameMilliseconds >= this.mFrameDurations[this.mFrame]) {
			this.mFrameMilliseconds -= this.mFrameDurations[this.mFrame];
			if (++this.mFrame == this.mFrameDurations.length) {
				if (this.mLoopCount == 0) { // the last tile stays
					this.mAnimationRunning = false;
					if (this.mListener != null)
						this.mListener.onAnimationEnd(this); // which may animate again
					break;
				}
				if (this.mLoopCount > 0)
					this.mLoopCount--;
				this.mFrame = 0;
			}
			this.setCurrentTileIndex(this.mFirstTileIndex + this.mFrame);
		}
		super.onUpdate(pSecondsElapsed);
	}

	public interface IAnimationListener {
		void onAnimationEnd(AnimatedSprite pAnimatedSprite);
	}
}
