/*
 * Shows the list of records passed in the intent under "ListArray" and sets the screen title from
 * the "title" extra. The adapter gets the same list reference the click handler reads, so adapter
 * positions index straight into mitemArrayList. A click records the position and opens
 * RecordItemActivity with the clicked RecordItem as "data_object". The clicked position is saved
 * on recreation and checked again in onCreate, and Up returns to MainActivity.
 */
package com.zenrira.appwizard.recordset;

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

public class RecordItemListActivity extends BaseListActivity{
	private static final String CONTACT_LIST_KEY = "ListArray";
	
	RecordItemListActivity mRecordItemListAdaptor;
	/**
	 * Filled only from the intent extras; while it is null no adapter is set, so the list shows no
	 * rows.
	 */
	ArrayList<BaseBusinessObject> mitemArrayList;
	BaseBusinessObject mBaseBusinessObject=null;
	private MainApplication application = null;
	/**
	 * Last clicked row, 0 by default; saved under CURRENT_CHOICE and restored in onCreate.
	 */
	private int mCurCheckPosition = 0;
	private static final String CURRENT_CHOICE = "current_choice";
	

	@SuppressWarnings("unchecked")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Log.i(this.toString(), "RecordItemListActivity::onCreate");
		
		application = (MainApplication) getApplication();
		// Replaced by the "title" extra whenever the intent has extras.
		setTitle("Contact List");
		
		Bundle extras = getIntent().getExtras();
		if(extras !=null)
		{
			// Unchecked cast: the sender must store an ArrayList of BaseBusinessObject under
			// "ListArray".
			mitemArrayList = (ArrayList<BaseBusinessObject>) extras.getSerializable(CONTACT_LIST_KEY);
			setTitle(extras.getString("title"));
			
			
		}
		
		if (savedInstanceState==null)
		{
			Log.i(this.toString(), "RecordItemListActivity::savedInstanceState == nulll");
		    
		}
		else
		{
			// The default of 0 covers a saved state that lacks the key.
			mCurCheckPosition = savedInstanceState.getInt(CURRENT_CHOICE, 0);
			getListView().setItemChecked(mCurCheckPosition, true);
		} 
		
		super.setUpActionBar();
		if(mitemArrayList !=null)
			setListAdapter(new RecordItemListAdaptor(this,mitemArrayList));
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		Log.i(this.toString(), "RecordItemListActivity::onSaveInstanceState");
	    super.onSaveInstanceState(outState);
	    // Saves the click position so the checked row survives recreation, for example a rotation.
	    outState.putInt(CURRENT_CHOICE, mCurCheckPosition);
	    
	    outState.putSerializable(CONTACT_LIST_KEY, mitemArrayList);
	  }
	
	@Override 
	protected void onResume() {
	    super.onResume();
	    Log.i(this.toString(), "RecordItemListActivity::onResume");
	  }
	

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		Log.i(this.toString(), "RecordItemListActivity::onCreateOptionsMenu");
		return super.onCreateOptionsMenu(menu);
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle item selection
		boolean retValue=false;
		switch (item.getItemId()) {
		
		case android.R.id.home:
			
			Log.i(this.toString(), "Respond to the action bar's Up/Home button");
	       
			// navigate to parent activity manually.
			Intent upIntent = new Intent(
					this,
				
					MainActivity.class);
			// Returns to an existing MainActivity instance, clearing this screen above it, instead
			// of stacking a new one.
			upIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
					| Intent.FLAG_ACTIVITY_SINGLE_TOP);
			startActivity(upIntent);
			retValue = true;
			break;
			
		default:
			retValue = super.onOptionsItemSelected(item);
			break;
			
		}
		return retValue;
	}

	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
		super.onListItemClick(l, v, position, id);
		mCurCheckPosition = position;
		
		String message = String.format(Locale.ENGLISH, "RecordItemListActivity::onListItemClick Selected Item: %d", position);
		
		Log.i(this.toString(), message);
		
		// Every element must be a RecordItem, or this cast throws ClassCastException; the adapter
		// casts rows the same way.
		RecordItem recordItem = (RecordItem) mitemArrayList.get(position);
		
		if (recordItem != null)
		{
			Intent contactIntent = new Intent(this, RecordItemActivity.class);

			// pass the primary key and the selected record
			contactIntent.putExtra("primarykeyid", recordItem.primaryKeyId);
			// The receiver reads the record back under "data_object", so both keys must stay
			// identical.
			contactIntent.putExtra("data_object", recordItem);
			
			// Passes the fully qualified name of this class as "calling_class".
			contactIntent.putExtra("calling_class", this.getClass().getName()
					.toString().trim());
			startActivity(contactIntent);
		}	
		
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		/*
		 * Handle the result from the call of another activity for which
		 * we expect a return value.
		 */
		if(resultCode == RESULT_OK){
			// For a RESULT_OK result, a string under "returnKey1" is shown as a short toast; the
			// request code is not checked.
			if (data.hasExtra("returnKey1")) {
				Toast.makeText(this, data.getExtras().getString("returnKey1"), 
			        Toast.LENGTH_SHORT).show();
			}
		}
	  }
}
