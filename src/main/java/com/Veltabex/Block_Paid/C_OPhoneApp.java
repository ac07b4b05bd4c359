package com.Veltabex.Block_Paid;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.MotionEvent;

import oms.GameEngine.C_Lib;

/**
 * Joins the activity and the game: runs C_BlockMenu's loop on a thread of its own, hands it the
 * activity's touches and keys, and holds, resumes and ends it with the activity.
 */
public class C_OPhoneApp {
	/**
	 * Each new C_OPhoneApp replaces this engine; the tests reach the game through it.
	 */
	public static C_Lib cLib;

	private final Activity mActivity;
	private Thread mGameThread;

	public C_OPhoneApp(Activity activity) {
		mActivity = activity;
		cLib = new C_Lib(activity);
	}

	public C_Lib getCLib() {
		return cLib;
	}

	public void onResume() {
		// The thread is made on the first resume only; later resumes just let the held loop go on.
		if (mGameThread == null) {
			// The thread keeps the engine it started with, even if a later C_OPhoneApp replaces
			// cLib.
			final C_Lib lib = cLib;
			mGameThread = new Thread(new Runnable() {
				public void run() {
					try {
						new C_BlockMenu(lib).GameLoop();
						// The back key on the title ends the game, and the activity with it.
						mActivity.runOnUiThread(new Runnable() {
							public void run() {
								mActivity.finish();
							}
						});
					} catch (C_Lib.GameStopped e) {
						// onDestroy ended the game
					}
				}
			}, "BlockGame");
			mGameThread.start();
		}
		cLib.Resume();
		cLib.getMediaManager().Resume();
	}

	public void onPause() {
		cLib.Pause();
		cLib.getMediaManager().Pause();
	}

	public void onDestroy() {
		// Stop comes before join: it wakes a WaitBLK held by a pause or a handed frame and makes
		// it throw GameStopped, so join can return.
		cLib.Stop();
		if (mGameThread != null) {
			try {
				mGameThread.join();
			} catch (InterruptedException e) {
				Thread.currentThread().interrupt();
			}
		}
		// Released only once the thread has ended, so the game can no longer play on a released
		// pool.
		cLib.getMediaManager().release();
	}

	/** The back key belongs to the game, which reads it when it is let go. */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		return keyCode == KeyEvent.KEYCODE_BACK;
	}

	public boolean onKeyUp(int keyCode, KeyEvent event) {
		cLib.getInput().KeyUp(keyCode);
		return keyCode == KeyEvent.KEYCODE_BACK;
	}

	public void onTouchEvent(MotionEvent event) {
		// Only the press reaches the game; moves and releases are dropped.
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			float[] point = { event.getX(), event.getY() };
			cLib.ToCanvas(point);
			cLib.getInput().TouchDown((int) point[0], (int) point[1]);
		}
	}
}
