/*
 * Common parent activity. It stores the application object as MainApplication during onCreate, so
 * subclasses can call getMainApplication() once super.onCreate has run. setUpActionBar turns on
 * the Up arrow where an action bar exists.
 */
package com.zenrira.appwizard.base;

import android.annotation.TargetApi;
import android.app.ActionBar;
import android.app.Activity;
import android.app.Application;
import android.os.Build;
import android.os.Bundle;

import com.zenrira.appwizard.application.MainApplication;

public class BaseActivity extends Activity {

	private MainApplication mMainApplication = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {

			} else {

			}
		} else {

		}
		// The cast in setMainApplication throws ClassCastException if the manifest's application
		// class is not MainApplication.
		setMainApplication(getApplication());
	}

	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	public void setUpActionBar() {

		int sdkVersion = Build.VERSION.SDK_INT;
		// getActionBar exists only from Honeycomb on; on older releases the method does nothing.
		if (sdkVersion >= Build.VERSION_CODES.HONEYCOMB) {
			// Get a reference to the action bar
			ActionBar actionBar = getActionBar();
			// getActionBar returns null when the theme has no action bar, so both calls are
			// skipped.
			if (actionBar != null) {

				// Enable the Up arrow
				actionBar.setDisplayHomeAsUpEnabled(true);

				actionBar
						.setNavigationMode(ActionBar.NAVIGATION_MODE_STANDARD);

			}
		}

	}

	public void setMainApplication(Application _app) {
		mMainApplication = (MainApplication) _app;
	}

	/**
	 * Returns null if called before onCreate has stored the application.
	 */
	public MainApplication getMainApplication() {
		return mMainApplication;
	}

}
