/*
 * Keeps the game's sound effects in three parallel static tables indexed by the FIX_ constants.
 * Initialize registers each resource with the media manager, and PlaySound, StopSound and
 * PlaySoundLoop look up the enable flag, channel and resource for an index. All calls reach the
 * manager through the static C_OPhoneApp.cLib, which must be set first.
 */
package com.Veltabex.Block_Paid;

import oms.GameEngine.C_Lib;

public class C_BlockMedia {

	public final static int FIX_SHAKE =0; 
	public final static int FIX_HIT=1;
	public final static int FIX_MOVE =2;
	public final static int FIX_PRISEA =3;
	public final static int FIX_CLICK =4;
	public final static int FIX_BLACK =5;
	public final static int FIX_CHANGE =6;
	public final static int FIX_SEND= 7;
	
	/**
	 * Ten resources followed by a 0xFFFF end marker that Initialize stops at; entries 8 and 9
	 * repeat prisea and click.
	 */
	public final static int SoundResIDTBL[] = {
		R.raw.block_shake,
		R.raw.block_hit,
		R.raw.block_move,
		R.raw.block_prisea,
		R.raw.block_click,
		R.raw.block_black,
		R.raw.block_change,
		R.raw.block_send,
		
		R.raw.block_prisea,
		R.raw.block_click,
		// end of table
		0xFFFF,

	};

	/**
	 * Twenty-five flags, all true, so no index is currently muted.
	 */
	public final static boolean SoundPlayMode[] = {
		true,	// 00.Shake
		true,	// 01.Hit
		true,	// 02.Move
		true,	// 03.Priase
		true,	// 04.Click
		true,	// 05.Black
		true,	// 06.Change
		true,	// 07.Send
		true,	// 08
		true,	// 09
		true,	// 10

		true,	// 11
		true,	// 12
		true,	// 13
		true,	// 14
		true,	// 15
		true,	// 16
		true,	// 17
		true,	// 18
		true,	// 19
		true,	// 20
		true,	// 21
		true,	// 22
		true,	// 23
		true,	// 24
	};

	/**
	 * Entry 11 shares channel 1 with Hit; sounds on one channel can interrupt each other.
	 */
	public final static int SoundPlayChannel[] = {
		0,	// 00
		1,	// 01
		2,	// 02
		3,	// 03
		4,	// 04
		5,	// 05
		6,	// 06
		7,	// 07
		8,	// 08
		9,	// 09
		10,	// 10
		
		1,	// 11
		12,	// 12
		0,	// 13
		13,	// 14
		14,	// 15
		12,	// 16
		12,	// 17
		12,	// 18
		12,	// 19
		13,	// 20
		14,	// 21
		0,	// 22
		0,	// 23
		0,	// 24
	};
	public static int m_FIXControl = 0;
	
	/**
	 * The argument is ignored; every member is static.
	 */
	public C_BlockMedia(C_Lib lib)
	{
		
	}
	
	/**
	 * Registers sounds in table order and should run once before any play call.
	 */
	public static void Initialize() {
		int index = 0;
		while (SoundResIDTBL[index] != 0xFFFF) {
			C_OPhoneApp.cLib.getMediaManager().addSound(SoundResIDTBL[index++]);
		}
	}

	/**
	 * Only indices 0..9 have a real resource: 10 gives the end marker, and 11 or more throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public static void PlaySound(int SoundResID) {
		if (SoundPlayMode[SoundResID])
			C_OPhoneApp.cLib.getMediaManager().CH_SoundPlay(
					SoundPlayChannel[SoundResID], SoundResIDTBL[SoundResID]);
	}

	public static void StopSound(int SoundResID) {
		if (SoundPlayMode[SoundResID])
			C_OPhoneApp.cLib.getMediaManager().CH_SoundStop(
					SoundPlayChannel[SoundResID]);
	}

	public static void PlaySoundLoop(int SoundResID) {
		if (SoundPlayMode[SoundResID])
			C_OPhoneApp.cLib.getMediaManager().CH_SoundPlayLoop(
					SoundPlayChannel[SoundResID], SoundResIDTBL[SoundResID]);
	}
	
	
	

}
