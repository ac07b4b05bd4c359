package oms.GameEngine;

import java.util.ArrayList;

/**
 * Touches and keys as the game reads them once a frame: whatever came in since the last frame,
 * so a tap shorter than a frame still counts once. Coordinates are the canvas's.
 */
public class GameInput {
	private boolean mNewDown, mDown;
	private int mNewX, mNewY, mDownX, mDownY;
	private final ArrayList<Integer> mNewKeys = new ArrayList<Integer>();
	private final ArrayList<Integer> mUpKeys = new ArrayList<Integer>();

	public synchronized void TouchDown(int x, int y) {
		mNewDown = true;
		// A later tap in the same frame overwrites an earlier one.
		mNewX = x;
		mNewY = y;
	}

	public synchronized void KeyUp(int code) {
		mNewKeys.add(code);
	}

	public synchronized void ReadTouch() {
		// Taken once a frame, so every read in that frame agrees.
		mDown = mNewDown;
		mDownX = mNewX;
		mDownY = mNewY;
		// Cleared so that one tap counts in one frame only.
		mNewDown = false;
	}

	public synchronized void ReadKeyBoard() {
		// The keys let go since the last read; a key let go twice stays twice.
		mUpKeys.clear();
		mUpKeys.addAll(mNewKeys);
		mNewKeys.clear();
	}

	public synchronized boolean CHKTouchDown() {
		return mDown;
	}

	public synchronized int GetTouchDownX() {
		return mDownX;
	}

	public synchronized int GetTouchDownY() {
		return mDownY;
	}

	public synchronized boolean CHKUpKey(int code) {
		return mUpKeys.contains(code);
	}
}
