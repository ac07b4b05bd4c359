package oms.GameEngine;

/**
 * One game object, driven frame by frame. EVTRUN is the subclass's step; ExecEVT moves the event
 * and runs that step, ExecRUN advances its animation and ShowEVENT draws the frame it shows.
 */
public class GameEvent {
	/** Status bit that lets XInc and YInc move the event. */
	private static final int EVT_MOVE = 0x400;

	/**
	 * The event's state. Positions and speeds are 16.16 fixed point. Row EVTPtr[Ctrl] ends with
	 * the ticks that each frame lasts and the number of frames; the frame shown is
	 * ACTPtr[Ctrl][CurFRM].
	 */
	public static class EVTData {
		public boolean Valid;
		public int Status;
		public int Attrib;
		public int Ctrl;
		public int CurFRM;
		public int CurCNT;
		public int ACTIdx;
		public int XVal;
		public int YVal;
		public int XInc;
		public int YInc;
		public int Rotate;
		public float Scale = 1.0f;
		public int[][] ACTPtr;
		public int[][] EVTPtr;
	}

	public final EVTData EVT = new EVTData();
	// The state was switched in this frame's step, so its first frame is not counted down yet.
	private boolean mCtrlSet;

	public void EVTRUN() {
	}

	public void MakeEVENT(int x, int y, int ctrl) {
		EVT.Valid = true;
		EVT.Status = 0;
		EVT.Attrib = 0;
		EVT.Ctrl = ctrl;
		EVT.CurFRM = 0;
		EVT.CurCNT = 0;
		EVT.ACTIdx = 0;
		// x = 5 becomes 327680; ShowEVENT shifts back by 16 and drops the fraction.
		EVT.XVal = x << 16;
		EVT.YVal = y << 16;
		EVT.XInc = 0;
		EVT.YInc = 0;
		EVT.Rotate = 0;
		EVT.Scale = 1.0f;
	}

	public void EVTCLR() {
		EVT.Valid = false;
	}

	public void SetEVTCtrl(int ctrl, int status) {
		EVT.Ctrl = ctrl;
		EVT.CurFRM = 0;
		EVT.CurCNT = 0;
		EVT.Status = status;
		// ExecRUN skips this frame, so the new state's first frame shows for its full count.
		mCtrlSet = true;
	}

	/** True in the frame in which the last frame of the current animation runs out. */
	public boolean CHKEVTACTEnd() {
		int[] row = EVT.EVTPtr[EVT.Ctrl];
		// With row[6] = 3 and row[7] = 4, true only at CurFRM 3 and CurCNT 2, the last tick before
		// it wraps.
		return EVT.CurFRM >= row[7] - 1 && EVT.CurCNT >= row[6] - 1;
	}

	public void ExecEVT(GameCanvas canvas) {
		// Cleared before the step, so only a switch made in this step counts.
		mCtrlSet = false;
		// Moved before the step, so EVTRUN sees the new position.
		if ((EVT.Status & EVT_MOVE) != 0) {
			EVT.XVal += EVT.XInc;
			EVT.YVal += EVT.YInc;
		}
		EVTRUN();
	}

	public void ExecRUN(GameCanvas canvas) {
		// Relies on ExecEVT running before ExecRUN in the same frame.
		if (!EVT.Valid || mCtrlSet) {
			return;
		}
		int[] row = EVT.EVTPtr[EVT.Ctrl];
		// With row[6] = 2 and row[7] = 3, CurCNT counts 0, 1, then CurFRM steps and loops over 0,
		// 1, 2.
		if (++EVT.CurCNT >= row[6]) {
			EVT.CurCNT = 0;
			if (++EVT.CurFRM >= row[7]) {
				EVT.CurFRM = 0;
			}
		}
	}

	public void ShowEVENT(GameCanvas canvas) {
		EVT.ACTIdx = EVT.ACTPtr[EVT.Ctrl][EVT.CurFRM];
		canvas.WriteSprite(EVT.ACTIdx, EVT.XVal >> 16, EVT.YVal >> 16, EVT.Attrib, EVT.Rotate, EVT.Scale);
	}
}
