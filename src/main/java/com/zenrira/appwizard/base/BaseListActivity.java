/*
 * Adds to ListActivity one helper that turns on the action bar's Up arrow in standard navigation
 * mode. TwitterListActivity calls it after setting its title.
 */
package com.zenrira.appwizard.base;

import android.app.ActionBar;
import android.app.ListActivity;

/**
 * Base for the list screens: a ListActivity with the Up arrow of BaseActivity.setUpActionBar.
 */
public class BaseListActivity extends ListActivity {

	public void setUpActionBar() {
		// getActionBar returns null when the theme has no action bar.
		ActionBar actionBar = getActionBar();
		if (actionBar != null) {
			actionBar.setDisplayHomeAsUpEnabled(true);
			actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_STANDARD);
		}
	}
}
