/*
 * Shows the title menu: an animated full-screen background, a logo, a start button that opens
 * PlayActivity, a help button that toggles a full-screen help image, and a looping start track.
 * loadResources gives each image its own texture atlas, cuts the background into 7 frames and each
 * button into 2 states, creates the music and loads all five atlases. loadScene builds sprites
 * from those regions, so it needs loadResources to have run first. The help sprite is shared by
 * the help button's handler and onTouchEvent.
 */
package com.uy.classlove;

import android.content.Intent;
import android.util.Log;
import android.view.MotionEvent;

import java.io.IOException;

import org.anddev.andengine.audio.music.Music;
import org.anddev.andengine.audio.music.MusicFactory;
import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.sprite.TiledSprite;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

public class StartActivity extends GameActivity {
	private BitmapTextureAtlas startBitmapTexture;
	private TiledTextureRegion  startTiledTextureRegion;
	private BitmapTextureAtlas startLogoBitmapTexture;
	private TextureRegion startLogoTextureRegion;
	
	private BitmapTextureAtlas openHelpBitmapTexture;
	private TiledTextureRegion  openHelpTiledTextureRegion;
	private BitmapTextureAtlas startGameBitmapTexture;
	private TiledTextureRegion  startGameTiledTextureRegion;
	private BitmapTextureAtlas helpBitmapTexture;
	private TextureRegion helpTextureRegion;
	
	private TiledSprite openHelp;
	private TiledSprite startGame;
	private Sprite startLogoSprite;
	private Sprite helpSprite;
	private Music startSound;
	@Override
	protected void loadResources() {
		
		// The wide 4096x512 atlas fits a 7-column, 1-row strip of background frames; the tile size
		// comes from the image divided by those counts.
		this.startBitmapTexture = new BitmapTextureAtlas(4096,512, TextureOptions.BILINEAR);
		this.startTiledTextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.startBitmapTexture, this, "start_bg.jpg",0, 0, 7,  1); 
		startLogoBitmapTexture = new BitmapTextureAtlas(512,256, TextureOptions.BILINEAR);
		startLogoTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(startLogoBitmapTexture, this, "start_logo.png",0, 0);
		
		openHelpBitmapTexture = new BitmapTextureAtlas(512,32, TextureOptions.BILINEAR);
		// Each menu image holds 2 tiles side by side: index 0 is the normal state, index 1 the
		// pressed state.
		openHelpTiledTextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(openHelpBitmapTexture, this, "menu_help.png",0 , 0,2,1); 
		startGameBitmapTexture = new BitmapTextureAtlas(512,32, TextureOptions.BILINEAR);
		startGameTiledTextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(startGameBitmapTexture, this, "menu_start.png", 0 , 0,2,1);
		
		helpBitmapTexture = new BitmapTextureAtlas(512,512, TextureOptions.BILINEAR);
		helpTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(helpBitmapTexture, this, "help.png",0 , 0);
		try {
			startSound = MusicFactory.createMusicFromAsset(mEngine.getMusicManager(), this, "start.mp3");
			startSound.setLooping(true);
			startSound.setVolume(1);
		} catch (IOException e) {
			Log.i("SOUND" , e.toString());
		}
		// All five atlases must be loaded here or their sprites will not draw.
		mEngine.getTextureManager().loadTexture(this.startBitmapTexture);
		mEngine.getTextureManager().loadTexture(this.helpBitmapTexture);
    
		mEngine.getTextureManager().loadTexture(this.startLogoBitmapTexture);
		mEngine.getTextureManager().loadTexture(this.startGameBitmapTexture);
		mEngine.getTextureManager().loadTexture(this.openHelpBitmapTexture);
	}

	@Override  
	public boolean onTouchEvent(MotionEvent event){
		// While the help overlay is up, a press anywhere on the activity hides it and is consumed,
		// so it does not reach the superclass's handling.
		if(this.helpSprite.isVisible () && event.getAction() == MotionEvent.ACTION_DOWN){
			helpSprite.setVisible (false);
			return true;
		}
		
		return super.onTouchEvent(event);
	}
	protected void loadScene() {
		 
		final AnimatedSprite spBG = new AnimatedSprite(0,0,this.startTiledTextureRegion);
		// 120 ms per frame, so the 7 frames cycle about once every 0.84 seconds.
		spBG.animate(120);
		spBG.setWidth(CAMERA_WIDTH);
		spBG.setHeight(CAMERA_HEIGHT);
		
		scene.attachChild(spBG);
		
	
		startLogoSprite = new Sprite(50,50, this.startLogoTextureRegion);
		scene.attachChild(startLogoSprite);

	
		// Anchors the button to the bottom-right corner with a 20-pixel margin; e.g. an 800x480
		// camera and a 128x32 tile give x = 652, y = 428.
		startGame = new TiledSprite(CAMERA_WIDTH
				- startGameTiledTextureRegion.getTileWidth() - 20,
				CAMERA_HEIGHT - startGameTiledTextureRegion.getTileHeight() - 20,this.startGameTiledTextureRegion ) {	
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
					final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
				switch (pSceneTouchEvent.getAction()) {
				case TouchEvent.ACTION_DOWN:
					Intent intent = new Intent(StartActivity.this, PlayActivity.class);
					// The pressed tile is shown before the play screen starts; ACTION_UP switches
					// it back to the normal tile.
					startGame.setCurrentTileIndex (1);
					StartActivity.this.startActivity(intent);
					break;
				case TouchEvent.ACTION_UP:
					startGame.setCurrentTileIndex (0);
					break;
				}
				return true;
			}
		};
		startGame.setCurrentTileIndex (0);
		scene.attachChild(startGame);
		
		// Sits left of the start button with a 10-pixel gap and on the same row.
		openHelp = new TiledSprite(startGame.getX() - startGame.getWidth()-10,startGame.getY(),this.openHelpTiledTextureRegion ) {	
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
					final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
				switch (pSceneTouchEvent.getAction()) {
				case TouchEvent.ACTION_DOWN:
					// A press toggles the overlay, but only the press that opens it shows the
					// pressed tile.
					if(helpSprite.isVisible ()){
						helpSprite.setVisible(false);
					}
					else{
					    helpSprite.setVisible(true);
					    openHelp.setCurrentTileIndex (1);
					}
					break;
				case TouchEvent.ACTION_UP:
					openHelp.setCurrentTileIndex (0);
					break;
				}
				return true;
			}
		};
		openHelp.setCurrentTileIndex (0);
		scene.attachChild(openHelp);
		helpSprite = new Sprite(0,0, this.helpTextureRegion);
		helpSprite.setWidth(CAMERA_WIDTH);
		helpSprite.setHeight(CAMERA_HEIGHT);
		// Attached last so it draws over the background, logo and buttons, and hidden until the
		// help button is pressed.
		scene.attachChild(helpSprite);
		helpSprite.setVisible(false);
		// With binding off, each move or release goes to whatever area is under the finger, not to
		// the button that got the press.
		scene.setTouchAreaBindingEnabled(false);
		// Only registered areas receive onAreaTouched, so the logo and background take no area
		// taps.
		scene.registerTouchArea(startGame);
		scene.registerTouchArea(openHelp);
		startSound.play();
   
	}
	
	@Override
	public void onResumeGame() {
		Log.i("FUCK2" , "GAME-START-onResumeGame");
		// Unlike pause, resume plays whenever the track exists; the null check covers a track that
		// failed to load.
		if(startSound != null)
		{
			Log.i("FUCK2" , "GAME-START-Sound-play");
			startSound.play();
		}
			super.onResumeGame();
	}
	@Override
	public void onPauseGame() {
		Log.i("FUCK2" , "GAME-START-onPauseGame");
		if(startSound != null)
		{
			Log.i("FUCK2" , "GAME-START-Sound-Stop");
			startSound.pause();
		}
		super.onPauseGame();
	}
}
