/*
 * Tests MainActivity's tab host and its app-data menus under Robolectric: the tab order, keeping
 * the selected tab when the screen is recreated, refreshing app data, the testing-key settings and
 * what happens on failure or with no network. A refresh downloads app data into the FileCache
 * private file. The tests then call restartApp, which clears the features held in memory, so that
 * the next startApp builds its tabs from that file. Toasts signal when a download has ended, so
 * the tests idle until the expected toast text appears.
 */
package com.zenrira.appwizard;

import static com.zenrira.appwizard.TestSupport.idleUntil;
import static com.zenrira.appwizard.TestSupport.openTab;
import static com.zenrira.appwizard.TestSupport.startApp;
import static com.zenrira.appwizard.TestSupport.tabTitles;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.preference.EditTextPreference;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.webkit.WebView;
import android.widget.TabHost;

import com.zenrira.appwizard.application.AppPreferenceActivity;
import com.zenrira.appwizard.application.MainActivity;
import com.zenrira.appwizard.application.MainApplication;
import com.zenrira.appwizard.features.WebBrowserActivity;
import com.zenrira.appwizard.imaging.FileCache;
import com.zenrira.com.campingireland.R;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.util.Arrays;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	@Rule
	public StubServerRule stubServer = new StubServerRule();

	/**
	 * Eleven tabs appear in the feature sort order. The first one, Website, loads its URL from the
	 * stub server.
	 */
	@Test
	public void showsATabPerFeatureInSortOrder() {
		MainActivity main = startApp();
		assertEquals(Arrays.asList("Website", "Camping Tips", "News", "Feeds", "Campsites Map", "Campsites",
				"Nearest Campsites", "About Us", "Videos", "Events", "Activities"), tabTitles(main));
		WebBrowserActivity web = (WebBrowserActivity) openTab(main, 0);
		assertEquals("http://127.0.0.1:8642/site/index.html",
				shadowOf((WebView) web.findViewById(R.id.webkit)).getLastLoadedUrl());
	}

	@Test
	public void theSelectedTabIsKeptWhenTheScreenIsRecreated() {
		// The app is started with the launcher intent, the same way the home screen starts it.
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class,
				new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup();
		openTab(controller.get(), 3);
		controller.recreate();
		// After recreate, the new activity's TabHost must show tab 3 again.
		assertEquals(3, ((TabHost) controller.get().findViewById(R.id.tabhost)).getCurrentTab());
	}

	/**
	 * A refresh from the menu shows a progress dialog until the download ends. It then asks to
	 * exit and stores the new data, which gives three tabs on the next start.
	 */
	@Test
	public void refreshFromTheMenuReplacesTheTabsOnTheNextStart() {
		MainActivity main = startApp();
		shadowOf(main).clickMenuItem(R.id.action_refresh_app_data);
		ProgressDialog progress = (ProgressDialog) ShadowDialog.getLatestDialog();
		assertTrue(progress.isShowing());
		idleUntil(() -> main.getString(R.string.finished_downloading_app_data).equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(progress.isShowing());
		AlertDialog exit = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(main.getString(R.string.exit_app), shadowOf(exit).getMessage().toString());
		// The downloaded data is kept in the private file that the next start reads.
		assertTrue(new FileCache(main).hasPrivateFile());

		assertEquals(Arrays.asList("Website", "Latest News", "About Us"), tabTitles(restartApp()));
	}

	/**
	 * The testing-key menu opens the settings screen for a result. A result with no key set does
	 * nothing, while a result with a key asks to download that key's data.
	 */
	@Test
	public void aTestingKeyFromTheSettingsScreenFetchesThatKeysAppData() {
		MainActivity main = startApp();
		shadowOf(main).clickMenuItem(R.id.action_update_app_testing_key);
		Intent settings = shadowOf(main).getNextStartedActivityForResult().intent;
		AppPreferenceActivity screen = Robolectric.buildActivity(AppPreferenceActivity.class, settings).setup().get();
		assertTrue(screen.findPreference(AppPreferenceActivity.KEY_PREFS_APP_TESTING_KEY) instanceof EditTextPreference);
		shadowOf(main).receiveResult(settings, MainActivity.RESULT_OK, null);
		// With no testing key stored, the result brings up no dialog.
		assertNull(ShadowAlertDialog.getLatestAlertDialog());

		PreferenceManager.getDefaultSharedPreferences(main).edit()
				.putString(AppPreferenceActivity.KEY_PREFS_APP_TESTING_KEY, "DEMO").commit();
		// The same result now finds "DEMO" stored and asks whether to download.
		shadowOf(main).receiveResult(settings, MainActivity.RESULT_OK, null);
		AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(main.getString(R.string.download_app_data), shadowOf(ask).getMessage().toString());
		ask.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idleUntil(() -> main.getString(R.string.finished_downloading_app_data).equals(ShadowToast.getTextOfLatestToast()));

		// The downloaded data for "DEMO" replaces all eleven default tabs with two.
		assertEquals(Arrays.asList("Draft Tips", "Test Website"), tabTitles(restartApp()));
	}

	@Test
	public void anUnknownKeysMessageIsToastedAndTheCacheDeleted() {
		MainActivity main = startApp();
		PreferenceManager.getDefaultSharedPreferences(main).edit()
				.putString(AppPreferenceActivity.KEY_PREFS_APP_TESTING_KEY, "NOPE").commit();
		shadowOf(main).clickMenuItem(R.id.action_refresh_app_data);
		idleUntil(() -> main.getString(R.string.finished_downloading_app_data).equals(ShadowToast.getTextOfLatestToast()));

		MainActivity next = restartApp();
		assertEquals("No app data for the testing key NOPE", ShadowToast.getTextOfLatestToast());
		assertFalse(new FileCache(next).hasPrivateFile());
		assertEquals(11, tabTitles(restartApp()).size());
	}

	@Test
	public void aFailedRefreshKeepsTheCachedAppData() throws Exception {
		MainActivity main = startApp();
		shadowOf(main).clickMenuItem(R.id.action_refresh_app_data);
		idleUntil(() -> main.getString(R.string.finished_downloading_app_data).equals(ShadowToast.getTextOfLatestToast()));
		// A first good refresh makes sure there is a cached file to compare against.
		String cached = new FileCache(main).readPrivateFile();

		stubServer.stop();
		shadowOf(main).clickMenuItem(R.id.action_refresh_app_data);
		idleUntil(() -> main.getString(R.string.could_not_download_app_data).equals(ShadowToast.getTextOfLatestToast()));
		// The failing server listens on the same port as the app's API server, as read from the
		// app_api_web_server string.
		HttpServer failing = HttpServer.create(new InetSocketAddress("127.0.0.1",
				Uri.parse(main.getString(R.string.app_api_web_server)).getPort()), 0);
		failing.createContext("/", exchange -> {
			// Answers 503 with a length of -1, which means no body is sent.
			exchange.sendResponseHeaders(503, -1);
			exchange.close();
		});
		failing.start();
		// The latest toast already reads could-not-download, so without this reset the wait below
		// would end before the second refresh had run.
		ShadowToast.reset();
		shadowOf(main).clickMenuItem(R.id.action_refresh_app_data);
		idleUntil(() -> main.getString(R.string.could_not_download_app_data).equals(ShadowToast.getTextOfLatestToast()));
		failing.stop(0);
		assertEquals(cached, new FileCache(main).readPrivateFile());
	}

	@Test
	public void withNoNetworkTheRefreshOpensTheSystemSettings() {
		MainActivity main = startApp();
		ConnectivityManager connectivity = (ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE);
		// With no active network, the refresh doesn't try to download. It shows a toast and opens
		// the system settings.
		shadowOf(connectivity).setActiveNetworkInfo(null);
		shadowOf(main).clickMenuItem(R.id.action_refresh_app_data);
		assertEquals(main.getString(R.string.no_network_connection_available), ShadowToast.getTextOfLatestToast());
		assertEquals(Settings.ACTION_SETTINGS, shadowOf(main).getNextStartedActivity().getAction());
	}

	/** A new process starts with no features parsed: the exit dialog's OK ends this one. */
	private static MainActivity restartApp() {
		((MainApplication) RuntimeEnvironment.getApplication()).appFeatures.clear();
		// Because the features were just cleared, startApp builds the tabs again from the cached
		// file instead of reusing the ones already parsed.
		return startApp();
	}
}
