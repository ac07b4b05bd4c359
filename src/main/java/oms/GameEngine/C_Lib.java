package oms.GameEngine;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.SystemClock;
import android.util.DisplayMetrics;

/**
 * The engine as the game sees it: the canvas, the input, the media, and the frame clock. The
 * frame that WaitBLK finishes is handed to the GameView, which shows it through the screen matrix.
 */
public class C_Lib {
	/** Thrown out of WaitBLK on the game thread once the app has stopped the game. */
	public static class GameStopped extends RuntimeException {
	}

	/**
	 * About 30 frames a second.
	 */
	private static final int FRAME_MS = 33;

	private Activity mActivity;
	private final GameCanvas mCanvas;
	private final GameInput mInput = new GameInput();
	private final MediaManager mMedia;
	/**
	 * Written by Compose on the game thread and drawn by onDraw on the UI thread; both lock it.
	 */
	private final Bitmap mFrame = Bitmap.createBitmap(GameCanvas.WIDTH, GameCanvas.HEIGHT, Bitmap.Config.ARGB_8888);
	private final Matrix mScreen = new Matrix();
	private volatile GameView mView;
	private int mFade = 255;
	private long mNextFrame;
	/**
	 * mFrameHanded is set while a frame waits for the UI thread; guarded by this.
	 */
	private boolean mPaused, mStopped, mFrameHanded;
	// Runs on the UI thread: the view takes the frame and shows it.
	private final Runnable mFrameTaken = new Runnable() {
		public void run() {
			synchronized (C_Lib.this) {
				mFrameHanded = false;
				C_Lib.this.notifyAll();
			}
			GameView view = mView;
			if (view != null) {
				view.invalidate();
			}
		}
	};

	public C_Lib(Activity activity) {
		mActivity = activity;
		mCanvas = new GameCanvas(activity.getResources());
		mMedia = new MediaManager(activity);
	}

	public GameCanvas getGameCanvas() {
		return mCanvas;
	}

	public GameInput getInput() {
		return mInput;
	}

	public MediaManager getMediaManager() {
		return mMedia;
	}

	public Context getMContext() {
		return mActivity;
	}

	public Activity GetActivity() {
		return mActivity;
	}

	public void SetActivity(Activity activity) {
		mActivity = activity;
	}

	/**
	 * Canvas to screen: scaled in portrait; in landscape turned a quarter, so that screen x is
	 * canvas y and screen y is 320 - canvas x.
	 */
	public void SetCanvasScale(float scaleX, float scaleY) {
		DisplayMetrics dm = new DisplayMetrics();
		mActivity.getWindowManager().getDefaultDisplay().getMetrics(dm);
		synchronized (mScreen) {
			if (dm.widthPixels < dm.heightPixels) {
				mScreen.setScale(scaleX, scaleY);
			} else {
				// Rotating by -90 takes (x, y) to (y, -x) and the shift by 320 gives (y, 320 - x);
				// canvas (0, 0) lands on screen (0, 320 * scaleX).
				mScreen.setRotate(-90);
				mScreen.postTranslate(0, GameCanvas.WIDTH);
				// scaleY goes on screen x because screen x is canvas y.
				mScreen.postScale(scaleY, scaleX);
			}
		}
	}

	/** Maps a screen point, in place, to canvas coordinates. */
	public void ToCanvas(float[] point) {
		Matrix inverse = new Matrix();
		synchronized (mScreen) {
			// Inverted under the lock so a SetCanvasScale running at the same time is never half
			// read.
			mScreen.invert(inverse);
		}
		inverse.mapPoints(point);
	}

	Matrix GetScreenMatrix() {
		synchronized (mScreen) {
			// A copy, so the UI thread draws with a matrix that cannot change under it.
			return new Matrix(mScreen);
		}
	}

	/** The last finished frame; lock it while reading it. */
	public Bitmap GetFrame() {
		return mFrame;
	}

	void SetView(GameView view) {
		mView = view;
	}

	public void ClearACT() {
		mCanvas.ClearACT();
	}

	/**
	 * Ends a frame: composes it and hands it to the view, which takes one frame at a time, then
	 * waits for the next frame time.
	 */
	public void WaitBLK() {
		// Composed under the frame's lock, so onDraw never shows a half-drawn frame.
		synchronized (mFrame) {
			mCanvas.Compose(mFrame, mFade);
		}
		synchronized (this) {
			// Holds while paused or while the last frame has not been taken; Stop ends either
			// wait.
			while ((mPaused || mFrameHanded) && !mStopped) {
				try {
					wait();
				} catch (InterruptedException e) {
					Thread.currentThread().interrupt();
				}
			}
			if (mStopped) {
				throw new GameStopped();
			}
			GameView view = mView;
			// With no view, the frame is composed but not handed, and the loop never waits on it.
			if (view != null) {
				mFrameHanded = true;
				// Through the activity, not view.post: a view not yet attached keeps posts in a
				// queue of its own, which attaching can drop when a post races with it.
				mActivity.runOnUiThread(mFrameTaken);
			}
		}
		long now = SystemClock.uptimeMillis();
		// With mNextFrame 1000 and now 1010, the next frame is at 1033 and the sleep is 23 ms; at
		// now 1050 it becomes 1050 with no sleep, so a late frame is not made up.
		mNextFrame = Math.max(mNextFrame + FRAME_MS, now);
		if (mNextFrame > now) {
			SystemClock.sleep(mNextFrame - now);
		}
	}

	public void ViewOpen(int frames) {
		for (int i = frames - 1; i >= 0; i--) {
			// frames = 4 gives fades 191, 127, 63, 0, so the last frame is clear; 0 frames does
			// nothing.
			mFade = 255 * i / frames;
			WaitBLK();
		}
	}

	/** Fades to black; the sprites of the screen that was left go with it. */
	public void ViewDark(int frames) {
		for (int i = 1; i <= frames; i++) {
			// frames = 4 gives 63, 127, 191, 255; the sprites are cleared only after the black
			// frame is drawn.
			mFade = 255 * i / frames;
			WaitBLK();
		}
		mCanvas.ClearACT();
	}

	public synchronized void Pause() {
		// Takes hold at the next WaitBLK; the game's step runs on until then.
		mPaused = true;
	}

	public synchronized void Resume() {
		mPaused = false;
		notifyAll();
	}

	public synchronized void Stop() {
		// Never cleared: once stopped, every WaitBLK throws.
		mStopped = true;
		notifyAll();
	}
}
