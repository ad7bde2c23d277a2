/*
 * Shows the activity_basesection layout after BaseActivity's setup. Its menu method only defers to
 * the superclass, so it adds no menu items.
 */
package com.zenrira.appwizard.base;

import android.os.Bundle;
import android.view.Menu;

import com.zenrira.com.campingireland.R;

public class BaseSectionActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_basesection);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return super.onCreateOptionsMenu(menu);
	}

}
