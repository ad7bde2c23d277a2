/*
 * Keeps a SQLite table of the guids of read articles. Callers first call openToRead or
 * openToWrite, which make a new helper and database handle each time, then isRead or markAsRead,
 * then close. Calling either of those before an open fails on the null database. The guid is the
 * primary key, so each one is stored at most once.
 */
package com.zenrira.appwizard.rss;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The guids of the articles the user has read, in one SQLite table.
 */
public class RssDbAdapter {

	private static final String DATABASE_NAME = "rss_articles.db";
	private static final int DATABASE_VERSION = 1;
	private static final String TABLE_READ_ARTICLES = "read_articles";
	private static final String KEY_GUID = "guid";

	private final Context mContext;
	private DatabaseHelper mDbHelper;
	private SQLiteDatabase mDb;

	private static class DatabaseHelper extends SQLiteOpenHelper {

		DatabaseHelper(Context context) {
			super(context, DATABASE_NAME, null, DATABASE_VERSION);
		}

		@Override
		public void onCreate(SQLiteDatabase db) {
			// TEXT PRIMARY KEY gives markAsRead the uniqueness that CONFLICT_IGNORE relies on.
			db.execSQL("CREATE TABLE " + TABLE_READ_ARTICLES + " (" + KEY_GUID + " TEXT PRIMARY KEY)");
		}

		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
			// Any version change drops the table, so all stored read marks are lost on upgrade.
			db.execSQL("DROP TABLE IF EXISTS " + TABLE_READ_ARTICLES);
			onCreate(db);
		}
	}

	public RssDbAdapter(Context context) {
		mContext = context;
	}

	public RssDbAdapter openToRead() {
		mDbHelper = new DatabaseHelper(mContext);
		// Each open makes a new helper, and close releases only the latest one, so pair every open
		// with exactly one close.
		mDb = mDbHelper.getReadableDatabase();
		return this;
	}

	public RssDbAdapter openToWrite() {
		mDbHelper = new DatabaseHelper(mContext);
		mDb = mDbHelper.getWritableDatabase();
		return this;
	}

	public void close() {
		mDbHelper.close();
	}

	/**
	 * Marking an article that is already read again changes nothing.
	 */
	public void markAsRead(String guid) {
		ContentValues values = new ContentValues();
		values.put(KEY_GUID, guid);
		mDb.insertWithOnConflict(TABLE_READ_ARTICLES, null, values, SQLiteDatabase.CONFLICT_IGNORE);
	}

	public boolean isRead(String guid) {
		// The guid is bound as a selection argument, so its text is compared literally and never
		// parsed as SQL.
		Cursor cursor = mDb.query(TABLE_READ_ARTICLES, new String[] { KEY_GUID }, KEY_GUID + " = ?",
				new String[] { guid }, null, null, null);
		try {
			// True when the query found a row; because guid is the primary key, at most one row
			// can match.
			return cursor.moveToFirst();
		} finally {
			cursor.close();
		}
	}
}
