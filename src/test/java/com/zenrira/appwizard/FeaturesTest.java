/*
 * Tests the app's feature screens under Robolectric: the events, videos, records, text reader,
 * about-us and web browser tabs, and the back-key exit dialog. Each test launches the app with
 * startApp, opens one tab with openTab by its index in the sort order that MainActivityTest
 * asserts (0 Website, 1 Camping Tips, 7 About Us, 8 Videos, 9 Events, 10 Activities), and checks
 * the views and the intents the screen produces. A few tests first write their own app data with
 * FileCache.createPrivateFile, so that startApp builds the tabs from that data. The share-menu
 * checks go through sharedText, which needs the options menu built before it reads the share
 * intent.
 */
package com.zenrira.appwizard;

import static com.zenrira.appwizard.TestSupport.idleUntil;
import static com.zenrira.appwizard.TestSupport.open;
import static com.zenrira.appwizard.TestSupport.openTab;
import static com.zenrira.appwizard.TestSupport.startApp;
import static com.zenrira.appwizard.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ListActivity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.provider.CalendarContract.Events;
import android.provider.CalendarContract.Reminders;
import android.provider.Settings;
import android.text.Spanned;
import android.text.style.URLSpan;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ActivityChooserModel;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenrira.appwizard.application.MainActivity;
import com.zenrira.appwizard.calendar.CalendarDateItem;
import com.zenrira.appwizard.calendar.CalendarDateItemActivity;
import com.zenrira.appwizard.calendar.CalendarDateItemListActivity;
import com.zenrira.appwizard.features.AboutUsActivity;
import com.zenrira.appwizard.features.TextReaderActivity;
import com.zenrira.appwizard.features.WebBrowserActivity;
import com.zenrira.appwizard.imaging.FileCache;
import com.zenrira.appwizard.recordset.RecordItemActivity;
import com.zenrira.appwizard.recordset.RecordItemListActivity;
import com.zenrira.appwizard.youtube.YouTubeItemListActivity;
import com.zenrira.com.campingireland.R;

import java.text.SimpleDateFormat;
import java.util.Locale;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import stubs.CalendarProviderStub;

@RunWith(RobolectricTestRunner.class)
public class FeaturesTest {

	/**
	 * Every test in this class runs with the rule's stub server in place, and the screens load
	 * their content from it.
	 */
	@Rule
	public StubServerRule stubServer = new StubServerRule();

	/**
	 * Checks both list rows of the events tab, one timed event and one all-day event, then the
	 * first event's screen. It then checks that the add-to-calendar menu writes the event and one
	 * reminder through the calendar provider.
	 */
	@Test
	public void theCalendarTabListsDatesAndAddsOneToTheCalendar() throws Exception {
		// Tab 9 is Events in the asserted sort order.
		CalendarDateItemListActivity events = (CalendarDateItemListActivity) openTab(startApp(), 9);
		// A timed event's details list From, To and Venue. The all-day row below has only one date
		// line and the Venue.
		assertEquals("From:05-Mar-27 10:00\nTo  :07-Mar-27 18:00\nVenue: RDS Dublin\n", rowDetails(events, 0));
		assertEquals("All Day Event: 12-Jun-27 24:00\nVenue: Every county\n", rowDetails(events, 1));

		CalendarDateItemActivity show = open(CalendarDateItemActivity.class, events, 0);
		assertEquals("Camping and Caravan Show", text(show, R.id.title));
		assertEquals("05-Mar-27 10:00", text(show, R.id.startdate));
		assertEquals("RDS Dublin", text(show, R.id.customfieldvalue1));
		assertEquals("Rating 4.0/5", text(show, R.id.ratingText));
		assertEquals(View.VISIBLE, show.findViewById(R.id.imageTableRow).getVisibility());

		// Registers the stub under the calendar authority before the menu click, so that the
		// activity's inserts and the queries below reach the same provider. The event's URI ends
		// in id 1 because it is the stub's first insert.
		Robolectric.setupContentProvider(CalendarProviderStub.class, "com.android.calendar");
		shadowOf(show).clickMenuItem(R.id.action_calendar_date_add_to_calendar);
		assertEquals("Added Event To Calendar", ShadowToast.getTextOfLatestToast());
		Intent opened = shadowOf(show).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, opened.getAction());
		assertEquals("content://com.android.calendar/events/1", opened.getData().toString());
		// The pattern is parsed in the JVM's default time zone, so the expected millis match the
		// event only when the app also uses that zone.
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
		try (Cursor event = show.getContentResolver().query(Events.CONTENT_URI,
				new String[] { Events.TITLE, Events.DTSTART, Events.DTEND }, null, null, null)) {
			assertTrue(event.moveToFirst());
			assertEquals("Camping and Caravan Show", event.getString(0));
			assertEquals(format.parse("2027-03-05 10:00:00").getTime(), event.getLong(1));
			assertEquals(format.parse("2027-03-07 18:00:00").getTime(), event.getLong(2));
		}
		// The reminder must point at event id 1 and fire 15 minutes before the event.
		try (Cursor reminder = show.getContentResolver().query(Reminders.CONTENT_URI,
				new String[] { Reminders.EVENT_ID, Reminders.MINUTES }, null, null, null)) {
			assertTrue(reminder.moveToFirst());
			assertEquals(1, reminder.getLong(0));
			assertEquals(15, reminder.getInt(1));
		}
	}

	/**
	 * All-day flags are read from four generated dates. Only "1" and "TRUE" count as all day,
	 * while "yes" and "0" do not. A start string that doesn't match the expected format falls back
	 * to the current time.
	 */
	@Test
	public void allDayIsOneOrTrueAndAnUnreadableDateIsNow() {
		// This private file replaces the app data, so the only tab is the events list with these
		// four dates.
		new FileCache(RuntimeEnvironment.getApplication()).createPrivateFile("<app>"
				+ "<calendarviewcontroller name=\"Events\" sort_order=\"1\" custom_field_name1=\"\" custom_field_name2=\"\" custom_field_name3=\"\">"
				+ date("1", "1") + date("2", "TRUE") + date("3", "yes") + date("4", "0")
				+ "</calendarviewcontroller></app>");
		CalendarDateItemListActivity events = (CalendarDateItemListActivity) openTab(startApp(), 0);
		boolean[] allDay = new boolean[4];
		for (int i = 0; i < 4; i++) {
			allDay[i] = ((CalendarDateItem) events.getListAdapter().getItem(i)).isAllDayEvent;
		}
		assertTrue(allDay[0] && allDay[1]);
		assertFalse(allDay[2] || allDay[3]);

		long now = System.currentTimeMillis();
		long unreadable = new CalendarDateItem().getCalendarFromString("5 March 2027").getTimeInMillis();
		// The 5-second margin covers the time between taking now and parsing the date.
		assertTrue(Math.abs(unreadable - now) < 5000);
	}

	/**
	 * Checks that each video row gets a title and a thumbnail loaded in the background. Tapping a
	 * row opens the video's watch URL, or, with no network, shows a toast and opens the system
	 * settings.
	 */
	@Test
	public void theVideosTabShowsThumbnailsAndOpensAVideo() {
		YouTubeItemListActivity videos = (YouTubeItemListActivity) openTab(startApp(), 8);
		View row = videos.getListAdapter().getView(0, null, videos.getListView());
		assertEquals("Pitching a tent", text(row, R.id.textViewRowItem));
		// The thumbnail's fixed host is reached through the stub server as proxy (see pom.xml).
		ImageView thumbnail = (ImageView) row.findViewById(R.id.imageViewRowItem);
		// The thumbnail arrives asynchronously, so the test idles until a drawable is set before
		// checking its size.
		idleUntil(() -> thumbnail.getDrawable() != null);
		assertEquals(48, thumbnail.getDrawable().getIntrinsicWidth());

		// Position 1 and id 2 pick the second video. The watch URL that follows belongs to that
		// row, not the first one.
		videos.getListView().performItemClick(null, 1, 2);
		Intent watch = shadowOf(videos).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, watch.getAction());
		assertEquals("http://www.youtube.com/watch?v=campfire002", watch.getData().toString());

		ConnectivityManager connectivity = (ConnectivityManager) videos.getSystemService(Context.CONNECTIVITY_SERVICE);
		// A null active network makes the same click take the no-network branch instead of
		// starting the video.
		shadowOf(connectivity).setActiveNetworkInfo(null);
		videos.getListView().performItemClick(null, 1, 2);
		assertEquals(videos.getString(R.string.no_network_connection_available), ShadowToast.getTextOfLatestToast());
		assertEquals(Settings.ACTION_SETTINGS, shadowOf(videos).getNextStartedActivity().getAction());
	}

	/**
	 * Walks from the activities tab (index 10) to the second section, then to its first record. It
	 * checks the record's fields and the text its share menu offers.
	 */
	@Test
	public void theRecordsTabLeadsToARecordAndItsShareText() {
		ListActivity sections = (ListActivity) openTab(startApp(), 10);
		assertEquals("Hiking (1)", text(sections.getListAdapter().getView(0, null, sections.getListView()), android.R.id.text1));
		RecordItemListActivity waterSports = open(RecordItemListActivity.class, sections, 1);
		assertEquals("Water sports", waterSports.getTitle().toString());
		assertEquals("Surfing", text(waterSports.getListAdapter().getView(1, null, waterSports.getListView()), R.id.textViewRowItem));

		RecordItemActivity kayaking = open(RecordItemActivity.class, waterSports, 0);
		assertEquals("Kayaking", text(kayaking, R.id.title));
		assertEquals("http://127.0.0.1:8642/site/index.html", text(kayaking, R.id.website));
		assertEquals("Booking", text(kayaking, R.id.customfieldname4));
		assertEquals("Needed", text(kayaking, R.id.customfieldvalue4));
		assertEquals(View.VISIBLE, kayaking.findViewById(R.id.imageTableRow).getVisibility());
		// The share text is the title, the description and the website, followed by one
		// tab-separated name and value line for each custom field, in field order.
		assertEquals("Kayaking\nGuided kayak trips on the lakes.\nhttp://127.0.0.1:8642/site/index.html\n"
				+ "Season\tSummer\nLevel\tBeginner\nCost\t40 EUR\nBooking\tNeeded\n", sharedText(kayaking, "share_history.xml"));
	}

	/**
	 * Checks that the text reader shows its title and turns URLs in the body into link spans. The
	 * share text is read from a standalone copy of the screen.
	 */
	@Test
	public void theTextReaderShowsItsTitleAndLiveLinks() {
		TextReaderActivity tips = (TextReaderActivity) openTab(startApp(), 1);
		assertEquals("Camping Tips", text(tips, R.id.title));
		// The body is the first child of the reader's Content view.
		TextView body = (TextView) ((TextReaderActivity.Content) tips.findViewById(R.id.content)).getChildAt(0);
		assertTrue(body.getText().toString().startsWith("Pitch on level ground"));
		assertEquals("http://127.0.0.1:8642/site/index.html",
				((Spanned) body.getText()).getSpans(0, body.length(), URLSpan.class)[0].getURL());
		// An activity inside a tab has no options menu of its own: the share menu is the screen's.
		TextReaderActivity screen = Robolectric.buildActivity(TextReaderActivity.class, tips.getIntent()).setup().get();
		// The shared text is the title and the whole body, each followed by a newline.
		assertEquals("Camping Tips\n" + body.getText() + "\n", sharedText(screen, "share_history.xml"));
	}

	/**
	 * Checks the contact fields and that the description carries exactly two link spans. The
	 * settings menu item must start the system settings action.
	 */
	@Test
	public void aboutUsShowsTheAppsSupportDetailsAndOpensSettings() {
		AboutUsActivity about = (AboutUsActivity) openTab(startApp(), 7);
		assertEquals("info@campingireland.example", text(about, R.id.textViewEmail));
		assertEquals("http://127.0.0.1:8642/site/index.html", text(about, R.id.textViewWebsite));
		TextView description = (TextView) about.findViewById(R.id.textViewAboutUsDecription);
		assertEquals(2, ((Spanned) description.getText()).getSpans(0, description.length(), URLSpan.class).length);
		shadowOf(about).clickMenuItem(R.id.action_settings);
		assertEquals(Settings.ACTION_SETTINGS, shadowOf(about).getNextStartedActivity().getAction());
	}

	/**
	 * Checks that page links load inside the WebView and that reload, back and forward call the
	 * WebView only when it can move that way.
	 */
	@Test
	public void theWebBrowsersMenuActsOnThePage() {
		WebBrowserActivity web = (WebBrowserActivity) openTab(startApp(), 0);
		WebView page = (WebView) web.findViewById(R.id.webkit);
		// A false return lets the WebView load the link itself instead of handing it to another
		// app.
		assertFalse(shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "http://127.0.0.1:8642/site/index.html"));
		shadowOf(web).clickMenuItem(R.id.reload);
		assertEquals(1, shadowOf(page).getReloadInvocations());
		shadowOf(web).clickMenuItem(R.id.back);
		// Back does nothing while the WebView reports it can't go back. After setCanGoBack(true)
		// the same click calls goBack once.
		assertEquals(0, shadowOf(page).getGoBackInvocations());
		shadowOf(page).setCanGoBack(true);
		shadowOf(web).clickMenuItem(R.id.back);
		assertEquals(1, shadowOf(page).getGoBackInvocations());
		shadowOf(web).clickMenuItem(R.id.forward);
		// Forward is never enabled here, so goForward is never called.
		assertEquals(0, shadowOf(page).getGoForwardInvocations());
	}

	/**
	 * Pressing back on the main screen opens the exit dialog instead of closing the app. Pressing
	 * Cancel dismisses the dialog and leaves the activity running.
	 */
	@Test
	public void theBackKeyAsksToExitAndCancelKeepsTheApp() {
		MainActivity main = startApp();
		main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		AlertDialog exit = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(main.getString(R.string.exit_app), shadowOf(exit).getMessage().toString());
		exit.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		// The dismissal is handled on the main looper, so it is run before isShowing is checked.
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(exit.isShowing());
		assertFalse(main.isFinishing());
	}

	/**
	 * Builds one calendardate element whose id is also used as the day of the month and in the
	 * name. Id "3" gives day "03" from 10:00 to 12:00, so ids must stay single digits to keep the
	 * date two digits long.
	 */
	private static String date(String id, String allDay) {
		return "<calendardate id=\"" + id + "\" name=\"Day " + id + "\" start_date=\"2027-01-0" + id
				+ " 10:00:00\" end_date=\"2027-01-0" + id + " 12:00:00\" all_day_event=\"" + allDay + "\" />";
	}

	/**
	 * Returns the EXTRA_TEXT of the share intent kept by the ActivityChooserModel for historyFile.
	 * "share_history.xml" is ShareActionProvider's default history file.
	 */
	private static String sharedText(Activity activity, String historyFile) {
		// Building the options menu is what lets the screen set its share intent. Without this
		// call the model would have no intent to read.
		shadowOf(activity).getOptionsMenu();
		return ActivityChooserModel.get(activity, historyFile).getIntent().getStringExtra(Intent.EXTRA_TEXT);
	}

	/**
	 * Renders the list row at position and returns its details text.
	 */
	private static String rowDetails(ListActivity list, int position) {
		return text(list.getListAdapter().getView(position, null, list.getListView()), R.id.textViewRowItemDetails);
	}

}
