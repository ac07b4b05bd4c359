/*
 * Drives one animated block through the GameEvent fields it inherits: EVT.ACTPtr picks an
 * animation table, EVT.EVTPtr a fixed parameter table, EVT.Ctrl the handler and EVT.Status a flag.
 * The animation tables have three levels: BLOCK_B_WAIT0 is indexed by block type, each type has
 * four entries that all point to one frame list, and each frame list holds drawable ids.
 * SetBLOCK_B_Ctrl chooses which of four handlers EVTRUN calls, and each handler installs the table
 * for m_BlockPropType. That field must therefore be set, and lie in 0..13, before EVTRUN runs.
 */
package com.Veltabex.Block_Paid;

import oms.GameEngine.C_Lib;
import oms.GameEngine.GameEvent;

public class C_BLOCK_B extends GameEvent {
	/**
	 * Index into BLOCK_B_WAIT0 used by every handler; a value outside 0..13 throws
	 * ArrayIndexOutOfBoundsException on the next EVTRUN.
	 */
	public int m_BlockPropType;
	public int m_BlockPropAttrib;
	public int m_BlockPropIndex;
	public int m_BlockPropPlace;
	/**
	 * Values accepted by SetBLOCK_B_Type; each of them currently selects the same table.
	 */
	public static final int BLOCK_B_CHANGE = 1;
	public static final int BLOCK_B_END = 0;
	public static final int BLOCK_B_SENDSTART = 2;
	public static final int BLOCK_B_SENDEND = 3;
	
	/**
	 * Control values copied into EVT.Ctrl; they share their numbers with the type constants, but
	 * the two setters store them separately.
	 */
	public static final int BLOCK_B_CHANGECTRL = 1;
	public static final int BLOCK_B_ENDCTRL = 0;
	public static final int BLOCK_B_SENDSTARTCTRL = 2;
	public static final int BLOCK_B_SENDENDCTRL = 3;
	
	private int EVTType;
	private int EVTCtrl;
	private C_Lib cLib;
	    /////////////////////////////////////////////////////////////////////////////////////////////////////////////
    /////////////////////////////////////////////////////////////////////////////////////////////////////////////
    ////// 待机
    ///////////////////////////////////////////////////////////////////////////////////////////////////////////////
    private final static int BLOCK_B_WAIT0000[] =
    {
        R.drawable.act_blored009,
        R.drawable.act_blored00a,
        R.drawable.act_blored00b,
        R.drawable.act_blored00c,
        R.drawable.act_blored00d,
        R.drawable.act_blored00e,
        R.drawable.act_blored00f,
        R.drawable.act_blored010,
        R.drawable.act_blored011,
    };


    /**
     * Each colour set has nine frames, as in the red set above.
     */
    private final static int BLOCK_B_WAIT0100[] =
    {
        R.drawable.act_bloyellow009,
        R.drawable.act_bloyellow00a,
        R.drawable.act_bloyellow00b,
        R.drawable.act_bloyellow00c,
        R.drawable.act_bloyellow00d,
        R.drawable.act_bloyellow00e,
        R.drawable.act_bloyellow00f,
        R.drawable.act_bloyellow010,
        R.drawable.act_bloyellow011,
    };
    private final static int BLOCK_B_WAIT0200[] =
    {
        R.drawable.act_bloblue009,
        R.drawable.act_bloblue00a,
        R.drawable.act_bloblue00b,
        R.drawable.act_bloblue00c,
        R.drawable.act_bloblue00d,
        R.drawable.act_bloblue00e,
        R.drawable.act_bloblue00f,
        R.drawable.act_bloblue010,
        R.drawable.act_bloblue011,
    };

    private final static int BLOCK_B_WAIT0300[] =
    {
        R.drawable.act_blored018,
        R.drawable.act_blored019,
        R.drawable.act_blored01a,
        R.drawable.act_blored01b,
        R.drawable.act_blored01c,
        R.drawable.act_blored01d,
        R.drawable.act_blored01e,
        R.drawable.act_blored01f,
        R.drawable.act_blored020,
    };

    private final static int BLOCK_B_WAIT0400[] =
    {
        R.drawable.act_bloyellow018,
        R.drawable.act_bloyellow019,
        R.drawable.act_bloyellow01a,
        R.drawable.act_bloyellow01b,
        R.drawable.act_bloyellow01c,
        R.drawable.act_bloyellow01d,
        R.drawable.act_bloyellow01e,
        R.drawable.act_bloyellow01f,
        R.drawable.act_bloyellow020,
    };

    private final static int BLOCK_B_WAIT0500[] =
    {
        R.drawable.act_bloblue018,
        R.drawable.act_bloblue019,
        R.drawable.act_bloblue01a,
        R.drawable.act_bloblue01b,
        R.drawable.act_bloblue01c,
        R.drawable.act_bloblue01d,
        R.drawable.act_bloblue01e,
        R.drawable.act_bloblue01f,
        R.drawable.act_bloblue020,
    };
    private final static int BLOCK_B_WAIT0600[] =
    {
        R.drawable.act_blowhite00f,
        R.drawable.act_blowhite010,
        R.drawable.act_blowhite011,
        R.drawable.act_blowhite012,
        R.drawable.act_blowhite013,
        R.drawable.act_blowhite014,
        R.drawable.act_blowhite015,
        R.drawable.act_blowhite016,
        R.drawable.act_blowhite017,
    };

    /**
     * The three send sets below this one each have five frames, and the three after them have
     * eight.
     */
    private final static int BLOCK_B_WAIT0700[] =
    {
        R.drawable.act_blosend000,
        R.drawable.act_blosend001,
        R.drawable.act_blosend002,
        R.drawable.act_blosend003,
        R.drawable.act_blosend004,
    };

    private final static int BLOCK_B_WAIT0800[] =
    {
        R.drawable.act_blosend00d,
        R.drawable.act_blosend00e,
        R.drawable.act_blosend00f,
        R.drawable.act_blosend010,
        R.drawable.act_blosend011,
    };

    private final static int BLOCK_B_WAIT0900[] =
    {
        R.drawable.act_blosend01a,
        R.drawable.act_blosend01b,
        R.drawable.act_blosend01c,
        R.drawable.act_blosend01d,
        R.drawable.act_blosend01e,
    };

    private final static int BLOCK_B_WAIT0A00[] =
    {
        R.drawable.act_blosend005,
        R.drawable.act_blosend006,
        R.drawable.act_blosend007,
        R.drawable.act_blosend008,
        R.drawable.act_blosend009,
        R.drawable.act_blosend00a,
        R.drawable.act_blosend00b,
        R.drawable.act_blosend00c,
    };

    private final static int BLOCK_B_WAIT0B00[] =
    {
        R.drawable.act_blosend012,
        R.drawable.act_blosend013,
        R.drawable.act_blosend014,
        R.drawable.act_blosend015,
        R.drawable.act_blosend016,
        R.drawable.act_blosend017,
        R.drawable.act_blosend018,
        R.drawable.act_blosend019,
    };

    private final static int BLOCK_B_WAIT0C00[] =
    {
        R.drawable.act_blosend01f,
        R.drawable.act_blosend020,
        R.drawable.act_blosend021,
        R.drawable.act_blosend022,
        R.drawable.act_blosend023,
        R.drawable.act_blosend024,
        R.drawable.act_blosend025,
        R.drawable.act_blosend026,
    };

    /**
     * The four entries are the same array, so whichever of the four rows is used, the same frame
     * sequence plays.
     */
    private final static int BLOCK_B_WAIT00[][] =
    {
        BLOCK_B_WAIT0000,
        BLOCK_B_WAIT0000,
        BLOCK_B_WAIT0000,
        BLOCK_B_WAIT0000,
    };
    private final static int BLOCK_B_WAIT01[][] =
    {
        BLOCK_B_WAIT0100,
        BLOCK_B_WAIT0100,
        BLOCK_B_WAIT0100,
        BLOCK_B_WAIT0100,
    };
    private final static int BLOCK_B_WAIT02[][] =
    {
        BLOCK_B_WAIT0200,
        BLOCK_B_WAIT0200,
        BLOCK_B_WAIT0200,
        BLOCK_B_WAIT0200,
    };
    private final static int BLOCK_B_WAIT03[][] =
    {
        BLOCK_B_WAIT0300,
        BLOCK_B_WAIT0300,
        BLOCK_B_WAIT0300,
        BLOCK_B_WAIT0300,
    };
    private final static int BLOCK_B_WAIT04[][] =
    {
        BLOCK_B_WAIT0400,
        BLOCK_B_WAIT0400,
        BLOCK_B_WAIT0400,
        BLOCK_B_WAIT0400,
    };
    private final static int BLOCK_B_WAIT05[][] =
    {
        BLOCK_B_WAIT0500,
        BLOCK_B_WAIT0500,
        BLOCK_B_WAIT0500,
        BLOCK_B_WAIT0500,
    };
    private final static int BLOCK_B_WAIT06[][] =
    {
        BLOCK_B_WAIT0600,
        BLOCK_B_WAIT0600,
        BLOCK_B_WAIT0600,
        BLOCK_B_WAIT0600,
    };
    private final static int BLOCK_B_WAIT07[][] =
    {
        BLOCK_B_WAIT0700,
        BLOCK_B_WAIT0700,
        BLOCK_B_WAIT0700,
        BLOCK_B_WAIT0700,
    };
    private final static int BLOCK_B_WAIT08[][] =
    {
        BLOCK_B_WAIT0800,
        BLOCK_B_WAIT0800,
        BLOCK_B_WAIT0800,
        BLOCK_B_WAIT0800,
    };
    private final static int BLOCK_B_WAIT09[][] =
    {
        BLOCK_B_WAIT0900,
        BLOCK_B_WAIT0900,
        BLOCK_B_WAIT0900,
        BLOCK_B_WAIT0900,
    };
    private final static int BLOCK_B_WAIT0A[][] =
    {
        BLOCK_B_WAIT0A00,
        BLOCK_B_WAIT0A00,
        BLOCK_B_WAIT0A00,
        BLOCK_B_WAIT0A00,
    };
    private final static int BLOCK_B_WAIT0B[][] =
    {
        BLOCK_B_WAIT0B00,
        BLOCK_B_WAIT0B00,
        BLOCK_B_WAIT0B00,
        BLOCK_B_WAIT0B00,
    };
    private final static int BLOCK_B_WAIT0C[][] =
    {
        BLOCK_B_WAIT0C00,
        BLOCK_B_WAIT0C00,
        BLOCK_B_WAIT0C00,
        BLOCK_B_WAIT0C00,
    };

	 /**
	  * Fourteen types; index 13 reuses BLOCK_B_WAIT0B, so types 11 and 13 animate identically.
	  */
	 private static final int BLOCK_B_WAIT0[][][] = {
	        BLOCK_B_WAIT00,
	        BLOCK_B_WAIT01,
	        BLOCK_B_WAIT02,
	        BLOCK_B_WAIT03,
	        BLOCK_B_WAIT04,
	        BLOCK_B_WAIT05,
	        BLOCK_B_WAIT06,
	        BLOCK_B_WAIT07,
	        BLOCK_B_WAIT08,
	        BLOCK_B_WAIT09,
	        BLOCK_B_WAIT0A,
	        BLOCK_B_WAIT0B,
	        BLOCK_B_WAIT0C,
	        BLOCK_B_WAIT0B,
	        };
		/**
		 * Four rows of eight values, installed as EVT.EVTPtr by the constructor and not changed
		 * anywhere in this class.
		 */
		public static final int BitBLOCK_B_EVT[][] = {
		        { 0, 0, 0, 0, 0, 0, 2, 9 },
		        { 0, 0, 0, 0, 0, 0, 2, 9 },
		        { 0, 0, 0, 0, 0, 0, 3, 5 },
		        { 0, 0, 0, 0, 0, 0, 3, 8 },
		        };
    
	/**
	 * Gives the event a valid animation table and parameter table before any type or control is
	 * set.
	 */
	public C_BLOCK_B(C_Lib lib){
		cLib = lib;
		EVTType = 0;
		EVTCtrl = 0;
		
		EVT.ACTPtr = BLOCK_B_WAIT00;
		EVT.EVTPtr = BitBLOCK_B_EVT;
	}
	
	/**
	 * Every known type installs BLOCK_B_WAIT00; an unknown type is still stored in EVTType but
	 * leaves ACTPtr as it was.
	 */
	public void SetBLOCK_B_Type(int Type)
	{
		this.EVTType = Type;
		switch(this.EVTType)
		{
		case BLOCK_B_END:
			this.EVT.ACTPtr = BLOCK_B_WAIT00;
			break;
			
		case BLOCK_B_CHANGE:
			this.EVT.ACTPtr = BLOCK_B_WAIT00;
			break;
			
		case BLOCK_B_SENDSTART:
			this.EVT.ACTPtr = BLOCK_B_WAIT00;
			break;
			
		case BLOCK_B_SENDEND:
			this.EVT.ACTPtr = BLOCK_B_WAIT00;
			break;	

		default:
			break;
		}
	}
	/**
	 * A value outside 0..3 is stored in EVTCtrl but leaves EVT.Ctrl unchanged, so EVTRUN keeps
	 * calling the previously selected handler.
	 */
	public void SetBLOCK_B_Ctrl(int Ctrl)
	{
		this.EVTCtrl = Ctrl;
		switch(this.EVTCtrl)
		{
		case BLOCK_B_ENDCTRL:
				this.EVT.Ctrl = BLOCK_B_ENDCTRL;
				break;
				
		case BLOCK_B_CHANGECTRL:
				this.EVT.Ctrl = BLOCK_B_CHANGECTRL;
				break;
				
		case BLOCK_B_SENDSTARTCTRL:
				this.EVT.Ctrl = BLOCK_B_SENDSTARTCTRL;
				break;
				
		case BLOCK_B_SENDENDCTRL:
				this.EVT.Ctrl = BLOCK_B_SENDENDCTRL;
				break;		

		default:
				break;
		}
	}
	/**
	 * Dispatches on EVT.Ctrl rather than EVTCtrl, so it follows the last value SetBLOCK_B_Ctrl
	 * accepted.
	 */
	public void EVTRUN()
	{
		// An EVT.Ctrl outside 0..3 makes this call do nothing.
		switch(this.EVT.Ctrl)
		{
		case BLOCK_B_ENDCTRL:
				this.BLOCK_B_00EXE();
				break;
				
		case BLOCK_B_CHANGECTRL:
				this.BLOCK_B_01EXE();
				break;
				
		case BLOCK_B_SENDSTARTCTRL:
				this.BLOCK_B_02EXE();
				break;
				
		case BLOCK_B_SENDENDCTRL:
				this.BLOCK_B_03EXE();
				break;		

		default:
				break;
		}
	}
	
	public void BLOCK_B_00EXE()
	{
		// OR sets bit 0x100 without touching other status bits, so repeated calls have no further
		// effect.
		this.EVT.Status |= 0x100;
		// For example, m_BlockPropType 7 selects BLOCK_B_WAIT07, whose rows all hold the
		// five-frame BLOCK_B_WAIT0700 sequence.
		this.EVT.ACTPtr = BLOCK_B_WAIT0[this.m_BlockPropType];
	}
	
	public void BLOCK_B_01EXE()
	{
		this.EVT.Status |= 0x100;
		this.EVT.ACTPtr = BLOCK_B_WAIT0[this.m_BlockPropType];
	}
	
	public void BLOCK_B_02EXE()
	{
		this.EVT.Status |= 0x100;
		this.EVT.ACTPtr = BLOCK_B_WAIT0[this.m_BlockPropType];
	}
	
	/**
	 * Unlike the other three handlers, this one swaps the table without setting bit 0x100 in
	 * Status.
	 */
	public void BLOCK_B_03EXE()
	{
		this.EVT.ACTPtr = BLOCK_B_WAIT0[this.m_BlockPropType];
	}
}
