/*
 * Holds the game's shared state as public fields with no behaviour: sound and music switches,
 * level, move and star counters, touch and display positions, hit flags, a 112-entry attribute
 * buffer and arrays of block event objects.
 */
package com.Veltabex.Block_Paid;

public class C_BlockMemory {
    /**
     * Static, so constructing any instance turns both switches back on for all code that reads
     * them.
     */
    public static boolean mSoundStatus;
    public static boolean mMusicStatus;

    public boolean mBlockExit = true;

    public int mBlockCtrl = 0;
    public int mBlockFlag = 0;
    public int mBlockLevel = 0;
    public int mBlockLevelMax = 35;
    public int mBlockLevelBak = 0;
    public int mBlockMoves = 0;
    public int mBlockStar = 0;
    public int mBlockStarBak = 0;
    public int mBlockRunTime = 0;
    public int mBlockGameRunCtrl = 0;
    public int mBlockDifficultyLevel = 0;
    public boolean mBlockPauseFlag = false;
    public int mBlockDispX = 0;
    public int mBlockDispY = 0;
    public int mBlockTouchX = 0;
    public int mBlockTouchY = 0;
    public int mBlockHitOneFlag = 0;
    public int mBlockHitEndFlag = 0;
    public int mBlockHitCtrlFlag = 0;
    public int[] mBlockAttribBuff = new int[112];
    public C_BLOCK_A[] BLOCK_A_EVT;
    public C_BLOCK_B[] BLOCK_B_EVT;
    public C_BLOCK_MENU[] BLOCK_MENU_EVT;
    public C_BLOCK_OTHER[] BLOCK_OTHER_EVT;

    /**
     * The event arrays start null, so they must be allocated before any element is read.
     */
    public C_BlockMemory() {
        mSoundStatus = true;
        mMusicStatus = true;
        BLOCK_A_EVT = null;
        BLOCK_B_EVT = null;
        BLOCK_MENU_EVT = null;
        BLOCK_OTHER_EVT = null;
    }
}
