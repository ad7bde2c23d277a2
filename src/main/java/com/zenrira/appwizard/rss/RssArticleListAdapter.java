package com.zenrira.appwizard.rss;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenrira.appwizard.imaging.ImageLoader;
import com.zenrira.com.campingireland.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Purpose: Knows how to fill data in for an RSS Article entry row in the
 * listing.
 * 
 */
public class RssArticleListAdapter extends ArrayAdapter<RssArticle> {

	/**
	 * This is the same list handed to the superclass, so changes to its articles such as setRead
	 * show after notifyDataSetChanged.
	 */
	private List<RssArticle> mArticles = null;
	public ImageLoader imageLoader;
	private static final String LOG_TAG = "RssArticleListAdapter";

	/**
	 * The activity context is passed in the constructor and the articles are
	 * handed to the super class constructor as the list source.
	 * 
	 * @param activity
	 * @param articles
	 * 
	 */
	public RssArticleListAdapter(Activity activity, List<RssArticle> articles) {
		super(activity, 0, articles);
		if (articles != null) {
			Log.i(LOG_TAG, "RssArticleListAdapter::articles.size="
					+ String.valueOf(articles.size()));
		}
		this.imageLoader = new ImageLoader(activity);
		mArticles = articles;
		
	}

	/**
	 * 
	 * This is called for each row. A new row view is inflated every time and
	 * filled with the title, the humanised publish date and, if present, the
	 * image of the article.
	 * 
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// The constructor only takes an Activity, so the context can be cast back to one for its
		// layout inflater.
		Activity activity = (Activity) getContext();

		// Define active views in the row to receive the data
		View article_row = activity.getLayoutInflater().inflate(
				R.layout.rss_fragment_article_list, null);
		LinearLayout article_row_layout = (LinearLayout) article_row
				.findViewById(R.id.article_row_layout);
		TextView tvTitle = (TextView) article_row
				.findViewById(R.id.article_title_text);
		TextView tvDateStamp = (TextView) article_row
				.findViewById(R.id.article_listing_smallprint);
		ImageView ivImage = (ImageView) article_row
				.findViewById(R.id.imageViewRowItem);

		// Create the RssArticle entry from the core list
		if (mArticles != null) {
			// position indexes mArticles directly. A null entry leaves the row with its layout
			// defaults.
			RssArticle listCycleArticle = mArticles.get(position);			
			if (listCycleArticle != null) {
				// assign the fields in the row
				tvTitle.setText(listCycleArticle.getTitle());
				
				String pubDate = listCycleArticle.getPubDate();
				String imgUrl = null;
				
				if (listCycleArticle.getImageUrl() != null )
				{
					imgUrl = listCycleArticle.getImageUrl().toString();
				}
				
				//Humanise published date
				 try {
					 // Locale.ENGLISH lets day and month names parse whatever the device language
					 // is; kk takes hours 1 to 24.
					 SimpleDateFormat df = new SimpleDateFormat("EEE, dd MMM yyyy kk:mm:ss Z", Locale.ENGLISH);
		             Date pDate = df.parse(pubDate);
		             pubDate = "published " + RssDateUtils.getDateDifference(pDate); 
				 } catch (ParseException pe){
					 Log.e(LOG_TAG, "Date Parsing::Error parsing date..");
				 }
				 
				 
				// Holds "published ..." on success, or the raw feed text if parsing failed, for
				// example with an ISO 8601 Atom date. Rows are inflated fresh on each call, so
				// only unread rows need styling; read rows keep the layout's default background
				// and typeface.
				tvDateStamp.setText(pubDate);
				
				//if the entry hasn't been read 
				if (listCycleArticle.isRead() == false){
					//make the row backround white
					article_row_layout.setBackgroundColor(Color.WHITE);
					//set the text bold
					tvTitle.setTypeface(Typeface.DEFAULT_BOLD);
				}
				
				//check article has a image hyperlink
				if (imgUrl != null ){
					// An empty URL is treated like a missing one. INVISIBLE rather than GONE keeps
					// the image's space in the row.
					if (imgUrl.length() > 0){
						//show image control
						ivImage.setVisibility(View.VISIBLE);
						Log.i(LOG_TAG, "Load Image."+ imgUrl);
						imageLoader.DisplayImage(imgUrl, ivImage);
					} else {
						//hide image control
						ivImage.setVisibility(View.INVISIBLE);
					}
				} else {
					//hide image control
					ivImage.setVisibility(View.INVISIBLE);
				}
			}
		}
		// A new view is returned on every call; convertView is never reused.
		return article_row;
	}
}
