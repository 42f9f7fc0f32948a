/*
 * Base activity for the game's screens. It builds the engine with a fixed 800x480 landscape camera
 * and shows an animated loading overlay while resources and the scene are prepared. The overlay is
 * hidden once the scene has drawn as many passes as it has children. Subclasses plug in through
 * loadResources and loadScene, which the final callbacks onLoadResources and onLoadScene call
 * after their own setup. A full-screen top layer holds a banner ad that falls back to a second ad
 * view if the first fails, and the best score is kept in private shared preferences.
 */
package com.uy.classlove;

import android.content.SharedPreferences;
import android.graphics.drawable.AnimationDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.adwo.adsdk.AdListener;
import com.adwo.adsdk.AdwoAdView;
import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;
import com.mobclick.android.MobclickAgent;

import javax.microedition.khronos.opengles.GL10;

import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.engine.options.resolutionpolicy.FillResolutionPolicy;
import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.ui.activity.BaseGameActivity;

public class GameActivity extends BaseGameActivity {

	protected int score = 100;
	/**
	 * Returned by getHistoryScore when no best score has been saved, so a saved best starts from
	 * 100 rather than 0.
	 */
	protected int defaultScore = 100;
	// 相机宽高
	public static final int CAMERA_WIDTH = 800;
	public static final int CAMERA_HEIGHT = 480;

	protected Scene scene; // 当前游戏场景
	protected Camera mCamera;// 当前游戏的视图相机
	protected ImageView loadingView;
	protected RelativeLayout loadingLayout;
	// / The top layer view ,advertise layout in.
	protected RelativeLayout mTopLayer; // 最上层view，用来放广告
	public RelativeLayout.LayoutParams mLTADLayout = null;// 广告的位置属性
																// 左上放置
	public RelativeLayout.LayoutParams mRBADLayout = null;// 广告 右下放置

	@Override
	protected void onCreate(Bundle pSavedInstanceState) {
		super.onCreate(pSavedInstanceState);
		MobclickAgent.onError(this);// 友盟捕获异常
		MobclickAgent.update(this);// 友盟在线升级
	}

	@Override
	public Engine onLoadEngine() {
		// The camera always covers the same 800x480 world, and FillResolutionPolicy stretches it
		// over the whole screen, so the aspect ratio changes on screens of a different ratio.
		this.mCamera = new Camera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT);
		return new Engine(new EngineOptions(true,
				EngineOptions.ScreenOrientation.LANDSCAPE,
				new FillResolutionPolicy(), this.mCamera).setNeedsSound(true)
				.setNeedsMusic(true));
	}

	private String historyDataKey = "qrkt_historyDataKey";

	/**
	 * Reads max_score from the preferences file named by historyDataKey, falling back to
	 * defaultScore.
	 */
	protected int getHistoryScore() {
		SharedPreferences hsp = getSharedPreferences(historyDataKey,
				MODE_PRIVATE);
		return hsp.getInt("max_score", defaultScore);
	}

	protected void updateHistoryScore(int currentScore) {
		SharedPreferences hsp = getSharedPreferences(historyDataKey,
				MODE_PRIVATE);
		// Writes only when currentScore is at least the stored best: with 150 stored, 120 returns
		// early and 150 rewrites the same value; with nothing stored the fallback of 100 applies,
		// so 80 is not saved.
		if (getHistoryScore() > currentScore)
			return;
		SharedPreferences.Editor edit = hsp.edit();
		edit.putInt("max_score", currentScore);
		edit.commit();
	}

	protected void doLoadAssets() {// 这里添加各种配置
	}

	/**
	 * Created on the activity's thread, so handleMessage runs where views may be changed; the
	 * scene's draw callback posts message 1 here instead of hiding loadingLayout itself.
	 */
	final Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 1:
				loadingLayout.setVisibility(RelativeLayout.GONE);
				break;
			}
		}
	};

	@Override
	public final Scene onLoadScene() {
		// Both attachChild overloads count children, so loadScene must run after this assignment
		// for its children to be counted.
		scene = new Scene() {// 统计子节点数，全部绘制后隐藏加载界面
			private int childrenNum = 0;
			private int loadNum = 0;

			@Override
			public void attachChild(IEntity pEntity)
					throws IllegalStateException {
				childrenNum++;
				super.attachChild(pEntity);
			}

			@Override
			public boolean attachChild(IEntity pEntity, int pIndex)
					throws IllegalStateException {
				childrenNum++;
				return super.attachChild(pEntity, pIndex);
			}

			@Override
			public void onManagedDrawChildren(GL10 pGL, Camera pCamera){
				// loadNum counts draw passes, not children; once it reaches childrenNum, message 1
				// is posted on that pass and every later one. With 3 children the third pass hides
				// the overlay, and with none the first pass does.
				loadNum++;
				if (loadNum >= childrenNum) {
					Message msg = handler.obtainMessage(1);
					handler.sendMessage(msg);
				}
				super.onManagedDrawChildren(pGL, pCamera);
			}
		};
		RelativeLayout.LayoutParams topLayoutParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.FILL_PARENT,
				RelativeLayout.LayoutParams.FILL_PARENT);
		mTopLayer = new RelativeLayout(this);
		// Added after loadingLayout, which onLoadResources has already created, so the ad layer
		// sits above the loading overlay.
		this.addContentView(mTopLayer, topLayoutParams);
		createAD();
		loadScene();// 各种产生scene.attachChild的行为全部放进来
		return scene;
	}

	protected void loadScene() {

	};

	@Override
	public boolean onTouchEvent(MotionEvent event) {// 处理屏幕touch事件
		return super.onTouchEvent(event);
	}

	protected void loadResources() {
	};

	@Override
	public final void onLoadResources() {
		// 预加载图片
		loadingLayout = new RelativeLayout(this);
		RelativeLayout.LayoutParams relativeLayoutParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.FILL_PARENT,
				RelativeLayout.LayoutParams.FILL_PARENT);
		this.addContentView(loadingLayout, relativeLayoutParams);

		loadingView = new ImageView(this);
		// The background is cast to AnimationDrawable and started below, so this resource must
		// yield an animation.
		loadingView.setBackgroundResource(R.layout.loading);

		RelativeLayout.LayoutParams paramsLoading = new RelativeLayout.LayoutParams(
				super.createSurfaceViewLayoutParams());
		paramsLoading.width = RelativeLayout.LayoutParams.WRAP_CONTENT;
		paramsLoading.height = RelativeLayout.LayoutParams.WRAP_CONTENT;
		paramsLoading.addRule(RelativeLayout.CENTER_IN_PARENT);
		loadingLayout.addView(loadingView, paramsLoading);

		// 给得到的loadingView使用AnimationDrawable添加动画
		AnimationDrawable anim = (AnimationDrawable) loadingView.getBackground();
		anim.start();
		// The subclass hook runs only after the overlay is already showing.
		loadResources();
	}

	/**
	 * Runs each callback's workToDo in turn on a background thread, then each onComplete in the
	 * same order on the UI thread; the result is always true.
	 */
	protected class AsyncTaskLoader extends AsyncTask<IAsyncCallback, Integer, Boolean> {
		IAsyncCallback[] _params;

		protected Boolean doInBackground(IAsyncCallback... params) {
			// Kept because onPostExecute receives only the result, not the callbacks.
			this._params = params;
			for (IAsyncCallback c : params) {
				c.workToDo();
			}
			return true;
		}

		@Override
		protected void onPostExecute(Boolean result) {
			for (IAsyncCallback c : this._params) {
				c.onComplete();
			}
		}
	};

	protected interface IAsyncCallback {
		void workToDo();

		void onComplete();
	}

	@Override
	public void onLoadComplete() {
	}

	private void createAD() {// 创建万能广告
		// Both params start from the render surface's layout params and are pinned to opposite
		// corners; only the top-left one is used to place an ad.
		mLTADLayout = new RelativeLayout.LayoutParams(super.createSurfaceViewLayoutParams());// 广告的位置属性
		mLTADLayout.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		mLTADLayout.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		mRBADLayout = new RelativeLayout.LayoutParams(super.createSurfaceViewLayoutParams());// 广告的位置属性
		mRBADLayout.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		mRBADLayout.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		createADWOAd();
		
	}

	protected AdView mADMOBView = null;

	protected void createADMOBView() {

		if (mADMOBView == null) {
			// Resizes the top-left params to 480x75 before the view is added there.
			mLTADLayout.width = 480;// 广告的位置属性
			mLTADLayout.height = 75;
			mRBADLayout.width = 480;// 广告的位置属性
			mRBADLayout.height = 75;
			mADMOBView = new AdView(this, AdSize.BANNER, "YOUR_ADMOB_PUBLISHER_ID");
			mTopLayer.addView(mADMOBView, mLTADLayout);
			AdRequest adRequest = new AdRequest();
			mADMOBView.loadAd(adRequest);
		}
	}

	protected AdwoAdView mADWOAdView = null;

	protected void createADWOAd() {

		if (mADWOAdView == null) {
			mLTADLayout.width = 400;// 广告的位置属性
			mLTADLayout.height = 50;
			mRBADLayout.width = 400;// 广告的位置属性
			mRBADLayout.height =50;
			mADWOAdView = new AdwoAdView(this, "YOUR_ADWO_PID",
					0x400080, 0xff0000, false, 20);
			mTopLayer.addView(mADWOAdView, mLTADLayout);

			// 安沃广告获取失败时改用AdMob
			AdListener listener = new AdListener() {
				public void onReceiveAd(AdwoAdView adView) {
				}

				public void onFailedToReceiveRefreshedAd(AdwoAdView adView) {
				}

				public void onFailedToReceiveAd(AdwoAdView adView) {
					createADMOBView();
				}
			};
			mADWOAdView.setListener(listener);
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Each ad view is checked separately because either may never have been created.
		if (mADWOAdView != null)
			mADWOAdView.finalize();
		if (mADMOBView != null)
			mADMOBView.destroy();
	}

	@Override
	protected void onStart() {
		// loadingLayout is null until onLoadResources has built it; on later starts the overlay is
		// shown again until the next draw pass posts message 1.
		if (loadingLayout != null)
			loadingLayout.setVisibility(RelativeLayout.VISIBLE);
		super.onStart();
	}

	@Override
	public void onPauseGame() {
		super.onPauseGame();
		MobclickAgent.onPause(this);
	}

	@Override
	public void onResumeGame() {
		super.onResumeGame();
		MobclickAgent.onResume(this);
	}


}
