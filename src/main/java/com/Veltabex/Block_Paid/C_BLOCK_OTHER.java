/*
 * Drives one of six kinds of menu or board sprite on top of GameEvent. A caller picks the sprite
 * table with SetBLOCK_OTHER_Type and the state with SetBLOCK_OTHER_Ctrl; EVTRUN then dispatches on
 * EVT.Ctrl to one handler, and that handler swaps EVT.ACTPtr among nested frame tables using
 * m_BlockControlType and m_BlockControlTouchCtrl. The meaning of m_BlockControlTouchCtrl depends
 * on the state: it is pressed or released for buttons, the direction for the bouncing sprite, and
 * a stored score byte for level buttons. The difficulty and level handlers read touches through
 * cLib and write their results into the static C_BlockMenu.cBlockMemory, which every instance
 * sees.
 */
package com.Veltabex.Block_Paid;

import oms.GameEngine.C_Lib;
import oms.GameEngine.GameEvent;

public class C_BLOCK_OTHER extends GameEvent
{
	/**
	 * These six values repeat the *CTRL constants below; both setters switch on the *CTRL names,
	 * so the two sets must keep equal values.
	 */
	public static final int BLOCK_OTHER_CONTROL=0;
	public static final int BLOCK_OTHER_BLAST=1;
	public static final int BLOCK_OTHER_SLEEP=2;
	public static final int BLOCK_OTHER_TURN=3;
	public static final int BLOCK_OTHER_DIFFICULTY=4;
	public static final int BLOCK_OTHER_LEVEL=5;
	public static final int BLOCK_OTHER_CONTROLCTRL=0;
	public static final int BLOCK_OTHER_BLASTCTRL=1;
	public static final int BLOCK_OTHER_SLEEPCTRL=2;
	public static final int BLOCK_OTHER_TURNCTRL=3;
	public static final int BLOCK_OTHER_DIFFICULTYCTRL=4;
	public static final int BLOCK_OTHER_LEVELCTRL=5;
	//分割
	private static final int[] BLOCK_OTHER_CONTROL0000={R.drawable.act_blobutton001,R.drawable.act_blobutton001,R.drawable.act_blobutton001,R.drawable.act_blobutton001};
	/**
	 * A two-level table is six identical rows, each pointing to one strip of four frames, so the
	 * same strip is used whichever row is read.
	 */
	private static final int[][] BLOCK_OTHER_CONTROL00={BLOCK_OTHER_CONTROL0000,BLOCK_OTHER_CONTROL0000,BLOCK_OTHER_CONTROL0000,BLOCK_OTHER_CONTROL0000,BLOCK_OTHER_CONTROL0000,BLOCK_OTHER_CONTROL0000};
	private static final int[] BLOCK_OTHER_CONTROL0100={R.drawable.act_blobutton002,R.drawable.act_blobutton002,R.drawable.act_blobutton002,R.drawable.act_blobutton002};
	private static final int[][] BLOCK_OTHER_CONTROL01={BLOCK_OTHER_CONTROL0100,BLOCK_OTHER_CONTROL0100,BLOCK_OTHER_CONTROL0100,BLOCK_OTHER_CONTROL0100,BLOCK_OTHER_CONTROL0100,BLOCK_OTHER_CONTROL0100};
	private static final int[] BLOCK_OTHER_CONTROL0200={R.drawable.act_blobutton004,R.drawable.act_blobutton004,R.drawable.act_blobutton004,R.drawable.act_blobutton004};
	private static final int[][] BLOCK_OTHER_CONTROL02={BLOCK_OTHER_CONTROL0200,BLOCK_OTHER_CONTROL0200,BLOCK_OTHER_CONTROL0200,BLOCK_OTHER_CONTROL0200,BLOCK_OTHER_CONTROL0200,BLOCK_OTHER_CONTROL0200};
	/**
	 * Control type 3 gets an all-zero strip in both the released and pressed tables.
	 */
	private static final int[] BLOCK_OTHER_CONTROL0300={0,0,0,0};
	private static final int[][] BLOCK_OTHER_CONTROL03={BLOCK_OTHER_CONTROL0300,BLOCK_OTHER_CONTROL0300,BLOCK_OTHER_CONTROL0300,BLOCK_OTHER_CONTROL0300,BLOCK_OTHER_CONTROL0300,BLOCK_OTHER_CONTROL0300};
	/**
	 * The outer index is m_BlockControlType (0..5); CONTROL0 holds the released sprites and
	 * CONTROL1 the pressed ones, and both use the same layout.
	 */
	private static final int BLOCK_OTHER_CONTROL0[][][]={BLOCK_OTHER_CONTROL00,BLOCK_OTHER_CONTROL01,BLOCK_OTHER_CONTROL02,BLOCK_OTHER_CONTROL03,BLOCK_OTHER_CONTROL00,BLOCK_OTHER_CONTROL00};
	private static final int[] BLOCK_OTHER_CONTROL1000={R.drawable.act_blobutton003,R.drawable.act_blobutton003,R.drawable.act_blobutton003,R.drawable.act_blobutton003};
	private static final int[][] BLOCK_OTHER_CONTROL10={BLOCK_OTHER_CONTROL1000,BLOCK_OTHER_CONTROL1000,BLOCK_OTHER_CONTROL1000,BLOCK_OTHER_CONTROL1000,BLOCK_OTHER_CONTROL1000,BLOCK_OTHER_CONTROL1000};
	private static final int[] BLOCK_OTHER_CONTROL1100={R.drawable.act_blobutton000,R.drawable.act_blobutton000,R.drawable.act_blobutton000,R.drawable.act_blobutton000};
	private static final int[][] BLOCK_OTHER_CONTROL11={BLOCK_OTHER_CONTROL1100,BLOCK_OTHER_CONTROL1100,BLOCK_OTHER_CONTROL1100,BLOCK_OTHER_CONTROL1100,BLOCK_OTHER_CONTROL1100,BLOCK_OTHER_CONTROL1100};
	private static final int[] BLOCK_OTHER_CONTROL1200={R.drawable.act_blobutton004,R.drawable.act_blobutton004,R.drawable.act_blobutton004,R.drawable.act_blobutton004};
	private static final int[][] BLOCK_OTHER_CONTROL12={BLOCK_OTHER_CONTROL1200,BLOCK_OTHER_CONTROL1200,BLOCK_OTHER_CONTROL1200,BLOCK_OTHER_CONTROL1200,BLOCK_OTHER_CONTROL1200,BLOCK_OTHER_CONTROL1200};
	private static final int[] BLOCK_OTHER_CONTROL1300={0,0,0,0};
	private static final int[][] BLOCK_OTHER_CONTROL13={BLOCK_OTHER_CONTROL1300,BLOCK_OTHER_CONTROL1300,BLOCK_OTHER_CONTROL1300,BLOCK_OTHER_CONTROL1300,BLOCK_OTHER_CONTROL1300,BLOCK_OTHER_CONTROL1300};
	/**
	 * Pressed counterpart of BLOCK_OTHER_CONTROL0, indexed the same way; types 4 and 5 reuse type
	 * 0's tables in both arrays.
	 */
	private static final int BLOCK_OTHER_CONTROL1[][][]={BLOCK_OTHER_CONTROL10,BLOCK_OTHER_CONTROL11,BLOCK_OTHER_CONTROL12,BLOCK_OTHER_CONTROL13,BLOCK_OTHER_CONTROL10,BLOCK_OTHER_CONTROL10};
	//分割
	private static final int[] BLOCK_OTHER_BLAST0000={0,0,0,0};
	private static final int[][] BLOCK_OTHER_BLAST00={BLOCK_OTHER_BLAST0000,BLOCK_OTHER_BLAST0000,BLOCK_OTHER_BLAST0000,BLOCK_OTHER_BLAST0000,BLOCK_OTHER_BLAST0000,BLOCK_OTHER_BLAST0000};
	//分割
	private static final int[] BLOCK_OTHER_SLEEP0000={R.drawable.act_bloyellow012,R.drawable.act_bloyellow013,R.drawable.act_bloyellow014,R.drawable.act_bloyellow015,R.drawable.act_bloyellow016,R.drawable.act_bloyellow017,R.drawable.act_bloyellow016,R.drawable.act_bloyellow015,R.drawable.act_bloyellow014,R.drawable.act_bloyellow013};
	private static final int[][] BLOCK_OTHER_SLEEP00={
		BLOCK_OTHER_SLEEP0000,
		BLOCK_OTHER_SLEEP0000,
		BLOCK_OTHER_SLEEP0000,
		BLOCK_OTHER_SLEEP0000,
		BLOCK_OTHER_SLEEP0000,
		BLOCK_OTHER_SLEEP0000};
	//分割
	private static final int[] BLOCK_OTHER_TURN0000={R.drawable.act_bloblue000,R.drawable.act_bloblue000,R.drawable.act_bloblue000,R.drawable.act_bloblue000};
	private static final int[][] BLOCK_OTHER_TURN00={BLOCK_OTHER_TURN0000,BLOCK_OTHER_TURN0000,BLOCK_OTHER_TURN0000,BLOCK_OTHER_TURN0000,BLOCK_OTHER_TURN0000,BLOCK_OTHER_TURN0000};
	//分割
	private static final int[] BLOCK_OTHER_DIFFICULTYA0000={R.drawable.act_blomenu0102,R.drawable.act_blomenu0102,R.drawable.act_blomenu0102,R.drawable.act_blomenu0102};
	private static final int[][] BLOCK_OTHER_DIFFICULTYA000={BLOCK_OTHER_DIFFICULTYA0000,BLOCK_OTHER_DIFFICULTYA0000,BLOCK_OTHER_DIFFICULTYA0000,BLOCK_OTHER_DIFFICULTYA0000,BLOCK_OTHER_DIFFICULTYA0000,BLOCK_OTHER_DIFFICULTYA0000};
	private static final int[] BLOCK_OTHER_DIFFICULTYA0001={R.drawable.act_blomenu0103,R.drawable.act_blomenu0103,R.drawable.act_blomenu0103,R.drawable.act_blomenu0103};
	private static final int[][] BLOCK_OTHER_DIFFICULTYA001={BLOCK_OTHER_DIFFICULTYA0001,BLOCK_OTHER_DIFFICULTYA0001,BLOCK_OTHER_DIFFICULTYA0001,BLOCK_OTHER_DIFFICULTYA0001,BLOCK_OTHER_DIFFICULTYA0001,BLOCK_OTHER_DIFFICULTYA0001};
	private static final int[] BLOCK_OTHER_DIFFICULTYA0002={R.drawable.act_blomenu0104,R.drawable.act_blomenu0104,R.drawable.act_blomenu0104,R.drawable.act_blomenu0104};
	private static final int[][] BLOCK_OTHER_DIFFICULTYA002={BLOCK_OTHER_DIFFICULTYA0002,BLOCK_OTHER_DIFFICULTYA0002,BLOCK_OTHER_DIFFICULTYA0002,BLOCK_OTHER_DIFFICULTYA0002,BLOCK_OTHER_DIFFICULTYA0002,BLOCK_OTHER_DIFFICULTYA0002};
	private static final int[] BLOCK_OTHER_DIFFICULTYA0003={R.drawable.act_blomenu0105,R.drawable.act_blomenu0105,R.drawable.act_blomenu0105,R.drawable.act_blomenu0105};
	private static final int[][] BLOCK_OTHER_DIFFICULTYA003={BLOCK_OTHER_DIFFICULTYA0003,BLOCK_OTHER_DIFFICULTYA0003,BLOCK_OTHER_DIFFICULTYA0003,BLOCK_OTHER_DIFFICULTYA0003,BLOCK_OTHER_DIFFICULTYA0003,BLOCK_OTHER_DIFFICULTYA0003};
	/**
	 * Indexed by m_BlockControlType 0..3, one image per difficulty button; used while that button
	 * is selected (TOUCH_02), while the B set below is used for the others.
	 */
	private static final int[][][] BLOCK_OTHER_DIFFICULTYA00={BLOCK_OTHER_DIFFICULTYA000,BLOCK_OTHER_DIFFICULTYA001,BLOCK_OTHER_DIFFICULTYA002,BLOCK_OTHER_DIFFICULTYA003};
	private static final int[] BLOCK_OTHER_DIFFICULTYB0000={R.drawable.act_blomenu0106,R.drawable.act_blomenu0106,R.drawable.act_blomenu0106,R.drawable.act_blomenu0106};
	private static final int[][] BLOCK_OTHER_DIFFICULTYB000={BLOCK_OTHER_DIFFICULTYB0000,BLOCK_OTHER_DIFFICULTYB0000,BLOCK_OTHER_DIFFICULTYB0000,BLOCK_OTHER_DIFFICULTYB0000,BLOCK_OTHER_DIFFICULTYB0000,BLOCK_OTHER_DIFFICULTYB0000};
	private static final int[] BLOCK_OTHER_DIFFICULTYB0001={R.drawable.act_blomenu0107,R.drawable.act_blomenu0107,R.drawable.act_blomenu0107,R.drawable.act_blomenu0107};
	private static final int[][] BLOCK_OTHER_DIFFICULTYB001={BLOCK_OTHER_DIFFICULTYB0001,BLOCK_OTHER_DIFFICULTYB0001,BLOCK_OTHER_DIFFICULTYB0001,BLOCK_OTHER_DIFFICULTYB0001,BLOCK_OTHER_DIFFICULTYB0001,BLOCK_OTHER_DIFFICULTYB0001};
	private static final int[] BLOCK_OTHER_DIFFICULTYB0002={R.drawable.act_blomenu0108,R.drawable.act_blomenu0108,R.drawable.act_blomenu0108,R.drawable.act_blomenu0108};
	private static final int[][] BLOCK_OTHER_DIFFICULTYB002={BLOCK_OTHER_DIFFICULTYB0002,BLOCK_OTHER_DIFFICULTYB0002,BLOCK_OTHER_DIFFICULTYB0002,BLOCK_OTHER_DIFFICULTYB0002,BLOCK_OTHER_DIFFICULTYB0002,BLOCK_OTHER_DIFFICULTYB0002};
	private static final int[] BLOCK_OTHER_DIFFICULTYB0003={R.drawable.act_blomenu0109,R.drawable.act_blomenu0109,R.drawable.act_blomenu0109,R.drawable.act_blomenu0109};
	private static final int[][] BLOCK_OTHER_DIFFICULTYB003={BLOCK_OTHER_DIFFICULTYB0003,BLOCK_OTHER_DIFFICULTYB0003,BLOCK_OTHER_DIFFICULTYB0003,BLOCK_OTHER_DIFFICULTYB0003,BLOCK_OTHER_DIFFICULTYB0003,BLOCK_OTHER_DIFFICULTYB0003};
	private static final int[][][] BLOCK_OTHER_DIFFICULTYB00={BLOCK_OTHER_DIFFICULTYB000,BLOCK_OTHER_DIFFICULTYB001,BLOCK_OTHER_DIFFICULTYB002,BLOCK_OTHER_DIFFICULTYB003};
	//分割
	private static final int[] BLOCK_OTHER_LEVELA000={0,0,0,0};
	private static final int[][] BLOCK_OTHER_LEVELA00={BLOCK_OTHER_LEVELA000,BLOCK_OTHER_LEVELA000,BLOCK_OTHER_LEVELA000,BLOCK_OTHER_LEVELA000,BLOCK_OTHER_LEVELA000,BLOCK_OTHER_LEVELA000};
	private static final int[] BLOCK_OTHER_LEVELB000={R.drawable.act_blomenu011f,R.drawable.act_blomenu011f,R.drawable.act_blomenu011f,R.drawable.act_blomenu011f};
	private static final int[][] BLOCK_OTHER_LEVELB00={BLOCK_OTHER_LEVELB000,BLOCK_OTHER_LEVELB000,BLOCK_OTHER_LEVELB000,BLOCK_OTHER_LEVELB000,BLOCK_OTHER_LEVELB000,BLOCK_OTHER_LEVELB000};
	//分割
	private static final int BLOCK_CONTROL_TOUCH_01=0;
	/**
	 * Pressed or selected state for buttons, upward motion for the turn state, and score byte 1
	 * for the level state.
	 */
	private static final int BLOCK_CONTROL_TOUCH_02=1;
	private C_Lib cLib;
	/**
	 * Public because difficulty buttons reset each other's value directly through
	 * cBlockMemory.BLOCK_OTHER_EVT.
	 */
	public int m_BlockControlTouchCtrl;
	/**
	 * Set by the owner before running: 0..5 for control buttons, 0..3 for difficulty buttons (both
	 * difficulty tables have only four entries), and for level buttons an offset added to
	 * difficulty*9.
	 */
	public int m_BlockControlType;
	private int EVTType;
	private int EVTCtrl;
	private C_BlockRecordData cBlockRecordData;
	/**
	 * Six rows of eight values handed to GameEvent through EVT.EVTPtr; only the last two columns
	 * differ, and the sleep row's last value 10 matches the length of the sleep strip.
	 */
	public static final int BitBLOCK_OTHER_EVT[][]={
		{0,0,0,0,0,0,1,4},{0,0,0,0,0,0,2,4},{0,0,0,0,0,0,3,10},{0,0,0,0,0,0,2,4},{0,0,0,0,0,0,2,4},{0,0,0,0,0,0,2,4}
	};
	/**
	 * Starts as control type 0 with its released sprites; the state number is not set here, so it
	 * is whatever GameEvent starts with until SetBLOCK_OTHER_Ctrl is called.
	 */
	public C_BLOCK_OTHER(C_Lib clib)
	{
		cLib=clib;
		EVTType=0;
		EVTCtrl=0;
		EVT.ACTPtr=BLOCK_OTHER_CONTROL00;
		EVT.EVTPtr=BitBLOCK_OTHER_EVT;

	}
	/**
	 * Only sets the sprite table for Type; the state that EVTRUN runs is set separately by
	 * SetBLOCK_OTHER_Ctrl, so callers normally call both. Values outside 0..5 keep the previous
	 * table.
	 */
	public void SetBLOCK_OTHER_Type(int Type)
	{
		// Any Type is stored, but only 0..5 match a case.
		EVTType=Type;
		switch(EVTType)
		{
		case BLOCK_OTHER_CONTROLCTRL:
			EVT.ACTPtr=BLOCK_OTHER_CONTROL00;
			break;
		case BLOCK_OTHER_BLASTCTRL:
			EVT.ACTPtr=BLOCK_OTHER_BLAST00;
			break;
		case BLOCK_OTHER_SLEEPCTRL:
			EVT.ACTPtr=BLOCK_OTHER_SLEEP00;
			break;
		case BLOCK_OTHER_TURNCTRL:
			EVT.ACTPtr=BLOCK_OTHER_TURN00;
			break;
		case BLOCK_OTHER_DIFFICULTYCTRL:
			// Starts on the first button's selected table; once state 4 runs,
			// BlockDifficultyEvt00PtrFun replaces it every frame.
			EVT.ACTPtr=BLOCK_OTHER_DIFFICULTYA00[0];
			break;
		case BLOCK_OTHER_LEVELCTRL:
			EVT.ACTPtr=BLOCK_OTHER_LEVELA00;
			break;
		}
	}
	public void SetBLOCK_OTHER_Ctrl(int Ctrl)
	{
		// Maps 0..5 onto the private state numbers, which share those values; other values leave
		// EVT.Ctrl unchanged.
		EVTCtrl=Ctrl;
		switch(EVTCtrl)
		{
		case BLOCK_OTHER_CONTROLCTRL:
			EVT.Ctrl=BLOCK_OTHER_00;
			break;
		case BLOCK_OTHER_BLASTCTRL:
			EVT.Ctrl=BLOCK_OTHER_01;
			break;
		case BLOCK_OTHER_SLEEPCTRL:
			EVT.Ctrl=BLOCK_OTHER_02;
			break;
		case BLOCK_OTHER_TURNCTRL:
			EVT.Ctrl=BLOCK_OTHER_03;
			break;
		case BLOCK_OTHER_DIFFICULTYCTRL:
			EVT.Ctrl=BLOCK_OTHER_04;
			break;
		case BLOCK_OTHER_LEVELCTRL:
			EVT.Ctrl=BLOCK_OTHER_05;
			break;
		}
	}
	@Override
	public void EVTRUN()
	{
		// A state that matches no case does nothing on that frame.
		switch(EVT.Ctrl)
		{
		case BLOCK_OTHER_00:
			BLOCK_OTHER_00EXE();
			break;
		case BLOCK_OTHER_01:
			BLOCK_OTHER_01EXE();
			break;
		case BLOCK_OTHER_02:
			BLOCK_OTHER_02EXE();
			break;
		case BLOCK_OTHER_03:
			BLOCK_OTHER_03EXE();
			break;
		case BLOCK_OTHER_04:
			BLOCK_OTHER_04EXE();
			break;
		case BLOCK_OTHER_05:
			BLOCK_OTHER_05EXE();
			break;
		}
	}
	private static final int BLOCK_OTHER_00=0;
	public void BLOCK_OTHER_00EXE()
	{
		// The table must be picked first so that the end-of-animation check in the next call tests
		// the strip that is actually playing.
		BlockControlEvt00PtrFun();
		BlockControlEvt00EndFun();
	}
	private static final int BLOCK_OTHER_01=1;
	public void BLOCK_OTHER_01EXE()
	{
		// The blast table is set again every frame, and EVTCLR is called once CHKEVTACTEnd reports
		// the end, so a blast plays a single pass.
		EVT.ACTPtr=BLOCK_OTHER_BLAST00;
		if(CHKEVTACTEnd())
		{
			EVTCLR();
		}
	}
	private static final int BLOCK_OTHER_02=2;
	public void BLOCK_OTHER_02EXE()
	{
		// No end check here, so the sleep strip keeps playing until the state or type changes.
		EVT.ACTPtr=BLOCK_OTHER_SLEEP00;
	}
	private static final int BLOCK_OTHER_03=3;
	public void BLOCK_OTHER_03EXE()
	{
		EVT.ACTPtr=BLOCK_OTHER_TURN00;
		// Positions are 16.16 fixed point; shifting right by 16 gives whole pixels.
		final int CurYVal=EVT.YVal>>16;
		switch(m_BlockControlTouchCtrl)
		{
		case BLOCK_CONTROL_TOUCH_01:
			// 4<<16 is 4 pixels per step. This method only sets YInc and never changes YVal
			// itself.
			EVT.YInc=4<<16;
			EVT.Rotate=EVT.Rotate+10;
			// Tests the position from before this frame's move, so the direction flips on the
			// first frame past 440. For example, Y=438 plus 4 gives 442; on the next frame 442>440
			// switches to TOUCH_02 and the sprite climbs while rotating back by 10 per frame.
			if(CurYVal>(480-40))
			{
				m_BlockControlTouchCtrl=BLOCK_CONTROL_TOUCH_02;
			}
			break;
		case BLOCK_CONTROL_TOUCH_02:
			EVT.YInc=-(4<<16);
			EVT.Rotate=EVT.Rotate-10;
			// Mirror of the lower bound: moving up until the pixel Y drops below 40, then down
			// again.
			if(CurYVal<(0+40))
			{
				m_BlockControlTouchCtrl=BLOCK_CONTROL_TOUCH_01;
			}
			break;
		}
	}
	private static final int BLOCK_OTHER_04=4;
	public void BLOCK_OTHER_04EXE()
	{
		BlockDifficultyEvt00PtrFun();
		BlockDifficultyDownProcess();
	}
	private static final int BLOCK_OTHER_05=5;
	public void BLOCK_OTHER_05EXE()
	{
		// Re-read each frame from the score slot at difficulty*9+type. For example, difficulty 1
		// and type 3 read slot 12; a value of 0x1A0 shifts to 1 (TOUCH_02), which selects LEVELB00
		// and allows taps. A high byte above 1 matches neither case, so the previous table stays
		// and taps are ignored.
		m_BlockControlTouchCtrl=C_BlockRecordData.mUserScore[C_BlockMenu.cBlockMemory.mBlockDifficultyLevel*9+m_BlockControlType]>>8;
		switch(m_BlockControlTouchCtrl)
		{
		case BLOCK_CONTROL_TOUCH_01:
			EVT.ACTPtr=BLOCK_OTHER_LEVELA00;
			break;
		case BLOCK_CONTROL_TOUCH_02:
			EVT.ACTPtr=BLOCK_OTHER_LEVELB00;
			break;
		}
		// Reads the value just set, so a tap is accepted only while the stored byte is 1.
		BlockLevelDownProcess();
	}
	private void BlockControlEvt00PtrFun()
	{
		// A value outside 0 and 1 keeps whatever table was set before.
		switch(m_BlockControlTouchCtrl)
		{
		case BLOCK_CONTROL_TOUCH_01:
			EVT.ACTPtr=BLOCK_OTHER_CONTROL0[m_BlockControlType];
			break;
		case BLOCK_CONTROL_TOUCH_02:
			EVT.ACTPtr=BLOCK_OTHER_CONTROL1[m_BlockControlType];
			break;
		}
	}
	private void BlockControlEvt00EndFun()
	{
		final int CurYVal=EVT.YVal>>16;
		final int CurXVal=EVT.XVal>>16;
		// Only control type 2 in the pressed state draws act_blobutton005 as an extra sprite at
		// the event's pixel position, every frame while pressed.
		if(m_BlockControlType==2&&
		   m_BlockControlTouchCtrl==BLOCK_CONTROL_TOUCH_02)
		{
			cLib.getGameCanvas().WriteSprite
			(R.drawable.act_blobutton005,CurXVal,CurYVal,8);
		}
		// A press lasts one pass of the strip: once it ends, a pressed button falls back to
		// released, while a released one stays as it is.
		if(CHKEVTACTEnd())
		{
			switch(m_BlockControlTouchCtrl)
			{
			case BLOCK_CONTROL_TOUCH_01:
				break;
			case BLOCK_CONTROL_TOUCH_02:
				m_BlockControlTouchCtrl=BLOCK_CONTROL_TOUCH_01;
				break;

			}
		}
	}
	private void BlockDifficultyEvt00PtrFun()
	{
		switch(m_BlockControlTouchCtrl)
			{
			case BLOCK_CONTROL_TOUCH_01:
				// The selected button (TOUCH_02) gets the A table and the others get B; a type
				// above 3 would index past the four entries.
				EVT.ACTPtr=BLOCK_OTHER_DIFFICULTYB00[m_BlockControlType];
				break;
			case BLOCK_CONTROL_TOUCH_02:
				EVT.ACTPtr=BLOCK_OTHER_DIFFICULTYA00[m_BlockControlType];
				break;
		}
	}
	private void BlockDifficultyDownProcess()
	{
		// Only an unselected button reacts, so tapping the current difficulty again plays no sound
		// and changes nothing.
		if(cLib.getInput().CHKTouchDown()&&
			m_BlockControlTouchCtrl==BLOCK_CONTROL_TOUCH_01)
		{
			final int mTouchX=cLib.getInput().GetTouchDownX();
			final int mTouchY=cLib.getInput().GetTouchDownY();
			// Hit test of the touch point against the current frame at the event's pixel position,
			// passing four margins of 10 to CHKACTTouch.
			if(cLib.getGameCanvas().CHKACTTouch
				(mTouchX,mTouchY,10,10,10,10,EVT.ACTIdx,EVT.XVal>>16,EVT.YVal>>16))
			{
				C_BlockMedia.PlaySound(C_BlockMedia.FIX_CLICK);
				// select this difficulty button and release the other three
				switch(m_BlockControlType)
				{
				case 0:
					m_BlockControlTouchCtrl=BLOCK_CONTROL_TOUCH_02;
					C_BlockMenu.cBlockMemory.BLOCK_OTHER_EVT[1].m_BlockControlTouchCtrl=BLOCK_CONTROL_TOUCH_01;
					C_BlockMenu.cBlockMemory.BLOCK_OTHER_EVT[2].m_BlockControlTouchCtrl=BLOCK_CONTROL_TOUCH_01;
					C_BlockMenu.cBlockMemory.BLOCK_OTHER_EVT[3].m_BlockControlTouchCtrl=BLOCK_CONTROL_TOUCH_01;
					C_BlockMenu.cBlockMemory.mBlockDifficultyLevel=0;
					break;
				case 1:
					m_BlockControlTouchCtrl=BLOCK_CONTROL_TOUCH_02;
					C_BlockMenu.cBlockMemory.BLOCK_OTHER_EVT[0].m_BlockControlTouchCtrl=BLOCK_CONTROL_TOUCH_01;
					C_BlockMenu.cBlockMemory.BLOCK_OTHER_EVT[2].m_BlockControlTouchCtrl=BLOCK_CONTROL_TOUCH_01;
					C_BlockMenu.cBlockMemory.BLOCK_OTHER_EVT[3].m_BlockControlTouchCtrl=BLOCK_CONTROL_TOUCH_01;
					C_BlockMenu.cBlockMemory.mBlockDifficultyLevel=1;
					break;
				case 2:
					m_BlockControlTouchCtrl=BLOCK_CONTROL_TOUCH_02;
					C_BlockMenu.cBlockMemory.BLOCK_OTHER_EVT[0].m_BlockControlTouchCtrl=BLOCK_CONTROL_TOUCH_01;
					C_BlockMenu.cBlockMemory.BLOCK_OTHER_EVT[1].m_BlockControlTouchCtrl=BLOCK_CONTROL_TOUCH_01;
					C_BlockMenu.cBlockMemory.BLOCK_OTHER_EVT[3].m_BlockControlTouchCtrl=BLOCK_CONTROL_TOUCH_01;
					C_BlockMenu.cBlockMemory.mBlockDifficultyLevel=2;
					break;
				case 3:
					m_BlockControlTouchCtrl=BLOCK_CONTROL_TOUCH_02;
					C_BlockMenu.cBlockMemory.BLOCK_OTHER_EVT[0].m_BlockControlTouchCtrl=BLOCK_CONTROL_TOUCH_01;
					C_BlockMenu.cBlockMemory.BLOCK_OTHER_EVT[1].m_BlockControlTouchCtrl=BLOCK_CONTROL_TOUCH_01;
					C_BlockMenu.cBlockMemory.BLOCK_OTHER_EVT[2].m_BlockControlTouchCtrl=BLOCK_CONTROL_TOUCH_01;
					C_BlockMenu.cBlockMemory.mBlockDifficultyLevel=3;
					break;
				}
			}
		}
	}
	private void BlockLevelDownProcess()
	{
		// Requires the score byte read in BLOCK_OTHER_05EXE to be 1, so all-zero level buttons
		// ignore taps.
		if(cLib.getInput().CHKTouchDown()&&
				m_BlockControlTouchCtrl==BLOCK_CONTROL_TOUCH_02)
			{

				final int mTouchX=cLib.getInput().GetTouchDownX();
				final int mTouchY=cLib.getInput().GetTouchDownY();
				if(cLib.getGameCanvas().CHKACTTouch
					(mTouchX,mTouchY,10,10,10,10,EVT.ACTIdx,EVT.XVal>>16,EVT.YVal>>16))
				{
					C_BlockMedia.PlaySound(C_BlockMedia.FIX_CLICK);
					// Uses the same difficulty*9+type index as the score lookup, so difficulty 2
					// and type 4 store level 22. After that, mBlockFlag is cleared and mBlockCtrl
					// is set to 3 in the shared memory object.
					C_BlockMenu.cBlockMemory.mBlockLevel=C_BlockMenu.cBlockMemory.mBlockDifficultyLevel*9+m_BlockControlType;
					C_BlockMenu.cBlockMemory.mBlockFlag=0;
					C_BlockMenu.cBlockMemory.mBlockCtrl=3;
				}

			}

	}
}
