/*
 * Checks that the splash image shows centred on the canvas, then the title fades in with its three
 * buttons in place.
 */
package com.Veltabex.Block_Paid;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class BlockProTest extends GameTestBase {
	@Test
	public void splashFadesToTheTitleWithItsButtons() {
		start();
		// mem() is null until C_BlockMenu has made its memory.
		waitFor("splash", () -> mem() != null && frameShowsSprite(R.raw.opeapp, 160, 240));
		waitForScreen(1);
		waitFor("title buttons", () -> frameShowsSprite(R.drawable.act_blomenu0004, 145, 240)
				&& frameShowsSprite(R.drawable.act_blomenu0006, 82, 240)
				&& frameShowsSprite(R.drawable.act_blomenu0002, 160, 388));
	}
}
