/*
 * Drives one on-screen menu button or panel of the block game as a GameEvent: which image it
 * shows, how it reacts to touch, and what it changes in shared game memory. The owner picks an
 * image set with SetBLOCK_MENU_Type and a state with SetBLOCK_MENU_Ctrl, or the spawn helpers here
 * write EVT.Ctrl and m_MenuType directly, and each EVTRUN call runs the handler for the current
 * state. Wait-state buttons move to a hit state and, once the hit animation ends, set mBlockCtrl,
 * open a store page or resume from pause. The pause button spawns the pause menu, sound buttons
 * toggle audio, and the help panel grows in and then spawns a close button. New buttons go into
 * the first free entry of the ten-slot BLOCK_MENU_EVT array in C_BlockMenu.cBlockMemory, which
 * also holds mBlockCtrl, mBlockGameRunCtrl and the pause flag.
 */
package com.Veltabex.Block_Paid;

import android.content.Intent;
import android.net.Uri;

import oms.GameEngine.C_Lib;
import oms.GameEngine.GameEvent;

public class C_BLOCK_MENU extends GameEvent
{
	//---------------------------------------------------------------------
	//	Control Status
	//---------------------------------------------------------------------
	public final static int 	BLOCK_MENU_WAIT				= 0;
	public final static int 	BLOCK_MENU_HIT				= 1;
	public final static int 	BLOCK_MENU_SOUND			= 2;
	public final static int 	BLOCK_MENU_PAUSE			= 3;
	public final static int 	BLOCK_MENU_HELP				= 4;
	public final static int 	BLOCK_MENU_HELPCLEAR		= 5;
	
	/**
	 * This group holds the same values, 0 to 5, as the group above; every switch in this class
	 * compares against this CTRL group, both for the image type and for the state.
	 */
	public final static int 	BLOCK_MENU_WAITCTRL			= 0;
	public final static int 	BLOCK_MENU_HITCTRL			= 1;
	public final static int 	BLOCK_MENU_SOUNDCTRL		= 2;
	public final static int 	BLOCK_MENU_PAUSECTRL		= 3;
	public final static int 	BLOCK_MENU_HELPCTRL			= 4;
	public final static int 	BLOCK_MENU_HELPCLEARCTRL	= 5;

	//---------------------------------------------------------------------
	//	Process
	//---------------------------------------------------------------------
	public float				m_MenuScale;
	public int					m_MenuHitFlag;
	/**
	 * Selects the image row and the action for a button. Values 0 to 8 index BLOCK_MENUA_00 and
	 * BLOCK_MENUB_00, 0 to 3 index BLOCK_MENUHELP00 on the help panel, and 0 or 1 pick sound or
	 * music on a sound button.
	 */
	public int					m_MenuType;
	/**
	 * Step counter for the help panel's grow-in. It is 0 while the panel grows and becomes 1 once
	 * it reaches full size, so the close button is made only once.
	 */
	public int					m_MenuHitCtrl;

	//---------------------------------------------------------------------
	//	Game Engine
	//---------------------------------------------------------------------
	private C_Lib				cLib;
	/**
	 * EVTType and EVTCtrl keep the last values passed to the two setters; the run code reads
	 * EVT.Ctrl, not these.
	 */
	private int					EVTType;
	private int					EVTCtrl;

	//---------------------------------------------------------------------
	//	BLOCK Data
	//---------------------------------------------------------------------
	private static final int	BLOCK_MENUA_0000[]			= {R.drawable.act_blomenu0004,R.drawable.act_blomenu0004,R.drawable.act_blomenu0004,R.drawable.act_blomenu0004,};
	private static final int	BLOCK_MENUA_0100[]			= {R.drawable.act_blomenu0006,R.drawable.act_blomenu0006,R.drawable.act_blomenu0006,R.drawable.act_blomenu0006,};
	private static final int	BLOCK_MENUA_0200[]			= {R.drawable.act_blomenu0100,R.drawable.act_blomenu0100,R.drawable.act_blomenu0100,R.drawable.act_blomenu0100,};
	private static final int	BLOCK_MENUA_0300[]			= {R.drawable.act_blomenu0202,R.drawable.act_blomenu0202,R.drawable.act_blomenu0202,R.drawable.act_blomenu0202,};
	private static final int	BLOCK_MENUA_0400[]			= {R.drawable.act_blomenu0204,R.drawable.act_blomenu0204,R.drawable.act_blomenu0204,R.drawable.act_blomenu0204,};
	private static final int	BLOCK_MENUA_0500[]			= {R.drawable.act_blomenu0206,R.drawable.act_blomenu0206,R.drawable.act_blomenu0206,R.drawable.act_blomenu0206,};
	private static final int	BLOCK_MENUA_0600[]			= {R.drawable.act_blomenu040a,R.drawable.act_blomenu040a,R.drawable.act_blomenu040a,R.drawable.act_blomenu040a,};
	private static final int	BLOCK_MENUA_0700[]			= {R.drawable.act_blomenu040b,R.drawable.act_blomenu040b,R.drawable.act_blomenu040b,R.drawable.act_blomenu040b,};
	private static final int	BLOCK_MENUA_0800[]			= {R.drawable.act_blomenu040c,R.drawable.act_blomenu040c,R.drawable.act_blomenu040c,R.drawable.act_blomenu040c,};
	
	
	/**
	 * Each frame list repeats one drawable four times, and each row table repeats one list eight
	 * times. Any in-range frame or row therefore gives the same still image for that button.
	 */
	private static final int	BLOCK_MENUA_000[][]			= {BLOCK_MENUA_0000,BLOCK_MENUA_0000,BLOCK_MENUA_0000,BLOCK_MENUA_0000,BLOCK_MENUA_0000,BLOCK_MENUA_0000,BLOCK_MENUA_0000,BLOCK_MENUA_0000,};
	private static final int	BLOCK_MENUA_001[][]			= {BLOCK_MENUA_0100,BLOCK_MENUA_0100,BLOCK_MENUA_0100,BLOCK_MENUA_0100,BLOCK_MENUA_0100,BLOCK_MENUA_0100,BLOCK_MENUA_0100,BLOCK_MENUA_0100,};
	private static final int	BLOCK_MENUA_002[][]			= {BLOCK_MENUA_0200,BLOCK_MENUA_0200,BLOCK_MENUA_0200,BLOCK_MENUA_0200,BLOCK_MENUA_0200,BLOCK_MENUA_0200,BLOCK_MENUA_0200,BLOCK_MENUA_0200,};
	private static final int	BLOCK_MENUA_003[][]			= {BLOCK_MENUA_0300,BLOCK_MENUA_0300,BLOCK_MENUA_0300,BLOCK_MENUA_0300,BLOCK_MENUA_0300,BLOCK_MENUA_0300,BLOCK_MENUA_0300,BLOCK_MENUA_0300,};
	private static final int	BLOCK_MENUA_004[][]			= {BLOCK_MENUA_0400,BLOCK_MENUA_0400,BLOCK_MENUA_0400,BLOCK_MENUA_0400,BLOCK_MENUA_0400,BLOCK_MENUA_0400,BLOCK_MENUA_0400,BLOCK_MENUA_0400,};
	private static final int	BLOCK_MENUA_005[][]			= {BLOCK_MENUA_0500,BLOCK_MENUA_0500,BLOCK_MENUA_0500,BLOCK_MENUA_0500,BLOCK_MENUA_0500,BLOCK_MENUA_0500,BLOCK_MENUA_0500,BLOCK_MENUA_0500,};
	private static final int	BLOCK_MENUA_006[][]			= {BLOCK_MENUA_0600,BLOCK_MENUA_0600,BLOCK_MENUA_0600,BLOCK_MENUA_0600,BLOCK_MENUA_0600,BLOCK_MENUA_0600,BLOCK_MENUA_0600,BLOCK_MENUA_0600,};
	private static final int	BLOCK_MENUA_007[][]			= {BLOCK_MENUA_0700,BLOCK_MENUA_0700,BLOCK_MENUA_0700,BLOCK_MENUA_0700,BLOCK_MENUA_0700,BLOCK_MENUA_0700,BLOCK_MENUA_0700,BLOCK_MENUA_0700,};
	private static final int	BLOCK_MENUA_008[][]			= {BLOCK_MENUA_0800,BLOCK_MENUA_0800,BLOCK_MENUA_0800,BLOCK_MENUA_0800,BLOCK_MENUA_0800,BLOCK_MENUA_0800,BLOCK_MENUA_0800,BLOCK_MENUA_0800,};
	/**
	 * Indexed by m_MenuType in BLOCK_MENU_00EXE. It has nine entries, so types 0 to 8 are valid
	 * and any other type throws ArrayIndexOutOfBoundsException.
	 */
	private static final int	BLOCK_MENUA_00[][][]		= {BLOCK_MENUA_000,BLOCK_MENUA_001,BLOCK_MENUA_002,BLOCK_MENUA_003,BLOCK_MENUA_004,BLOCK_MENUA_005,BLOCK_MENUA_006,BLOCK_MENUA_007,BLOCK_MENUA_008};						//總合


	private static final int	BLOCK_MENUB_0000[]			= {R.drawable.act_blomenu0005,R.drawable.act_blomenu0005,R.drawable.act_blomenu0005,R.drawable.act_blomenu0005,};
	private static final int	BLOCK_MENUB_0100[]			= {R.drawable.act_blomenu0007,R.drawable.act_blomenu0007,R.drawable.act_blomenu0007,R.drawable.act_blomenu0007,};
	private static final int	BLOCK_MENUB_0200[]			= {R.drawable.act_blomenu0101,R.drawable.act_blomenu0101,R.drawable.act_blomenu0101,R.drawable.act_blomenu0101,};
	private static final int	BLOCK_MENUB_0300[]			= {R.drawable.act_blomenu0203,R.drawable.act_blomenu0203,R.drawable.act_blomenu0203,R.drawable.act_blomenu0203,};
	private static final int	BLOCK_MENUB_0400[]			= {R.drawable.act_blomenu0205,R.drawable.act_blomenu0205,R.drawable.act_blomenu0205,R.drawable.act_blomenu0205,};
	private static final int	BLOCK_MENUB_0500[]			= {R.drawable.act_blomenu0207,R.drawable.act_blomenu0207,R.drawable.act_blomenu0207,R.drawable.act_blomenu0207,};
	private static final int	BLOCK_MENUB_0600[]			= {R.drawable.act_blomenu040f,R.drawable.act_blomenu040f,R.drawable.act_blomenu040f,R.drawable.act_blomenu040f,};
	private static final int	BLOCK_MENUB_0700[]			= {R.drawable.act_blomenu0410,R.drawable.act_blomenu0410,R.drawable.act_blomenu0410,R.drawable.act_blomenu0410,};
	private static final int	BLOCK_MENUB_0800[]			= {R.drawable.act_blomenu0411,R.drawable.act_blomenu0411,R.drawable.act_blomenu0411,R.drawable.act_blomenu0411,};
	
	
	private static final int	BLOCK_MENUB_000[][]			= {BLOCK_MENUB_0000,BLOCK_MENUB_0000,BLOCK_MENUB_0000,BLOCK_MENUB_0000,BLOCK_MENUB_0000,BLOCK_MENUB_0000,BLOCK_MENUB_0000,BLOCK_MENUB_0000,};
	private static final int	BLOCK_MENUB_001[][]			= {BLOCK_MENUB_0100,BLOCK_MENUB_0100,BLOCK_MENUB_0100,BLOCK_MENUB_0100,BLOCK_MENUB_0100,BLOCK_MENUB_0100,BLOCK_MENUB_0100,BLOCK_MENUB_0100,};
	private static final int	BLOCK_MENUB_002[][]			= {BLOCK_MENUB_0200,BLOCK_MENUB_0200,BLOCK_MENUB_0200,BLOCK_MENUB_0200,BLOCK_MENUB_0200,BLOCK_MENUB_0200,BLOCK_MENUB_0200,BLOCK_MENUB_0200,};
	private static final int	BLOCK_MENUB_003[][]			= {BLOCK_MENUB_0300,BLOCK_MENUB_0300,BLOCK_MENUB_0300,BLOCK_MENUB_0300,BLOCK_MENUB_0300,BLOCK_MENUB_0300,BLOCK_MENUB_0300,BLOCK_MENUB_0300,};
	private static final int	BLOCK_MENUB_004[][]			= {BLOCK_MENUB_0400,BLOCK_MENUB_0400,BLOCK_MENUB_0400,BLOCK_MENUB_0400,BLOCK_MENUB_0400,BLOCK_MENUB_0400,BLOCK_MENUB_0400,BLOCK_MENUB_0400,};
	private static final int	BLOCK_MENUB_005[][]			= {BLOCK_MENUB_0500,BLOCK_MENUB_0500,BLOCK_MENUB_0500,BLOCK_MENUB_0500,BLOCK_MENUB_0500,BLOCK_MENUB_0500,BLOCK_MENUB_0500,BLOCK_MENUB_0500,};
	private static final int	BLOCK_MENUB_006[][]			= {BLOCK_MENUB_0600,BLOCK_MENUB_0600,BLOCK_MENUB_0600,BLOCK_MENUB_0600,BLOCK_MENUB_0600,BLOCK_MENUB_0600,BLOCK_MENUB_0600,BLOCK_MENUB_0600,};
	private static final int	BLOCK_MENUB_007[][]			= {BLOCK_MENUB_0700,BLOCK_MENUB_0700,BLOCK_MENUB_0700,BLOCK_MENUB_0700,BLOCK_MENUB_0700,BLOCK_MENUB_0700,BLOCK_MENUB_0700,BLOCK_MENUB_0700,};
	private static final int	BLOCK_MENUB_008[][]			= {BLOCK_MENUB_0800,BLOCK_MENUB_0800,BLOCK_MENUB_0800,BLOCK_MENUB_0800,BLOCK_MENUB_0800,BLOCK_MENUB_0800,BLOCK_MENUB_0800,BLOCK_MENUB_0800,};
	/**
	 * Pressed-state images, matched entry for entry with BLOCK_MENUA_00 and indexed the same way
	 * in BLOCK_MENU_01EXE.
	 */
	private static final int	BLOCK_MENUB_00[][][]		= {BLOCK_MENUB_000,BLOCK_MENUB_001,BLOCK_MENUB_002,BLOCK_MENUB_003,BLOCK_MENUB_004,BLOCK_MENUB_005,BLOCK_MENUB_006,BLOCK_MENUB_007,BLOCK_MENUB_008};

	private static final int	BTN_SoundONACT00[]			= {R.drawable.act_blomenu0002,R.drawable.act_blomenu0002,R.drawable.act_blomenu0002,R.drawable.act_blomenu0002,};
	/**
	 * The four sound and music tables are not fixed at setup; setSoundBTNACT picks one on each run
	 * from the live media status.
	 */
	private static final int	BTN_SoundONACT[][]			= {BTN_SoundONACT00,BTN_SoundONACT00,BTN_SoundONACT00,BTN_SoundONACT00,BTN_SoundONACT00,BTN_SoundONACT00,BTN_SoundONACT00,BTN_SoundONACT00};
	
	private static final int	BTN_SoundOFFACT00[]			= {R.drawable.act_blomenu0003,R.drawable.act_blomenu0003,R.drawable.act_blomenu0003,R.drawable.act_blomenu0003,};
	private static final int	BTN_SoundOFFACT[][]			= {BTN_SoundOFFACT00,BTN_SoundOFFACT00,BTN_SoundOFFACT00,BTN_SoundOFFACT00,BTN_SoundOFFACT00,BTN_SoundOFFACT00,BTN_SoundOFFACT00,BTN_SoundOFFACT00};
	
	private static final int	BTN_MusicONACT00[]			= {R.drawable.act_blomenu0000,R.drawable.act_blomenu0000,R.drawable.act_blomenu0000,R.drawable.act_blomenu0000,};
	private static final int	BTN_MusicONACT[][]			= {BTN_MusicONACT00,BTN_MusicONACT00,BTN_MusicONACT00,BTN_MusicONACT00,BTN_MusicONACT00,BTN_MusicONACT00,BTN_MusicONACT00,BTN_MusicONACT00};
	
	private static final int	BTN_MusicOFFACT00[]			= {R.drawable.act_blomenu0001,R.drawable.act_blomenu0001,R.drawable.act_blomenu0001,R.drawable.act_blomenu0001,};
	private static final int	BTN_MusicOFFACT[][]			= {BTN_MusicOFFACT00,BTN_MusicOFFACT00,BTN_MusicOFFACT00,BTN_MusicOFFACT00,BTN_MusicOFFACT00,BTN_MusicOFFACT00,BTN_MusicOFFACT00,BTN_MusicOFFACT00};
	
	private static final int	BLOCK_MENUPAUSE0000[]		= {R.drawable.act_blomenu0201,R.drawable.act_blomenu0201,R.drawable.act_blomenu0201,R.drawable.act_blomenu0201,};
	private static final int	BLOCK_MENUPAUSE00[][]		= {BLOCK_MENUPAUSE0000,BLOCK_MENUPAUSE0000,BLOCK_MENUPAUSE0000,BLOCK_MENUPAUSE0000,BLOCK_MENUPAUSE0000,BLOCK_MENUPAUSE0000,BLOCK_MENUPAUSE0000,BLOCK_MENUPAUSE0000,};

	private static final int	BLOCK_MENUHELP0000[]		= {R.drawable.act_blomenu0500,R.drawable.act_blomenu0500,R.drawable.act_blomenu0500,R.drawable.act_blomenu0500,};
	private static final int	BLOCK_MENUHELP000[][]		= {BLOCK_MENUHELP0000,BLOCK_MENUHELP0000,BLOCK_MENUHELP0000,BLOCK_MENUHELP0000,BLOCK_MENUHELP0000,BLOCK_MENUHELP0000,BLOCK_MENUHELP0000,BLOCK_MENUHELP0000,};
	private static final int	BLOCK_MENUHELP0001[]		= {R.drawable.act_blomenu0502,R.drawable.act_blomenu0502,R.drawable.act_blomenu0502,R.drawable.act_blomenu0502,};
	private static final int	BLOCK_MENUHELP001[][]		= {BLOCK_MENUHELP0001,BLOCK_MENUHELP0001,BLOCK_MENUHELP0001,BLOCK_MENUHELP0001,BLOCK_MENUHELP0001,BLOCK_MENUHELP0001,BLOCK_MENUHELP0001,BLOCK_MENUHELP0001,};
	private static final int	BLOCK_MENUHELP0002[]		= {R.drawable.act_blomenu0503,R.drawable.act_blomenu0503,R.drawable.act_blomenu0503,R.drawable.act_blomenu0503,};
	private static final int	BLOCK_MENUHELP002[][]		= {BLOCK_MENUHELP0002,BLOCK_MENUHELP0002,BLOCK_MENUHELP0002,BLOCK_MENUHELP0002,BLOCK_MENUHELP0002,BLOCK_MENUHELP0002,BLOCK_MENUHELP0002,BLOCK_MENUHELP0002,};
	private static final int	BLOCK_MENUHELP0003[]		= {R.drawable.act_blomenu0504,R.drawable.act_blomenu0504,R.drawable.act_blomenu0504,R.drawable.act_blomenu0504,};
	private static final int	BLOCK_MENUHELP003[][]		= {BLOCK_MENUHELP0003,BLOCK_MENUHELP0003,BLOCK_MENUHELP0003,BLOCK_MENUHELP0003,BLOCK_MENUHELP0003,BLOCK_MENUHELP0003,BLOCK_MENUHELP0003,BLOCK_MENUHELP0003,};
	/**
	 * Only four help pages exist, so BLOCK_MENU_04EXE accepts m_MenuType values 0 to 3 only.
	 */
	private static final int	BLOCK_MENUHELP00[][][]		= {BLOCK_MENUHELP000,BLOCK_MENUHELP001,BLOCK_MENUHELP002,BLOCK_MENUHELP003,};

	private static final int	BLOCK_MENUHELPCLEAR0000[]	= {R.drawable.act_blomenu0501,R.drawable.act_blomenu0501,R.drawable.act_blomenu0501,R.drawable.act_blomenu0501,};
	private static final int	BLOCK_MENUHELPCLEAR000[][]	= {BLOCK_MENUHELPCLEAR0000,BLOCK_MENUHELPCLEAR0000,BLOCK_MENUHELPCLEAR0000,BLOCK_MENUHELPCLEAR0000,BLOCK_MENUHELPCLEAR0000,BLOCK_MENUHELPCLEAR0000,BLOCK_MENUHELPCLEAR0000,BLOCK_MENUHELPCLEAR0000};
	
	//---------------------------------------------------------------------
	//	BLOCK EVT
	//---------------------------------------------------------------------
	public static final int	BitBLOCK_MENU_EVT[][]		=
	{
		{0,0,0,0,0,0,2,4},
		{0,0,0,0,0,0,1,4},
		{0,0,0,0,0,0,2,4},
		{0,0,0,0,0,0,4,4},
		{0,0,0,0,0,0,4,4},
		{0,0,0,0,0,0,4,4},
		{0,0,0,0,0,0,4,4},
		{0,0,0,0,0,0,4,4}
	};

	//---------------------------------------------------------------------
	//	<EVTConstructor> EVT Setup
	//---------------------------------------------------------------------
	public C_BLOCK_MENU(C_Lib clib)
	{
		// Starts in the wait state with the type-0 idle image; m_MenuType and m_MenuScale keep
		// their Java default of 0 until the owner sets them.
		cLib			= clib;
		EVTType			= 0;
		EVTCtrl			= 0;
		m_MenuHitFlag	= 0;
		m_MenuHitCtrl	= 0;
		EVT.ACTPtr		= BLOCK_MENUA_000;
		// The same event table is shared by every menu button; it is handed to EVT and not read
		// anywhere else in this class.
		EVT.EVTPtr		= BitBLOCK_MENU_EVT;

	}

	//---------------------------------------------------------------------
	//	<EVTSetup>
	//---------------------------------------------------------------------
	public void SetBLOCK_MENU_Type(int Type)
	{
		// Sets only the starting image, and a type outside 0 to 5 leaves ACTPtr as it was. The
		// handlers for states 0, 1, 3, 4 and 5 overwrite ACTPtr on every run, so this choice lasts
		// only until the first run in those states.
		EVTType	= Type;
		switch(EVTType)
		{
			case BLOCK_MENU_WAITCTRL:
				EVT.ACTPtr	= BLOCK_MENUA_000;
			break;
	
			case BLOCK_MENU_HITCTRL:
				EVT.ACTPtr	= BLOCK_MENUB_000;
			break;
			
			case BLOCK_MENU_SOUNDCTRL:
				EVT.ACTPtr	= BTN_SoundONACT;
			break;
			
			case BLOCK_MENU_PAUSECTRL:
				EVT.ACTPtr	= BLOCK_MENUPAUSE00;
			break;
			
			case BLOCK_MENU_HELPCTRL:
				EVT.ACTPtr	= BLOCK_MENUHELP000;
			break;
			
			case BLOCK_MENU_HELPCLEARCTRL:
				EVT.ACTPtr	= BLOCK_MENUHELPCLEAR000;
			break;
		}
	}
	
	//---------------------------------------------------------------------
	//	<EVTSetup>
	//---------------------------------------------------------------------
	public void SetBLOCK_MENU_Ctrl(int Ctrl)
	{
		// EVTCtrl is always stored, but EVT.Ctrl changes only for values 0 to 5, so an unknown
		// value leaves the button in its old state.
		EVTCtrl	= Ctrl;
		switch(EVTCtrl)
		{
			//---------------------------------------------------------------------
			//	EVT EXE
			//---------------------------------------------------------------------
			case BLOCK_MENU_WAITCTRL:
				EVT.Ctrl	= BLOCK_MENU_WAITCTRL;
			break;

			//---------------------------------------------------------------------
			//	EVT EXE
			//---------------------------------------------------------------------
			case BLOCK_MENU_HITCTRL:
				EVT.Ctrl	= BLOCK_MENU_HITCTRL;
			break;
			
			//---------------------------------------------------------------------
			//	EVT EXE
			//---------------------------------------------------------------------
			case BLOCK_MENU_SOUNDCTRL:
				EVT.Ctrl	= BLOCK_MENU_SOUNDCTRL;
			break;
			
			//---------------------------------------------------------------------
			//	EVT EXE
			//---------------------------------------------------------------------
			case BLOCK_MENU_PAUSECTRL:
				EVT.Ctrl	= BLOCK_MENU_PAUSECTRL;
			break;
			
			//---------------------------------------------------------------------
			//	EVT EXE
			//---------------------------------------------------------------------
			case BLOCK_MENU_HELPCTRL:
				EVT.Ctrl	= BLOCK_MENU_HELPCTRL;
			break;
			
			//---------------------------------------------------------------------
			//	EVT EXE
			//---------------------------------------------------------------------
			case BLOCK_MENU_HELPCLEARCTRL:
				EVT.Ctrl	= BLOCK_MENU_HELPCLEARCTRL;
			break;
		}
	}

	//---------------------------------------------------------------------
	//	<EVTEXE> EVT's Run Process
	//---------------------------------------------------------------------
	@Override
	public void EVTRUN()
	{
		// Dispatches on EVT.Ctrl on each call. Any value outside 0 to 5 makes the call do nothing:
		// ACTPtr is left untouched and no touch is read.
		switch(EVT.Ctrl)
		{
			//---------------------------------------------------------------------
			//	EVT EXE
			//---------------------------------------------------------------------
			case	BLOCK_MENU_WAITCTRL:
				BLOCK_MENU_00EXE();
			break;
	
			//---------------------------------------------------------------------
			//	EVT EXE
			//---------------------------------------------------------------------
			case	BLOCK_MENU_HITCTRL:
				BLOCK_MENU_01EXE();
			break;
			
			//---------------------------------------------------------------------
			//	EVT EXE
			//---------------------------------------------------------------------
			case	BLOCK_MENU_SOUNDCTRL:
				BLOCK_MENU_02EXE();
			break;
			
			//---------------------------------------------------------------------
			//	EVT EXE
			//---------------------------------------------------------------------
			case	BLOCK_MENU_PAUSECTRL:
				BLOCK_MENU_03EXE();
			break;
			
			//---------------------------------------------------------------------
			//	EVT EXE
			//---------------------------------------------------------------------
			case	BLOCK_MENU_HELPCTRL:
				BLOCK_MENU_04EXE();
			break;
			
			//---------------------------------------------------------------------
			//	EVT EXE
			//---------------------------------------------------------------------
			case	BLOCK_MENU_HELPCLEARCTRL:
				BLOCK_MENU_05EXE();
			break;
		}
	}

	//---------------------------------------------------------------------
	//	<EVTEXE00> EVT's Run Process
	//---------------------------------------------------------------------
	public void BLOCK_MENU_00EXE()
	{
		//---------------------------------------------------------------------
		//	ACT Setup
		//---------------------------------------------------------------------
		EVT.ACTPtr	= BLOCK_MENUA_00[m_MenuType];
		// The idle image is set again on every run, so a change to m_MenuType shows on the next
		// run.
		MenuDownProcess();
	}
	
	//---------------------------------------------------------------------
	//	<EVTEXE01> EVT's Run Process
	//---------------------------------------------------------------------
	public void BLOCK_MENU_01EXE()
	{
		//---------------------------------------------------------------------
		//	ACT Setup
		//---------------------------------------------------------------------
		EVT.ACTPtr	= BLOCK_MENUB_00[m_MenuType];

		// Act on the pressed button once its hit animation has finished
		if(CHKEVTACTEnd() == true)
		{
			// Types 0, 2, 4, 5, 6 and 8 only clear mBlockFlag and set mBlockCtrl, to 2, 1, 3, 2, 3
			// and 2 respectively. Type 1 is the only case that returns this button to the wait
			// state itself.
			switch(m_MenuType)
			{
				case	0:
				{
					C_BlockMenu.cBlockMemory.mBlockFlag		= 0;
					C_BlockMenu.cBlockMemory.mBlockCtrl		= 2;
				}
				break;
				
				//---------------------------------------------------------------------
				//	1 = open store search
				//---------------------------------------------------------------------
				case	1:
				{
					// Returned to the wait state before the store activity is started.
					SetEVTCtrl(BLOCK_MENU_WAITCTRL,0);
					Uri uri = Uri.parse("market://search?q=ExampleStudio");
					Intent intent = new Intent(Intent.ACTION_VIEW, uri);
					// The ACTION_VIEW intent for the market: URI goes to whatever app handles it,
					// and FLAG_ACTIVITY_NEW_TASK starts that app in its own task. If no app
					// handles the URI, startActivity throws ActivityNotFoundException, and nothing
					// here catches it.
					intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					cLib.GetActivity().startActivity(intent);
				}
				break;
				
				case	2:
				{
					C_BlockMenu.cBlockMemory.mBlockFlag		= 0;
					C_BlockMenu.cBlockMemory.mBlockCtrl		= 1;
				}
				break;
				
				case	3:
				{
					// The pause flag is cleared before the pause button is rebuilt. That lets
					// MenuPauseDownProcess take a touch again. The pause button, made first in
					// BlockGameRun, sits in slot 0 and is rebuilt there.
					C_BlockMenu.cBlockMemory.mBlockPauseFlag= false;
					C_BlockMenu.cBlockMemory.BLOCK_MENU_EVT[0].EVTCLR();
					GameRunPauseInitFun();
					// Clears slots 1 to 5 by fixed index, whatever events they hold. This runs
					// after the pause button has been rebuilt in slot 0, which is outside that
					// range.
					GameRunClearMenu();
				}			
				break;
				
				case	4:
				{
					C_BlockMenu.cBlockMemory.mBlockFlag		= 0;
					C_BlockMenu.cBlockMemory.mBlockCtrl		= 3;
				}
				break;
				
				case	5:
				{
					C_BlockMenu.cBlockMemory.mBlockFlag		= 0;
					C_BlockMenu.cBlockMemory.mBlockCtrl		= 2;
				}
				break;
				
				//---------------------------------------------------------------------
				//	Retry
				//---------------------------------------------------------------------
				case	6:
				{
					C_BlockMenu.cBlockMemory.mBlockFlag		= 0;
					C_BlockMenu.cBlockMemory.mBlockCtrl		= 3;
				}
				break;
				
				//---------------------------------------------------------------------
				//	next level
				//---------------------------------------------------------------------
				case	7:
				{
					C_BlockMenu.cBlockMemory.mBlockFlag		= 0;
					// mBlockLevelMax (35) is the last level. There the game goes to state 2 instead
					// of moving past the end.
					if(C_BlockMenu.cBlockMemory.mBlockLevel==C_BlockMenu.cBlockMemory.mBlockLevelMax)
					{
						C_BlockMenu.cBlockMemory.mBlockCtrl		= 2;
					}
					else
					{
						// For example, at mBlockLevel 12 below the maximum, the level becomes 13
						// and mBlockCtrl becomes 3; the level is raised only here, one step per
						// finished hit.
						C_BlockMenu.cBlockMemory.mBlockLevel++;
						C_BlockMenu.cBlockMemory.mBlockCtrl		= 3;
					}
				}
				break;
				
				case	8:
				{
					C_BlockMenu.cBlockMemory.mBlockFlag		= 0;
					C_BlockMenu.cBlockMemory.mBlockCtrl		= 2;
				}
				break;
			}
		}
	}

	//---------------------------------------------------------------------
	//	<EVTEXE02> Sound / Music
	//---------------------------------------------------------------------
	public void BLOCK_MENU_02EXE()
	{
		// The image is refreshed from the media manager before the touch test, so a toggle made on
		// this run shows on the next one.
		setSoundBTNACT();
		MenuSoundDownProcess();
	}

	//---------------------------------------------------------------------
	//	<EVTEXE03> Pause
	//---------------------------------------------------------------------
	public void BLOCK_MENU_03EXE()
	{
		EVT.ACTPtr	= BLOCK_MENUPAUSE00;
		// The pause button takes touches only while mBlockGameRunCtrl is 0. The help panel sets it
		// to 4 and the help close button sets it back to 0, so pausing is blocked while help is
		// open.
		if(C_BlockMenu.cBlockMemory.mBlockGameRunCtrl	== 0)
		{
			MenuPauseDownProcess();
		}
	}
	
	//---------------------------------------------------------------------
	//	<EVTEXE04> Help
	//---------------------------------------------------------------------
	public void BLOCK_MENU_04EXE()
	{
		//---------------------------------------------------------------------
		//	ACT Setup
		//---------------------------------------------------------------------
		EVT.ACTPtr	= BLOCK_MENUHELP00[m_MenuType];
		// The scale is applied before it is raised, so the drawn size lags one step: starting from
		// the default 0, runs draw 0, then 0.1, then 0.2 and so on. Because 0.1f is inexact, the
		// last value can land slightly above 1.0.
		EVT.Scale	= m_MenuScale;
		
		switch(m_MenuHitCtrl)
		{
			//---------------------------------------------------------------------
			//	grow to full size, then show the close button
			//---------------------------------------------------------------------
			case 0:
				// Rises by 0.1 per run while below 1.0, so from 0 it takes about ten runs to reach
				// full size.
				if(m_MenuScale < 1.0f)
				{
					m_MenuScale+=0.1f;
				}
				else
				{
					// At full size the game-run state becomes 4, which also blocks the pause
					// button, and the close button is made. m_MenuHitCtrl then moves to 1, which
					// no case handles, so growth and button creation stop.
					C_BlockMenu.cBlockMemory.mBlockGameRunCtrl	= 4;
					GameRunHelpClearInitFun();
					m_MenuHitCtrl++;
				}
			break;
		}


	}
	
	//---------------------------------------------------------------------
	//	<EVTEXE05> Help Clear
	//---------------------------------------------------------------------
	public void BLOCK_MENU_05EXE()
	{
		EVT.ACTPtr	= BLOCK_MENUHELPCLEAR000;
		MenuHelpClearDownProcess();
	}

	//---------------------------------------------------------------------
	//	<EVTpriProcess>
	//---------------------------------------------------------------------
	private void MenuDownProcess()
	{
		// A touch counts if it falls in the button's image box grown by 10 on each side. XVal and
		// YVal are shifted right by 16 to drop their low bits; for example, an XVal of 0x00640000
		// gives 100.
		int	mTouchX;
		int	mTouchY;

		//---------------------------------------------------------------------
		//	Touch check
		//---------------------------------------------------------------------
		if(cLib.getInput().CHKTouchDown() == true)
		{
			mTouchX	= cLib.getInput().GetTouchDownX();
			mTouchY	= cLib.getInput().GetTouchDownY();
			
			if(cLib.getGameCanvas().CHKACTTouch(mTouchX,mTouchY, 10, 10, 10, 10, EVT.ACTIdx, (EVT.XVal>>16), (EVT.YVal>>16)) == true)
			{
				// Types 0 to 5 react at once. Types 6 to 8 react only while mBlockGameRunCtrl is
				// 3; otherwise the touch is ignored and the button stays in wait.
				switch(m_MenuType)
				{
					case	0:
					case	1:
					case	2:
					case	3:
					case	4:
					case	5:
						C_BlockMedia.PlaySound(C_BlockMedia.FIX_CLICK);
						SetEVTCtrl(BLOCK_MENU_HITCTRL,0);
					break;
					
					case	6:
					case	7:
					case	8:
						if(C_BlockMenu.cBlockMemory.mBlockGameRunCtrl	== 3)
						{
							C_BlockMedia.PlaySound(C_BlockMedia.FIX_CLICK);
							SetEVTCtrl(BLOCK_MENU_HITCTRL,0);
						}
					break;
				}
			}
		}
	}
	
	private void MenuPauseDownProcess()
	{
		int mTouchX;
		int mTouchY;

		//---------------------------------------------------------------------
		//	Touch check
		//---------------------------------------------------------------------
		if(cLib.getInput().CHKTouchDown() == true)
		{
			// mBlockPauseFlag blocks a second press while the pause menu is up; the type-3 button
			// in BLOCK_MENU_01EXE clears it again.
			if(C_BlockMenu.cBlockMemory.mBlockPauseFlag	== false)
			{
				mTouchX	= cLib.getInput().GetTouchDownX();
				mTouchY	= cLib.getInput().GetTouchDownY();
	
				// The margin here is 20 on each side, twice the margin of the other buttons.
				if(cLib.getGameCanvas().CHKACTTouch(mTouchX,mTouchY, 20, 20, 20, 20, EVT.ACTIdx, (EVT.XVal>>16), (EVT.YVal>>16)) == true)
				{
					C_BlockMenu.cBlockMemory.mBlockPauseFlag	= true;
					C_BlockMedia.PlaySound(C_BlockMedia.FIX_CLICK);
					// Spawns menu entries 3, 4 and 5 from the C_BlockData tables, then the sound
					// and music buttons, each in the first free slot of ten. Any that find no free
					// slot are not made.
					GameStartRunMenuInitFun(3);
					GameStartRunMenuInitFun(4);
					GameStartRunMenuInitFun(5);
					MenuInitSound01Fun();
				}
				
			}
		}
	}
	
	private void MenuSoundDownProcess()
	{
		int mTouchX;
		int mTouchY;
		//---------------------------------------------------------------------
		//	Touch check
		//---------------------------------------------------------------------
		if(cLib.getInput().CHKTouchDown() == true)
		{
			mTouchX	= cLib.getInput().GetTouchDownX();
			mTouchY	= cLib.getInput().GetTouchDownY();

			if(cLib.getGameCanvas().CHKACTTouch(mTouchX,mTouchY, 10, 10, 10, 10, EVT.ACTIdx, (EVT.XVal>>16), (EVT.YVal>>16)) == true)
			{
				// Type 0 toggles sound effects and type 1 toggles music; any other type ignores
				// the touch.
				switch(m_MenuType)
				{
					//---------------------------------------------------------------------
					//	0 = sound
					//---------------------------------------------------------------------
					case	0:
						setSoundStatus();
					break;
					//---------------------------------------------------------------------
					//	1 = music
					//---------------------------------------------------------------------
					case	1:
						setMusicStatus();
					break;
				}
			}
		}
	}
	
	private void MenuHelpClearDownProcess()
	{
		int mTouchX;
		int mTouchY;
		//---------------------------------------------------------------------
		//	Touch check
		//---------------------------------------------------------------------
		if(cLib.getInput().CHKTouchDown() == true)
		{
			mTouchX	= cLib.getInput().GetTouchDownX();
			mTouchY	= cLib.getInput().GetTouchDownY();

			if(cLib.getGameCanvas().CHKACTTouch(mTouchX,mTouchY, 10, 10, 10, 10, EVT.ACTIdx, (EVT.XVal>>16), (EVT.YVal>>16)) == true)
			{
				C_BlockMedia.PlaySound(C_BlockMedia.FIX_CLICK);
				// Slot 1 is cleared by fixed index, whatever event it holds. Setting
				// mBlockGameRunCtrl to 0 re-enables the pause button, and EVTCLR removes this
				// close button itself.
				C_BlockMenu.cBlockMemory.BLOCK_MENU_EVT[1].EVTCLR();
				C_BlockMenu.cBlockMemory.mBlockGameRunCtrl	= 0;
				EVTCLR();
			}
		}
	}
	
	//---------------------------------------------------------------------
	//	<InitFun> sound and music buttons
	//---------------------------------------------------------------------
	private void MenuInitSound01Fun()
	{
		// Each loop takes the first free slot, so the sound button at (94,210) and then the music
		// button at (94,270) land in the two lowest free slots. Their m_MenuType values 0 and 1
		// are the ones setSoundBTNACT and MenuSoundDownProcess test.
		for(int	i=0;i<10;i++)
		{
			if(C_BlockMenu.cBlockMemory.BLOCK_MENU_EVT[i].EVT.Valid == false)
			{
				C_BlockMenu.cBlockMemory.BLOCK_MENU_EVT[i].MakeEVENT(94,210,0);
				C_BlockMenu.cBlockMemory.BLOCK_MENU_EVT[i].EVT.Ctrl	= BLOCK_MENU_SOUNDCTRL;
				C_BlockMenu.cBlockMemory.BLOCK_MENU_EVT[i].m_MenuType	= 0;
				// The status bits are ORed in rather than assigned, so bits already present after
				// MakeEVENT are kept.
				C_BlockMenu.cBlockMemory.BLOCK_MENU_EVT[i].EVT.Status	|= 0x2400;
				C_BlockMenu.cBlockMemory.BLOCK_MENU_EVT[i].EVT.Attrib	= 10;
				break;
			}
		}
		
		for(int	i=0;i<10;i++)
		{
			if(C_BlockMenu.cBlockMemory.BLOCK_MENU_EVT[i].EVT.Valid == false)
			{
				C_BlockMenu.cBlockMemory.BLOCK_MENU_EVT[i].MakeEVENT(94,270,0);
				C_BlockMenu.cBlockMemory.BLOCK_MENU_EVT[i].EVT.Ctrl	= BLOCK_MENU_SOUNDCTRL;
				C_BlockMenu.cBlockMemory.BLOCK_MENU_EVT[i].m_MenuType	= 1;
				C_BlockMenu.cBlockMemory.BLOCK_MENU_EVT[i].EVT.Status	|= 0x2400;
				C_BlockMenu.cBlockMemory.BLOCK_MENU_EVT[i].EVT.Attrib	= 10;
				break;
			}
		}
	}
	
	private void setSoundStatus()
	{
		// Reads the current status and then sets the opposite; the value read is also kept in the
		// static C_BlockMemory.mSoundStatus.
		C_BlockMemory.mSoundStatus	= cLib.getMediaManager().GetSoundStatus();
		if(C_BlockMemory.mSoundStatus	== false)
		{
			// In both branches the click is played before the sound setting changes.
			C_BlockMedia.PlaySound(C_BlockMedia.FIX_CLICK);
			cLib.getMediaManager().SetSoundEnable(true);
		}
		else
		{
			C_BlockMedia.PlaySound(C_BlockMedia.FIX_CLICK);
			cLib.getMediaManager().SetSoundEnable(false);
		}
	}
	
	private void setMusicStatus()
	{
		// Music toggles the same way, but the track depends on mBlockCtrl. A value of 1 plays or
		// stops block_logo, 3 plays or stops block_bg00, and any other value only flips the enable
		// flag.
		C_BlockMemory.mMusicStatus	= cLib.getMediaManager().GetMediaStatus();
		if(C_BlockMemory.mMusicStatus	== false)
		{
			// Music is enabled before mediaPlay and disabled only after mediaStop, so both calls
			// run while music is enabled.
			cLib.getMediaManager().SetMediaEnable(true);
			C_BlockMedia.PlaySound(C_BlockMedia.FIX_CLICK);
			if(C_BlockMenu.cBlockMemory.mBlockCtrl	== 1)	cLib.getMediaManager().mediaPlay(R.raw.block_logo,true);
			if(C_BlockMenu.cBlockMemory.mBlockCtrl	== 3)	cLib.getMediaManager().mediaPlay(R.raw.block_bg00,true);
		}
		else
		{
			C_BlockMedia.PlaySound(C_BlockMedia.FIX_CLICK);
			if(C_BlockMenu.cBlockMemory.mBlockCtrl	== 1)	cLib.getMediaManager().mediaStop(R.raw.block_logo);
			if(C_BlockMenu.cBlockMemory.mBlockCtrl	== 3)	cLib.getMediaManager().mediaStop(R.raw.block_bg00);
			cLib.getMediaManager().SetMediaEnable(false);
		}
	}

	private void setSoundBTNACT()
	{
		// Only types 0 and 1 get an image here; any other type keeps the ACTPtr it already had.
		if(m_MenuType	== 0)
		{
			C_BlockMemory.mSoundStatus	= cLib.getMediaManager().GetSoundStatus();
			if(C_BlockMemory.mSoundStatus	== true)
			{
				EVT.ACTPtr	= BTN_SoundONACT;
			}
			else
			{
				EVT.ACTPtr	= BTN_SoundOFFACT;
			}
		}
		
		if(m_MenuType	== 1)
		{
			C_BlockMemory.mMusicStatus	= cLib.getMediaManager().GetMediaStatus();
			if(C_BlockMemory.mMusicStatus	== true)
			{
				EVT.ACTPtr	= BTN_MusicONACT;
			}
			else
			{
				EVT.ACTPtr	= BTN_MusicOFFACT;
			}
		}
		
	}
	
	private void GameStartRunMenuInitFun(int MenuType)
	{
		for(int	i=0;i<10;i++)
		{
			if(C_BlockMenu.cBlockMemory.BLOCK_MENU_EVT[i].EVT.Valid == false)
			{
				// Positions are stored in x,y pairs. For MenuType 3, x is entry 6 and y is entry 7
				// of BLOCK_MENU_INT_EVTVal, while Ctrl, type and Attrib come from parallel tables
				// at index MenuType.
				C_BlockMenu.cBlockMemory.BLOCK_MENU_EVT[i].MakeEVENT(C_BlockData.BLOCK_MENU_INT_EVTVal[(MenuType*2)+0],C_BlockData.BLOCK_MENU_INT_EVTVal[(MenuType*2)+1],0);
				C_BlockMenu.cBlockMemory.BLOCK_MENU_EVT[i].EVT.Ctrl	= C_BlockData.BLOCK_MENU_Ctrl[MenuType];
				C_BlockMenu.cBlockMemory.BLOCK_MENU_EVT[i].m_MenuType	= C_BlockData.BLOCK_MENU_Type[MenuType];
				C_BlockMenu.cBlockMemory.BLOCK_MENU_EVT[i].EVT.Status	|= 0x2400;
				C_BlockMenu.cBlockMemory.BLOCK_MENU_EVT[i].EVT.Attrib	= C_BlockData.BLOCK_MENU_Depth[MenuType];
				break;
			}
		}
	}
	
	/**
	 * Builds the pause button at (300,460) in the pause state with Attrib 9; m_MenuType is not set
	 * because BLOCK_MENU_03EXE does not read it.
	 */
	private void GameRunPauseInitFun()
	{
		for(int	i=0;i<10;i++)
		{
			if(C_BlockMenu.cBlockMemory.BLOCK_MENU_EVT[i].EVT.Valid == false)
			{
				C_BlockMenu.cBlockMemory.BLOCK_MENU_EVT[i].MakeEVENT(300,460,0);
				C_BlockMenu.cBlockMemory.BLOCK_MENU_EVT[i].EVT.Ctrl	= BLOCK_MENU_PAUSECTRL;
				C_BlockMenu.cBlockMemory.BLOCK_MENU_EVT[i].EVT.Status	|= 0x2400;
				C_BlockMenu.cBlockMemory.BLOCK_MENU_EVT[i].EVT.Attrib	= 9;
				break;
			}
		}
	}
	
	/**
	 * Clears slots 1 to 5 by fixed index, whatever events they hold at the time.
	 */
	private void GameRunClearMenu()
	{
		C_BlockMenu.cBlockMemory.BLOCK_MENU_EVT[1].EVTCLR();
		C_BlockMenu.cBlockMemory.BLOCK_MENU_EVT[2].EVTCLR();
		C_BlockMenu.cBlockMemory.BLOCK_MENU_EVT[3].EVTCLR();
		C_BlockMenu.cBlockMemory.BLOCK_MENU_EVT[4].EVTCLR();
		C_BlockMenu.cBlockMemory.BLOCK_MENU_EVT[5].EVTCLR();
	}
	
	/**
	 * Makes the help close button at (246,382), in the help-clear state with Attrib 11, in the
	 * first free slot of ten; if every slot is taken, no button is made.
	 */
	private void GameRunHelpClearInitFun()
	{
		for(int	i=0;i<10;i++)
		{
			if(C_BlockMenu.cBlockMemory.BLOCK_MENU_EVT[i].EVT.Valid == false)
			{
				C_BlockMenu.cBlockMemory.BLOCK_MENU_EVT[i].MakeEVENT(246,382,0);
				C_BlockMenu.cBlockMemory.BLOCK_MENU_EVT[i].EVT.Ctrl	= BLOCK_MENU_HELPCLEARCTRL;
				C_BlockMenu.cBlockMemory.BLOCK_MENU_EVT[i].EVT.Status	|= 0x2400;
				C_BlockMenu.cBlockMemory.BLOCK_MENU_EVT[i].EVT.Attrib	= 11;
				break;
			}
		}
	}
}
