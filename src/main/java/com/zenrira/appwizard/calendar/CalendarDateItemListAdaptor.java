/*
 * Turns a list of calendar entries into rows of a shared section list layout, each with a title, a
 * multi-line details text and an optional image. getView casts each element to CalendarDateItem,
 * composes the details from the start and end times and up to three custom field pairs, and binds
 * them to the row's views, letting ImageLoader fetch the picture. Count, item and id lookups all
 * read the list passed to the constructor, which is held by reference rather than copied.
 */
package com.zenrira.appwizard.calendar;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenrira.appwizard.base.BaseBusinessObject;
import com.zenrira.appwizard.imaging.ImageLoader;
import com.zenrira.com.campingireland.R;

import java.util.ArrayList;

//--------------------------------------------------------------------------------------	
// CalendarDateItem List Adaptor
//--------------------------------------------------------------------------------------
public class CalendarDateItemListAdaptor extends BaseAdapter {
	private Context mContext;
	/**
	 * One loader per adaptor, used by every row.
	 */
	public ImageLoader imageLoader;
	public ArrayList<BaseBusinessObject> mitemArrayList;
	private static final String LOG_TAG = "CalendarDateItemListAdaptor";

	public CalendarDateItemListAdaptor(Context context,
			ArrayList<BaseBusinessObject> arrayList) {
		mContext = context;
		mitemArrayList = arrayList;
		imageLoader = new ImageLoader(mContext);
	}

	//---------------------------------------------------------------
	// Return a count of the items
	//---------------------------------------------------------------
	public int getCount() {
		return mitemArrayList.size();
	}

	//---------------------------------------------------------------
	// Returns the item that is selected
	//---------------------------------------------------------------
	public Object getItem(int position) {
		return mitemArrayList.get(position);
	}

	//---------------------------------------------------------------
	// Returns the Item Id
	//---------------------------------------------------------------
	public long getItemId(int position) {
		// Ids come from parsing primaryKeyId as a decimal long, so "42" gives 42 and a non-numeric
		// key throws NumberFormatException.
		return Long.parseLong(mitemArrayList.get(position).primaryKeyId);
	}

	//---------------------------------------------------------------
	// Returns true if all items are enabled
	//---------------------------------------------------------------
	public boolean areAllItemsEnabled() {
		// Every row is enabled, so every tap reaches the activity's click handler.
		return true;
	}

	//---------------------------------------------------------------
	// Returns true if this position is enabled
	//---------------------------------------------------------------
	public boolean isEnabled(int position) {
		return true;
	}

	//---------------------------------------------------------------
	// Return a populated view for the item
	//---------------------------------------------------------------
	public View getView(int position, View convertView, ViewGroup parent) {
		String title = "";
		String details = "";
		String imageUrl = "";
		View view = null;
		StringBuilder builderDetails = new StringBuilder(details);

		// Return business object
		CalendarDateItem businessObject = (CalendarDateItem) mitemArrayList
				.get(position);

		// Display Items
		title = businessObject.name;
		imageUrl = businessObject.imageUrl;

		// An all-day entry shows only its start, as "All Day Event: " plus the formatted start;
		// other entries get a From line and a To line, each ended by a newline.
		if (businessObject.isAllDayEvent) {

			builderDetails.append("All Day Event: ");
			builderDetails
					.append(businessObject
							.getCalendarDateString(businessObject.startDate));
			builderDetails.append("\n");

		} else {
			builderDetails.append("From:");
			builderDetails
					.append(businessObject
							.getCalendarDateString(businessObject.startDate));
			builderDetails.append("\n");

			builderDetails.append("To  :");
			builderDetails.append(businessObject
					.getCalendarDateString(businessObject.endDate));
			builderDetails.append("\n");

		}

		// Each custom field is added only when its name is non-empty, as "name: value" on its own
		// line; the name must not be null because length() is called on it.
		if (businessObject.customFieldName1.length() > 0) {
			builderDetails.append(businessObject.customFieldName1);
			builderDetails.append(": ");
			builderDetails.append(businessObject.customFieldValue1);
			builderDetails.append("\n");
		}

		if (businessObject.customFieldName2.length() > 0) {
			builderDetails.append(businessObject.customFieldName2);
			builderDetails.append(": ");
			builderDetails.append(businessObject.customFieldValue2);
			builderDetails.append("\n");
		}

		if (businessObject.customFieldName3.length() > 0) {
			builderDetails.append(businessObject.customFieldName3);
			builderDetails.append(": ");
			builderDetails.append(businessObject.customFieldValue3);
			builderDetails.append("\n");
		}

		TextView title_textView;
		TextView details_textView;
		ImageView imageView;

		// A new row is inflated only when there is nothing to recycle; either way the three views
		// are looked up again by id.
		if (convertView == null) {

			view = LayoutInflater.from(mContext).inflate(
					R.layout.section_list_row, parent, false);

			// Add Array Items to elements
			title_textView = (TextView) view
					.findViewById(R.id.textViewRowItem);
			details_textView = (TextView) view
					.findViewById(R.id.textViewRowItemDetails);
			imageView = (ImageView) view.findViewById(R.id.imageViewRowItem);
		} else {

			view = convertView;
			// Add Array Items to elements
			title_textView = (TextView) view
					.findViewById(R.id.textViewRowItem);
			details_textView = (TextView) view
					.findViewById(R.id.textViewRowItemDetails);
			imageView = (ImageView) view.findViewById(R.id.imageViewRowItem);
		}

		title_textView.setText(title);
		details_textView.setText(builderDetails.toString());

		// Visibility is set in every branch because a recycled row would otherwise keep the
		// previous item's image state; INVISIBLE hides the image but keeps its space in the row.
		if (imageUrl != null) {
			if (imageUrl.length() > 0) {
				imageView.setVisibility(View.VISIBLE);
				imageLoader.DisplayImage(imageUrl, imageView);
			} else {
				imageView.setVisibility(View.INVISIBLE);
			}
		} else {
			imageView.setVisibility(View.INVISIBLE);
		}

		return view;
	}// end getView

}// end CalendarDateItemListAdaptor class
