package com.Veltabex.Block_Paid;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Looper;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.MotionEvent;

/** Starts BlockPro as a player does and drives it by the screen, the back key and the clock. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public abstract class GameTestBase {
	protected ActivityController<BlockPro> controller;
	protected BlockPro activity;

	@Before
	public void registerTracks() {
		for (int id : new int[] { R.raw.block_logo, R.raw.block_bg00 }) {
			ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://com.Veltabex.Block_Paid/" + id),
					new ShadowMediaPlayer.MediaInfo(3600000, 0));
		}
	}

	@After
	public void stopGame() {
		if (controller != null && !activity.isDestroyed()) {
			controller.pause().stop().destroy();
		}
	}

	protected void start() {
		controller = Robolectric.buildActivity(BlockPro.class).setup();
		activity = controller.get();
	}

	protected static C_BlockMemory mem() {
		return C_BlockMenu.cBlockMemory;
	}

	/** Waits, in real time, for the game thread to bring about the condition. */
	protected void waitFor(String what, BooleanSupplier condition) {
		long end = System.currentTimeMillis() + 60000;
		while (!condition.getAsBoolean()) {
			assertTrue("timed out waiting for " + what, System.currentTimeMillis() < end);
			shadowOf(Looper.getMainLooper()).idle();
			try {
				Thread.sleep(2);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
	}

	/** Waits until the screen is state ctrl (1 title, 2 select, 3 play), faded in and taking input. */
	protected void waitForScreen(int ctrl) {
		waitFor("screen " + ctrl, () -> mem() != null && mem().mBlockCtrl == ctrl && mem().mBlockFlag == 1
				&& frameShows(cornerColor(ctrl), 0, 0));
	}

	private static int cornerColor(int ctrl) {
		return new int[] { 0, 0xff1a2a4a, 0xff1a3a3a, 0xff3a2a1a }[ctrl];
	}

	/** Taps the screen where the canvas point (x, y) is shown. */
	protected void tap(int x, int y) {
		DisplayMetrics dm = activity.getResources().getDisplayMetrics();
		float sx, sy;
		if (dm.widthPixels < dm.heightPixels) {
			sx = x * dm.widthPixels / 320f;
			sy = y * dm.heightPixels / 480f;
		} else {
			sx = y * dm.widthPixels / 480f;
			sy = (320 - x) * dm.heightPixels / 320f;
		}
		long now = SystemClock.uptimeMillis();
		MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, sx, sy, 0);
		activity.dispatchTouchEvent(down);
		MotionEvent up = MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, sx, sy, 0);
		activity.dispatchTouchEvent(up);
	}

	protected void pressBack() {
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
	}

	/** Does the last finished frame show the colour argb at canvas (x, y)? */
	protected boolean frameShows(int argb, int x, int y) {
		Bitmap frame = C_OPhoneApp.cLib.GetFrame();
		synchronized (frame) {
			return frame.getPixel(x, y) == argb;
		}
	}

	/** Does the last finished frame show the drawable's opaque pixels centred on (x, y)? */
	protected boolean frameShowsSprite(int drawable, int x, int y) {
		BitmapFactory.Options opts = new BitmapFactory.Options();
		opts.inScaled = false;
		Bitmap pic = BitmapFactory.decodeResource(activity.getResources(), drawable, opts);
		int left = x - pic.getWidth() / 2, top = y - pic.getHeight() / 2;
		Bitmap frame = C_OPhoneApp.cLib.GetFrame();
		synchronized (frame) {
			for (int i = 0; i < pic.getWidth(); i++) {
				for (int j = 0; j < pic.getHeight(); j++) {
					int p = pic.getPixel(i, j);
					if ((p >>> 24) == 0xff && frame.getPixel(left + i, top + j) != p) {
						return false;
					}
				}
			}
		}
		return true;
	}
}
