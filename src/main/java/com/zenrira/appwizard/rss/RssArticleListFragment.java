/*
 * Builds the feed address from the hosting activity's FeedItem and downloads and SAX-parses the
 * feed on a background task. Each article is marked read or unread from RssDbAdapter, and the
 * resulting list becomes the adapter. Row taps go to the activity through Callbacks, which the
 * host must implement. Network and parse failures give an empty list. Any other SAXException
 * counts as the handler stopping early, and the articles already collected are kept.
 */
package com.zenrira.appwizard.rss;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.ListFragment;
import android.util.Log;
import android.view.View;
import android.widget.ListView;

import com.zenrira.appwizard.feed.FeedItem;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;
import org.xml.sax.XMLReader;

/**
 * Lists the articles of the feed named by the FeedItem the activity was started with. The feed is
 * fetched and parsed off the UI thread; a tap reports the row position to the activity.
 */
public class RssArticleListFragment extends ListFragment {

	private static final String LOG_TAG = "RssArticleListFragment";

	private Callbacks mCallbacks;

	/**
	 * Implemented by the activity holding this fragment.
	 */
	public interface Callbacks {
		/** id is the decimal position of the tapped row. */
		public void onItemSelected(String id);
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// The cast throws ClassCastException at attach time if the host does not implement
		// Callbacks.
		mCallbacks = (Callbacks) activity;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		FeedItem feedItem = (FeedItem) getActivity().getIntent().getSerializableExtra("data_object");
		// The feed URL is the identifier, with url_append_tag added to its end when that tag is
		// not null.
		String url = feedItem.identifier;
		if (feedItem.url_append_tag != null) {
			url += feedItem.url_append_tag;
		}
		// The task is given the application context, which it uses to open RssDbAdapter on the
		// worker thread.
		new RssFeedTask(getActivity().getApplicationContext()).execute(url);
	}

	@Override
	public void onListItemClick(ListView listView, View view, int position, long id) {
		super.onListItemClick(listView, view, position, id);
		// The position is sent as its decimal text; row 3 is reported as "3".
		mCallbacks.onItemSelected(String.valueOf(position));
	}

	/**
	 * In two-pane mode the tapped row stays activated.
	 */
	public void setActivateOnItemClick(boolean activateOnItemClick) {
		getListView().setChoiceMode(activateOnItemClick ? ListView.CHOICE_MODE_SINGLE
				: ListView.CHOICE_MODE_NONE);
	}

	private class RssFeedTask extends AsyncTask<String, Void, List<RssArticle>> {

		private final Context mContext;

		RssFeedTask(Context context) {
			mContext = context;
		}

		@Override
		protected List<RssArticle> doInBackground(String... urls) {
			RssHandler handler = new RssHandler();
			try {
				SAXParserFactory factory = SAXParserFactory.newInstance();
				// Namespace-aware, so RssHandler gets each element's localName.
				factory.setNamespaceAware(true);
				XMLReader reader = factory.newSAXParser().getXMLReader();
				reader.setContentHandler(handler);
				// The stream is closed in finally, so it is released even when parse throws.
				InputStream is = new URL(urls[0]).openStream();
				try {
					reader.parse(new InputSource(is));
				} finally {
					is.close();
				}
			} catch (SAXParseException e) {
				Log.e(LOG_TAG, "Feed could not be parsed: " + urls[0] + " " + e.toString());
				return new ArrayList<RssArticle>();
			} catch (SAXException e) {
				// RssHandler stops the parse this way at its article limit; what it read stays.
				Log.i(LOG_TAG, "Feed read up to the article limit: " + urls[0]);
			} catch (Exception e) {
				Log.e(LOG_TAG, "Feed could not be fetched: " + urls[0] + " " + e.toString());
				// Any other failure, such as a network error or a malformed URL, gives an empty
				// list and skips the database step.
				return new ArrayList<RssArticle>();
			}

			// Reached after a full parse or an early stop; either way the handler holds every
			// article it collected.
			List<RssArticle> articles = handler.getRssFeed().getArticleList();
			RssDbAdapter dba = new RssDbAdapter(mContext);
			// One database connection serves every guid lookup and is closed before the list is
			// returned.
			dba.openToRead();
			for (RssArticle article : articles) {
				// Articles without a guid keep read as false.
				if (article.getGuid() != null) {
					article.setRead(dba.isRead(article.getGuid().toString()));
				}
			}
			dba.close();
			return articles;
		}

		@Override
		protected void onPostExecute(List<RssArticle> articles) {
			// The fragment may have been detached while the task ran; with no activity there is
			// nothing to build the adapter with, so the result is dropped.
			if (getActivity() != null) {
				setListAdapter(new RssArticleListAdapter(getActivity(), articles));
			}
		}
	}
}
