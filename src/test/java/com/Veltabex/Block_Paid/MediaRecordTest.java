/*
 * Checks the media switches and the saved record through the running game. Taps on the title and
 * pause screens flip the sound and music state held by the engine's media manager, and each check
 * waits for both that state and the drawn switch sprite. A second start() or a restart() shows
 * that the switches and level scores survive in the record file, and a truncated record is
 * replaced by the defaults.
 */
package com.Veltabex.Block_Paid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import oms.GameEngine.MediaManager;

/** Music, the sound and music switches, and the record that keeps them and the stars. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class MediaRecordTest extends GameTestBase {
	private static MediaManager media() {
		return C_OPhoneApp.cLib.getMediaManager();
	}

	@Test
	public void theTitleMusicPlaysWhileMusicIsOn() {
		start();
		waitForScreen(1);
		assertTrue(playing(R.raw.block_logo));
		tap(145, 240);
		waitForScreen(2);
		// The title track keeps playing after the move to the level select.
		waitFor("select music", () -> playing(R.raw.block_logo));
	}

	@Test
	public void theSwitchesTurnSoundAndMusicOffAndOnAndAreKept() {
		start();
		waitForScreen(1);
		tap(160, 388);
		waitFor("sound off", () -> !media().GetSoundStatus() && frameShowsSprite(R.drawable.act_blomenu0003, 160, 388));
		tap(160, 448);
		waitFor("music off", () -> !media().GetMediaStatus() && frameShowsSprite(R.drawable.act_blomenu0001, 160, 448));
		assertFalse(playing(R.raw.block_logo));
		// Back on the title finishes the activity, so the second start() has to read the switches
		// from the record.
		pressBack();
		waitFor("finished", () -> activity.isFinishing());

		start();
		waitForScreen(1);
		assertFalse(media().GetSoundStatus());
		assertFalse(media().GetMediaStatus());
		assertFalse(playing(R.raw.block_logo));
		waitFor("switches shown off", () -> frameShowsSprite(R.drawable.act_blomenu0003, 160, 388)
				&& frameShowsSprite(R.drawable.act_blomenu0001, 160, 448));

		openLevel(0, 1);
		// With music off, opening a level starts no level track.
		assertFalse(playing(R.raw.block_bg00));
		tap(300, 460);
		// The popup's sound switch must be drawn in its off state before it is tapped.
		waitFor("pause popup", () -> mem().mBlockPauseFlag && frameShowsSprite(R.drawable.act_blomenu0003, 94, 210));
		tap(94, 210);
		waitFor("sound on", () -> media().GetSoundStatus() && frameShowsSprite(R.drawable.act_blomenu0002, 94, 210));
		tap(94, 270);
		waitFor("music on", () -> media().GetMediaStatus() && frameShowsSprite(R.drawable.act_blomenu0000, 94, 270));
		assertTrue(playing(R.raw.block_bg00));
	}

	@Test
	public void aClearedLevelsStarsAndTheNextUnlockAreKept() {
		start();
		openLevel(0, 1);
		play("6:4R 6:5R 6:6R");
		waitFor("result", () -> mem().mBlockGameRunCtrl == 3);
		tap(100, 330);
		waitForScreen(2);
		// 0x105 is 0x100 for an opened level plus 5 stars in the low byte; level 2 is opened with
		// no stars yet.
		assertEquals(0x105, C_BlockRecordData.mUserScore[0]);
		assertEquals(0x100, C_BlockRecordData.mUserScore[1]);

		restart();
		waitForScreen(1);
		assertEquals(0x105, C_BlockRecordData.mUserScore[0]);
		tap(145, 240);
		waitForScreen(2);
		waitFor("five stars and level 2 open", () -> frameShowsSprite(R.drawable.act_blomenu0120, 219, 86 + 68)
				&& frameShowsSprite(R.drawable.act_blomenu0117, 249, 240));
	}

	@Test
	public void aRecordCutShortGivesWayToTheDefaults() throws Exception {
		// A four-byte record is too short to hold all the scores.
		writeRecord(new byte[] { 1, 1, 5, 1 });
		start();
		waitForScreen(1);
		assertEquals(0x100, C_BlockRecordData.mUserScore[0]);
		// The record is rewritten at its full length of 146 bytes, and level 1 can still be opened
		// afterwards.
		assertEquals(146, RuntimeEnvironment.getApplication().getFileStreamPath("BlockData.ini").length());
		openLevel(0, 1);
	}

	@Test
	public void aLevelWonAgainWithMoreStarsKeepsTheNewCount() {
		start();
		openLevel(0, 1);
		// Seven moves on this three-move level earn 3 stars; the later five-move run earns 4, and
		// the higher count replaces the old one.
		play("6:4L 6:3L 6:2R 6:3R 6:4R 6:5R 6:6R");
		waitFor("result", () -> mem().mBlockGameRunCtrl == 3);
		assertEquals(0x103, C_BlockRecordData.mUserScore[0]);
		// This result-screen button retries the level, resetting the move count and showing the
		// help page again.
		tap(100, 150);
		waitFor("retry", () -> mem().mBlockFlag == 1 && mem().mBlockMoves == 0);
		closeHelp();
		play("6:4L 6:3R 6:4R 6:5R 6:6R");
		waitFor("result", () -> mem().mBlockGameRunCtrl == 3);
		assertEquals(0x104, C_BlockRecordData.mUserScore[0]);
		tap(100, 330);
		waitForScreen(2);
		// The star sprites step down by 17 pixels from y 86, so the fourth star is drawn at 86 +
		// 51 and the fifth, at 86 + 68, is not.
		waitFor("four stars", () -> frameShowsSprite(R.drawable.act_blomenu0120, 219, 86 + 51));
		assertFalse(frameShowsSprite(R.drawable.act_blomenu0120, 219, 86 + 68));
	}
}
