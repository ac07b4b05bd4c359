package oms.GameEngine;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

import android.content.Context;

/** Reads and writes the app's private files. */
public class DataAccess {
	public int inputFileLen;
	private FileInputStream mIn;
	private FileOutputStream mOut;

	/** Opens the file for reading; false when it isn't there. */
	public boolean OpenInputFile(Context context, String name) {
		try {
			mIn = context.openFileInput(name);
			// The size is read once, at opening.
			inputFileLen = (int) mIn.getChannel().size();
			return true;
		} catch (IOException e) {
			return false;
		}
	}

	public int read(byte[] buffer) {
		int done = 0;
		try {
			// A single read can give fewer bytes, so it loops; at the end of the file it returns
			// fewer than buffer.length.
			while (done < buffer.length) {
				// OpenInputFile must have succeeded first.
				int n = mIn.read(buffer, done, buffer.length - done);
				if (n < 0) {
					break;
				}
				done += n;
			}
		} catch (IOException e) {
			// what was read stays
		}
		return done;
	}

	public void CloseInputFile() {
		try {
			mIn.close();
		} catch (IOException e) {
			// nothing left to do with it
		}
	}

	public boolean OpenOutFile(Context context, String name) {
		try {
			// MODE_PRIVATE replaces whatever the file held before.
			mOut = context.openFileOutput(name, Context.MODE_PRIVATE);
			return true;
		} catch (IOException e) {
			return false;
		}
	}

	public boolean write(byte[] buffer) {
		try {
			mOut.write(buffer);
			return true;
		} catch (IOException e) {
			return false;
		}
	}

	public void CloseOutputFile() {
		try {
			mOut.close();
		} catch (IOException e) {
			// nothing left to do with it
		}
	}
}
