package com.zenrira.appwizard.rss;

import android.annotation.TargetApi;
import android.app.ActionBar;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.view.MenuItem;

import com.zenrira.appwizard.application.MainActivity;
import com.zenrira.com.campingireland.R;

/**
 * An activity representing a single RssArticle detail screen. This activity is
 * only used on handset devices. On tablet-size devices, item details are
 * presented side-by-side with a list of items in a
 * {@link RssArticleListActivity}.
 * <p>
 * This activity is mostly just a 'shell' activity containing nothing more than
 * a {@link RssArticleDetailFragment}.
 */
public class RssArticleDetailActivity extends FragmentActivity {

	private static final String LOG_TAG = "RssArticleDetailActivity";

	/**
	 * Shell around one RssArticleDetailFragment: the "item_id" and "ARTICLE" extras are copied
	 * unchanged into the fragment arguments under the same keys.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Any exception here is only logged, so the activity still opens, possibly without its
		// detail fragment.
		try {
			setContentView(R.layout.rss_activity_article_detail);

			// Show the Up button in the action bar.
			setUpActionBar();

			// savedInstanceState is non-null when there is fragment state
			// saved from previous configurations of this activity
			// (e.g. when rotating the screen from portrait to landscape).
			// In this case, the fragment will automatically be re-added
			// to its container so we don't need to manually add it.
			// For more information, see the Fragments API guide at:
			//
			// http://developer.android.com/guide/components/fragments.html
			//
			if (savedInstanceState == null) {
				// Create the detail fragment and add it to the activity
				// using a fragment transaction.
				Bundle arguments = new Bundle();
				arguments.putString("item_id",
						getIntent().getStringExtra("item_id"));
				final Bundle extras = getIntent().getExtras();
				// Without extras the "ARTICLE" key is left out of the arguments entirely.
				if (extras != null) {
					RssArticle article = (RssArticle) getIntent()
							.getSerializableExtra("ARTICLE");
					arguments.putSerializable("ARTICLE", article);
				}

				RssArticleDetailFragment fragment = new RssArticleDetailFragment();
				fragment.setArguments(arguments);
				getSupportFragmentManager().beginTransaction()
						.add(R.id.article_detail_container, fragment).commit();
			}
		} catch (Exception e) {
			Log.e(LOG_TAG, "onCreate:" + e.toString());
		}
	}

	/**
	 * Set up the {@link android.app.ActionBar}, if the API is available.
	 */
	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	public void setUpActionBar() {
		// getActionBar exists only from API 11 (Honeycomb); on older devices this method does
		// nothing.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			ActionBar actionBar = getActionBar();
			// Null when the theme has no action bar.
			if (actionBar != null) {
				actionBar.setDisplayHomeAsUpEnabled(true);
				actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_STANDARD);
			}
		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == android.R.id.home) {
			Log.i(LOG_TAG, "onOptionsItemSelected::home");
			// The Up button returns to the main activity, reusing it if it
			// is already on the back stack.
			Intent intent = new Intent(this, MainActivity.class);
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP| Intent.FLAG_ACTIVITY_SINGLE_TOP);
			startActivity(intent);
			// Returning true consumes the event so the default Up handling does not also run.
			return true;
		}
		return super.onOptionsItemSelected(item);
	}
}
