package com.zenrira.appwizard.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenrira.com.campingireland.R;

import java.util.Locale;

/**
 * Adapter showing one text row per section of the list.
 */
public class BaseSectionListAdaptor extends BaseAdapter {

	private Context mContext;

	public BaseSectionObjectList mBaseSectionObjectList;

	public BaseSectionListAdaptor(Context c,
			BaseSectionObjectList baseSectionObjectList) {

		mContext = c;

		mBaseSectionObjectList = baseSectionObjectList;
	}

	/**
	 * Return the number of items in the Adapter
	 */
	public int getCount() {
		return mBaseSectionObjectList.size();
	}

	/**
	 * Return the data item at position
	 * 
	 * @param position
	 *            Index of item
	 */
	public Object getItem(int position) {
		return mBaseSectionObjectList.get(position);
	}

	/**
	 * Return an ID that uniquely identifies the data item at position
	 * 
	 * @param position
	 *            Index of item in Adapter
	 * @return Row id
	 */
	public long getItemId(int position) {
		// primaryKeyId must be a decimal number: "42" gives 42, while a null or non-numeric id
		// throws NumberFormatException.
		return Long.parseLong(mBaseSectionObjectList.get(position).primaryKeyId);
	}

	/**
	 * 
	 * @return Returns true if all of the items in the Adapter are enabled
	 */
	public boolean areAllItemsEnabled() {
		// Every row is clickable; none act as separators.
		return true;
	}

	/**
	 * 
	 * @return returns true if the item at the specified position is not a
	 *         separator.
	 */
	public boolean isEnabled(int position) {
		return true;
	}

	public View getView(int position, View convertView, ViewGroup parent) {

		String temp = "Unknown";
		BaseSectionObject bso = mBaseSectionObjectList.get(position);
        
        TextView v;

        if (convertView == null) {
            // Recycled views are cast straight to TextView, so only views inflated here may come
            // back as convertView.
            v = (TextView) LayoutInflater.from(mContext).inflate(
                    android.R.layout.simple_expandable_list_item_1, parent, false);
        } else {
            v = (TextView) convertView;
        }

        // alternate row colours
        if ((position % 2) == 0) {
            v.setBackgroundColor(mContext.getResources().getColor(android.R.color.holo_blue_dark));
        } else {
            v.setBackgroundColor(mContext.getResources().getColor(android.R.color.holo_blue_light));
        }

		// A section with items shows its count: "Parks" with 3 items gives "Parks (3)". An empty
		// section shows its name alone.
		if (bso.itemArray.size() > 0) {
			// Locale.ENGLISH keeps the count in Western digits whatever the device locale is.
			temp = String.format(Locale.ENGLISH, "%s (%d)", bso.name,
					bso.itemArray.size());
		} else {
			temp = bso.name;
		}

		// set the data to be displayed
		v.setText(temp);

		// return the view
		return v;
	}

	/**
	 * Row view that lays out an icon, a title and a dialogue line side by side.
	 */
	private class BaseSectionListItemView extends LinearLayout {

		/** The objects for the list item view */
		private ImageView mImageView;
		private TextView mTitle;
		private TextView mDialogue;

		/**
		 * @param context
		 *            The context used to create this object
		 * @param aTitleText
		 *            String The title for this list item view
		 * @param aDialogText
		 *            String The dialogue for this list item view
		 */

		public BaseSectionListItemView(Context context, String aTitleText,
				String aDialogText) {
			super(context);

			// Set up this way of arranging for our list view
			this.setOrientation(HORIZONTAL);

			// Create the imageview to hold an image, and add it
			mImageView = new ImageView(context);
			mImageView.setImageDrawable(getResources().getDrawable(
					R.drawable.ic_launcher));
			mImageView.setPadding(4, 4, 4, 4);
			addView(mImageView, new LinearLayout.LayoutParams(
					LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));

			// Create the TextView to hold the title and add it
			mTitle = new TextView(context);
			mTitle.setText(aTitleText);
			addView(mTitle, new LinearLayout.LayoutParams(
					LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));

			// create the TextView to hold the dialogue.
			mDialogue = new TextView(context);
			mDialogue.setText(aDialogText);
			addView(mDialogue, new LinearLayout.LayoutParams(
					LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));
		}

		/**
		 * Set the title text for this list item
		 * 
		 * @param aTitle
		 *            The title text
		 */
		public void setTitle(String aTitle) {
			mTitle.setText(aTitle);
		}

		/**
		 * Set the dialogue text for this list item
		 * 
		 * @param aDialogue
		 *            The dialogue text
		 */
		public void setDialogue(String aDialogue) {
			mDialogue.setText(aDialogue);
		}
	}
}
