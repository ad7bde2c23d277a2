/*
 * Lists the contacts passed under "ListArray" in the launching intent and opens the detail screen
 * for a tapped row. The detail intent carries the tapped item, its primary key and this class's
 * name, which the detail screen matches to route Up back here. The title comes from a "title"
 * extra, and the last tapped position is kept across recreation through saved state.
 */
package com.zenrira.appwizard.contact;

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

public class ContactItemListActivity extends BaseListActivity {
	/**
	 * Taken from the intent; each element is cast to ContactItem on click, so it must hold only
	 * contacts, and it stays null when no extras arrive.
	 */
	ArrayList<BaseBusinessObject> mitemArrayList;
	BaseBusinessObject mBaseBusinessObject = null;
	ContactItemListAdaptor mContactItemListAdaptor;
	private MainApplication application = null;
	
	private static final String LOG_TAG = "ContactItemListActivity";
	private static final String CONTACT_LIST_KEY = "ListArray";
	private static final String CURRENT_CHOICE = "current_choice";
	/**
	 * Last tapped row, written to saved state and restored as the checked item.
	 */
	private int mCurCheckPosition = 0;

	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Log.i(LOG_TAG, "onCreate");
		application = (MainApplication) getApplication();

		this.setTitle("Contact List");
		Bundle bundle = getIntent().getExtras();
		if (bundle != null) {
			mitemArrayList = (ArrayList<BaseBusinessObject>) bundle.getSerializable(CONTACT_LIST_KEY);
			// A "title" extra overrides the default set just above, falling back to the same
			// default when absent.
			this.setTitle(bundle.getString("title", "Contact List"));
		}
	
		if (savedInstanceState == null) {
			Log.i(this.toString(), "savedInstanceState == nulll");
		} else {
			mCurCheckPosition = savedInstanceState.getInt(CURRENT_CHOICE, 0);
			// Re-checks the saved row so the selection survives rotation or other recreation.
			getListView().setItemChecked(mCurCheckPosition, true);
		}

		super.setUpActionBar();

		// Without a list no adapter is set and the list view stays empty.
		if (mitemArrayList != null) {
			setListAdapter(new ContactItemListAdaptor(this, mitemArrayList));
		}
	}

	/**
	 * Stores the checked position and the list in the outgoing state bundle.
	 */
	public void onSaveInstanceState(Bundle savedInstanceState) {
		Log.i(LOG_TAG,"onSaveInstanceState");
		super.onSaveInstanceState(savedInstanceState);
		savedInstanceState.putInt(CURRENT_CHOICE, mCurCheckPosition);
		savedInstanceState.putSerializable(CONTACT_LIST_KEY, mitemArrayList);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		Log.i(LOG_TAG,"onResume");
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		Log.i(LOG_TAG,"onCreateOptionsMenu");
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle item selection
		switch (item.getItemId()) {
		case android.R.id.home:
			// app icon in action bar clicked, so go home
			Log.i(LOG_TAG, "Respond to the action bar's Up/Home button");
			// Up here always goes to MainActivity, clearing activities above it if it is already
			// in the task.
			Intent intent = new Intent(this, MainActivity.class);
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
					| Intent.FLAG_ACTIVITY_SINGLE_TOP);
			startActivity(intent);
			return true;
		default:
			return super.onOptionsItemSelected(item);
		}
	}

	/** Called when a list item is clicked. */
	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
		super.onListItemClick(l, v, position, id);
		mCurCheckPosition = position;
		String message = String.format(Locale.ENGLISH, "ContactItemListActivity::onListItemClick Selected Item: %d", position);
		Log.i(LOG_TAG, message);
		// Position indexes straight into the same list the adapter wraps, so row order and list
		// order match.
		ContactItem contactItem = (ContactItem)mitemArrayList.get(position);
		if(contactItem != null) {
			Intent intent = new Intent(this, ContactItemActivity.class);
			intent.putExtra("primarykeyid", contactItem.primaryKeyId);
			intent.putExtra("data_object", contactItem);
			// This class name is what ContactItemActivity's Up handler matches to return to this
			// list.
			intent.putExtra("calling_class", this.getClass().getName().toString().trim());
			startActivity(intent);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// On RESULT_OK, a "returnKey1" string in the result is shown as a short toast.
		if(resultCode == RESULT_OK){
			if (data.hasExtra("returnKey1")) {
				Toast.makeText(this, data.getExtras().getString("returnKey1"), Toast.LENGTH_SHORT).show();
			}
		}
	}



}
