package com.Veltabex.Block_Paid;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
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

	protected final List<ShadowMediaPlayer> players = new ArrayList<ShadowMediaPlayer>();

	@Before
	public void registerTracks() {
		for (int id : new int[] { R.raw.block_logo, R.raw.block_bg00 }) {
			// Without media info, ShadowMediaPlayer cannot prepare these tracks.
			ShadowMediaPlayer.addMediaInfo(track(id), new ShadowMediaPlayer.MediaInfo(1000, 0));
		}
		// Every player made is kept, so playing() can look at its state.
		ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
	}

	private static DataSource track(int id) {
		// Must match the data source of the player made for the track, or playing() never finds
		// it.
		return DataSource.toDataSource("android.resource://com.Veltabex.Block_Paid/" + id);
	}

	/** Does a player play the track? */
	protected boolean playing(int id) {
		for (ShadowMediaPlayer p : players) {
			if (p.getDataSource().equals(track(id)) && p.getState() == ShadowMediaPlayer.State.STARTED) {
				return true;
			}
		}
		return false;
	}

	@After
	public void stopGame() {
		// Tests that have already destroyed the activity skip this.
		if (controller != null && !activity.isDestroyed()) {
			controller.pause().stop().destroy();
		}
	}

	protected void restart() {
		controller.pause().stop().destroy();
		start();
	}

	/** Writes the record as the game keeps it, switches on, with every level unlocked. */
	protected static void unlockAll() throws Exception {
		byte[] record = new byte[146];
		// 146 bytes: two switch bytes, then four bytes for each of 36 levels.
		record[0] = 1;
		record[1] = 1;
		for (int i = 0; i < 36; i++) {
			// The second byte of each level's four is set.
			record[2 + i * 4 + 1] = 1;
		}
		writeRecord(record);
	}

	/** Puts these bytes where the game keeps its record. */
	protected static void writeRecord(byte[] record) throws Exception {
		// Mode 0 is MODE_PRIVATE, the same as the game's DataAccess uses.
		try (FileOutputStream out = RuntimeEnvironment.getApplication().openFileOutput("BlockData.ini", 0)) {
			out.write(record);
		}
	}

	/** From the title, opens level n of the level select's difficulty d, closing a help page. */
	protected void openLevel(int d, int n) {
		waitForScreen(1);
		tap(145, 240);
		waitForScreen(2);
		// The difficulty buttons sit at x 292, y 75, 185 and 295 for d 0, 1 and 2.
		tap(292, 75 + 110 * d);
		waitFor("difficulty", () -> mem().mBlockDifficultyLevel == d);
		// Nine levels to a difficulty, three to a column, columns stepping left by 70: level 1
		// taps (235, 120) and level 14 at d 1 taps (165, 240).
		int i = n - 1 - d * 9;
		tap(235 - 70 * (i / 3), 120 + 120 * (i % 3));
		// mBlockLevel counts from 0.
		waitFor("level " + n, () -> mem().mBlockCtrl == 3 && mem().mBlockFlag == 1 && mem().mBlockLevel == n - 1);
		if (hasHelp(n - 1)) {
			closeHelp();
		}
		waitForScreen(3);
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
		// Real time, since the game clock moves only when the game sleeps.
		long end = System.currentTimeMillis() + 60000;
		while (!condition.getAsBoolean()) {
			assertTrue("timed out waiting for " + what, System.currentTimeMillis() < end);
			step();
		}
	}

	/** Lets the game thread hand over a frame. */
	private static void step() {
		// Runs the UI-thread posts; without it a handed frame is never taken and the game thread
		// stays in WaitBLK.
		shadowOf(Looper.getMainLooper()).idle();
		try {
			// Leaves the game thread time to run.
			Thread.sleep(1);
		} catch (InterruptedException e) {
			throw new AssertionError(e);
		}
	}

	/** Waits for the condition to hold over a few frames of the game's clock. */
	protected void waitForSteady(String what, BooleanSupplier condition) {
		waitFor(what, condition);
		long since = SystemClock.uptimeMillis();
		// 100 ms of game clock is about three frames; a lapse waits for the condition again and
		// restarts the window.
		while (SystemClock.uptimeMillis() < since + 100) {
			waitFor(what, condition);
			if (!condition.getAsBoolean()) {
				since = SystemClock.uptimeMillis();
			}
			step();
		}
	}

	/** Waits until the screen is state ctrl (1 title, 2 select, 3 play), faded in and taking input. */
	protected void waitForScreen(int ctrl) {
		waitFor("screen " + ctrl, () -> mem() != null && mem().mBlockCtrl == ctrl && mem().mBlockFlag == 1
				&& frameShows(cornerColor(ctrl), 0, 0));
	}

	private static int cornerColor(int ctrl) {
		// The corner pixel matches only once the fade is 0, since any fade darkens it; index 0 is
		// not a screen.
		return new int[] { 0, 0xff1a2a4a, 0xff1a3a3a, 0xff3a2a1a }[ctrl];
	}

	/** Taps the screen where the canvas point (x, y) is shown. */
	protected void tap(int x, int y) {
		DisplayMetrics dm = activity.getResources().getDisplayMetrics();
		float sx, sy;
		// Mirrors the screen matrix: scaled in portrait; in landscape screen x comes from canvas y
		// and screen y from 320 - x.
		if (dm.widthPixels < dm.heightPixels) {
			sx = x * dm.widthPixels / 320f;
			sy = y * dm.heightPixels / 480f;
		} else {
			sx = y * dm.widthPixels / 480f;
			// On an 800 x 480 screen, canvas (145, 240) is tapped at (400, 262.5).
			sy = (320 - x) * dm.heightPixels / 320f;
		}
		long now = SystemClock.uptimeMillis();
		// Down and up at the same time and place; the app reads only the down.
		MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, sx, sy, 0);
		activity.dispatchTouchEvent(down);
		MotionEvent up = MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, sx, sy, 0);
		activity.dispatchTouchEvent(up);
	}

	protected void pressBack() {
		// onKeyDown takes the back key; the game reads its release.
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
	}

	/** Does the last finished frame show the colour argb at canvas (x, y)? */
	protected boolean frameShows(int argb, int x, int y) {
		Bitmap frame = C_OPhoneApp.cLib.GetFrame();
		synchronized (frame) {
			// Locked like onDraw, so Compose cannot change the frame while it is read.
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
					// Pixels that are not fully opaque are skipped because blending changes them;
					// the sprite must lie inside the frame and be drawn unturned at scale 1.
					if ((p >>> 24) == 0xff && frame.getPixel(left + i, top + j) != p) {
						return false;
					}
				}
			}
		}
		return true;
	}

	/** The block event, coloured or stone, standing in place row * 14 + col. */
	protected static int blockAt(int place) {
		// Place is row * 14 + col: row 6, column 5 is 89.
		for (int i = 0; i < 112; i++) {
			C_BLOCK_A a = mem().BLOCK_A_EVT[i];
			if (a.EVT.Valid && a.m_BlockDepth != 0 && a.m_BlockPlace == place) {
				return i;
			}
		}
		throw new AssertionError("no block at " + place + " in level " + (mem().mBlockLevel + 1));
	}

	protected static boolean atRest() {
		for (C_BLOCK_A a : mem().BLOCK_A_EVT) {
			// At rest, every valid block is in one of the three waiting states.
			if (a.EVT.Valid && a.EVT.Ctrl != C_BLOCK_A.BLOCK_A_BLACKCTRL && a.EVT.Ctrl != C_BLOCK_A.BLOCK_A_BLOCKWAITCTRL && a.EVT.Ctrl != C_BLOCK_A.BLOCK_A_BLOCKCLICKCTRL) {
				return false;
			}
		}
		return true;
	}

	/** Taps the block at (row, col) unless it is the one selected, and waits for its click state. */
	protected void select(int row, int col) {
		int i = blockAt(row * 14 + col);
		if (mem().mBlockHitEndFlag != i) {
			// Cell (row, col) is shown at canvas (296 - row * 32, col * 32 + 32): row 6, column 4
			// is (104, 160).
			tap(296 - row * 32, col * 32 + 32);
		}
		waitFor("block selected", () -> mem().mBlockHitEndFlag == i && mem().BLOCK_A_EVT[i].EVT.Ctrl == C_BLOCK_A.BLOCK_A_BLOCKCLICKCTRL);
	}

	/**
	 * Plays moves such as "6:4R": the block at row 6, column 4 rolls right (L left, S to stone),
	 * each by tapping the block and then the control button, and waits for the board to rest.
	 */
	protected void play(String moves) {
		for (String move : moves.split(" ")) {
			int row = Integer.parseInt(move.substring(0, move.indexOf(':')));
			// The column lies between ':' and the last character, so "6:12R" gives 12.
			int col = Integer.parseInt(move.substring(move.indexOf(':') + 1, move.length() - 1));
			char how = move.charAt(move.length() - 1);
			select(row, col);
			int i = mem().mBlockHitEndFlag;
			int moved = mem().mBlockMoves;
			// Control buttons at x 28: left y 90, right y 190, stone y 390; any letter but L or R
			// taps stone.
			tap(28, how == 'L' ? 90 : how == 'R' ? 190 : 390);
			if (how == 'S') {
				waitFor("stone", () -> mem().BLOCK_A_EVT[i].m_BlockDepth == 0);
			} else {
				waitFor("roll", () -> mem().mBlockMoves == moved + 1);
			}
			// Waits for rest after each move, so the next tap does not meet a moving board.
			waitForSteady("rest", GameTestBase::atRest);
		}
	}

	/** Does level index n (0..35) open with a help page? */
	protected static boolean hasHelp(int n) {
		// Counting from 0, these are levels 1, 3, 12 and 20.
		return n == 0 || n == 2 || n == 11 || n == 19;
	}

	protected void closeHelp() {
		waitFor("help", () -> mem().mBlockCtrl == 3 && mem().mBlockGameRunCtrl == 4);
		// The help page's close button.
		tap(246, 382);
		waitFor("help closed", () -> mem().mBlockGameRunCtrl == 0);
	}
}
