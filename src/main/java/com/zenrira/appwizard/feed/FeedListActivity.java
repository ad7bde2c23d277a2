/*
 * Lists the feeds passed in the launching intent and opens the chosen one. The list arrives as a
 * serialized ArrayList under "ListArray", with the screen title under "title". Each row is drawn
 * by FeedListAdaptor. A tap records the position, which survives recreation through the saved
 * instance state, and starts the RSS or Twitter screen with the FeedItem attached.
 */
package com.zenrira.appwizard.feed;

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
import com.zenrira.appwizard.rss.RssArticleListActivity;
import com.zenrira.appwizard.twitter.TwitterListActivity;

import java.util.ArrayList;

public class FeedListActivity extends BaseListActivity {

	private static final String CURRENT_CHOICE = "current_choice";
	private static final String LIST_KEY = "ListArray"; 
	private static final String LOG_TAG = "FeedListActivity"; 
	FeedListAdaptor mfeedListAdaptor;
	ArrayList<BaseBusinessObject> mitemArrayList;
	BaseBusinessObject mBaseBusinessObject = null;
	private MainApplication application = null;
	private int mCurCheckPosition = 0;
	
	
	
	@SuppressWarnings("unchecked")
	@Override
	protected void onCreate(Bundle savedInstanceState){  
		super.onCreate(savedInstanceState);
		Log.i(LOG_TAG, "onCreate");
		application = (MainApplication) getApplication();
		setTitle("Feed List");
		Bundle extras = getIntent().getExtras();
		if(extras !=null) {
			// This cast is unchecked, so every element must be a FeedItem, because the adaptor and
			// onListItemClick cast each one.
			mitemArrayList  = (ArrayList<BaseBusinessObject>)extras.getSerializable(LIST_KEY);
			this.setTitle(extras.getString("title"));
		} 
		
		
		
		if (savedInstanceState != null) {
	            // Restore last state for checked position.
	            mCurCheckPosition = savedInstanceState.getInt(CURRENT_CHOICE, 0);
	            getListView().setItemChecked(mCurCheckPosition, true);
	     }else{
	    	
	            Log.i(LOG_TAG, "savedInstanceState == nulll");
	     }
		 
		 super.setUpActionBar(); 	
		 // Without the "ListArray" extra no adapter is set, and the list stays empty.
		 if (mitemArrayList != null){
			 setListAdapter(new FeedListAdaptor(this,mitemArrayList));
		 }
	}
	@Override
	public void onSaveInstanceState(Bundle outState) {
		Log.i(LOG_TAG, "onSaveInstanceState");
		super.onSaveInstanceState(outState);
        // The position and the list are saved together, so the choice can be re-checked when the
        // activity is recreated.
        outState.putInt(CURRENT_CHOICE, mCurCheckPosition);
        outState.putSerializable(LIST_KEY, mitemArrayList);
	}
	@Override
	protected void onResume() {
		super.onResume();
		Log.i(LOG_TAG, "onResume");
	}
	
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu){
		Log.i(this.toString(), "onCreateOptionsMenu");
		return super.onCreateOptionsMenu(menu);

	}
	
	
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item){
		boolean returnMe = false;
		switch (item.getItemId()) {
		  case android.R.id.home:
			  // Respond to the action bar's Up/Home button
		      Log.i(LOG_TAG, "Respond to the action bar's Up/Home button");
	          Intent intent = new Intent(this, MainActivity.class);
	          // CLEAR_TOP with SINGLE_TOP reuses a running main activity and delivers the intent
	          // to it, rather than recreating it.
	          intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |Intent.FLAG_ACTIVITY_SINGLE_TOP);
	          startActivity(intent);
	          returnMe = true;
	          break;
		  default:
			  returnMe = super.onOptionsItemSelected(item);
			  break;
		}
		return returnMe;
		
	}
	
	
	@Override
    protected void onListItemClick(ListView l, View v, int position, long id) {
	  super.onListItemClick(l, v, position, id);
	  // The tapped position is what onSaveInstanceState stores under CURRENT_CHOICE.
	  mCurCheckPosition = position;
		  	FeedItem feedItem = (FeedItem)mitemArrayList.get(position);
		  	// The type is matched by substring and RSS is tested first, so a type containing both
		  	// words opens the RSS screen; any other type ignores the tap.
		  	if(feedItem.type.contains("RSS")){
		  		Intent intent = new Intent(FeedListActivity.this,RssArticleListActivity.class);
		  		intent.putExtra("data_object",feedItem );
		  		intent.putExtra("calling_class",getClass().getName().toString().trim());
	   			startActivity(intent);
		  	}else if (feedItem.type.contains("TWITTER")){
		  		Intent intent = new Intent(FeedListActivity.this,TwitterListActivity.class);
		  		intent.putExtra("data_object",feedItem );
		  		intent.putExtra("calling_class",getClass().getName().toString().trim());
	   			startActivity(intent);
		  	}
	  }
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
	  // A toast appears only for RESULT_OK results that carry a "returnKey1" string.
	  if (resultCode == RESULT_OK && data != null && data.hasExtra("returnKey1")) {
	    Toast.makeText(this, data.getExtras().getString("returnKey1"), 
	        Toast.LENGTH_SHORT).show();
	  }
	}
}
