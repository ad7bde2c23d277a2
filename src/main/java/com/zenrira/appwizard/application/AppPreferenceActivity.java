/*
 * Settings screen built from the settings_preference_screen XML. It fills unset preferences with
 * their XML defaults, then shows the screen and logs the key of each changed preference through
 * its own listener.
 */
package com.zenrira.appwizard.application;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceActivity;
import android.preference.PreferenceManager;
import android.util.Log;

import com.zenrira.com.campingireland.R;

public class AppPreferenceActivity extends PreferenceActivity implements
		SharedPreferences.OnSharedPreferenceChangeListener {

	private static final String LOG_TAG = "AppPreferenceActivity";
	public static final String PREFS_NAME = "app_settings";
	public static final String KEY_PREFS_APP_TESTING_KEY = "edittext_preference_app_testing_key";

	@SuppressWarnings("deprecation")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// With readAgain false, defaults are written only on the first run, so values the user has
		// changed are kept on later launches.
		PreferenceManager.setDefaultValues(this,
				R.xml.settings_preference_screen, false);
		addPreferencesFromResource(R.xml.settings_preference_screen);
		// Registering here is what makes onSharedPreferenceChanged run for each edit made on this
		// screen.
		getPreferenceScreen().getSharedPreferences().registerOnSharedPreferenceChangeListener(this);

	}

	public void onSharedPreferenceChanged(SharedPreferences sharedPreferences,
			String key) {
		Log.i(LOG_TAG, "onSharedPreferenceChanged::key: " + key);
	}

}
