/*
 * Drives the game's start, play and game-over screens under Robolectric, on top of the AndEngine
 * and ad stubs, and checks what each screen shows, plays and starts next. Each test builds an
 * activity with setup(), which reaches the first onResume, where BaseGameActivity loads the scene.
 * Time then advances with frames(), and touches arrive through touch() or tap(), both of which go
 * through the activity's dispatchTouchEvent. Private state is read by reflection through field(),
 * and on-screen strings through texts(). A started screen is read back from the Robolectric shadow
 * as an intent rather than being run.
 */
package com.uy.classlove;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.anddev.andengine.audio.music.Music;
import org.anddev.andengine.audio.sound.Sound;
import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.text.Text;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class ClassLoveTest {

	@Test
	public void startFromTheLauncher() throws Exception {
		Context app = RuntimeEnvironment.getApplication();
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		// Takes the class named by the manifest's launcher intent; the cast to StartActivity below
		// fails unless that launcher is StartActivity.
		Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
		StartActivity start = (StartActivity) Robolectric.buildActivity(launcher, launch).setup().get();
		assertEquals(View.VISIBLE, start.loadingLayout.getVisibility());
		assertTrue(((AnimationDrawable) start.loadingView.getBackground()).isRunning());
		// Order matters: the scene's children 0 to 4 must carry these assets in exactly this
		// order.
		String[] assets = { "start_bg.jpg", "start_logo.png", "menu_start.png", "menu_help.png", "help.png" };
		for (int i = 0; i < assets.length; i++)
			assertEquals(assets[i], ((Sprite) start.scene.getChild(i)).getTextureRegion().getAssetPath());
		assertFalse(((Sprite) field(start, "helpSprite")).isVisible());
		Music sound = field(start, "startSound");
		assertTrue(sound.isPlaying() && sound.isLooping());
		// Half a second of looper time must be enough for the loading layer to go.
		frames(500);
		assertEquals(View.GONE, start.loadingLayout.getVisibility());
	}

	@Test
	public void helpShowsAndAnyTouchHidesIt() throws Exception {
		StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
		frames(100);
		Sprite help = field(start, "helpSprite");
		tap(start, field(start, "openHelp"));
		assertTrue(help.isVisible());
		// While help is shown, a tap on the start button only hides help and starts no game.
		tap(start, field(start, "startGame"));
		assertFalse(help.isVisible());
		assertNull(shadowOf(start).getNextStartedActivity());
		// The second tap on openHelp hides help again, so a touch on the help button also closes
		// it.
		tap(start, field(start, "openHelp"));
		tap(start, field(start, "openHelp"));
		assertFalse(help.isVisible());
	}

	@Test
	public void startTouchedStartsAGame() throws Exception {
		StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
		frames(100);
		tap(start, field(start, "startGame"));
		assertEquals(PlayActivity.class.getName(), shadowOf(start).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void holdingKissesAndScores() throws Exception {
		PlayActivity play = startPlay();
		assertTrue(texts(play.scene).contains("历史最高：100"));
		assertTrue(texts(play.scene).contains("当前好感：100"));
		assertTrue(((Sound) field(play, "zhongSound")).isPlaying());
		Sprite boy = field(play, "boyStaticAnim");
		Sprite kiss = field(play, "kissAnim");
		Music kissSound = field(play, "kissSound");
		touch(play, MotionEvent.ACTION_DOWN, 400, 240);
		assertFalse(boy.isVisible() || ((Sprite) field(play, "girlStaticAnim")).isVisible());
		assertTrue(kiss.isVisible() && kissSound.isPlaying());
		// The child count before the kiss says where the first score effect lands: at index
		// children, as read below.
		int children = play.scene.getChildCount();
		frames(1000);
		// With fresh preferences, score and best both start at 100. One second of kissing must add
		// 10 to 109 points; for example, a score of 137 gives added 37 and an effect reading
		// "+37".
		int added = play.score - 100;
		assertTrue(added >= 10 && added < 110);
		assertTrue(texts(play.scene).contains("当前好感：" + play.score));
		Entity effect = (Entity) play.scene.getChild(children);
		assertEquals("+" + added, ((Text) effect.getChild(0)).getText());
		float y = effect.getY();
		frames(500);
		// Half a second on, the effect must have moved up the screen.
		assertTrue(effect.getY() < y && effect.getAlpha() < 2);
		touch(play, MotionEvent.ACTION_UP, 400, 240);
		assertTrue(boy.isVisible() && !kiss.isVisible() && !kissSound.isPlaying());
		// After release and 1.5 s more, the score must not change and the effect must have left
		// the scene.
		frames(1500);
		assertEquals(100 + added, play.score);
		assertEquals(children, play.scene.getChildCount());
	}

	@Test
	public void holdingWhileTheTeacherLooksIsCaught() throws Exception {
		PlayActivity play = startPlay();
		// Puts the winning score out of reach, so only being caught can end this game.
		play.SUCC_SCORE = Integer.MAX_VALUE;
		touch(play, MotionEvent.ACTION_DOWN, 400, 240);
		Intent next = null;
		// Polls in 100 ms steps, at most 1200 of them or 120 seconds of looper time, until any
		// activity is started.
		for (int i = 0; i < 1200 && next == null; i++) {
			frames(100);
			next = shadowOf(play).getNextStartedActivity();
		}
		assertCaught(play, next);
	}

	@Test
	public void touchingDownWhileTheTeacherLooksIsCaught() throws Exception {
		PlayActivity play = startPlay();
		// Waits in 50 ms steps, at most 60 seconds, for the teacher to look before touching down.
		for (int i = 0; i < 1200 && !isLooking(play); i++)
			frames(50);
		touch(play, MotionEvent.ACTION_DOWN, 400, 240);
		assertTrue(((Sprite) field(play, "teacherCatchAnim")).isVisible());
		assertFalse(((Sprite) field(play, "kissAnim")).isVisible());
		frames(4000);
		assertCaught(play, shadowOf(play).getNextStartedActivity());
	}

	@Test
	public void theTurnedTeacherLooksRoundAboutThreeTimesInTen() throws Exception {
		PlayActivity play = startPlay();
		GameAnimatedSprite turned = field(play, "teacherTurnbackAnim");
		// isLooking reads currentTeacherAnim after each checkStatus call on the turned-back
		// sprite; the loop counts the calls that leave it looking.
		play.checkStatus(turned);
		int looks = 0;
		for (int i = 0; i < 2000; i++) {
			play.checkStatus(turned);
			if (isLooking(play))
				looks++;
		}
		// Three in ten of 2000 calls is 600; the bounds of 400 and 800 leave room for chance.
		assertTrue(looks > 400 && looks < 800);
	}

	@Test
	public void winAtSuccScoreOrOneAndAHalfTimesAHighBest() throws Exception {
		PlayActivity play = startPlay();
		// One second of kissing from 2990 must reach the winning score and end with type 3.
		play.score = 2990;
		touch(play, MotionEvent.ACTION_DOWN, 400, 240);
		frames(1000);
		assertGameOver(play, shadowOf(play).getNextStartedActivity(), 3);

		// A stored best of 4000 is read by the next play screen, and 1.5 × 4000 = 6000 becomes the
		// bar. One second from 4000 stays short of it, while one second from 5995 passes it.
		RuntimeEnvironment.getApplication().getSharedPreferences("qrkt_historyDataKey", Context.MODE_PRIVATE)
				.edit().putInt("max_score", 4000).commit();
		play = startPlay();
		play.score = 4000;
		touch(play, MotionEvent.ACTION_DOWN, 400, 240);
		frames(1000);
		assertNull(shadowOf(play).getNextStartedActivity());
		play.score = 5995;
		frames(1000);
		assertGameOver(play, shadowOf(play).getNextStartedActivity(), 3);
	}

	@Test
	public void gameOverShowsItsTypeUntilTouched() throws Exception {
		// Row type - 1 holds the expected background and sound; for example, type 3 gives succ.jpg
		// and succ.mp3.
		String[][] types = { { "catched.jpg", "fail.mp3" }, { "timeout.jpg", "fail.mp3" }, { "succ.jpg", "succ.mp3" } };
		for (int type = 1; type <= 3; type++) {
			GameOverActivity over = startGameOver(type).setup().get();
			assertEquals(types[type - 1][0], over.bgSprite.getTextureRegion().getAssetPath());
			Music sound = field(over, "gameOverSound");
			assertEquals(types[type - 1][1], sound.getAssetPath());
			assertTrue(sound.isPlaying() && sound.isLooping());
			frames(100);
			touch(over, MotionEvent.ACTION_DOWN, 400, 240);
			assertFalse(sound.isPlaying());
			assertTrue(over.isFinishing());
		}
	}

	@Test
	public void aHigherScoreIsSavedAsTheBest() throws Exception {
		// Pausing must save 500 as the best and show it, and the next play screen must read it
		// back. A lower 300 must not replace it, either on pause or through updateHistoryScore.
		ActivityController<PlayActivity> first = Robolectric.buildActivity(PlayActivity.class).setup();
		first.get().score = 500;
		first.pause();
		assertTrue(texts(first.get().scene).contains("历史最高：500"));
		ActivityController<PlayActivity> second = Robolectric.buildActivity(PlayActivity.class).setup();
		assertTrue(texts(second.get().scene).contains("历史最高：500"));
		second.get().score = 300;
		second.pause();
		second.get().updateHistoryScore(300);
		assertEquals(500, second.get().getHistoryScore());
	}

	@Test
	public void soundPausesInTheBackground() throws Exception {
		// The controllers pair by index with the names of the sound fields their screens play.
		ActivityController<?>[] screens = { Robolectric.buildActivity(StartActivity.class),
				Robolectric.buildActivity(PlayActivity.class), startGameOver(1) };
		String[] sounds = { "startSound", "zhongSound", "gameOverSound" };
		for (int i = 0; i < screens.length; i++) {
			GameActivity game = (GameActivity) screens[i].setup().get();
			frames(500);
			// Pause then stop must silence the sound. Restart must show the loading layer again,
			// and resume must play the sound, with the layer gone 100 ms later.
			screens[i].pause().stop();
			assertFalse(isPlaying(field(game, sounds[i])));
			screens[i].restart();
			assertEquals(View.VISIBLE, game.loadingLayout.getVisibility());
			screens[i].resume();
			assertTrue(isPlaying(field(game, sounds[i])));
			frames(100);
			assertEquals(View.GONE, game.loadingLayout.getVisibility());
		}
	}

	@Test
	public void adwoFallsBackToAdMob() throws Exception {
		ActivityController<StartActivity> controller = Robolectric.buildActivity(StartActivity.class).setup();
		StartActivity start = controller.get();
		// The Adwo stub reports a failed request from a runnable posted to the main looper, which
		// runs as the looper idles during setup(). After that, the AdMob banner must also sit in
		// mTopLayer.
		assertSame(start.mTopLayer, start.mADWOAdView.getParent());
		assertSame(start.mTopLayer, start.mADMOBView.getParent());
		controller.pause().stop().destroy();
	}

	/**
	 * Builds a play screen and lets 100 ms of looper time pass before returning it.
	 */
	private static PlayActivity startPlay() {
		PlayActivity play = Robolectric.buildActivity(PlayActivity.class).setup().get();
		frames(100);
		return play;
	}

	private static ActivityController<GameOverActivity> startGameOver(int pType) {
		// The type extra picks the kind of game-over screen; these tests use 1, 2 and 3.
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), GameOverActivity.class).putExtra("type", pType);
		return Robolectric.buildActivity(GameOverActivity.class, intent);
	}

	private static boolean isLooking(PlayActivity pPlay) throws Exception {
		GameAnimatedSprite teacher = field(pPlay, "currentTeacherAnim");
		// Treats a current teacher sprite with id 4 as looking; a null sprite counts as not
		// looking.
		return teacher != null && teacher.id == 4;
	}

	private static void assertCaught(PlayActivity pPlay, Intent pNext) throws Exception {
		assertTrue(((Music) field(pPlay, "catchedSound")).isPlaying());
		assertFalse(((Music) field(pPlay, "kissSound")).isPlaying());
		assertGameOver(pPlay, pNext, 1);
	}

	/**
	 * pNext must not be null. It must name GameOverActivity and carry the given type, and the game
	 * screen must be finishing.
	 */
	private static void assertGameOver(Activity pGame, Intent pNext, int pType) {
		assertEquals(GameOverActivity.class.getName(), pNext.getComponent().getClassName());
		assertEquals(pType, pNext.getIntExtra("type", 0));
		assertTrue(pGame.isFinishing());
	}

	private static boolean isPlaying(Object pSound) {
		// zhongSound is a Sound, while the other screens' sounds are Music, hence the two
		// branches.
		return pSound instanceof Music ? ((Music) pSound).isPlaying() : ((Sound) pSound).isPlaying();
	}

	/**
	 * Walks the entity tree depth first and lists the string of every Text, nested ones included.
	 * A child that is not an Entity makes the cast throw.
	 */
	private static List<String> texts(Entity pEntity) {
		List<String> texts = new ArrayList<String>();
		for (int i = 0; i < pEntity.getChildCount(); i++) {
			Entity child = (Entity) pEntity.getChild(i);
			if (child instanceof Text)
				texts.add(((Text) child).getText());
			texts.addAll(texts(child));
		}
		return texts;
	}

	private static void frames(long pMilliseconds) {
		// Runs each main-looper task that falls due within this span of simulated time.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(pMilliseconds));
	}

	private static void tap(Activity pActivity, Sprite pSprite) {
		// Aims at the sprite's centre in camera coordinates.
		float x = pSprite.getX() + pSprite.getWidth() / 2;
		float y = pSprite.getY() + pSprite.getHeight() / 2;
		touch(pActivity, MotionEvent.ACTION_DOWN, x, y);
		touch(pActivity, MotionEvent.ACTION_UP, x, y);
	}

	// a touch at camera coordinates, as the screen gives it
	private static void touch(Activity pActivity, int pAction, float pX, float pY) {
		// Child 0 of the content frame is the plain view that BaseGameActivity set as content. Its
		// size scales camera points to surface pixels, and onTouchEvent scales them back, so x
		// arrives as x in the scene when the camera is CAMERA_WIDTH wide.
		View surface = ((ViewGroup) pActivity.findViewById(android.R.id.content)).getChildAt(0);
		pActivity.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), pAction,
				pX * surface.getWidth() / GameActivity.CAMERA_WIDTH, pY * surface.getHeight() / GameActivity.CAMERA_HEIGHT, 0));
	}

	@SuppressWarnings("unchecked")
	private static <T> T field(Object pObject, String pName) throws Exception {
		// getDeclaredField looks only at the object's own class, so an inherited field throws
		// NoSuchFieldException. The cast to T is unchecked and fails only where the value is used.
		java.lang.reflect.Field field = pObject.getClass().getDeclaredField(pName);
		field.setAccessible(true);
		return (T) field.get(pObject);
	}
}
