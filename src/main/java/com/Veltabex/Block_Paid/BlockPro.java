/*
 * Hosts the game as a full-screen Android activity. onCreate builds C_OPhoneApp, scales the canvas
 * from a 320x480 layout to the real display, then creates a GameView that draws through the same
 * C_Lib and makes it the content. Later lifecycle, key and touch events are forwarded to
 * C_OPhoneApp, and lifecycle events also go to the view.
 */
package com.Veltabex.Block_Paid;

import android.app.Activity;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.Window;
import android.view.WindowManager;

import oms.GameEngine.GameView;

public class BlockPro extends Activity {
	private GameView cView;
	private C_OPhoneApp cOPhoneApp;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	
		// 设置游戏全屏
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		// The window feature and flags are set before setContentView, which Android requires for
		// window features.
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);

		// 初始化屏幕绘图设备
		this.cOPhoneApp = new C_OPhoneApp(this);

		// 拾取游戏屏幕大小 并设置
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);

		cOPhoneApp.getCLib().SetActivity(this);

		// Swapping width and height in landscape gives the same scale in either orientation:
		// 480x800 portrait and 800x480 landscape both give 1.5 and about 1.667.
		if (dm.widthPixels < dm.heightPixels) {
			// 竖屏状态 使用屏幕坐标
			// 设置游戏画布使用屏幕真实分辨率的倍数关系
			cOPhoneApp.getCLib().SetCanvasScale(dm.widthPixels / 320.0f,
					dm.heightPixels / 480.0f);
		}
		else {
			// 横屏状态 反射屏幕坐标
			// 设置游戏画布使用屏幕真实分辨率的倍数关系
			cOPhoneApp.getCLib().SetCanvasScale(dm.heightPixels / 320.0f,
					dm.widthPixels / 480.0f);
		}

		// 设定游戏View 并连接View与GameApp 初始化游戏运行时钟
		cView = new GameView(this);
		cView.SetDraw(cOPhoneApp.getCLib());
		// / 将CView 当做游戏运行的VIEW显示
		setContentView(cView);
	}

	@Override
	protected void onPause() {
		// The app is paused before the view, and both before the framework's own handling.
		cOPhoneApp.onPause();

		cView.onPause();
		super.onPause();
	}

	@Override
	protected void onResume() {
		this.cOPhoneApp.onResume();

		this.cView.onResume();
		super.onResume();
	}

	@Override
	protected void onDestroy() {
		this.cOPhoneApp.onDestroy();

		this.cView.onDestroy();
		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		return cOPhoneApp.onKeyDown(keyCode, event);
	}

	@Override
	public boolean onKeyMultiple(int keyCode, int repeatCount, KeyEvent event) {
		return super.onKeyMultiple(keyCode, repeatCount, event);
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		return cOPhoneApp.onKeyUp(keyCode, event);
	}

	/**
	 * Always returns true, so every touch event counts as consumed whatever C_OPhoneApp does with
	 * it.
	 */
	public boolean onTouchEvent(MotionEvent event) {
		cOPhoneApp.onTouchEvent(event);
		return true;
	}
}
