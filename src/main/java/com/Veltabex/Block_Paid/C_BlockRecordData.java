/*
 * Persists the media and sound switches and 36 integer records in BlockData.ini as 146 bytes: byte
 * 0 is media, byte 1 is sound, and then come 36 little-endian 4-byte values. The constructor
 * allocates the records and loads them. A missing or short file is replaced by defaults and
 * written back at once. State and cLib are static, so SaveRecord can run without an instance but
 * needs a constructor to have run first.
 */
package com.Veltabex.Block_Paid;

import oms.GameEngine.C_Lib;
import oms.GameEngine.DataAccess;

public class C_BlockRecordData {
    private static C_Lib cLib;
    public static final int USERRECORDMAX = 36;
    private static final String FILENAME = "BlockData.ini";
    
    public static int[] mUserScore;
    /**
     * Record 0 defaults to 256 and all the others to zero.
     */
    private static final int[] DefaultUserScore = {
        0x0100, 0x0000, 0x0000, 0x0000, 0x0000, 0x0000, 0x0000, 0x0000, 0x0000,
        0x0000, 0x0000, 0x0000, 0x0000, 0x0000, 0x0000, 0x0000, 0x0000, 0x0000,
        0x0000, 0x0000, 0x0000, 0x0000, 0x0000, 0x0000, 0x0000, 0x0000, 0x0000,
        0x0000, 0x0000, 0x0000, 0x0000, 0x0000, 0x0000, 0x0000, 0x0000, 0x0000,
    };

    public static byte mMusic[] = new byte[2];
    public C_BlockRecordData(C_Lib lib)
    {
        mUserScore = new int[USERRECORDMAX];
        cLib = lib;
        this.LoadRecord();
    }
    public void ResetRecord()
    {
        for (int i = 0; i < USERRECORDMAX; i++)
        {
            mUserScore[i] = DefaultUserScore[i];
        }
        mMusic[0] = 1;
        mMusic[1] = 1;
    }
	public void LoadRecord() {
		DataAccess userData = new DataAccess();

		if (userData.OpenInputFile(cLib.getMContext(), FILENAME)) {
			byte[] buffer = new byte[userData.inputFileLen];
			userData.read(buffer);

			// A file shorter than the 146 bytes SaveRecord writes, e.g. one cut off by an
			// interrupted save, holds no whole record: the defaults replace it, as for a missing file.
			if (buffer.length < (4 * USERRECORDMAX) + 2) {
				userData.CloseInputFile();
				this.ResetRecord();
				this.SaveRecord();
				return;
			}

			// Any byte value other than 1 disables media.
			if (buffer[0] == 0x01) {
				cLib.getMediaManager().SetMediaEnable(true);
			} else {
				cLib.getMediaManager().SetMediaEnable(false);
			}

			if (buffer[1] == 0x01) {
				C_OPhoneApp.cLib.getMediaManager().SetSoundEnable(true);
			} else {
				C_OPhoneApp.cLib.getMediaManager().SetSoundEnable(false);
			}

			int bufferIdx = 2;
			for (int i = 0; i < USERRECORDMAX; i++) {
				mUserScore[i] = 0;
				for (int j = 0; j < 4; j++) {
					// Masking with 255 undoes sign extension; the bytes 00 01 00 00 rebuild 0x100,
					// which is 256.
					int temp = buffer[bufferIdx + j] & 255;
					temp <<= (j * 8);
					mUserScore[i] += temp;
				}
				bufferIdx += 4;
			}

			userData.CloseInputFile();
		} else {
			// file does not exist
			this.ResetRecord();
			this.SaveRecord();
		}
	}

    public static void SaveRecord()
    {
        DataAccess userData = new DataAccess();
        byte[] buffer = new byte[(4 * USERRECORDMAX) + 2];	// 146
        
        // The layout written here must match the byte order LoadRecord reads.
        buffer[0] = (byte)(cLib.getMediaManager().GetMediaStatus() ? 0x01 : 0x00);
        buffer[1] = (byte)(cLib.getMediaManager().GetSoundStatus() ? 0x01 : 0x00);

        int bufferIdx = 2;
        for (int i = 0; i < USERRECORDMAX; i++)
        {
            int shift = 255;
            for (int j = 0; j < 4; j++)
            {
                // The mask moves up one byte each pass. For 256, j=1 gives (256 & 0xFF00) >> 8 =
                // 1. At j=3 the mask is negative, but the byte cast keeps only the low 8 bits, so
                // the sign does not matter.
                buffer[bufferIdx + j] = (byte) (((mUserScore[i] & shift)) >> (j * 8));
                shift <<= 8;
            }
            bufferIdx += 4;
        }
        
        // If the file cannot be opened, nothing is written and no error reaches the caller.
        if (userData.OpenOutFile(cLib.getMContext(),
        		FILENAME)) {
            userData.write(buffer);
            userData.CloseOutputFile();
        }
    }
	public void UpdateRecord(){
		SaveRecord();
	}
}
