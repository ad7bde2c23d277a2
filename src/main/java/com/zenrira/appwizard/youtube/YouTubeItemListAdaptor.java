/*
 * Supplies ListView rows from a shared list of business objects, each treated as a YouTubeItem.
 * getView reuses a recycled row when it is given one, sets the heading to the item's name, and
 * clears the detail line. It then passes the thumbnail URL to an ImageLoader that is created once
 * per adaptor. Item ids come from parsing each object's primaryKeyId.
 */
package com.zenrira.appwizard.youtube;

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

public class YouTubeItemListAdaptor extends BaseAdapter {

	private Context mContext;
	public ArrayList<BaseBusinessObject> mitemArrayList;
	public ImageLoader imageLoader;
	
	private static final String LOG_TAG = "YouTubeItemListAdaptor";
		
	public YouTubeItemListAdaptor(Context context,
			ArrayList<BaseBusinessObject> itemArrayList) {

		this.mContext = context;
		this.mitemArrayList = itemArrayList;
		
		this.imageLoader = new ImageLoader(this.mContext);
	}

	@Override
	public int getCount() {
		return mitemArrayList.size();
		
	}

	@Override
	public Object getItem(int position) {
		return mitemArrayList.get(position);
	}

	@Override
	public long getItemId(int position) {
	    // Long.parseLong throws NumberFormatException when primaryKeyId is null or not a whole
	    // number. For example, "42" gives 42.
	    return Long.parseLong(mitemArrayList.get(position).primaryKeyId);
	}
	
	@Override
	public boolean areAllItemsEnabled() {
	    // Every row is enabled, so every tap reaches the activity's onListItemClick.
	    return true;
	}

	@Override
	public boolean isEnabled(int position) {
	    return true;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		View lView = convertView;
		String lheadingText = "";
		// Left empty so that a recycled row's old detail text is cleared.
		String lSubheadingText = "";
		String img = null;
		
		YouTubeItem currentItem =  (YouTubeItem)this.mitemArrayList.get(position);

		lheadingText = currentItem.name;
		img = currentItem.getYouTubeVideoImageURL();
		TextView textViewHeading;
		TextView textViewDetail;
		ImageView im;

		// If there is no view to recycle, inflate a new row (View).
		if (convertView == null) {
			// Create view from XML.
			lView = LayoutInflater.from(mContext).inflate(R.layout.section_list_row, parent, false);
			textViewHeading =  (TextView) lView.findViewById(R.id.textViewRowItem);
			textViewDetail =  (TextView) lView.findViewById(R.id.textViewRowItemDetails);
			im = (ImageView) lView.findViewById(R.id.imageViewRowItem);
			
		} else {
			// Recycle existing view if passed as parameter.
			// This will save memory and time on Android.
			// This only works if the base layout for all classes are the same.
			lView = convertView;				
			// A recycled row may still show another item's text and image, so every field is set
			// again below.
			textViewHeading =  (TextView) lView.findViewById(R.id.textViewRowItem);
			textViewDetail =  (TextView) lView.findViewById(R.id.textViewRowItemDetails);
			im = (ImageView) lView.findViewById(R.id.imageViewRowItem);
		}
		textViewHeading.setText(lheadingText);
		textViewDetail.setText(lSubheadingText);

		// Show the thumbnail only when there is an image URL.
		if (img != null) {
			if (img.length() > 0) {
				im.setVisibility(View.VISIBLE);
				imageLoader.DisplayImage(img, im);
			} else {
				// INVISIBLE rather than GONE keeps the row's layout the same size whether or not a
				// thumbnail appears.
				im.setVisibility(View.INVISIBLE);
			}
		} else {
			im.setVisibility(View.INVISIBLE);
		}

		return lView;

	}
}
