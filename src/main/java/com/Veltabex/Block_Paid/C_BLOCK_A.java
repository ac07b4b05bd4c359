/*
 * Runs one coloured block on a board of 112 cells as a state machine. The board is laid out so
 * that adding 14 reaches the cell one row down and ±1 reaches a side neighbour. EVTRUN dispatches
 * on EVT.Ctrl to one BLOCK_A_xxEXE handler per state. Each handler picks the animation table for
 * the block's colour, updates motion, rotation or scale, and acts once CHKEVTACTEnd() reports the
 * animation finished, usually by choosing the next state through SetEVTCtrl. Blocks share board
 * state through the static C_BlockMenu.cBlockMemory: mBlockAttribBuff holds one value per cell
 * (type + 1 for a block, 8 or 0 for a vacated cell), BLOCK_A_EVT holds every block and BLOCK_B_EVT
 * holds up to 20 props. Occupancy checks search BLOCK_A_EVT by place and skip this block by index,
 * so m_BlockPlace, m_BlockIndex and m_BlockType must stay consistent with those arrays.
 */
package com.Veltabex.Block_Paid;

import oms.GameEngine.C_Lib;
import oms.GameEngine.GameEvent;

public class C_BLOCK_A extends GameEvent
{
	/**
	 * Used only to reach the game canvas, for the extra sprite that the BLACK0 and colour-change
	 * handlers draw on every call.
	 */
	private C_Lib			 cLib;

	private int				 EVTType, EVTCtrl;
	/**
	 * Chooses the resting state once a move or fall ends (see BlockCheckBlockCtrl): 0 goes to the
	 * wait state, 1 to the click state, and any other value leaves Ctrl where it was.
	 */
	public int				 m_BlockCtrl;
	/**
	 * Colour index 0 to 3. It indexes every four-entry colour table, and the board cell stores it
	 * as m_BlockType + 1, so 1 to 4; a value outside 0..3 would overrun those tables.
	 */
	public int				 m_BlockType;
	/**
	 * A depth of 0 makes BlockCheckUp00Place stop at this block instead of pulling it down when a
	 * block below leaves. BLOCK_A_02EXE resets it to 0 and uses it to index
	 * C_BlockData.BLOCK_A_Depth for EVT.Attrib.
	 */
	public int				 m_BlockDepth;
	/**
	 * Board cell 0 to 111; +14 is one row down and ±1 a side neighbour, so cell 45 sits above 59
	 * and between 44 and 46.
	 */
	public int				 m_BlockPlace;
	/**
	 * Drawing scale, kept between 0.1 and 1.0 by the shrink and grow handlers, which step it by
	 * 0.08 per call.
	 */
	public float			 m_BlockScale;
	/**
	 * Rotation in degrees, expected to be one of the sixteen values that BlockCheckLeftAngle and
	 * BlockCheckRightAngle step between; those methods leave any other value unchanged.
	 */
	public int				 m_BlockAngle;
	/**
	 * Must equal this block's slot in cBlockMemory.BLOCK_A_EVT, because BlockFindEvtPlaceFun skips
	 * that slot when looking for another block at a cell.
	 */
	public int				 m_BlockIndex;
	/**
	 * Phase flag 0 or 1 that selects the first or second wait and click tables; the wait and click
	 * handlers flip it each time their animation ends.
	 */
	public int				 m_BlockTouchCtrl;
	/**
	 * Target colour 0 to 3 for the colour-change state; it picks the base sprite drawn during the
	 * change and is copied into m_BlockType when the change ends.
	 */
	public int				 m_BlockChangeType;
	/**
	 * Slot in cBlockMemory.BLOCK_B_EVT whose event the shrink handler clears when its animation
	 * ends.
	 */
	public int				 m_BlockSendStart;
	/**
	 * Slot in cBlockMemory.BLOCK_B_EVT that marks the destination: shrink copies that event's
	 * position, and grow takes its m_BlockPropPlace as the new cell and then clears the event.
	 */
	public int				 m_BlockSendEnd;

	/**
	 * Values that EVTRUN dispatches on, one BLOCK_A_xxEXE handler each. They are in the same order
	 * as the rows of BitBLOCK_A_EVT, which the constructor hands to the engine as EVT.EVTPtr.
	 */
	public static final int	 BLOCK_A_BLACKCTRL				= 0;
	public static final int	 BLOCK_A_BLOCKWAITCTRL			= 1;
	public static final int	 BLOCK_A_BLACK0CTRL				= 2;
	public static final int	 BLOCK_A_BLOCKLEFTCTRL			= 3;
	public static final int	 BLOCK_A_BLOCKRIGHTCTRL			= 4;
	public static final int	 BLOCK_A_BLOCKDOWNCTRL			= 5;
	public static final int	 BLOCK_A_BLOCKBLANKCTRL			= 6;
	public static final int	 BLOCK_A_BLOCKCLICKCTRL			= 7;
	public static final int	 BLOCK_A_BLOCKCHANGECOLORCTRL	= 8;
	public static final int	 BLOCK_A_BLOCKCHANGESMALLCTRL	= 9;
	public static final int	 BLOCK_A_BLOCKCHANGEBIGCTRL		= 10;
	public static final int	 BLOCK_A_BLOCKSHAKECTRL			= 11;

	/**
	 * Values for SetBLOCK_A_Type. They use the same numbering 0..11 as the Ctrl values but only
	 * choose the animation table that is installed first.
	 */
	public static final int	 BLOCK_A_BLACK					= 0;
	public static final int	 BLOCK_A_BLOCKWAIT				= 1;
	public static final int	 BLOCK_A_BLACK0					= 2;
	public static final int	 BLOCK_A_BLOCKLEFT				= 3;
	public static final int	 BLOCK_A_BLOCKRIGHT				= 4;
	public static final int	 BLOCK_A_BLOCKDOWN				= 5;
	public static final int	 BLOCK_A_BLOCKBLANK				= 6;
	public static final int	 BLOCK_A_BLOCKCLICK				= 7;
	public static final int	 BLOCK_A_BLOCKCHANGECOLOR		= 8;
	public static final int	 BLOCK_A_BLOCKCHANGESMALL		= 9;
	public static final int	 BLOCK_A_BLOCKCHANGEBIG			= 10;
	public static final int	 BLOCK_A_BLOCKSHAKE				= 11;

	// -----------------------------方块晃动-----------------------------
	private static final int BLOCK_A_SHAKE00[] =
											   {
											   -1, 2, -2, 2, -2, 2, -2, 1,
											   };

	// -----------------------------透明方块-----------------------------
	private static final int BLOCKBLACK0000[] =
											 {
											 R.drawable.act_blostone000, R.drawable.act_blostone000, R.drawable.act_blostone000, R.drawable.act_blostone000, R.drawable.act_blostone000, R.drawable.act_blostone000, R.drawable.act_blostone000,
											 R.drawable.act_blostone000, R.drawable.act_blostone000, R.drawable.act_blostone000, R.drawable.act_blostone000, R.drawable.act_blostone000,
											 };

	/**
	 * Fourteen rows that all reference the same frame list, so every row plays identical frames;
	 * each two-level table in this class is built the same way.
	 */
	private static final int BLOCKBLACK00[][] =
											  {
											  BLOCKBLACK0000, BLOCKBLACK0000, BLOCKBLACK0000, BLOCKBLACK0000, BLOCKBLACK0000, BLOCKBLACK0000, BLOCKBLACK0000, BLOCKBLACK0000, BLOCKBLACK0000, BLOCKBLACK0000, BLOCKBLACK0000, BLOCKBLACK0000,
											  BLOCKBLACK0000, BLOCKBLACK0000,
											  };

	// -----------------------------方块切换特效-----------------------------
	// ------------------红色------------------
	private static final int BLOCKCHANGEBLACK0000[] =
													{
													R.drawable.act_blored003, R.drawable.act_blored004, R.drawable.act_blored005, R.drawable.act_blored006, R.drawable.act_blored007, R.drawable.act_blored008, 0,
													};

	/**
	 * Colour 0 (red) frames for the BLACK0 and colour-change states, reached as
	 * BLOCKCHANGEBLACK0[m_BlockType]; each list holds six images followed by a 0 entry.
	 */
	private static final int BLOCKCHANGEBLACK00[][] =
													{
													BLOCKCHANGEBLACK0000, BLOCKCHANGEBLACK0000, BLOCKCHANGEBLACK0000, BLOCKCHANGEBLACK0000, BLOCKCHANGEBLACK0000, BLOCKCHANGEBLACK0000, BLOCKCHANGEBLACK0000, BLOCKCHANGEBLACK0000, BLOCKCHANGEBLACK0000,
													BLOCKCHANGEBLACK0000, BLOCKCHANGEBLACK0000, BLOCKCHANGEBLACK0000, BLOCKCHANGEBLACK0000, BLOCKCHANGEBLACK0000,
													};

	// ------------------黄色------------------
	private static final int BLOCKCHANGEBLACK0100[] =
													{
													R.drawable.act_bloyellow003, R.drawable.act_bloyellow004, R.drawable.act_bloyellow005, R.drawable.act_bloyellow006, R.drawable.act_bloyellow007, R.drawable.act_bloyellow008, 0,
													};

	/**
	 * Colour 1 (yellow) entry of BLOCKCHANGEBLACK0, used when m_BlockType is 1.
	 */
	private static final int BLOCKCHANGEBLACK01[][] =
													{
													BLOCKCHANGEBLACK0100, BLOCKCHANGEBLACK0100, BLOCKCHANGEBLACK0100, BLOCKCHANGEBLACK0100, BLOCKCHANGEBLACK0100, BLOCKCHANGEBLACK0100, BLOCKCHANGEBLACK0100, BLOCKCHANGEBLACK0100, BLOCKCHANGEBLACK0100,
													BLOCKCHANGEBLACK0100, BLOCKCHANGEBLACK0100, BLOCKCHANGEBLACK0100, BLOCKCHANGEBLACK0100, BLOCKCHANGEBLACK0100,
													};

	// ------------------蓝色------------------
	private static final int BLOCKCHANGEBLACK0200[] =
													{
													R.drawable.act_bloblue003, R.drawable.act_bloblue004, R.drawable.act_bloblue005, R.drawable.act_bloblue006, R.drawable.act_bloblue007, R.drawable.act_bloblue008, 0,
													};

	/**
	 * Colour 2 (blue) entry of BLOCKCHANGEBLACK0, used when m_BlockType is 2.
	 */
	private static final int BLOCKCHANGEBLACK02[][] =
													{
													BLOCKCHANGEBLACK0200, BLOCKCHANGEBLACK0200, BLOCKCHANGEBLACK0200, BLOCKCHANGEBLACK0200, BLOCKCHANGEBLACK0200, BLOCKCHANGEBLACK0200, BLOCKCHANGEBLACK0200, BLOCKCHANGEBLACK0200, BLOCKCHANGEBLACK0200,
													BLOCKCHANGEBLACK0200, BLOCKCHANGEBLACK0200, BLOCKCHANGEBLACK0200, BLOCKCHANGEBLACK0200, BLOCKCHANGEBLACK0200,
													};

	// ------------------白色------------------
	private static final int BLOCKCHANGEBLACK0300[] =
													{
													R.drawable.act_blowhite003, R.drawable.act_blowhite004, R.drawable.act_blowhite005, R.drawable.act_blowhite006, R.drawable.act_blowhite007, R.drawable.act_blowhite008, 0,
													};

	/**
	 * Colour 3 (white) entry of BLOCKCHANGEBLACK0, used when m_BlockType is 3.
	 */
	private static final int BLOCKCHANGEBLACK03[][] =
													{
													BLOCKCHANGEBLACK0300, BLOCKCHANGEBLACK0300, BLOCKCHANGEBLACK0300, BLOCKCHANGEBLACK0300, BLOCKCHANGEBLACK0300, BLOCKCHANGEBLACK0300, BLOCKCHANGEBLACK0300, BLOCKCHANGEBLACK0300, BLOCKCHANGEBLACK0300,
													BLOCKCHANGEBLACK0300, BLOCKCHANGEBLACK0300, BLOCKCHANGEBLACK0300, BLOCKCHANGEBLACK0300, BLOCKCHANGEBLACK0300,
													};

	// ----------------颜色集合----------------
	private static final int BLOCKCHANGEBLACK0[][][] =
													 {
													 BLOCKCHANGEBLACK00, BLOCKCHANGEBLACK01, BLOCKCHANGEBLACK02, BLOCKCHANGEBLACK03,
													 };

	// -----------------------------方块消除-----------------------------
	private static final int BLOCKBLANK0000[] =
											  {
											  0, 0, 0, 0, 0, 0, 0, 0,
											  0, 0, 0, 0, 0, 0, 0, 0,
											  };

	/**
	 * Table for the BLANK state; unlike the other lists, which hold drawable ids, every entry here
	 * is 0, sixteen per row.
	 */
	private static final int BLOCKBLANK00[][] =
											  {
											  BLOCKBLANK0000, BLOCKBLANK0000, BLOCKBLANK0000, BLOCKBLANK0000, BLOCKBLANK0000, BLOCKBLANK0000, BLOCKBLANK0000, BLOCKBLANK0000, BLOCKBLANK0000, BLOCKBLANK0000, BLOCKBLANK0000, BLOCKBLANK0000,
											  BLOCKBLANK0000, BLOCKBLANK0000,
											  };

	// -----------------------------方块等待-----------------------------
	// ------------------------红色------------------------
	private static final int BLOCK_A_WAITA0000[] =
												 {
												 R.drawable.act_blored012, R.drawable.act_blored013, R.drawable.act_blored014, R.drawable.act_blored015, R.drawable.act_blored016, R.drawable.act_blored017, R.drawable.act_blored016,
												 R.drawable.act_blored015, R.drawable.act_blored014, R.drawable.act_blored013,
												 };

	/**
	 * Colour 0 wait frames run from image 012 up to 017 and back down to 013, ten entries, so
	 * restarting at 012 continues the back-and-forth without a jump.
	 */
	private static final int BLOCK_A_WAITA000[][] =
												  {
												  BLOCK_A_WAITA0000, BLOCK_A_WAITA0000, BLOCK_A_WAITA0000, BLOCK_A_WAITA0000, BLOCK_A_WAITA0000, BLOCK_A_WAITA0000, BLOCK_A_WAITA0000, BLOCK_A_WAITA0000, BLOCK_A_WAITA0000, BLOCK_A_WAITA0000,
												  BLOCK_A_WAITA0000, BLOCK_A_WAITA0000, BLOCK_A_WAITA0000, BLOCK_A_WAITA0000,
												  };

	// ----------------------黄色----------------------
	private static final int BLOCK_A_WAITA0001[] =
												 {
												 R.drawable.act_bloyellow012, R.drawable.act_bloyellow013, R.drawable.act_bloyellow014, R.drawable.act_bloyellow015, R.drawable.act_bloyellow016, R.drawable.act_bloyellow017,
												 R.drawable.act_bloyellow016, R.drawable.act_bloyellow015, R.drawable.act_bloyellow014, R.drawable.act_bloyellow013,
												 };

	/**
	 * Yellow wait table, picked as BLOCK_A_WAITA00[1] while m_BlockTouchCtrl is 0.
	 */
	private static final int BLOCK_A_WAITA001[][] =
												  {
												  BLOCK_A_WAITA0001, BLOCK_A_WAITA0001, BLOCK_A_WAITA0001, BLOCK_A_WAITA0001, BLOCK_A_WAITA0001, BLOCK_A_WAITA0001, BLOCK_A_WAITA0001, BLOCK_A_WAITA0001, BLOCK_A_WAITA0001, BLOCK_A_WAITA0001,
												  BLOCK_A_WAITA0001, BLOCK_A_WAITA0001, BLOCK_A_WAITA0001, BLOCK_A_WAITA0001,
												  };

	// ----------------------蓝色----------------------
	private static final int BLOCK_A_WAITA0002[] =
												 {
												 R.drawable.act_bloblue012, R.drawable.act_bloblue013, R.drawable.act_bloblue014, R.drawable.act_bloblue015, R.drawable.act_bloblue016, R.drawable.act_bloblue017, R.drawable.act_bloblue016,
												 R.drawable.act_bloblue015, R.drawable.act_bloblue014, R.drawable.act_bloblue013,
												 };

	/**
	 * Blue wait table, picked as BLOCK_A_WAITA00[2].
	 */
	private static final int BLOCK_A_WAITA002[][] =
												  {
												  BLOCK_A_WAITA0002, BLOCK_A_WAITA0002, BLOCK_A_WAITA0002, BLOCK_A_WAITA0002, BLOCK_A_WAITA0002, BLOCK_A_WAITA0002, BLOCK_A_WAITA0002, BLOCK_A_WAITA0002, BLOCK_A_WAITA0002, BLOCK_A_WAITA0002,
												  BLOCK_A_WAITA0002, BLOCK_A_WAITA0002, BLOCK_A_WAITA0002, BLOCK_A_WAITA0002,
												  };

	// ----------------------白色----------------------
	private static final int BLOCK_A_WAITA0003[] =
												 {
												 R.drawable.act_blowhite009, R.drawable.act_blowhite00a, R.drawable.act_blowhite00b, R.drawable.act_blowhite00c, R.drawable.act_blowhite00d, R.drawable.act_blowhite00e, R.drawable.act_blowhite00d,
												 R.drawable.act_blowhite00c, R.drawable.act_blowhite00b, R.drawable.act_blowhite00a,
												 };

	/**
	 * White wait table, BLOCK_A_WAITA00[3]. It uses images 009 to 00e of the white set in the same
	 * up-and-back order as the other colours.
	 */
	private static final int BLOCK_A_WAITA003[][] =
												  {
												  BLOCK_A_WAITA0003, BLOCK_A_WAITA0003, BLOCK_A_WAITA0003, BLOCK_A_WAITA0003, BLOCK_A_WAITA0003, BLOCK_A_WAITA0003, BLOCK_A_WAITA0003, BLOCK_A_WAITA0003, BLOCK_A_WAITA0003, BLOCK_A_WAITA0003,
												  BLOCK_A_WAITA0003, BLOCK_A_WAITA0003, BLOCK_A_WAITA0003, BLOCK_A_WAITA0003,
												  };

	// ----------------颜色集合----------------
	private static final int BLOCK_A_WAITA00[][][] =
												   {
												   BLOCK_A_WAITA000, BLOCK_A_WAITA001, BLOCK_A_WAITA002, BLOCK_A_WAITA003,
												   };

	// ---------------------------方块等待（第二阶段）---------------------------
	// ---------------------------红色---------------------------
	private static final int BLOCK_A_WAITA1000[] =
												 {
												 R.drawable.act_blored012, R.drawable.act_blored013, R.drawable.act_blored014, R.drawable.act_blored015, R.drawable.act_blored016, R.drawable.act_blored017, R.drawable.act_blored016,
												 R.drawable.act_blored015, R.drawable.act_blored014, R.drawable.act_blored013,
												 };

	/**
	 * Second-phase wait table, picked while m_BlockTouchCtrl is 1. Its frames are identical to the
	 * first phase, so flipping the phase does not change what is drawn.
	 */
	private static final int BLOCK_A_WAITA100[][] =
												  {
												  BLOCK_A_WAITA1000, BLOCK_A_WAITA1000, BLOCK_A_WAITA1000, BLOCK_A_WAITA1000, BLOCK_A_WAITA1000, BLOCK_A_WAITA1000, BLOCK_A_WAITA1000, BLOCK_A_WAITA1000, BLOCK_A_WAITA1000, BLOCK_A_WAITA1000,
												  BLOCK_A_WAITA1000, BLOCK_A_WAITA1000, BLOCK_A_WAITA1000, BLOCK_A_WAITA1000,
												  };

	// ---------------------------黄色---------------------------
	private static final int BLOCK_A_WAITA1001[] =
												 {
												 R.drawable.act_bloyellow012, R.drawable.act_bloyellow013, R.drawable.act_bloyellow014, R.drawable.act_bloyellow015, R.drawable.act_bloyellow016, R.drawable.act_bloyellow017,
												 R.drawable.act_bloyellow016, R.drawable.act_bloyellow015, R.drawable.act_bloyellow014, R.drawable.act_bloyellow013,
												 };

	/**
	 * Yellow second-phase wait table, with the same frames as BLOCK_A_WAITA001.
	 */
	private static final int BLOCK_A_WAITA101[][] =
												  {
												  BLOCK_A_WAITA1001, BLOCK_A_WAITA1001, BLOCK_A_WAITA1001, BLOCK_A_WAITA1001, BLOCK_A_WAITA1001, BLOCK_A_WAITA1001, BLOCK_A_WAITA1001, BLOCK_A_WAITA1001, BLOCK_A_WAITA1001, BLOCK_A_WAITA1001,
												  BLOCK_A_WAITA1001, BLOCK_A_WAITA1001, BLOCK_A_WAITA1001, BLOCK_A_WAITA1001,
												  };

	// ---------------------------蓝色---------------------------
	private static final int BLOCK_A_WAITA1002[] =
												 {
												 R.drawable.act_bloblue012, R.drawable.act_bloblue013, R.drawable.act_bloblue014, R.drawable.act_bloblue015, R.drawable.act_bloblue016, R.drawable.act_bloblue017, R.drawable.act_bloblue016,
												 R.drawable.act_bloblue015, R.drawable.act_bloblue014, R.drawable.act_bloblue013,
												 };

	/**
	 * Blue second-phase wait table, with the same frames as BLOCK_A_WAITA002.
	 */
	private static final int BLOCK_A_WAITA102[][] =
												  {
												  BLOCK_A_WAITA1002, BLOCK_A_WAITA1002, BLOCK_A_WAITA1002, BLOCK_A_WAITA1002, BLOCK_A_WAITA1002, BLOCK_A_WAITA1002, BLOCK_A_WAITA1002, BLOCK_A_WAITA1002, BLOCK_A_WAITA1002, BLOCK_A_WAITA1002,
												  BLOCK_A_WAITA1002, BLOCK_A_WAITA1002, BLOCK_A_WAITA1002, BLOCK_A_WAITA1002,
												  };

	// ---------------------------白色---------------------------
	private static final int BLOCK_A_WAITA1003[] =
												 {
												 R.drawable.act_blowhite009, R.drawable.act_blowhite00a, R.drawable.act_blowhite00b, R.drawable.act_blowhite00c, R.drawable.act_blowhite00d, R.drawable.act_blowhite00e, R.drawable.act_blowhite00d,
												 R.drawable.act_blowhite00c, R.drawable.act_blowhite00b, R.drawable.act_blowhite00a,
												 };

	/**
	 * White second-phase wait table, with the same frames as BLOCK_A_WAITA003.
	 */
	private static final int BLOCK_A_WAITA103[][] =
												  {
												  BLOCK_A_WAITA1003, BLOCK_A_WAITA1003, BLOCK_A_WAITA1003, BLOCK_A_WAITA1003, BLOCK_A_WAITA1003, BLOCK_A_WAITA1003, BLOCK_A_WAITA1003, BLOCK_A_WAITA1003, BLOCK_A_WAITA1003, BLOCK_A_WAITA1003,
												  BLOCK_A_WAITA1003, BLOCK_A_WAITA1003, BLOCK_A_WAITA1003, BLOCK_A_WAITA1003,
												  };

	// ---------------------------颜色集合---------------------------
	private static final int BLOCK_A_WAITA10[][][] =
												   {
												   BLOCK_A_WAITA100, BLOCK_A_WAITA101, BLOCK_A_WAITA102, BLOCK_A_WAITA103,
												   };

	// -----------------------------点击方块-----------------------------
	// ---------------------------红色---------------------------
	private static final int BLOCK_A_CLICKA0000[] =
												  {
												  R.drawable.act_blored000, R.drawable.act_blored000, R.drawable.act_blored000, R.drawable.act_blored001,
												  };

	/**
	 * Colour 0 click frames: image 000 three times, then 001, four entries per row.
	 */
	private static final int BLOCK_A_CLICKA000[][] =
												   {
												   BLOCK_A_CLICKA0000, BLOCK_A_CLICKA0000, BLOCK_A_CLICKA0000, BLOCK_A_CLICKA0000, BLOCK_A_CLICKA0000, BLOCK_A_CLICKA0000, BLOCK_A_CLICKA0000, BLOCK_A_CLICKA0000, BLOCK_A_CLICKA0000,
												   BLOCK_A_CLICKA0000, BLOCK_A_CLICKA0000, BLOCK_A_CLICKA0000, BLOCK_A_CLICKA0000, BLOCK_A_CLICKA0000,
												   };

	// ---------------------------黄色---------------------------
	private static final int BLOCK_A_CLICKA0001[] =
												  {
												  R.drawable.act_bloyellow000, R.drawable.act_bloyellow000, R.drawable.act_bloyellow000, R.drawable.act_bloyellow001,
												  };

	/**
	 * Yellow click table, BLOCK_A_CLICKA00[1].
	 */
	private static final int BLOCK_A_CLICKA001[][] =
												   {
												   BLOCK_A_CLICKA0001, BLOCK_A_CLICKA0001, BLOCK_A_CLICKA0001, BLOCK_A_CLICKA0001, BLOCK_A_CLICKA0001, BLOCK_A_CLICKA0001, BLOCK_A_CLICKA0001, BLOCK_A_CLICKA0001, BLOCK_A_CLICKA0001,
												   BLOCK_A_CLICKA0001, BLOCK_A_CLICKA0001, BLOCK_A_CLICKA0001, BLOCK_A_CLICKA0001, BLOCK_A_CLICKA0001,
												   };

	// ---------------------------蓝色---------------------------
	private static final int BLOCK_A_CLICKA0002[] =
												  {
												  R.drawable.act_bloblue000, R.drawable.act_bloblue000, R.drawable.act_bloblue000, R.drawable.act_bloblue001,
												  };

	/**
	 * Blue click table, BLOCK_A_CLICKA00[2].
	 */
	private static final int BLOCK_A_CLICKA002[][] =
												   {
												   BLOCK_A_CLICKA0002, BLOCK_A_CLICKA0002, BLOCK_A_CLICKA0002, BLOCK_A_CLICKA0002, BLOCK_A_CLICKA0002, BLOCK_A_CLICKA0002, BLOCK_A_CLICKA0002, BLOCK_A_CLICKA0002, BLOCK_A_CLICKA0002,
												   BLOCK_A_CLICKA0002, BLOCK_A_CLICKA0002, BLOCK_A_CLICKA0002, BLOCK_A_CLICKA0002, BLOCK_A_CLICKA0002,
												   };

	// ---------------------------白色---------------------------
	private static final int BLOCK_A_CLICKA0003[] =
												  {
												  R.drawable.act_blowhite000, R.drawable.act_blowhite000, R.drawable.act_blowhite000, R.drawable.act_blowhite001,
												  };

	/**
	 * White click table, BLOCK_A_CLICKA00[3].
	 */
	private static final int BLOCK_A_CLICKA003[][] =
												   {
												   BLOCK_A_CLICKA0003, BLOCK_A_CLICKA0003, BLOCK_A_CLICKA0003, BLOCK_A_CLICKA0003, BLOCK_A_CLICKA0003, BLOCK_A_CLICKA0003, BLOCK_A_CLICKA0003, BLOCK_A_CLICKA0003, BLOCK_A_CLICKA0003,
												   BLOCK_A_CLICKA0003, BLOCK_A_CLICKA0003, BLOCK_A_CLICKA0003, BLOCK_A_CLICKA0003, BLOCK_A_CLICKA0003,
												   };

	// ---------------------------颜色集合---------------------------
	private static final int BLOCK_A_CLICKA00[][][] =
													{
													BLOCK_A_CLICKA000, BLOCK_A_CLICKA001, BLOCK_A_CLICKA002, BLOCK_A_CLICKA003,
													};

	// ---------------------------点击方块（第二阶段）---------------------------
	// ---------------------------红色---------------------------
	private static final int BLOCK_A_CLICKA1000[] =
												  {
												  R.drawable.act_blored000, R.drawable.act_blored000, R.drawable.act_blored000, R.drawable.act_blored001,
												  };

	/**
	 * Second-phase click table for m_BlockTouchCtrl 1, with the same frames as BLOCK_A_CLICKA000.
	 */
	private static final int BLOCK_A_CLICKA100[][] =
												   {
												   BLOCK_A_CLICKA1000, BLOCK_A_CLICKA1000, BLOCK_A_CLICKA1000, BLOCK_A_CLICKA1000, BLOCK_A_CLICKA1000, BLOCK_A_CLICKA1000, BLOCK_A_CLICKA1000, BLOCK_A_CLICKA1000, BLOCK_A_CLICKA1000,
												   BLOCK_A_CLICKA1000, BLOCK_A_CLICKA1000, BLOCK_A_CLICKA1000, BLOCK_A_CLICKA1000, BLOCK_A_CLICKA1000,
												   };

	// ---------------------------黄色---------------------------
	private static final int BLOCK_A_CLICKA1001[] =
												  {
												  R.drawable.act_bloyellow000, R.drawable.act_bloyellow000, R.drawable.act_bloyellow000, R.drawable.act_bloyellow001,
												  };

	/**
	 * Yellow second-phase click table, matching BLOCK_A_CLICKA001.
	 */
	private static final int BLOCK_A_CLICKA101[][] =
												   {
												   BLOCK_A_CLICKA1001, BLOCK_A_CLICKA1001, BLOCK_A_CLICKA1001, BLOCK_A_CLICKA1001, BLOCK_A_CLICKA1001, BLOCK_A_CLICKA1001, BLOCK_A_CLICKA1001, BLOCK_A_CLICKA1001, BLOCK_A_CLICKA1001,
												   BLOCK_A_CLICKA1001, BLOCK_A_CLICKA1001, BLOCK_A_CLICKA1001, BLOCK_A_CLICKA1001, BLOCK_A_CLICKA1001,
												   };

	// ---------------------------蓝色---------------------------
	private static final int BLOCK_A_CLICKA1002[] =
												  {
												  R.drawable.act_bloblue000, R.drawable.act_bloblue000, R.drawable.act_bloblue000, R.drawable.act_bloblue001,
												  };

	/**
	 * Blue second-phase click table, matching BLOCK_A_CLICKA002.
	 */
	private static final int BLOCK_A_CLICKA102[][] =
												   {
												   BLOCK_A_CLICKA1002, BLOCK_A_CLICKA1002, BLOCK_A_CLICKA1002, BLOCK_A_CLICKA1002, BLOCK_A_CLICKA1002, BLOCK_A_CLICKA1002, BLOCK_A_CLICKA1002, BLOCK_A_CLICKA1002, BLOCK_A_CLICKA1002,
												   BLOCK_A_CLICKA1002, BLOCK_A_CLICKA1002, BLOCK_A_CLICKA1002, BLOCK_A_CLICKA1002, BLOCK_A_CLICKA1002,
												   };

	// ---------------------------白色---------------------------
	private static final int BLOCK_A_CLICKA1003[] =
												  {
												  R.drawable.act_blowhite000, R.drawable.act_blowhite000, R.drawable.act_blowhite000, R.drawable.act_blowhite001,
												  };

	/**
	 * White second-phase click table, matching BLOCK_A_CLICKA003.
	 */
	private static final int BLOCK_A_CLICKA103[][] =
												   {
												   BLOCK_A_CLICKA1003, BLOCK_A_CLICKA1003, BLOCK_A_CLICKA1003, BLOCK_A_CLICKA1003, BLOCK_A_CLICKA1003, BLOCK_A_CLICKA1003, BLOCK_A_CLICKA1003, BLOCK_A_CLICKA1003, BLOCK_A_CLICKA1003,
												   BLOCK_A_CLICKA1003, BLOCK_A_CLICKA1003, BLOCK_A_CLICKA1003, BLOCK_A_CLICKA1003, BLOCK_A_CLICKA1003,
												   };

	// ---------------------------颜色集合---------------------------
	private static final int BLOCK_A_CLICKA10[][][] =
													{
													BLOCK_A_CLICKA100, BLOCK_A_CLICKA101, BLOCK_A_CLICKA102, BLOCK_A_CLICKA103,
													};

	// -----------------------------方块下落-----------------------------
	// ---------------------------红色---------------------------
	private static final int BLOCK_A_DOWNA0000[] =
												 {
												 R.drawable.act_blored000, R.drawable.act_blored000, R.drawable.act_blored000, R.drawable.act_blored000,
												 };

	/**
	 * Four copies of image 000, so the plain block is shown while the move, fall, shrink and grow
	 * states change its position, rotation or scale.
	 */
	private static final int BLOCK_A_DOWNA000[][] =
												  {
												  BLOCK_A_DOWNA0000, BLOCK_A_DOWNA0000, BLOCK_A_DOWNA0000, BLOCK_A_DOWNA0000, BLOCK_A_DOWNA0000, BLOCK_A_DOWNA0000, BLOCK_A_DOWNA0000, BLOCK_A_DOWNA0000, BLOCK_A_DOWNA0000,
												  BLOCK_A_DOWNA0000, BLOCK_A_DOWNA0000, BLOCK_A_DOWNA0000, BLOCK_A_DOWNA0000, BLOCK_A_DOWNA0000,
												  };

	// ---------------------------黄色---------------------------
	private static final int BLOCK_A_DOWNA0001[] =
												 {
												 R.drawable.act_bloyellow000, R.drawable.act_bloyellow000, R.drawable.act_bloyellow000, R.drawable.act_bloyellow000,
												 };

	/**
	 * Yellow entry of BLOCK_A_DOWNA00, chosen when m_BlockType is 1.
	 */
	private static final int BLOCK_A_DOWNA001[][] =
												  {
												  BLOCK_A_DOWNA0001, BLOCK_A_DOWNA0001, BLOCK_A_DOWNA0001, BLOCK_A_DOWNA0001, BLOCK_A_DOWNA0001, BLOCK_A_DOWNA0001, BLOCK_A_DOWNA0001, BLOCK_A_DOWNA0001, BLOCK_A_DOWNA0001,
												  BLOCK_A_DOWNA0001, BLOCK_A_DOWNA0001, BLOCK_A_DOWNA0001, BLOCK_A_DOWNA0001, BLOCK_A_DOWNA0001,
												  };

	// ---------------------------蓝色---------------------------
	private static final int BLOCK_A_DOWNA0002[] =
												 {
												 R.drawable.act_bloblue000, R.drawable.act_bloblue000, R.drawable.act_bloblue000, R.drawable.act_bloblue000,
												 };

	/**
	 * Blue entry of BLOCK_A_DOWNA00, chosen when m_BlockType is 2.
	 */
	private static final int BLOCK_A_DOWNA002[][] =
												  {
												  BLOCK_A_DOWNA0002, BLOCK_A_DOWNA0002, BLOCK_A_DOWNA0002, BLOCK_A_DOWNA0002, BLOCK_A_DOWNA0002, BLOCK_A_DOWNA0002, BLOCK_A_DOWNA0002, BLOCK_A_DOWNA0002, BLOCK_A_DOWNA0002,
												  BLOCK_A_DOWNA0002, BLOCK_A_DOWNA0002, BLOCK_A_DOWNA0002, BLOCK_A_DOWNA0002, BLOCK_A_DOWNA0002,
												  };

	// ---------------------------白色---------------------------
	private static final int BLOCK_A_DOWNA0003[] =
												 {
												 R.drawable.act_blowhite000, R.drawable.act_blowhite000, R.drawable.act_blowhite000, R.drawable.act_blowhite000,
												 };

	/**
	 * White entry of BLOCK_A_DOWNA00, chosen when m_BlockType is 3.
	 */
	private static final int BLOCK_A_DOWNA003[][] =
												  {
												  BLOCK_A_DOWNA0003, BLOCK_A_DOWNA0003, BLOCK_A_DOWNA0003, BLOCK_A_DOWNA0003, BLOCK_A_DOWNA0003, BLOCK_A_DOWNA0003, BLOCK_A_DOWNA0003, BLOCK_A_DOWNA0003, BLOCK_A_DOWNA0003,
												  BLOCK_A_DOWNA0003, BLOCK_A_DOWNA0003, BLOCK_A_DOWNA0003, BLOCK_A_DOWNA0003, BLOCK_A_DOWNA0003,
												  };

	// ---------------------------颜色集合---------------------------
	private static final int BLOCK_A_DOWNA00[][][] =
												   {
												   BLOCK_A_DOWNA000, BLOCK_A_DOWNA001, BLOCK_A_DOWNA002, BLOCK_A_DOWNA003,
												   };

	// ---------------------------方块晃动特效---------------------------
	// ---------------------------红色---------------------------
	private static final int BLOCK_A_SHAKEA0000[] =
												  {
												  R.drawable.act_blored002, R.drawable.act_blored002, R.drawable.act_blored002, R.drawable.act_blored002, R.drawable.act_blored002, R.drawable.act_blored002, R.drawable.act_blored002, R.drawable.act_blored002,
												  };

	/**
	 * Eight copies of image 002, one per entry of BLOCK_A_SHAKE00, which BLOCK_A_0BEXE indexes
	 * with EVT.CurFRM.
	 */
	private static final int BLOCK_A_SHAKEA000[][] =
												   {
												   BLOCK_A_SHAKEA0000, BLOCK_A_SHAKEA0000, BLOCK_A_SHAKEA0000, BLOCK_A_SHAKEA0000, BLOCK_A_SHAKEA0000, BLOCK_A_SHAKEA0000, BLOCK_A_SHAKEA0000, BLOCK_A_SHAKEA0000, BLOCK_A_SHAKEA0000,
												   BLOCK_A_SHAKEA0000, BLOCK_A_SHAKEA0000, BLOCK_A_SHAKEA0000, BLOCK_A_SHAKEA0000, BLOCK_A_SHAKEA0000,
												   };

	// ---------------------------黄色---------------------------
	private static final int BLOCK_A_SHAKEA0001[] =
												  {
												  R.drawable.act_bloyellow002, R.drawable.act_bloyellow002, R.drawable.act_bloyellow002, R.drawable.act_bloyellow002, R.drawable.act_bloyellow002, R.drawable.act_bloyellow002, R.drawable.act_bloyellow002,
												  R.drawable.act_bloyellow002,
												  };

	/**
	 * Yellow shake table, BLOCK_A_SHAKEA00[1].
	 */
	private static final int BLOCK_A_SHAKEA001[][] =
												   {
												   BLOCK_A_SHAKEA0001, BLOCK_A_SHAKEA0001, BLOCK_A_SHAKEA0001, BLOCK_A_SHAKEA0001, BLOCK_A_SHAKEA0001, BLOCK_A_SHAKEA0001, BLOCK_A_SHAKEA0001, BLOCK_A_SHAKEA0001, BLOCK_A_SHAKEA0001,
												   BLOCK_A_SHAKEA0001, BLOCK_A_SHAKEA0001, BLOCK_A_SHAKEA0001, BLOCK_A_SHAKEA0001, BLOCK_A_SHAKEA0001,
												   };

	// ---------------------------蓝色---------------------------
	private static final int BLOCK_A_SHAKEA0002[] =
												  {
												  R.drawable.act_bloblue002, R.drawable.act_bloblue002, R.drawable.act_bloblue002, R.drawable.act_bloblue002, R.drawable.act_bloblue002, R.drawable.act_bloblue002, R.drawable.act_bloblue002,
												  R.drawable.act_bloblue002,
												  };

	/**
	 * Blue shake table, BLOCK_A_SHAKEA00[2].
	 */
	private static final int BLOCK_A_SHAKEA002[][] =
												   {
												   BLOCK_A_SHAKEA0002, BLOCK_A_SHAKEA0002, BLOCK_A_SHAKEA0002, BLOCK_A_SHAKEA0002, BLOCK_A_SHAKEA0002, BLOCK_A_SHAKEA0002, BLOCK_A_SHAKEA0002, BLOCK_A_SHAKEA0002, BLOCK_A_SHAKEA0002,
												   BLOCK_A_SHAKEA0002, BLOCK_A_SHAKEA0002, BLOCK_A_SHAKEA0002, BLOCK_A_SHAKEA0002, BLOCK_A_SHAKEA0002,
												   };

	// ---------------------------白色---------------------------
	private static final int BLOCK_A_SHAKEA0003[] =
												  {
												  R.drawable.act_blowhite002, R.drawable.act_blowhite002, R.drawable.act_blowhite002, R.drawable.act_blowhite002, R.drawable.act_blowhite002, R.drawable.act_blowhite002, R.drawable.act_blowhite002,
												  R.drawable.act_blowhite002,
												  };

	/**
	 * White shake table, BLOCK_A_SHAKEA00[3].
	 */
	private static final int BLOCK_A_SHAKEA003[][] =
												   {
												   BLOCK_A_SHAKEA0003, BLOCK_A_SHAKEA0003, BLOCK_A_SHAKEA0003, BLOCK_A_SHAKEA0003, BLOCK_A_SHAKEA0003, BLOCK_A_SHAKEA0003, BLOCK_A_SHAKEA0003, BLOCK_A_SHAKEA0003, BLOCK_A_SHAKEA0003,
												   BLOCK_A_SHAKEA0003, BLOCK_A_SHAKEA0003, BLOCK_A_SHAKEA0003, BLOCK_A_SHAKEA0003, BLOCK_A_SHAKEA0003,
												   };

	// ---------------------------颜色集合---------------------------
	private static final int BLOCK_A_SHAKEA00[][][] =
													{
													BLOCK_A_SHAKEA000, BLOCK_A_SHAKEA001, BLOCK_A_SHAKEA002, BLOCK_A_SHAKEA003,
													};

	// -----------------------------事件集合-----------------------------
	public static final int	 BitBLOCK_A_EVT[][]								=
																					{
																					{
																					0, 0, 0, 0, 0, 0, 2, 10
																					},    // 透明状
																					{
																					0, 0, 0, 0, 0, 0, 3, 10
																					},    // 方块等待
																					{
																					0, 0, 0, 0, 0, 0, 2, 6
																					},    // 切换方块状
																					{
																					0, 0, 0, 0, 0, 0, 1, 4
																					},    // 方块左移
																					{
																					0, 0, 0, 0, 0, 0, 1, 4
																					},    // 方块右移
																					{
																					0, 0, 0, 0, 0, 0, 1, 4
																					},    // 方块下落
																					{
																					0, 0, 0, 0, 0, 0, 2, 10
																					},    // 透明状
																					{
																					0, 0, 0, 0, 0, 0, 6, 4
																					},    // 点击方块
																					{
																					0, 0, 0, 0, 0, 0, 2, 6
																					},    // 切换颜色
																					{
																					0, 0, 0, 0, 0, 0, 4, 4
																					},    // 缩小
																					{
																					0, 0, 0, 0, 0, 0, 4, 4
																					},    // 放大
																					{
																					0, 0, 0, 0, 0, 0, 2, 8
																					},    // 晃动
																					{
																					0, 0, 0, 0, 0, 0, 2, 4
																					},
					};

	/***********************************************************创建游戏方块**********************************************************/
	public C_BLOCK_A(C_Lib mGameLib)
	{
		cLib = mGameLib;

		// A new block starts with type and control 0 (BLACK), matching the BLOCKBLACK00 table
		// installed below.
		EVTType = BLOCK_A_BLACK;
		EVTCtrl = BLOCK_A_BLACKCTRL;

		// 指定动画区域
		EVT.ACTPtr = BLOCKBLACK00;

		// 指定事件区域
		EVT.EVTPtr = BitBLOCK_A_EVT;

	}

	/***********************************************************方块TYPE事件指定函数**********************************************************/
	public void SetBLOCK_A_Type(int Type)
	{
		EVTType = Type;

		// Every case installs the colour 0 (red) table, and a Type outside 0..11 leaves ACTPtr
		// unchanged. Colour-dependent handlers replace ACTPtr with the m_BlockType entry on each
		// call, so the table chosen here matters most for shrink and grow, whose handlers never
		// set ACTPtr themselves.
		switch (EVTType)
		{
		// 透明状
			case BLOCK_A_BLACK:
				// 指定动画区域
				EVT.ACTPtr = BLOCKBLACK00;
				break;

			case BLOCK_A_BLOCKWAIT:
				// 指定动画区域
				EVT.ACTPtr = BLOCK_A_WAITA000;
				break;

			// BLACK0 and colour change both begin on the change frames.
			case BLOCK_A_BLACK0:
				// 指定动画区域
				EVT.ACTPtr = BLOCKCHANGEBLACK00;
				break;

			// Left, right, down, shrink and grow all share the static DOWN frames.
			case BLOCK_A_BLOCKLEFT:
				// 指定动画区域
				EVT.ACTPtr = BLOCK_A_DOWNA000;
				break;

			case BLOCK_A_BLOCKRIGHT:
				// 指定动画区域
				EVT.ACTPtr = BLOCK_A_DOWNA000;
				break;

			case BLOCK_A_BLOCKDOWN:
				// 指定动画区域
				EVT.ACTPtr = BLOCK_A_DOWNA000;
				break;

			// BLANK gets the all-zero table.
			case BLOCK_A_BLOCKBLANK:
				// 指定动画区域
				EVT.ACTPtr = BLOCKBLANK00;
				break;

			case BLOCK_A_BLOCKCLICK:
				// 指定动画区域
				EVT.ACTPtr = BLOCK_A_CLICKA000;
				break;

			case BLOCK_A_BLOCKCHANGECOLOR:
				// 指定动画区域
				EVT.ACTPtr = BLOCKCHANGEBLACK00;
				break;

			case BLOCK_A_BLOCKCHANGESMALL:
				// 指定动画区域
				EVT.ACTPtr = BLOCK_A_DOWNA000;
				break;

			case BLOCK_A_BLOCKCHANGEBIG:
				// 指定动画区域
				EVT.ACTPtr = BLOCK_A_DOWNA000;
				break;

			case BLOCK_A_BLOCKSHAKE:
				// 指定动画区域
				EVT.ACTPtr = BLOCK_A_SHAKEA000;
				break;
		}
	}

	/***********************************************************方块CTRL事件指定函数**********************************************************/
	public void SetBLOCK_A_Ctrl(int Ctrl)
	{
		// Only the twelve known values reach EVT.Ctrl, and any other value leaves the current
		// state in place. Unlike the internal transitions, this writes EVT.Ctrl directly instead
		// of going through SetEVTCtrl.
		EVTCtrl = Ctrl;
		switch (EVTCtrl)
		{
			case BLOCK_A_BLACKCTRL:
				EVT.Ctrl = BLOCK_A_BLACKCTRL;
				break;

			case BLOCK_A_BLOCKWAITCTRL:
				EVT.Ctrl = BLOCK_A_BLOCKWAITCTRL;
				break;

			case BLOCK_A_BLACK0CTRL:
				EVT.Ctrl = BLOCK_A_BLACK0CTRL;
				break;

			case BLOCK_A_BLOCKLEFTCTRL:
				EVT.Ctrl = BLOCK_A_BLOCKLEFTCTRL;
				break;

			case BLOCK_A_BLOCKRIGHTCTRL:
				EVT.Ctrl = BLOCK_A_BLOCKRIGHTCTRL;
				break;

			case BLOCK_A_BLOCKDOWNCTRL:
				EVT.Ctrl = BLOCK_A_BLOCKDOWNCTRL;
				break;

			case BLOCK_A_BLOCKBLANKCTRL:
				EVT.Ctrl = BLOCK_A_BLOCKBLANKCTRL;
				break;

			case BLOCK_A_BLOCKCLICKCTRL:
				EVT.Ctrl = BLOCK_A_BLOCKCLICKCTRL;
				break;

			case BLOCK_A_BLOCKCHANGECOLORCTRL:
				EVT.Ctrl = BLOCK_A_BLOCKCHANGECOLORCTRL;
				break;

			case BLOCK_A_BLOCKCHANGESMALLCTRL:
				EVT.Ctrl = BLOCK_A_BLOCKCHANGESMALLCTRL;
				break;

			case BLOCK_A_BLOCKCHANGEBIGCTRL:
				EVT.Ctrl = BLOCK_A_BLOCKCHANGEBIGCTRL;
				break;

			case BLOCK_A_BLOCKSHAKECTRL:
				EVT.Ctrl = BLOCK_A_BLOCKSHAKECTRL;
				break;
		}
	}

	/***********************************************************方块事件函数**********************************************************/
	@Override
	public void EVTRUN()
	{
		// Each call runs exactly one handler chosen by EVT.Ctrl, and a Ctrl outside 0..11 does
		// nothing. Handlers change state through SetEVTCtrl, so a new handler first runs on the
		// following call.
		switch (EVT.Ctrl)
		{
		// 透明状
			case BLOCK_A_BLACKCTRL:
				BLOCK_A_00EXE();
				break;

			case BLOCK_A_BLOCKWAITCTRL:
				BLOCK_A_01EXE();
				break;

			case BLOCK_A_BLACK0CTRL:
				BLOCK_A_02EXE();
				break;

			case BLOCK_A_BLOCKLEFTCTRL:
				BLOCK_A_03EXE();
				break;

			case BLOCK_A_BLOCKRIGHTCTRL:
				BLOCK_A_04EXE();
				break;

			case BLOCK_A_BLOCKDOWNCTRL:
				BLOCK_A_05EXE();
				break;

			case BLOCK_A_BLOCKBLANKCTRL:
				BLOCK_A_06EXE();
				break;

			case BLOCK_A_BLOCKCLICKCTRL:
				BLOCK_A_07EXE();
				break;

			case BLOCK_A_BLOCKCHANGECOLORCTRL:
				BLOCK_A_08EXE();
				break;

			case BLOCK_A_BLOCKCHANGESMALLCTRL:
				BLOCK_A_09EXE();
				break;

			case BLOCK_A_BLOCKCHANGEBIGCTRL:
				BLOCK_A_0AEXE();
				break;

			case BLOCK_A_BLOCKSHAKECTRL:
				BLOCK_A_0BEXE();
				break;
		}
	}

	/***********************************************************透明状**********************************************************/
	public void BLOCK_A_00EXE()
	{

		// 指定动画区域
		EVT.ACTPtr = BLOCKBLACK00;

	}

	/***********************************************************方块等待**********************************************************/
	public void BLOCK_A_01EXE()
	{

		// 有效帧
		EVT.Status = EVT.Status | 0x100;

		// Angle and scale are copied into the event on every call, so any change to m_BlockAngle
		// or m_BlockScale shows while the block waits.
		EVT.Rotate = m_BlockAngle;
		EVT.Scale = m_BlockScale;

		// The table for the current phase is chosen before BlockAWaitEndFun can flip the phase, so
		// a flip takes effect from the next call.
		BlockAWaitPtrFun();

		BlockAWaitEndFun();
	}

	/***********************************************************切换方块状**********************************************************/
	public void BLOCK_A_02EXE()
	{
		// Change frames for the current colour; the stone sprite below is also drawn at the
		// block's position on every call of this state.
		EVT.ACTPtr = BLOCKCHANGEBLACK0[m_BlockType];

		// XVal and YVal hold the position multiplied by 65536 (BLOCK_A_0BEXE rebuilds YVal with <<
		// 16), so >> 16 gives whole units; for example 2621440 >> 16 = 40.
		int CurYVal = EVT.YVal >> 16;
		int CurXVal = EVT.XVal >> 16;

		cLib.getGameCanvas().WriteSprite(R.drawable.act_blostone000, CurXVal, CurYVal, 1, m_BlockAngle, m_BlockScale);

		// When the animation ends, the cell is emptied, depth and Attrib are reset, the block
		// drops back to the BLACK state and BlockGamePassFun runs.
		if (CHKEVTACTEnd())
		{
			// The cell gets 0, not 8. Whenever a valid block event is found at a cell holding 0,
			// BlockGetDownTypeFun returns 65535 for every colour, because colours 0..2 are stopped
			// by 0 and colour 3 by anything but 8.
			C_BlockMenu.cBlockMemory.mBlockAttribBuff[m_BlockPlace] = 0;
			m_BlockDepth = 0;

			// With depth 0 this reads BLOCK_A_Depth[0], and depth 0 also makes BlockCheckUp00Place
			// stop at this block instead of moving it.
			EVT.Attrib = C_BlockData.BLOCK_A_Depth[m_BlockDepth];

			SetEVTCtrl(BLOCK_A_BLACKCTRL, 0);

			// Runs once per cleared block and inspects only the props in BLOCK_B_EVT, not the
			// remaining blocks.
			BlockGamePassFun();
		}
	}

	/***********************************************************方块左移**********************************************************/
	public void BLOCK_A_03EXE()
	{

		// YInc of -524288 is -8 << 16, which moves the block 8 whole units per step towards lower
		// Y, the direction this state treats as left.
		EVT.ACTPtr = BLOCK_A_DOWNA00[m_BlockType];

		// 向左移动
		EVT.YInc = -524288;

		// The angle steps back one notch per call; from 0 it goes 336, 314, 292, 270, so four
		// calls make a quarter turn.
		BlockCheckLeftAngle();

		EVT.Rotate = m_BlockAngle;

		// The order matters. The old cell is settled first while m_BlockPlace still names it, then
		// m_BlockPlace moves one cell left, then the fall check starts from the new cell.
		if (CHKEVTACTEnd())
		{
			// 检测自身的左移位置
			BlockLeftCheckRightPlace();

			// 检查自身的左移位置
			BlockLeftCheckLeftPlace();

			// 检查自身的下落位置
			BlockCheckDown00Place();

		}
	}

	/***********************************************************方块右移**********************************************************/
	public void BLOCK_A_04EXE()
	{

		// Mirror of the left move: +8 << 16 on Y while the angle climbs 0, 22, 46, 68, 90.
		EVT.ACTPtr = BLOCK_A_DOWNA00[m_BlockType];

		EVT.YInc = 524288;

		BlockCheckRightAngle();

		EVT.Rotate = m_BlockAngle;

		// Same order as the left move: settle the old cell, take the cell to the right, then test
		// for a fall.
		if (CHKEVTACTEnd())
		{
			// 检查自身的左移位置
			BlockRightCheckLeftPlace();

			// 检查自身的右移位置
			BlockRightCheckRightPlace();

			// 检查自身的下落位置
			BlockCheckDown00Place();

		}
	}

	/***********************************************************方块下落**********************************************************/
	public void BLOCK_A_05EXE()
	{

		// The fall moves along X by -8 << 16 per step, the same size as the sideways moves, while
		// the angle is held.
		EVT.ACTPtr = BLOCK_A_DOWNA00[m_BlockType];

		EVT.XInc = -524288;

		EVT.Rotate = m_BlockAngle;

		// At the end of each one-row step the block either continues into the next row or settles
		// through BlockCheckBlockCtrl.
		if (CHKEVTACTEnd())
		{
			// 检查自身的下落位置
			BlockDownCheckDown00Place();
		}
	}

	/***********************************************************透明状**********************************************************/
	public void BLOCK_A_06EXE()
	{

		// 指定动画区域
		EVT.ACTPtr = BLOCKBLANK00;

	}

	/***********************************************************点击方块**********************************************************/
	public void BLOCK_A_07EXE()
	{

		// 有效帧
		EVT.Status = EVT.Status | 0x100;

		// Same pattern as the wait state, but the scale is not copied and mBlockAttribBuff is not
		// rewritten at the end of the cycle.
		EVT.Rotate = m_BlockAngle;

		BlockAClickPtrFun();

		BlockAClickEndFun();
	}

	/***********************************************************切换方块**********************************************************/
	public void BLOCK_A_08EXE()
	{

		// 有效帧
		EVT.Status = EVT.Status | 0x100;

		// The change frames come from the old colour, while the base sprite of the target colour
		// is drawn at the block's position; m_BlockType switches only when the animation ends.
		EVT.ACTPtr = BLOCKCHANGEBLACK0[m_BlockType];

		EVT.Rotate = m_BlockAngle;

		int CurYVal = EVT.YVal >> 16;
		int CurXVal = EVT.XVal >> 16;

		// A m_BlockChangeType outside 0..3 draws nothing here, but it is still copied into
		// m_BlockType at the end, where it would overrun the four-entry colour tables.
		if (m_BlockChangeType == 0)
		{
			cLib.getGameCanvas().WriteSprite(R.drawable.act_blored000, CurXVal, CurYVal, 1, m_BlockAngle, m_BlockScale);
		}

		if (m_BlockChangeType == 1)
		{
			cLib.getGameCanvas().WriteSprite(R.drawable.act_bloyellow000, CurXVal, CurYVal, 1, m_BlockAngle, m_BlockScale);
		}

		if (m_BlockChangeType == 2)
		{
			cLib.getGameCanvas().WriteSprite(R.drawable.act_bloblue000, CurXVal, CurYVal, 1, m_BlockAngle, m_BlockScale);
		}

		if (m_BlockChangeType == 3)
		{
			cLib.getGameCanvas().WriteSprite(R.drawable.act_blowhite000, CurXVal, CurYVal, 1, m_BlockAngle, m_BlockScale);
		}

		if (CHKEVTACTEnd())
		{
			// On the next call the click handler runs and indexes the click tables with the new
			// colour set just below.
			SetEVTCtrl(BLOCK_A_BLOCKCLICKCTRL, 0);

			m_BlockType = m_BlockChangeType;
		}
	}

	/***********************************************************缩小**********************************************************/
	public void BLOCK_A_09EXE()
	{

		// EVT.Scale receives the value from before this call's decrement, so the drawn scale lags
		// one call behind m_BlockScale.
		EVT.Rotate = m_BlockAngle;

		EVT.Scale = m_BlockScale;

		// From 1.0 the scale goes 0.92, 0.84 and on to 0.12 after 11 calls; the 12th call gives
		// 0.04, which the next check clamps to 0.1. Steps of 0.08 are not exact in float, so the
		// clamp ends the descent rather than an exact match.
		if (m_BlockScale > 0.1f)
			m_BlockScale -= 0.08f;

		if (m_BlockScale <= 0.1f)
			m_BlockScale = 0.1f;

		// After the animation, the block jumps to the position of BLOCK_B_EVT[m_BlockSendEnd], the
		// prop at m_BlockSendStart is removed, and the block switches to grow. m_BlockPlace is not
		// updated here; the grow handler does that.
		if (CHKEVTACTEnd())
		{
			EVT.YVal = C_BlockMenu.cBlockMemory.BLOCK_B_EVT[m_BlockSendEnd].EVT.YVal;
			EVT.XVal = C_BlockMenu.cBlockMemory.BLOCK_B_EVT[m_BlockSendEnd].EVT.XVal;

			// 清除起始位置的道具事件
			C_BlockMenu.cBlockMemory.BLOCK_B_EVT[m_BlockSendStart].EVTCLR();

			SetEVTCtrl(BLOCK_A_BLOCKCHANGEBIGCTRL, 0);
		}
	}

	/***********************************************************放大**********************************************************/
	public void BLOCK_A_0AEXE()
	{

		// As in shrink, EVT.Scale lags one call behind the update below.
		EVT.Rotate = m_BlockAngle;

		EVT.Scale = m_BlockScale;

		// From 0.1 the scale climbs 0.18, 0.26 and on to 0.98 after 11 calls, then reaches 1.06,
		// which is clamped to 1.0.
		if (m_BlockScale < 1.0f)
			m_BlockScale += 0.08f;

		if (m_BlockScale >= 1.0f)
			m_BlockScale = 1.0f;

		if (CHKEVTACTEnd())
		{
			// The new cell comes from the destination prop, which is then cleared, so
			// m_BlockSendEnd must still name that prop when grow ends.
			m_BlockPlace = C_BlockMenu.cBlockMemory.BLOCK_B_EVT[m_BlockSendEnd].m_BlockPropPlace;

			// The block claims its new cell before the fall test, so the board records it even if
			// it stays where it landed.
			C_BlockMenu.cBlockMemory.mBlockAttribBuff[m_BlockPlace] = m_BlockType + 1;

			C_BlockMenu.cBlockMemory.BLOCK_B_EVT[m_BlockSendEnd].EVTCLR();

			// 检查下方是否可以下落
			if (GameRunGetDownTypeFun(m_BlockPlace + 14, m_BlockType) != 65535)
			{
				// Reached when the cell below exists and passes the fall test. The vacated cell
				// gets 8, and the block takes the cell below and starts a one-row fall with YInc
				// zeroed. For example, landing on cell 100 tests cell 114, which is 112 or more,
				// so GameRunGetDownTypeFun returns 65535 and the else branch runs instead.
				C_BlockMenu.cBlockMemory.mBlockAttribBuff[m_BlockPlace] = 8;

				// 方块的位置改变
				m_BlockPlace = m_BlockPlace + 14;

				C_BlockMenu.cBlockMemory.mBlockAttribBuff[m_BlockPlace] = m_BlockType + 1;

				EVT.XInc = -524288;
				EVT.YInc = 0;

				SetEVTCtrl(BLOCK_A_BLOCKDOWNCTRL, 1024);
			}
			else
			{
				// The block cannot fall, so it rests in the click state.
				SetEVTCtrl(BLOCK_A_BLOCKCLICKCTRL, 0);
			}
		}
	}

	/***********************************************************方块晃动**********************************************************/
	public void BLOCK_A_0BEXE()
	{

		EVT.Rotate = m_BlockAngle;

		EVT.Scale = m_BlockScale;

		// Shake frames for the current colour; the position, not the image, carries the movement.
		EVT.ACTPtr = BLOCK_A_SHAKEA00[m_BlockType];

		int Ypos = EVT.YVal >> 16;

		// The offset is added to the whole-unit Y and shifted back, dropping any fraction. The
		// offsets -1, 2, -2, 2, -2, 2, -2, 1 sum to 0, so after the eight frames the block is back
		// at its starting Y; EVT.CurFRM must stay within 0..7.
		EVT.YVal = (Ypos + BLOCK_A_SHAKE00[EVT.CurFRM]) << 16;

		// After shaking, the block rests in the click state.
		if (CHKEVTACTEnd())
		{
			SetEVTCtrl(BLOCK_A_BLOCKCLICKCTRL, 0);
		}
	}

	public void BLOCK_A_0CEXE()
	{

	}

	/***********************************************************检查是不是可以下落**********************************************************/
	private int GameRunGetDownTypeFun(int Place, int Type)
	{
		int i;

		// Same test as BlockGetDownTypeFun, plus a bounds check: any Place of 112 or more returns
		// 65535 (cannot enter), and 0 means the cell may be entered.
		if (Place < 112)
		{

			for (i = 0; i < 112; i++)
			{
				// Finds the first valid block at Place, skipping no slot, and the moving block's
				// colour decides which cell values refuse entry: 0 or 4 for colours 0..2, anything
				// but 8 for colour 3.
				if (C_BlockMenu.cBlockMemory.BLOCK_A_EVT[i].EVT.Valid == true && C_BlockMenu.cBlockMemory.BLOCK_A_EVT[i].m_BlockPlace == Place)
				{
					switch (Type)
					{
					// 三种方块
						case 0:
						case 1:
						case 2:
							if (C_BlockMenu.cBlockMemory.mBlockAttribBuff[Place] == 0 || C_BlockMenu.cBlockMemory.mBlockAttribBuff[Place] == 4)
							{
								return 65535;
							}

							break;

						case 3:
							if (C_BlockMenu.cBlockMemory.mBlockAttribBuff[Place] != 8)
							{
								return 65535;
							}

							break;
					}
					// This break ends the search with i below 112, so the prop check further down
					// still runs; the breaks inside the switch leave only the switch.
					break;
				}
			}

			// 为空格则可以下落
			if (i == 112)
			{
				// No block event is recorded at Place, so the cell counts as free without looking
				// at props.
				return 0;
			}

			// A block was found and passed the colour test, but the cell is still refused if one
			// of the first 20 props sits there with a type below 3.
			for (i = 0; i < 20; i++)
			{
				if (C_BlockMenu.cBlockMemory.BLOCK_B_EVT[i].EVT.Valid == true && C_BlockMenu.cBlockMemory.BLOCK_B_EVT[i].m_BlockPropPlace == Place && C_BlockMenu.cBlockMemory.BLOCK_B_EVT[i].m_BlockPropType < 3)
				{
					return 65535;
				}
			}

			return 0;
		}

		return 65535;
	}

	// ---------------------------处理等待动画---------------------------
	private void BlockAWaitPtrFun()
	{
		// Phase 0 uses the first wait tables and phase 1 the second; any other m_BlockTouchCtrl
		// leaves ACTPtr unchanged.
		switch (m_BlockTouchCtrl)
		{
		// 等待状态
			case 0:
				EVT.ACTPtr = BLOCK_A_WAITA00[m_BlockType];
				break;

			case 1:
				EVT.ACTPtr = BLOCK_A_WAITA10[m_BlockType];
				break;
		}
	}

	// ---------------------------处理等待动画结束---------------------------
	private void BlockAWaitEndFun()
	{
		if (CHKEVTACTEnd())
		{
			// At the end of each wait cycle the board cell is rewritten with this block's type +
			// 1, so the cell is refreshed once per cycle.
			C_BlockMenu.cBlockMemory.mBlockAttribBuff[m_BlockPlace] = m_BlockType + 1;

			// Flips the phase so the next cycle uses the other table.
			switch (m_BlockTouchCtrl)
			{

			// 等待状态
				case 0:
					m_BlockTouchCtrl = 1;
					break;

				case 1:
					m_BlockTouchCtrl = 0;
					break;
			}
		}
	}

	// ---------------------------处理点击后处理动画指针---------------------------
	private void BlockAClickPtrFun()
	{

		// Phase 0 uses the first click tables and phase 1 the second, mirroring BlockAWaitPtrFun.
		switch (m_BlockTouchCtrl)
		{
		// 等待状态
			case 0:
				EVT.ACTPtr = BLOCK_A_CLICKA00[m_BlockType];
				break;

			case 1:
				EVT.ACTPtr = BLOCK_A_CLICKA10[m_BlockType];
				break;
		}

	}

	// ---------------------------处理点击后触摸动画处理完成---------------------------
	private void BlockAClickEndFun()
	{
		// Unlike BlockAWaitEndFun, only the phase flips here; the board cell is left as it is.
		if (CHKEVTACTEnd())
		{

			switch (m_BlockTouchCtrl)
			{

			// 等待状态
				case 0:
					m_BlockTouchCtrl = 1;
					break;

				case 1:
					m_BlockTouchCtrl = 0;
					break;
			}
		}
	}

	// ---------------------------判断是否全部消除---------------------------
	private void BlockGamePassFun()
	{
		// Returns as soon as a valid prop of type 0, 1 or 2 is found among the first 20 slots;
		// props of type 3 or above do not stop the pass.
		for (int i = 0; i < 20; i++)
		{
			if (C_BlockMenu.cBlockMemory.BLOCK_B_EVT[i].EVT.Valid == true)
			{
				if (C_BlockMenu.cBlockMemory.BLOCK_B_EVT[i].m_BlockPropType == 0 || C_BlockMenu.cBlockMemory.BLOCK_B_EVT[i].m_BlockPropType == 1 || C_BlockMenu.cBlockMemory.BLOCK_B_EVT[i].m_BlockPropType == 2)
				{
					return;
				}
			}
		}

		// Reached only when no such prop remains. These three writes go to shared fields on
		// cBlockMemory, so each later clear with no such props writes the same values again.
		C_BlockMenu.cBlockMemory.mBlockGameRunCtrl = 1;

		C_BlockMenu.cBlockMemory.mBlockHitEndFlag = 65535;

		C_BlockMenu.cBlockMemory.mBlockRunTime = 10;

		return;
	}

	// ---------------------------判断当前地点是否为空地点---------------------------
	private int BlockFindEvtPlaceFun(int Place)
	{
		int i;

		// 超出范围返回32768，空地点返回65535
		if (Place < 112)
		{
			// Three outcomes: the slot of the lowest-numbered other valid block at Place (own slot
			// m_BlockIndex skipped), 65535 when none is there, or 32768 when Place is 112 or more.
			// Both codes lie above 111, so they cannot be mistaken for a slot; a block at 100
			// asking about 114 gets 32768.
			for (i = 0; i < 112; i++)
			{

				if (C_BlockMenu.cBlockMemory.BLOCK_A_EVT[i].EVT.Valid == true && m_BlockIndex != i && C_BlockMenu.cBlockMemory.BLOCK_A_EVT[i].m_BlockPlace == Place)
				{
					return i;
				}
			}

			return 65535;
		}

		return 32768;
	}

	// ---------------------------检测自身的左移位置---------------------------
	private void BlockLeftCheckRightPlace()
	{
		// 找到当前位置的方块事件
		int Index = BlockFindEvtPlaceFun(m_BlockPlace);

		// Another valid block is recorded at the old cell, so the cell gets that block's type + 1
		// and nothing above is moved.
		if (Index != 65535)
		{
			int NewType = C_BlockMenu.cBlockMemory.BLOCK_A_EVT[Index].m_BlockType + 1;

			int NewPlace = C_BlockMenu.cBlockMemory.BLOCK_A_EVT[Index].m_BlockPlace;

			// 更新位置类型
			C_BlockMenu.cBlockMemory.mBlockAttribBuff[NewPlace] = NewType;

		}
		else
		{

			// The old cell now has no other block, so BlockCheckUp00Place marks it 8 and pulls the
			// column above down one row.
			BlockCheckUp00Place();

		}
	}

	// ---------------------------检查自身的左移位置---------------------------
	private void BlockLeftCheckLeftPlace()
	{
		// Runs after BlockLeftCheckRightPlace, which still needed the old m_BlockPlace. Both
		// branches take the new cell, but the cell is written with this block's value only when no
		// other block is recorded there, so an occupant keeps its own entry.
		int NewPlace = m_BlockPlace - 1;

		int Index = BlockFindEvtPlaceFun(NewPlace);

		if (Index != 65535)
		{

			m_BlockPlace = NewPlace;

		}
		else
		{
			m_BlockPlace = NewPlace;
			C_BlockMenu.cBlockMemory.mBlockAttribBuff[m_BlockPlace] = m_BlockType + 1;
		}
	}

	// ---------------------------检查自身的下落位置---------------------------
	private void BlockCheckDown00Place()
	{
		// 32768 means the row below is off the board, so the block settles. 65535 means no block
		// is recorded there, so it falls without further tests. Otherwise BlockGetDownTypeFun
		// decides from that cell's value and the props on it.
		int NewPlace = m_BlockPlace + 14;

		int NewEvtPlace = BlockFindEvtPlaceFun(NewPlace);
		if (NewEvtPlace == 32768)
		{
			// 状态下一帧到
			BlockCheckBlockCtrl();

		}
		else if (NewEvtPlace == 65535)
		{
			// The vacated cell becomes 8, the block takes the cell below, and XInc and YInc are
			// reset so the sideways motion does not carry into the fall.
			C_BlockMenu.cBlockMemory.mBlockAttribBuff[m_BlockPlace] = 8;

			// 方块的位置改变
			m_BlockPlace = NewPlace;

			C_BlockMenu.cBlockMemory.mBlockAttribBuff[m_BlockPlace] = m_BlockType + 1;

			EVT.XInc = -524288;
			EVT.YInc = 0;

			SetEVTCtrl(BLOCK_A_BLOCKDOWNCTRL, 1024);

		}
		else
		{
			// For example, colour 3 may only move into a cell whose value is 8, while colours 0..2
			// are stopped by a 0 or a 4.
			if (BlockGetDownTypeFun(NewPlace, m_BlockType) != 65535)
			{
				C_BlockMenu.cBlockMemory.mBlockAttribBuff[m_BlockPlace] = 8;

				// 方块的位置改变
				m_BlockPlace = NewPlace;

				C_BlockMenu.cBlockMemory.mBlockAttribBuff[m_BlockPlace] = m_BlockType + 1;

				EVT.XInc = -524288;
				EVT.YInc = 0;

				SetEVTCtrl(BLOCK_A_BLOCKDOWNCTRL, 1024);

			}
			else
			{
				// 状态下一帧到
				BlockCheckBlockCtrl();

			}
		}
	}

	// ---------------------------处理上方方块下落---------------------------
	private void BlockCheckUp00Place()
	{

		int NewPlace;
		boolean ChangeFlag = false;

		// Marks the vacated cell, then walks upward one row at a time, moving every nonzero-depth
		// block in that row down one cell. The walk stops when a row has nothing to move or the
		// top row has been handled.
		C_BlockMenu.cBlockMemory.mBlockAttribBuff[m_BlockPlace] = 8;

		NewPlace = m_BlockPlace;

		// Trace from cell 45: rows at 31, 17 and 3 are checked, and the loop ends once NewPlace
		// drops below 14.
		while (NewPlace >= 14)
		{

			NewPlace = NewPlace - 14;

			// 检查上方位置的方块
			int Count = 0;

			for (int i = 0; i < 112; i++)
			{

				if (C_BlockMenu.cBlockMemory.BLOCK_A_EVT[i].EVT.Valid == true)
				{

					if (C_BlockMenu.cBlockMemory.BLOCK_A_EVT[i].m_BlockPlace == NewPlace)
					{

						// A depth-0 block anchors the column. The scan of this row stops, Count
						// stays 0 unless an earlier block in the same row already moved, and the
						// walk ends.
						if (C_BlockMenu.cBlockMemory.BLOCK_A_EVT[i].m_BlockDepth == 0)
						{

							break;

						}
						else
						{

							// 更新事件位置
							C_BlockMenu.cBlockMemory.BLOCK_A_EVT[i].m_BlockPlace = NewPlace + 14;

							// 更新地图位置
							C_BlockMenu.cBlockMemory.mBlockAttribBuff[NewPlace + 14] = C_BlockMenu.cBlockMemory.BLOCK_A_EVT[i].m_BlockType + 1;

							// 更新方块信息
							C_BlockMenu.cBlockMemory.BLOCK_A_EVT[i].EVT.XInc = -524288;
							C_BlockMenu.cBlockMemory.BLOCK_A_EVT[i].EVT.YInc = 0;

							// Each moved block starts its own one-row fall, with the same
							// arguments as the other fall transitions in this class.
							C_BlockMenu.cBlockMemory.BLOCK_A_EVT[i].SetEVTCtrl(BLOCK_A_BLOCKDOWNCTRL, 1024);

							Count++;

							ChangeFlag = true;
						}
					}
				}
			}

			// The row above had nothing to move, so the last moved block's old cell, NewPlace +
			// 14, is the topmost vacated cell and gets 8.
			if (Count == 0)
			{

				if (ChangeFlag == true)
				{

					C_BlockMenu.cBlockMemory.mBlockAttribBuff[NewPlace + 14] = 8;
				}

				return;
			}
		}

		// Reached when the walk passed the top row (NewPlace below 14); if anything moved, that
		// top-row cell is now vacant.
		if (ChangeFlag == true)
		{

			C_BlockMenu.cBlockMemory.mBlockAttribBuff[NewPlace] = 8;
		}

	}

	// ---------------------------检测自身的左移位置---------------------------
	private void BlockRightCheckLeftPlace()
	{
		// 找到当前位置的方块事件
		int Index = BlockFindEvtPlaceFun(m_BlockPlace);

		// Same check as BlockLeftCheckRightPlace, run before m_BlockPlace advances to the right.
		if (Index != 65535)
		{
			int NewType = C_BlockMenu.cBlockMemory.BLOCK_A_EVT[Index].m_BlockType + 1;

			int NewPlace = C_BlockMenu.cBlockMemory.BLOCK_A_EVT[Index].m_BlockPlace;

			// 更新位置类型
			C_BlockMenu.cBlockMemory.mBlockAttribBuff[NewPlace] = NewType;

		}
		else
		{

			BlockCheckUp00Place();

		}
	}

	// ---------------------------检查自身的右移位置---------------------------
	private void BlockRightCheckRightPlace()
	{
		// Mirror of BlockLeftCheckLeftPlace with +1; for example, cell 45 moves to 46.
		int NewPlace = m_BlockPlace + 1;

		int Index = BlockFindEvtPlaceFun(NewPlace);

		if (Index != 65535)
		{

			m_BlockPlace = NewPlace;

		}
		else
		{

			m_BlockPlace = NewPlace;
			C_BlockMenu.cBlockMemory.mBlockAttribBuff[m_BlockPlace] = m_BlockType + 1;
		}
	}

	// ---------------------------检查自身的下落位置---------------------------
	private void BlockDownCheckDown00Place()
	{
		// Continues a fall. Unlike BlockCheckDown00Place, 65535 is tested first and YInc is left
		// alone, because BlockCheckDown00Place, BlockCheckUp00Place and BLOCK_A_0AEXE all zero it
		// before entering the fall.
		int NewPlace = m_BlockPlace + 14;

		int NewEvtPlace = BlockFindEvtPlaceFun(NewPlace);

		// 没有任何触底
		if (NewEvtPlace == 65535)
		{

			C_BlockMenu.cBlockMemory.mBlockAttribBuff[m_BlockPlace] = 8;

			// 方块的位置改变
			m_BlockPlace = NewPlace;

			C_BlockMenu.cBlockMemory.mBlockAttribBuff[m_BlockPlace] = m_BlockType + 1;

			EVT.XInc = -524288;

			SetEVTCtrl(BLOCK_A_BLOCKDOWNCTRL, 1024);

		}
		else if (NewEvtPlace == 32768)
		{

			// 状态下一帧到
			BlockCheckBlockCtrl();

		}
		else
		{

			// All three paths below apply the same BlockGetDownTypeFun test with the same
			// move-or-settle outcome; the slot order and the lower block's Ctrl only select which
			// copy runs.
			if (m_BlockIndex < NewEvtPlace)
			{
				// 下方方块正在下落
				if (C_BlockMenu.cBlockMemory.BLOCK_A_EVT[NewEvtPlace].EVT.Ctrl == BLOCK_A_BLOCKDOWNCTRL)
				{

					if (BlockGetDownTypeFun(NewPlace, m_BlockType) != 65535)
					{

						C_BlockMenu.cBlockMemory.mBlockAttribBuff[m_BlockPlace] = 8;

						// 方块的位置改变
						m_BlockPlace = NewPlace;

						C_BlockMenu.cBlockMemory.mBlockAttribBuff[m_BlockPlace] = m_BlockType + 1;

						EVT.XInc = -524288;

						SetEVTCtrl(BLOCK_A_BLOCKDOWNCTRL, 1024);

					}
					else
					{

						// 状态下一帧到
						BlockCheckBlockCtrl();

					}
				}
				else
				{

					if (BlockGetDownTypeFun(NewPlace, m_BlockType) != 65535)
					{
						C_BlockMenu.cBlockMemory.mBlockAttribBuff[m_BlockPlace] = 8;

						// 方块的位置改变
						m_BlockPlace = NewPlace;

						C_BlockMenu.cBlockMemory.mBlockAttribBuff[m_BlockPlace] = m_BlockType + 1;

						EVT.XInc = -524288;

						SetEVTCtrl(BLOCK_A_BLOCKDOWNCTRL, 1024);

					}
					else
					{
						// 状态下一帧到
						BlockCheckBlockCtrl();
					}
				}

			}
			else
			{

				if (BlockGetDownTypeFun(NewPlace, m_BlockType) != 65535)
				{
					C_BlockMenu.cBlockMemory.mBlockAttribBuff[m_BlockPlace] = 8;

					// 方块的位置改变
					m_BlockPlace = NewPlace;

					C_BlockMenu.cBlockMemory.mBlockAttribBuff[m_BlockPlace] = m_BlockType + 1;

					EVT.XInc = -524288;

					SetEVTCtrl(BLOCK_A_BLOCKDOWNCTRL, 1024);

				}
				else
				{

					// 状态下一帧到
					BlockCheckBlockCtrl();
				}
			}
		}
	}

	// ---------------------------判断对应的地点是不是能够下落---------------------------
	private int BlockGetDownTypeFun(int Place, int Type)
	{
		int i;

		// There is no bound check on Place here. Both callers reach this only after
		// BlockFindEvtPlaceFun returned a slot index, which rules out a Place of 112 or more.
		for (i = 0; i < 112; i++)
		{
			// The first valid block found at Place decides. Type is the moving block's colour, and
			// the value tested is the one stored for Place.
			if (C_BlockMenu.cBlockMemory.BLOCK_A_EVT[i].EVT.Valid == true && C_BlockMenu.cBlockMemory.BLOCK_A_EVT[i].m_BlockPlace == Place)
			{
				// 类型判断
				switch (Type)
				{
				// 三种方块
					case 0:
					case 1:
					case 2:
						if (C_BlockMenu.cBlockMemory.mBlockAttribBuff[Place] == 0 || C_BlockMenu.cBlockMemory.mBlockAttribBuff[Place] == 4)
						{
							return 65535;
						}

						break;

					case 3:
						if (C_BlockMenu.cBlockMemory.mBlockAttribBuff[Place] != 8)
						{
							return 65535;
						}

						break;
				}
				break;
			}
		}

		// 为空格则可以下落
		if (i == 112)
		{
			// No block event is recorded at Place at all, so it counts as free.
			return 0;
		}

		// The cell passed the colour test, but any of the first 20 props of type 0..2 at Place
		// still refuses entry.
		for (i = 0; i < 20; i++)
		{
			if (C_BlockMenu.cBlockMemory.BLOCK_B_EVT[i].EVT.Valid == true && C_BlockMenu.cBlockMemory.BLOCK_B_EVT[i].m_BlockPropPlace == Place && C_BlockMenu.cBlockMemory.BLOCK_B_EVT[i].m_BlockPropType < 3)
			{
				return 65535;
			}
		}

		return 0;
	}

	// ---------------------------方块检测集合检测---------------------------
	private void BlockCheckBlockCtrl()
	{
		// Decides where a block rests after a move or fall: m_BlockCtrl 0 goes to wait and 1 to
		// click, both passing 256 to SetEVTCtrl where the fall transitions pass 1024.
		if (m_BlockCtrl == 0)
		{
			// 状态下一帧到
			SetEVTCtrl(BLOCK_A_BLOCKWAITCTRL, 256);
		}

		if (m_BlockCtrl == 1)
		{
			// 状态下一帧到
			SetEVTCtrl(BLOCK_A_BLOCKCLICKCTRL, 256);
		}
	}

	// ---------------------------向右旋转一步---------------------------
	private void BlockCheckRightAngle()
	{

		// Sixteen steps make a full turn and four make a quarter: 0, 22, 46, 68, 90 (22 + 24 + 22
		// + 22 = 90), and 336 wraps to 0. An angle that is not in the list stays as it is.
		switch (m_BlockAngle)
		{
			case 0:
				m_BlockAngle = 22;
				break;

			case 22:
				m_BlockAngle = 46;
				break;

			case 46:
				m_BlockAngle = 68;
				break;

			case 68:
				m_BlockAngle = 90;
				break;

			case 90:
				m_BlockAngle = 112;
				break;

			case 112:
				m_BlockAngle = 134;
				break;

			case 134:
				m_BlockAngle = 156;
				break;

			case 156:
				m_BlockAngle = 180;
				break;

			case 180:
				m_BlockAngle = 202;
				break;

			case 202:
				m_BlockAngle = 224;
				break;

			case 224:
				m_BlockAngle = 246;
				break;

			case 246:
				m_BlockAngle = 270;
				break;

			case 270:
				m_BlockAngle = 292;
				break;

			case 292:
				m_BlockAngle = 314;
				break;

			case 314:
				m_BlockAngle = 336;
				break;

			case 336:
				m_BlockAngle = 0;
				break;
		}

	}

	// ---------------------------向左旋转一步---------------------------
	private void BlockCheckLeftAngle()
	{
		// Exact reverse of BlockCheckRightAngle: 0 wraps to 336 and every other listed value steps
		// back one notch.
		switch (m_BlockAngle)
		{
			case 0:
				m_BlockAngle = 336;
				break;

			case 22:
				m_BlockAngle = 0;
				break;

			case 46:
				m_BlockAngle = 22;
				break;

			case 68:
				m_BlockAngle = 46;
				break;

			case 90:
				m_BlockAngle = 68;
				break;

			case 112:
				m_BlockAngle = 90;
				break;

			case 134:
				m_BlockAngle = 112;
				break;

			case 156:
				m_BlockAngle = 134;
				break;

			case 180:
				m_BlockAngle = 156;
				break;

			case 202:
				m_BlockAngle = 180;
				break;

			case 224:
				m_BlockAngle = 202;
				break;

			case 246:
				m_BlockAngle = 224;
				break;

			case 270:
				m_BlockAngle = 246;
				break;

			case 292:
				m_BlockAngle = 270;
				break;

			case 314:
				m_BlockAngle = 292;
				break;

			case 336:
				m_BlockAngle = 314;
				break;
		}
	}

	// ---------------------------菜单初始化---------------------------
	private void GameStartRunMenuInitFun(int MenuType)
	{

		for (int i = 0; i < 10; i++)
		{
			if (C_BlockMenu.cBlockMemory.BLOCK_MENU_EVT[i].EVT.Valid == false)
			{
				C_BlockMenu.cBlockMemory.BLOCK_MENU_EVT[i].MakeEVENT(C_BlockData.BLOCK_MENU_INT_EVTVal[MenuType * 2 + 0], C_BlockData.BLOCK_MENU_INT_EVTVal[MenuType * 2 + 1], 0);

				C_BlockMenu.cBlockMemory.BLOCK_MENU_EVT[i].EVT.Ctrl = C_BlockData.BLOCK_MENU_Ctrl[MenuType];

				C_BlockMenu.cBlockMemory.BLOCK_MENU_EVT[i].m_MenuType = C_BlockData.BLOCK_MENU_Type[MenuType];

				// 有效帧
				C_BlockMenu.cBlockMemory.BLOCK_MENU_EVT[i].EVT.Status = C_BlockMenu.cBlockMemory.BLOCK_MENU_EVT[i].EVT.Status | 0x2400;

				// 指定显示深度
				C_BlockMenu.cBlockMemory.BLOCK_MENU_EVT[i].EVT.Attrib = C_BlockData.BLOCK_MENU_Depth[MenuType];

				break;
			}
		}
	}

}
