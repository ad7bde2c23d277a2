/*
 * Checks the app's Twitter timeline screen against StubServer. Each test reaches the timeline the
 * way a user would, from the fourth tab's section list through the feed list to its first entry,
 * then waits until the list adapter is set. The tests cover the tweets shown from the timeline
 * file, reuse of the application-wide token across timelines, and an empty list with a toast when
 * the token is refused or the user has no timeline.
 */
package com.zenrira.appwizard;

import static com.zenrira.appwizard.TestSupport.idleUntil;
import static com.zenrira.appwizard.TestSupport.openTab;
import static com.zenrira.appwizard.TestSupport.startApp;
import static com.zenrira.appwizard.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.ListActivity;
import android.content.Intent;
import android.view.View;
import android.widget.ListAdapter;

import com.zenrira.appwizard.application.MainApplication;
import com.zenrira.appwizard.feed.FeedItem;
import com.zenrira.appwizard.feed.FeedListActivity;
import com.zenrira.appwizard.twitter.Authenticated;
import com.zenrira.appwizard.twitter.TwitterListActivity;
import com.zenrira.com.campingireland.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TwitterTest {

	@Rule
	public StubServerRule stubServer = new StubServerRule();

	@Test
	public void aTwitterFeedEntryListsThatUsersTweets() {
		// The intent from the tapped entry carries the FeedItem under data_object; the list
		// adapter stays null until the timeline load has finished.
		TwitterListActivity timeline = Robolectric.buildActivity(TwitterListActivity.class, tapTwitterEntry()).setup().get();
		assertEquals("Camping Ireland on Twitter", timeline.getTitle().toString());
		ListAdapter tweets = loadedTweets(timeline);
		assertEquals(2, tweets.getCount());
		View newest = tweets.getView(0, null, timeline.getListView());
		assertEquals("Camping Ireland", text(newest, R.id.fullname));
		assertEquals("@campingireland", text(newest, R.id.username));
		assertEquals("Mon Dec 14 10:15:00 +0000 2026", text(newest, R.id.createdate));
		assertEquals("Three new campsites open this spring http://127.0.0.1:8642/site/index.html", text(newest, R.id.message));
		assertEquals("Storm warning for the west coast: secure your tents.",
				text(tweets.getView(1, null, timeline.getListView()), R.id.message));
	}

	@Test
	public void aSecondTimelineReusesTheKeptToken() throws Exception {
		Intent entry = tapTwitterEntry();
		loadedTweets(Robolectric.buildActivity(TwitterListActivity.class, entry).setup().get());
		// The token kept on the application after the first load is taken here so that it can be
		// compared by identity after the second load.
		Authenticated token = application().authenticatedTwitter;
		assertNotNull(token);

		// The stub serves twitter/ plus the lower-cased screen name plus .json, so this file
		// answers the timeline for lakesidepark; it lands in this test's own data copy.
		stubServer.write("twitter/lakesidepark.json", "[{\"created_at\": \"Tue Dec 15 08:00:00 +0000 2026\","
				+ " \"text\": \"Pitches free this weekend\", \"user\": {\"name\": \"Lakeside\", \"screen_name\": \"lakesidepark\","
				+ " \"profile_image_url\": \"" + stubServer.url("images/tent.png") + "\"}}]");
		FeedItem lakeside = (FeedItem) entry.getSerializableExtra("data_object");
		// Only the identifier of the first entry's FeedItem is changed, so the second timeline
		// differs from the first in its user alone.
		lakeside.identifier = "@lakesidepark";
		ListAdapter tweets = loadedTweets(Robolectric.buildActivity(TwitterListActivity.class,
				new Intent().putExtra("data_object", lakeside)).setup().get());
		assertEquals(1, tweets.getCount());
		// assertSame needs the very object kept after the first load, so the second timeline must
		// not have replaced the kept token.
		assertSame(token, application().authenticatedTwitter);
	}

	@Test
	public void aRefusedKeyOrAnUnknownUserLeavesTheListEmptyWithAToast() throws Exception {
		// The stub compares the Basic credentials against these values, so the app's own key now
		// gets 403 and no token, and the timeline cannot load.
		stubServer.start("another-key", "another-secret");
		Intent entry = tapTwitterEntry();
		assertEquals(0, loadedTweets(Robolectric.buildActivity(TwitterListActivity.class, entry).setup().get()).getCount());
		assertEquals("Could not load the Twitter timeline", ShadowToast.getTextOfLatestToast());
		// A refused token request must leave nothing kept, so the next load asks for a token
		// again.
		assertNull(application().authenticatedTwitter);

		// The new server has issued no tokens yet, but none is kept after the refusal, so the app
		// fetches a fresh one that this server accepts.
		stubServer.start(application().getString(R.string.twitter_consumer_key),
				application().getString(R.string.twitter_consumer_secret));
		FeedItem nobody = (FeedItem) entry.getSerializableExtra("data_object");
		// The test relies on there being no twitter/nobody.json in the data, so the stub answers
		// the timeline request with 404.
		nobody.identifier = "@nobody";
		// Clears the toast from the first half, so the check below passes only on a toast raised
		// by this second load.
		ShadowToast.reset();
		assertEquals(0, loadedTweets(Robolectric.buildActivity(TwitterListActivity.class,
				new Intent().putExtra("data_object", nobody)).setup().get()).getCount());
		assertEquals("Could not load the Twitter timeline", ShadowToast.getTextOfLatestToast());
	}

	/** Opens the Feeds tab's section, then taps its Twitter entry. */
	private static Intent tapTwitterEntry() {
		// The first section row and the first feed row are tapped, so the Twitter entry must stay
		// first in the stub data's order.
		ListActivity sections = (ListActivity) openTab(startApp(), 3);
		sections.getListView().performItemClick(null, 0, 0);
		FeedListActivity feeds = Robolectric.buildActivity(FeedListActivity.class,
				shadowOf(sections).getNextStartedActivity()).setup().get();
		feeds.getListView().performItemClick(null, 0, 0);
		Intent timeline = shadowOf(feeds).getNextStartedActivity();
		// Stops the test here with a clear message if the first feed row opens some other screen.
		assertEquals(TwitterListActivity.class.getName(), timeline.getComponent().getClassName());
		return timeline;
	}

	private static ListAdapter loadedTweets(TwitterListActivity timeline) {
		// The adapter is set whether loading ends in tweets or in an error, so this wait also
		// serves the failure cases; idleUntil fails after ten seconds.
		idleUntil(() -> timeline.getListAdapter() != null);
		return timeline.getListAdapter();
	}

	private static MainApplication application() {
		return (MainApplication) RuntimeEnvironment.getApplication();
	}
}
