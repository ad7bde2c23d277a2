/*
 * Builds the app's tab bar from an XML description of its features and handles the menu actions
 * that fetch a fresh description. On creation, parseXmlData reads a cached XML file or, when none
 * exists, the bundled XML resource, and turns each feature element into an AppFeature on the
 * shared MainApplication list. addAppFeaturesToTabMenu then sorts that list by sort order and maps
 * each class name to an embedded activity tab, hosted through a LocalActivityManager whose
 * lifecycle this activity forwards. The options menu can start DownloadXMLFileService, whose
 * completion callback prompts the user to exit so a later start can parse again.
 */
package com.zenrira.appwizard.application;

import android.annotation.SuppressLint;
import android.app.ActionBar;
import android.app.AlertDialog;
import android.app.LocalActivityManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.AnalogClock;
import android.widget.TabHost;
import android.widget.Toast;

import com.zenrira.appwizard.base.BaseActivity;
import com.zenrira.appwizard.base.BaseBusinessObject;
import com.zenrira.appwizard.base.BaseCategoryListActivity;
import com.zenrira.appwizard.base.BaseRootObject;
import com.zenrira.appwizard.base.BaseSectionListActivity;
import com.zenrira.appwizard.base.BaseSectionObject;
import com.zenrira.appwizard.base.BaseSectionObjectList;
import com.zenrira.appwizard.calendar.CalendarDateItem;
import com.zenrira.appwizard.calendar.CalendarDateItemListActivity;
import com.zenrira.appwizard.contact.ContactItem;
import com.zenrira.appwizard.features.AboutUsActivity;
import com.zenrira.appwizard.features.TextReaderActivity;
import com.zenrira.appwizard.features.WebBrowserActivity;
import com.zenrira.appwizard.feed.FeedItem;
import com.zenrira.appwizard.imaging.FileCache;
import com.zenrira.appwizard.maps.MapMainActivityV2;
import com.zenrira.appwizard.maps.MapPointsListActivity;
import com.zenrira.appwizard.recordset.RecordItem;
import com.zenrira.appwizard.rss.RssArticleListActivity;
import com.zenrira.appwizard.rss.RssFeed;
import com.zenrira.appwizard.youtube.YouTubeItem;
import com.zenrira.appwizard.youtube.YouTubeItemListActivity;
import com.zenrira.com.campingireland.R;

import java.io.StringReader;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLDecoder;
import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Locale;
import java.util.UUID;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

/**
 * MainActivity. 
 * 
 * Main TabHost loads all the features as tabs for this application.
 * There are several sub-classes defined within this MainActivity class.
 * (1) AppFeatureComparator, 
 * (2) BaseBusinessObjectComparator, and 
 * (3) BaseSectionObjectComparator. 
 */
public class MainActivity extends BaseActivity 
                          implements TabHost.OnTabChangeListener
                                   , DownloadXMLFileService.DownloadXMLFileServiceCallbackInterface
{
    /** The Constant LOG_TAG. */
    private final static String LOG_TAG = "MainActivity";
    
	/**
	 * Orders features by ascending sortOrder, which is the order addAppFeaturesToTabMenu turns
	 * them into tabs. The chained conditional returns -1, 1 or 0 instead of subtracting, so
	 * extreme values such as Integer.MIN_VALUE against 1 cannot overflow into the wrong sign.
	 * Equal sort orders compare as 0, and because Collections.sort is stable, such features keep
	 * the order in which parseXmlData added them.
	 */
	public class AppFeatureComparator implements Comparator<AppFeature>{   
		/**
		 * For sort orders 4 and 7 the first test holds and -1 is returned, so the feature with 4
		 * is placed first; for 7 and 4 the second test gives 1.
		 */
		public int compare(AppFeature arg0, AppFeature arg1) { 
		   return arg0.sortOrder < arg1.sortOrder ? -1 : arg0.sortOrder > arg1.sortOrder ? 1:0;   
		}
		
	}
	
	// MainApplication variable has all the common data between activities.
	private MainApplication mMainApplication = null;

	// Tab Layout and View.
	private ActionBar mActionBar;

	/**
	 * Owns the embedded activities shown as tab contents; this activity is not a TabActivity, so
	 * it creates the manager itself and must forward create, pause and resume to it.
	 */
	private LocalActivityManager mLocalActivityManager;

	/**
	 * Tab widget found in onCreate; once the tabs are built, the same instance is also stored on
	 * MainApplication.mtabHost so other activities can reach it.
	 */
	private TabHost mTabHost;

	/**
	 * Holds only the spec being built in the current pass of the addAppFeaturesToTabMenu loop;
	 * each spec is handed to addTab before the field is overwritten by the next one.
	 */
	private TabHost.TabSpec mTabSpec; // Resusable TabSpec for each
								// tab

	private Intent intent; // Reusable Intent for each tab 

	private Resources res; // Resource object to get Drawables

	private Drawable iconTab;
	
	/**
	 * Next numeric tab tag; it grows by one only for each tab actually added, so tags equal tab
	 * positions 0, 1, 2 and onTabChanged can turn a tag straight back into an index.
	 */
	private int tagCounter = 0;

	/**
	 * -1 means no theme was restored; onCreate only calls setTheme when the saved value differs
	 * from this sentinel.
	 */
	private int mThemeId = -1; 

	/**
	 * Position of the selected tab, kept current by onTabChanged, saved in onSaveInstanceState and
	 * re-applied in onCreate and onResume.
	 */
	private int mTabIndex = 0; 
	
	/**
	 * Bundle key for mTabIndex; the same constant is used for writing in onSaveInstanceState and
	 * reading in onCreate, so both sides stay in step.
	 */
	private static final String TAB_INDEX_KEY = "tabindex";  

	/**
	 * Bundle key for mThemeId, shared by onSaveInstanceState and onCreate in the same way as the
	 * tab index key.
	 */
	private static final String THEMEID_KEY = "themeid";

	/**
	 * Request code given to startActivityForResult for the preferences screen; onActivityResult
	 * matches on it to know it is returning from there.
	 */
	private static final int REQUEST_CODE_PREFERENCES = 1;
	
	/**
	 * Decoded body of a message element found while parsing; reset to null at the start of each
	 * parseXmlData call and, when set at the end, shown to the user before the cached XML file is
	 * deleted.
	 */
	private String mWebServerMessage = null;
	
	/**
	 * Sorts items inside a section by their toString text with a US collator at PRIMARY strength,
	 * which ignores case and accent differences, so "cafe", "Café" and "CAFE" compare as equal and
	 * keep their parse order under the stable Collections.sort.
	 */
	public class BaseBusinessObjectComparator implements Comparator<BaseBusinessObject>{   
		public int compare(BaseBusinessObject objectA, BaseBusinessObject objectB) { 
			// Compare without regard to case or accents.
			Collator lCollator = Collator.getInstance(Locale.US); 
			// PRIMARY strength must be set before comparing; the collator's default strength
			// treats case and accent variants as different and would split such names apart in the
			// sorted list.
			lCollator.setStrength(Collator.PRIMARY); 
			return lCollator.compare(objectA.toString(), objectB.toString());
		}
	}	
	
	/**
	 * Sorts whole sections by their toString text with the same case- and accent-insensitive rules
	 * as BaseBusinessObjectComparator; used for the section lists of feed, contact and record
	 * features.
	 */
	public class BaseSectionObjectComparator implements Comparator<BaseSectionObject>{   
		public int compare(BaseSectionObject objectA, BaseSectionObject objectB) { 
			// Compare without regard to case or accents.
			Collator lCollator = Collator.getInstance(Locale.US); 
			// A fresh Collator is fetched on every compare call, so the comparator keeps no state
			// between calls.
			lCollator.setStrength(Collator.PRIMARY); 
			return lCollator.compare(objectA.toString(), objectB.toString());
		}
		
	}		
	
    /**
     * Order matters here: the LocalActivityManager must receive dispatchCreate and be passed to
     * setup before any tab with Intent content is added, because TabHost needs an activity group
     * to launch embedded activities. Features are parsed before tabs are built, and the saved tab
     * index is applied only after the tabs exist so setCurrentTab has a target.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) 
    {
    	Log.i(LOG_TAG, "MainActivity::onCreate");
 
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_main);

		// Get common data between activities.
		mMainApplication = super.getMainApplication();
		
    	// With singleMode false the manager does not limit itself to one resumed embedded
    	// activity, so each tab keeps its own activity.
    	mLocalActivityManager = new LocalActivityManager(this, false);
        // Passes the saved state on so embedded tab activities can restore their own state when
        // this activity is recreated.
        mLocalActivityManager.dispatchCreate(savedInstanceState);

        // Initialize the TabHost
        mTabHost = (TabHost) findViewById(R.id.tabhost);
        // The plain setup call must come first to find the tab widget and content views in the
        // layout; the second setup call attaches the activity manager that Intent-based tab
        // content needs.
        mTabHost.setup();
        // The listener is registered before tabs are added, so later tab selections keep mTabIndex
        // in step through onTabChanged.
        mTabHost.setOnTabChangedListener(this);
        mTabHost.setup(mLocalActivityManager);
        
        // Load the app features from the XML data.
        parseXmlData();
        
        // Use the app feature list and use the information to create the tabs for the tab bar. 
        addAppFeaturesToTabMenu();
         
        // Gets called when MainActiviy is relaunched.  
        if (savedInstanceState != null) 
        {        	
        	Log.i(LOG_TAG, "MainActivity::onCreate savedInstanceState");
        	
        	// Reads with a default of -1 so a bundle that lacks the key is treated the same as no
        	// saved theme.
        	int themeId = savedInstanceState.getInt(MainActivity.THEMEID_KEY, -1);  
    		 
        	if (themeId != -1) 
        	{
        		// Reads the same key again, now known to hold a value other than -1.
        		mThemeId = savedInstanceState.getInt(MainActivity.THEMEID_KEY);
        		setTheme(mThemeId);
        	}	
        		
    		Log.i(LOG_TAG, String.format(Locale.ENGLISH, "mThemeId: %d", mThemeId));  
    		
            // A missing key falls back to the first tab, index 0.
            mTabIndex = savedInstanceState.getInt(MainActivity.TAB_INDEX_KEY, 0);
           
            Log.i(LOG_TAG, String.format(Locale.ENGLISH, "mTabIndex: %d", mTabIndex));  
            
            // Tags were assigned 0, 1, 2 in the order tabs were added, so the saved index selects
            // the same tab as before as long as the feature list produces the same tabs.
            mTabHost.setCurrentTab(mTabIndex);        	
        }
     }

    @Override
    protected void onPause()
    { 
		super.onPause();
		
		Log.i(LOG_TAG, "MainActivity::onPause");
		
		// Passes isFinishing so the embedded tab activities are paused knowing whether this
		// activity is finishing.
		mLocalActivityManager.dispatchPause(isFinishing());
    }
    
    @Override
    protected void onResume()
    {	
		super.onResume();

		Log.i(LOG_TAG, "MainActivity::onResume");

		// Resumes the embedded tab activities before the remembered tab is reselected below.
		mLocalActivityManager.dispatchResume();
		
		Log.i(LOG_TAG, "MainActivity::onResume::setCurrentTab:" + String.valueOf(getSelectedTab()));
		
       	// Reapplies mTabIndex, which onTabChanged keeps in step with the user's choice, so
       	// returning to the activity shows the last tab used.
       	mTabHost.setCurrentTab(getSelectedTab());
    }
    
    @Override
    protected void onStart() 
    {
    	super.onStart();
    	
		Log.i(LOG_TAG, "MainActivity::onStart");
    }
    
    @Override
    public void onSaveInstanceState(Bundle outState)
    {
    	Log.i(LOG_TAG, "MainActivity::onSaveInstanceState");
    	
    	super.onSaveInstanceState(outState);
       	// Both values are read back in onCreate; mThemeId is written even while still -1, which
       	// onCreate treats as no saved theme.
       	outState.putInt(THEMEID_KEY, mThemeId);
       	outState.putInt(TAB_INDEX_KEY, mTabIndex);

     }

	@Override
	public boolean onCreateOptionsMenu(Menu menu) 
	{
	    // Inflate the menu, this adds items to the action bar if it is present.
	    getMenuInflater().inflate(R.menu.main_menu, menu);
	    
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) 
	{
		Log.i(LOG_TAG, "onOptionsItemSelected");
				
		// Refresh downloads the app XML at once; the testing key item opens the preferences
		// screen, and updateAppPreferences offers the download after it returns. Any other item
		// goes to the superclass.
		switch (item.getItemId()) 
		{
			case  R.id.action_refresh_app_data:
	            // Download the app configuration file.
	            downloadFileFromInternet();
	            return true;
	        
			case R.id.action_update_app_testing_key:
	        	// Change testing key for app.
	        	displayAppPreferencesScreen();
	        	return true;
	            
	        default:
	            return super.onOptionsItemSelected(item);
		}
	}

	/**
	 * Opened for a result so onActivityResult can check for a newly entered testing key when the
	 * screen closes.
	 */
	private void displayAppPreferencesScreen() 
	{
		Intent intent = new Intent().setClass(this, AppPreferenceActivity.class);
		
		startActivityForResult(intent, REQUEST_CODE_PREFERENCES);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) 
	{
		// RequestCode passed to startActivityForResult().
		super.onActivityResult(requestCode, resultCode, data);

		// Only the preferences request code is handled, and the result code is not examined, so
		// returning from the preferences screen in any way runs updateAppPreferences.
		switch (requestCode) 
		{
		case REQUEST_CODE_PREFERENCES:
			// Returning from the preferences screen.
			updateAppPreferences();
			break;
		}
	}

	/**
	 * Reads the testing key saved by the preferences screen, empty when unset. Only a non-empty
	 * key shows a confirmation dialog; OK starts downloadFileFromInternet, which then requests the
	 * testing-mode XML, and No just closes it. An empty key does nothing and leaves the current
	 * data in place.
	 */
	private void updateAppPreferences() 
	{
		Log.i(LOG_TAG, "updateAppPreferences");
		
        String appTestingCode = super.getMainApplication().sharedPreferenceSettings.getString("edittext_preference_app_testing_key","");

        Log.i(LOG_TAG, "updateAppPreferences::appTestingCode:" +  appTestingCode);

        if (appTestingCode.length() > 0)
        {
            // Create Dialog to prompt user to confirm the download.
       		AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
       		
       		// Only OK downloads; downloadFileFromInternet reads the preference again itself, so it
       		// uses the key that was just saved.
       		alertDialog.setPositiveButton(R.string.alert_dialog_ok, new DialogInterface.OnClickListener() 
       		{
       			public void onClick(DialogInterface dialog, int which) 
       			{
       				downloadFileFromInternet();
       			}
       		});
       		
       		// A null listener means No simply closes the dialog.
       		alertDialog.setNegativeButton(R.string.alert_dialog_no, null);
       		
       		alertDialog.setMessage(R.string.download_app_data );
       		alertDialog.setTitle(R.string.download_app_data );
       		
       		alertDialog.show();     
        }    	
	}
	
	/**
	 * Same preference key as updateAppPreferences; an empty result makes downloadFileFromInternet
	 * build the live-data request instead of the testing one.
	 */
	private String getAppPreferencesTestingKey() 
	{
		return mMainApplication.sharedPreferenceSettings.getString("edittext_preference_app_testing_key","");
	}

	/**
	 * Builds the request URL for the app XML, checks connectivity and, only when a network is
	 * connected, starts DownloadXMLFileService with this activity as its callback, so completion
	 * arrives in onDownloadFinished. Without a connection it shows a message and opens the system
	 * settings instead of downloading.
	 */
	public String downloadFileFromInternet()
	{
		Log.i(LOG_TAG, "downloadFileFromInternet");
			
        AppDataDefination objAppDataDefination = null;
        
        String bundleidentifier = mMainApplication.PackageName;
        // The version sent to the server is fixed at 1.0 rather than read from the package.
        String appVersionNumber = "1.0";
        String testingKey = getAppPreferencesTestingKey();
        // Three-letter ISO 639-2 code of the device language, for example eng for an English
        // locale.
        String localeLanguage = Locale.getDefault().getISO3Language();
        // A new random identifier is made for every request, so repeated refreshes send different
        // uuid values.
        String uuid = UUID.randomUUID().toString();
        
        Log.i(LOG_TAG, "downloadFileFromInternet::bundleidentifier: " + bundleidentifier); 
        Log.i(LOG_TAG, "downloadFileFromInternet::appVersionNumber: " + appVersionNumber); 
        Log.i(LOG_TAG, "downloadFileFromInternet::testingKey: " + testingKey); 
        Log.i(LOG_TAG, "downloadFileFromInternet::localeLanguage: " + localeLanguage); 
        Log.i(LOG_TAG, "downloadFileFromInternet::uuid: " + uuid); 
        
        String strAppToLoad;
        // Server base address from the string resources; both templates below place it before the
        // fixed request path.
        String app_api_web_server = MainActivity.this.getResources().getString(R.string.app_api_web_server);
            
        // Testing mode sends only the testing key and version; live mode adds the package name,
        // locale and uuid, and its testingkey parameter is always empty because that template is
        // only chosen when the key is empty.
        String strAppToLoadTestingMode = "%s/applications/getxml.xml?testingkey=%s&version=%s";             
        String strAppToLoadLive = "%s/applications/getxml.xml?bundleidentifier=%s&version=%s&testingkey=%s&locale=%s&uuid=%s";
  
        // A testing key selects the testing app data, otherwise the live app data is requested.
        if (testingKey.length() > 0)
        {
			// Three placeholders are filled in order: server base, testing key, version.
			// Locale.ENGLISH keeps the formatting independent of the device locale.
			strAppToLoad = String.format(Locale.ENGLISH, strAppToLoadTestingMode, app_api_web_server, testingKey, appVersionNumber);
        }
        else
        {
  			// Six placeholders in template order; on a device set to English the locale parameter
  			// becomes eng.
  			strAppToLoad = String.format(Locale.ENGLISH, strAppToLoadLive, app_api_web_server, bundleidentifier, appVersionNumber, testingKey, localeLanguage, uuid);
        }
        
        Log.i(LOG_TAG, "downloadFileFromInternet::url: " + strAppToLoad); 
                
        try 
        {
            URL urlDownloadXMLFile; 
    		// Throws MalformedURLException when the server resource lacks a known protocol; the
    		// outer catch then logs it and no request is made.
    		urlDownloadXMLFile = new URL(strAppToLoad);
    		
            Log.i(LOG_TAG, "::downloadFileFromInternet::" + urlDownloadXMLFile.toString());
            
            try 
            {
    			// AppDataDefination carries the URL into the download service and is the object
    			// whose XML string this method returns.
    			objAppDataDefination = new AppDataDefination(urlDownloadXMLFile);
    			
    	        Log.i(LOG_TAG, "downloadFileFromInternet" + objAppDataDefination.getUrlToLoad().toString());
    			    		        
    	        // The service is created before the connectivity check, but nothing is started
    	        // unless a connected network is found below.
    	        DownloadXMLFileService objDownloadXMLFileService = new DownloadXMLFileService(this, this, objAppDataDefination);

                ConnectivityManager connMgr;
                
                connMgr = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
                // getActiveNetworkInfo returns null when there is no default network, so the null
                // test must come before isConnected.
                NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
                
                if (null != networkInfo && networkInfo.isConnected()) 
                {
                    // Kick of download service. 
                    objDownloadXMLFileService.execute(objAppDataDefination.getUrlToLoad().toString());
                    
                    Log.i("downloadFileFromInternet::getXmlString", objAppDataDefination.getXmlString());
                }
                else
                {
                    // Without a connection the user is told so and sent to the system settings
                    // screen to turn networking on; no download is attempted.
                    Toast.makeText(this, R.string.no_network_connection_available, Toast.LENGTH_LONG).show();
                    
                    Intent sSettingsIntent = new Intent(Settings.ACTION_SETTINGS);
                    startActivity(sSettingsIntent);
                }
			} 
            catch (Exception e) 
    		{
                // Any failure while creating or starting the download is logged and the method
                // carries on to its return.
                Log.i(LOG_TAG, e.getMessage());
			}
		} 
        catch (MalformedURLException e) 
        {
			e.printStackTrace();
            Log.i(LOG_TAG, e.getMessage());
		}
	    
	    return objAppDataDefination.getXmlString();
	}
    
	/**
	 * Shows a confirmation dialog: OK ends the whole process with killProcess, with System.exit
	 * after it, and Cancel just closes the dialog. Used for the back key and after a finished
	 * download, because ending the process discards the shared MainApplication feature list, so
	 * the next start parses the XML again.
	 */
	private AlertDialog askUserToExit() 
	{
		Log.i(LOG_TAG, "askUserToExit");

		AlertDialog alertDialog;
		
	    // adds the OK and Cancel GUI button to dialog box
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
	    builder.setMessage(R.string.exit_app)
	           .setTitle(R.string.exit_app)
	           .setPositiveButton(R.string.alert_dialog_ok, new DialogInterface.OnClickListener() {
	               public void onClick(DialogInterface dialog, int id) {
	                   dialog.dismiss();
			 			// killProcess ends this app's own process, taking the embedded tab
			 			// activities and shared application state with it.
			 			android.os.Process.killProcess(android.os.Process.myPid());    
		           		System.exit(1);  
	               }
	           })
	           .setNegativeButton(R.string.alert_dialog_cancel, new DialogInterface.OnClickListener() {
	               public void onClick(DialogInterface dialog, int id) {
	                   dialog.dismiss();
	               }
	           });
	    
	    alertDialog = builder.create();
	    
	    builder.show();

		return alertDialog;	    
	}

	/**
	 * Exit prompt that calls finish before killing the process; OK ends the process and No simply
	 * closes the dialog.
	 */
	private void doExit()
	{
		AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
		
		alertDialog.setPositiveButton(R.string.alert_dialog_ok, new DialogInterface.OnClickListener() 
		{
			public void onClick(DialogInterface dialog, int which) 
			{
				dialog.dismiss();
				
				finish();
				
      			android.os.Process.killProcess(android.os.Process.myPid());    
	            		System.exit(1);  
			}
		});
		
		alertDialog.setNegativeButton(R.string.alert_dialog_no, null);
		
		alertDialog.setMessage(R.string.exit_app);
		alertDialog.setTitle(R.string.exit_app);
		
		alertDialog.show();     
	}

	/**
	 * The back key is consumed here by returning true after showing the exit prompt; every other
	 * key falls through to the superclass.
	 */
	@Override
		public boolean onKeyDown(int keyCode, KeyEvent event) 
			{
			  Log.i(LOG_TAG, "::onKeyDown::keyCode: " + String.valueOf(keyCode));
			  
	    	  if (keyCode == KeyEvent.KEYCODE_BACK) 
	    	  {
	        	askUserToExit();
	        	
	        	return true;
	    	  }
	        
	    	  return super.onKeyDown(keyCode, event);
			}    

	/**
	 * Routes a back press to the same exit prompt instead of finishing, so back does not close
	 * this activity without confirmation.
	 */
	@Override
	public void onBackPressed() 
	{
		Log.i(LOG_TAG, "::onBackPressed");
		
		askUserToExit();
	}

	/**
	 * Called by TabHost on each tab switch. Tags come from getNextTabTag as decimal strings, so
	 * tag "2" becomes index 2, the third tab; a tag in any other form would throw
	 * NumberFormatException here.
	 */
	@SuppressLint("DefaultLocale")
	public void onTabChanged(String tag) 
	{
		// Tab tags are the tab indexes.
		mTabIndex = Integer.parseInt(tag); 
		
	    Log.i(LOG_TAG, "::onTabChanged::tabName::" + tag);
	}
	
	@Override
	protected void onStop() 
	{
		super.onStop();
		
		Log.i(LOG_TAG, "::onStop");
	}

	public void refreshApp(String xmlData)
	{
	} 
	
	/**
	 * The result string is not inspected; any finished download shows the completion message and
	 * then the exit prompt. parseXmlData runs only in onCreate and only while the shared feature
	 * list is empty, so the tabs are rebuilt from XML after the process restarts.
	 */
	@Override
	public void onDownloadFinished(String result) 
	{
        Toast.makeText(this, R.string.finished_downloading_app_data, Toast.LENGTH_LONG).show();
        
		askUserToExit();
	}

	// Get all the columns that will make up the app tab menu.
	@SuppressLint("DefaultLocale")
	private void addAppFeaturesToTabMenu()
	{		
		// Builds one tab per recognised feature in sorted order. Each class name picks the
		// activity to embed and the extras it needs; unknown names, such as the ListExample entry
		// parseXmlData adds, are logged and skipped, and BaseCategoryListActivity entries are
		// prepared but skipped too. Skipped features take no tag, so tag numbers stay equal to tab
		// positions.
		Log.i(LOG_TAG, "addAppFeaturesToTabMenu()");

	    int ndx;
	    
	    // Sort the screen feature list in memory by sort order.
	    sortAppFeatures();
	    
	    // Loops by index over the shared list that sortAppFeatures has just reordered in place; on
	    // a recreated activity the list already exists and is sorted and turned into tabs again.
	    for (ndx=0; ndx < super.getMainApplication().appFeatures.size(); ndx++)
	    {
	        // Used to create new classes. Same intent is reused for all tabs.
        	intent = null;
	    	
	        AppFeature appFeature = super.getMainApplication().appFeatures.get(ndx);
	        
	        // Web features carry their decoded URL as a String dataObject, passed on as the url
	        // extra.
	        if (appFeature.className == "WebBrowserActivity")
	        {
	            String strUrl = (String) appFeature.dataObject; 
	                
	            intent = new Intent(this, WebBrowserActivity.class);
	            
	            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			 	intent.putExtra("url", strUrl);
	        }
	        
	        else if (appFeature.className == "TextReaderActivity")
	        {
	            // Text reader features carry the element text as dataObject; the feature name
	            // doubles as the screen title.
	            String strText = (String) appFeature.dataObject; 
	            
				intent = new Intent(this, TextReaderActivity.class);
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				intent.putExtra("text", strText);
				intent.putExtra("title", appFeature.name);
	        }

	        else if (appFeature.className == "AboutUsActivity")
	        {
	            // About-us features pass only the text; unlike the text reader, no title extra is
	            // sent.
	            String strText = (String) appFeature.dataObject; 
	            
				intent = new Intent(this, AboutUsActivity.class);
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				intent.putExtra("text", strText);
	        }

	        else if (appFeature.className == "RssListActivity")
	        {
	        	// For RSS tabs the URL is wrapped in a FeedItem of type RSS whose identifier holds
	        	// the feed URL, the same kind of object that feed sections contain, and it travels
	        	// under the data_object extra.
	        	String strUrl = (String) appFeature.dataObject;
	            
				intent = new Intent(this, RssArticleListActivity.class);
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

				FeedItem objFeedItem = new FeedItem();
				objFeedItem.name = appFeature.name;
				objFeedItem.type = "RSS";
				objFeedItem.identifier = strUrl;
				intent.putExtra("data_object", objFeedItem);

	        }
	        
	        else if (appFeature.className == "YouTubeItemListActivity")
	        {
                // The list built from video elements in parseXmlData is passed under ListArray,
                // with the feature name as title.
                ArrayList<YouTubeItem> youTubeItemList = (ArrayList<YouTubeItem>) appFeature.dataObject;
                
				intent = new Intent(this, YouTubeItemListActivity.class);
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				intent.putExtra("ListArray", youTubeItemList);
				intent.putExtra("title", appFeature.name);
	        }
	        
	        else if (appFeature.className == "CalendarDateItemListActivity")
	        {
                // The list built from calendardate elements is passed under ListArray, with the
                // feature name as title.
                ArrayList<CalendarDateItem> calendarDateItemList = (ArrayList<CalendarDateItem>) appFeature.dataObject;
                
				intent = new Intent(this, CalendarDateItemListActivity.class);
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				intent.putExtra("ListArray", calendarDateItemList);
				intent.putExtra("title", appFeature.name);
	        }
	        
	        else if (appFeature.className == "BaseSectionListActivity")
	        {
                // Feed, contact and record features all use this activity; their section list,
                // already sorted by name during parsing, is passed whole.
                BaseSectionObjectList baseSectionObjectList = (BaseSectionObjectList) appFeature.dataObject;
                
				intent = new Intent(this, BaseSectionListActivity.class);
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				intent.putExtra("BaseSectionObjectList", baseSectionObjectList);
	        }	        

	        else if (appFeature.className == "BaseCategoryListActivity")
	        {
                // Built from the same section list object as the contact section tab, but the
                // continue below skips adding it, so it takes no tag number.
                BaseSectionObjectList baseSectionObjectList = (BaseSectionObjectList) appFeature.dataObject;
                
				intent = new Intent(this, BaseCategoryListActivity.class);
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				intent.putExtra("BaseSectionObjectList", baseSectionObjectList);
				
				// The category list is prepared but not added as a tab.
				continue;
	        }
	        
	        else if (appFeature.className == "MapMainActivity")
	        {
                // Map features receive only the contacts that had a non-empty latitude when
                // parsed.
                ArrayList<ContactItem> mapContactItemList = (ArrayList<ContactItem>) appFeature.dataObject;
                
				intent = new Intent(this, MapMainActivityV2.class);
				
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				intent.putExtra("ListArray", mapContactItemList);
				
	        }

	        else if (appFeature.className == "MapPointsListActivity")
	        {
                // Receives the same located-contact list as the map tab.
                ArrayList<ContactItem> mapContactItemList = (ArrayList<ContactItem>) appFeature.dataObject;
                
				intent = new Intent(this, MapPointsListActivity.class); 
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				intent.putExtra("ListArray", mapContactItemList);
	        }

	        else if (appFeature.className == "AnalogClock")
	        {
				intent = new Intent(this, AnalogClock.class);
	        }
	   
	        else
	        {
	        	// Unmatched class names are logged and skipped before a tag number is used.
	        	Log.i(LOG_TAG, String.format(Locale.ENGLISH, "addAppFeatures: NOT FOUND:: %s" , appFeature.className));
	            continue;
	        }
	        
	        if (intent != null)
	        {
				// getNextTabTag is called only here, so the tag counter advances once per tab
				// actually added.
				mTabSpec = mTabHost.newTabSpec(getNextTabTag());
				// The indicator shows the feature name with no icon.
				mTabSpec.setIndicator(appFeature.name, null);
				// The intent's activity is launched inside the tab through the
				// LocalActivityManager attached in onCreate.
				mTabSpec.setContent(intent);
				mTabHost.addTab(mTabSpec);
	        }
	    }     
	    
	    // Share the tab host through the MainApplication.
	    super.getMainApplication().mtabHost = mTabHost; 

	}

	/**
	 * Sorts MainApplication.appFeatures in place by ascending sortOrder, so the new order is seen
	 * by anything else holding that list. For one contact controller with sort order 5, the map
	 * tab (4) comes first, then the category and section entries (both 5, in insertion order),
	 * then the nearest list (7).
	 */
	public void sortAppFeatures()
	{
	    // Sort the screen feature list in memory by sort order.
		Collections.sort(super.getMainApplication().appFeatures, new AppFeatureComparator());  
	}
	
	/**
	 * Returns the remembered tab position; onResume uses it to reselect that tab.
	 */
	private int getSelectedTab() 
	{
		Log.i(LOG_TAG, String.format(Locale.ENGLISH, "getSelectedTab: %d", mTabIndex));
		
		return mTabIndex;
	}

	
	/**
	 * The post-increment returns the current value before advancing, so the first tag is "0", then
	 * "1". Locale.ENGLISH keeps plain ASCII digits in any device locale, which the parseInt in
	 * onTabChanged relies on.
	 */
	@SuppressLint("DefaultLocale")
	private String getNextTabTag()
	{
		String strTabTag = String.format(Locale.ENGLISH, "%d", tagCounter++);
		return strTabTag;
	}

	/**
	 * URL-decodes a value, turning %2F into a slash and + into a space. Null becomes an empty
	 * string. If decoding throws, for example on a truncated escape such as "%4", the error is
	 * logged and the undecoded input is returned, because strUrl already holds it.
	 */
	private String decodeWebURL(String url)
	{
		String strUrl = "";
		
		// URL-decode the value; a null value becomes an empty string.
		if (url == null)
		{
			strUrl = "";
		}
		else
		{
			try
			{
				strUrl = url;
				// The single-argument decode uses the platform default character encoding for
				// escaped bytes.
				strUrl = URLDecoder.decode(strUrl);
			}
			catch (Exception e)
			{
				Log.e(this.toString(), "Error decodeWebURL:" + e.getMessage());
			}
		}
		
		return strUrl;
	}

	/**
	 * Walks the XML with a pull parser: START_TAG events create objects and read attributes,
	 * END_TAG events attach finished objects to their parents and add AppFeatures. The many locals
	 * are cursors for the element open at each level, so results depend on children being nested
	 * in their parent, for example contactusdetail inside contactuscategory inside
	 * contactusviewcontroller. TEXT events only update currentElementText, which the description
	 * end tags read.
	 */
	private void parseXmlData() 
	{
		// Text of the latest TEXT event; it is never cleared, so an end tag reads whatever text
		// came last before it.
		String currentElementText = null;
		
		// Cleared on every call so the message check at the end only reacts to a message element
		// seen in this parse.
		mWebServerMessage = null;
		
		// Variables used in parsing XML.
        AppFeature appFeature = null;		
        // Holds the attributes of the controller element currently open; detail elements copy its
        // custom field names, and its end tag turns its name and sort order into features.
        BaseRootObject baseRootObject = null;

        ArrayList<BaseBusinessObject> contactList = null;
        ArrayList<ContactItem> mapContactItemList = null;
        BaseSectionObjectList contactsSectionObjectList = null;
        BaseSectionObject contactsSectionObject = null;
        ContactItem contactItem = null;

        ArrayList<BaseBusinessObject> recordList = null;
        BaseSectionObjectList recordSectionObjectList = null;
        BaseSectionObject recordSectionObject = null;
        RecordItem recordItem = null;

        FeedItem feedItem = null;
        ArrayList<BaseBusinessObject> feedList = null;
        BaseSectionObjectList feedsSectionObjectList = null;
        BaseSectionObject feedSectionObject = null;
        
        YouTubeItem youTubeItem = null;
        ArrayList<YouTubeItem> youTubeItemList = null;
        
        CalendarDateItem calendarDateItem = null;
        ArrayList<CalendarDateItem> calendarDateItemList = null;
        
        
		// The features are only parsed once.
		if (super.getMainApplication().appFeatures.size() > 0)
		{
	        Log.i(LOG_TAG, "mApplication.appFeatures.size:: " + String.valueOf(super.getMainApplication().appFeatures.size())); 
		}
		else
		{
	        Log.i(LOG_TAG, "XXXXXXXXXXX  ParseXmlData  XXXXXXXXXXXXXX");
		
			// Cursors start as empty objects so an item element that appears before any parent
			// still has an object to fill instead of a null.
			baseRootObject = new BaseRootObject();
			
			contactList = new ArrayList<BaseBusinessObject>();
			mapContactItemList = new ArrayList<ContactItem>();
			contactsSectionObjectList = new BaseSectionObjectList();
			contactsSectionObject = new BaseSectionObject();
	        contactItem = new ContactItem();
	        
			recordList = new ArrayList<BaseBusinessObject>();
			recordSectionObjectList = new BaseSectionObjectList();
			recordSectionObject = new BaseSectionObject();
			recordItem = new RecordItem();        
			
	        feedItem = new FeedItem();
			feedList = new ArrayList<BaseBusinessObject>();
			feedsSectionObjectList = new BaseSectionObjectList();
			feedSectionObject = new BaseSectionObject();
	        
	        youTubeItemList = new ArrayList<YouTubeItem>();
	        youTubeItem = new YouTubeItem();
	        
			calendarDateItemList = new ArrayList<CalendarDateItem>();
			calendarDateItem = new CalendarDateItem();
			
	        // Add one example tab.
	        appFeature = new AppFeature();
	        // Added on every fresh parse with sort order 11; its class name has no branch in
	        // addAppFeaturesToTabMenu, so it is logged there and gets no tab.
	        appFeature.sortOrder = 11;
	        appFeature.name = "List Example";
	        appFeature.className = "ListExample";
	        appFeature.dataObject = null;
	        super.getMainApplication().appFeatures.add(appFeature);    
	  	 
	        try 
	        {

	        	XmlPullParser xpp;

	        	// 1.3 Algorithm: Subsequent runs of App the App checks for local file. 
	        	FileCache objFileCache = new FileCache(this);
	    		// A cached private file, when present, takes priority over the XML bundled as a
	    		// resource.
	    		if (objFileCache.hasPrivateFile())
	    		{
		    		Log.i(LOG_TAG, "(1.3) Algorithm: Subsequent runs of App the App checks for local file.");

		    		String xmlAppData = objFileCache.readPrivateFile();
		    		
		    		Log.i(LOG_TAG, "xmlAppData:"+ xmlAppData);
		    		
		    		// Create a new XmlPullParserFactory instance
		    		XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
		    		
		    	    // Configure the factory to create namespace-unaware xpp
		    		factory.setNamespaceAware(false);
	        		// The getName checks below compare plain element names, so namespace
	        		// processing stays off.
	        		xpp = factory.newPullParser();
		    		xpp.setInput(new StringReader(xmlAppData));
	    		}
	    		else
	    		{			
	            	Log.i(LOG_TAG, "(1.2) Algorithm: First run of app the writes the xml file to disk.");
	            	
	            	// Without a cached file the compiled XML resource supplies the parser, and it
	            	// is walked by the same loop as downloaded XML.
	            	xpp = getResources().getXml(R.xml.appxmldata);
	    		}      	    	

	            // The current event is checked first and next is called at the bottom, so the
	            // initial START_DOCUMENT event is seen once and ignored.
	            while (xpp.getEventType() != XmlPullParser.END_DOCUMENT) 
	            {
	            	if (xpp.getEventType() == XmlPullParser.TEXT)
	            	{ 
	            		// Keep the latest element text for the matching end tag.
	            		currentElementText = xpp.getText();
	            	}
	            	
	            	// get the start element
	            	if (xpp.getEventType() == XmlPullParser.START_TAG) 
	            	{
	            		// Web and PDF elements become the same web browser feature, added at the
	            		// start tag because they need no element text.
	            		if ((xpp.getName().equals("webviewcontroller")) || (xpp.getName().equals("pdfviewcontroller"))) 
	            		{
	                        String strName = "";
	                        String strUrl = "";
	                        int sortOrder = 0;
	                        
	                        // It will tell you how many attributes are inside of the start element
	                        for (int ndx=0;ndx<xpp.getAttributeCount();ndx++) 
	                        {
	                            String attrName = xpp.getAttributeName(ndx);
	                            
	                            if (attrName.equalsIgnoreCase("name")) 
	                            {
	                               strName = xpp.getAttributeValue(ndx);
	                            }
	                            else if (attrName.equalsIgnoreCase("url")) 
	                            {
	                                strUrl = xpp.getAttributeValue(ndx);
	                            }
	                            else if (attrName.equalsIgnoreCase("resourceimageurl")) {
	                                xpp.getAttributeValue(ndx);
	                             }
	                             
	                             else if (attrName.equalsIgnoreCase("sort_order")) 
	                             {
	                                // A non-numeric sort_order throws NumberFormatException, which
	                                // ends the whole parse in the catch below; features added
	                                // before it stay in the list.
	                                sortOrder = Integer.parseInt(xpp.getAttributeValue(ndx));
	                             }
	                        }
	                        
	                        // The URL is decoded once before it is stored; a missing url attribute
	                        // decodes to an empty string.
	                        strUrl = decodeWebURL(strUrl);
							appFeature = new AppFeature();
							appFeature.sortOrder = sortOrder;
							appFeature.name = strName;
							appFeature.className = "WebBrowserActivity";
							appFeature.dataObject = new String(strUrl);
							 
				        	super.getMainApplication().appFeatures.add(appFeature); 
	            		}
	            		
	            		// The about-us feature is only prepared here; it is added to the list when
	            		// the aboutusviewcontrollerdescription end tag supplies its text.
	            		if (xpp.getName().equals("aboutusviewcontroller"))
	            		{
	                        String strName = "";
	                        int sortOrder = 0;

	                        for (int ndx=0;ndx<xpp.getAttributeCount();ndx++) 
	                        {
	                            String attrName = xpp.getAttributeName(ndx);
	                            
	                            if (attrName.equalsIgnoreCase("name")) 
	                            {
	                               strName = xpp.getAttributeValue(ndx);
	                            } 
	                            else if (attrName.equalsIgnoreCase("resourceimageurl")) {
	                                xpp.getAttributeValue(ndx);
	                             }
	                             
	                             else if (attrName.equalsIgnoreCase("sort_order")) 
	                             {
	                                sortOrder = Integer.parseInt(xpp.getAttributeValue(ndx));
	                             }
	                        }
	                        
							appFeature = new AppFeature();
							appFeature.sortOrder = sortOrder;
							appFeature.name = strName;
							appFeature.className = "AboutUsActivity";
	            		}
	            	
	            		// Like about-us, the text reader feature waits for the
	            		// textreaderviewcontrollerdescription end tag to receive its text and be
	            		// added.
	            		if (xpp.getName().equals("textreaderviewcontroller"))
	            		{
	                        String strName = "";
	                        int sortOrder = 0;

	                        for (int ndx=0; ndx < xpp.getAttributeCount(); ndx++) 
	                        {
	                            String attrName = xpp.getAttributeName(ndx);
	                            
	                            if (attrName.equalsIgnoreCase("name")) 
	                            {
	                               strName = xpp.getAttributeValue(ndx);
	                            } 
	                            else if (attrName.equalsIgnoreCase("resourceimageurl")) {
	                                xpp.getAttributeValue(ndx);
	                             }
	                             
	                             else if (attrName.equalsIgnoreCase("sort_order")) 
	                             {
	                                sortOrder = Integer.parseInt(xpp.getAttributeValue(ndx));
	                             }
	                        }
	                        
							appFeature = new AppFeature();
							appFeature.sortOrder = sortOrder;
							appFeature.name = strName;
							appFeature.className = "TextReaderActivity";
	            		}
	            	
	            		
	             		// RSS elements are added at their start tag, with the decoded URL as data.
	             		if (xpp.getName().equals("rssviewcontroller")) 
	            		{
	                        String strName = "";
	                        String strUrl = "";
	                        int sortOrder = 0;
	                        
	                        // It will tell you how many attributes are inside of the start element
	                        for (int ndx=0;ndx<xpp.getAttributeCount();ndx++) 
	                        {
	                            String attrName = xpp.getAttributeName(ndx);
	                            
	                            if (attrName.equalsIgnoreCase("name")) 
	                            {
	                               strName = xpp.getAttributeValue(ndx);
	                            }
	                            else if (attrName.equalsIgnoreCase("url")) 
	                            {
	                                strUrl = xpp.getAttributeValue(ndx);
	                            }
	                            else if (attrName.equalsIgnoreCase("resourceimageurl")) {
	                                this.decodeWebURL(xpp.getAttributeValue(ndx));
	                             }
	                             
	                             else if (attrName.equalsIgnoreCase("sort_order")) 
	                             {
	                                sortOrder = Integer.parseInt(xpp.getAttributeValue(ndx));
	                             }
	                        }
	                        
	                        strUrl = decodeWebURL(strUrl);
	                        
	                        // new URL below throws MalformedURLException for an empty or
	                        // protocol-less url, which ends the rest of the parse through the
	                        // catch below.
	                        RssFeed rssFeed = new RssFeed();
	                        rssFeed.setTitle(strName);
	                        rssFeed.setDescription("Feed Description");
	                        rssFeed.setUrl(new URL(strUrl));
	                        rssFeed.setCopyright("Sample Copyright");
	                        
							appFeature = new AppFeature();
							appFeature.sortOrder = sortOrder;
							appFeature.name = strName;
							appFeature.className = "RssListActivity";
							appFeature.dataObject = new String(strUrl);
							
				        	super.getMainApplication().appFeatures.add(appFeature); 
	            		}
	             		
			            if (xpp.getName().equals("feedviewcontroller"))
			            {
			            	// A new root and section list per feed controller, so the sections of
			            	// one feed tab never mix with another's.
			            	baseRootObject = new BaseRootObject();
			            	feedsSectionObjectList = new BaseSectionObjectList();
			            	
			                for (int ndx=0;ndx<xpp.getAttributeCount();ndx++) 
			                {
			                    String attrName = xpp.getAttributeName(ndx);
			                    
			                    if (attrName.equalsIgnoreCase("id")) 
			                    {
			                    	baseRootObject.primaryKeyId = xpp.getAttributeValue(ndx);
			                    } 
			                    else if (attrName.equalsIgnoreCase("name")) 
			                    {
			                    	baseRootObject.name  = xpp.getAttributeValue(ndx);
			                    } 
			                    else if (attrName.equalsIgnoreCase("description")) {
			                    	baseRootObject.description  = xpp.getAttributeValue(ndx);
			                     }
			                    else if (attrName.equalsIgnoreCase("resourceimageurl")) {
				                    	// Unlike the other controllers, the feed image URL is
				                    	// decoded before it is stored.
				                    	baseRootObject.imageUrl = decodeWebURL(xpp.getAttributeValue(ndx));
			                     }
			                    else if (attrName.equalsIgnoreCase("sort_order")) 
			                    {
			                    	baseRootObject.sortorder = Integer.parseInt(xpp.getAttributeValue(ndx));
			                     }
			                     
			                }
			                
			            }
			            
			            if (xpp.getName().equals("feedsection"))
			            {
			            	// A fresh item list per section; feeditem end tags append to it until
			            	// the feedsection end tag sorts it and attaches it.
			            	feedList = new ArrayList<BaseBusinessObject>();
			            	feedSectionObject = new BaseSectionObject();

			                for (int ndx=0;ndx<xpp.getAttributeCount();ndx++) 
			                {
			                    String attrName = xpp.getAttributeName(ndx);
			                    
			                    if (attrName.equalsIgnoreCase("id")) 
			                    {
			                    	feedSectionObject.primaryKeyId  = xpp.getAttributeValue(ndx);
			                    } 
			                    else if (attrName.equalsIgnoreCase("name")) 
			                    {
			                    	feedSectionObject.name  = xpp.getAttributeValue(ndx);
			                     }
			                    
			                 }
			                
			            }
			            
			            if (xpp.getName().equals("feeditem")) 
			            {
			            	// A new FeedItem per element; it joins feedList at the feeditem end
			            	// tag.
			            	feedItem = new FeedItem();
			            	
			                for (int ndx=0;ndx<xpp.getAttributeCount();ndx++) 
			                {
			                    String attrName = xpp.getAttributeName(ndx);
			                    
			                    if (attrName.equalsIgnoreCase("id")) {
			                    	feedItem.primaryKeyId = xpp.getAttributeValue(ndx);
			                     }
			                    else if (attrName.equalsIgnoreCase("name")) 
			                    {
			                    	feedItem.name = xpp.getAttributeValue(ndx);
			                     } 
			                    else if (attrName.equalsIgnoreCase("identifier")) 
			                    {
			                    	feedItem.identifier = xpp.getAttributeValue(ndx);
			                     } 
			                    else if (attrName.equalsIgnoreCase("type")) 
			                    {
				                	feedItem.type  = xpp.getAttributeValue(ndx);
				                }
			                    else if (attrName.equalsIgnoreCase("url_append_tag")) {
				                	feedItem.url_append_tag = xpp.getAttributeValue(ndx);
			                     }
			                    else if (attrName.equalsIgnoreCase("imageurl")) {
				                	feedItem.imageUrl = xpp.getAttributeValue(ndx);
			                     }
			                    else if (attrName.equalsIgnoreCase("createdDate")) 
			                    {
			                    	// Dates are not stored for feed items.
			                    } 
			                    else if (attrName.equalsIgnoreCase("modifiedDate")) 
			                    {
			                    	// Dates are not stored for feed items.
			                    }
			                }
			                    
			                    // This block runs once after the attribute loop, and its type
			                    // assignment always replaces any "type" attribute read earlier.
			                    // An identifier starting with "@" gives "TWITTER"; anything else,
			                    // including a missing identifier (which decodeWebURL turns into
			                    // ""), gives "RSS".
			                    feedItem.identifier = decodeWebURL(feedItem.identifier);
			                    // The append tag is decoded too, so a missing attribute also
			                    // becomes an empty string.
			                    feedItem.url_append_tag = decodeWebURL(feedItem.url_append_tag);
			                    
			                    // Keyword or a url to look for in the RSS feed.
			                    // It can be a twitter feed or a RSS feed.
			                    if (feedItem.identifier.startsWith("@"))
			                    {
			                    	// It is a twitter feed.
			                    	feedItem.type = "TWITTER";
			                    }
			                    
			                    else
			                    {
			                    	// It is a normal rss feed.
			                    	feedItem.type = "RSS";
			                    }
			            }  
			            
			            // A new root, section list and map list per contact controller; the map
			            // list collects only located contacts from the details that follow.
			            if (xpp.getName().equals("contactusviewcontroller"))
			            {
			            	baseRootObject = new BaseRootObject();
			            	contactsSectionObjectList = new BaseSectionObjectList();			
			            	mapContactItemList = new ArrayList<ContactItem>();
			            	
			                for (int ndx=0;ndx<xpp.getAttributeCount();ndx++) 
			                {
			                    String attrName = xpp.getAttributeName(ndx);
			                    
			                    if (attrName.equalsIgnoreCase("id")) 
			                    {
			                    	baseRootObject.primaryKeyId = xpp.getAttributeValue(ndx);
			                    } 
			                    else if (attrName.equalsIgnoreCase("name")) 
			                    {
			                    	baseRootObject.name  = xpp.getAttributeValue(ndx);
			                    } 
			                    else if (attrName.equalsIgnoreCase("description")) 
			                    {
			                    	baseRootObject.description  = xpp.getAttributeValue(ndx);
			                     }
			                    else if (attrName.equalsIgnoreCase("resourceimageurl")) {
				                    	baseRootObject.imageUrl = xpp.getAttributeValue(ndx);
			                     }
			                    else if (attrName.equalsIgnoreCase("sort_order")) 
			                    {
			                    	baseRootObject.sortorder = Integer.parseInt(xpp.getAttributeValue(ndx));
			                     }
			                    else if (attrName.equalsIgnoreCase("editable_in_app")) 
			                    {
					            	// Boolean.parseBoolean accepts only "true" in any letter case,
					            	// so values such as 1 or yes read as false.
					            	baseRootObject.isEditableInApp = Boolean.parseBoolean(xpp.getAttributeValue(ndx));
			                     }
			                    else if (attrName.equalsIgnoreCase("enable_star_rating")) 
			                    {
					            	baseRootObject.isEnableStarRating = Boolean.parseBoolean(xpp.getAttributeValue(ndx));
			                     }
			                    else if (attrName.equalsIgnoreCase("enable_display_age")) 
			                    {
					            	baseRootObject.isEnableDisplayAge = Boolean.parseBoolean(xpp.getAttributeValue(ndx));
			                     }
			                    else if (attrName.equalsIgnoreCase("enable_lite_load")) 
			                    {
					            	baseRootObject.isEnableLiteLoad = Boolean.parseBoolean(xpp.getAttributeValue(ndx));
			                     }

			                    else if (attrName.equalsIgnoreCase("custom_field_name1")) 
			                    {
					            	// Labels for up to six custom fields, copied into each
					            	// contactusdetail that follows.
					            	baseRootObject.customFieldName1 = xpp.getAttributeValue(ndx);
			                     } 
			                    else if (attrName.equalsIgnoreCase("custom_field_name2")) 
			                    {
					            	baseRootObject.customFieldName2 = xpp.getAttributeValue(ndx);
			                     } 
			                    else if (attrName.equalsIgnoreCase("custom_field_name3")) 
			                    {
					            	baseRootObject.customFieldName3 = xpp.getAttributeValue(ndx);
			                     } 
			                    else if (attrName.equalsIgnoreCase("custom_field_name4")) 
			                    {
					            	baseRootObject.customFieldName4 = xpp.getAttributeValue(ndx);
			                     } 
			                    else if (attrName.equalsIgnoreCase("custom_field_name5")) 
			                    {
					            	baseRootObject.customFieldName5 = xpp.getAttributeValue(ndx);
			                     } 
			                    else if (attrName.equalsIgnoreCase("custom_field_name6")) 
			                    {
					            	baseRootObject.customFieldName6 = xpp.getAttributeValue(ndx);
			                     } 
			                 }
			                
			            }
			            
			            // Each category starts a new contact list; contactusdetail end tags append
			            // to it until this category's end tag attaches it to the section list.
			            if (xpp.getName().equals("contactuscategory"))
			            {
			            	contactList = new ArrayList<BaseBusinessObject>();
			            	contactsSectionObject = new BaseSectionObject();

			                for (int ndx=0;ndx<xpp.getAttributeCount();ndx++) 
			                {
			                    String attrName = xpp.getAttributeName(ndx);
			                    
			                    if (attrName.equalsIgnoreCase("id")) 
			                    {
			                    	contactsSectionObject.primaryKeyId  = xpp.getAttributeValue(ndx);
			                    } 
			                    else if (attrName.equalsIgnoreCase("name")) 
			                    {
			                    	contactsSectionObject.name  = xpp.getAttributeValue(ndx);
			                     }
			                    
			                 }
			                
			            }
			            
			            if (xpp.getName().equals("contactusdetail"))
			            {
			            	// Custom field names are copied from the controller root before the
			            	// attributes are read, so each contact carries its own labels beside
			            	// its values.
			            	contactItem = new ContactItem();
			            
			            	// All have these values set.
			            	contactItem.customFieldName1 = baseRootObject.customFieldName1;
			            	contactItem.customFieldName2 = baseRootObject.customFieldName2;
			            	contactItem.customFieldName3 = baseRootObject.customFieldName3;
			            	contactItem.customFieldName4 = baseRootObject.customFieldName4;
			            	contactItem.customFieldName5 = baseRootObject.customFieldName5;
			            	contactItem.customFieldName6 = baseRootObject.customFieldName6;
			            	
			                for (int ndx=0;ndx<xpp.getAttributeCount();ndx++) 
			                {
			                    String attrName = xpp.getAttributeName(ndx);
			                    
			                    if (attrName.equalsIgnoreCase("id")) 
			                    {
			                    	contactItem.primaryKeyId = xpp.getAttributeValue(ndx);
			                    } 
			                    else if (attrName.equalsIgnoreCase("name")) 
			                    {
                              		contactItem.name  = xpp.getAttributeValue(ndx);
			                     } 
			                    else if (attrName.equalsIgnoreCase("description")) {
                              		contactItem.description  = xpp.getAttributeValue(ndx);
			                     }
			                    else if (attrName.equalsIgnoreCase("addressline1")) 
			                    {
                              		contactItem.addressLine1  = xpp.getAttributeValue(ndx);
			                     }
			                    else if (attrName.equalsIgnoreCase("addressline2")) {
                              		contactItem.addressLine2  = xpp.getAttributeValue(ndx);
			                     }
			                    else if (attrName.equalsIgnoreCase("addressline3")) {
                              		contactItem.addressLine3  = xpp.getAttributeValue(ndx);
			                     }
			                    else if (attrName.equalsIgnoreCase("zipcode")) {
                              		contactItem.zipcode  = xpp.getAttributeValue(ndx);
			                     }
			                    else if (attrName.equalsIgnoreCase("city")) {
                              		contactItem.city  = xpp.getAttributeValue(ndx);
			                     }
			                    else if (attrName.equalsIgnoreCase("country")) {
                              		contactItem.country  = xpp.getAttributeValue(ndx);
			                     }
			                    else if (attrName.equalsIgnoreCase("telephone")) {
                              		contactItem.telephone  = xpp.getAttributeValue(ndx);
			                     }
			                    else if (attrName.equalsIgnoreCase("fax")) {
                              		contactItem.fax  = xpp.getAttributeValue(ndx);
			                     }
			                    else if (attrName.equalsIgnoreCase("email")) {
                              		contactItem.email  = xpp.getAttributeValue(ndx);
			                     }
			                    else if (attrName.equalsIgnoreCase("website")) {
                              		contactItem.webpage  = xpp.getAttributeValue(ndx);
                              		// The website is decoded right after it is read, so webpage
                              		// holds the plain URL.
                              		contactItem.webpage  = decodeWebURL(contactItem.webpage);
			                     }
			                    else if (attrName.equalsIgnoreCase("facebook_username")) 
			                    {
                              		contactItem.facebookUsername  = xpp.getAttributeValue(ndx);
			                     }
			                    else if (attrName.equalsIgnoreCase("twitter_username")) 
			                    {
                              		contactItem.twitterUsername  = xpp.getAttributeValue(ndx);
			                     }

			                    else if (attrName.equalsIgnoreCase("custom_field_value1")) 
			                    {
					            	contactItem.customFieldValue1 = xpp.getAttributeValue(ndx);
			                     } 
			                    else if (attrName.equalsIgnoreCase("custom_field_value2")) 
			                    {
					            	contactItem.customFieldValue2 = xpp.getAttributeValue(ndx);
			                     } 
			                    else if (attrName.equalsIgnoreCase("custom_field_value3")) 
			                    {
					            	contactItem.customFieldValue3 = xpp.getAttributeValue(ndx);
			                     } 
			                    else if (attrName.equalsIgnoreCase("custom_field_value4")) 
			                    {
					            	contactItem.customFieldValue4 = xpp.getAttributeValue(ndx);
			                     } 
			                    else if (attrName.equalsIgnoreCase("custom_field_value5")) 
			                    {
					            	contactItem.customFieldValue5 = xpp.getAttributeValue(ndx);
			                     } 
			                    else if (attrName.equalsIgnoreCase("custom_field_value6")) 
			                    {
					            	contactItem.customFieldValue6 = xpp.getAttributeValue(ndx);
			                     } 

			                    else if (attrName.equalsIgnoreCase("imageurl")) 
			                    {
                              		contactItem.imageUrl  = xpp.getAttributeValue(ndx);
			                     }
			                     
			                    else if (attrName.equalsIgnoreCase("longitude")) {
                              		contactItem.longitude  = xpp.getAttributeValue(ndx);
			                     }
			                    else if (attrName.equalsIgnoreCase("latitude")) {
                              		// Latitude is kept as text; a non-empty value is what later
                              		// puts this contact on the map list.
                              		contactItem.latitude  = xpp.getAttributeValue(ndx);
			                     }
			                    else if (attrName.equalsIgnoreCase("md5")) {
                              		contactItem.md5Username  = xpp.getAttributeValue(ndx);
			                     }
			                    else if (attrName.equalsIgnoreCase("views")) 
			                    {
					            	// Like sort_order, a non-numeric views or reviews value throws
					            	// and ends the parse.
					            	contactItem.views = Integer.parseInt(xpp.getAttributeValue(ndx));
			                     }
			                    else if (attrName.equalsIgnoreCase("reviews")) 
			                    {
					            	contactItem.reviews = Integer.parseInt(xpp.getAttributeValue(ndx));
			                     }
			                    else if (attrName.equalsIgnoreCase("isEditableInApp")) 
			                    {
					            	contactItem.isEditableInApp = Boolean.parseBoolean(xpp.getAttributeValue(ndx));
			                     }
			                    else if (attrName.equalsIgnoreCase("isNewlyCreated")) 
			                    {
					            	contactItem.isNewlyCreated = Boolean.parseBoolean(xpp.getAttributeValue(ndx));
			                     }
			                    else if (attrName.equalsIgnoreCase("star_rating")) 
			                    {
					            	// Float.parseFloat accepts values such as 3.5; an unparsable
					            	// rating also ends the parse.
					            	contactItem.starRating = Float.parseFloat(xpp.getAttributeValue(ndx));
			                     }
			                    else if (attrName.equalsIgnoreCase("createdDate")) 
			                    {
			                    	// Dates are not stored for contact items.
			                    } 
			                    else if (attrName.equalsIgnoreCase("modifiedDate")) 
			                    {
			                    	// Dates are not stored for contact items.
			                    }
			            }
			            }
			            
			            // New root and video list per YouTube controller; only the root's name and
			            // sort order reach the feature.
			            if (xpp.getName().equals("youtubeviewcontroller"))
			            {
			            	baseRootObject = new BaseRootObject();
			            	youTubeItemList = new ArrayList<YouTubeItem>();
			            	
			                for (int ndx=0;ndx<xpp.getAttributeCount();ndx++) 
			                {
			                    String attrName = xpp.getAttributeName(ndx);
			                    
			                    if (attrName.equalsIgnoreCase("id")) 
			                    {
			                    	baseRootObject.primaryKeyId = xpp.getAttributeValue(ndx);
			                    } 
			                    else if (attrName.equalsIgnoreCase("name")) 
			                    {
			                    	baseRootObject.name  = xpp.getAttributeValue(ndx);
			                    } 
			                    else if (attrName.equalsIgnoreCase("description")) 
			                    {
			                    	baseRootObject.description  = xpp.getAttributeValue(ndx);
			                     }
			                    else if (attrName.equalsIgnoreCase("resourceimageurl")) {
				                    	baseRootObject.imageUrl = xpp.getAttributeValue(ndx);
			                     }
			                    else if (attrName.equalsIgnoreCase("sort_order")) 
			                    {
			                    	baseRootObject.sortorder = Integer.parseInt(xpp.getAttributeValue(ndx));
			                     } 			                    
			                 }
			                
			            }
			            
			            if (xpp.getName().equals("video")) 
			            {
			            	youTubeItem = new YouTubeItem();
			            	
			                for (int ndx=0;ndx<xpp.getAttributeCount();ndx++) 
			                {
			                    String attrName = xpp.getAttributeName(ndx);
			                    
			                    if (attrName.equalsIgnoreCase("id")) 
			                    {
			                    	youTubeItem.primaryKeyId  = xpp.getAttributeValue(ndx);
			                    } 
			                    else if (attrName.equalsIgnoreCase("title")) 
			                    {
			                    	youTubeItem.name  = xpp.getAttributeValue(ndx);
			                     } 
			                    else if (attrName.equalsIgnoreCase("video_identifier")) 
			                    {
			                    	// The thumbnail URL is derived from the identifier, so it is
			                    	// set only when video_identifier is present and must follow
			                    	// the assignment above.
			                    	youTubeItem.videoIdentifier = xpp.getAttributeValue(ndx);
			                    	youTubeItem.imageUrl = youTubeItem.getYouTubeVideoImageURL();
			                     }
			                    else if (attrName.equalsIgnoreCase("md5")) {
                              		youTubeItem.md5Username  = xpp.getAttributeValue(ndx);
			                     }
			                    else if (attrName.equalsIgnoreCase("createdDate")) 
			                    {
			                    	// Dates are not stored for videos.
			                    } 
			                    else if (attrName.equalsIgnoreCase("modifiedDate")) 
			                    {
			                    	// Dates are not stored for videos.
			                    }
			                 }
			                
			            }
			            
			            // Calendar controllers read only three custom field names, matching the
			            // three copied into each calendardate.
			            if (xpp.getName().equals("calendarviewcontroller"))
			            {
			            	baseRootObject = new BaseRootObject();
			            	calendarDateItemList = new ArrayList<CalendarDateItem>();
			            	
			                for (int ndx=0;ndx<xpp.getAttributeCount();ndx++) 
			                {
			                    String attrName = xpp.getAttributeName(ndx);
			                    
			                    if (attrName.equalsIgnoreCase("id")) 
			                    {
			                    	baseRootObject.primaryKeyId = xpp.getAttributeValue(ndx);
			                    } 
			                    else if (attrName.equalsIgnoreCase("name")) 
			                    {
			                    	baseRootObject.name  = xpp.getAttributeValue(ndx);
			                    } 
			                    else if (attrName.equalsIgnoreCase("description")) 
			                    {
			                    	baseRootObject.description  = xpp.getAttributeValue(ndx);
			                     }
			                    else if (attrName.equalsIgnoreCase("resourceimageurl")) {
				                    	baseRootObject.imageUrl = xpp.getAttributeValue(ndx);
			                     }
			                    else if (attrName.equalsIgnoreCase("sort_order")) 
			                    {
			                    	baseRootObject.sortorder = Integer.parseInt(xpp.getAttributeValue(ndx));
			                     }
			                    else if (attrName.equalsIgnoreCase("editable_in_app")) 
			                    {
					            	baseRootObject.isEditableInApp = Boolean.parseBoolean(xpp.getAttributeValue(ndx));
			                     }
			                    else if (attrName.equalsIgnoreCase("enable_star_rating")) 
			                    {
					            	baseRootObject.isEnableStarRating = Boolean.parseBoolean(xpp.getAttributeValue(ndx));
			                     }
			                    else if (attrName.equalsIgnoreCase("enable_display_age")) 
			                    {
					            	baseRootObject.isEnableDisplayAge = Boolean.parseBoolean(xpp.getAttributeValue(ndx));
			                     }
			                    else if (attrName.equalsIgnoreCase("enable_lite_load")) 
			                    {
					            	baseRootObject.isEnableLiteLoad = Boolean.parseBoolean(xpp.getAttributeValue(ndx));
			                     }
			                    else if (attrName.equalsIgnoreCase("custom_field_name1")) 
			                    {
					            	baseRootObject.customFieldName1 = xpp.getAttributeValue(ndx);
			                     } 
			                    else if (attrName.equalsIgnoreCase("custom_field_name2")) 
			                    {
					            	baseRootObject.customFieldName2 = xpp.getAttributeValue(ndx);
			                     } 
			                    else if (attrName.equalsIgnoreCase("custom_field_name3")) 
			                    {
					            	baseRootObject.customFieldName3 = xpp.getAttributeValue(ndx);
			                     } 
			                 }
			                
			            }
			            
			            if (xpp.getName().equals("calendardate")) 
			            {
			            	calendarDateItem = new CalendarDateItem();
			            	
			            	calendarDateItem.customFieldName1 = baseRootObject.customFieldName1;
			            	calendarDateItem.customFieldName2 = baseRootObject.customFieldName2;
			            	calendarDateItem.customFieldName3 = baseRootObject.customFieldName3;
			            	
			                for (int ndx=0;ndx<xpp.getAttributeCount();ndx++) 
			                {
			                    String attrName = xpp.getAttributeName(ndx);
			                    
			                    if (attrName.equalsIgnoreCase("id")) 
			                    {
			                    	calendarDateItem.primaryKeyId  = xpp.getAttributeValue(ndx);
			                    } 
			                    else if (attrName.equalsIgnoreCase("name")) 
			                    {
			                    	calendarDateItem.name  = xpp.getAttributeValue(ndx);
			                     } 
			                    else if (attrName.equalsIgnoreCase("description")) 
			                    {
			                    	calendarDateItem.description  = xpp.getAttributeValue(ndx);
			                     }
			                    else if (attrName.equalsIgnoreCase("start_date"))
			                    {
                                	// Start and end dates go through getCalendarFromString, so
                                	// their accepted format is whatever that method parses.
                                	calendarDateItem.startDate = calendarDateItem.getCalendarFromString(xpp.getAttributeValue(ndx));
                                }
			                    else if (attrName.equalsIgnoreCase("end_date")) 
			                    {
                                	calendarDateItem.endDate = calendarDateItem.getCalendarFromString(xpp.getAttributeValue(ndx));
			                     }
			                    else if (attrName.equalsIgnoreCase("all_day_event")) {
                                    // parseBoolean gives true for "true" in any case, and the
                                    // check below also accepts "1", so both mark an all-day event
                                    // and anything else leaves it false.
                                    calendarDateItem.isAllDayEvent = Boolean.parseBoolean(xpp.getAttributeValue(ndx));
                                    if (xpp.getAttributeValue(ndx).equalsIgnoreCase("1"))
                                    {
                                        calendarDateItem.isAllDayEvent = true;
                                    }
			                     }
			                    else if (attrName.equalsIgnoreCase("custom_field_value1")) 
			                    {
					            	calendarDateItem.customFieldValue1 = xpp.getAttributeValue(ndx);
			                     } 
			                    else if (attrName.equalsIgnoreCase("custom_field_value2")) 
			                    {
					            	calendarDateItem.customFieldValue2 = xpp.getAttributeValue(ndx);
			                     } 
			                    else if (attrName.equalsIgnoreCase("custom_field_value3")) 
			                    {
					            	calendarDateItem.customFieldValue3 = xpp.getAttributeValue(ndx);
			                     } 

			                    else if (attrName.equalsIgnoreCase("imageurl")) 
			                    {
                              		calendarDateItem.imageUrl  = xpp.getAttributeValue(ndx);
			                     }
			                     
			                    else if (attrName.equalsIgnoreCase("longitude")) {
                              		calendarDateItem.longitude  = xpp.getAttributeValue(ndx);
			                     }
			                    else if (attrName.equalsIgnoreCase("latitude")) {
                              		calendarDateItem.latitude  = xpp.getAttributeValue(ndx);
			                     }
			                    else if (attrName.equalsIgnoreCase("md5")) {
                              		calendarDateItem.md5Username  = xpp.getAttributeValue(ndx);
			                     }
			                    else if (attrName.equalsIgnoreCase("views")) 
			                    {
					            	calendarDateItem.views = Integer.parseInt(xpp.getAttributeValue(ndx));
			                     }
			                    else if (attrName.equalsIgnoreCase("reviews")) 
			                    {
					            	calendarDateItem.reviews = Integer.parseInt(xpp.getAttributeValue(ndx));
			                     }
			                    else if (attrName.equalsIgnoreCase("isEditableInApp")) 
			                    {
					            	calendarDateItem.isEditableInApp = Boolean.parseBoolean(xpp.getAttributeValue(ndx));
			                     }
			                    else if (attrName.equalsIgnoreCase("isNewlyCreated")) 
			                    {
					            	calendarDateItem.isNewlyCreated = Boolean.parseBoolean(xpp.getAttributeValue(ndx));
			                     }
			                    else if (attrName.equalsIgnoreCase("star_rating")) 
			                    {
					            	calendarDateItem.starRating = Float.parseFloat(xpp.getAttributeValue(ndx));
			                     }
			                    else if (attrName.equalsIgnoreCase("createdDate")) 
			                    {
                                    // Unlike the other item types, calendar dates keep their
                                    // created and modified dates.
                                    calendarDateItem.createdDate = calendarDateItem.getCalendarFromString(xpp.getAttributeValue(ndx));
			                    } 
			                    else if (attrName.equalsIgnoreCase("modifiedDate")) 
			                    {
                                    calendarDateItem.modifiedDate = calendarDateItem.getCalendarFromString(xpp.getAttributeValue(ndx));	                      
			                    }
			            }
			            }
			            
			            // Record controllers mirror contact controllers, with six custom field
			            // names and a new section list, but no map list.
			            if (xpp.getName().equals("recordviewcontroller"))
			            {
			            	baseRootObject = new BaseRootObject();
			            	recordSectionObjectList = new BaseSectionObjectList();
			            	
			                for (int ndx=0;ndx<xpp.getAttributeCount();ndx++) 
			                {
			                    String attrName = xpp.getAttributeName(ndx);
			                    
			                    if (attrName.equalsIgnoreCase("id")) 
			                    {
			                    	baseRootObject.primaryKeyId = xpp.getAttributeValue(ndx);
			                    } 
			                    else if (attrName.equalsIgnoreCase("name")) 
			                    {
			                    	baseRootObject.name  = xpp.getAttributeValue(ndx);
			                    } 
			                    else if (attrName.equalsIgnoreCase("description")) 
			                    {
			                    	baseRootObject.description  = xpp.getAttributeValue(ndx);
			                     }
			                    else if (attrName.equalsIgnoreCase("resourceimageurl")) {
				                    	baseRootObject.imageUrl = xpp.getAttributeValue(ndx);
			                     }
			                    else if (attrName.equalsIgnoreCase("sort_order")) 
			                    {
			                    	baseRootObject.sortorder = Integer.parseInt(xpp.getAttributeValue(ndx));
			                     }
			                    else if (attrName.equalsIgnoreCase("editable_in_app")) 
			                    {
					            	baseRootObject.isEditableInApp = Boolean.parseBoolean(xpp.getAttributeValue(ndx));
			                     }
			                    else if (attrName.equalsIgnoreCase("enable_star_rating")) 
			                    {
					            	baseRootObject.isEnableStarRating = Boolean.parseBoolean(xpp.getAttributeValue(ndx));
			                     }
			                    else if (attrName.equalsIgnoreCase("enable_display_age")) 
			                    {
					            	baseRootObject.isEnableDisplayAge = Boolean.parseBoolean(xpp.getAttributeValue(ndx));
			                     }
			                    else if (attrName.equalsIgnoreCase("enable_lite_load")) 
			                    {
					            	baseRootObject.isEnableLiteLoad = Boolean.parseBoolean(xpp.getAttributeValue(ndx));
			                     }
			                    else if (attrName.equalsIgnoreCase("custom_field_name1")) 
			                    {
					            	baseRootObject.customFieldName1 = xpp.getAttributeValue(ndx);
			                     } 
			                    else if (attrName.equalsIgnoreCase("custom_field_name2")) 
			                    {
					            	baseRootObject.customFieldName2 = xpp.getAttributeValue(ndx);
			                     }
			                    else if (attrName.equalsIgnoreCase("custom_field_name3")) 
			                    {
					            	baseRootObject.customFieldName3 = xpp.getAttributeValue(ndx);
			                     }
			                    else if (attrName.equalsIgnoreCase("custom_field_name4")) 
			                    {
					            	baseRootObject.customFieldName4 = xpp.getAttributeValue(ndx);
			                     }
			                    else if (attrName.equalsIgnoreCase("custom_field_name5")) 
			                    {
					            	baseRootObject.customFieldName5 = xpp.getAttributeValue(ndx);
			                     } 
			                    else if (attrName.equalsIgnoreCase("custom_field_name6")) 
			                    {
					            	baseRootObject.customFieldName6 = xpp.getAttributeValue(ndx);
			                     } 

			                 }
			                
			            }
			            
			            if (xpp.getName().equals("recordsection"))
			            {
	            	// A fresh record list per section, filled by recorddetail end tags until this
	            	// section closes.
	            	recordList = new ArrayList<BaseBusinessObject>();
            		recordSectionObject = new BaseSectionObject();

			                for (int ndx=0;ndx<xpp.getAttributeCount();ndx++) 
			                {
			                    String attrName = xpp.getAttributeName(ndx);
			                    
			                    if (attrName.equalsIgnoreCase("id")) 
			                    {
			                    	recordSectionObject.primaryKeyId  = xpp.getAttributeValue(ndx);
			                    } 
			                    else if (attrName.equalsIgnoreCase("name")) 
			                    {
			                    	recordSectionObject.name  = xpp.getAttributeValue(ndx);
			                     }
			                    
			                 }
			                
			            }
			            
			            if (xpp.getName().equals("recorddetail")) {
			            	// Custom field names are copied from the current record root, as for
			            	// contacts.
			            	recordItem = new RecordItem();
			            	
			            	// All have these values set.
			            	recordItem.customFieldName1 = baseRootObject.customFieldName1;
			            	recordItem.customFieldName2 = baseRootObject.customFieldName2;
			            	recordItem.customFieldName3 = baseRootObject.customFieldName3;
			            	recordItem.customFieldName4 = baseRootObject.customFieldName4;
			            	recordItem.customFieldName5 = baseRootObject.customFieldName5;
			            	recordItem.customFieldName6 = baseRootObject.customFieldName6;
			            	
							for (int ndx = 0; ndx < xpp.getAttributeCount(); ndx++) 
							{
								String attrName = xpp.getAttributeName(ndx);

								if (attrName.equalsIgnoreCase("id")) 
								{
									recordItem.primaryKeyId = xpp.getAttributeValue(ndx);
								} 
								else if (attrName.equalsIgnoreCase("name")) 
								{
                              		recordItem.name  = xpp.getAttributeValue(ndx);
								} 
								else if (attrName.equalsIgnoreCase("description")) 
			                    {
                              		recordItem.description = xpp.getAttributeValue(ndx);
			                     }

			                    else if (attrName.equalsIgnoreCase("custom_field_value1")) 
			                    {
					            	recordItem.customFieldValue1 = xpp.getAttributeValue(ndx);
			                     } 

			                    else if (attrName.equalsIgnoreCase("custom_field_value2")) 
			                    {
					            	recordItem.customFieldValue2 = xpp.getAttributeValue(ndx);
			                     } 
			                    else if (attrName.equalsIgnoreCase("custom_field_value3")) 
			                    {
					            	recordItem.customFieldValue3 = xpp.getAttributeValue(ndx);
			                     } 
			                    else if (attrName.equalsIgnoreCase("custom_field_value4")) 
			                    {
					            	recordItem.customFieldValue4 = xpp.getAttributeValue(ndx);
			                     } 
			                    else if (attrName.equalsIgnoreCase("custom_field_value5")) 
			                    {
					            	recordItem.customFieldValue5 = xpp.getAttributeValue(ndx);
			                     } 
			                    else if (attrName.equalsIgnoreCase("custom_field_value6")) 
			                    {
					            	recordItem.customFieldValue6 = xpp.getAttributeValue(ndx);
			                     } 

								else if (attrName.equalsIgnoreCase("imageurl")) 
								{
                              		recordItem.imageUrl  = xpp.getAttributeValue(ndx);
								}

								else if (attrName.equalsIgnoreCase("url")) 
								{
                              		// The url attribute is stored as webpage and decoded
                              		// immediately.
                              		recordItem.webpage  = xpp.getAttributeValue(ndx);
                              		recordItem.webpage  = decodeWebURL(recordItem.webpage);
								}

								else if (attrName.equalsIgnoreCase("longitude")) 
								{
                              		recordItem.longitude  = xpp.getAttributeValue(ndx);
								}
								else if (attrName.equalsIgnoreCase("latitude")) 
								{
                              		recordItem.latitude  = xpp.getAttributeValue(ndx);
								}
								else if (attrName.equalsIgnoreCase("md5")) 
								{
                              		recordItem.md5Username  = xpp.getAttributeValue(ndx);
								}

								else if (attrName.equalsIgnoreCase("views")) 
			                    {
					            	recordItem.views = Integer.parseInt(xpp.getAttributeValue(ndx));
			                     }
			                    else if (attrName.equalsIgnoreCase("reviews")) 
			                    {
					            	recordItem.reviews = Integer.parseInt(xpp.getAttributeValue(ndx));
			                     }
								else if (attrName.equalsIgnoreCase("isEditableInApp")) 
								{
									recordItem.isEditableInApp = Boolean.parseBoolean(xpp.getAttributeValue(ndx));
								}
			                    else if (attrName.equalsIgnoreCase("isNewlyCreated")) 
								{
									recordItem.isNewlyCreated = Boolean.parseBoolean(xpp.getAttributeValue(ndx));
								 }
			                    else if (attrName.equalsIgnoreCase("star_rating")) 
			                    {
					            	recordItem.starRating = Float.parseFloat(xpp.getAttributeValue(ndx));
								 }
								else if (attrName.equalsIgnoreCase("createdDate")) 
								{
									// Dates are not stored for record items.
								} 
								else if (attrName.equalsIgnoreCase("modifiedDate")) 
								{
									// Dates are not stored for record items.
			                    }
							}
			            }
	            		
			            // App-wide settings go straight onto MainApplication instead of into a
			            // feature; the download URLs and support site are decoded, the other
			            // values are stored as read.
			            if (xpp.getName().equals("app")) 
			            {
							for (int ndx = 0; ndx < xpp.getAttributeCount(); ndx++) 
							{
								String attrName = xpp.getAttributeName(ndx);

								if (attrName.equalsIgnoreCase("itunes_app_download_url")) 
								{
                              		super.getMainApplication().miTunesAppDownloadURL = xpp.getAttributeValue(ndx);
                              		super.getMainApplication().miTunesAppDownloadURL = decodeWebURL(super.getMainApplication().miTunesAppDownloadURL);
								}
								else  if (attrName.equalsIgnoreCase("google_play_app_download_url")) 
								{
                              		super.getMainApplication().mGooglePlayAppDownloadURL  = xpp.getAttributeValue(ndx);
                              		super.getMainApplication().mGooglePlayAppDownloadURL = decodeWebURL(super.getMainApplication().mGooglePlayAppDownloadURL);
								}
								else  if (attrName.equalsIgnoreCase("google_maps_api_key")) 
								{
                              		super.getMainApplication().mGoogleMapsAPIKey  = xpp.getAttributeValue(ndx);
								}

								else  if (attrName.equalsIgnoreCase("testingkey")) 
								{
                              		super.getMainApplication().mTestingKey  = xpp.getAttributeValue(ndx);
								}
								else  if (attrName.equalsIgnoreCase("applicationid")) 
								{
                              		// A non-numeric applicationid throws and ends the parse like
                              		// any other bad number.
                              		super.getMainApplication().mApplicationid  = Integer.parseInt(xpp.getAttributeValue(ndx));
								}
								else  if (attrName.equalsIgnoreCase("socialnetworking")) 
								{
                              		super.getMainApplication().misEnableSocialNetworking  = Boolean.parseBoolean(xpp.getAttributeValue(ndx));
								}

								else  if (attrName.equalsIgnoreCase("name")) 
								{
                              		super.getMainApplication().mAppName  = xpp.getAttributeValue(ndx);
								}
								
								else  if (attrName.equalsIgnoreCase("support_email_address")) 
								{
                              		super.getMainApplication().mSupportEmailAddress  = xpp.getAttributeValue(ndx);
								}
			                    
								else  if (attrName.equalsIgnoreCase("support_web_site")) 
								{
                              		super.getMainApplication().mSupportWebSite  = xpp.getAttributeValue(ndx);
                              		super.getMainApplication().mSupportWebSite = decodeWebURL(super.getMainApplication().mSupportWebSite);
								}
			                }
	            		}
	            		
			            // A message body is decoded and kept in mWebServerMessage, then acted on
			            // after parsing finishes.
			            if (xpp.getName().equals("message")) 
			            {
							for (int ndx = 0; ndx < xpp.getAttributeCount(); ndx++) 
							{
								String attrName = xpp.getAttributeName(ndx);

								if (attrName.equalsIgnoreCase("body")) 
								{
									mWebServerMessage = xpp.getAttributeValue(ndx);
									
									mWebServerMessage = decodeWebURL(mWebServerMessage);
								}

			                }
	            		}	            		
	                }
	            	
	            	// End tags finish what start tags began: items join their lists, sections join
	            	// their section lists, and controllers become AppFeatures.
	            	if (xpp.getEventType() == XmlPullParser.END_TAG) 
	            	{
	                    if (xpp.getName().equals("aboutusviewcontrollerdescription")) 
	                    {
	    					// currentElementText holds the text just read inside this description
	    					// element, which becomes the feature's data.
	    					appFeature.dataObject = currentElementText;
	    					
							// Adds the feature prepared at the matching controller start tag,
							// which appFeature still refers to as long as no other controller
							// start tag has reassigned it.
							super.getMainApplication().appFeatures.add(appFeature); 
	                    }	  
	            	
	                    if (xpp.getName().equals("textreaderviewcontrollerdescription")) 
	                    {
	    					appFeature.dataObject = currentElementText;
	    					
							super.getMainApplication().appFeatures.add(appFeature); 
	                    }	  
	            	
			            if (xpp.getName().equals("feedviewcontroller"))
			            {
			                // The feed tab is added at its end tag, after every section has been
			                // attached, and its section list is sorted by name first.
			                appFeature = new AppFeature();
			                appFeature.sortOrder = baseRootObject.sortorder;
			                appFeature.name = baseRootObject.name;
			                appFeature.className = "BaseSectionListActivity"; 
			                
			    	        Collections.sort(feedsSectionObjectList, new BaseSectionObjectComparator());
			                
			                appFeature.dataObject = feedsSectionObjectList;
			    	           
			    	        // Add all the screen features to the main array for later use. 
							super.getMainApplication().appFeatures.add(appFeature); 
			            }
	            	
			            if (xpp.getName().equals("feedsection"))
			            {			           
			            	// Items are sorted by name before the list is attached to the section
			            	// and the section joins the feed's list.
			            	Collections.sort(feedList, new BaseBusinessObjectComparator());
			            	
			            	feedSectionObject.itemArray = feedList;
			            	feedsSectionObjectList.add(feedSectionObject);		            	
			            }
	            		
			            if (xpp.getName().equals("feeditem"))
			            {			           
			            	feedList.add(feedItem);
			            }
	            		
			            // A contact controller with sort order s yields up to four features:
			            // category (s), section list (s), map (s - 1) and nearest list (s + 2),
			            // the last two only when at least one contact had a latitude.
			            if (xpp.getName().equals("contactusviewcontroller"))
			            {
			            	// First add the category feature.
			                AppFeature categoryAppFeature = new AppFeature();
			                categoryAppFeature.sortOrder = baseRootObject.sortorder;
			                categoryAppFeature.name = "Category Ex. " + baseRootObject.name;
			                categoryAppFeature.className = "BaseCategoryListActivity"; 
			                
			    	        // Sorted once here; the section list feature below receives the same
			    	        // already sorted object.
			    	        Collections.sort(contactsSectionObjectList, new BaseSectionObjectComparator());
			                
			                categoryAppFeature.dataObject = contactsSectionObjectList;
			    	           
			    	        // Add all the screen features to the main array for later use. 
		                	super.getMainApplication().appFeatures.add(categoryAppFeature); 
			                
			                // Second add the app feature - Contact Us.
			                appFeature = new AppFeature();
			                appFeature.sortOrder = baseRootObject.sortorder;
			                appFeature.name = baseRootObject.name;
			                appFeature.className = "BaseSectionListActivity"; 
			                
			                appFeature.dataObject = contactsSectionObjectList;
			    	           
			    	        // Add all the screen features to the main array for later use. 
		                	super.getMainApplication().appFeatures.add(appFeature); 
			    	        
			                // Map features are only added when some contacts have a location.
			                if (mapContactItemList.size() > 0)
			                {
				                // Third add the app feature - MapMainActivity.
			                    AppFeature mapAppFeature = new AppFeature();
				                // One below the controller's sort order, so the map tab sorts just
				                // ahead of the contact list; sort order 5 gives 4.
				                mapAppFeature.sortOrder = baseRootObject.sortorder -1;
				                mapAppFeature.name = baseRootObject.name + " Map";
				                mapAppFeature.className = "MapMainActivity"; 
				                mapAppFeature.dataObject = mapContactItemList;
			    	           
				    	        // Add all the screen features to the main array for later use. 
			                	super.getMainApplication().appFeatures.add(mapAppFeature); 
				    	        
				                // Fourth add the app feature - MapPointsListActivity.
				                AppFeature mapPointsAppFeature = new AppFeature();
				                // Two above, so sort order 5 gives 7 and the nearest list follows
				                // the contact list.
				                mapPointsAppFeature.sortOrder = baseRootObject.sortorder + 2;
				                mapPointsAppFeature.name = "Nearest " + baseRootObject.name;
				                mapPointsAppFeature.className = "MapPointsListActivity"; 
				                mapPointsAppFeature.dataObject = mapContactItemList;
			    	           
				    	        // Add all the screen features to the main array for later use. 
			                	super.getMainApplication().appFeatures.add(mapPointsAppFeature); 
			                }

			            }
	            		
			            if (xpp.getName().equals("contactuscategory"))
			            {
			            	// Attaches the category's contacts in parse order; unlike feed and
			            	// record items, contacts are not sorted here.
			            	contactsSectionObject.itemArray = contactList;
			            	contactsSectionObjectList.add(contactsSectionObject);
			            	
			            }
			            
			            if (xpp.getName().equals("contactusdetail"))
			            {
			            	contactList.add(contactItem);
			            	
			                // Only contacts with a non-empty latitude join the map list; longitude
			                // is not checked.
			                if (contactItem.latitude.length() > 0)
			                {
				                mapContactItemList.add(contactItem);
			                }
			            }
	            		
			            // Videos keep document order; this list is not sorted.
			            if (xpp.getName().equals("youtubeviewcontroller"))
			            {
			                appFeature = new AppFeature();
			                appFeature.sortOrder = baseRootObject.sortorder;
			                appFeature.name = baseRootObject.name;
			                appFeature.className = "YouTubeItemListActivity"; 
			                appFeature.dataObject = youTubeItemList;
			                 
			                // Add all the screen features to the main array for later use. 
							super.getMainApplication().appFeatures.add(appFeature); 
			            }
			            
			            if (xpp.getName().equals("video"))
			            {
			                youTubeItemList.add(youTubeItem);
			            }
	            		
			            // Calendar dates also keep document order.
			            if (xpp.getName().equals("calendarviewcontroller"))
			            {
			                appFeature = new AppFeature();
			                appFeature.sortOrder = baseRootObject.sortorder;
			                appFeature.name = baseRootObject.name;
			                appFeature.className = "CalendarDateItemListActivity"; 
			                appFeature.dataObject = calendarDateItemList;
			                 
			                // Add all the screen features to the main array for later use. 
							super.getMainApplication().appFeatures.add(appFeature); 
			            }
			            
			            if (xpp.getName().equals("calendardate"))
			            {
			            	calendarDateItemList.add(calendarDateItem);
			            }
			            
			            // Record sections are sorted by name, like feed sections, before the
			            // feature is added.
			            if (xpp.getName().equals("recordviewcontroller"))
			            {
			                appFeature = new AppFeature();
			                appFeature.sortOrder = baseRootObject.sortorder;
			                appFeature.name = baseRootObject.name;
			                appFeature.className = "BaseSectionListActivity"; 
	            		
			    	        Collections.sort(recordSectionObjectList, new BaseSectionObjectComparator());
			                 
			                appFeature.dataObject = recordSectionObjectList;
			    	           
							super.getMainApplication().appFeatures.add(appFeature); 
			            }
			            
			            if (xpp.getName().equals("recordsection"))
			            {
			            	// Records in each section are sorted by name before the section is
			            	// attached.
			            	Collections.sort(recordList, new BaseBusinessObjectComparator());
			            
			            	recordSectionObject.itemArray = recordList;
			            	recordSectionObjectList.add(recordSectionObject);
			            }
			            
			            if (xpp.getName().equals("recorddetail"))
			            {
			            	
			                recordList.add(recordItem);
			            }

 	            	}
	            	
	            	//iterate via "next"
	            	xpp.next();
	            }

	        }
	        catch (Throwable e) 
	        {
	   		 	// Any exception or error ends parsing here with a short message; features added
	   		 	// before the failure stay in the list and are still turned into tabs.
	   		 	Toast.makeText(this, "Request failed: " + e.toString(),  Toast.LENGTH_SHORT).show();
	        }
	        
	 	    // Runs after parsing whether or not it succeeded; a server message is shown and the
	 	    // cached XML file is deleted through FileCache.
	 	    if (mWebServerMessage != null)
		    {
		   		    Toast.makeText(this, mWebServerMessage, Toast.LENGTH_LONG).show();
		   		    
		            FileCache objFileCache = new FileCache(this);
		            objFileCache.deletePrivateFile();
		    }
		}
	}
}
