/*
 * Runs the game's only Android activity. It builds a full-screen GL surface, picks an internal
 * resolution from the screen size, and registers with the engine's Director to receive surface and
 * pause/resume callbacks. The scene is built on the first onSurfaceChanged call, and the
 * launchFlag intent extra decides its first layer. Activity lifecycle calls are passed on to the
 * analytics agents, the Director and the wake lock, and each Director pause or resume ends or
 * restarts data collection.
 */
package com.ralbetec.jalnoren.babyhospital;

import android.app.Activity;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.PowerManager;
import android.view.Window;
import android.view.WindowManager;

import com.ralbetec.jalnoren.base.Const;
import com.ralbetec.jalnoren.base.Textures;
import com.ralbetec.jalnoren.base.util.ResUtil;
import com.ralbetec.jalnoren.box.BoxLayer1;
import com.ralbetec.jalnoren.box.BoxTextures;
import com.ralbetec.jalnoren.box.LoadingLayer;
import com.ralbetec.jalnoren.box.bo.AssistantBo;
import com.ralbetec.jalnoren.box.bo.CollectDataBo;
import com.ralbetec.jalnoren.box.bo.RestBo;
import com.ralbetec.jalnoren.share.ShareSDKUtil;
import com.tendcloud.tenddata.TCAgent;
import com.umeng.analytics.MobclickAgent;
import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.nodes.Scene;
import com.wiyun.engine.opengl.WYGLSurfaceView;

public class Main extends Activity implements Director.IDirectorLifecycleListener {
	
	static {
		System.loadLibrary("wiengine");
		System.loadLibrary("wiengine_binding");
		System.loadLibrary("box2d");
		System.loadLibrary("wisound");
	}

	PowerManager.WakeLock wakeLock;
	protected Scene mScene;
	private boolean mStarted;
	public boolean launchFlag = false;
	
	public WYGLSurfaceView surfaceView;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 友盟统计错误分析
		MobclickAgent.onError(this);
		// 分享sdk的初始化
		ShareSDKUtil.init(this);

		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

		surfaceView = new WYGLSurfaceView(this);
		setContentView(surfaceView);
		setVolumeControlStream(AudioManager.STREAM_MUSIC);

		Director.getInstance().addLifecycleListener(this);
		// 设置内容拉伸模式
		Director.getInstance().setScaleMode(1);

		// Screens below 640*960 pixels get an 800x480 base size and all others get 1280x768. For
		// example, 480x800 gives 384000 < 614400, so PIX becomes "800_480", while 720x1280 gives
		// 921600, so PIX becomes "1280_768".
		if (Const.WIDTH * Const.HEIGHT < 640 * 960) {
			// 设置游戏的内部分辨率
			Director.getInstance().setBaseSize(800, 480);
			Const.BASE_WIDTH = 800;
			Const.BASE_HEIGHT = 480;
			Const.PIX = Const.BASE_WIDTH + "_" + Const.BASE_HEIGHT;
		} else {
			// 设置游戏的内部分辨率
			Director.getInstance().setBaseSize(1280, 768);
			Const.BASE_WIDTH = 1280;
			Const.BASE_HEIGHT = 768;
			Const.PIX = Const.BASE_WIDTH + "_" + Const.BASE_HEIGHT;
		}

		// 下面语句是保持屏幕常亮(保持屏幕高亮)
		wakeLock = ((PowerManager) getSystemService(POWER_SERVICE)).newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK, "goodev");
		// The lock is held only while the activity is in front: acquired in onResume, released in
		// onPause.

		launchFlag = getIntent().getBooleanExtra("launchFlag", false);
	}

	/**
	 * Called only once, from onSurfaceChanged. The timer and data collection start here, and the
	 * textures for the chosen layer are loaded before that layer is created and added.
	 */
	protected void createScene() {// 创建场景并加载资源
		mScene = Scene.make();
		AssistantBo.init();
		// 计时
		RestBo restbo = new RestBo();
		restbo.startCountTime();
		// 收集数据
		CollectDataBo cdBo = new CollectDataBo();
		cdBo.uploadDataAndStartCollection();
		// launchFlag为true时直接跳转到指定的层
		if (launchFlag) {
			// When launchFlag is true, a LoadingLayer opens with a target and resource name read
			// from string resources, in place of the first box layer.
			BoxTextures.loadLoading();
			mScene.addChild(new LoadingLayer(ResUtil.getValue(R.string.gotolayer), ResUtil.getValue(R.string.gotolayer_res)));
		} else {
			Textures.loadBoxLayer1();
			mScene.addChild(new BoxLayer1());
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// 分享sdk的销毁
		ShareSDKUtil.destroy(this);
		Director.getInstance().end();
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
		TCAgent.onPause(this);
		Director.getInstance().pause();
		// Matches the acquire in onResume; without it the screen would stay bright while another
		// app is in front.
		wakeLock.release();
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
		TCAgent.onResume(this);
		Director.getInstance().resume();
		wakeLock.acquire();

	}

	@Override
	public void onDirectorScreenCaptured(String nameInSdCard) {

	}

	@Override
	public void onDirectorEnded() {

	}

	@Override
	public void onDirectorPaused() {
		// Each call makes a new CollectDataBo. Together with onDirectorResumed, this stops
		// collection while the Director is paused.
		CollectDataBo cdBo = new CollectDataBo();
		cdBo.endCollection();
	}

	@Override
	public void onDirectorResumed() {
		CollectDataBo cdBo = new CollectDataBo();
		cdBo.startCollection();
	}

	@Override
	public void onSurfaceChanged(int width, int height) {
		// The surface can change many times, so mStarted limits scene creation and runWithScene to
		// the first call.
		if (!mStarted) {
			mStarted = true;
			createScene();
			Director.getInstance().runWithScene(mScene);
		}
	}

	@Override
	public void onSurfaceCreated() {

	}

	@Override
	public void onSurfaceDestroyed() {

	}
}
