package com.zenrira.appwizard.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.zenrira.appwizard.contact.ContactItemListActivity;
import com.zenrira.com.campingireland.R;

import java.util.ArrayList;

/**
 * An activity representing a list of BaseCategorys. This activity has different
 * presentations for handset and tablet-size devices. On handsets, the activity
 * presents a list of items, which when touched, lead to a
 * {@link BaseCategoryDetailActivity} representing item details. On tablets, the
 * activity presents the list of items and item details side-by-side using two
 * vertical panes.
 * <p>
 * The activity makes heavy use of fragments. The list of items is a
 * {@link BaseCategoryListFragment} and the item details (if present) is a
 * {@link BaseCategoryDetailFragment}.
 * <p>
 * This activity also implements the required
 * {@link BaseCategoryListFragment.OnRowClickCallback} interface to listen for item
 * selections.
 */
public class BaseCategoryListActivity extends Activity implements
		BaseCategoryListFragment.OnRowClickCallback {

	/**
	 * Whether or not the activity is in two-pane mode, i.e. running on a tablet
	 * device.
	 */
	private boolean mTwoPane;

	/**
	 * Filled from the "BaseSectionObjectList" extra; null when the launching intent lacks it.
	 */
	public BaseSectionObjectList mBaseSectionObjectList = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		mBaseSectionObjectList = (BaseSectionObjectList) getIntent()
				.getSerializableExtra("BaseSectionObjectList");
		setContentView(R.layout.activity_basecategory_list);

		if (findViewById(R.id.basecategory_detail_container) != null) {
			// The detail container view will be present only in the
			// large-screen layouts (res/values-large and
			// res/values-sw600dp). If this view is present, then the
			// activity should be in two-pane mode.
			mTwoPane = true;

			// In two-pane mode, list items should be given the
			// 'activated' state when touched.
			((BaseCategoryListFragment) getFragmentManager().findFragmentById(
					R.id.basecategory_list)).setActivateOnItemClick(true);
		}
	}

	/**
	 * Callback method from {@link BaseCategoryListFragment.OnRowClickCallback}
	 * indicating that the item with the given ID was selected.
	 */
	@Override
	public void onItemSelected(String id) {
		if (mTwoPane) {
			// In two-pane mode, show the detail view in this activity by
			// adding or replacing the detail fragment using a
			// fragment transaction.
			Bundle arguments = new Bundle();
			// Same "item_id" key the detail activity reads, so both modes pass the id the same
			// way.
			arguments.putString("item_id", id);
			BaseCategoryDetailFragment fragment = new BaseCategoryDetailFragment();
			fragment.setArguments(arguments);
			getFragmentManager().beginTransaction()
					.replace(R.id.basecategory_detail_container, fragment)
					.commit();

		} else {
			// In single-pane mode, simply start the detail activity
			// for the selected item ID.
			Intent detailIntent = new Intent(this,
					BaseCategoryDetailActivity.class);
			detailIntent.putExtra("item_id", id);
			startActivity(detailIntent);
		}
	}

	@Override
	public void onItemSelectedPosition(int position) {
		// position indexes the section list directly, so it must follow the fragment's row order.
		// An out-of-range position throws.
		BaseSectionObject baseSectionObject = mBaseSectionObjectList
				.get(position);

		if (baseSectionObject != null) {
			Log.i(toString(), "baseSectionObject found");
			String primaryKeyId = baseSectionObject.primaryKeyId;
			String name = baseSectionObject.name;
			@SuppressWarnings("unchecked")
			ArrayList<BaseBusinessObject> itemArray = baseSectionObject.itemArray;
			Log.i(toString(), primaryKeyId);
			Log.i(toString(), name);

			// Only the first item's class picks the target screen, so a section is taken to hold
			// one item type. Empty sections do nothing.
			if (itemArray.size() > 0) {
				BaseBusinessObject baseBusinessObject = baseSectionObject.itemArray.get(0);
				String className = baseBusinessObject.getClass().getName();
				className = className.trim();
				// contains rather than equals, so any class name beginning with this prefix also
				// matches.
				if (className
						.contains("com.zenrira.appwizard.contact.Contact")) {
					Log.i(toString(), "Found Class Contact");
					Intent intent = new Intent(this,
							ContactItemListActivity.class);

					// The items travel as a Serializable extra, so every item must be
					// serializable.
					intent.putExtra("ListArray", itemArray);
					startActivity(intent);
				} else {
					String temp = toString() + " Missing Class Name: " + className;
					Log.i(toString(), temp);
					// Item types with no target screen are reported on screen instead of opening a
					// list.
					Toast.makeText(this, temp, Toast.LENGTH_SHORT).show();
				}
			}
		} else {
			Log.i(toString(), "No baseSectionObject found: ");
		}

	}
}
