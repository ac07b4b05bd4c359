package oms.GameEngine;

import java.util.ArrayList;
import java.util.Collections;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.SparseArray;

/**
 * The 320 x 480 game canvas: a background that LoadText paints on, and this frame's sprites,
 * each centred on its position and drawn by depth.
 */
public class GameCanvas {
	public static final int WIDTH = 320;
	public static final int HEIGHT = 480;

	private static class Sprite {
		Bitmap pic;
		int x, y, depth, rotate;
		float scale;
	}

	private final Resources mRes;
	private final SparseArray<Bitmap> mPics = new SparseArray<Bitmap>();
	private final Bitmap mBack = Bitmap.createBitmap(WIDTH, HEIGHT, Bitmap.Config.ARGB_8888);
	private final ArrayList<Sprite> mSprites = new ArrayList<Sprite>();
	private final Paint mPaint = new Paint(Paint.FILTER_BITMAP_FLAG);

	GameCanvas(Resources res) {
		mRes = res;
	}

	/** The picture of an app drawable or raw image at its own pixel size; null for any other id. */
	private Bitmap GetPicture(int id) {
		// In Android resource ids, a top byte of 0x7f marks the app's own package; framework ids
		// and 0 give null.
		if ((id >>> 24) != 0x7f) {
			return null;
		}
		Bitmap pic = mPics.get(id);
		if (pic == null) {
			BitmapFactory.Options opts = new BitmapFactory.Options();
			// Not scaled for density, so positions are in the art's own pixels.
			opts.inScaled = false;
			pic = BitmapFactory.decodeResource(mRes, id, opts);
			mPics.put(id, pic);
		}
		return pic;
	}

	public void LoadText(int id, int x, int y) {
		// Painted into the background, it stays in every later frame.
		new Canvas(mBack).drawBitmap(GetPicture(id), x, y, mPaint);
	}

	public void InitACT(int depth, int rawId) {
		WriteSprite(rawId, WIDTH / 2, HEIGHT / 2, depth);
	}

	public void WriteSprite(int id, int x, int y, int depth) {
		WriteSprite(id, x, y, depth, 0, 1.0f);
	}

	public void WriteSprite(int id, int x, int y, int depth, int rotate, float scale) {
		Bitmap pic = GetPicture(id);
		if (pic == null) {
			return;
		}
		Sprite s = new Sprite();
		s.pic = pic;
		s.x = x;
		s.y = y;
		s.depth = depth;
		s.rotate = rotate;
		s.scale = scale;
		// The sprite stays in every composed frame until ClearACT.
		mSprites.add(s);
	}

	/** Is (tx, ty) inside sprite id at (x, y), its rectangle grown by the four margins? */
	public boolean CHKACTTouch(int tx, int ty, int l, int r, int u, int d, int id, int x, int y) {
		Bitmap pic = GetPicture(id);
		int w = pic == null ? 0 : pic.getWidth();
		int h = pic == null ? 0 : pic.getHeight();
		// A 40 x 20 picture at (100, 100) with no margins takes x 80..120 and y 90..110, ends
		// included; with no picture, only the point and its margins count.
		return tx >= x - w / 2 - l && tx <= x + w / 2 + r && ty >= y - h / 2 - u && ty <= y + h / 2 + d;
	}

	/** Do the rectangles of sprite id1 at (x1, y1) and sprite id2 at (x2, y2) overlap? */
	public boolean CHKACTTouch(int id1, int x1, int y1, int id2, int x2, int y2) {
		Bitmap a = GetPicture(id1);
		Bitmap b = GetPicture(id2);
		if (a == null || b == null) {
			return false;
		}
		// Centres must be closer than half the summed sizes: two 32-wide pictures need |x1 - x2| <
		// 32, so edges that only touch don't count.
		return Math.abs(x1 - x2) * 2 < a.getWidth() + b.getWidth()
				&& Math.abs(y1 - y2) * 2 < a.getHeight() + b.getHeight();
	}

	void ClearACT() {
		mSprites.clear();
	}

	/** Draws the background, the sprites by depth and the fade (0 clear, 255 black) into frame. */
	void Compose(Bitmap frame, int fade) {
		Canvas c = new Canvas(frame);
		c.drawBitmap(mBack, 0, 0, null);
		// Sorted at each compose; Collections.sort is stable, so at equal depth the sprite written
		// later is drawn on top.
		Collections.sort(mSprites, (a, b) -> a.depth - b.depth);
		for (Sprite s : mSprites) {
			c.save();
			c.translate(s.x, s.y);
			c.rotate(s.rotate);
			c.scale(s.scale, s.scale);
			// Drawn centred, so the rotation in degrees and the scale turn about the sprite's
			// centre.
			c.drawBitmap(s.pic, -s.pic.getWidth() / 2, -s.pic.getHeight() / 2, mPaint);
			c.restore();
		}
		if (fade > 0) {
			// Blended over the frame: 128 darkens it by half, 255 is all black.
			c.drawColor(Color.argb(fade, 0, 0, 0));
		}
	}
}
