/*
 * Inflates the detail layout and puts the string passed under the "item_id" argument into its one
 * text view.
 */
package com.zenrira.appwizard.base;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zenrira.com.campingireland.R;

/**
 * Shows the item given as the "item_id" argument.
 */
public class BaseCategoryDetailFragment extends Fragment {

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// attachToRoot is false because the fragment manager adds the returned view to the
		// container itself; the fragment must be created with an arguments Bundle.
		View rootView = inflater.inflate(R.layout.fragment_basecategory_detail, container, false);
		((TextView) rootView.findViewById(R.id.basecategory_detail)).setText(getArguments().getString("item_id"));
		return rootView;
	}
}
