/*
 * Runs the whole block-puzzle game as a chain of blocking screens driven from GameLoop: a splash,
 * a title menu, a level-select grid, the puzzle board and a between-levels screen, each chosen by
 * the state number cBlockMemory.mBlockCtrl. Each screen loads its background and fades in, then
 * repeats one frame at a time: clear, read touch and keys, run and draw, then WaitBLK. It stops
 * when mBlockFlag drops to 0 or the back key is released, then the screen clears its events and
 * fades out. All game objects live in four fixed pools of event objects (board blocks, board
 * props, menu items and other controls) held in the static cBlockMemory, which also carries
 * selection, move count, stars and level between screens. Board cells are numbered 0 to 111,
 * fourteen per column with columns counted from the right, and 65535 stands for "none" in cell and
 * event-index fields.
 */
package com.Veltabex.Block_Paid;

import java.util.Random;

import android.view.KeyEvent;

import oms.GameEngine.C_Lib;

public class C_BlockMenu {
	/**
	 * The engine library handle is kept for every draw, input and media call, and the record
	 * loader is built from it. The event pools are created once here, so the screen methods below
	 * can index them without null checks.
	 */
	public C_BlockMenu(C_Lib pcLib) {
		cLib = pcLib;

		// cBlockMemory is a static field, so building a second menu replaces the shared state that
		// every other user of C_BlockMenu.cBlockMemory reads.
		cBlockMemory = new C_BlockMemory();
		cBlockRecordData = new C_BlockRecordData(pcLib);

		InitEVENT();
	}

	// 执行
	public void GameLoop()
	{
		// State 0 is the splash, so every run of GameLoop starts from the splash. mBlockExit is
		// the only way out of the loop below.
		cBlockMemory.mBlockCtrl = 0;
		cBlockMemory.mBlockExit = true;

		C_BlockMedia.Initialize();

		// Each case blocks inside its own frame loop and returns only after setting the next
		// mBlockCtrl value, or after clearing mBlockExit. Cases 1 and 4 clear mBlockExit on the
		// back key, which ends the game.
		while (cBlockMemory.mBlockExit) {
			switch (cBlockMemory.mBlockCtrl) {
			case 0:
				BlockGameInit();
				break;
			case 1:
				BlockGameStart();
				break;
			case 2:
				BlockGameSelect();
				break;
			case 3:
				BlockGameRun();
				break;
			case 4:
				BlockGameExit();
				break;
			}
		}

		// This runs once the loop ends, so the event pools and the media manager are torn down
		// after the last screen has already faded out.
		release();
	}

	/**
	 * ExitEVENT is also called at the end of every screen, so calling it again here repeats EVTCLR
	 * on events that are already cleared.
	 */
	public void release() {
		ExitEVENT();
		cLib.getMediaManager().release();
	}

	// 事件初始化
	private void InitEVENT() {
		// The pool sizes fixed here (112 board blocks, 20 props, 10 menu items, 20 other controls)
		// are the same bounds hard-coded in every loop below. Changing one size means changing all
		// of those loops too.
		if (cBlockMemory.BLOCK_A_EVT == null) {
			cBlockMemory.BLOCK_A_EVT = new C_BLOCK_A[112];
			for (int i = 0; i < 112; i++) {
				cBlockMemory.BLOCK_A_EVT[i] = new C_BLOCK_A(cLib);
			}
		}

		if (cBlockMemory.BLOCK_B_EVT == null) {
			cBlockMemory.BLOCK_B_EVT = new C_BLOCK_B[20];
			for (int i = 0; i < 20; i++) {
				cBlockMemory.BLOCK_B_EVT[i] = new C_BLOCK_B(cLib);
			}
		}

		if (cBlockMemory.BLOCK_MENU_EVT == null) {
			cBlockMemory.BLOCK_MENU_EVT = new C_BLOCK_MENU[10];
			for (int i = 0; i < 10; i++) {
				cBlockMemory.BLOCK_MENU_EVT[i] = new C_BLOCK_MENU(cLib);
			}
		}

		if (cBlockMemory.BLOCK_OTHER_EVT == null) {
			cBlockMemory.BLOCK_OTHER_EVT = new C_BLOCK_OTHER[20];
			for (int i = 0; i < 20; i++) {
				cBlockMemory.BLOCK_OTHER_EVT[i] = new C_BLOCK_OTHER(cLib);
			}
		}
	}

	// 事件资源释放
	private void ExitEVENT() {
		// Every slot in each existing pool gets EVTCLR, whether or not it is valid. Later
		// MakeEVENT calls then find all slots free again.
		if (cBlockMemory.BLOCK_A_EVT != null) {
			for (int i = 0; i < 112; i++) {
				cBlockMemory.BLOCK_A_EVT[i].EVTCLR();
			}
		}

		if (cBlockMemory.BLOCK_B_EVT != null) {
			for (int i = 0; i < 20; i++) {
				cBlockMemory.BLOCK_B_EVT[i].EVTCLR();
			}
		}

		if (cBlockMemory.BLOCK_MENU_EVT != null) {
			for (int i = 0; i < 10; i++) {
				cBlockMemory.BLOCK_MENU_EVT[i].EVTCLR();
			}
		}

		if (cBlockMemory.BLOCK_OTHER_EVT != null) {
			for (int i = 0; i < 20; i++) {
				cBlockMemory.BLOCK_OTHER_EVT[i].EVTCLR();
			}
		}
	}

	// 事件执行
	private void ExecEVENT() {
		// Board blocks, props and other controls are stepped only while the board is playing
		// (mBlockGameRunCtrl 0 or 1) and not paused. So the pause overlay and the result screens
		// freeze the board in place.
		if (cBlockMemory.mBlockGameRunCtrl <= 1
				&& cBlockMemory.mBlockPauseFlag == false) {
			for (int i = 0; i < 112; i++) {
				if (cBlockMemory.BLOCK_A_EVT[i].EVT.Valid) {
					cBlockMemory.BLOCK_A_EVT[i].ExecEVT(cLib.getGameCanvas());
					cBlockMemory.BLOCK_A_EVT[i].ExecRUN(cLib.getGameCanvas());
				}
			}

			for (int i = 0; i < 20; i++) {
				if (cBlockMemory.BLOCK_B_EVT[i].EVT.Valid) {
					cBlockMemory.BLOCK_B_EVT[i].ExecEVT(cLib.getGameCanvas());
					cBlockMemory.BLOCK_B_EVT[i].ExecRUN(cLib.getGameCanvas());
				}
			}

			for (int i = 0; i < 20; i++) {
				if (cBlockMemory.BLOCK_OTHER_EVT[i].EVT.Valid) {
					cBlockMemory.BLOCK_OTHER_EVT[i].ExecEVT(cLib
							.getGameCanvas());
					cBlockMemory.BLOCK_OTHER_EVT[i].ExecRUN(cLib
							.getGameCanvas());
				}
			}
		}

		// Menu items are stepped every frame, with no pause check, so pause buttons, sound toggles
		// and result menus keep reacting while everything else is frozen. Each valid event gets
		// ExecEVT and then ExecRUN.
		for (int i = 0; i < 10; i++) {
			if (cBlockMemory.BLOCK_MENU_EVT[i].EVT.Valid) {
				cBlockMemory.BLOCK_MENU_EVT[i].ExecEVT(cLib.getGameCanvas());
				cBlockMemory.BLOCK_MENU_EVT[i].ExecRUN(cLib.getGameCanvas());
			}
		}
	}

	// 事件显示
	private void ShowEVENT() {
		// Drawing does not depend on pause or game state. Frozen events are still shown every
		// frame, in the order blocks, props, menus, then other controls.
		for (int i = 0; i < 112; i++) {
			if (cBlockMemory.BLOCK_A_EVT[i].EVT.Valid) {
				cBlockMemory.BLOCK_A_EVT[i].ShowEVENT(cLib.getGameCanvas());
			}
		}

		for (int i = 0; i < 20; i++) {
			if (cBlockMemory.BLOCK_B_EVT[i].EVT.Valid) {
				cBlockMemory.BLOCK_B_EVT[i].ShowEVENT(cLib.getGameCanvas());
			}
		}

		for (int i = 0; i < 10; i++) {
			if (cBlockMemory.BLOCK_MENU_EVT[i].EVT.Valid) {
				cBlockMemory.BLOCK_MENU_EVT[i].ShowEVENT(cLib.getGameCanvas());
			}
		}

		for (int i = 0; i < 20; i++) {
			if (cBlockMemory.BLOCK_OTHER_EVT[i].EVT.Valid) {
				cBlockMemory.BLOCK_OTHER_EVT[i].ShowEVENT(cLib.getGameCanvas());
			}
		}
	}

	// 游戏初始值
	private void BlockGameInit() {
		// Splash screen. It shows the image and starts the InitACT animation, holds, then hands
		// over to the title screen (state 1).
		cLib.getGameCanvas().LoadText(R.drawable.scr_veltabex, 0, 0);
		cLib.ViewOpen(60);

		// 制作人
		cLib.getGameCanvas().InitACT(1, R.raw.opeapp);
		// The pre-decrement makes the loop wait 59 frames, not 60: RunTime goes 59, 58 … 1, and
		// the loop stops when it reaches 0.
		int RunTime = 60;
		while ((--RunTime) != 0)
			cLib.WaitBLK();

		cLib.ViewDark(60);
		cBlockMemory.mBlockCtrl = 1;
	}

	// 游戏开始
	private void BlockGameStart() {
		// Title screen. mBlockDifficultyLevel is reset to 0 here, so the select screen always
		// opens on the first group of nine levels.
		cLib.getGameCanvas().LoadText(R.drawable.scr_blomenu00, 0, 0);
		cLib.getMediaManager().mediaPlay(R.raw.block_logo,true);
		cLib.ViewOpen(60);
		cBlockMemory.mBlockFlag = 1;
		cBlockMemory.mBlockDifficultyLevel = 0;

		// The items are placed into the first free menu and other-control slots, in call order:
		// two menu buttons (table types 0 and 1), two other controls (types 4 and 5) and the two
		// sound toggles.
		GameStartRunMenuInitFun(0);
		GameStartRunMenuInitFun(1);
		GameRunOtherInitFun(4);
		GameRunOtherInitFun(5);

		GameStartRunInitSoundFun();

		// This loop never clears mBlockFlag itself. A touch can only leave the screen when event
		// code clears it through the shared cBlockMemory, and that code is also what picks the
		// next mBlockCtrl.
		while (true) {
			cLib.ClearACT();
			cLib.getInput().ReadTouch();
			cLib.getInput().ReadKeyBoard();
			GameStartRun();
			cLib.WaitBLK();

			// The mBlockFlag test comes before the back key, so if both happen in the same frame
			// the state chosen by the event wins and the game does not exit.
			if (cBlockMemory.mBlockFlag == 0) {
				break;
			}

			// The back key on the title screen ends GameLoop. On the select screen it goes back to
			// the title.
			if (cLib.getInput().CHKUpKey(KeyEvent.KEYCODE_BACK)) {
				cBlockMemory.mBlockExit = false;
				break;
			}
		}

		// SaveRecord runs on both ways out, including the back key that ends the game.
		ExitEVENT();
		cLib.getMediaManager().mediaStop(R.raw.block_logo);
		cLib.ViewDark(60);

		C_BlockRecordData.SaveRecord();
	}

	// 游戏开始（执行）
	private void GameStartRun() {
		ExecEVENT();
		ShowEVENT();

		// The overlay sprite is drawn after the events, at depth 3.
		cLib.getGameCanvas().WriteSprite(R.drawable.act_blomenu0008, 40, 240,
				3);
	}

	// 游戏开始（菜单初始化）
	private void GameStartRunMenuInitFun(int MenuType) {
		// Takes the first free menu slot and does nothing if all ten are in use. The table gives a
		// pair of values per type, so type 3 reads entries 6 and 7 of BLOCK_MENU_INT_EVTVal.
		for (int i = 0; i < 10; i++) {
			if (cBlockMemory.BLOCK_MENU_EVT[i].EVT.Valid == true) {
				continue;
			}

			cBlockMemory.BLOCK_MENU_EVT[i]
					.MakeEVENT(
							C_BlockData.BLOCK_MENU_INT_EVTVal[MenuType * 2
									+ 0],
							C_BlockData.BLOCK_MENU_INT_EVTVal[MenuType * 2
									+ 1], 0);
			// The ctrl, menu type and depth come from per-type tables, all indexed by MenuType. A
			// new menu type needs an entry in every one of these tables.
			cBlockMemory.BLOCK_MENU_EVT[i].EVT.Ctrl = C_BlockData.BLOCK_MENU_Ctrl[MenuType];
			cBlockMemory.BLOCK_MENU_EVT[i].m_MenuType = C_BlockData.BLOCK_MENU_Type[MenuType];

			// Bits 0x2400 are added to whatever status MakeEVENT set. Board blocks and props add
			// 0x2480 instead.
			cBlockMemory.BLOCK_MENU_EVT[i].EVT.Status |= 0x2400;
			cBlockMemory.BLOCK_MENU_EVT[i].EVT.Attrib = C_BlockData.BLOCK_MENU_Depth[MenuType];

			break;
		}
	}

	// 游戏开始（音效控制主题）
	private void GameStartRunInitSoundFun() {
		// 音效
		for (int i = 0; i < 10; i++) {
			// Two separate first-free-slot searches: the sound toggle goes first, and the music
			// toggle then lands in the next free slot. m_MenuType 0 and 1 tell the two apart.
			if (cBlockMemory.BLOCK_MENU_EVT[i].EVT.Valid == true) {
				continue;
			}

			cBlockMemory.BLOCK_MENU_EVT[i].MakeEVENT(160, 388, 0);
			cBlockMemory.BLOCK_MENU_EVT[i].EVT.Ctrl = C_BLOCK_MENU.BLOCK_MENU_SOUNDCTRL;
			cBlockMemory.BLOCK_MENU_EVT[i].m_MenuType = 0;

			cBlockMemory.BLOCK_MENU_EVT[i].EVT.Status |= 0x2400;
			cBlockMemory.BLOCK_MENU_EVT[i].EVT.Attrib = 5;

			break;
		}

		// 音乐
		for (int i = 0; i < 10; i++) {
			if (cBlockMemory.BLOCK_MENU_EVT[i].EVT.Valid == true) {
				continue;
			}

			cBlockMemory.BLOCK_MENU_EVT[i].MakeEVENT(160, 448, 0);
			cBlockMemory.BLOCK_MENU_EVT[i].EVT.Ctrl = C_BLOCK_MENU.BLOCK_MENU_SOUNDCTRL;
			cBlockMemory.BLOCK_MENU_EVT[i].m_MenuType = 1;

			cBlockMemory.BLOCK_MENU_EVT[i].EVT.Status |= 0x2400;
			cBlockMemory.BLOCK_MENU_EVT[i].EVT.Attrib = 5;

			break;
		}
	}

	/* ***********************************************
	 * 関数名 :BlockGameSelect 関数説明 :ゲーム選択画面 引数 : 戻り値 : *
	 * ************************************************
	 */
	private void BlockGameSelect() {
		// Level select. Pause and game-state flags are reset here, so other controls on this
		// screen are stepped by ExecEVENT even if the last game ended paused or on its result
		// panel.
		cLib.getGameCanvas().LoadText(R.drawable.scr_blomenu01, 0, 0);
		cLib.getMediaManager().mediaPlay(R.raw.block_logo,true);
		cLib.ViewOpen(60);
		cBlockMemory.mBlockPauseFlag = false;
		cBlockMemory.mBlockGameRunCtrl = 0;

		// Nine level buttons are made, one per slot in the current difficulty group. Level data
		// itself is read only when drawing.
		GameStartRunMenuInitFun(2);
		GameSelectDifficultyInitFun();
		GameSelectLevelInitFun(0);
		GameSelectLevelInitFun(1);
		GameSelectLevelInitFun(2);
		GameSelectLevelInitFun(3);
		GameSelectLevelInitFun(4);
		GameSelectLevelInitFun(5);
		GameSelectLevelInitFun(6);
		GameSelectLevelInitFun(7);
		GameSelectLevelInitFun(8);

		// mBlockFlag is set after the controls are built, so nothing the controls do during setup
		// can cut the loop short.
		cBlockMemory.mBlockFlag = 1;
		while (true) {
			cLib.ClearACT();
			cLib.getInput().ReadTouch();
			cLib.getInput().ReadKeyBoard();

			GameSelectRun();
			cLib.WaitBLK();

			if (cBlockMemory.mBlockFlag == 0) {
				break;
			}

			// Back on this screen returns to the title (state 1) instead of exiting.
			if (cLib.getInput().CHKUpKey(KeyEvent.KEYCODE_BACK)) {
				cBlockMemory.mBlockCtrl = 1;
				break;
			}
		}

		ExitEVENT();
		cLib.getMediaManager().mediaStop(R.raw.block_logo);
		cLib.ViewDark(60);
	}

	/* ***********************************************
	 * 関数名 :GameSelectRun 関数説明 :ゲーム選択画面（実行） 引数 : 戻り値 : *
	 * ************************************************
	 */
	private void GameSelectRun() {
		// Level numbers and stars are drawn after the events, so they sit on top of the level
		// buttons. The last overlay sprite uses depth 3.
		ExecEVENT();
		ShowEVENT();

		GameSelectRunWriteLevel();
		GameSelectRunWriteStar();

		cLib.getGameCanvas().WriteSprite(R.drawable.act_blomenu010a, 170, 240,
				3);
	}

	/* ***********************************************
	 * 関数名 :GameSelectDifficultyInitFun 関数説明 :ゲーム選択（難易度初期化 引数 : 戻り値 : *
	 * ************************************************
	 */
	private void GameSelectDifficultyInitFun() {
		// The pool index i also serves as the data index and as m_BlockControlType. Controls 0 to
		// 3 take slots 0 to 3 only when those slots are free; if slot 3 is already in use the
		// break never runs, and every free slot up to 19 gets a control.
		for (int i = 0; i < 20; i++) {
			if (cBlockMemory.BLOCK_OTHER_EVT[i].EVT.Valid == false) {
				cBlockMemory.BLOCK_OTHER_EVT[i]
						.MakeEVENT(
								C_BlockData.BLOCK_Difficulty_INT_EVTVal[i * 2
										+ 0],
								C_BlockData.BLOCK_Difficulty_INT_EVTVal[i * 2
										+ 1], 0);
				cBlockMemory.BLOCK_OTHER_EVT[i].EVT.Ctrl = C_BLOCK_OTHER.BLOCK_OTHER_DIFFICULTYCTRL;
				cBlockMemory.BLOCK_OTHER_EVT[i].m_BlockControlType = i;
				// Each control's starting touch state comes from a table indexed by the current
				// difficulty and the control number. A value of 0 is what GameRunOtherTouch treats
				// as armed on the board screen.
				cBlockMemory.BLOCK_OTHER_EVT[i].m_BlockControlTouchCtrl = C_BlockData.BLOCK_Difficulty_INT_EVTCtrl[cBlockMemory.mBlockDifficultyLevel][i];

				cBlockMemory.BLOCK_OTHER_EVT[i].EVT.Status |= 0x2400;
				cBlockMemory.BLOCK_OTHER_EVT[i].EVT.Attrib = 5;

				// The loop stops after slot 3, so four difficulty controls are made when slots 0
				// to 3 are free.
				if (i == 3) {
					break;
				}
			}
		}
	}

	/* ***********************************************
	 * 関数名 :GameSelectLevelInitFun 関数説明 :ゲーム選択（關卡初期化） 引数 : Type:關卡
	 * 戻り値 : *
	 * ************************************************
	 */
	private void GameSelectLevelInitFun(int Type) {
		// Type 0 to 8 is the position of the button within the current group of nine. The button
		// goes in the first free other-control slot.
		for (int i = 0; i < 20; i++) {
			if (cBlockMemory.BLOCK_OTHER_EVT[i].EVT.Valid == true) {
				continue;
			}

			cBlockMemory.BLOCK_OTHER_EVT[i]
					.MakeEVENT(
							C_BlockData.BLOCK_Level_INT_EVTVal[Type * 2 + 0],
							C_BlockData.BLOCK_Level_INT_EVTVal[Type * 2 + 1], 0);
			cBlockMemory.BLOCK_OTHER_EVT[i].EVT.Ctrl = C_BLOCK_OTHER.BLOCK_OTHER_LEVELCTRL;
			// Touch state 0 arms the button at once, and depth 4 places it under the difficulty
			// controls, which use depth 5.
			cBlockMemory.BLOCK_OTHER_EVT[i].m_BlockControlType = C_BlockData.BLOCK_Level_INT_EVTType[Type];
			cBlockMemory.BLOCK_OTHER_EVT[i].m_BlockControlTouchCtrl = 0;

			cBlockMemory.BLOCK_OTHER_EVT[i].EVT.Status |= 0x2400;
			cBlockMemory.BLOCK_OTHER_EVT[i].EVT.Attrib = 4;

			break;
		}
	}

	/* ***********************************************
	 * 関数名 :GameSelectRunWriteLevel 関数説明 :ゲーム選択画面（数字描画） 引数
	 * : 戻り値 : *
	 * ************************************************
	 */
	private void GameSelectRunWriteLevel() {
		// Bits 8 and up of each mUserScore entry are the unlock flag, and the low byte is the star
		// count. Level buttons read the flag, and GameSelectRunWriteStar reads the stars.
		for (int i = 0; i < 9; i++) {
			// Scores are indexed from zero (difficulty×9+i), while mLevel below is the one-based
			// level number. For difficulty 1 and i=2, the score index is 11 and the number shown
			// is 12.
			int mLevelFlag = C_BlockRecordData.mUserScore[cBlockMemory.mBlockDifficultyLevel
					* 9 + i] >> 8;
			// BLOCK_SelectLevel_INT_ValType holds an x, y and layout triple per one-based level,
			// so level 12 reads entries 36, 37 and 38.
			int mLevel = cBlockMemory.mBlockDifficultyLevel * 9 + 1 + i;
			int mLevelx = C_BlockData.BLOCK_SelectLevel_INT_ValType[mLevel * 3];
			int mLevely = C_BlockData.BLOCK_SelectLevel_INT_ValType[mLevel * 3 + 1];
			int mLevelType = C_BlockData.BLOCK_SelectLevel_INT_ValType[mLevel * 3 + 2];

			// Flag 0 draws the number with the BlockSelectNumberACTA digit sprites and flag 1 with
			// BlockSelectNumberACTB. Any other flag value draws no number.
			if (mLevelFlag == 0) {
				if (mLevelType == 0) {
					cLib.getGameCanvas().WriteSprite(BlockSelectNumberACTA[mLevel], mLevelx, mLevely, 5);
				} else {
					// Layout type 0 indexes the digit array with the whole level, so it only fits
					// levels 0 to 9. Any other type draws the tens digit with the units digit 10
					// pixels lower: level 12 draws "1" at y and "2" at y+10.
					cLib.getGameCanvas().WriteSprite(BlockSelectNumberACTA[(mLevel % 100) / 10], mLevelx, mLevely,
							5);
					cLib.getGameCanvas().WriteSprite(BlockSelectNumberACTA[(mLevel % 10)], mLevelx, mLevely + 10, 5);
				}
			}

			if (mLevelFlag == 1) {
				if (mLevelType == 0) {
					cLib.getGameCanvas().WriteSprite(BlockSelectNumberACTB[mLevel], mLevelx, mLevely,
							5);
				} else {
					cLib.getGameCanvas().WriteSprite(BlockSelectNumberACTB[(mLevel % 100) / 10], mLevelx, mLevely,
							5);
					cLib.getGameCanvas().WriteSprite(BlockSelectNumberACTB[mLevel % 10], mLevelx, mLevely + 10, 5);
				}
			}
		}
	}

	/* ***********************************************
	 * 関数名 :GameSelectRunWriteStar 関数説明 :ゲーム選択画面（星描画） 引数 :
	 * 戻り値 : *
	 * ************************************************
	 */
	private void GameSelectRunWriteStar() {
		for (int i = 0; i < 9; i++) {
			// The low byte is the best star count. Values 1 to 5 stack that many star sprites 17
			// pixels apart, and 0 or any value above 5 draws nothing.
			int mLevelType = C_BlockRecordData.mUserScore[cBlockMemory.mBlockDifficultyLevel
					* 9 + i]
					& 0XFF;
			int mLevel = cBlockMemory.mBlockDifficultyLevel * 9 + 1 + i;
			int mLevelx = C_BlockData.BLOCK_SelectStar_INT_Val[mLevel * 2];
			int mLevely = C_BlockData.BLOCK_SelectStar_INT_Val[mLevel * 2 + 1];

			// 描く
			switch (mLevelType) {
			case 0:
				break;
			case 1:
				cLib.getGameCanvas().WriteSprite(R.drawable.act_blomenu0120, mLevelx,
						mLevely, 5);
				break;
			case 2:
				cLib.getGameCanvas().WriteSprite(R.drawable.act_blomenu0120, mLevelx,
						mLevely, 5);
				cLib.getGameCanvas().WriteSprite(R.drawable.act_blomenu0120, mLevelx,
						mLevely + 17, 5);
				break;
			case 3:
				cLib.getGameCanvas().WriteSprite(R.drawable.act_blomenu0120, mLevelx,
						mLevely, 5);
				cLib.getGameCanvas().WriteSprite(R.drawable.act_blomenu0120, mLevelx,
						mLevely + 17, 5);
				cLib.getGameCanvas().WriteSprite(R.drawable.act_blomenu0120, mLevelx,
						mLevely + 34, 5);
				break;
			case 4:
				cLib.getGameCanvas().WriteSprite(R.drawable.act_blomenu0120, mLevelx,
						mLevely, 5);
				cLib.getGameCanvas().WriteSprite(R.drawable.act_blomenu0120, mLevelx,
						mLevely + 17, 5);
				cLib.getGameCanvas().WriteSprite(R.drawable.act_blomenu0120, mLevelx,
						mLevely + 34, 5);
				cLib.getGameCanvas().WriteSprite(R.drawable.act_blomenu0120, mLevelx,
						mLevely + 51, 5);
				break;
			case 5:
				cLib.getGameCanvas().WriteSprite(R.drawable.act_blomenu0120, mLevelx,
						mLevely, 5);
				cLib.getGameCanvas().WriteSprite(R.drawable.act_blomenu0120, mLevelx,
						mLevely + 17, 5);
				cLib.getGameCanvas().WriteSprite(R.drawable.act_blomenu0120, mLevelx,
						mLevely + 34, 5);
				cLib.getGameCanvas().WriteSprite(R.drawable.act_blomenu0120, mLevelx,
						mLevely + 51, 5);
				cLib.getGameCanvas().WriteSprite(R.drawable.act_blomenu0120, mLevelx,
						mLevely + 68, 5);
				break;
			}
		}
	}

	/* ***********************************************
	 * 関数名 :BlockGameRun 関数説明 :ゲーム実行画面 引数 : 戻り値 : *
	 * ************************************************
	 */
	private void BlockGameRun() {

		// Layer 0 gets the board frame and layer 1 the picture for the current level.
		cLib.getGameCanvas().LoadText(R.drawable.scr_blomenu02, 0, 0); // ゲーム実行画面画像読込
		cLib.getGameCanvas().LoadText(C_BlockData.BlockGameRunLoadSCR[cBlockMemory.mBlockLevel],
				1, 1);
		cLib.getMediaManager().mediaPlay(R.raw.block_bg00,true);
		cLib.ViewOpen(60);
		// Counts frames for the periodic System.gc call below.
		int gcTime=0;
		// 構造体初期化
		cBlockMemory.mBlockFlag = 1;
		cBlockMemory.mBlockHitCtrlFlag = 0;
		// 65535 in mBlockHitEndFlag means no block is selected. The touch code compares against it
		// before using the field as an index into BLOCK_A_EVT.
		cBlockMemory.mBlockHitEndFlag = 65535;
		cBlockMemory.mBlockPauseFlag = false;
		cBlockMemory.mBlockMoves = 0;
		cBlockMemory.mBlockStar = 0;
		cBlockMemory.mBlockStarBak = 0;
		cBlockMemory.mBlockGameRunCtrl = 0;
		// The on-screen level number comes from this snapshot, not from mBlockLevel.
		cBlockMemory.mBlockLevelBak = cBlockMemory.mBlockLevel;

		// The board blocks must exist before the props, pause button and other controls, because
		// later searches for free slots depend on what is already taken.
		GameRunBlockInitFun();
		GameRunBlockPropInitFun();
		GameRunPauseInitFun();
		GameRunOtherInitFun(0);
		GameRunOtherInitFun(1);
		GameRunOtherInitFun(2);
		GameRunHelpLevelInitFun();

		while (true) {
			cLib.ClearACT();
			cLib.getInput().ReadTouch();
			cLib.getInput().ReadKeyBoard();
			// The post-increment fires when gcTime was 401, so System.gc runs on frame 402 and
			// then every 402 frames after that.
			if(gcTime++>400){
				gcTime=0;
				System.gc();
			}

			GameRun();
			cLib.WaitBLK();

			// mBlockFlag is cleared by the restart control here, or by event code that also picks
			// the next state.
			if (cBlockMemory.mBlockFlag == 0) {
				break;
			}

			// Back while playing opens pause: menus 3 to 5 and the two toggles are spawned.
			// Because the flag is set before the next test, the same key release does not also
			// leave the board.
			if (cLib.getInput().CHKUpKey(KeyEvent.KEYCODE_BACK)) {
				if (cBlockMemory.mBlockGameRunCtrl == 0
						&& cBlockMemory.mBlockPauseFlag == false) {
					cBlockMemory.mBlockPauseFlag = true;

					GameStartRunMenuInitFun(3);
					GameStartRunMenuInitFun(4);
					GameStartRunMenuInitFun(5);
					MenuInitSound01Fun();
				}
			}

			// Back goes to level select (state 2) only when not paused. While paused it does
			// nothing here, and during a result panel (mBlockGameRunCtrl not 0) it leaves at once.
			if (cLib.getInput().CHKUpKey(KeyEvent.KEYCODE_BACK)
					&& cBlockMemory.mBlockPauseFlag == false) {
				cBlockMemory.mBlockCtrl = 2;
				break;
			}
		}

		// Events are cleared before UpdateRecord, so the record update runs whether the board was
		// left by back, by restart, or by a menu choice.
		ExitEVENT();
		cLib.getMediaManager().mediaStop(R.raw.block_bg00);
		cLib.ViewDark(60);

		cBlockRecordData.UpdateRecord();
	}

	/* ***********************************************
	 * 関数名 :GameRun 関数説明 :ゲーム実行画面 引数 : 戻り値 : *
	 * ************************************************
	 */
	private void GameRun() {
		// Events are stepped, then drawn, then block/prop overlaps are resolved, then new touches
		// are handled, so a touch acts on the positions already drawn this frame.
		ExecEVENT(); // 事件実行
		ShowEVENT(); // 事件表示
		ExecTouch(); // 接觸功能
		GameRunTouch(); // 觸摸
		GameRunWriteAct(); // 「點」描繪
		GameRunWriteStarMoves(); // 完成動畫

		// The dim overlay goes on top of the board at depth 9 while paused. GameRunWriteMoves
		// draws the same sprite for the result panel.
		if (cBlockMemory.mBlockPauseFlag == true) {
			cLib.getGameCanvas().WriteSprite(R.drawable.act_blomenu0200, 160, 240,
					9);
		}
	}

	/* ***********************************************
	 * 関数名 :GameRunTouch 関数説明 :ゲーム中の觸摸事件 引数 : 戻り値 : *
	 * ************************************************
	 */
	private void GameRunTouch() {
		// Touches on the board are ignored once the level is being finished (mBlockGameRunCtrl not
		// 0) or while paused.
		if (cBlockMemory.mBlockGameRunCtrl != 0
				|| cBlockMemory.mBlockPauseFlag == true) {
			return;
		}

		GameRunBlockTouch();
		GameRunOtherTouch();
	}

	/* ***********************************************
	 * 関数名 :GameRunWriteStarMoves 関数説明 :ゲーム終了時 引数 : 戻り値 : *
	 * ************************************************
	 */
	private void GameRunWriteStarMoves() {
		// 1 counts down to the result, 2 animates stars one by one, and 3 holds the final panel.
		// Value 0 is normal play and draws nothing here.
		switch (cBlockMemory.mBlockGameRunCtrl) {
		case 1:
			GameRun00();
			break;
		case 2:
			GameRun01();
			GameRunWriteMoves();
			break;
		case 3:
			GameRunWriteMoves();
			break;
		}
	}

	/* ***********************************************
	 * 関数名 :GameRunWriteMoves 関数説明 :ゲーム終了時（步數） 引数 : 戻り値 : *
	 * ************************************************
	 */
	private void GameRunWriteMoves() {
		// The move count is centred on the panel: 4 digits at y 274 to 322, 3 at 282 to 314, 2 at
		// 290 to 306, 1 at 296, always 16 pixels apart.
		cLib.getGameCanvas().WriteSprite(R.drawable.act_blomenu0200, 160, 240,
				9);
		cLib.getGameCanvas().WriteSprite(R.drawable.act_blomenu040e, 180, 240,
				9);

		// Counts of 10000 or more show only their last four digits because of the %10000. For
		// example, 237 moves take the 100 branch and draw 2, 3 and 7 at y 282, 298 and 314.
		if (cBlockMemory.mBlockMoves >= 1000) {
			cLib.getGameCanvas().WriteSprite(
					BlockGameRunNumberACTB[(cBlockMemory.mBlockMoves % 10000) / 1000], 216, 274,
					9);
			cLib.getGameCanvas().WriteSprite(
					BlockGameRunNumberACTB[(cBlockMemory.mBlockMoves % 1000) / 100], 216, 290,
					9);
			cLib.getGameCanvas().WriteSprite(
					BlockGameRunNumberACTB[(cBlockMemory.mBlockMoves % 100) / 10], 216, 306,
					9);
			cLib.getGameCanvas().WriteSprite(BlockGameRunNumberACTB[(cBlockMemory.mBlockMoves % 10)], 216, 322, 9);
		} else if (cBlockMemory.mBlockMoves >= 100) {
			cLib.getGameCanvas().WriteSprite(
					BlockGameRunNumberACTB[(cBlockMemory.mBlockMoves % 1000) / 100], 216, 282,
					9);
			cLib.getGameCanvas().WriteSprite(
					BlockGameRunNumberACTB[(cBlockMemory.mBlockMoves % 100) / 10], 216, 298,
					9);
			cLib.getGameCanvas().WriteSprite(BlockGameRunNumberACTB[(cBlockMemory.mBlockMoves % 10)], 216, 314, 9);
		} else if (cBlockMemory.mBlockMoves >= 10) {
			cLib.getGameCanvas().WriteSprite(
					BlockGameRunNumberACTB[(cBlockMemory.mBlockMoves % 100) / 10], 216, 290,
					9);
			cLib.getGameCanvas().WriteSprite(BlockGameRunNumberACTB[(cBlockMemory.mBlockMoves % 10)], 216, 306, 9);
		} else if (cBlockMemory.mBlockMoves < 10) {
			cLib.getGameCanvas().WriteSprite(BlockGameRunNumberACTB[(cBlockMemory.mBlockMoves % 10)], 216, 296, 9);
		}

		// 星星
		if (cBlockMemory.mBlockStar == 5) {
			cLib.getGameCanvas().WriteSprite(R.drawable.act_blomenu040d, 156, 186,
					9);
			cLib.getGameCanvas().WriteSprite(R.drawable.act_blomenu040d, 156, 211,
					9);
			cLib.getGameCanvas().WriteSprite(R.drawable.act_blomenu040d, 156, 236,
					9);
			cLib.getGameCanvas().WriteSprite(R.drawable.act_blomenu040d, 156, 260,
					9);
			cLib.getGameCanvas().WriteSprite(R.drawable.act_blomenu040d, 156, 284,
					9);
		}

		if (cBlockMemory.mBlockStar == 4) {
			cLib.getGameCanvas().WriteSprite(R.drawable.act_blomenu040d, 156, 186,
					9);
			cLib.getGameCanvas().WriteSprite(R.drawable.act_blomenu040d, 156, 211,
					9);
			cLib.getGameCanvas().WriteSprite(R.drawable.act_blomenu040d, 156, 236,
					9);
			cLib.getGameCanvas().WriteSprite(R.drawable.act_blomenu040d, 156, 260,
					9);
		}

		if (cBlockMemory.mBlockStar == 3) {
			cLib.getGameCanvas().WriteSprite(R.drawable.act_blomenu040d, 156, 186,
					9);
			cLib.getGameCanvas().WriteSprite(R.drawable.act_blomenu040d, 156, 211,
					9);
			cLib.getGameCanvas().WriteSprite(R.drawable.act_blomenu040d, 156, 236,
					9);
		}

		if (cBlockMemory.mBlockStar == 2) {
			cLib.getGameCanvas().WriteSprite(R.drawable.act_blomenu040d, 156, 186,
					9);
			cLib.getGameCanvas().WriteSprite(R.drawable.act_blomenu040d, 156, 211,
					9);
		}

		if (cBlockMemory.mBlockStar == 1) {
			cLib.getGameCanvas().WriteSprite(R.drawable.act_blomenu040d, 156, 186,
					9);
		}
	}

	// 游戏过关
	private void GameRun00() {
		// mBlockRunTime must be set to a positive value before mBlockGameRunCtrl becomes 1. The
		// countdown reaches the result only when it passes exactly through 0.
		cBlockMemory.mBlockRunTime--;
		if (cBlockMemory.mBlockRunTime == 0) {
			cBlockMemory.mBlockGameRunCtrl = 2;

			GameStartRunMenuInitFun(6);
			GameStartRunMenuInitFun(7);
			GameStartRunMenuInitFun(8);

			// BlockGameRunStarNum gives the par move count for each level index. Any count below
			// par earns the full 5 stars.
			int mMoves = C_BlockData.BlockGameRunStarNum[cBlockMemory.mBlockLevel];
			if (cBlockMemory.mBlockMoves < mMoves) {
				cBlockMemory.mBlockStarBak = 5;
			} else {
				mMoves = cBlockMemory.mBlockMoves - mMoves;

				// Every 2 moves over par costs one star, with 1 as the floor. With par 20, 25
				// moves is 5 over, so it earns 3 stars, and 28 or more earns 1.
				if (mMoves < 2) {
					cBlockMemory.mBlockStarBak = 5;
				} else if (mMoves < 4) {
					cBlockMemory.mBlockStarBak = 4;
				} else if (mMoves < 6) {
					cBlockMemory.mBlockStarBak = 3;
				} else if (mMoves < 8) {
					cBlockMemory.mBlockStarBak = 2;
				} else {
					cBlockMemory.mBlockStarBak = 1;
				}
			}
		}
	}

	// 设置星星
	private void GameRun01() {
		// mBlockRunTime cycles 1 to 11 and then wraps to 0, so a star is added with a sound every
		// 12 frames. Coming from GameRun00 with 0, the first star appears on frame 12.
		cBlockMemory.mBlockRunTime++;
		if (cBlockMemory.mBlockRunTime >= 12) {
			cBlockMemory.mBlockRunTime = 0;
		}

		if (cBlockMemory.mBlockRunTime == 0) {
			cBlockMemory.mBlockStar++;
			C_BlockMedia.PlaySound(C_BlockMedia.FIX_PRISEA);

			// The record is touched only after the animation reaches the earned count.
			if (cBlockMemory.mBlockStar >= cBlockMemory.mBlockStarBak) {
				// The low byte is replaced only if the new count is at least the stored one, and
				// the unlock bits are kept. A stored 0x103 with 4 stars earned becomes 0x104.
				int mStar = C_BlockRecordData.mUserScore[cBlockMemory.mBlockLevel] & 0XFF;
				if (cBlockMemory.mBlockStar >= mStar) {
					C_BlockRecordData.mUserScore[cBlockMemory.mBlockLevel] = (C_BlockRecordData.mUserScore[cBlockMemory.mBlockLevel] & ~0XFF) | cBlockMemory.mBlockStar;

					// The next level gets bit 0x100 only when a record is written, and only if
					// this is not the last level (mBlockLevelMax is the highest valid index).
					if (cBlockMemory.mBlockLevel < (cBlockMemory.mBlockLevelMax)) {
						C_BlockRecordData.mUserScore[cBlockMemory.mBlockLevel + 1] |= 0X100;
					}
				}

				cBlockMemory.mBlockGameRunCtrl = 3;
			}
		}
	}

	/* ***********************************************
	 * 関数名 :GameRunWriteAct 関数説明 :关卡、步数 引数 : 戻り値 : *
	 * ************************************************
	 */
	private void GameRunWriteAct() {
		// The display is one-based: level index 0 is shown as 1. Levels from 10 to 99 show two
		// digits, the tens digit at y 110 and the units at y 124.
		int mLevel = cBlockMemory.mBlockLevelBak + 1;
		int mMoves = cBlockMemory.mBlockMoves;

		cLib.getGameCanvas().WriteSprite(R.drawable.act_blomenu030a, 292, 240,
				8);
		cLib.getGameCanvas().WriteSprite(R.drawable.act_blomenu030c, 304, 60,
				9);
		cLib.getGameCanvas().WriteSprite(R.drawable.act_blomenu030b, 304, 240,
				9);

		if (mLevel >= 10) {
			cLib.getGameCanvas().WriteSprite(
					BlockGameRunNumberACTA[(mLevel % 100) / 10], 308, 110,
					9);
			cLib.getGameCanvas().WriteSprite(BlockGameRunNumberACTA[(mLevel % 10)],
					308, 124, 9);
		}

		if (mLevel < 10) {
			cLib.getGameCanvas().WriteSprite(BlockGameRunNumberACTA[(mLevel % 10)],
					308, 124, 9);
		}

		// Unlike the centred result panel, the sidebar count is right-aligned: the units digit is
		// always at y 332, and each higher digit is 14 pixels above it.
		if (mMoves >= 1000) {
			cLib.getGameCanvas().WriteSprite(
					BlockGameRunNumberACTA[(mMoves % 10000) / 1000], 308, 290,
					9);
			cLib.getGameCanvas().WriteSprite(
					BlockGameRunNumberACTA[(mMoves % 1000) / 100], 308, 304,
					9);
			cLib.getGameCanvas().WriteSprite(BlockGameRunNumberACTA[(mMoves % 100) / 10],
					308, 318, 9);
			cLib.getGameCanvas().WriteSprite(BlockGameRunNumberACTA[(mMoves % 10)], 308,
					332, 9);
		} else if (mMoves >= 100) {
			cLib.getGameCanvas().WriteSprite(
					BlockGameRunNumberACTA[(mMoves % 1000) / 100], 308, 304,
					9);
			cLib.getGameCanvas().WriteSprite(
					BlockGameRunNumberACTA[(mMoves % 100) / 10], 308, 318,
					9);
			cLib.getGameCanvas().WriteSprite(BlockGameRunNumberACTA[(mMoves % 10)], 308,
					332, 9);
		} else if (mMoves >= 10) {
			cLib.getGameCanvas().WriteSprite(
					BlockGameRunNumberACTA[(mMoves % 100) / 10], 308, 318,
					9);
			cLib.getGameCanvas().WriteSprite(BlockGameRunNumberACTA[(mMoves % 10)], 308,
					332, 9);
		} else if (mMoves < 10) {
			cLib.getGameCanvas().WriteSprite(BlockGameRunNumberACTA[(mMoves % 10)], 308,
					332, 9);
		}
	}

	/* ***********************************************
	 * 関数名 :MenuInitSound01Fun 関数説明 :菜单初期化（音声） 引数 : 戻り値 : *
	 * ************************************************
	 */
	private void MenuInitSound01Fun() {
		// 音效
		for (int i = 0; i < 10; i++) {
			if (cBlockMemory.BLOCK_MENU_EVT[i].EVT.Valid == true) {
				continue;
			}

			// The same sound and music toggles as on the title, placed for the pause panel at
			// depth 10 so they sit above the pause overlay (depth 9).
			cBlockMemory.BLOCK_MENU_EVT[i].MakeEVENT(94, 210, 0);
			cBlockMemory.BLOCK_MENU_EVT[i].EVT.Ctrl = C_BLOCK_MENU.BLOCK_MENU_SOUNDCTRL;
			cBlockMemory.BLOCK_MENU_EVT[i].m_MenuType = 0;

			cBlockMemory.BLOCK_MENU_EVT[i].EVT.Status |= 0x2400;
			cBlockMemory.BLOCK_MENU_EVT[i].EVT.Attrib = 10;

			break;
		}

		// 音乐
		for (int i = 0; i < 10; i++) {
			if (cBlockMemory.BLOCK_MENU_EVT[i].EVT.Valid == true) {
				continue;
			}

			cBlockMemory.BLOCK_MENU_EVT[i].MakeEVENT(94, 270, 0);
			cBlockMemory.BLOCK_MENU_EVT[i].EVT.Ctrl = C_BLOCK_MENU.BLOCK_MENU_SOUNDCTRL;
			cBlockMemory.BLOCK_MENU_EVT[i].m_MenuType = 1;

			cBlockMemory.BLOCK_MENU_EVT[i].EVT.Status |= 0x2400;
			cBlockMemory.BLOCK_MENU_EVT[i].EVT.Attrib = 10;

			break;
		}
	}

	// 积木触摸事件
	private void GameRunBlockTouch() {
		// The hit index is reset each frame, so the selection logic below acts only on the frame
		// of a new touch-down that lands on a block.
		cBlockMemory.mBlockHitOneFlag = 65535;
		if (cLib.getInput().CHKTouchDown() == true) {
			int mTouchX = cLib.getInput().GetTouchDownX();
			int mTouchY = cLib.getInput().GetTouchDownY();

			cBlockMemory.mBlockTouchX = mTouchX;
			cBlockMemory.mBlockTouchY = mTouchY;

			// A touch outside the grid gives place 65535. No block has that place, so the hit
			// stays 65535.
			int BlockPlace = GameRunBlockGetTouchDownPlaceFun(mTouchX, mTouchY);
			GameRunBlockGetPlaceHitIndexFun(BlockPlace);

			cBlockMemory.mBlockHitCtrlFlag = 1;
		}

		// Tapping a block when nothing is selected selects it and starts it shaking. Tapping the
		// selected block again sends it back to waiting and clears the selection.
		if (cBlockMemory.mBlockHitOneFlag != 65535) { // 如果触摸到积木
			if (cBlockMemory.mBlockHitEndFlag == 65535) { // 当前没有选中的积木
				cBlockMemory.BLOCK_A_EVT[cBlockMemory.mBlockHitOneFlag]
						.SetEVTCtrl(C_BLOCK_A.BLOCK_A_BLOCKSHAKECTRL, 0);
				C_BlockMedia.PlaySound(C_BlockMedia.FIX_SHAKE);

				cBlockMemory.BLOCK_A_EVT[cBlockMemory.mBlockHitOneFlag].m_BlockTouchCtrl = 0;
				cBlockMemory.BLOCK_A_EVT[cBlockMemory.mBlockHitOneFlag].m_BlockCtrl = 1;

				cBlockMemory.mBlockHitEndFlag = cBlockMemory.mBlockHitOneFlag;
			} else if (cBlockMemory.mBlockHitEndFlag == cBlockMemory.mBlockHitOneFlag) {
				cBlockMemory.BLOCK_A_EVT[cBlockMemory.mBlockHitOneFlag]
						.SetEVTCtrl(C_BLOCK_A.BLOCK_A_BLOCKWAITCTRL, 0);
				C_BlockMedia.PlaySound(C_BlockMedia.FIX_HIT);

				cBlockMemory.BLOCK_A_EVT[cBlockMemory.mBlockHitOneFlag].m_BlockTouchCtrl = 0;
				cBlockMemory.BLOCK_A_EVT[cBlockMemory.mBlockHitOneFlag].m_BlockCtrl = 1;

				cBlockMemory.mBlockHitEndFlag = 65535;
			} else if (cBlockMemory.BLOCK_A_EVT[cBlockMemory.mBlockHitEndFlag].EVT.Ctrl == C_BLOCK_A.BLOCK_A_BLOCKCLICKCTRL) {
				cBlockMemory.BLOCK_A_EVT[cBlockMemory.mBlockHitEndFlag]
						.SetEVTCtrl(C_BLOCK_A.BLOCK_A_BLOCKWAITCTRL, 0);

				cBlockMemory.BLOCK_A_EVT[cBlockMemory.mBlockHitEndFlag].m_BlockTouchCtrl = 0;
				cBlockMemory.BLOCK_A_EVT[cBlockMemory.mBlockHitEndFlag].m_BlockCtrl = 0;

				cBlockMemory.BLOCK_A_EVT[cBlockMemory.mBlockHitOneFlag]
						.SetEVTCtrl(C_BLOCK_A.BLOCK_A_BLOCKSHAKECTRL, 0);
				C_BlockMedia.PlaySound(C_BlockMedia.FIX_SHAKE);

				cBlockMemory.BLOCK_A_EVT[cBlockMemory.mBlockHitOneFlag].m_BlockTouchCtrl = 0;
				cBlockMemory.BLOCK_A_EVT[cBlockMemory.mBlockHitOneFlag].m_BlockCtrl = 1;

				cBlockMemory.mBlockHitEndFlag = cBlockMemory.mBlockHitOneFlag;
			}
		}
	}

	// 其他积木触摸事件
	private void GameRunOtherTouch() {
		// Every armed control the touch falls inside is triggered in the same frame.
		for (int i = 0; i < 20; i++) {
			if (cBlockMemory.BLOCK_OTHER_EVT[i].EVT.Valid == false) {
				continue;
			}

			// m_BlockControlTouchCtrl 0 means armed. It is set to 1 on a hit, so a control fires
			// once until event code re-arms it.
			if (cBlockMemory.BLOCK_OTHER_EVT[i].m_BlockControlTouchCtrl != 0) {
				continue;
			}

			if (cLib.getInput().CHKTouchDown() == true) {
				int mTouchX = cLib.getInput().GetTouchDownX();
				int mTouchY = cLib.getInput().GetTouchDownY();

				// BLOCK_OTHER_Hit holds a pair of values per control type. The first is passed as
				// both the left and right extent, and the second as both the up and down extent.
				int mTouchL = C_BlockData.BLOCK_OTHER_Hit[cBlockMemory.BLOCK_OTHER_EVT[i].m_BlockControlType * 2];
				int mTouchR = C_BlockData.BLOCK_OTHER_Hit[cBlockMemory.BLOCK_OTHER_EVT[i].m_BlockControlType * 2];
				int mTouchU = C_BlockData.BLOCK_OTHER_Hit[cBlockMemory.BLOCK_OTHER_EVT[i].m_BlockControlType * 2 + 1];
				int mTouchD = C_BlockData.BLOCK_OTHER_Hit[cBlockMemory.BLOCK_OTHER_EVT[i].m_BlockControlType * 2 + 1];

				// Event positions are 16.16 fixed point, so shifting right by 16 gives whole
				// pixels for the hit test.
				int CurXVal = cBlockMemory.BLOCK_OTHER_EVT[i].EVT.XVal >> 16;
				int CurYVal = cBlockMemory.BLOCK_OTHER_EVT[i].EVT.YVal >> 16;

				if (cLib.getGameCanvas().CHKACTTouch(mTouchX, mTouchY, mTouchL,
						mTouchR, mTouchU, mTouchD,
						cBlockMemory.BLOCK_OTHER_EVT[i].EVT.Attrib, CurXVal, CurYVal) == true) {
					// The control's animation is restarted from frame 0 as feedback for the press.
					cBlockMemory.BLOCK_OTHER_EVT[i].EVT.CurCNT = 0;
					cBlockMemory.BLOCK_OTHER_EVT[i].EVT.CurFRM = 0;
					cBlockMemory.BLOCK_OTHER_EVT[i].m_BlockControlTouchCtrl = 1;

					GameRunOtherTouchFun(cBlockMemory.BLOCK_OTHER_EVT[i].m_BlockControlType);
				}
			}
		}
	}

	/* ※***********************************************
	 * 関数名 :GameRunOtherTouchFun 関数説明 :触摸后执行的功能。其他积木 输入参数 :Type-说明 戻り値 :
	 * ************************************************
	 */
	private void GameRunOtherTouchFun(int Type) {
		// Types 0 to 2 act on the selected block and require it to be in its click state. Type 3
		// restarts the level without needing a selection.
		switch (Type) {
		case 0: // 往下方移动积木
			if (cBlockMemory.mBlockHitEndFlag == 65535) {
				return;
			}

			if (cBlockMemory.BLOCK_A_EVT[cBlockMemory.mBlockHitEndFlag].EVT.Ctrl != C_BLOCK_A.BLOCK_A_BLOCKCLICKCTRL) {
				return;
			}

			// 取得积木类型
			int BlockPlace = cBlockMemory.BLOCK_A_EVT[cBlockMemory.mBlockHitEndFlag].m_BlockPlace;
			int BlockType = cBlockMemory.BLOCK_A_EVT[cBlockMemory.mBlockHitEndFlag].m_BlockType;

			// Place%14 is the row within a column. Row 0 cannot move to a lower place number,
			// because place−1 would be the last row of the next column.
			if (cBlockMemory.BLOCK_A_EVT[cBlockMemory.mBlockHitEndFlag].m_BlockPlace
					% 14 != 0) {
				if (GameRunGetDownTypeFun(BlockPlace - 1, BlockType) != 65535) {
					// -524288 is -8 in the same 16.16 fixed-point form as YVal, so the block
					// slides 8 pixels a step toward smaller y.
					cBlockMemory.BLOCK_A_EVT[cBlockMemory.mBlockHitEndFlag].EVT.YInc = -524288;
					cBlockMemory.BLOCK_A_EVT[cBlockMemory.mBlockHitEndFlag].EVT.XInc = 0;
					cBlockMemory.BLOCK_A_EVT[cBlockMemory.mBlockHitEndFlag]
							.SetEVTCtrl(C_BLOCK_A.BLOCK_A_BLOCKLEFTCTRL, 1024);
					C_BlockMedia.PlaySound(C_BlockMedia.FIX_MOVE);
					// Only moves that start count toward the star rating. Refused moves return
					// early and are not counted.
					cBlockMemory.mBlockMoves++;

				} else {
					return;
				}
			} else {
				return;
			}

			break;
		case 1: // 居下积木移动
			if (cBlockMemory.mBlockHitEndFlag == 65535) {
				return;
			}

			if (cBlockMemory.BLOCK_A_EVT[cBlockMemory.mBlockHitEndFlag].EVT.Ctrl != C_BLOCK_A.BLOCK_A_BLOCKCLICKCTRL) {
				return;
			}

			// 取得积木类型
			int BlockPlace1 = cBlockMemory.BLOCK_A_EVT[cBlockMemory.mBlockHitEndFlag].m_BlockPlace;
			int BlockType1 = cBlockMemory.BLOCK_A_EVT[cBlockMemory.mBlockHitEndFlag].m_BlockType;

			// Row 13 is the last row of a column, so it cannot move to place+1.
			if (cBlockMemory.BLOCK_A_EVT[cBlockMemory.mBlockHitEndFlag].m_BlockPlace
					% 14 != 13) {
				if (GameRunGetDownTypeFun(BlockPlace1 + 1, BlockType1) != 65535) {
					cBlockMemory.BLOCK_A_EVT[cBlockMemory.mBlockHitEndFlag].EVT.YInc = 524288;
					cBlockMemory.BLOCK_A_EVT[cBlockMemory.mBlockHitEndFlag].EVT.XInc = 0;
					cBlockMemory.BLOCK_A_EVT[cBlockMemory.mBlockHitEndFlag]
							.SetEVTCtrl(C_BLOCK_A.BLOCK_A_BLOCKRIGHTCTRL, 1024);
					C_BlockMedia.PlaySound(C_BlockMedia.FIX_MOVE);
					cBlockMemory.mBlockMoves++;
				} else {
					return;
				}
			} else {
				return;
			}
			break;
		case 2: // 刪除积木
			if (cBlockMemory.mBlockHitEndFlag == 65535) {
				return;
			}

			if (cBlockMemory.BLOCK_A_EVT[cBlockMemory.mBlockHitEndFlag].EVT.Ctrl != C_BLOCK_A.BLOCK_A_BLOCKCLICKCTRL) {
				return;
			}

			// Blocks of type 3 cannot be removed with this control.
			if (cBlockMemory.BLOCK_A_EVT[cBlockMemory.mBlockHitEndFlag].m_BlockType == 3) {
				return;
			}

			// The block is removed only if no other board block or prop shares its cell. Removing
			// does not add to the move count.
			int BlockIndex = GameRunBlockFindEvtPlaceFun(cBlockMemory.BLOCK_A_EVT[cBlockMemory.mBlockHitEndFlag].m_BlockPlace);
			if (BlockIndex == 65535) {
				C_BlockMedia.PlaySound(C_BlockMedia.FIX_BLACK);

				cBlockMemory.BLOCK_A_EVT[cBlockMemory.mBlockHitEndFlag]
						.SetEVTCtrl(C_BLOCK_A.BLOCK_A_BLACK0CTRL, 0);
				cBlockMemory.mBlockHitEndFlag = 65535;
			}
			break;
		case 3: // 重新开始本关
			// State 3 is the board itself, so the loop ends and BlockGameRun starts again,
			// rebuilding the same level from its data.
			cBlockMemory.mBlockFlag = 0;
			cBlockMemory.mBlockCtrl = 3;
			break;
		}
	}

	// 找到积木位置（B）
	private int GameRunBlockFindEvtPlaceFun(int Place) {
		// The selected block is skipped so it does not match itself. The index returned may point
		// into either the block pool or the prop pool, so callers only compare it with 65535.
		for (int i = 0; i < 112; i++) {
			if (cBlockMemory.BLOCK_A_EVT[i].EVT.Valid == false) {
				continue;
			}

			if (cBlockMemory.mBlockHitEndFlag == i) {
				continue;
			}

			if (cBlockMemory.BLOCK_A_EVT[i].m_BlockPlace == Place) {
				return i;
			}
		}

		for (int i = 0; i < 20; i++) {
			if (cBlockMemory.BLOCK_B_EVT[i].EVT.Valid == false) {
				continue;
			}

			if (cBlockMemory.BLOCK_B_EVT[i].m_BlockPropPlace == Place) {
				return i;
			}
		}

		return 65535;
	}

	/* ※****************************************************************************
	 * 关数名:GameRunBlockGetPlaceHitIndexFun 方法概要:*** 引数:Place-位置 戻り値:无
	 * ******************************************************************************
	 */
	private void GameRunBlockGetPlaceHitIndexFun(int Place) {
		// Among blocks in the touched cell that are valid, have a nonzero depth and are not
		// shaking, the deepest wins. On equal depth the later pool entry wins because of the <=.
		int mIndex = 65535;

		for (int i = 0; i < 112; i++) {
			if (!cBlockMemory.BLOCK_A_EVT[i].EVT.Valid) {
				continue;
			}

			if (cBlockMemory.BLOCK_A_EVT[i].m_BlockDepth == 0) {
				continue;
			}

			if (cBlockMemory.BLOCK_A_EVT[i].EVT.Ctrl == C_BLOCK_A.BLOCK_A_BLOCKSHAKECTRL) {
				continue;
			}

			if (cBlockMemory.BLOCK_A_EVT[i].m_BlockPlace == Place) {
				if (mIndex != 65535) {
					// m_BlockIndex is used as an array index, which holds because
					// GameRunBlockInitFun sets it to the block's own slot number.
					if (cBlockMemory.BLOCK_A_EVT[mIndex].m_BlockDepth <= cBlockMemory.BLOCK_A_EVT[i].m_BlockDepth) {
						mIndex = cBlockMemory.BLOCK_A_EVT[i].m_BlockIndex;
					}
				} else {
					mIndex = cBlockMemory.BLOCK_A_EVT[i].m_BlockIndex;
				}
			}
		}

		// The touched block's pixel position is also saved in mBlockDispX/Y.
		cBlockMemory.mBlockHitOneFlag = mIndex;

		if (cBlockMemory.mBlockHitOneFlag != 65535) {
			cBlockMemory.mBlockDispX = cBlockMemory.BLOCK_A_EVT[cBlockMemory.mBlockHitOneFlag].EVT.XVal >> 16;
			cBlockMemory.mBlockDispY = cBlockMemory.BLOCK_A_EVT[cBlockMemory.mBlockHitOneFlag].EVT.YVal >> 16;
		}

		return;
	}

	/* ※****************************************************************************
	 * 关数名:GameRunBlockFindEvtPlace01Fun 方法概要:*** 引数:Index-积木指标 Place-积木位置
	 * *** 戻り値:找到的积木索引，没有则为65535
	 * ******************************************************************************
	 */
	private int GameRunBlockFindEvtPlace01Fun(int index, int Place) {
		// Finds a block in the same cell other than the given one, ignoring depth-0 blocks. It
		// returns the slot, or 65535 if the block is alone.
		for (int i = 0; i < 112; i++) {
			if (cBlockMemory.BLOCK_A_EVT[i].EVT.Valid == false) {
				continue;
			}

			if (cBlockMemory.BLOCK_A_EVT[i].m_BlockDepth == 0) {
				continue;
			}

			if (cBlockMemory.BLOCK_A_EVT[i].m_BlockIndex == index) {
				continue;
			}

			if (cBlockMemory.BLOCK_A_EVT[i].m_BlockPlace == Place) {
				return i;
			}
		}

		return 65535;
	}

	// 触摸坐标转换为积木位置，无效时返回65535
	private int GameRunBlockGetTouchDownPlaceFun(int TouchX, int TouchY) {
		// Maps a touch to a cell. Columns are 32 pixels wide between x 56 and 311 and counted from
		// the right; rows are 32 pixels tall between y 16 and 463.
		int PlaceX = 65535;
		int PlaceY = 65535;

		// 每格32像素，X方向从右到左每列相差14个位置
		if (TouchX >= 56 && TouchX < 312) {
			// For example, x 300 gives column offset (300−56)/32 = 7, so PlaceX is 0. With y 100,
			// PlaceY is (100−16)/32 = 2, giving place 2. Block init draws place 2 at (296, 96).
			PlaceX = (7 - (TouchX - 56) / 32) * 14;
		}

		if (TouchY >= 16 && TouchY < 464) {
			PlaceY = (TouchY - 16) / 32;
		}

		if (PlaceX == 65535 || PlaceY == 65535) {
			return 65535;
		}

		return PlaceX + PlaceY;
	}

	/* ※****************************************************************************
	 * 关数名:GameRunGetDownTypeFun 方法概要:*** 引数:Place-位置 ***
	 * Type-积木类型（上下左右） 戻り値:0-可以移动 65535-不可移动
	 * ******************************************************************************
	 */
	private int GameRunGetDownTypeFun(int Place, int Type) {
		// Place is used to index the 112-entry mBlockAttribBuff, so anything at or past 112 is
		// refused first.
		if (!(Place < 112)) {
			return 65535;
		}

		int i;
		for (i = 0; i < 112; i++) {
			if (!cBlockMemory.BLOCK_A_EVT[i].EVT.Valid) {
				continue;
			}

			// mBlockAttribBuff keeps each cell's type from the level data, capped at 8. Block
			// types 0 to 2 cannot enter a cell of type 0 or 4, and type 3 can only enter a cell of
			// type 8.
			if (cBlockMemory.BLOCK_A_EVT[i].m_BlockPlace == Place) {
				switch (Type) {
				case 0: // 向上
				case 1: // 向下
				case 2: // 向左
					if (cBlockMemory.mBlockAttribBuff[Place] == 0
							|| cBlockMemory.mBlockAttribBuff[Place] == 4) {
						return 65535;
					}
					break;
				case 3:// 向右
					if (!(cBlockMemory.mBlockAttribBuff[Place] == 8)) {
						return 65535;
					}
					break;
				}
				break;
			}

		}

		// If the loop finishes without finding a block at the target cell, the move is allowed at
		// once, without checking props.
		if (i == 112) {
			return 0;
		}

		for (i = 0; i < 20; i++) {
			if (cBlockMemory.BLOCK_B_EVT[i].EVT.Valid == false) {
				continue;
			}

			// When the target cell holds a block that passed the type check, any prop there with
			// type below 3 blocks the move.
			if (cBlockMemory.BLOCK_B_EVT[i].m_BlockPropPlace == Place) {
				if (!(cBlockMemory.BLOCK_B_EVT[i].m_BlockPropType >= 3)) {
					return 65535;
				}
			}
		}

		return 0;
	}

	// 题目初始化
	private void GameRunBlockInitFun() {
		for (int i = 0; i < 112; i++) {
			// Each level cell packs the block type in bits 12 to 15 and the depth in bits 0 to 3.
			// For example, 0x2003 gives type 2 and depth 3.
			int BlockType = (C_BlockData.BLOCK_INT_EVTATTRIB[cBlockMemory.mBlockLevel][i] >> 12) & 0XF;
			int BlockDepth = C_BlockData.BLOCK_INT_EVTATTRIB[cBlockMemory.mBlockLevel][i] & 0XF;

			// Types 8 and above are stored as 8 in the cell map, and they make no board block.
			// Props are made separately for types 9 and up.
			if (BlockType < 8) {
				cBlockMemory.mBlockAttribBuff[i] = BlockType;
			} else {
				cBlockMemory.mBlockAttribBuff[i] = 8;
			}

			if (BlockType < 8) {
				for (int j = 0; j < 112; j++) {
					if (cBlockMemory.BLOCK_A_EVT[j].EVT.Valid == false) {
						// Cells map to pixels as x = 296 − column×32 and y = row×32 + 32. Place 15
						// (column 1, row 1) sits at (264, 64).
						cBlockMemory.BLOCK_A_EVT[j]
								.MakeEVENT(
										296 - (i / 14)
												* 32,
										(i % 14)
												* 32
												+ 32,
										0);
						cBlockMemory.BLOCK_A_EVT[j].EVT.Ctrl = C_BlockData.BLOCK_A_Ctrl[BlockType];
						cBlockMemory.BLOCK_A_EVT[j].m_BlockType = C_BlockData.BLOCK_A_Type[BlockType];
						cBlockMemory.BLOCK_A_EVT[j].m_BlockPlace = i;
						cBlockMemory.BLOCK_A_EVT[j].m_BlockIndex = j;
						cBlockMemory.BLOCK_A_EVT[j].m_BlockDepth = BlockDepth;
						cBlockMemory.BLOCK_A_EVT[j].m_BlockTouchCtrl = 0;
						cBlockMemory.BLOCK_A_EVT[j].m_BlockAngle = 0;
						cBlockMemory.BLOCK_A_EVT[j].m_BlockChangeType = 0;
						cBlockMemory.BLOCK_A_EVT[j].m_BlockCtrl = 0;
						cBlockMemory.BLOCK_A_EVT[j].m_BlockScale = 1.0F;
						// Each block starts on a random frame from 0 to 3, so neighbouring blocks
						// do not animate in step.
						cBlockMemory.BLOCK_A_EVT[j].EVT.CurFRM = m_random.nextInt(4);

						// Board blocks and props add bit 0x80 on top of the 0x2400 that menu items
						// and controls get.
						cBlockMemory.BLOCK_A_EVT[j].EVT.Status |= 0x2480;
						cBlockMemory.BLOCK_A_EVT[j].EVT.Attrib = C_BlockData.BLOCK_A_Depth[BlockDepth];

						break;
					}
				}
			}
		}
	}

	// 積木属性初始化
	private void GameRunBlockPropInitFun() {
		for (int i = 0; i < 112; i++) {
			// For cells of type 9 or more, bits 8 to 11 pick the prop type and bits 0 to 3 its
			// attribute. For example, 0xA503 gives a prop of type 5 with attribute 3.
			int BlockType = (C_BlockData.BLOCK_INT_EVTATTRIB[cBlockMemory.mBlockLevel][i] >> 12) & 0XF;
			int PropType = (C_BlockData.BLOCK_INT_EVTATTRIB[cBlockMemory.mBlockLevel][i] >> 8) & 0XF;
			int PropAttrib = C_BlockData.BLOCK_INT_EVTATTRIB[cBlockMemory.mBlockLevel][i] & 0XF;

			// Type 8 cells make neither a block nor a prop, but they are still marked 8 in the
			// cell map.
			if (BlockType >= 9) {
				for (int j = 0; j < 20; j++) {
					if (cBlockMemory.BLOCK_B_EVT[j].EVT.Valid == false) {
						cBlockMemory.BLOCK_B_EVT[j]
								.MakeEVENT(
										296 - i
												/ 14
												* 32,
										i
												%
										14
												* 32
												+ 32,
										0);
						cBlockMemory.BLOCK_B_EVT[j].EVT.Ctrl = C_BlockData.BLOCK_B_Ctrl[PropType];
						cBlockMemory.BLOCK_B_EVT[j].m_BlockPropType = C_BlockData.BLOCK_B_Type[PropType];
						cBlockMemory.BLOCK_B_EVT[j].m_BlockPropPlace = i;
						cBlockMemory.BLOCK_B_EVT[j].m_BlockPropIndex = j;
						cBlockMemory.BLOCK_B_EVT[j].m_BlockPropAttrib = PropAttrib;
						cBlockMemory.BLOCK_B_EVT[j].EVT.CurFRM = m_random.nextInt(4);

						cBlockMemory.BLOCK_B_EVT[j].EVT.Status |= 0x2480;
						cBlockMemory.BLOCK_B_EVT[j].EVT.Attrib = C_BlockData.BLOCK_B_Depth[PropType];

						break;
					}
				}
			}

		}
	}

	// 其他控件初始化
	private void GameRunOtherInitFun(int OtherType) {
		// Takes the first free other-control slot. Position, ctrl, control type and depth come
		// from per-type tables, and touch state 0 arms the control right away.
		for (int i = 0; i < 20; i++) {
			if (cBlockMemory.BLOCK_OTHER_EVT[i].EVT.Valid == true) {
				continue;
			}

			cBlockMemory.BLOCK_OTHER_EVT[i]
					.MakeEVENT(
							C_BlockData.BLOCK_OTHER_INT_EVTVal[OtherType * 2 + 0],
							C_BlockData.BLOCK_OTHER_INT_EVTVal[OtherType * 2 + 1],
							0);
			cBlockMemory.BLOCK_OTHER_EVT[i].EVT.Ctrl = C_BlockData.BLOCK_OTHER_Ctrl[OtherType];
			cBlockMemory.BLOCK_OTHER_EVT[i].m_BlockControlType = C_BlockData.BLOCK_OTHER_Type[OtherType];
			cBlockMemory.BLOCK_OTHER_EVT[i].m_BlockControlTouchCtrl = 0;

			cBlockMemory.BLOCK_OTHER_EVT[i].EVT.Status |= 0x2400;
			cBlockMemory.BLOCK_OTHER_EVT[i].EVT.Attrib = C_BlockData.BLOCK_OTHER_Depth[OtherType];

			break;
		}
	}

	// 游戏中暂停按钮
	private void GameRunPauseInitFun() {
		for (int i = 0; i < 10; i++) {
			if (cBlockMemory.BLOCK_MENU_EVT[i].EVT.Valid == true) {
				continue;
			}

			// The pause button goes in the first free menu slot, at depth 9.
			cBlockMemory.BLOCK_MENU_EVT[i].MakeEVENT(300, 460, 0);
			cBlockMemory.BLOCK_MENU_EVT[i].EVT.Ctrl = C_BLOCK_MENU.BLOCK_MENU_PAUSECTRL;

			cBlockMemory.BLOCK_MENU_EVT[i].EVT.Status |= 0x2400;
			cBlockMemory.BLOCK_MENU_EVT[i].EVT.Attrib = 9;

			break;
		}
	}

	// 游戏中帮助级别的水平
	private void GameRunHelpLevelInitFun() {
		// Only level indices 0, 2, 11 and 19 (shown as 1, 3, 12 and 20) open a help panel, using
		// help types 0 to 3 in that order.
		switch (cBlockMemory.mBlockLevel) {
		case 0:
			GameRunHelpInitFun(0);
			break;
		case 2:
			GameRunHelpInitFun(1);
			break;
		case 11:
			GameRunHelpInitFun(2);
			break;
		case 19:
			GameRunHelpInitFun(3);
			break;
		}
	}

	/* ******************************************
	 * 関数名 :GameRunHelpInitFun
	 * 関数説明 :游戏中帮助播放动画
	 * 引数 :MenuType帮助编号
	 * 戻り値 :
	 * ******************************************
	 */
	private void GameRunHelpInitFun(int MenuType) {
		for (int i = 0; i < 10; i++) {
			if (cBlockMemory.BLOCK_MENU_EVT[i].EVT.Valid == true) {
				continue;
			}

			cBlockMemory.BLOCK_MENU_EVT[i].MakeEVENT(160, 240, 0);
			cBlockMemory.BLOCK_MENU_EVT[i].EVT.Ctrl = C_BLOCK_MENU.BLOCK_MENU_HELPCTRL;
			cBlockMemory.BLOCK_MENU_EVT[i].m_MenuType = MenuType;
			cBlockMemory.BLOCK_MENU_EVT[i].m_MenuHitCtrl = 0;

			// The help panel starts at a scale of 0.1 and is placed at (160, 240) at depth 10.
			cBlockMemory.BLOCK_MENU_EVT[i].m_MenuScale = 0.1f;

			cBlockMemory.BLOCK_MENU_EVT[i].EVT.Status |= 0x2400;
			cBlockMemory.BLOCK_MENU_EVT[i].EVT.Attrib = 10;

			break;
		}
	}

	/* ******************************************
	 * 関数名 :GameRunOtherInitBlastFun
	 * 関数説明 :爆破效果
	 * 引数 :
	 * 戻り値 :
	 * ******************************************
	 */
	private void GameRunOtherInitBlastFun(int mBlockCur) {
		// The effect is placed at the given board block's current pixel position, in the first
		// free other-control slot, with touch state 0.
		for (int i = 0; i < 20; i++) {
			if (cBlockMemory.BLOCK_OTHER_EVT[i].EVT.Valid == true) {
				continue;
			}

			int CurXVal = cBlockMemory.BLOCK_A_EVT[mBlockCur].EVT.XVal >> 16;
			int CurYVal = cBlockMemory.BLOCK_A_EVT[mBlockCur].EVT.YVal >> 16;

			cBlockMemory.BLOCK_OTHER_EVT[i].MakeEVENT(CurXVal, CurYVal, 0);
			cBlockMemory.BLOCK_OTHER_EVT[i].EVT.Ctrl = C_BLOCK_OTHER.BLOCK_OTHER_BLASTCTRL;
			cBlockMemory.BLOCK_OTHER_EVT[i].m_BlockControlType = 0;
			cBlockMemory.BLOCK_OTHER_EVT[i].m_BlockControlTouchCtrl = 0;

			cBlockMemory.BLOCK_OTHER_EVT[i].EVT.Status |= 0x2400;
			cBlockMemory.BLOCK_OTHER_EVT[i].EVT.Attrib = 8;

			break;
		}
	}

	/* ***********************************************
	 * 関数名 :ExecTouch 関数説明 :接觸功能 引数 : 戻り値 : *
	 * ************************************************
	 */
	private void ExecTouch() {
		// Checks every pair of a valid board block and a valid prop, where both have status bit
		// 0x100 set. That is at most 112×20 sprite-overlap tests per frame.
		if (cBlockMemory.BLOCK_A_EVT == null) {
			return;
		}

		for (int i = 0; i < 112; i++) {
			if (cBlockMemory.BLOCK_A_EVT[i].EVT.Valid == false) {
				continue;
			}

			// Events without bit 0x100 are skipped, so they take no part in block-prop overlaps.
			if ((cBlockMemory.BLOCK_A_EVT[i].EVT.Status & 0x100) != 0x100) {
				continue;
			}

			for (int j = 0; j < 20; j++) {
				if (cBlockMemory.BLOCK_B_EVT[j].EVT.Valid == false) {
					continue;
				}

				if ((cBlockMemory.BLOCK_B_EVT[j].EVT.Status & 0x100) != 0x100) {
					continue;
				}

				// Overlaps are checked with each event's ACT index and pixel position. A block
				// touching several props is handled once for each prop.
				if (cLib.getGameCanvas().CHKACTTouch(
						cBlockMemory.BLOCK_A_EVT[i].EVT.ACTIdx,
						cBlockMemory.BLOCK_A_EVT[i].EVT.XVal >> 16,
						cBlockMemory.BLOCK_A_EVT[i].EVT.YVal >> 16,
						cBlockMemory.BLOCK_B_EVT[j].EVT.ACTIdx,
						cBlockMemory.BLOCK_B_EVT[j].EVT.XVal >> 16,
						cBlockMemory.BLOCK_B_EVT[j].EVT.YVal >> 16) == true) {
					ExecTouchTypeFun(i, j);
				}
			}
		}
	}

	/* *******************************************************************************
	 * 関数名 :ExecTouchTypeFun 関数説明 :营区接觸後事件实行 引数 :BlockIndex-积木A索引
	 * PropIndex-积木B（属性）索引 戻り値 :
	 * *******************************************************************************
	 */
	private void ExecTouchTypeFun(int BlockIndex, int PropIndex) {
		// The prop type decides the action. Types 0 to 2 remove a block of the matching type,
		// types 3 to 6 recolour it, and types 7 to 9 start sending it to a paired prop.
		int BlockType = cBlockMemory.BLOCK_A_EVT[BlockIndex].m_BlockType;
		int PropType = cBlockMemory.BLOCK_B_EVT[PropIndex].m_BlockPropType;

		switch (PropType) {
		case 0: // 刪除
			// The block is removed only if it is alone in its cell. The prop is used up, and the
			// selection is cleared if it pointed at this block.
			if (BlockType == 0) {
				if (GameRunBlockFindEvtPlace01Fun(
						cBlockMemory.BLOCK_A_EVT[BlockIndex].m_BlockIndex,
						cBlockMemory.BLOCK_A_EVT[BlockIndex].m_BlockPlace) == 65535) {
					cBlockMemory.BLOCK_B_EVT[PropIndex].EVTCLR();

					cBlockMemory.BLOCK_A_EVT[BlockIndex].SetEVTCtrl(C_BLOCK_A.BLOCK_A_BLACK0CTRL, 0);
					C_BlockMedia.PlaySound(C_BlockMedia.FIX_BLACK);

					if (cBlockMemory.mBlockHitEndFlag == BlockIndex) {
						cBlockMemory.mBlockHitEndFlag = 65535;
					}
				}
			}
			break;
		case 1: // 上
			if (BlockType == 1) {
				if (GameRunBlockFindEvtPlace01Fun(
						cBlockMemory.BLOCK_A_EVT[BlockIndex].m_BlockIndex,
						cBlockMemory.BLOCK_A_EVT[BlockIndex].m_BlockPlace) == 65535) {
					cBlockMemory.BLOCK_B_EVT[PropIndex].EVTCLR();

					cBlockMemory.BLOCK_A_EVT[BlockIndex].SetEVTCtrl(C_BLOCK_A.BLOCK_A_BLACK0CTRL, 0);
					C_BlockMedia.PlaySound(C_BlockMedia.FIX_BLACK);

					if (cBlockMemory.mBlockHitEndFlag == BlockIndex) {
						cBlockMemory.mBlockHitEndFlag = 65535;
					}
				}

			}
			break;
		case 2: // 下
			if (BlockType == 2) {
				if (GameRunBlockFindEvtPlace01Fun(
						cBlockMemory.BLOCK_A_EVT[BlockIndex].m_BlockIndex,
						cBlockMemory.BLOCK_A_EVT[BlockIndex].m_BlockPlace) == 65535) {
					cBlockMemory.BLOCK_B_EVT[PropIndex].EVTCLR();

					cBlockMemory.BLOCK_A_EVT[BlockIndex].SetEVTCtrl(C_BLOCK_A.BLOCK_A_BLACK0CTRL, 0);
					C_BlockMedia.PlaySound(C_BlockMedia.FIX_BLACK);

					if (cBlockMemory.mBlockHitEndFlag == BlockIndex) {
						cBlockMemory.mBlockHitEndFlag = 65535;
					}
				}

			}
			break;
		// Types 3 to 6 always use up the prop and start the colour change, with m_BlockChangeType
		// 0 to 3 in that order, whatever the block's type.
		case 3: // 变为左
			cBlockMemory.BLOCK_B_EVT[PropIndex].EVTCLR();

			cBlockMemory.BLOCK_A_EVT[BlockIndex].m_BlockChangeType = 0;
			cBlockMemory.BLOCK_A_EVT[BlockIndex].SetEVTCtrl(C_BLOCK_A.BLOCK_A_BLOCKCHANGECOLORCTRL, 0);
			C_BlockMedia.PlaySound(C_BlockMedia.FIX_CHANGE);

			break;
		case 4: // 上
			cBlockMemory.BLOCK_B_EVT[PropIndex].EVTCLR();

			cBlockMemory.BLOCK_A_EVT[BlockIndex].m_BlockChangeType = 1;
			cBlockMemory.BLOCK_A_EVT[BlockIndex].SetEVTCtrl(C_BLOCK_A.BLOCK_A_BLOCKCHANGECOLORCTRL, 0);
			C_BlockMedia.PlaySound(C_BlockMedia.FIX_CHANGE);

			break;
		case 5:
			cBlockMemory.BLOCK_B_EVT[PropIndex].EVTCLR();

			cBlockMemory.BLOCK_A_EVT[BlockIndex].m_BlockChangeType = 2;
			cBlockMemory.BLOCK_A_EVT[BlockIndex].SetEVTCtrl(C_BLOCK_A.BLOCK_A_BLOCKCHANGECOLORCTRL, 0);
			C_BlockMedia.PlaySound(C_BlockMedia.FIX_CHANGE);

			break;
		case 6: // 右
			cBlockMemory.BLOCK_B_EVT[PropIndex].EVTCLR();

			cBlockMemory.BLOCK_A_EVT[BlockIndex].m_BlockChangeType = 3;
			cBlockMemory.BLOCK_A_EVT[BlockIndex].SetEVTCtrl(C_BLOCK_A.BLOCK_A_BLOCKCHANGECOLORCTRL, 0);
			C_BlockMedia.PlaySound(C_BlockMedia.FIX_CHANGE);

			break;
		// Prop types 7, 8 and 9 pair with the first valid prop of type 10, 11 and 12 that has the
		// same attribute. These props are not used up.
		case 7: { // 橙色
			int PropAttrib = cBlockMemory.BLOCK_B_EVT[PropIndex].m_BlockPropAttrib;

			cBlockMemory.BLOCK_A_EVT[BlockIndex].m_BlockSendStart = PropIndex;

			for (int i = 0; i < 20; i++) {
				if (cBlockMemory.BLOCK_B_EVT[i].EVT.Valid == false) {
					continue;
				}

				if (cBlockMemory.BLOCK_B_EVT[i].m_BlockPropType != 10) {
					continue;
				}

				if (cBlockMemory.BLOCK_B_EVT[i].m_BlockPropAttrib != PropAttrib) {
					continue;
				}

				// If no partner is found, m_BlockSendEnd keeps whatever value it had before.
				cBlockMemory.BLOCK_A_EVT[BlockIndex].m_BlockSendEnd = i;
				break;
			}

			// The block's shrink animation starts whether or not a partner was found.
			cBlockMemory.BLOCK_A_EVT[BlockIndex].SetEVTCtrl(C_BLOCK_A.BLOCK_A_BLOCKCHANGESMALLCTRL, 0);
			C_BlockMedia.PlaySound(C_BlockMedia.FIX_SEND);

			break;
		}
		case 8: { // 蓝色
			int PropAttrib = cBlockMemory.BLOCK_B_EVT[PropIndex].m_BlockPropAttrib;

			cBlockMemory.BLOCK_A_EVT[BlockIndex].m_BlockSendStart = PropIndex;

			for (int i = 0; i < 20; i++) {
				if (cBlockMemory.BLOCK_B_EVT[i].EVT.Valid == false) {
					continue;
				}

				if (cBlockMemory.BLOCK_B_EVT[i].m_BlockPropType != 11) {
					continue;
				}

				if (cBlockMemory.BLOCK_B_EVT[i].m_BlockPropAttrib != PropAttrib) {
					continue;
				}

				cBlockMemory.BLOCK_A_EVT[BlockIndex].m_BlockSendEnd = i;
				break;
			}

			cBlockMemory.BLOCK_A_EVT[BlockIndex].SetEVTCtrl(C_BLOCK_A.BLOCK_A_BLOCKCHANGESMALLCTRL, 0);
			C_BlockMedia.PlaySound(C_BlockMedia.FIX_SEND);

			break;
		}
		case 9: { // 緑
			int PropAttrib = cBlockMemory.BLOCK_B_EVT[PropIndex].m_BlockPropAttrib;

			cBlockMemory.BLOCK_A_EVT[BlockIndex].m_BlockSendStart = PropIndex;

			for (int i = 0; i < 20; i++) {
				if (cBlockMemory.BLOCK_B_EVT[i].EVT.Valid == false) {
					continue;
				}

				if (cBlockMemory.BLOCK_B_EVT[i].m_BlockPropType != 12) {
					continue;
				}

				if (cBlockMemory.BLOCK_B_EVT[i].m_BlockPropAttrib != PropAttrib) {
					continue;
				}

				cBlockMemory.BLOCK_A_EVT[BlockIndex].m_BlockSendEnd = i;
				break;
			}

			cBlockMemory.BLOCK_A_EVT[BlockIndex].SetEVTCtrl(C_BLOCK_A.BLOCK_A_BLOCKCHANGESMALLCTRL, 0);
			C_BlockMedia.PlaySound(C_BlockMedia.FIX_SEND);

			break;
		}
		}
	}

	/* ***********************************************
	 * 関数名 :BlockGameExit 関数説明 :游戏退出 引数 : 戻り値 : *
	 * ************************************************
	 */
	private void BlockGameExit() {
		// Between-levels screen. It plays no music and spawns no events, so ExecEVENT and
		// ShowEVENT only act on what is left in the pools.
		cLib.getGameCanvas().LoadText(R.drawable.scr_blo00, 0, 0);
		cLib.ViewOpen(60);

		// A back-key release ends the game. A touch-down moves to another level and reruns the
		// board (state 3).
		cBlockMemory.mBlockFlag = 1;

		while (true) {
			cLib.ClearACT();
			cLib.getInput().ReadTouch();
			cLib.getInput().ReadKeyBoard();

			GameExitRun();
			cLib.WaitBLK();

			if (cBlockMemory.mBlockFlag == 0) {
				break;
			}

			if (cLib.getInput().CHKUpKey(KeyEvent.KEYCODE_BACK)) {
				cBlockMemory.mBlockExit = false;
				break;
			}

			if (cLib.getInput().CHKTouchDown() == true) {
				// Touch moves on to the next level, wrapping to 0 after 36.
				cBlockMemory.mBlockLevel++;

				// 36 levels in total: the select screen shows 9 per difficulty.
				if (cBlockMemory.mBlockLevel > cBlockMemory.mBlockLevelMax) {
					cBlockMemory.mBlockLevel = 0;
				}

				cBlockMemory.mBlockCtrl = 3;
				break;
			}
		}

		ExitEVENT();
		cLib.ViewDark(60);
	}

	/* ***********************************************
	 * 関数名 :GameExitRun 関数説明 :游戏退出（画面执行） 引数 : 戻り値 : *
	 * ************************************************
	 */
	private void GameExitRun() {
		ExecEVENT();
		ShowEVENT();
	}

	/**
	 * The shared static game state. Screens, the event pools and the event classes all read and
	 * write it through C_BlockMenu.cBlockMemory.
	 */
	public static C_BlockMemory cBlockMemory;
	private C_BlockRecordData cBlockRecordData;
	private C_Lib cLib;

	/**
	 * A single shared generator, used for the random starting frames of blocks and props.
	 */
	public static final Random m_random = new Random();
	// 数字
	public final static int[] BlockGameRunNumberACTA = {
			R.drawable.act_blomenu0300, R.drawable.act_blomenu0301,
			R.drawable.act_blomenu0302, R.drawable.act_blomenu0303,
			R.drawable.act_blomenu0304, R.drawable.act_blomenu0305,
			R.drawable.act_blomenu0306, R.drawable.act_blomenu0307,
			R.drawable.act_blomenu0308, R.drawable.act_blomenu0309 };
	/**
	 * Digit sprites indexed by digit value 0 to 9. The ACTA set draws the sidebar level and move
	 * count, and the ACTB set draws the result panel move count.
	 */
	public final static int[] BlockGameRunNumberACTB = {
			R.drawable.act_blomenu0400, R.drawable.act_blomenu0401,
			R.drawable.act_blomenu0402, R.drawable.act_blomenu0403,
			R.drawable.act_blomenu0404, R.drawable.act_blomenu0405,
			R.drawable.act_blomenu0406, R.drawable.act_blomenu0407,
			R.drawable.act_blomenu0408, R.drawable.act_blomenu0409 };
	/**
	 * Digit sprites for the select grid, indexed 0 to 9. ACTA is used for levels with unlock flag
	 * 0 and ACTB for levels with unlock flag 1.
	 */
	public final static int[] BlockSelectNumberACTA = {
			R.drawable.act_blomenu010b, R.drawable.act_blomenu010c,
			R.drawable.act_blomenu010d, R.drawable.act_blomenu010e,
			R.drawable.act_blomenu010f, R.drawable.act_blomenu0110,
			R.drawable.act_blomenu0111, R.drawable.act_blomenu0112,
			R.drawable.act_blomenu0113, R.drawable.act_blomenu0114 };
	public final static int[] BlockSelectNumberACTB = {
			R.drawable.act_blomenu0115, R.drawable.act_blomenu0116,
			R.drawable.act_blomenu0117, R.drawable.act_blomenu0118,
			R.drawable.act_blomenu0119, R.drawable.act_blomenu011a,
			R.drawable.act_blomenu011b, R.drawable.act_blomenu011c,
			R.drawable.act_blomenu011d, R.drawable.act_blomenu011e };
}
