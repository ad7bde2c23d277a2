/*
 * Opens MainActivity through TestSupport.startApp while StubServerRule serves the data, and
 * switches the TabHost to the tab named by the tab system property. It then runs the main looper
 * for a fixed two seconds so that loads posted back to it are handled before anything is read. The
 * report comes from the same TabHost: titles from its tab widget, texts from the current tab's
 * view tree through printTexts, and the picture from the window's decor view drawn into a bitmap.
 */
package com.zenrira.appwizard;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TabHost;
import android.widget.TextView;

import com.zenrira.appwizard.application.MainActivity;
import com.zenrira.com.campingireland.R;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowWebView;

/**
 * Starts the app as Android would, from the launcher intent, with the stub server serving
 * stubs/data: prints the tabs and the visible texts of the selected tab's screen and saves a
 * screenshot. Not a test; run it with mvn test -Dtest=StartApp [-Dtab=N].
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

	/**
	 * JUnit runs the rule's before step ahead of start, so the server is already listening when
	 * the app first asks it for data.
	 */
	@Rule
	public StubServerRule stubServer = new StubServerRule();

	@Test
	public void start() throws Exception {
		MainActivity main = TestSupport.startApp();
		// Integer.getInteger falls back to 0 when the property is missing or is not a number;
		// -Dtab=2 gives 2. An index past the last tab is ignored by setCurrentTab, so no title
		// gets the star below.
		int tab = Integer.getInteger("tab", 0);
		TabHost tabHost = (TabHost) main.findViewById(R.id.tabhost);
		tabHost.setCurrentTab(tab);
		// Give the screen's feeds and images time to arrive.
		long until = System.currentTimeMillis() + 2000;
		// One idle runs only the tasks already queued, and results from other threads arrive
		// later. So the looper is idled every 50 ms for the whole two seconds, with no early exit
		// once the screen is complete.
		while (System.currentTimeMillis() < until) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(50);
		}

		System.out.println("== " + main.getTitle() + ": tabs ==");
		List<String> titles = TestSupport.tabTitles(main);
		for (int i = 0; i < titles.size(); i++) {
			System.out.println((i == tab ? " * " : "   ") + i + " " + titles.get(i));
		}
		System.out.println("== screen of tab " + tab + " ==");
		printTexts(tabHost.getCurrentView(), "   ");

		// NATIVE graphics mode is what makes draw put real pixels into the bitmap; the decor view
		// spans the whole window, title bar included.
		View screen = main.getWindow().getDecorView();
		Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
		screen.draw(new Canvas(bitmap));
		// The relative path resolves against the working directory, which under Maven is the
		// project folder, so tab 1 gives target/screenshot-tab1.png there.
		File png = new File("target/screenshot-tab" + tab + ".png");
		try (FileOutputStream out = new FileOutputStream(png)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("== screenshot: " + png.getPath() + " ==");
	}

	/**
	 * Depth-first in child order. A non-empty TextView prints its text, with every further line
	 * indented too; a WebView prints the URL Robolectric last saw it load; any other group
	 * recurses. isShown is false when the view or any ancestor is hidden, so hidden subtrees print
	 * nothing.
	 */
	private static void printTexts(View view, String indent) {
		if (!view.isShown()) {
			return;
		}
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			System.out.println(indent + ((TextView) view).getText().toString().replace("\n", "\n" + indent));
		} else if (view instanceof WebView) {
			ShadowWebView webView = shadowOf((WebView) view);
			System.out.println(indent + "[web page " + webView.getLastLoadedUrl() + "]");
		} else if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				printTexts(((ViewGroup) view).getChildAt(i), indent);
			}
		}
	}
}
