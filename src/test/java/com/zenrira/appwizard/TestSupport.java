/*
 * Helpers the tests share for driving the app under Robolectric. startApp builds MainActivity from
 * a launcher intent; openTab and open reach a tab's screen or a list row's screen; tabTitles and
 * text read labels; idleUntil waits for background results. The helpers idle the main looper
 * themselves so that posted work has run before a test reads the screen.
 */
package com.zenrira.appwizard;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ListActivity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TabHost;
import android.widget.TabWidget;
import android.widget.TextView;

import com.zenrira.appwizard.application.MainActivity;
import com.zenrira.com.campingireland.R;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;

/** Starts the app as the launcher does and waits for its work off the UI thread. */
public class TestSupport {

	public static MainActivity startApp() {
		Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
		// setup runs create, start, postCreate, resume and visible, so the tab host and its tabs
		// exist when this returns.
		return Robolectric.buildActivity(MainActivity.class, launcher).setup().get();
	}

	public static List<String> tabTitles(MainActivity main) {
		TabWidget tabs = ((TabHost) main.findViewById(R.id.tabhost)).getTabWidget();
		List<String> titles = new ArrayList<String>();
		for (int i = 0; i < tabs.getTabCount(); i++) {
			// Each indicator is expected to hold a TextView with the framework id title; a tab
			// without one would end in a NullPointerException here.
			titles.add(((TextView) tabs.getChildTabViewAt(i).findViewById(android.R.id.title)).getText().toString());
		}
		return titles;
	}

	/** Selects a tab and returns the activity running inside it. */
	public static Activity openTab(MainActivity main, int index) {
		TabHost tabHost = (TabHost) main.findViewById(R.id.tabhost);
		tabHost.setCurrentTab(index);
		shadowOf(Looper.getMainLooper()).idle();
		// With activity content, the current tab view holds the hosted activity's window, and the
		// first child of its content frame has that activity as its context.
		ViewGroup content = (ViewGroup) tabHost.getCurrentView().findViewById(android.R.id.content);
		return (Activity) content.getChildAt(0).getContext();
	}

	/** Runs the main looper until the condition holds, for at most ten seconds. */
	public static void idleUntil(BooleanSupplier condition) {
		long deadline = System.currentTimeMillis() + 10000;
		while (true) {
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.getAsBoolean()) {
				return;
			}
			// The condition is checked after each idle and before the deadline, so a condition
			// that first holds on the last pass still returns; fail throws AssertionError, which
			// ends the loop.
			if (System.currentTimeMillis() > deadline) {
				fail("timed out waiting");
			}
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
	}

	/** Taps row `position` of a list and starts the screen it asks for. */
	public static <T extends Activity> T open(Class<T> screen, ListActivity list, int position) {
		list.getListView().performItemClick(null, position, position);
		// The click reaches the list's item listener, and the intent it passes to startActivity is
		// recorded by Robolectric rather than launched. getNextStartedActivity takes that intent,
		// so the new screen is built from exactly what the app asked for.
		return Robolectric.buildActivity(screen, shadowOf(list).getNextStartedActivity()).setup().get();
	}

	public static String text(View view, int id) {
		return ((TextView) view.findViewById(id)).getText().toString();
	}

	public static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}
}
