/*
 * Checks the game thread against the activity's lifecycle: the back key on the title finishes the
 * activity and saves the record, in a level it opens the pause popup, pausing holds frames and
 * music, and destroying ends the thread.
 */
package com.Veltabex.Block_Paid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.FileInputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import android.os.SystemClock;

/** C_OPhoneApp: the game thread with the activity's lifecycle and its back key. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class AppTest extends GameTestBase {
	/**
	 * Finds the thread by the name C_OPhoneApp gives it.
	 */
	private static boolean gameThreadRuns() {
		for (Thread t : Thread.getAllStackTraces().keySet()) {
			if (t.getName().equals("BlockGame") && t.isAlive()) {
				return true;
			}
		}
		return false;
	}

	@Test
	public void theBackKeyOnTheTitleSavesEndsTheGameAndFinishes() throws Exception {
		start();
		waitForScreen(1);
		// This tap switches the music off, so the saved record's first byte is 0 while the second
		// stays 1.
		tap(160, 448);
		waitFor("music off", () -> !C_OPhoneApp.cLib.getMediaManager().GetMediaStatus());
		pressBack();
		waitFor("finished", () -> activity.isFinishing() && !gameThreadRuns());
		byte[] record = new byte[146];
		try (FileInputStream in = RuntimeEnvironment.getApplication().openFileInput("BlockData.ini")) {
			assertEquals(146, in.read(record));
		}
		assertEquals(0, record[0]);
		assertEquals(1, record[1]);
	}

	@Test
	public void theBackKeyInALevelOpensThePausePopup() {
		start();
		openLevel(0, 1);
		pressBack();
		waitFor("pause popup", () -> mem().mBlockPauseFlag && frameShowsSprite(R.drawable.act_blomenu0202, 230, 240));
		assertEquals(3, mem().mBlockCtrl);
		assertFalse(activity.isFinishing());
	}

	@Test
	public void pausingHoldsTheFramesAndTheMusicAndResumingGoesOn() throws Exception {
		start();
		waitForScreen(1);
		controller.pause();
		Thread.sleep(100);
		long held = SystemClock.uptimeMillis();
		Thread.sleep(200);
		// Uptime standing still over real time shows that no frame sleep ran while paused.
		assertEquals(held, SystemClock.uptimeMillis());
		assertFalse(playing(R.raw.block_logo));
		controller.resume();
		waitFor("frames go on", () -> SystemClock.uptimeMillis() > held + 1000 && playing(R.raw.block_logo));
	}

	@Test
	public void destroyingTheActivityEndsTheGameThread() {
		start();
		waitForScreen(1);
		assertTrue(gameThreadRuns());
		// onDestroy joins the game thread, so it is gone once destroy returns.
		controller.pause().stop().destroy();
		assertFalse(gameThreadRuns());
	}
}
