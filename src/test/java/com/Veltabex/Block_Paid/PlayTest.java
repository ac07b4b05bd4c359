/*
 * Opens single levels, mostly with every level unlocked, and plays moves or taps to check one rule
 * at a time against the game's shared memory. Board cells are numbered row * 14 + col; block()
 * finds the block event on a cell and props() counts the live prop events. A block's screen
 * position follows from its cell as x = 296 - col * 32 and y = row * 32 + 32, held in the upper 16
 * bits of XVal and YVal.
 */
package com.Veltabex.Block_Paid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import android.content.Intent;

/** The play rules and the menus around them, each as a player meets it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class PlayTest extends GameTestBase {
	private static C_BLOCK_A block(int row, int col) {
		// The lookup goes through the cell, so it returns whatever block is on that cell at the
		// moment of the call.
		return mem().BLOCK_A_EVT[blockAt(row * 14 + col)];
	}

	private static int props() {
		int n = 0;
		for (C_BLOCK_B b : mem().BLOCK_B_EVT) {
			n += b.EVT.Valid ? 1 : 0;
		}
		return n;
	}

	@Test
	public void theStoneButtonTurnsAColouredBlockButNotAWhiteOne() throws Exception {
		unlockAll();
		start();
		openLevel(1, 16);
		select(6, 3);
		// This is the stone button; on the selected white block it leaves it selected and still of
		// type 3.
		tap(28, 390);
		waitForSteady("white stays", () -> block(6, 3).EVT.Ctrl == C_BLOCK_A.BLOCK_A_BLOCKCLICKCTRL && block(6, 3).m_BlockType == 3);
		// The red block is held as an object so it can still be checked after its cell's attribute
		// is cleared.
		C_BLOCK_A red = block(6, 4);
		play("6:4S");
		assertEquals(C_BLOCK_A.BLOCK_A_BLACKCTRL, red.EVT.Ctrl);
		assertEquals(0, mem().mBlockAttribBuff[6 * 14 + 4]);
	}

	@Test
	public void aColourChangerTurnsTheBlockThatRollsOntoIt() throws Exception {
		unlockAll();
		start();
		openLevel(1, 13);
		play("6:2R 6:3R");
		// After two steps right the block sits on cell (6, 4) with type 1, and one prop is left on
		// the board.
		assertEquals(1, block(6, 4).m_BlockType);
		assertEquals(1, props());
	}

	@Test
	public void aSenderCarriesTheBlockToItsReceiver() throws Exception {
		unlockAll();
		start();
		openLevel(2, 22);
		play("6:0R");
		// Column 6 gives 296 - 192 = 104 and row 6 gives 6 * 32 + 32 = 224; both props remain
		// afterwards.
		assertEquals(296 - 6 * 32, block(6, 6).EVT.XVal >> 16);
		assertEquals(6 * 32 + 32, block(6, 6).EVT.YVal >> 16);
		assertEquals(2, props());
	}

	@Test
	public void theBlocksAboveARollingBlockFallStraightIntoTheCellsBelow() throws Exception {
		// Level 2 with white blocks up to the top row in column 10, and a yellow block on a stone
		// ledge that rolls onto a column of two whites in column 5.
		int[] level = C_BlockData.BLOCK_INT_EVTATTRIB[1];
		// The level table is static and shared, so a copy is edited and the original is put back
		// in finally, even when a move fails.
		int[] board = level.clone();
		for (int row = 0; row < 7; row++) {
			board[row * 14 + 10] = 0x4001;
		}
		board[5 * 14 + 4] = 0x0000;
		board[4 * 14 + 4] = 0x2001;
		board[5 * 14 + 5] = 0x4001;
		board[6 * 14 + 5] = 0x4001;
		C_BlockData.BLOCK_INT_EVTATTRIB[1] = board;
		try {
			unlockAll();
			start();
			openLevel(0, 2);
			play("6:10R 4:4R 6:5R");
		} finally {
			C_BlockData.BLOCK_INT_EVTATTRIB[1] = level;
		}
		// Cells 10 and 24 are the top two cells of column 10, checked for the attributes left once
		// the blocks above have fallen.
		assertEquals(8, mem().mBlockAttribBuff[10]);
		assertEquals(4, mem().mBlockAttribBuff[14 + 10]);
		// The yellow block ends on cell (5, 5).
		assertEquals(296 - 5 * 32, block(5, 5).EVT.XVal >> 16);
		assertEquals(5 * 32 + 32, block(5, 5).EVT.YVal >> 16);
	}

	@Test
	public void theDifficultyButtonsSwitchTheLevelsShown() {
		start();
		waitForScreen(1);
		tap(145, 240);
		waitForScreen(2);
		tap(292, 185);
		// Difficulty 1 shows levels 10 to 18, and four sprites must change along with it.
		waitFor("levels 10 to 18", () -> mem().mBlockDifficultyLevel == 1
				&& frameShowsSprite(R.drawable.act_blomenu0103, 292, 185)
				&& frameShowsSprite(R.drawable.act_blomenu0106, 292, 75)
				&& frameShowsSprite(R.drawable.act_blomenu010c, 249, 115)
				&& frameShowsSprite(R.drawable.act_blomenu010b, 249, 125));
	}

	@Test
	public void aLockedLevelIgnoresATap() {
		start();
		waitForScreen(1);
		tap(145, 240);
		waitForScreen(2);
		// Without unlockAll the tapped level is locked, so the select screen must stay in place.
		tap(235, 240);
		waitForSteady("still on the level select", () -> mem().mBlockCtrl == 2 && mem().mBlockFlag == 1);
	}

	@Test
	public void thePausePopupResumesRetriesAndGoesToTheLevelSelect() {
		start();
		openLevel(0, 1);
		play("6:4R");
		tap(300, 460);
		waitFor("paused", () -> mem().mBlockPauseFlag);
		tap(230, 240);
		// Resume must close the popup and leave exactly one pause button, not a second copy.
		waitFor("resumed", () -> !mem().mBlockPauseFlag && !mem().BLOCK_MENU_EVT[1].EVT.Valid);
		int pauseButtons = 0;
		for (C_BLOCK_MENU m : mem().BLOCK_MENU_EVT) {
			pauseButtons += m.EVT.Valid && m.EVT.Ctrl == C_BLOCK_MENU.BLOCK_MENU_PAUSECTRL ? 1 : 0;
		}
		assertEquals(1, pauseButtons);
		play("6:5L");
		// Both moves count, the one before the pause and the one after it.
		assertEquals(2, mem().mBlockMoves);
		tap(300, 460);
		waitFor("paused", () -> mem().mBlockPauseFlag);
		tap(180, 240);
		waitFor("retried", () -> mem().mBlockFlag == 1 && mem().mBlockMoves == 0);
		closeHelp();
		// Retry puts the block back on its starting cell, 6 * 14 + 4 = 88.
		assertEquals(6 * 14 + 4, block(6, 4).m_BlockPlace);
		tap(300, 460);
		waitFor("paused", () -> mem().mBlockPauseFlag);
		tap(135, 240);
		waitForScreen(2);
	}

	@Test
	public void theHelpPageClosesAndPlayGoesOn() {
		start();
		waitForScreen(1);
		tap(145, 240);
		waitForScreen(2);
		tap(235, 120);
		waitFor("help page", () -> mem().mBlockGameRunCtrl == 4 && frameShows(0xfffff8e0, 70, 80));
		// This tap lands on cell (4, 6) by the same position rule as the blocks.
		tap(296 - 6 * 32, 4 * 32 + 32);
		// While the help page is up, the hit flag must stay at 65535 and no block may be taken.
		waitForSteady("no block taken under the help page", () -> mem().mBlockHitEndFlag == 65535);
		tap(246, 382);
		waitFor("help closed", () -> mem().mBlockGameRunCtrl == 0 && !mem().BLOCK_MENU_EVT[1].EVT.Valid);
		// Once help is closed, a block can be selected again.
		select(6, 4);
	}

	@Test
	public void moreGamesStartsTheStoreSearch() {
		start();
		waitForScreen(1);
		tap(82, 240);
		waitFor("store", () -> shadowOf(activity).peekNextStartedActivity() != null);
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals("market://search?q=ExampleStudio", intent.getDataString());
		// The store search opens as a new activity while the game keeps running.
		assertFalse(activity.isFinishing());
	}
}
