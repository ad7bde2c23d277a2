/*
 * Stand-in for the system calendar provider (authority com.android.calendar), which Robolectric
 * lacks. It keeps what is inserted, table by table (events, reminders), answers each insert with
 * the new row's URI, and returns a table's rows to a query. Register it with
 * Robolectric.setupContentProvider(CalendarProviderStub.class, "com.android.calendar").
 */
package stubs;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CalendarProviderStub extends ContentProvider {

	private final Map<String, List<ContentValues>> tables = new HashMap<>();

	@Override
	public boolean onCreate() {
		return true;
	}

	@Override
	public synchronized Uri insert(Uri uri, ContentValues values) {
		List<ContentValues> rows = tables.computeIfAbsent(uri.getPathSegments().get(0), table -> new ArrayList<>());
		rows.add(new ContentValues(values));
		return ContentUris.withAppendedId(uri, rows.size());
	}

	/** The rows of the URI's table, with the columns asked for; _id is the row's number from 1. */
	@Override
	public synchronized Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
		MatrixCursor cursor = new MatrixCursor(projection);
		// selection, selectionArgs and sortOrder are ignored, and every row comes back in insert
		// order, unlike the Android calendar provider, which filters and sorts by them.
		List<ContentValues> rows = tables.getOrDefault(uri.getPathSegments().get(0), new ArrayList<>());
		for (int i = 0; i < rows.size(); i++) {
			Object[] row = new Object[projection.length];
			for (int column = 0; column < projection.length; column++) {
				row[column] = projection[column].equals("_id") ? Long.valueOf(i + 1) : rows.get(i).get(projection[column]);
			}
			cursor.addRow(row);
		}
		return cursor;
	}

	@Override
	public String getType(Uri uri) {
		return null;
	}

	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) {
		return 0;
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
		return 0;
	}
}
