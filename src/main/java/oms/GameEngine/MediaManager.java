package oms.GameEngine;

import java.util.ArrayList;

import android.content.Context;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.util.SparseArray;
import android.util.SparseIntArray;

/**
 * Sound effects through a SoundPool on numbered channels, where a channel's new sound replaces its
 * old one, and music through MediaPlayer. The sound switch gates the effects and the music switch
 * the music; both start on.
 */
public class MediaManager {
	private static final int CHANNELS = 16;

	private final Context mContext;
	/**
	 * At most 16 streams at once, one for each channel.
	 */
	private final SoundPool mPool = new SoundPool.Builder().setMaxStreams(CHANNELS).build();
	private final SparseIntArray mSounds = new SparseIntArray();
	private final int[] mStreams = new int[CHANNELS];
	private final SparseArray<MediaPlayer> mPlayers = new SparseArray<MediaPlayer>();
	private final ArrayList<MediaPlayer> mHeld = new ArrayList<MediaPlayer>();
	private boolean mSoundOn = true;
	private boolean mMediaOn = true;

	public MediaManager(Context context) {
		mContext = context;
	}

	public synchronized void addSound(int resId) {
		// The sample loads in the background; a play before it is ready gives no sound.
		mSounds.put(resId, mPool.load(mContext, resId, 1));
	}

	public void CH_SoundPlay(int channel, int resId) {
		play(channel, resId, 0);
	}

	public void CH_SoundPlayLoop(int channel, int resId) {
		play(channel, resId, -1);
	}

	public synchronized void CH_SoundStop(int channel) {
		// channel must be 0..15; a channel that never played holds stream 0, and stopping that
		// does nothing.
		mPool.stop(mStreams[channel]);
	}

	private synchronized void play(int channel, int resId, int loop) {
		// Off only skips new effects; ones already sounding go on.
		if (!mSoundOn) {
			return;
		}
		// The old stream stops, so a channel holds one sound; loop -1 repeats until stopped.
		mPool.stop(mStreams[channel]);
		mStreams[channel] = mPool.play(mSounds.get(resId), 1.0f, 1.0f, 1, loop, 1.0f);
	}

	public synchronized void mediaPlay(int resId, boolean loop) {
		// One player per track: a track is not started again until mediaStop removes its player.
		if (!mMediaOn || mPlayers.get(resId) != null) {
			return;
		}
		// create gives null where the track can't be played.
		MediaPlayer player = MediaPlayer.create(mContext, resId);
		if (player == null) {
			return;
		}
		player.setLooping(loop);
		player.start();
		mPlayers.put(resId, player);
	}

	public synchronized void mediaStop(int resId) {
		MediaPlayer player = mPlayers.get(resId);
		if (player != null) {
			mPlayers.remove(resId);
			// Taken out of the held list, so Resume cannot start a released player.
			mHeld.remove(player);
			player.stop();
			player.release();
		}
	}

	public synchronized void SetSoundEnable(boolean on) {
		mSoundOn = on;
	}

	public synchronized boolean GetSoundStatus() {
		return mSoundOn;
	}

	public synchronized void SetMediaEnable(boolean on) {
		// Off only keeps new tracks from starting; one already playing goes on.
		mMediaOn = on;
	}

	public synchronized boolean GetMediaStatus() {
		return mMediaOn;
	}

	/** Holds the music that plays and the effects, while the activity is paused. */
	public synchronized void Pause() {
		for (int i = 0; i < mPlayers.size(); i++) {
			MediaPlayer player = mPlayers.valueAt(i);
			// Only tracks that play are held, so stopped or finished ones are not restarted by
			// Resume.
			if (player.isPlaying()) {
				player.pause();
				mHeld.add(player);
			}
		}
		mPool.autoPause();
	}

	public synchronized void Resume() {
		for (MediaPlayer player : mHeld) {
			player.start();
		}
		mHeld.clear();
		mPool.autoResume();
	}

	/**
	 * After this the manager cannot play anything again.
	 */
	public synchronized void release() {
		for (int i = 0; i < mPlayers.size(); i++) {
			mPlayers.valueAt(i).release();
		}
		mPlayers.clear();
		mHeld.clear();
		mPool.release();
	}
}
