/*
 * Lists the sections passed in the "BaseSectionObjectList" intent extra. A tap looks at the class
 * name of the section's first item and opens the contact, feed or record list activity, passing
 * the section name as "title" and the items as "ListArray". The tapped position is saved and
 * restored so the checked row survives recreation.
 */
package com.zenrira.appwizard.base;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.NavUtils;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;
import android.widget.Toast;

import com.zenrira.appwizard.contact.ContactItemListActivity;
import com.zenrira.appwizard.feed.FeedListActivity;
import com.zenrira.appwizard.recordset.RecordItemListActivity;

import java.util.ArrayList;

public class BaseSectionListActivity extends BaseListActivity {

	/**
	 * Stays null when the intent lacks the extra; no adapter is set in that case.
	 */
	BaseSectionObjectList mBaseSectionObjectList;

	private int mCurCheckPosition = 0;
	private static final String CURRENT_CHOICE = "current_choice";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		mBaseSectionObjectList = (BaseSectionObjectList) getIntent()
				.getSerializableExtra("BaseSectionObjectList");

		if (mBaseSectionObjectList != null) {
			setListAdapter(new BaseSectionListAdaptor(this,
					mBaseSectionObjectList));
		}

		ListView lv = getListView();

		// Single choice mode lets setItemChecked highlight exactly one row.
		lv.setChoiceMode(ListView.CHOICE_MODE_SINGLE);

		if (savedInstanceState != null) {
			// Restore last state for checked position.
			mCurCheckPosition = savedInstanceState.getInt(CURRENT_CHOICE, 0);
			Log.i(toString(), "onCreate::onSaveInstanceState::mCurCheckPosition" + mCurCheckPosition);
			lv.setItemChecked(mCurCheckPosition, true);
		}

		super.setUpActionBar();
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Saves the last tapped row so onCreate can check it again, for example after rotation.
		outState.putInt(CURRENT_CHOICE, mCurCheckPosition);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case android.R.id.home:
			// Respond to the action bar's Up/Home button
			Log.i(toString(), "Respond to the action bar's Up/Home button");
			// Goes to the parent activity declared in the manifest.
			NavUtils.navigateUpFromSameTask(this);
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
		// Stored before the lookup, so the position is saved even when no activity is started.
		mCurCheckPosition = position;
		BaseSectionObject baseSectionObject = mBaseSectionObjectList
				.get(position);

		if (baseSectionObject != null) {
			Log.i(toString(), "baseSectionObject found");
			String primaryKeyId = baseSectionObject.primaryKeyId;
			String name = baseSectionObject.name;
			@SuppressWarnings("unchecked")
			ArrayList<BaseBusinessObject> itemArray = baseSectionObject.itemArray;
			Log.i(toString(), primaryKeyId);
			Log.i(toString(), name);

			// Empty sections do nothing on tap.
			if (itemArray.size() > 0) {
				BaseBusinessObject baseBusinessObject = baseSectionObject.itemArray
						.get(0);
				// Only the first item decides the target, and branches are tried in order with
				// contains. A first item of class com.zenrira.appwizard.contact.Contact, or any
				// class whose name starts with it, opens the contact list.
				String className = baseBusinessObject.getClass().getName();
				className = className.trim();
				Intent intent = null;
				if (className
						.contains("com.zenrira.appwizard.contact.Contact")) {
					Log.i(toString(), "Found Class Contact");
					intent = new Intent(this, ContactItemListActivity.class);
					intent.putExtra("title",
							baseSectionObject.name);
					// The list goes as a Serializable extra, so every item in it must be
					// serializable.
					intent.putExtra("ListArray", itemArray);
					startActivity(intent);
				} else if (className
						.contains("com.zenrira.appwizard.feed.FeedItem")) {
					Log.i(toString(), "Found Class FeedItem");

					intent = new Intent(this, FeedListActivity.class);
					intent.putExtra("title",
							baseSectionObject.name);
					intent.putExtra("ListArray", itemArray);
					startActivity(intent);
				} else if (className
						.contains("com.zenrira.appwizard.recordset.RecordItem")) {
					Log.i(toString(), "Found Class RecordItem");

					intent = new Intent(this, RecordItemListActivity.class);
					intent.putExtra("title",
							baseSectionObject.name);
					intent.putExtra("ListArray", itemArray);
					startActivity(intent);
				} else {
					// Any other type shows a toast with its class name instead of opening a
					// screen.
					String temp = toString() + " Missing Class Name: " + className;
					Log.i(toString(), temp);
					Toast.makeText(this, temp, Toast.LENGTH_SHORT).show();
				}
			}
		} else {
			Log.i(toString(), "No baseSectionObject found: ");
		}
	}

}
