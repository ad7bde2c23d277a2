package com.zenrira.appwizard.rss;

import android.annotation.TargetApi;
import android.app.ActionBar;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.widget.ListAdapter;

import com.zenrira.com.campingireland.R;

/**
 * An activity representing a list of RssArticles. This activity has different
 * presentations for handset and tablet-size devices. On handsets, the activity
 * presents a list of items, which when touched, lead to a
 * {@link RssArticleDetailActivity} representing item details. On tablets, the
 * activity presents the list of items and item details side-by-side using two
 * vertical panes.
 * <p>
 * The activity makes heavy use of fragments. The list of items is a
 * {@link RssArticleListFragment} and the item details (if present) is a
 * {@link RssArticleDetailFragment}.
 * <p>
 * This activity also implements the required
 * {@link RssArticleListFragment.Callbacks} interface to listen for item
 * selections.
 */
public class RssArticleListActivity extends FragmentActivity implements
		RssArticleListFragment.Callbacks {

	/**
	 * Whether or not the activity is in two-pane mode, i.e. running on a tablet
	 * device.
	 */
	private boolean mTwoPane;
	private static final String LOG_TAG = "RssArticleListActivity";
	/**
	 * Opened for writing only around each single update and closed right after.
	 */
	private RssDbAdapter dba;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		Log.i(LOG_TAG, "onCreate");
		super.onCreate(savedInstanceState);
		setContentView(R.layout.rss_activity_article_list);
		
		//setup database management
		dba = new RssDbAdapter(this);
		
		// mTwoPane is set only here and only to true. The list fragment is then told to activate
		// rows on click.
		if (findViewById(R.id.article_detail_container) != null) {
			// The detail container view will be present only in the
			// two-pane layout.
			mTwoPane = true;
			((RssArticleListFragment) getSupportFragmentManager()
					.findFragmentById(R.id.article_list)).setActivateOnItemClick(true);
		}
		setUpActionBar();
	}
	
	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	public void setUpActionBar() 
    {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
	        	ActionBar actionBar = getActionBar();
	    	 	if ( actionBar != null)
	        {
			 	    actionBar.setDisplayHomeAsUpEnabled(true);
			 	    actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_STANDARD);
		    }
        }
    }

	/**
	 * Callback method from {@link RssArticleListFragment.Callbacks} indicating
	 * that the item with the given ID was selected.
	 */
	@Override
	public void onItemSelected(String id) {
		// The id must be the decimal position of the row. It is parsed as an int index into the
		// list adapter, and anything else throws NumberFormatException.
		Log.i(LOG_TAG, "onItemSelected:: id=" + id);
		RssArticle selectedRssArticle = null;
		RssArticleListFragment articleListFragment = (RssArticleListFragment) getSupportFragmentManager()
				.findFragmentById(R.id.article_list);
		ListAdapter la = articleListFragment.getListAdapter();
		selectedRssArticle = (RssArticle) la.getItem(Integer.parseInt(id));
		
		//update database
        dba.openToWrite();
		// The read flag is stored under the article's guid string, so the selected article must
		// carry a guid.
		try {
			dba.markAsRead(selectedRssArticle.getGuid().toString());
		} finally {
			dba.close();
		}
		
		//now updated freshly listed article
		selectedRssArticle.setRead(true);
		//now the list itself
		RssArticleListAdapter adapter = (RssArticleListAdapter) articleListFragment.getListAdapter();
        adapter.notifyDataSetChanged();
        
        Log.i(LOG_TAG, "Changing to read: ");
		
		// Replace, not add, so each selection swaps out the previous detail fragment.
		if (mTwoPane) {
			// In two-pane mode, show the detail view in this activity by
			// adding or replacing the detail fragment using a
			// fragment transaction.
			Log.i(LOG_TAG, "Two Pane: ");
			Bundle arguments = new Bundle();
			arguments.putString("item_id", id);
			// These are the same keys that RssArticleDetailActivity copies from its intent into
			// its fragment.
			arguments.putSerializable("ARTICLE", selectedRssArticle);
			
			RssArticleDetailFragment fragment = new RssArticleDetailFragment();
			fragment.setArguments(arguments);
			getSupportFragmentManager().beginTransaction()
					.replace(R.id.article_detail_container, fragment).commit();

		} else {
			// In single-pane mode, simply start the detail activity
			// for the selected item ID.
			Log.i(LOG_TAG, "Single Pain - id:" + id.toString());
			// A failure to start the detail activity is only logged; the row is already marked
			// read by then.
			try
			{
				Intent intent = new Intent(this,RssArticleDetailActivity.class);
				intent.putExtra("item_id", id);
				intent.putExtra("ARTICLE", selectedRssArticle);
				
				startActivity(intent);
			} catch (Exception e ){
				Log.e(LOG_TAG, "onItemSelected 1.1:" + e.toString());
			}
		}
	}
}
