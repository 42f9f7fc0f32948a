// Stand-in for AndEngine GLES1's BaseGameActivity: no GL surface, a plain view under the game's layers.
package org.anddev.andengine.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.input.touch.TouchEvent;

public abstract class BaseGameActivity extends Activity {
	protected Engine mEngine;
	private View mRenderSurfaceView;
	private Scene mScene;

	public abstract Engine onLoadEngine();

	public abstract void onLoadResources();

	public abstract Scene onLoadScene();

	public abstract void onLoadComplete();

	@Override
	protected void onCreate(final Bundle pSavedInstanceState) {
		super.onCreate(pSavedInstanceState);
		this.mEngine = this.onLoadEngine();
		this.mRenderSurfaceView = new View(this);
		this.setContentView(this.mRenderSurfaceView, this.createSurfaceViewLayoutParams());
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Runs at each onResume; AndEngine also waits for window focus before loading and
		// resuming.
		if (this.mScene == null) { // the game loads at its first resume
			this.onLoadResources();
			this.mScene = this.onLoadScene();
			this.mEngine.setScene(this.mScene);
			this.onLoadComplete();
		}
		this.mEngine.start();
		this.onResumeGame();
	}

	@Override
	protected void onPause() {
		super.onPause();
		this.mEngine.stop();
		this.onPauseGame();
	}

	public void onResumeGame() {
	}

	public void onPauseGame() {
	}

	/**
	 * Touches come through the activity here; AndEngine feeds them from its surface view to the
	 * engine.
	 */
	@Override
	public boolean onTouchEvent(final MotionEvent pEvent) {
		if (this.mScene == null)
			return false;
		final Camera camera = this.mEngine.getCamera(); // surface coordinates to the camera's
		return this.mScene.onSceneTouchEvent(new TouchEvent(pEvent.getAction(),
				pEvent.getX() * camera.getWidth() / this.mRenderSurfaceView.getWidth(),
				pEvent.getY() * camera.getHeight() / this.mRenderSurfaceView.getHeight()));
	}

	protected FrameLayout.LayoutParams createSurfaceViewLayoutParams() {
		return new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
	}
}
