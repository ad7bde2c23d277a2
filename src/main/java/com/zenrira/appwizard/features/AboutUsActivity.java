/*
 * Shows an about screen. The support e-mail address and website come from the application object.
 * The description comes from the "text" extra of the launching intent and falls back to an empty
 * string. The action bar's Up button returns to the main activity, and the settings item opens the
 * device's system settings.
 */
package com.zenrira.appwizard.features;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.text.util.Linkify;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

import com.zenrira.appwizard.application.MainActivity;
import com.zenrira.appwizard.application.MainApplication;
import com.zenrira.appwizard.base.BaseActivity;
import com.zenrira.com.campingireland.R;

public class AboutUsActivity extends BaseActivity {

	
	private MainApplication mApplication = null;
	private String mDisplayText = null;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		

		// With no extras the description is an empty string; with extras but no "text" key,
		// getString yields null.
		Bundle extras = getIntent().getExtras();
		if(extras !=null) {
			mDisplayText = extras.getString("text");
		} 
		else {
		     mDisplayText= "";
		}
		
		setContentView(R.layout.featrues_activity_about_us);
		TextView tvEmail =(TextView)findViewById(R.id.textViewEmail);
		TextView tvWebSite =(TextView)findViewById(R.id.textViewWebsite);
		TextView tvAboutUsDecription =(TextView)findViewById(R.id.textViewAboutUsDecription);
		// The link mask is set before setText because it is applied when text is set, which is
		// what makes links in the description tappable.
		tvAboutUsDecription.setAutoLinkMask(Linkify.ALL);
		
		// mApplication starts null for every new instance, so this block runs on each onCreate.
		if(mApplication== null){
			mApplication = (MainApplication)getApplication();	
			tvEmail.setText(mApplication.mSupportEmailAddress);
			tvWebSite.setText(mApplication.mSupportWebSite);
			tvAboutUsDecription.setText(mDisplayText);  
		}
			
	}
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.features_about_us, menu);
		return super.onCreateOptionsMenu(menu);
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item){
		switch (item.getItemId()) {
		case android.R.id.home:{
			// Respond to the action bar's Up/Home button
			Intent intent = new Intent(this, MainActivity.class);
			// CLEAR_TOP reuses an existing main activity in the task and finishes the activities
			// above it, including this one.
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(intent);
			return true;
		}
		case R.id.action_settings:{
			Log.i(this.toString(), "onOptionsItemSelected:action_settings");
			 // Open the system settings
            Intent sSettingsIntent = new Intent(Settings.ACTION_SETTINGS);
            startActivity(sSettingsIntent);
            return true;
            
            
		}
            
		}
        return super.onOptionsItemSelected(item);
    }
}
