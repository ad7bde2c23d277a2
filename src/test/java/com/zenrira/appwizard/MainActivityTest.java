package com.zenrira.appwizard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TabHost;
import android.widget.TabWidget;
import android.widget.TextView;

import com.zenrira.appwizard.application.MainActivity;
import com.zenrira.appwizard.features.WebBrowserActivity;
import com.zenrira.com.campingireland.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	@Test
	public void showsATabPerFeatureInSortOrder() {
		Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
		MainActivity activity = Robolectric.buildActivity(MainActivity.class, launcher).setup().get();
		TabHost tabHost = (TabHost) activity.findViewById(R.id.tabhost);
		TabWidget tabs = tabHost.getTabWidget();
		List<String> titles = new ArrayList<String>();
		for (int i = 0; i < tabs.getTabCount(); i++) {
			titles.add(((TextView) tabs.getChildTabViewAt(i).findViewById(android.R.id.title)).getText().toString());
		}
		assertEquals(Arrays.asList("Website", "Camping Tips", "News", "Feeds", "Campsites Map", "Campsites",
				"Nearest Campsites", "About Us", "Videos", "Events", "Activities"), titles);
		View content = tabHost.getCurrentView().findViewById(android.R.id.content);
		assertTrue(((ViewGroup) content).getChildAt(0).getContext() instanceof WebBrowserActivity);
	}
}
