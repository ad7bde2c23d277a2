/*
 * Lists calendar entries handed over by another screen and opens the detail screen for the one
 * tapped. onCreate takes the item list and title from the intent extras, restores the last tapped
 * position after recreation, sets up the action bar and attaches a CalendarDateItemListAdaptor
 * over the same list. A tap indexes that list by position and passes the item to
 * CalendarDateItemActivity, while the up button returns to MainActivity.
 */
package com.zenrira.appwizard.calendar;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;
import android.widget.Toast;

import com.zenrira.appwizard.application.MainActivity;
import com.zenrira.appwizard.application.MainApplication;
import com.zenrira.appwizard.base.BaseBusinessObject;
import com.zenrira.appwizard.base.BaseListActivity;

import java.util.ArrayList;
import java.util.Locale;

//--------------------------------------------------------------------------------------
// Displays Calendar Items in a List
//--------------------------------------------------------------------------------------
public class CalendarDateItemListActivity extends BaseListActivity {

	/**
	 * The caller supplies the list under this key, and onSaveInstanceState stores it under the
	 * same key.
	 */
	private static final String LIST_KEY = "ListArray";
	private static final String LOG_TAG = "CalendarDateItemListActivity";
	private static final String CURRENT_CHOICE = "current_choice";
	CalendarDateItemListAdaptor mCalendarDateItemListAdaptor;
	BaseBusinessObject mBaseBusinessObject = null;
	ArrayList<BaseBusinessObject> mitemArrayList;
	private MainApplication application = null;
	/**
	 * Last tapped row, saved and restored so the checked item survives recreation such as
	 * rotation.
	 */
	private int mCurCheckPosition = 0;

	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		android.util.Log.i(LOG_TAG, "onCreate");

		application = (MainApplication) getApplication();
		// Fallback title, replaced by the title extra whenever the intent has extras.
		setTitle("Calendar");

		Bundle bundle = getIntent().getExtras();
		if (bundle != null) {
			// Unchecked cast; onListItemClick later casts each element to CalendarDateItem, so the
			// list must hold only those.
			mitemArrayList = (ArrayList<BaseBusinessObject>) bundle
					.getSerializable(LIST_KEY);
			setTitle(bundle.getString("title"));
		}

		if (savedInstanceState == null) {
			Log.i(this.toString(), "savedInstanceState == nulll");
		} else {
			// Defaults to row 0 when no choice was saved.
			mCurCheckPosition = savedInstanceState.getInt(CURRENT_CHOICE, 0);
			getListView().setItemChecked(mCurCheckPosition, true);
		}

		super.setUpActionBar();

		// Without a list no adapter is set and the screen stays empty.
		if (mitemArrayList != null) {

			// Create Adaptor
			CalendarDateItemListAdaptor mCalendarDateItemListAdaptor = new CalendarDateItemListAdaptor(
					this, mitemArrayList);
			// Assign the adaptor to the list view.
			setListAdapter(mCalendarDateItemListAdaptor);
		}
	}

	//---------------------------------------------------------------
	// Saves the Current State
	//---------------------------------------------------------------
	@Override
	public void onSaveInstanceState(Bundle outState) {

		android.util.Log.i(LOG_TAG, "onSaveInstanceState");
		super.onSaveInstanceState(outState);
		outState.putInt(CURRENT_CHOICE, mCurCheckPosition);
		outState.putSerializable(LIST_KEY, mitemArrayList);
	}

	//---------------------------------------------------------------
	// Application comes back to the Fore Front
	//---------------------------------------------------------------
	@Override
	protected void onResume() {

		super.onResume();
		android.util.Log.i(LOG_TAG, "onResume");
	}

	//---------------------------------------------------------------
	// Inflate the Menu and add items to the action bar if it is present.
	//---------------------------------------------------------------
	public boolean onCreateOptionsMenu(Menu menu) {

		Log.i(LOG_TAG, "onCreateOptionsMenu");
		return super.onCreateOptionsMenu(menu);
	}

	//---------------------------------------------------------------
	// Menu Click Events
	//---------------------------------------------------------------
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		boolean result = true;
		switch (item.getItemId()) {
		// Up navigation matches the detail screen: CLEAR_TOP with SINGLE_TOP returns to an
		// existing MainActivity.
		case android.R.id.home:
			// Respond to the action bar's Up/Home button
			android.util.Log.i(LOG_TAG,
					"Respond to the action bar's Up/Home button");

			Intent upIntent = new Intent(this, MainActivity.class);
			upIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
					| Intent.FLAG_ACTIVITY_SINGLE_TOP);
			startActivity(upIntent);
			break;

		default:
			result = super.onOptionsItemSelected(item);
			break;
		}
		return result;
	}

	//---------------------------------------------------------------
	// Item Click Listner
	//---------------------------------------------------------------
	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {

		super.onListItemClick(l, v, position, id);
		// Recorded so onSaveInstanceState can keep the choice.
		mCurCheckPosition = position;

		String message = String.format(Locale.ENGLISH,
				"CalendarDateItemListActivity::onListItemClick Selected Item: %d",
				position);
		// The tapped position indexes mitemArrayList directly, matching the rows the adaptor built
		// from the same list.
		Log.i(LOG_TAG, message);
		// Return Business Object:
		CalendarDateItem businessObject = (CalendarDateItem) mitemArrayList
				.get(position);
		{
			// Display Detail
			try {
				// The extra keys match those CalendarDateItemActivity reads, and the item itself
				// goes as data_object; any failure to start the screen is shown as a toast instead
				// of ending the app.
				Intent myIntent = new Intent(this,
						CalendarDateItemActivity.class);
				myIntent.putExtra("primarykeyid",
						businessObject.primaryKeyId);
				myIntent.putExtra("data_object",
						businessObject);
				myIntent.putExtra("calling_class",
						this.getClass().getName().toString().trim());

				startActivity(myIntent);

			} catch (Exception ex) {
				Toast.makeText(getApplicationContext(), ex.toString(),
						Toast.LENGTH_LONG).show();
			}

		}
	}// end onListItemClick

	/**
	 * Shows the returnKey1 string only when a started screen returns RESULT_OK with that extra;
	 * other results are ignored.
	 */
	protected void onActivityResult(int requestCode, int resultCode,
			Intent intent) {

		if (resultCode == Activity.RESULT_OK) {

			// get string extra from intent
			// ****************************
			if (intent.hasExtra("returnKey1")) {
				Toast.makeText(this,
						intent.getExtras().getString("returnKey1"),
						Toast.LENGTH_SHORT).show();
			}

		}

	}

}// end class
