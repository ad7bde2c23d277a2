/*
 * Shows the hosting activity's mBaseSectionObjectList as one row per section and reports taps back
 * to that activity as a row position. The host must both implement OnRowClickCallback and be a
 * BaseCategoryListActivity. onAttach stores the callback before any tap can happen. The adapter is
 * built in onActivityCreated, once the activity and its list exist.
 */
package com.zenrira.appwizard.base;

import android.app.Activity;
import android.app.ListFragment;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

/**
 * Lists the sections of its BaseCategoryListActivity. A tap reports the row position.
 */
public class BaseCategoryListFragment extends ListFragment {

	private OnRowClickCallback mCallback;

	/**
	 * Implemented by the activity holding this fragment.
	 */
	public interface OnRowClickCallback {
		public void onItemSelected(String id);

		public void onItemSelectedPosition(int position);
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// The cast throws ClassCastException at attach time if the host does not implement
		// OnRowClickCallback.
		mCallback = (OnRowClickCallback) activity;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// ArrayAdapter keeps the activity's list itself and shows each BaseSectionObject's
		// toString in text1.
		setListAdapter(new ArrayAdapter<BaseSectionObject>(getActivity(),
				android.R.layout.simple_list_item_activated_1, android.R.id.text1,
				((BaseCategoryListActivity) getActivity()).mBaseSectionObjectList));
	}

	@Override
	public void onListItemClick(ListView listView, View view, int position, long id) {
		super.onListItemClick(listView, view, position, id);
		// Only the position is reported; this fragment never calls onItemSelected.
		mCallback.onItemSelectedPosition(position);
	}

	/**
	 * In two-pane mode the tapped row stays activated.
	 */
	public void setActivateOnItemClick(boolean activateOnItemClick) {
		// Needs the fragment's view to exist already, because getListView fails before the view is
		// created.
		getListView().setChoiceMode(activateOnItemClick ? ListView.CHOICE_MODE_SINGLE
				: ListView.CHOICE_MODE_NONE);
	}
}
