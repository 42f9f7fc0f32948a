/*
 * Animated sprite that replays either its whole tile range or a chosen subrange, using a frame
 * duration and listener set beforehand by init (0 and null until then). A lock flag blocks replays
 * but still lets restart make the sprite visible.
 */
package com.uy.classlove;

import java.util.Arrays;

import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

public class GameAnimatedSprite extends AnimatedSprite {
	private long mFrameDurationEach;
	private IAnimationListener mAnimationListener;
	public int mLastIndex=-1;
	public int mFirstIndex=-1;
	public int id;
	public GameAnimatedSprite(final int id, final float pX, final float pY,
			final TiledTextureRegion pTiledTextureRegion) {
		super(pX, pY, pTiledTextureRegion);
		this.id = id;
	}
	public void init(final long pFrameDurationEach,
			 IAnimationListener pAnimationListener){
         this.mFrameDurationEach = pFrameDurationEach;
         this.mAnimationListener = pAnimationListener;
	}
	public Boolean lock=false; 
	public void restart() {
		if(!this.isVisible())
			this.setVisible(true);
		if(this.lock)return;//锁定无法触发
		// If either index is below 0, the full tile sequence plays without looping. Otherwise,
		// with first 2 and last 5, four frames of mFrameDurationEach each are played with a loop
		// count of 0.
		if (mFirstIndex < 0 || mLastIndex < 0) {
			super.animate(this.mFrameDurationEach, false,
					this.mAnimationListener);
		} else {
			 final long[] frameDurations = new long[mLastIndex-mFirstIndex+1];
			 Arrays.fill(frameDurations, mFrameDurationEach);
			animate(frameDurations, mFirstIndex, mLastIndex, 0, mAnimationListener);
		}
	}
	public void hide(){
	  if(this.isVisible())
		  this.setVisible(false);
	}
	public void stop(){
      super.stopAnimation ();
	}
	public void stop(int pTileIndex){
		super.stopAnimation (pTileIndex);
	}
}
