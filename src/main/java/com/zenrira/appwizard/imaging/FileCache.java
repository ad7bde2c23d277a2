/*
 * Stores one text file in the app's private files directory; createPrivateFile writes it as UTF-8
 * and readPrivateFile reads it back whole. getPrivateFile, openFileOutput and deleteFile all
 * resolve the same name under getFilesDir, so existence checks, reads, writes and deletes all act
 * on one file. Failures are logged and swallowed. A failed write raises nothing to the caller, and
 * a failed read returns an empty string.
 */
package com.zenrira.appwizard.imaging;

import android.content.Context;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Keeps the downloaded app XML as one file in the app's private storage.
 */
public class FileCache {

	private static final String LOG_TAG = "FileCache";
	private static final String PRIVATE_FILE_NAME = "appxmldata.xml";

	private Context mContext;

	public FileCache(Context context) {
		mContext = context;
	}

	private File getPrivateFile() {
		return new File(mContext.getFilesDir(), PRIVATE_FILE_NAME);
	}

	public void createPrivateFile(String text) {
		try {
			// MODE_PRIVATE replaces any content already in the file rather than appending to it.
			OutputStream os = mContext.openFileOutput(PRIVATE_FILE_NAME, Context.MODE_PRIVATE);
			try {
				os.write(text.getBytes("UTF-8"));
			} finally {
				// Closing in finally releases the file even when write throws; that IOException is
				// then logged by the catch below.
				os.close();
			}
		} catch (IOException e) {
			Log.e(LOG_TAG, "createPrivateFile::" + e.toString());
		}
	}

	public boolean hasPrivateFile() {
		return getPrivateFile().exists();
	}

	/**
	 * The whole file as text, or an empty string when it cannot be read.
	 */
	public String readPrivateFile() {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		try {
			InputStream is = new FileInputStream(getPrivateFile());
			try {
				// The file is read in 4 KB chunks, so a 10000-byte file takes reads of 4096, 4096
				// and 1808 bytes, and then read returns -1.
				byte[] buffer = new byte[4096];
				int count;
				while ((count = is.read(buffer)) != -1) {
					bytes.write(buffer, 0, count);
				}
			} finally {
				is.close();
			}
			// All bytes are decoded at once, so a multi-byte UTF-8 character split across two
			// buffers still decodes correctly.
			return bytes.toString("UTF-8");
		} catch (IOException e) {
			Log.e(LOG_TAG, "readPrivateFile::" + e.toString());
			return "";
		}
	}

	public void deletePrivateFile() {
		mContext.deleteFile(PRIVATE_FILE_NAME);
	}
}
