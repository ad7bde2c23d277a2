/*
 * Shows a list of videos, and a title, passed in through the launching Intent's extras, and opens
 * a tapped video with whatever app handles the view intent. onCreate reads the list, restores the
 * checked row from saved state, and installs a YouTubeItemListAdaptor over that same list.
 * onSaveInstanceState writes the position and list back. A tap first checks connectivity: with a
 * network the item's watch URL is launched; without one a toast appears and system settings open.
 * The Up button returns to MainActivity.
 */
package com.zenrira.appwizard.youtube;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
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
import com.zenrira.com.campingireland.R;

import java.util.ArrayList;
import java.util.Locale;

/**
 * A list activity showing YouTube videos. Selecting an item opens the video for viewing.
 */
public class YouTubeItemListActivity extends BaseListActivity {
	final static private String LOG_TAG = "YouTubeItemListActivity";
	private static final String CURRENT_CHOICE = "current_choice";
	/**
	 * Key shared by the launching Intent's extras and the saved state. Its value must be an
	 * ArrayList whose elements are all YouTubeItem, because taps cast them.
	 */
	private static final String LIST_KEY = "ListArray";

	YouTubeItemListAdaptor mYouTubeItemListAdaptor;
	/**
	 * This is the same list object the adaptor holds, so click positions index straight into it.
	 */
	ArrayList<BaseBusinessObject> mitemArrayList;

	// The item displayed
	BaseBusinessObject mBaseBusinessObject = null;
	// The application
	private MainApplication application = null;

	/**
	 * The last tapped row, kept across recreation and re-checked in onCreate.
	 */
	private int mCurCheckPosition = 0;
	
    
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Log.i(LOG_TAG,"onCreate");
		this.application = (MainApplication)getApplication();

		setTitle("YouTube Videos");
		Bundle lExtra = getIntent().getExtras();
        if (lExtra != null) {
		    // getSerializable returns null when the key is absent. In that case the list stays
		    // null and no adapter is set below.
		    mitemArrayList = (ArrayList<BaseBusinessObject>) lExtra.getSerializable(LIST_KEY);
		    setTitle(lExtra.getString("title"));
        }
        if (savedInstanceState == null) {
        	Log.i(this.toString(),"savedInstanceState == nulll");
        } else {
        	// Get the position (of the list) passed across 
        	mCurCheckPosition = savedInstanceState.getInt(CURRENT_CHOICE,0);
    		// Marks the restored row as checked. The adapter is attached later in this method.
    		getListView().setItemChecked(mCurCheckPosition, true);
        }

		super.setUpActionBar();
		
        if (mitemArrayList != null) {
		    setListAdapter(new YouTubeItemListAdaptor(YouTubeItemListActivity.this,mitemArrayList));
        }        
	}
	
	@Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
    	Log.i(LOG_TAG,"onSaveInstanceState");
    	super.onSaveInstanceState(savedInstanceState);
    	// Stored under the same keys onCreate uses for position and list.
    	savedInstanceState.putInt(CURRENT_CHOICE, mCurCheckPosition);
    	savedInstanceState.putSerializable(LIST_KEY, mitemArrayList);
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
		boolean lReturnValue = false;
		switch (item.getItemId())  
		{  
			case android.R.id.home:  
				// This is called when the Home (Up) button is pressed
				// in the action bar.
				// Create a simple intent that starts the main activity.
				Log.i(LOG_TAG, "Respond to the action bar's Up/Home button");
				Intent upIntent = new Intent(this, MainActivity.class);
				// CLEAR_TOP with SINGLE_TOP brings an existing MainActivity forward and finishes
				// the activities above it, instead of stacking a new copy.
				upIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
						| Intent.FLAG_ACTIVITY_SINGLE_TOP);
				startActivity(upIntent);
			lReturnValue = true;
			break;

			default:
			// Any other menu item is left to the base class.
			lReturnValue = super.onOptionsItemSelected(item);  
			break;        	
		}
		return lReturnValue;
	}	

	@Override
	protected void onListItemClick(ListView listView, View view, int position, long id) {
		super.onListItemClick(listView, view, position, id);
		// Recorded before the network check, so the choice is saved even when the video cannot
		// open.
		mCurCheckPosition = position;
		
		String message = String.format(Locale.ENGLISH,"YouTubeItemListActivity::onListItemClick Selected Item: %d",position);
		Log.i(LOG_TAG,message);
		 
	    ConnectivityManager connMgr = (ConnectivityManager) 
	            getSystemService(Context.CONNECTIVITY_SERVICE);
	        NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
	        // getActiveNetworkInfo returns null when no network is active, so the null test must
	        // come before isConnected.
	        if (networkInfo != null && networkInfo.isConnected()) {
	            // open the video
	        	YouTubeItem lYouTubeItem = (YouTubeItem)mitemArrayList.get(position);
	        	// A failure to parse the URL or start the view intent, such as no app able to
	        	// handle it, is shown as a toast with the exception text instead of crashing.
	        	try {
		        	String theURL = lYouTubeItem.getYouTubeWatchVideoURL();
		        	Uri uri = Uri.parse(theURL); 
		        
		        	Intent intent = new Intent(Intent.ACTION_VIEW, uri);
		        	startActivity(intent);
	        	} catch (Exception e) {
	        		Toast.makeText(getApplicationContext(), e.toString(), Toast.LENGTH_LONG).show();
	        	}
	        } else {
	            // display error
	        	Toast.makeText(this, R.string.no_network_connection_available, Toast.LENGTH_LONG).show();
				
		    	// Opens the system settings screen so the user can turn on a connection.
		    	Intent sSettingsIntent = new Intent(android.provider.Settings.ACTION_SETTINGS);
				startActivity(sSettingsIntent);	
				return;
	        }
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only RESULT_OK results are handled, and only a returnKey1 string extra is shown.
		if (resultCode == RESULT_OK) {
			if (data.hasExtra("returnKey1")) {
				Toast.makeText(this, data.getExtras().getString("returnKey1"),
						Toast.LENGTH_SHORT).show();
			}
		}	
	}

}
