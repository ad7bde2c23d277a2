/*
 * Shows a user's recent tweets. onCreate sets the title from the FeedItem and starts a background
 * task. On first use the task trades the consumer key and secret for an app-only bearer token and
 * caches it on MainApplication, then requests the user timeline with that token. Both requests go
 * through getResponseBody, which rejects any status but 200. Any failure becomes a toast and an
 * empty list; TweetAdapter draws the rows and ImageLoader supplies the avatars.
 */
package com.zenrira.appwizard.twitter;

import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.zenrira.appwizard.application.MainApplication;
import com.zenrira.appwizard.base.BaseListActivity;
import com.zenrira.appwizard.feed.FeedItem;
import com.zenrira.appwizard.imaging.ImageLoader;
import com.zenrira.com.campingireland.R;

import java.io.IOException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpRequestBase;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;

/**
 * The timeline of the Twitter user a feed entry names ("@screen_name", the "data_object" extra).
 * An app-only bearer token is fetched once and kept in MainApplication.authenticatedTwitter.
 */
public class TwitterListActivity extends BaseListActivity {

	private static final String LOG_TAG = "TwitterListActivity";

	private MainApplication mApplication = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mApplication = (MainApplication) getApplication();
		FeedItem feedItem = (FeedItem) getIntent().getSerializableExtra("data_object");
		setTitle(feedItem.name);
		super.setUpActionBar();
		// The identifier is "@screen_name".
		new TimelineTask().execute(feedItem.identifier.substring(1));
	}

	private class TimelineTask extends AsyncTask<String, Void, List<Tweet>> {

		@Override
		protected List<Tweet> doInBackground(String... screenNames) {
			try {
				// The token lives on the application object for the whole process, so later
				// timeline loads skip the token request; a failed token request leaves it null,
				// and the next task tries again.
				if (mApplication.authenticatedTwitter == null) {
					mApplication.authenticatedTwitter = requestBearerToken();
				}
				return requestTimeline(screenNames[0], mApplication.authenticatedTwitter);
			} catch (Exception e) {
				Log.e(LOG_TAG, "Timeline of " + screenNames[0] + " failed: " + e.toString());
				// null tells onPostExecute that loading failed, so it shows the toast.
				return null;
			}
		}

		@Override
		protected void onPostExecute(List<Tweet> tweets) {
			if (tweets == null) {
				Toast.makeText(TwitterListActivity.this, "Could not load the Twitter timeline",
						Toast.LENGTH_LONG).show();
				// An empty list takes the place of null so the adapter can still be built.
				tweets = new ArrayList<Tweet>();
			}
			setListAdapter(new TweetAdapter(tweets));
		}
	}

	private Authenticated requestBearerToken() throws IOException {
		// The key and secret are each URL-encoded before being joined with a colon, and the result
		// is then Base64-encoded as Basic credentials.
		String credentials = URLEncoder.encode(getString(R.string.twitter_consumer_key), "UTF-8") + ":"
				+ URLEncoder.encode(getString(R.string.twitter_consumer_secret), "UTF-8");
		HttpPost post = new HttpPost(getString(R.string.twitter_api_server) + "/oauth2/token");
		post.setHeader("Authorization",
				"Basic " + Base64.encodeToString(credentials.getBytes("UTF-8"), Base64.NO_WRAP));
		post.setHeader("Content-Type", "application/x-www-form-urlencoded;charset=UTF-8");
		post.setEntity(new StringEntity("grant_type=client_credentials"));
		Authenticated authenticated = new Gson().fromJson(getResponseBody(post), Authenticated.class);
		// The answer must name the token type "bearer", compared without regard to case; otherwise
		// the IOException ends the task through its catch.
		if (authenticated == null || !"bearer".equalsIgnoreCase(authenticated.getTokenType())) {
			throw new IOException("No bearer token in the answer");
		}
		return authenticated;
	}

	private List<Tweet> requestTimeline(String screenName, Authenticated authenticated)
			throws IOException {
		HttpGet get = new HttpGet(getString(R.string.twitter_api_server)
				+ "/1.1/statuses/user_timeline.json?screen_name=" + URLEncoder.encode(screenName, "UTF-8"));
		get.setHeader("Authorization", "Bearer " + authenticated.getAccessToken());
		// Gson reads the JSON array into Tweet[], and Arrays.asList wraps it in a fixed-size list
		// for the adapter.
		return Arrays.asList(new Gson().fromJson(getResponseBody(get), Tweet[].class));
	}

	private String getResponseBody(HttpRequestBase request) throws IOException {
		// A new DefaultHttpClient is made for every request, and the whole response body is read
		// into memory as UTF-8 text.
		HttpResponse response = new DefaultHttpClient().execute(request);
		// Any status other than 200, such as 401 for a rejected token, becomes an IOException
		// carrying the status line.
		if (response.getStatusLine().getStatusCode() != HttpStatus.SC_OK) {
			throw new IOException(response.getStatusLine().toString());
		}
		return EntityUtils.toString(response.getEntity(), "UTF-8");
	}

	/**
	 * A row per tweet: avatar, full name, screen name, date and text.
	 */
	private class TweetAdapter extends ArrayAdapter<Tweet> {

		/**
		 * One loader belongs to each adapter, so its image cache lasts exactly as long as this
		 * adapter.
		 */
		private final ImageLoader mImageLoader = new ImageLoader(TwitterListActivity.this);

		TweetAdapter(List<Tweet> tweets) {
			super(TwitterListActivity.this, R.layout.twitter_list_item, tweets);
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			View view = convertView;
			// A recycled convertView is reused, and every field is set below, so no text from an
			// earlier tweet remains; DisplayImage clears or replaces the old avatar.
			if (view == null) {
				view = getLayoutInflater().inflate(R.layout.twitter_list_item, parent, false);
			}
			Tweet tweet = getItem(position);
			TwitterUser user = tweet.getUser();
			mImageLoader.DisplayImage(user.getProfileImageUrl(), (ImageView) view.findViewById(R.id.avatar));
			((TextView) view.findViewById(R.id.fullname)).setText(user.getName());
			((TextView) view.findViewById(R.id.username)).setText("@" + user.getScreenName());
			((TextView) view.findViewById(R.id.createdate)).setText(tweet.getCreatedAt());
			((TextView) view.findViewById(R.id.message)).setText(tweet.getText());
			return view;
		}
	}
}
