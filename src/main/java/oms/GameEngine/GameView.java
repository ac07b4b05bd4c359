/*
 * Draws the frame C_Lib last finished through C_Lib's screen matrix once SetDraw joins the two;
 * C_Lib invalidates this view after handing over each frame.
 */
package oms.GameEngine;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

/** Shows each frame that C_Lib finishes, scaled in portrait and turned a quarter in landscape. */
public class GameView extends View {
	private final Paint mPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
	private C_Lib mLib;
	private boolean mShown = true;

	public GameView(Activity activity) {
		super(activity);
	}

	public void SetDraw(C_Lib lib) {
		mLib = lib;
		lib.SetView(this);
	}

	/**
	 * While paused, onDraw draws nothing.
	 */
	public void onPause() {
		mShown = false;
	}

	public void onResume() {
		mShown = true;
		invalidate();
	}

	public void onDestroy() {
		mLib.SetView(null);
		mLib = null;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		if (mLib == null || !mShown) {
			return;
		}
		Bitmap frame = mLib.GetFrame();
		// The frame's lock keeps WaitBLK from composing into it mid-draw.
		synchronized (frame) {
			canvas.drawBitmap(frame, mLib.GetScreenMatrix(), mPaint);
		}
	}
}
