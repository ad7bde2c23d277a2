/*
 * Adapts a list of feed items to ListView rows, each with a title, a detail line and an optional
 * image loaded from a URL. getView casts each element to FeedItem and builds the detail text from
 * its type. It reuses a recycled row when the ListView offers one, and hands any non-empty image
 * URL to an ImageLoader created with the adaptor. Row ids come from each item's primary key,
 * parsed as a number.
 */
package com.zenrira.appwizard.feed;

import android.content.Context;
import android.util.Log;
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

public class FeedListAdaptor extends BaseAdapter{
    
	private Context mContext;
	private static final String LOG_TAG = "FeedListAdaptor";
	public ArrayList<BaseBusinessObject> mitemArrayList;
	public ImageLoader imageLoader; 
	

	public FeedListAdaptor(Context context, ArrayList<BaseBusinessObject> itemArrayList) {
		this.mContext = context;    	
	    mitemArrayList = itemArrayList;	    
	    imageLoader=new ImageLoader(mContext);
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
		// primaryKeyId must be a decimal long: "42" gives id 42, while null or non-numeric text
		// makes parseLong throw.
		return Long.parseLong(mitemArrayList.get(position).primaryKeyId);
	}
	
	@Override
	public boolean areAllItemsEnabled() {
		// Every row is enabled, which lets FeedListActivity receive a tap on any of them.
		return true;
	}

	@Override 
	public boolean isEnabled(int position) {
		return true;
	}

	@Override
	/*
	 *  This Method is called for Each line in the list view
	 */
	
	
	public View getView(int position, View convertView, ViewGroup parent) {		
		String imageUrl = "";
        String title = "";
        StringBuilder itemMessage = new StringBuilder("");
        Log.i(this.toString(), "Found Class FeedItem");
        FeedItem feedItem = (FeedItem)mitemArrayList.get(position);
        imageUrl = feedItem.imageUrl;
        title = feedItem.name;
        // RSS rows get a newline followed by the description, if there is one, so the detail
        // starts one line down; Twitter and other types leave the detail empty.
        if(feedItem.type.contains("RSS")){
        	itemMessage.append("\n");
        	if (feedItem.description !=null){
        		itemMessage.append(feedItem.description);       	  
        	}
	   }else if (feedItem.type.contains("TWITTER")){
		   	title = feedItem.name;
		   	
	   }
	   
		TextView tvTitle;
		TextView tvDetail;
		ImageView ivImage;
		// A row is inflated only when the ListView has no recycled view to pass in; either way the
		// three child views are looked up again.
		if (convertView == null) {
			convertView = LayoutInflater.from(mContext).inflate(R.layout.section_list_row, parent, false);
			tvTitle = (TextView)convertView.findViewById(R.id.textViewRowItem);
			tvDetail= (TextView)convertView.findViewById(R.id.textViewRowItemDetails);
			ivImage = (ImageView)convertView.findViewById(R.id.imageViewRowItem);   
		}else {
			tvTitle = (TextView)convertView.findViewById(R.id.textViewRowItem);
			tvDetail= (TextView)convertView.findViewById(R.id.textViewRowItemDetails);
			ivImage = (ImageView)convertView.findViewById(R.id.imageViewRowItem); 
		}
		
		 tvTitle.setText(title);
		 tvDetail.setText(itemMessage.toString());
		 // Visibility is set on every path because recycled rows keep their last state. A null or
		 // empty URL hides the image, while any other string shows it and starts the load.
		 // INVISIBLE keeps the image's space, so the titles stay aligned.
		 if(imageUrl != null){
			 if (imageUrl.length()>0){
				 ivImage.setVisibility(View.VISIBLE);
				 imageLoader.DisplayImage(imageUrl, ivImage);
		     }else{
				ivImage.setVisibility(View.INVISIBLE);
			}
		 } else{
			 ivImage.setVisibility(View.INVISIBLE);
		 }
			
		return convertView;
	}
	
	/**
	 * Row view with a title line and a detail line.
	 *
	 */
	private class FeedListItemView extends LinearLayout {
		private ImageView mImageView;
		private TextView mTitle;
		private TextView mDialogue;

		public FeedListItemView(Context context, String title, String words) {
			super(context);

			this.setOrientation(VERTICAL);

			mImageView = new ImageView(context);
			
			mImageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_launcher));
			mImageView.setPadding(4, 4, 4, 4);

			// Line1 contains the title
			mTitle = new TextView(context);
			mTitle.setText(title);
			addView(mTitle, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

			// Line2 contains dialogue
			mDialogue = new TextView(context);
			mDialogue.setText(words);
			addView(mDialogue, new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));

		}
		
		public void setTitle(String title) {
			mTitle.setText(title);
		}

		public void setDialogue(String words) {
			mDialogue.setText(words);
		}
	}
	
	
	
}
