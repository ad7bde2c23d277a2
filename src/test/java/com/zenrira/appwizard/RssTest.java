/*
 * Tests the RSS and Atom article lists, the feed-section list that leads to them and the article
 * detail screen. It also covers read tracking in RssDbAdapter, feed failures and RssDateUtils'
 * relative dates. start builds an RssArticleListActivity straight from a FeedItem passed in the
 * "data_object" extra. loadedArticles waits until the list fragment's adapter has been set after
 * the feed loads in the background. openTabRow taps a row of a tab's section list, and the tests
 * build the next activity from the intent that the tap started.
 */
package com.zenrira.appwizard;

import static com.zenrira.appwizard.TestSupport.idleUntil;
import static com.zenrira.appwizard.TestSupport.openTab;
import static com.zenrira.appwizard.TestSupport.startApp;
import static com.zenrira.appwizard.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Typeface;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.zenrira.appwizard.feed.FeedItem;
import com.zenrira.appwizard.feed.FeedListActivity;
import com.zenrira.appwizard.imaging.FileCache;
import com.zenrira.appwizard.rss.RssArticle;
import com.zenrira.appwizard.rss.RssArticleDetailActivity;
import com.zenrira.appwizard.rss.RssArticleListActivity;
import com.zenrira.appwizard.rss.RssArticleListFragment;
import com.zenrira.appwizard.rss.RssDateUtils;
import com.zenrira.appwizard.rss.RssDbAdapter;
import com.zenrira.com.campingireland.R;

import java.util.Date;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RssTest {

	@Rule
	public StubServerRule stubServer = new StubServerRule();

	@Test
	public void theRssTabListsTheFeedsArticlesInOrder() {
		// Tab 2 is News. The feed's two articles are listed in feed order.
		RssArticleListActivity news = (RssArticleListActivity) openTab(startApp(), 2);
		ListAdapter articles = loadedArticles(news);
		assertEquals(2, articles.getCount());
		View first = articles.getView(0, null, null);
		assertEquals("New campsites open for the season", text(first, R.id.article_title_text));
		// The small print gives a relative age in days, in singular or plural, and an unread title
		// is shown in bold.
		assertTrue(text(first, R.id.article_listing_smallprint).matches("published \\d+ days? ago"));
		assertEquals(Typeface.DEFAULT_BOLD, ((TextView) first.findViewById(R.id.article_title_text)).getTypeface());
		assertEquals("Storm warning for the west coast", ((RssArticle) articles.getItem(1)).getTitle());
	}

	@Test
	public void aFeedSectionsAtomEntryOpensItsArticles() {
		// Row 0 of the Feeds tab (index 3) starts the FeedListActivity, which is built here from
		// that started intent.
		FeedListActivity feeds = Robolectric.buildActivity(FeedListActivity.class,
				shadowOf(openTabRow(3, 0)).getNextStartedActivity()).setup().get();
		ListView rows = feeds.getListView();
		// Row 1 of the feed list is an Atom entry and must open RssArticleListActivity.
		rows.performItemClick(null, 1, 1);
		Intent atom = shadowOf(feeds).getNextStartedActivity();
		assertEquals(RssArticleListActivity.class.getName(), atom.getComponent().getClassName());

		ListAdapter articles = loadedArticles(Robolectric.buildActivity(RssArticleListActivity.class, atom).setup().get());
		assertEquals(2, articles.getCount());
		View first = articles.getView(0, null, null);
		assertEquals("Lakeside Caravan Park adds twenty pitches", text(first, R.id.article_title_text));
		// For this Atom feed the small print shows the date text exactly as given, not a relative
		// age.
		assertEquals("2026-12-10T12:00:00Z", text(first, R.id.article_listing_smallprint));
	}

	@Test
	public void aFeedOfTwentyItemsListsFifteen() throws Exception {
		StringBuilder feed = new StringBuilder("<rss version=\"2.0\"><channel><title>Many</title>");
		for (int i = 1; i <= 20; i++) {
			feed.append("<item><title>Item ").append(i).append("</title><pubDate>Mon, 14 Dec 2026 09:30:00 +0000</pubDate></item>");
		}
		stubServer.write("feeds/many.xml", feed.append("</channel></rss>").toString());
		// The identifier and the url_append_tag are passed separately, and the feed is expected to
		// be fetched from the path "feeds/" with "many.xml" appended.
		RssArticleListActivity many = start(stubServer.url("feeds/"), "many.xml");
		ListAdapter articles = loadedArticles(many);
		assertEquals(15, articles.getCount());
		assertEquals("Item 15", ((RssArticle) articles.getItem(14)).getTitle());
		((RssArticleListFragment) many.getSupportFragmentManager().findFragmentById(R.id.article_list))
				.getListView().performItemClick(null, 0, 0);
		assertTrue(((RssArticle) articles.getItem(0)).isRead());
	}

	/**
	 * Tapping an article marks it read, drops the bold from its title, stores its guid as read and
	 * opens the detail screen. A fresh list of the same feed shows the read state again from the
	 * database.
	 */
	@Test
	public void tappingAnArticleMarksItReadAndOpensIt() {
		RssArticleListActivity news = start(stubServer.url("feeds/news.xml"), null);
		ListAdapter articles = loadedArticles(news);
		RssArticleListFragment list = (RssArticleListFragment) news.getSupportFragmentManager()
				.findFragmentById(R.id.article_list);
		list.getListView().performItemClick(null, 0, 0);

		RssArticle tapped = (RssArticle) articles.getItem(0);
		assertTrue(tapped.isRead());
		assertFalse(Typeface.DEFAULT_BOLD.equals(((TextView) articles.getView(0, null, null)
				.findViewById(R.id.article_title_text)).getTypeface()));
		// Reads the stored state directly. Only the tapped article's guid is marked read, and the
		// adapter is closed after the checks.
		RssDbAdapter dba = new RssDbAdapter(news).openToRead();
		assertTrue(dba.isRead(tapped.getGuid().toString()));
		assertFalse(dba.isRead(((RssArticle) articles.getItem(1)).getGuid().toString()));
		dba.close();

		Intent detail = shadowOf(news).getNextStartedActivity();
		assertEquals(RssArticleDetailActivity.class.getName(), detail.getComponent().getClassName());
		RssArticleDetailActivity shown = Robolectric.buildActivity(RssArticleDetailActivity.class, detail).setup().get();
		assertEquals("New campsites open for the season", text(shown.getWindow().getDecorView(), R.id.article_title));
		assertEquals("news@campingireland.example (Camping Ireland)\nMon, 14 Dec 2026 09:30:00 +0000",
				text(shown.getWindow().getDecorView(), R.id.article_author));
		assertEquals("Three new campsites in Kerry + Wicklow open their gates this spring.",
				text(shown.getWindow().getDecorView(), R.id.article_detail));

		// A newly started list gets its read flags from the database, not from the earlier
		// activity.
		ListAdapter again = loadedArticles(start(stubServer.url("feeds/news.xml"), null));
		assertTrue(((RssArticle) again.getItem(0)).isRead());
		assertFalse(((RssArticle) again.getItem(1)).isRead());
	}

	@Test
	public void aFeedThatCannotBeFetchedOrParsedLeavesAnEmptyList() throws Exception {
		assertEquals(0, loadedArticles(start(stubServer.url("feeds/missing.xml"), null)).getCount());
		stubServer.write("feeds/broken.xml", "<rss version=\"2.0\"><channel><item><title>Cut off");
		assertEquals(0, loadedArticles(start(stubServer.url("feeds/broken.xml"), null)).getCount());
	}

	@Test
	public void aFeedItemsIdentifierIsDecodedOnce() {
		// The identifier is percent-encoded once around a value that is already encoded. One
		// decode turns "%252B" into "%2B", while a second decode would give "+". The assert below
		// pins the single decode.
		new FileCache(RuntimeEnvironment.getApplication()).createPrivateFile("<app name=\"Feeds\">"
				+ "<feedviewcontroller id=\"1\" name=\"Feeds\" sort_order=\"1\"><feedsection id=\"1\" name=\"News\">"
				+ "<feeditem id=\"1\" name=\"Tagged\" identifier=\"http%3A%2F%2F127.0.0.1%3A8642%2Ffeeds%2Fnews.xml%3Ftag%3Dtents%252Bcaravans\""
				+ " imageurl=\"http://127.0.0.1:8642/images/tent.png\" /></feedsection></feedviewcontroller></app>");
		Intent feeds = shadowOf(openTabRow(0, 0)).getNextStartedActivity();
		assertEquals("http://127.0.0.1:8642/feeds/news.xml?tag=tents%2Bcaravans",
				((FeedItem) ((java.util.ArrayList<?>) feeds.getSerializableExtra("ListArray")).get(0)).identifier);
	}

	/**
	 * Boundaries of the relative-date text: 59 s ago and any future time read "just now", 61 s
	 * gives 1 minute, 3599 s gives 59 minutes and 3601 s gives 1 hour. 49 hours rounds down to 2
	 * days.
	 */
	@Test
	public void datesAreToldAsHowLongAgo() {
		long now = System.currentTimeMillis();
		assertEquals("just now", RssDateUtils.getDateDifference(new Date(now - 59 * 1000)));
		assertEquals("just now", RssDateUtils.getDateDifference(new Date(now + 3600 * 1000)));
		assertEquals("1 minute ago", RssDateUtils.getDateDifference(new Date(now - 61 * 1000)));
		assertEquals("59 minutes ago", RssDateUtils.getDateDifference(new Date(now - 3599 * 1000)));
		assertEquals("1 hour ago", RssDateUtils.getDateDifference(new Date(now - 3601 * 1000)));
		assertEquals("2 days ago", RssDateUtils.getDateDifference(new Date(now - 49 * 3600 * 1000)));
	}

	/**
	 * Builds an RSS FeedItem and starts the article list with it. urlAppendTag may be null when
	 * the identifier is already the full feed URL.
	 */
	private static RssArticleListActivity start(String identifier, String urlAppendTag) {
		FeedItem feedItem = new FeedItem();
		feedItem.name = "Feed";
		feedItem.type = "RSS";
		feedItem.identifier = identifier;
		feedItem.url_append_tag = urlAppendTag;
		Intent intent = new Intent().putExtra("data_object", feedItem);
		return Robolectric.buildActivity(RssArticleListActivity.class, intent).setup().get();
	}

	private static ListAdapter loadedArticles(RssArticleListActivity activity) {
		RssArticleListFragment list = (RssArticleListFragment) activity.getSupportFragmentManager()
				.findFragmentById(R.id.article_list);
		// The articles load in the background, so the test idles until the fragment has an
		// adapter.
		idleUntil(() -> list.getListAdapter() != null);
		return list.getListAdapter();
	}

	/** Taps row `row` of the section list in tab `tab` and returns that list's activity. */
	private static android.app.Activity openTabRow(int tab, int row) {
		android.app.ListActivity sections = (android.app.ListActivity) openTab(startApp(), tab);
		// The row index is passed as both the position and the id.
		sections.getListView().performItemClick(null, row, row);
		return sections;
	}
}
