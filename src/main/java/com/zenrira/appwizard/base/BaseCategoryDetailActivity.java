package com.zenrira.appwizard.base;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.NavUtils;
import android.view.MenuItem;

import com.zenrira.com.campingireland.R;

/**
 * An activity representing a single BaseCategory detail screen. This activity
 * is only used on handset devices. On tablet-size devices, item details are
 * presented side-by-side with a list of items in a
 * {@link BaseCategoryListActivity}.
 * <p>
 * This activity is mostly just a 'shell' activity containing nothing more than
 * a {@link BaseCategoryDetailFragment}.
 */
public class BaseCategoryDetailActivity extends BaseActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_basecategory_detail);

		// Turns on the Up arrow that onOptionsItemSelected handles below.
		super.setUpActionBar();

		// savedInstanceState is non-null when there is fragment state
		// saved from previous configurations of this activity
		// (e.g. when rotating the screen from portrait to landscape).
		// In this case, the fragment will automatically be re-added
		// to its container so we don't need to manually add it.
		// For more information, see the Fragments API guide at:
		//
		// http://developer.android.com/guide/topics/fragments/index.html
		//
		if (savedInstanceState == null) {
			// Create the detail fragment and add it to the activity
			// using a fragment transaction.
			Bundle arguments = new Bundle();
			// Forwards the id under the same "item_id" key the list activity uses. A missing extra
			// is stored as null.
			arguments.putString("item_id",
					getIntent().getStringExtra("item_id"));
			BaseCategoryDetailFragment fragment = new BaseCategoryDetailFragment();
			fragment.setArguments(arguments);
			// Runs only on first creation, so a rotation does not add a second fragment on top of
			// the restored one.
			getFragmentManager().beginTransaction()
					.add(R.id.basecategory_detail_container, fragment).commit();
		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case android.R.id.home:
			// This ID represents the Home or Up button. In the case of this
			// activity, the Up button is shown. Use NavUtils to allow users
			// to navigate up one level in the application structure. For
			// more details, see the Navigation pattern on Android Design:
			//
			// http://developer.android.com/design/patterns/navigation.html#up-vs-back
			//
			NavUtils.navigateUpTo(this, new Intent(this,
					BaseCategoryListActivity.class));
			return true;
		}
		return super.onOptionsItemSelected(item);
	}
}
