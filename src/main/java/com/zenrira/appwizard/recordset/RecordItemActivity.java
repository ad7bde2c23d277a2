/*
 * Shows one record handed over by the list screen and lets the user share or go back. onCreate
 * reads the record from the starting intent, copies its name, description, website and four custom
 * name/value pairs into the layout's text views, and shows the image row only for a non-empty
 * image URL. onCreateOptionsMenu later builds the share text from that same record, so it must run
 * after onCreate has set it. Up navigation returns to RecordItemListActivity.
 */
package com.zenrira.appwizard.recordset;

import android.annotation.TargetApi;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.ShareActionProvider;
import android.widget.TableRow;
import android.widget.TextView;

import com.zenrira.appwizard.application.MainApplication;
import com.zenrira.appwizard.base.BaseActivity;
import com.zenrira.appwizard.imaging.ImageLoader;
import com.zenrira.com.campingireland.R;

public class RecordItemActivity extends BaseActivity {
	private static final String ID_KEY = "primarykeyid";
	
	private String mCallingClass = "";
	private MainApplication mApplication = null;
	
	/**
	 * Set only in onCreate; it stays null when the intent has no extras or no "data_object", and
	 * then the views keep their layout text and the share text is empty.
	 */
	public RecordItem mRecordItem;
	
	public ImageLoader mImageLoader;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_record_item);
		
		mImageLoader = new ImageLoader(this);
		
		// getExtras() returns null for an intent with no extras, so the guard also skips the
		// record lookup in that case.
		Bundle extras = getIntent().getExtras();
		if(extras !=null)
		{
			// The key and the cast must match what the sender stores;
			// RecordItemListActivity.onListItemClick puts a RecordItem under "data_object", and
			// any other Serializable type would throw ClassCastException here.
			mRecordItem = (RecordItem) getIntent().getSerializableExtra("data_object");	
			
			if (mRecordItem != null)
			{	
				setTitle(mRecordItem.name);
				
				setFieldValue(R.id.title, mRecordItem.name);
				setFieldValue(R.id.description, mRecordItem.description);
				setFieldValue(R.id.website, mRecordItem.webpage);
				
				setFieldValue(R.id.customfieldname1, mRecordItem.customFieldName1);
				setFieldValue(R.id.customfieldname2, mRecordItem.customFieldName2);
				setFieldValue(R.id.customfieldname3, mRecordItem.customFieldName3);
				setFieldValue(R.id.customfieldname4, mRecordItem.customFieldName4);
				
				setFieldValue(R.id.customfieldvalue1, mRecordItem.customFieldValue1);
				setFieldValue(R.id.customfieldvalue2, mRecordItem.customFieldValue2);
				setFieldValue(R.id.customfieldvalue3, mRecordItem.customFieldValue3);
				setFieldValue(R.id.customfieldvalue4, mRecordItem.customFieldValue4);
				
				String imageUrl = mRecordItem.imageUrl;

				TableRow trImage = (TableRow) this.findViewById(R.id.imageTableRow);
				ImageView ivImage = (ImageView) findViewById(R.id.image);
				// Null and empty URLs both give GONE, so the row takes no space; only a non-empty
				// URL shows the row and starts loading into the ImageView.
				if(imageUrl !=null)
				{
					if(imageUrl.length()>0)
					{
						trImage.setVisibility(View.VISIBLE);
						mImageLoader.DisplayImage(imageUrl, ivImage);
					}
					else
					{
						trImage.setVisibility(View.GONE);
					}
				}
				else
				{
					trImage.setVisibility(View.GONE);
				}

			}
		}
		
		// Runs whether or not a record was found, so the action bar is always set up.
		super.setUpActionBar();

	}
	
	/**
	 * Looks the TextView up by id and sets the value as given; a missing view is logged with the
	 * value instead of throwing, so a layout without some field still opens.
	 */
	private void setFieldValue(int resourceKey, String value)
	{
		TextView tv = (TextView) this.findViewById(resourceKey);
		if(tv!=null)
		{
			tv.setText(value);
		}
		else
		{
			Log.e(this.toString(), "TextView Not Found ContactItemActivity::setFieldValue::" + value);
		}
	}

	@TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		Log.i(this.toString(), "onCreateOptionsMenu");
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.record_item, menu);

		// Set up ShareActionProvider's default share intent
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
			// Both the action-bar item and the overflow item get their own provider, each wired to
			// a freshly built intent with the same text.
			MenuItem shareItem = menu
					.findItem(R.id.menu_item_share_action_provider_action_bar);
			ShareActionProvider myShareActionProvider = (ShareActionProvider) shareItem
					.getActionProvider();

			// Both providers use one history file, so a share target chosen from either one shapes
			// the ranking shown by both.
			myShareActionProvider.setShareHistoryFileName("share_history.xml");
			// The intent is built once, when the menu is created, from mRecordItem as it is at
			// that moment.
			myShareActionProvider.setShareIntent(createEmailShareIntent());

			// For overflow menu item:
			MenuItem shareItemOverflow = menu
					.findItem(R.id.menu_item_share_action_provider_overflow);
			ShareActionProvider myShareActionProviderOverFlow = (ShareActionProvider) shareItemOverflow
					.getActionProvider();
			myShareActionProviderOverFlow
					.setShareHistoryFileName("share_history.xml");
			myShareActionProviderOverFlow
					.setShareIntent(createEmailShareIntent());
		}

		return super.onCreateOptionsMenu(menu);
	}

	// Builds the e-mail share intent from the current record
	private Intent createEmailShareIntent() {
		// Each field goes on its own line, and each custom pair is written as name, tab, value;
		// for example name "Glen" with pair "Pitches"/"40" gives
		// "Glen\n<description>\n<webpage>\nPitches\t40\n" followed by pairs two to four. A null
		// field is appended as the text "null".
		StringBuilder shareTextBuilder = new StringBuilder();
		if(mRecordItem !=null)
		{
			shareTextBuilder.append(mRecordItem.name);					shareTextBuilder.append("\n");
			shareTextBuilder.append(mRecordItem.description);			shareTextBuilder.append("\n");
			shareTextBuilder.append(mRecordItem.webpage);				shareTextBuilder.append("\n");
			shareTextBuilder.append(mRecordItem.customFieldName1);
			shareTextBuilder.append("\t");
			shareTextBuilder.append(mRecordItem.customFieldValue1);		shareTextBuilder.append("\n");
			
			shareTextBuilder.append(mRecordItem.customFieldName2);
			shareTextBuilder.append("\t");
			shareTextBuilder.append(mRecordItem.customFieldValue2);		shareTextBuilder.append("\n");
			
			shareTextBuilder.append(mRecordItem.customFieldName3);				
			shareTextBuilder.append("\t");
			shareTextBuilder.append(mRecordItem.customFieldValue3);		shareTextBuilder.append("\n");
			
			
			shareTextBuilder.append(mRecordItem.customFieldName4);				
			shareTextBuilder.append("\t");
			shareTextBuilder.append(mRecordItem.customFieldValue4);		shareTextBuilder.append("\n");
			
		}
		
		String emailAddress = "";
		String emailSubject = "";
		String emailText = shareTextBuilder.toString();

		String[] emailAddressList  = {emailAddress};
		Intent intent = new Intent(android.content.Intent.ACTION_SEND);
		// EXTRA_EMAIL takes a String array, which is why the single address is wrapped in one.
		intent.putExtra(android.content.Intent.EXTRA_EMAIL, emailAddressList);
	    intent.putExtra(android.content.Intent.EXTRA_SUBJECT, emailSubject);
	    intent.putExtra(android.content.Intent.EXTRA_TEXT, emailText);
	    intent.setType("plain/text");
	    
		return intent;
	}

	// Builds a plain text share intent
	@SuppressWarnings("unused")
	private Intent createShareIntent() {
		Intent shareIntent = new Intent(Intent.ACTION_SEND);
		shareIntent.setType("text/plain");
		shareIntent
				.putExtra(android.content.Intent.EXTRA_TEXT, "Hello World");
		return shareIntent;
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle item selection
		boolean retValue=false;
		// Only the Up/Home button is handled here and reported as consumed; every other item goes
		// to the superclass, whose result is returned.
		switch (item.getItemId()) {
		case android.R.id.home:
			
			Log.i(this.toString(), "Respond to the action bar's Up/Home button");
	       
			// navigate to parent activity manually.
			Intent upIntent = new Intent(
					this,
				
					com.zenrira.appwizard.recordset.RecordItemListActivity.class);
			// CLEAR_TOP removes the activities above an existing list instance, and SINGLE_TOP
			// hands the intent to that instance instead of creating a new one.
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

	

}
