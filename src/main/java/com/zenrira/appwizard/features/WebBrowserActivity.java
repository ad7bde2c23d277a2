/*
 * Shows a web page inside the app. The address comes from the "url" extra or a default site, and
 * JavaScript is on. The action bar offers Up to the main activity, plus reload, back and forward
 * buttons that act on the WebView's own history.
 */
package com.zenrira.appwizard.features;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.zenrira.appwizard.application.MainActivity;
import com.zenrira.appwizard.base.BaseActivity;
import com.zenrira.com.campingireland.R;

public class WebBrowserActivity extends BaseActivity { 
	private static final String LOG_TAG = "WebBrowserActivity";
	private WebView browser;
	public String urlToLoad;
	
    @Override
    protected void onCreate(Bundle savedInstanceState) {
    	Log.i(LOG_TAG, "onCreate");
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_browser);
        super.setUpActionBar();
        
        Bundle extras = getIntent().getExtras();
 		// Only a launch with no extras at all falls back to the default site.
 		if(extras !=null) {
 			urlToLoad = extras.getString("url");
 		} 
 		else {
 			   urlToLoad = "http://www.android.com";
 		}
             
        browser=(WebView)findViewById(R.id.webkit);
        // JavaScript is off by default in a WebView, so pages that need scripts would not run
        // without this.
        browser.getSettings().setJavaScriptEnabled(true);
        // Links load in this view, so back, forward and reload follow them.
        browser.setWebViewClient(new WebViewClient());
        //Starts downloading the webpage (asynchronously)
        browser.loadUrl(urlToLoad);
        
    }
    
    
    @Override
	public boolean onCreateOptionsMenu(Menu menu) {
    	Log.i(LOG_TAG, "onCreateOptionsMenu");
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.features_web_browser, menu);
		return super.onCreateOptionsMenu(menu);
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item){
		switch (item.getItemId()) {
		case android.R.id.home:{
			// Respond to the action bar's Up/Home button
			Intent intent = new Intent(this, MainActivity.class);
			// Finishes this screen and any others above an existing main activity, instead of
			// stacking a new copy.
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(intent);
			return true;
		}
		case R.id.reload:{
			Log.i(this.toString(), "onOptionsItemSelected:reload");
			reloadWebPage();
        	return true;
		}
		
		case R.id.back:
			Log.i(this.toString(), "onOptionsItemSelected:back");
			backWebPage();	
			return true;
		case R.id.forward:
			Log.i(this.toString(), "onOptionsItemSelected:forward");
			forwardWebPage();
			return true;
		}
        return super.onOptionsItemSelected(item);
    }
    
    private void reloadWebPage() {
		// Reload fetches the page currently shown, which is not necessarily urlToLoad, since
		// followed links may have moved the view on.
		this.browser.reload();
	}
    
    private void forwardWebPage() {
		// Forward and back do nothing when the WebView has no history in that direction.
		if (this.browser.canGoForward()) {
			this.browser.goForward();
		}
	}
	
	private void backWebPage() {
		if (this.browser.canGoBack()) {
			this.browser.goBack();
		}
	}
}
