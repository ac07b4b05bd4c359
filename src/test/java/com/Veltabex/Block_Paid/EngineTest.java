/*
 * Drives the game by taps in both orientations: start opens the level select, stray taps leave the
 * title, and rolls move blocks and are counted.
 */
package com.Veltabex.Block_Paid;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The engine as a player meets it: the screen in both orientations, taps, and a roll. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class EngineTest extends GameTestBase {
	@Test
	public void startOpensTheLevelSelectOnALandscapeScreen() {
		start();
		waitForScreen(1);
		tap(145, 240);
		waitForScreen(2);
		waitFor("back button", () -> frameShowsSprite(R.drawable.act_blomenu0100, 30, 60));
	}

	@Test
	@Config(qualifiers = "w480dp-h800dp-port-mdpi")
	public void startOpensTheLevelSelectOnAPortraitScreen() {
		start();
		waitForScreen(1);
		tap(145, 240);
		waitForScreen(2);
	}

	@Test
	public void aTapOutsideTheButtonsDoesNothing() {
		start();
		waitForScreen(1);
		tap(145, 100);
		tap(20, 20);
		waitForSteady("title", () -> mem().mBlockCtrl == 1 && mem().mBlockFlag == 1);
	}

	@Test
	public void aRollMovesTheBlockOneCellAndTheHudCountsIt() {
		start();
		openLevel(0, 1);
		play("6:4R");
		// A block at row r, column c sits at canvas x 296 - r * 32, y c * 32 + 32, so rolling
		// right from column 4 gives x 104, y 192.
		C_BLOCK_A block = mem().BLOCK_A_EVT[blockAt(6 * 14 + 5)];
		assertEquals(296 - 6 * 32, block.EVT.XVal >> 16);
		assertEquals(5 * 32 + 32, block.EVT.YVal >> 16);
		assertEquals(1, mem().mBlockMoves);
		waitFor("move count", () -> frameShowsSprite(R.drawable.act_blomenu0301, 308, 332));
	}

	@Test
	public void aBlockAtTheEdgeDoesNotRollOffTheBoard() {
		start();
		openLevel(0, 1);
		play("6:4L 6:3L 6:2L 6:1L");
		// Four left rolls leave the block at column 0, place 84; a fifth left tap must change
		// nothing.
		select(6, 0);
		tap(28, 90);
		waitForSteady("no roll", () -> mem().mBlockMoves == 4);
		assertEquals(6 * 14, mem().BLOCK_A_EVT[mem().mBlockHitEndFlag].m_BlockPlace);
	}
}
