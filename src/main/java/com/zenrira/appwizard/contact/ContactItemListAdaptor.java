/*
 * Adapts a list of business objects, each cast to ContactItem, to rows of the section_list_row
 * layout. Each row shows the contact name as its title, a details text of distance and up to three
 * custom fields, and an image fetched through one shared ImageLoader. Recycled rows are reused and
 * every visible field is reset on each call, so no content carries over from an earlier contact.
 */
package com.zenrira.appwizard.contact;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenrira.appwizard.base.BaseBusinessObject;
import com.zenrira.appwizard.imaging.ImageLoader;
import com.zenrira.com.campingireland.R;

import java.util.ArrayList;
import java.util.Locale;

public class ContactItemListAdaptor extends BaseAdapter {
	private static final String LOG_TAG = "ContactItemListAdaptor";
	private Context mContext;
	/**
	 * Same list instance the activity holds, so a position means the same item in both.
	 */
	public ArrayList<BaseBusinessObject> mitemArrayList;
	/**
	 * One loader per adapter, reused for every row's image.
	 */
	public ImageLoader imageLoader; 

	public ContactItemListAdaptor(Context context, ArrayList<BaseBusinessObject> itemArrayList) {
		mContext = context;
		mitemArrayList = itemArrayList;
		imageLoader = new ImageLoader(mContext);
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
		// The item id is the primary key parsed as a long; a non-numeric or null key throws
		// instead of returning an id.
		return Long.parseLong(mitemArrayList.get(position).primaryKeyId);
	}

	/**
	 * Every row is clickable; there are no separator rows.
	 */
	public boolean areAllItemsEnabled() {
		return true;
	}

	public boolean isEnabled(int position) {
		return true;
	}

	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		// Details text is rebuilt from scratch on every call, so a recycled row never keeps an
		// earlier contact's lines.
		StringBuilder sb = new StringBuilder("");
        
		ContactItem contactItem = (ContactItem)mitemArrayList.get(position);
        	String contactItemTitle = contactItem.name;
        	String contactItemUrl = contactItem.imageUrl;
        	
        	//Distance
        	if(contactItem.distanceMeters > 0) 	{	
        		// Meters become whole kilometres by truncation, e.g. 2500 gives "Distance: 2 km"
        		// and 999 gives "Distance: 0 km"; zero or less omits the line.
        		int distanceKm = (int) (contactItem.distanceMeters /1000);
        		String strDistance =  String.format(Locale.ENGLISH,"Distance: %d km", distanceKm);
        		sb.append(strDistance);
        		sb.append("\n");
        	}
        	
        	// A custom field line appears only when its name is non-empty, e.g. name "Pitches" and
        	// value "40" give "Pitches: 40"; a null name throws on length().
        	if(contactItem.customFieldName1.length() > 0) 	{	

        		sb.append(contactItem.customFieldName1);
	        		sb.append(": ");
			    sb.append(contactItem.customFieldValue1);
				sb.append("\n");
        	}
        	if(contactItem.customFieldName2.length() > 0) 	{	

        		sb.append(contactItem.customFieldName2);
        		sb.append(": ");
		    sb.append(contactItem.customFieldValue2);
			sb.append("\n");
        	}

        	if(contactItem.customFieldName3.length() > 0) 	{	

        		sb.append(contactItem.customFieldName3);
        		sb.append(": ");
		    sb.append(contactItem.customFieldValue3);
   		sb.append("\n");
        	}

       	
    		TextView tvTitle, tvDetail;
    		ImageView ivImage;
    		
		// A new row is inflated only when no recycled view is offered; both branches then find the
		// same three children.
		if (convertView == null) {
			LayoutInflater minflator = LayoutInflater.from(mContext);

			convertView = minflator.inflate(R.layout.section_list_row, parent, false);

    			tvTitle = (TextView) convertView.findViewById(R.id.textViewRowItem);
    			tvDetail = (TextView) convertView.findViewById(R.id.textViewRowItemDetails);
    			ivImage = (ImageView) convertView.findViewById(R.id.imageViewRowItem);

		} else {
			// Reuse the recycled row view
    			tvTitle = (TextView) convertView.findViewById(R.id.textViewRowItem);
    			tvDetail = (TextView) convertView.findViewById(R.id.textViewRowItemDetails);
    			ivImage = (ImageView) convertView.findViewById(R.id.imageViewRowItem);
		} 
		tvTitle.setText(contactItemTitle);

		// Details: distance and custom fields
		tvDetail.setText(sb.toString());

    		// Row image
		if (contactItemUrl != null) {
			if (contactItemUrl.length() > 0) {
				ivImage.setVisibility(View.VISIBLE);
				
				imageLoader.DisplayImage(contactItemUrl, ivImage);
			} else {
				ivImage.setVisibility(View.INVISIBLE);
			}
		} else {
			ivImage.setVisibility(View.INVISIBLE);
		}

		return convertView;
	}

	/**
	 * A vertical LinearLayout with a title TextView above a full-width dialogue TextView; the
	 * setters replace their text.
	 */
	private class ContactItemListView extends LinearLayout {
		private TextView mTitle;
		private TextView mDialogue;
		private ImageView mImageView;

		public ContactItemListView(Context context, String title,
			String words) {
			super(context);
			this.setOrientation(VERTICAL);

			mImageView = new ImageView(context);
			mImageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_launcher));
			mImageView.setPadding(4, 4, 4, 4);

			mTitle = new TextView(context);
			mTitle.setText(title);
			addView(mTitle, new LinearLayout.LayoutParams(
					LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

			mDialogue = new TextView(context);
			mDialogue.setText(words);
			addView(mDialogue, new LinearLayout.LayoutParams(
					LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));
		}

		public void setTitle(String title) {
			mTitle.setText(title);
		}

		public void setDialogue(String words) {
			mDialogue.setText(words);
		}
	}	


}
