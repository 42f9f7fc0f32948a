/*
 * Shows the end-of-round screen picked by the int extra "type" from the launching Intent, with a
 * full-screen background and a looping track, and closes on a tap. onCreate reads the extra,
 * loadResources uses it to pick the image and sound assets, then loads the texture and music.
 * loadScene starts the music, shows the background and installs the tap listener. onPauseGame and
 * onResumeGame pause and restart the music.
 */
package com.uy.classlove;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import java.io.IOException;

import org.anddev.andengine.audio.music.Music;
import org.anddev.andengine.audio.music.MusicFactory;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.anddev.andengine.opengl.texture.region.TextureRegion;

public class GameOverActivity extends GameActivity  {
	private int type;
	private Music gameOverSound;
	BitmapTextureAtlas bgTextureAtlas;
	TextureRegion bgTextureRegion;
	Sprite bgSprite;
	@Override
	/** Called when the activity is first created. */
	protected void onCreate(Bundle pSavedInstanceState) {
		Intent intent = getIntent();
		Bundle extras = intent.getExtras();
		// type is set before super.onCreate, so it is ready if the superclass's creation goes on
		// to call loadResources.
		this.type = extras.getInt("type");// 1被抓到， 2超时， 3成功
		super.onCreate(pSavedInstanceState);
	}

	protected void loadResources() {

		String soundPath = "";
		String bgPath = "";
		// Cases 1 and 2 share fail.mp3 and differ only in background, while case 3 uses the succ
		// assets for both.
		switch (type) {
		case 1:// 被抓到
			soundPath = "fail.mp3";
			bgPath = "catched.jpg";
			break;
		case 2:// 超时
			 soundPath = "fail.mp3";
			 bgPath = "timeout.jpg";
			break;
		case 3:// 成功
			soundPath = "succ.mp3";
			bgPath = "succ.jpg";
			break;
		}
		// One 1024x512 atlas holds just this background at 0,0, and bilinear filtering smooths it
		// when loadScene stretches it to the camera size.
		bgTextureAtlas = new BitmapTextureAtlas(1024, 512,
				TextureOptions.BILINEAR);
		bgTextureRegion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(bgTextureAtlas, this, bgPath, 0, 0);
		try {
			gameOverSound = MusicFactory.createMusicFromAsset(
					mEngine.getMusicManager(), this, soundPath);
			// Looping keeps the track going until the tap handler stops it.
			gameOverSound.setLooping(true);
			gameOverSound.setVolume(1);
		} catch (IOException e) {
			Log.i("SOUND", e.toString());
		}
		// The atlas has to be loaded into the texture manager before the background sprite can
		// draw from it.
		mEngine.getTextureManager().loadTexture(bgTextureAtlas);
	}

	
	Scene.IOnSceneTouchListener sceneTouch = new Scene.IOnSceneTouchListener() {
		@Override
		public boolean onSceneTouchEvent(Scene pScene,
				TouchEvent pSceneTouchEvent) {
			// Only a press is consumed; moves and releases return false and are left to other
			// handlers.
			switch (pSceneTouchEvent.getAction()) {
			case TouchEvent.ACTION_DOWN:
				// The music is stopped before finish so it does not keep playing after the screen
				// closes.
				GameOverActivity.this.gameOverSound.stop();
				GameOverActivity.this.finish();
				return true;
			default:
				return false;
			}
		}
	};

	@Override
	protected void loadScene() {
		gameOverSound.play();
		bgSprite = new Sprite(0,0,bgTextureRegion);
		bgSprite.setWidth(CAMERA_WIDTH);
		bgSprite.setHeight(CAMERA_HEIGHT);
		scene.attachChild(bgSprite);
		scene.setOnSceneTouchListener(sceneTouch);

	}
	@Override
	public void onResumeGame() {
		Log.i("FUCK2" , "GAME-OVER-onResumeGame");
		// The null check covers a track that failed to load, and the isPlaying check avoids
		// restarting one that is already playing.
		if(gameOverSound != null)
			if(!gameOverSound.isPlaying()){
				Log.i("FUCK2" , "GAME-OVER-Sound-play");
				gameOverSound.play();
			}
			super.onResumeGame();
	}
	@Override
	public void onPauseGame() {
		Log.i("FUCK2" , "GAME-OVER-onPauseGame");
		if(gameOverSound != null)
			if(gameOverSound.isPlaying()){
				Log.i("FUCK2" , "GAME-OVER-Sound-Stop");
				// Pause rather than stop, so a later resume carries on from the same spot.
				gameOverSound.pause();
			}
		super.onPauseGame();
	}
}
