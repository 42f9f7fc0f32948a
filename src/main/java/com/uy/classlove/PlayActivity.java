/*
 * Runs one round of a classroom game: the player holds a finger on the screen to keep the pair
 * kissing and earn points, while a randomly changing teacher animation may turn and catch them.
 * loadResources builds and loads every texture, sound and the font. loadScene stacks the sprites,
 * starts the idle clips and registers two repeating timers and the touch listener. Every clip end
 * goes to checkStatus, which picks the next clip and records the teacher clip in
 * currentTeacherAnim; the touch listener and both timers read that field along with isDown,
 * catchedChecking and isGameOver. A round ends through gameOver(1), whose catch clip leads to
 * doGameOver(), or through doGameOver(3) when the score target is met, and both paths open
 * GameOverActivity.
 */
package com.uy.classlove;

import android.content.Intent;
import android.graphics.Typeface;
import android.util.Log;

import java.io.IOException;
import java.util.Random;

import org.anddev.andengine.audio.music.Music;
import org.anddev.andengine.audio.music.MusicFactory;
import org.anddev.andengine.audio.sound.Sound;
import org.anddev.andengine.audio.sound.SoundFactory;
import org.anddev.andengine.engine.handler.timer.ITimerCallback;
import org.anddev.andengine.engine.handler.timer.TimerHandler;
import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.entity.modifier.AlphaModifier;
import org.anddev.andengine.entity.modifier.MoveModifier;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.scene.background.SpriteBackground;
import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.text.ChangeableText;
import org.anddev.andengine.entity.text.Text;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.font.Font;
import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;
import org.anddev.andengine.util.modifier.ease.EaseExponentialOut;

/**
 * Uses the inherited scene, score, defaultScore, camera size constants and history-score methods;
 * none of them are declared in this class.
 */
public class PlayActivity extends GameActivity {
	
	private BitmapTextureAtlas boyStaticBitmapTextureAtlas;
	private BitmapTextureAtlas girlStaticBitmapTextureAtlas;
	private BitmapTextureAtlas kissBitmapTextureAtlas;
	private BitmapTextureAtlas kissStopBitmapTextureAtlas;
	private BitmapTextureAtlas kissFlyBitmapTextureAtlas;
	private BitmapTextureAtlas boardBitmapTextureAtlas;		
	private BitmapTextureAtlas teacherCatchBitmapTextureAtlas;
	private BitmapTextureAtlas teacherWhatBitmapTextureAtlas;
	private BitmapTextureAtlas teacherThinkingBitmapTextureAtlas;
	private BitmapTextureAtlas teacherTurnbackBitmapTextureAtlas;
	private BitmapTextureAtlas teachingBitmapTextureAtlas;
	private BitmapTextureAtlas peopleBitmapTextureAtlas;
	private TiledTextureRegion teachingTiledTextureRegion;
	private TiledTextureRegion teacherTurnbackTiledTextureRegion;
	private TiledTextureRegion teacherThinkingTiledTextureRegion;
	private TiledTextureRegion teacherWhatTiledTextureRegion;
	private TiledTextureRegion teacherCatchTiledTextureRegion;
	private TextureRegion peopleTextureRegion;
	private TiledTextureRegion girlStaticTiledTextureRegion;
	private TiledTextureRegion boyStaticTiledTextureRegion;
	private TiledTextureRegion kissTiledTextureRegion;
	private TiledTextureRegion kissStopTiledTextureRegion;
	private TextureRegion boardTextureRegion;
	private TextureRegion kissFlyTextureRegion;
	/**
	 * Set on touch down and cleared on touch up; scoring and the catch countdown both require it
	 * to be true.
	 */
	private Boolean isDown = false;
	private Sprite peopleSprite;
	private Sound zhongSound;
	private Music kissSound;
	private Music catchedSound;
	private Music xiaoSound;
	
	private BitmapTextureAtlas fontTextureAtlas;
	private Font font;
	private ChangeableText historyScore;
	private ChangeableText currentScore;
	private GameAnimatedSprite kissAnim;
	private GameAnimatedSprite kissStopAnim;
	private GameAnimatedSprite girlStaticAnim ;
	private GameAnimatedSprite boyStaticAnim ;
	private GameAnimatedSprite teachingAnim ;
	private GameAnimatedSprite teacherCatchAnim;
	private GameAnimatedSprite teacherWhatAnim ;
	private GameAnimatedSprite teacherThinkingAnim;
	private GameAnimatedSprite teacherTurnbackAnim;
	/**
	 * The teacher clip chosen last by checkStatus; it stays null until the first teaching clip
	 * ends, so a touch during that first clip never triggers an immediate catch.
	 */
	private GameAnimatedSprite currentTeacherAnim;
	
	/**
	 * Raised by checkStatus when a teacher clip ends while the player is holding; the
	 * quarter-second timer turns it into a catch if the hold continues.
	 */
	private Boolean catchedChecking = false;
	/**
	 * Once true, touches are ignored and no further points are added.
	 */
	private Boolean isGameOver = false;
	private Boolean isFirstIn = true;  //是否第一次进入，如果是，需要强制老师转头。
	public  int SUCC_SCORE = 3000;//成功暧昧的分数
	private int gameOverType; //1 被抓住，3 好感达标
	
	/**
	 * Fires every second. While the player holds and the round is live, it adds random points and
	 * ends the round as a success once the target is met; otherwise it refreshes the label and
	 * floats the gained points above the kiss.
	 */
	ITimerCallback addScoreTimerCallback = new ITimerCallback() {			
		@Override
		public void onTimePassed(TimerHandler pTimerHandler) {
			if (isDown&&!isGameOver)
			{
				// nextInt(100) yields 0..99, so each tick adds between 10 and 109 points.
				int addScore = 10+ (new Random().nextInt(100));
				score +=addScore ;
				int historyScore = getHistoryScore();		
			    if (historyScore >=SUCC_SCORE) //如果历史分数已经达到SUCC_SCORE，挑战值为历史分数的1.5倍
			    {
			    	// Example: a history of 4000 gives a target of 6000, while a history of 2000
			    	// takes the else branch with a target of 3000.
			    	if (score>=historyScore*1.5)
			    	{
			    		 // The success check runs before the label update, so the winning tick's
			    		 // points are never shown or animated.
			    		 doGameOver(3);
			    		 return;
			    	}  	
			    }else{  //如果历史分数较小，需要达到SUCC_SCORE
			    	if (score>=SUCC_SCORE)
					{
						 doGameOver(3);
						 return;
					} 			        															
			    }
				currentScore.setText("当前好感："+score);
				// The effect starts 20 px right of the kiss sprite and rises 100 px; with the kiss
				// at (130,265) from loadScene, it travels from (150,265) to (150,165).
				float fromX = kissAnim.getX() +20;
				float toX = fromX ;
				float fromY = kissAnim.getY() ;
				float toY = fromY-100;
				scoreEffect(addScore, fromX, toX, fromY, toY);
			}
		}
	};
	
	/**
	 * Fires every 0.25 s; count holds the number of consecutive ticks on which both
	 * catchedChecking and isDown are true.
	 */
	ITimerCallback checkingCatchedTimerCallback = new ITimerCallback() {	
		private int count =0;
		@Override
		public void onTimePassed(TimerHandler pTimerHandler) {
			if (catchedChecking&&isDown)
			{
				// The post-increment compares the old value, so successive ticks see 0, 1 and then
				// 2; the third holding tick in a row (about 0.75 s) ends the round as caught and
				// resets the counter.
				if (count++>=2)
				{
					count =0;
					gameOver(1);
					catchedChecking = false;
				}	
			}else{
				// Releasing the hold or a cleared flag resets both, so the countdown needs an
				// unbroken hold.
				count =0;
				catchedChecking = false;				
			}		
		}
	};
	
	
	/**
	 * Shared by every GameAnimatedSprite created in loadScene, so each clip end is routed through
	 * checkStatus.
	 */
	AnimatedSprite.IAnimationListener animationListener = new AnimatedSprite.IAnimationListener() {
		@Override
		public void onAnimationEnd(AnimatedSprite pAnimatedSprite) {			
			GameAnimatedSprite ani = (GameAnimatedSprite)pAnimatedSprite;
			checkStatus(ani); //动画结束时，需要检查是否应该替换当前动画。
		}
	};
	
	/**
	 * Touch down swaps the idle pair for the kiss clip and touch up does the reverse; both return
	 * true to consume the event, and other actions return false.
	 */
	Scene.IOnSceneTouchListener sceneTouch = new Scene.IOnSceneTouchListener() {
		@Override
		public boolean onSceneTouchEvent(Scene pScene, TouchEvent pSceneTouchEvent) {
			switch(pSceneTouchEvent.getAction())
			{
				case TouchEvent.ACTION_DOWN:
					if (isGameOver) 
					{						
						return true;
					}
					isDown  = true;
					// Starting to hold while the current teacher clip is teaching (1) or
					// teacherWhat (4) ends the round at once, skipping the quarter-second
					// countdown.
					GameAnimatedSprite currentAni = currentTeacherAnim;
					girlStaticAnim.stop();
					girlStaticAnim.hide();
					boyStaticAnim.stop();
					boyStaticAnim.hide();
					// The kiss clip restarts from the beginning on every touch down, and its music
					// starts with it; touch up only pauses the music.
					kissAnim.restart();
					kissSound.play();
					if (currentAni!=null)
					{
						switch(currentAni.id)
						{
							case 1:  //如果当前老师动画状态是teaching或teacherWhat。
							case 4:
								gameOver(1);
								break;
							default:							
								break;
						}
					}
					return true;						
				case TouchEvent.ACTION_UP:
					if (isGameOver) 
					{						
						return true;
					}
					kissSound.pause();
					isDown = false;
					girlStaticAnim.lock = false;
					girlStaticAnim.restart();
					boyStaticAnim.lock = false;
					boyStaticAnim.restart();
					kissAnim.stop();
					kissAnim.hide();
					return true;
			}
			return false;
		}
	};
	
	/**
	 * createTiledFromAsset splits each sheet into the given columns by rows; for example,
	 * teaching.png becomes 5 x 5 = 25 frames and turnback.png 7 x 1 = 7. All regions are created
	 * first, and the atlases are handed to the texture manager at the end.
	 */
	@Override
	protected void loadResources() {
		teachingBitmapTextureAtlas = new BitmapTextureAtlas(2048, 2048, TextureOptions.BILINEAR);
		teachingTiledTextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(teachingBitmapTextureAtlas, this, "teaching.png", 0, 0, 5, 5);
				
		teacherTurnbackBitmapTextureAtlas = new BitmapTextureAtlas(2048,512, TextureOptions.BILINEAR);
		teacherTurnbackTiledTextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(teacherTurnbackBitmapTextureAtlas, this, "turnback.png", 0, 0, 7, 1);
		
		teacherThinkingBitmapTextureAtlas = new BitmapTextureAtlas(2048,512, TextureOptions.BILINEAR);
		teacherThinkingTiledTextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(teacherThinkingBitmapTextureAtlas, this, "teacher_thinking.png", 0, 0, 5, 2);
		
		teacherWhatBitmapTextureAtlas = new BitmapTextureAtlas(2048,512, TextureOptions.BILINEAR);
		teacherWhatTiledTextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(teacherWhatBitmapTextureAtlas, this, "teacher_what.png", 0, 0, 6, 2);
		
		teacherCatchBitmapTextureAtlas = new BitmapTextureAtlas(2048,2048, TextureOptions.BILINEAR);
		teacherCatchTiledTextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(teacherCatchBitmapTextureAtlas, this, "teacher_catch.png", 0, 0, 6, 7);
		
		peopleBitmapTextureAtlas = new BitmapTextureAtlas(512, 256, TextureOptions.BILINEAR);
		peopleTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(peopleBitmapTextureAtlas, this, "people.png", 0, 0);
		
		boardBitmapTextureAtlas = new BitmapTextureAtlas(1024, 512, TextureOptions.BILINEAR);
		boardTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(boardBitmapTextureAtlas, this, "board.jpg", 0,0);	
		
		boyStaticBitmapTextureAtlas = new BitmapTextureAtlas(2048, 512, TextureOptions.BILINEAR);
		boyStaticTiledTextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(boyStaticBitmapTextureAtlas, this, "boy_static.png", 0, 0, 7, 2);
		
		girlStaticBitmapTextureAtlas = new BitmapTextureAtlas(2048, 1024, TextureOptions.BILINEAR);
		girlStaticTiledTextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(girlStaticBitmapTextureAtlas, this, "girl_static.png",0, 0, 5,5);
		
		kissBitmapTextureAtlas = new BitmapTextureAtlas(2048, 512, TextureOptions.BILINEAR);
		kissTiledTextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(kissBitmapTextureAtlas, this, "kiss.png", 0, 0, 7, 2);
		
		kissStopBitmapTextureAtlas = new BitmapTextureAtlas(2048, 256, TextureOptions.BILINEAR);
		kissStopTiledTextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(kissStopBitmapTextureAtlas, this, "kiss_stop.png", 0, 0, 4, 1);
		
		kissFlyBitmapTextureAtlas = new BitmapTextureAtlas( 64,  64, TextureOptions.BILINEAR);
		kissFlyTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(kissFlyBitmapTextureAtlas, this,"kiss_fly.png", 0,0);
				
		
		// A failed load is only logged, and any sound field after the failing one keeps its null
		// value.
		try {
			 zhongSound = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), this, "zhong.wav");
			 zhongSound.setLoopCount(2);
			 zhongSound.setVolume(1.0f);
			 
			 kissSound = MusicFactory.createMusicFromAsset(mEngine.getMusicManager(), this, "kiss.mp3");
			 // The kiss music loops for as long as the hold lasts; touch up pauses it and both
			 // game-over paths stop it.
			 kissSound.setLooping(true);
			 kissSound.setVolume(1.0f);
			 
			 catchedSound = MusicFactory.createMusicFromAsset(mEngine.getMusicManager(), this, "catched.mp3");
			 catchedSound.setLooping(false);
			 
			 xiaoSound = MusicFactory.createMusicFromAsset(mEngine.getMusicManager(), this, "xiao.mp3");
			 xiaoSound.setLooping(false);
			 
		} catch (IOException e) {
			 Log.i("SOUND", e.toString());
		}
		
		fontTextureAtlas = new BitmapTextureAtlas(256, 256,TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		font = new Font(fontTextureAtlas,Typeface.create(Typeface.DEFAULT, Typeface.BOLD),20, true,0xFFFFFF00);
		
		// Every atlas created above is loaded here, and the font is registered with the font
		// manager after its own atlas.
		mEngine.getTextureManager().loadTexture(kissFlyBitmapTextureAtlas); //特效飞吻
		mEngine.getTextureManager().loadTexture(fontTextureAtlas);
		mEngine.getFontManager().loadFont(font);		
		mEngine.getTextureManager().loadTexture(kissStopBitmapTextureAtlas);
		mEngine.getTextureManager().loadTexture(kissBitmapTextureAtlas);
		mEngine.getTextureManager().loadTexture(boardBitmapTextureAtlas);
		mEngine.getTextureManager().loadTexture(girlStaticBitmapTextureAtlas);
		mEngine.getTextureManager().loadTexture(boyStaticBitmapTextureAtlas);
		mEngine.getTextureManager().loadTexture(peopleBitmapTextureAtlas);	
		mEngine.getTextureManager().loadTexture(teacherCatchBitmapTextureAtlas);	
		mEngine.getTextureManager().loadTexture(teacherWhatBitmapTextureAtlas);
		mEngine.getTextureManager().loadTexture(teacherThinkingBitmapTextureAtlas);
		mEngine.getTextureManager().loadTexture(teachingBitmapTextureAtlas);
		mEngine.getTextureManager().loadTexture(teacherTurnbackBitmapTextureAtlas);
	}
	
	/**
	 * Floats a kiss icon labelled with the gained points: it moves between the two points over 1.5
	 * s with exponential ease-out while fading over 1.7 s, and the end of the fade schedules its
	 * removal.
	 */
	public void scoreEffect(int pScore,float pFromX,float pToX,float pFromY,float pToY)
	{           
	    EaseExponentialOut  easeFunction = EaseExponentialOut.getInstance();
	    MoveModifier moveEffect = new MoveModifier(1.5f, pFromX, pToX, pFromY,pToY, easeFunction);	
	    // Alpha falls linearly from 2.0 to 0.0 over 1.7 s, so it only drops below 1.0 after 0.85
	    // s.
	    AlphaModifier fadeEffect = new AlphaModifier(1.7f, 2.0f, 0.0f){
	    	@Override
	    	protected void onModifierFinished(IEntity pItem) 
	    	{
	    		// The detach goes through the scene's runnable queue rather than happening inside
	    		// the modifier callback; RemoveScoreRunnable carries the entity.
	    		scene.postRunnable(new RemoveScoreRunnable(pItem));
	        }   	
	     };	
	     
	     Sprite sp = new Sprite(pFromX,pToX,kissFlyTextureRegion.clone());
	     // The label sits at (40,10) relative to the icon and, as a child, moves with it.
	     Text text = new Text(40, 10, font, "+"+pScore);
	     sp.attachChild(text);
	     sp.registerEntityModifier(moveEffect);
	     sp.registerEntityModifier(fadeEffect);
	     scene.attachChild(sp);
	}
	
	
	/**
	 * Later attachments draw on top, so the layers stack as teacher clips, the people sprite, the
	 * boy and girl, the kiss clips and then the score labels. The first constructor argument of
	 * each GameAnimatedSprite is the id that checkStatus and the touch listener switch on.
	 */
	@Override
	protected void loadScene() {	
		Sprite spBG = new Sprite(0,0,boardTextureRegion);
		spBG.setWidth(CAMERA_WIDTH);
		spBG.setHeight(CAMERA_HEIGHT);  //全屏拉伸	
		scene.setBackground(new SpriteBackground(spBG));
		
		teachingAnim = new GameAnimatedSprite(1, 0, 0, teachingTiledTextureRegion);
		scene.attachChild(teachingAnim);
		teachingAnim.init(100,animationListener);
		
		teacherTurnbackAnim = new GameAnimatedSprite(2, 0, 0, teacherTurnbackTiledTextureRegion);
		scene.attachChild(teacherTurnbackAnim);
		teacherTurnbackAnim.init(300,animationListener);
		// checkStatus widens this range to frames 2..last after the first pass, and it detects
		// that first pass by mFirstIndex being 0.
		teacherTurnbackAnim.mFirstIndex  =0;
		teacherTurnbackAnim.mLastIndex=1; //仅播放转身环节，否则会从头开始循环。
		
		teacherThinkingAnim = new GameAnimatedSprite(3, 0, 0, teacherThinkingTiledTextureRegion);
		scene.attachChild(teacherThinkingAnim);
		teacherThinkingAnim.init(300,animationListener);
		
		teacherWhatAnim = new GameAnimatedSprite(4, 0, 0, teacherWhatTiledTextureRegion);
		scene.attachChild(teacherWhatAnim);
		teacherWhatAnim.init(300,animationListener);
		
		teacherCatchAnim = new GameAnimatedSprite(5, 0, 0, teacherCatchTiledTextureRegion);
		scene.attachChild(teacherCatchAnim);
		teacherCatchAnim.init(80,animationListener);
		
		// The sprite is centred horizontally at the bottom using the unscaled region size, then
		// scaled so its width matches the camera width.
		peopleSprite = new Sprite((CAMERA_WIDTH-peopleTextureRegion.getWidth())/2,CAMERA_HEIGHT-peopleTextureRegion.getHeight(), peopleTextureRegion);		
		scene.attachChild(peopleSprite);
		peopleSprite.setScale(CAMERA_WIDTH/peopleSprite.getWidth());
		
		boyStaticAnim = new GameAnimatedSprite(6, 230, 250, boyStaticTiledTextureRegion);
		scene.attachChild(boyStaticAnim);
		boyStaticAnim.init(100,animationListener);
		
		girlStaticAnim = new GameAnimatedSprite(7, 50, 320, girlStaticTiledTextureRegion);
		scene.attachChild(girlStaticAnim);
		girlStaticAnim.init(100,animationListener);
		
		kissAnim = new GameAnimatedSprite(8, 0, 0, kissTiledTextureRegion);
		kissAnim.init(100,animationListener);
		scene.attachChild(kissAnim);	
		// With the boy at (230,250), the kiss sits at (130,265) and kissStop 30 px lower at
		// (130,295).
		kissAnim.setPosition(boyStaticAnim.getX()-100, boyStaticAnim.getY()+15);
		
		kissStopAnim = new GameAnimatedSprite(9, 0, 0, kissStopTiledTextureRegion);
		kissStopAnim.init(100,animationListener);
		scene.attachChild(kissStopAnim);
		kissStopAnim.setPosition(kissAnim.getX(), kissAnim.getY()+30);
		
		// All teacher clips share the spot (430,170), derived from the boy's position, so they
		// overlap exactly; checkStatus hides the finished clip whenever it switches to a different
		// one.
		teachingAnim.setPosition(boyStaticAnim.getX()+200, boyStaticAnim.getY()-80);
		
		teacherTurnbackAnim.setPosition(teachingAnim);
		teacherThinkingAnim.setPosition(teachingAnim);
		teacherWhatAnim.setPosition(teachingAnim);
		teacherCatchAnim.setPosition(teachingAnim);
		teachingAnim.hide();
		teacherTurnbackAnim.hide();
		teacherThinkingAnim.hide();
		teacherWhatAnim.hide();
		teacherCatchAnim.hide();
		kissAnim.hide();
		kissStopAnim.hide();
		
		// Only teaching and the idle pair start here; every later clip is started by checkStatus,
		// the touch listener or gameOver.
		teachingAnim.restart();
		girlStaticAnim.restart();
		boyStaticAnim.restart();
		// The 0.25 s catch timer and the 1 s score timer both repeat for the life of the scene.
		scene.registerUpdateHandler(new TimerHandler(0.25f, true, checkingCatchedTimerCallback));
		scene.setOnSceneTouchListener(sceneTouch);
		scene.registerUpdateHandler(new TimerHandler(1.0f, true, addScoreTimerCallback));	
		zhongSound.play();
		
		// The history label sits at (300,150) with the current label 20 px below it; onPauseGame
		// refreshes the history label.
		historyScore = new ChangeableText(300f, 150f, font, "历史最高："+getHistoryScore());
		currentScore = new ChangeableText(300f, 170f, font, "当前好感："+defaultScore);		
		
		scene.attachChild(historyScore);
	    scene.attachChild(currentScore);
	}
	
	/**
	 * Keeps the finished effect sprite until the scene runs the queued removal.
	 */
	class RemoveScoreRunnable implements Runnable{
		private IEntity mItem;
		
		public RemoveScoreRunnable(IEntity pItem)
		{
			this.mItem = pItem;
		}
		
		@Override
		public void run() {
			mItem.detachSelf();
		}	
	}
	
	/*
	 * 动画播放完成后，检查当前状态，决定下一个播放的动画。
	 * 1 teaching, 2 turnback, 3 thinking, 4 teacherWhat, 5 teacherCatch,
	 * 6 boyStatic, 7 girlStatic, 8 kiss, 9 kissStop
	 */
	
	public void checkStatus(GameAnimatedSprite ani)
	{
		// Chooses nAni, the next clip, from the finished clip's id using random weights, and
		// stores teacher choices in currentTeacherAnim. catchedChecking is cleared first so that
		// only a transition made while holding re-arms it.
		GameAnimatedSprite nAni ;
		Random ran = new Random();
		catchedChecking = false;
		switch(ani.id){
			case 1: //teaching
				if (isFirstIn){
					isFirstIn = false;
					nAni = teacherTurnbackAnim; //仅游戏开始第一次
				}else{
					// The flag is raised before the next clip is chosen, so any end of teaching
					// while holding arms the countdown, even if teaching repeats.
					if (isDown) catchedChecking  =true; 
					// nextInt(100)>=55 holds 45% of the time; the inner nextInt(3)+2 then yields
					// 2, 3 or 4 with equal chance, mapping to turnback, thinking and what.
					// Otherwise teaching repeats.
					if (ran.nextInt(100)>=55) {
						switch(ran.nextInt(3)+2){
							case 2:nAni = teacherTurnbackAnim;break;
							case 3: nAni = teacherThinkingAnim; break;
							default:
								 nAni= teacherWhatAnim;
						}
					}else{
						nAni = ani;
					}
				}
				this.currentTeacherAnim = nAni;
				break;
			case 2:  //转身
				// The first pass plays only frames 0..1; the same clip then switches to frames
				// 2..last, so with 7 tiles it loops frames 2..6.
				if (ani.mFirstIndex==0)
				{
					ani.mFirstIndex=2;
				    ani.mLastIndex = ani.getTextureRegion().getTileCount()-1;
				    nAni = ani;
				}else if (ran.nextInt(100)>30){
					nAni = ani;
				}else{
					if (isDown) catchedChecking  =true; 
					nAni = teacherWhatAnim;
				}
				this.currentTeacherAnim = nAni;
				break;
			case 3: //想些什么
				// Turnback follows 60% of the time; a second draw splits the remaining 40% evenly,
				// giving teacherWhat 20% and another thinking pass 20%.
				if (ran.nextInt(100)>=40){
					nAni = teacherTurnbackAnim;
				}else if (ran.nextInt(100)>=50){
					if (isDown) catchedChecking  =true; 
					nAni = teacherWhatAnim;
				}else{
					nAni = ani;
				}
				this.currentTeacherAnim = nAni;
				break;
			case 4:  //转身 | 想什么呢
				// The countdown is armed whenever teacherWhat ends during a hold, whatever clip
				// follows.
				if (isDown) catchedChecking  =true; 
				// 40% of the time the teacher leaves for turnback or thinking with equal chance
				// (20% each); the other 60% repeats teacherWhat.
				if (ran.nextInt(100)>=60)
				{
					if (ran.nextBoolean()){
						nAni = teacherTurnbackAnim;
					}else{
						nAni = teacherThinkingAnim;
					}
				}else{
					nAni = ani;
				}
				this.currentTeacherAnim = nAni;
				break;
			case 5: //被抓住动画播放完毕，结束游戏
				// The catch clip is started only by gameOver, so its end completes the caught path
				// and opens the result screen.
				doGameOver();
				return;
			case 6://男孩
			case 7: //女孩
				// The girl's sound plays at the end of each of her clips, whether or not the
				// player is holding.
				if (ani.id==7) xiaoSound.play();
				if (isDown) //还是在抱着。
				{
					nAni = kissAnim;
				}else{	
					// When not holding, 90% of the time only the last two tiles replay and 10% of
					// the time the whole sheet does; the boy's 7 x 2 = 14 tiles give frames 12..13
					// or 0..13.
					if (ran.nextInt(100)>=10){
						ani.mFirstIndex = ani.getTextureRegion().getTileCount()-2;
					}else{
						ani.mFirstIndex = 0;
					}
					ani.mLastIndex = ani.getTextureRegion().getTileCount()-1;
					nAni =  ani;
				}
				break; 
			case 8: //飞吻，isDown 控制循环
				// The kiss clip restarts each time it ends; touch up and gameOver stop and hide
				// it.
				nAni = ani;
              break;
			case 9: //飞吻结束
				// Returning skips the restart below, so kissStop plays only once.
				return;         
			default:				
				nAni = ani;
		}	
		// Only the branches that assign nAni reach this point; cases 5 and 9 return earlier.
		if (ani.id!=nAni.id){ //切换到不同动画时，先隐藏当前动画。
			ani.hide(); 
		}
		nAni.restart(); 
	}
	
	/**
	 * Caught path: stops and hides the teacher clip, plays the catch music, runs kissStop and
	 * starts the catch clip. The result screen opens only when that clip ends, and isGameOver
	 * blocks touches and scoring in the meantime.
	 */
	private void gameOver(int t)
	{
		gameOverType = t;
		if (this.currentTeacherAnim!=null){
			this.currentTeacherAnim.stop();
			this.currentTeacherAnim.hide();
		}
		catchedSound.play();
		this.isGameOver = true;
		kissAnim.hide();
		kissAnim.stop();
		kissStopAnim.restart();
		kissSound.stop();
		this.teacherCatchAnim.restart();
	}
	
	/**
	 * Success path: stops the teacher clip without hiding it, stops the kiss, then opens the
	 * result screen at once with no closing clip.
	 */
	private void doGameOver(int t)
	{
		gameOverType = t;
		if (this.currentTeacherAnim!=null){
			this.currentTeacherAnim.stop();
		}
		this.isGameOver = true;
		kissAnim.hide();
		kissAnim.stop();
		kissSound.stop();
		doGameOver();
	}
	
	private void doGameOver()
	{
		 // The end type travels as the "type" extra, and finish() closes this activity after the
		 // next one is started.
		 Intent intent = new Intent(this,GameOverActivity.class);	
		 intent.putExtra("type", gameOverType);
		 zhongSound.pause();
		 startActivity(intent);
		 finish();
	}
	
	/**
	 * Resumes the zhong sound when the game resumes; the null check covers a failed sound load.
	 */
	@Override
	public void onResumeGame()
	{
		Log.i("FUCK2","GAME-OVER-onResumeGame");
		if(zhongSound!=null)
		{
			Log.i("FUCK2","GAME-OVER-Sound-play");
			zhongSound.play();
		}
		super.onResumeGame();
	}
	
	/**
	 * Pausing also saves the best score and resets the opening turn.
	 */
	@Override
	public void onPauseGame()
	{
		Log.i("FUCK2","GAME-OVER-onPauseGame");
		if(zhongSound!=null)
		{
			Log.i("FUCK2","GAME-OVER-Sound-Stop");
			zhongSound.pause();
		}
		// The stored best is overwritten only when the current score is higher; the label is
		// null-checked because it exists only after loadScene.
		int historyscore = getHistoryScore();
		if (historyscore<score){
			this.updateHistoryScore(score);
			if (this.historyScore!=null)
				this.historyScore.setText("历史最高："+score);
		}
		
		// With isFirstIn reset, the next end of teaching forces a turnback again.
		isFirstIn = true;	
		super.onPauseGame();
	}
}
