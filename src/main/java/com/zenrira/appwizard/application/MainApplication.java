/*
 * Process-wide state shared through public fields. Activities cast getApplication() to this type
 * to read those fields. onCreate fills in the system services, the default shared preferences, an
 * empty feature list and the package name, so they are null until it has run. The app-name, URL,
 * key, XML and support fields are not set here and stay null unless other code assigns them.
 */
package com.zenrira.appwizard.application;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.location.Location;
import android.location.LocationManager;
import android.net.wifi.WifiManager;
import android.preference.PreferenceManager;
import android.util.Log;
import android.widget.TabHost;

import com.zenrira.appwizard.twitter.Authenticated;

import java.util.ArrayList;
import java.util.List;

public class MainApplication extends Application {

	private static final String LOG_TAG = "MainApplication";
	public WifiManager wifiManager = null;
	public LocationManager locationManager = null;
	public SharedPreferences sharedPreferenceSettings = null;
	public List<AppFeature> appFeatures = null;
	public TabHost mtabHost = null;
	public Location currentLocation = null;
	public String PackageName = null;
	public Authenticated authenticatedTwitter = null;

	public String mAppName = null;
	public String miTunesAppDownloadURL = null;
	public String mGooglePlayAppDownloadURL = null;
	public String mGoogleMapsAPIKey = null;
	public String mTestingKey = null;
	public String mAppXMLData = null;
	public String mSupportEmailAddress = null;
	public String mSupportWebSite = null;
	public int mApplicationid = 0;
	/**
	 * Social networking starts enabled; this is the only field here with a non-default starting
	 * value.
	 */
	public boolean misEnableSocialNetworking = true;
	
	public ApplicationInfo mApplicationInfo = null;

	@Override
	public void onCreate() {
		Log.i(LOG_TAG, "MainApplication::onCreate");
		Log.i(LOG_TAG, "FilesDir directory is: "
				+ getApplicationContext().getFilesDir());
		Log.i(LOG_TAG, "Parent Current directory is "
				+ getApplicationContext().getFilesDir().getParent());
		
		// Cached once so callers can read application flags without asking the framework again.
		mApplicationInfo = getApplicationInfo();

		// This is the app's default preferences store, which is also where a PreferenceActivity
		// saves values unless told otherwise.
		this.sharedPreferenceSettings = PreferenceManager
				.getDefaultSharedPreferences(MainApplication.this);
		this.wifiManager = (WifiManager) getSystemService(Context.WIFI_SERVICE);

		this.locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);

		// Starts empty; each AppFeature carries a sortOrder for whoever fills and orders the list.
		this.appFeatures = new ArrayList<AppFeature>();

		this.PackageName = getPackageName();

	}

	@Override
	public void onTerminate() {
		// Only logs; nothing is released here.
		Log.i(LOG_TAG, "onTerminate");
	}

}
