/*
 * Main activity that prepares the whole game before anything is drawn. It makes the window
 * fullscreen and keeps the screen on, measures the display, derives scale factors and font sizes,
 * and reads channel settings from a bundled file. It then builds an OpenGL ES 2 surface with a
 * continuous renderer, loads game data and sound, and places the surface in the shared frame.
 * Static helpers convert coordinates between screen pixels and the fixed UI layout. Static fields
 * share the activity, network, buffers and sizes with the rest of the game.
 */
package com.evvevia.zhushen;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.opengl.GLSurfaceView;
import android.os.Build;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;

import com.evvevia.game.GDataManager;
import com.evvevia.game.GameScreen;
import com.evvevia.gl.GLRender;
import com.evvevia.net.IoBuffer;
import com.evvevia.net.TcpNetwork;
import com.evvevia.resource.ResourceLoad;
import com.evvevia.sdk.framework.controller.ConfigManager;
import com.evvevia.ui.UIConstants;
import com.evvevia.view.AbstractView;
import com.evvevia.view.MyGLSurfaceView;
import com.evvevia.view.TextManager;
import com.evvevia.view.UIFrame;
import com.evvevia.view.ViewManager;
import com.wellero.R;

import java.io.DataInputStream;

public class Start extends Activity {

	public static final int FINAL_WID = 800;
	public static final int FINAL_HEI = 480;

	public MyGLSurfaceView glView;

	public static int SCREEN_WID = 0;
	public static int SCREEN_HEI = 0;

	/**
	 * Set in onCreate; getCurActivity returns null until then.
	 */
	private static Start act;

	private int cnt = 0;
	private static final int MILLION = 1000000;
	public static float XOF;
	public static float YOF;
	public static TextManager tm;

	public static boolean BIGSCREEN = false;
	public static TcpNetwork network;
	public static Sound sound;

	public static float OFFX = 0;
	public static float OFFY = 0;

	public static double clickArea;
	private final double scaleFactor = 1.3;
	private final double clickAreaRatio = 0.25;

	private static final float TARGET_HEAP_UTILIZATION = 0.8f;

	@Override
	protected void onPause() {
		super.onPause();
		Log.i("onPause", "onPause");
		if (sound != null) {
			sound.pauseSound();
		}

	}

	@Override
	protected void onResume() {
		Log.i("onResume", "onResume");
		super.onResume();

	}

	@Override
	protected void onRestart() {
		Log.i("onRestart", "onRestart");
		if (sound != null) {
			sound.restartSound();
		}
		super.onRestart();
	}

	@Override
	protected void onStart() {
		Log.i("onStart", "onStart");
		super.onStart();
	}

	@Override
	protected void onStop() {
		Log.i("onStop", "捕获onStop事件");
		// Pauses sound only in onPause; this path calls the parent's pause method, not onPause of
		// this class.
		super.onPause();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		Log.i("onCreate", "onCreate");
		super.onCreate(savedInstanceState);
		// Must be stored before startApk, because code run from it may call getCurActivity.
		act = this;
		// 保持屏幕常亮
		getLock();
		// 设置全屏
		initSysySetting();
		// Window features must be requested before setContentView, which startApk calls, so the
		// two settings above come first.
		startApk();
	}

	private void startApk() {
		// Runs before the GL view and resources are created, so the scale and font values below
		// are ready when they load.
		initScreenSize();
		initSomeThing();

		glView = new MyGLSurfaceView(this);
		glView.setEGLContextClientVersion(2);
		glView.setRenderer(new GLRender(glView));
		glView.setRenderMode(GLSurfaceView.RENDERMODE_CONTINUOUSLY);

		initDefaultResource();
		setContentView(UIFrame.getInstance().getFrame());

		UIFrame.getInstance().addView(glView);

		ConfigManager.getInstance(Start.this);

		//读取 手机是否震动
		SharedPreferences pre = this.getCurActivity().getSharedPreferences("secret", 0);
		// Defaults to false when the preference has never been saved, so vibration stays off on a
		// first run.
		boolean isVibrator = pre.getBoolean("vibrator", false);
		AbstractView.isCanVibrator = isVibrator;
	}

	protected void onDestroy() {
		super.onDestroy();
		Log.i("onDestroy", "onDestroy" + (++cnt));

		if (sound != null) {
			sound.stopSound_bg();
			sound.releaseSound();
		}
		sound = null;
		// Ends the whole process, so static state such as network, buffers and scale values starts
		// fresh on the next launch.
		android.os.Process.killProcess(android.os.Process.myPid());

		Log.i("退出程序时关闭音乐", "关闭。。。。");
	}

	private void initSysySetting() {
		// 去除标题栏
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// 设置全屏
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
	}

	private void initScreenSize() {
		WindowManager wm = this.getWindowManager();
		Display datum = wm.getDefaultDisplay();
		DisplayMetrics dm = new DisplayMetrics();
		datum.getMetrics(dm);

		Defaults.CANVAS_W = datum.getWidth();
		Defaults.CANVAS_H = datum.getHeight();

		SCREEN_WID = datum.getWidth();
		SCREEN_HEI = datum.getHeight();
		// density * 160 is the screen's dots per inch, and SCREEN_WID/HEI must already be set
		// because getFontSize reads them.
		getFontSize(dm.density * 160);

		Log.i("CANVAS_W.======", SCREEN_WID + "," + SCREEN_HEI);

		if (Defaults.CANVAS_W > FINAL_WID) {
			Defaults.CLICK_SLIDEOFF = 5;
		}

		// 初始化UI资源的各个坐标值
		UIConstants.UI_FULL_LEFT_X = (Defaults.UI_W - FINAL_WID) / 2;
		UIConstants.UI_FULL_TOP_Y = (Defaults.UI_H - FINAL_HEI) / 2;
		// Equals UI_W - 400, since the division binds before the subtraction.
		UIConstants.UI_HALF_LEFT_X = (Defaults.UI_W - FINAL_WID / 2);
		UIConstants.UI_HALF_TOP_Y = 0;
		UIConstants.UI_CENTER_X = Defaults.UI_W / 2;
		UIConstants.UI_CENTER_Y = Defaults.UI_H / 2;

		// 各个分辨率对应的缩放比例
		UIConstants.SCALE_X = (float) Defaults.CANVAS_W / Defaults.UI_W;
		UIConstants.SCALE_Y = (float) Defaults.CANVAS_H / Defaults.UI_H;
		// Takes the smaller of the two scales, so uniform scaling fits both axes; with SCALE_X 1.6
		// and SCALE_Y 1.5, SCALE_NICE is 1.5.
		UIConstants.SCALE_NICE = UIConstants.SCALE_X > UIConstants.SCALE_Y ? UIConstants.SCALE_Y
				: UIConstants.SCALE_X;

		// With SCALE_NICE 1.5 this gives 15 pixels.
		Defaults.CLICK_UP_OFF = (int) (10 * UIConstants.SCALE_NICE);

		Log.i("length", "111111= " + GUtils.mapid.length + ",clickonoff="
				+ Defaults.CLICK_UP_OFF);

	}

	public static int getPointerX(float x) {
		// Maps a screen pixel back to UI units; with SCALE_X 1.6, x 800 gives 500.
		return (int) (x / UIConstants.SCALE_X);
	}

	public static int getPointerY(float y) {
		return (int) (y / UIConstants.SCALE_Y);
	}

	public static int getXO(int x) {
		// Like getPointerX but for int input; the result is truncated toward zero.
		return (int) ((x * MILLION) / UIConstants.SCALE_X / (float) MILLION);
	}

	public static int getYO(int y) {
		return (int) ((y * MILLION) / UIConstants.SCALE_Y / (float) MILLION);
	}

	public static int getWO(int w) {
		return (int) ((w * MILLION) / UIConstants.SCALE_X / (float) MILLION);
	}

	public static int getHO(int h) {
		return (int) ((h * MILLION) / UIConstants.SCALE_Y / (float) MILLION);
	}

	public static float getX2(float x) {
		// Inverse of getPointerX: turns UI units into screen pixels, so 500 gives 800.0 at SCALE_X
		// 1.6.
		return UIConstants.SCALE_X * x;
	}

	public static float getY2(float y) {
		return UIConstants.SCALE_Y * y;
	}

	public static float getW2(float w) {
		return UIConstants.SCALE_X * w;
	}

	public static float getH2(float h) {
		return UIConstants.SCALE_Y * h;
	}

	private void initDefaultResource() {
		GDataManager.init();
		sound = new Sound(this);
	}

	private void initSomeThing() {

		// Init channels
		getChannelsFromFile("Channels.bin");

		getinfo();

		Log.e("", "eeeeeeeeeeee=" + GUtils.mapid.length);
	}

	private void getinfo() {
		TelephonyManager tel = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
		if (tel.getLine1Number() != null) {
			Defaults.userPhoneNum = tel.getLine1Number();
		}
		Log.e("===================================", "本机="
				+ Build.MODEL);
		Log.e("===================================", "本机电话="
				+ tel.getLine1Number());
		Log.e("===================================", "本机电话="
				+ tel.getSimSerialNumber());
		Log.e("===================================", "本机电话="
				+ tel.getSimOperatorName());
	}

	private void getFontSize(float scale) {
		// For density 1.5 the scale is 240, giving BIG_FONT round(18.46) = 18 and SMALL_FONT
		// round(14.55) = 15.
		TextManager.BIG_FONT = (int) Math.round(scale / 13);
		TextManager.SMALL_FONT = (int) Math.round(scale / 16.5);

		// Diagonal in pixels divided by dots per inch gives the diagonal in inches.
		double size = Math.sqrt((SCREEN_HEI * SCREEN_HEI + SCREEN_WID
				* SCREEN_WID))
				/ scale;
		Log.e("", "物理尺寸=" + size);

		Log.e("", "TextManager.BIG_FONT=" + TextManager.BIG_FONT
				+ " TextManager.SMALL_FONT=" + TextManager.SMALL_FONT);
		TextManager.CURRENT_FONT = TextManager.BIG_FONT;

		// At 240 dpi this is 60 pixels.
		clickArea = scale * clickAreaRatio;
		android.util.Log.e("", "     clickArea=" + clickArea);
	}

	public void getChannelsFromFile(String path) {

		try {
			DataInputStream in = new DataInputStream(ResourceLoad.getInstance()
					.open(path));
			// The four strings are read in file order, so the file must hold exactly this
			// sequence; on an empty file the fields keep their old values, and any read error is
			// only printed.
			if (in != null && in.available() > 0) {

				Defaults.CHANNELS = in.readUTF();
				Log.i("", " Defaults.CHANNELS" + Defaults.CHANNELS);
				Defaults.GameID = in.readUTF();

				Log.i("", " Defaults.GameID" + Defaults.GameID);

				Defaults.wapGotoUrl = in.readUTF();

				Log.i("", " Defaults.wapGotoUrl" + Defaults.wapGotoUrl);

				Defaults.default_remind = in.readUTF();
				Log.i("", " Defaults.default_remind"
						+ Defaults.default_remind);

			}

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static Start getCurActivity() {
		return act;
	}

	/**
	 * 保持屏幕常亮
	 */
	public void getLock() {
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		Log.i("onActivityResult", "onActivityResult");
		// Any cancelled result from a started activity closes this one.
		if (resultCode == RESULT_CANCELED) {
			this.finish();
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key opens a confirm dialog and returns true, so the default back behaviour
		// never runs; only the confirm button quits.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			new AlertDialog.Builder(this)
					.setTitle("提示")
					.setMessage(R.string.quit_alert_string)
					.setPositiveButton(R.string.confirm,
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int whichButton) {
									// Sends the quit message before finishing, and only when the
									// current view is a GameScreen.
									quitGame();
									if (ConfigManager.getInstance().isSDK()) {
										Start.this.finish();
									} else {
										Start.this.finish();

									}

								}
							})
					.setNegativeButton(R.string.cancel, null).show();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	private void quitGame() {
		AbstractView av = ViewManager.getInstance().getCurrentView();
		if (av != null && av instanceof GameScreen) {
			Log.i("QUIT GAME", "QUIT GAME");
			GameScreen gs = (GameScreen) av;
			gs.gameWorld.sendQuitGameMessage(true);
		}
	}

	public static void relink(String url) {
		// Reconnects only when a network already exists and it accepts the URL as one of its game
		// servers.
		if (network != null && network.isUrlGS(url)) {
			linkTcpNet(url);
		}
	}

	private static void linkTcpNet(String url) {
		try {
			// Cleared before the new connection is made, so the new link starts unauthenticated.
			isAuthenticate = false;
			network.stop();
			network = null;
			network = new TcpNetwork(Start.getCurActivity(), url);
			System.out.println("TCP重连接：" + url);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	public static IoBuffer readBuffer = new IoBuffer();
	public static IoBuffer sendBuffer = new IoBuffer();

	public static boolean isAuthenticate = true;

	public static ViewManager viewManager;
}
