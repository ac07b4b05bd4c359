/*
 * Drives the game through all 36 levels and checks the level data itself. One test plays each
 * stored solution in turn from level 1, closing help pages on the way, and checks the moves
 * against par, the five stars and the saved record before tapping on to the next level. The other
 * test scans the cell words of every level and requires each new block or prop kind to first
 * appear on a level with help.
 */
package com.Veltabex.Block_Paid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class LevelsTest extends GameTestBase {
	// A solution in par moves for each level, as GameTestBase.play reads it.
	private static final String[] SOLUTIONS = {
		"6:4R 6:5R 6:6R",
		"4:2R 4:3R 6:4R 6:5R",
		"6:2R 6:3R 6:11L 6:10L",
		"6:4R 7:5S 6:3R 6:4R 6:5R 6:6R",
		"6:1R 6:2R 6:12L 6:11L",
		"2:1R 2:2R 6:3R 6:4R",
		"4:0R 4:1R 5:2R 6:3R 6:4R",
		"6:5R 7:6S 6:3R 6:4R 6:5R 6:6R",
		"3:4R 3:5R 6:6R 6:7R 6:1R 6:2R",
		"6:4R 7:5S 6:2R 6:3R 6:4R 6:5R 6:6R",
		"6:2R 6:3R 2:10L 2:9L",
		"6:1R 6:2R 6:3R 6:4R 3:9R 3:10R 3:11R",
		"6:2R 6:3R 6:4R 6:5R 6:6R",
		"6:1R 6:2R 6:3R 6:4R 6:12L 6:11L",
		"3:2R 3:3R 6:4R 6:5R 6:6R",
		"6:4R 7:5S 6:3R 6:4R 6:5R 6:6R 6:7R",
		"6:2R 6:3R 6:4R 6:11L 6:10L 6:9L",
		"2:3R 2:4R 6:5R 6:6R 6:7R",
		"2:4R 2:5R 6:1R 6:2R",
		"6:0R 2:4R 6:3R 2:9R 6:7R",
		"6:1R 6:2R 6:3R 2:9R",
		"6:0R 6:6R 6:12L",
		"6:1R 6:2R 2:10R 2:11R",
		"3:9R 3:10R 6:1R 6:2R 6:3R",
		"6:3R 7:4S 6:2R 6:3R 6:4R 6:5R",
		"1:1R 1:2R 6:3R 1:12L 1:11L 6:10L",
		"2:8L 2:7L 6:1R 6:2R",
		"6:1R 6:2R 6:3R 3:9R",
		"6:1R 6:2R 3:6R 3:7R 6:13L",
		"6:2R 6:3R 6:4R 2:10R",
		"6:4R 7:5S 6:3R 6:4R 6:5R 7:6S 6:2R 6:3R 6:4R 6:5R 6:6R",
		"6:1R 6:2R 6:3R 6:4R 6:8R 6:9R",
		"6:1R 1:6L 6:12L 6:11L",
		"6:1R 6:2R 6:3R 2:9R 2:10R 6:11R",
		"6:2R 7:3S 6:1R 6:2R 6:3R 6:4R 2:10R",
		"6:1R 6:2R 6:3R 2:7R 2:8R",
	};

	@Test
	public void everyLevelIsWonInParWithFiveStarsAndNextGoesOn() {
		start();
		openLevel(0, 1);
		for (int level = 0; level < 36; level++) {
			final int n = level;
			// The loop counter is copied into a final local so the lambda can read it; levels
			// count from zero while messages show n + 1.
			waitFor("level " + (n + 1), () -> mem().mBlockCtrl == 3 && mem().mBlockLevel == n && mem().mBlockFlag == 1);
			if (n > 0 && hasHelp(n)) {
				closeHelp();
			}
			play(SOLUTIONS[n]);
			waitFor("result of level " + (n + 1), () -> mem().mBlockGameRunCtrl == 3);
			// Each solution must use exactly the par count stored for its level.
			assertEquals("moves of level " + (n + 1), C_BlockData.BlockGameRunStarNum[n], mem().mBlockMoves);
			assertEquals(5, mem().mBlockStar);
			// The low byte of the saved score holds the stars, so the record is checked as well as
			// the live count.
			assertEquals(5, C_BlockRecordData.mUserScore[n] & 0xff);
			// After the last level this tap leads back to screen 2.
			tap(100, 240);
		}
		waitForScreen(2);
	}

	@Test
	public void eachBlockTypeAndPropKindFirstComesOnALevelWithAHelpPage() {
		Set<Integer> seen = new HashSet<Integer>();
		for (int level = 0; level < 36; level++) {
			for (int word : C_BlockData.BLOCK_INT_EVTATTRIB[level]) {
				int type = word >> 12;
				// Types below 9 count as themselves; a higher type takes its kind from bits 8 to
				// 11 plus 16, so word 0x9300 gives type 9 and kind 19.
				int what = type < 9 ? type : 16 + ((word >> 8) & 0xF);
				// Type 8 is left out, and Set.add returns true only on the first level a kind
				// appears.
				if (type != 8 && seen.add(what)) {
					assertTrue(what + " first on level " + (level + 1), hasHelp(level));
				}
			}
		}
		// Eighteen distinct kinds must turn up across the levels.
		assertEquals(5 + 13, seen.size());
	}
}
