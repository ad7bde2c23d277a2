/*
 * Runs the app under Robolectric and checks the contact features end to end. The contacts tab's
 * category list and detail screens are checked, along with their share text, and so is the nearest
 * list, which reorders by a simulated location fix. Both map screens are checked with their
 * markers, overlays and layer settings, and the location-settings prompt when GPS is off. Some
 * tests start from the bundled app data through startApp and openTab. Others build an activity
 * directly from an intent carrying a few ContactItems made by the helpers at the end. Location
 * fixes go in through the shadow LocationManager, and the main looper is idled so the listener
 * callbacks run before the assertions.
 */
package com.zenrira.appwizard;

import static com.zenrira.appwizard.TestSupport.open;
import static com.zenrira.appwizard.TestSupport.openTab;
import static com.zenrira.appwizard.TestSupport.startApp;
import static com.zenrira.appwizard.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.widget.ActivityChooserModel;
import android.widget.CheckBox;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.ShareActionProvider;
import android.widget.Spinner;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.Marker;
import com.google.android.maps.MapView;
import com.google.android.maps.MyLocationOverlay;
import com.zenrira.appwizard.application.MainApplication;
import com.zenrira.appwizard.base.BaseBusinessObject;
import com.zenrira.appwizard.base.BaseCategoryDetailActivity;
import com.zenrira.appwizard.base.BaseCategoryListActivity;
import com.zenrira.appwizard.base.BaseSectionListActivity;
import com.zenrira.appwizard.base.BaseSectionObject;
import com.zenrira.appwizard.base.BaseSectionObjectList;
import com.zenrira.appwizard.contact.ContactItem;
import com.zenrira.appwizard.contact.ContactItemActivity;
import com.zenrira.appwizard.contact.ContactItemListActivity;
import com.zenrira.appwizard.maps.MapMainActivity;
import com.zenrira.appwizard.maps.MapMainActivityV2;
import com.zenrira.appwizard.maps.MapPointsListActivity;
import com.zenrira.appwizard.maps.MapPointsOverlay;
import com.zenrira.com.campingireland.R;

import android.provider.Settings;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * RobolectricTestRunner supplies the Android framework on the JVM, so activities are created and
 * driven without a device.
 */
@RunWith(RobolectricTestRunner.class)
public class ContactsTest {

	/**
	 * Follows tab index 5 from its category list to a contact list, two contact details and the
	 * share text.
	 */
	@Test
	public void theContactsTabLeadsToEachContactsDetailAndShareText() {
		BaseSectionListActivity categories = (BaseSectionListActivity) openTab(startApp(), 5);
		// Each category row is expected to show its name followed by its item count in brackets;
		// Kerry holds two contacts.
		assertEquals(Arrays.asList("Kerry (2)", "Wicklow (1)"), rowTexts(categories.getListView(), android.R.id.text1));

		// The click only records the intent it starts; the test builds the next activity from that
		// recorded intent itself.
		categories.getListView().performItemClick(null, 0, 0);
		ContactItemListActivity kerry = Robolectric.buildActivity(ContactItemListActivity.class,
				shadowOf(categories).getNextStartedActivity()).setup().get();
		assertEquals("Kerry", kerry.getTitle().toString());
		View row = kerry.getListAdapter().getView(0, null, kerry.getListView());
		assertEquals("Lakeside Caravan Park", text(row, R.id.textViewRowItem));
		// Each named custom field appears as "Name: value" on its own line, with a newline after
		// the last one too.
		assertEquals("Pitches: 80\nOpen: March to October\nPrice: 25 EUR\n", text(row, R.id.textViewRowItemDetails));

		ContactItemActivity lakeside = open(ContactItemActivity.class, kerry, 0);
		// Address parts are joined by newlines, and blank parts stay as empty lines.
		assertEquals("Muckross Road\n\n\nKillarney\nIreland\nV93", text(lakeside, R.id.address));
		assertEquals("Dogs", text(lakeside, R.id.customfieldname4));
		assertEquals("Yes", text(lakeside, R.id.customfieldvalue4));
		assertEquals("Rating 4.5/5", text(lakeside, R.id.ratingText));
		assertEquals(View.VISIBLE, lakeside.findViewById(R.id.ratingbar1).getVisibility());
		assertEquals(View.VISIBLE, lakeside.findViewById(R.id.imageTableRow).getVisibility());
		// getOptionsMenu is called so the activity creates its menu; after that the share intent
		// can be read from the chooser model of the default share history file.
		shadowOf(lakeside).getOptionsMenu();
		Intent share = ActivityChooserModel.get(lakeside, ShareActionProvider.DEFAULT_SHARE_HISTORY_FILE_NAME).getIntent();
		// The share text has five lines, each ending in a newline, starting with the contact's
		// name.
		assertEquals("Lakeside Caravan Park\nlakeside@campingireland.example\nhttp://127.0.0.1:8642/site/index.html\n"
				+ "+353 64 000 0001\nlakesidepark\n", share.getStringExtra(Intent.EXTRA_TEXT));

		// This contact has no rating or image, so the rating bar is INVISIBLE, keeping its space,
		// while the image row is GONE.
		ContactItemActivity beach = open(ContactItemActivity.class, kerry, 1);
		assertEquals(View.INVISIBLE, beach.findViewById(R.id.ratingbar1).getVisibility());
		assertEquals(View.GONE, beach.findViewById(R.id.imageTableRow).getVisibility());
	}

	@Test
	public void theNearestListSortsByTheFixAndSharesItForDirections() {
		MapPointsListActivity nearest = (MapPointsListActivity) openTab(startApp(), 6);
		// Before any fix is known, the directions button only shows a toast.
		ContactItemActivity before = open(ContactItemActivity.class, nearest, 0);
		before.findViewById(R.id.buttonDirections).performClick();
		assertEquals("Current Location is not set", ShadowToast.getTextOfLatestToast());

		Location wicklow = fix(53.0, -6.3);
		// simulateLocation delivers the fix to the registered listeners, and idling the main
		// looper lets their callbacks run before the rows are checked.
		shadowOf(locationManager()).simulateLocation(wicklow);
		shadowOf(android.os.Looper.getMainLooper()).idle();
		// With a fix near Wicklow the rows sort nearest first, so Glendalough moves ahead of the
		// two Kerry sites.
		assertEquals(Arrays.asList("Glendalough Camping", "Lakeside Caravan Park", "Beach Camping Dingle"),
				rowTexts(nearest.getListView(), R.id.textViewRowItem));
		assertTrue(text(nearest.getListAdapter().getView(0, null, nearest.getListView()), R.id.textViewRowItemDetails)
				.startsWith("Distance: 2 km\n"));
		// The fix is also stored on the application as currentLocation, which the directions
		// request below reads.
		assertEquals(53.0, application().currentLocation.getLatitude(), 1e-9);

		ContactItemActivity glendalough = open(ContactItemActivity.class, nearest, 0);
		assertEquals("Glendalough Camping", glendalough.getTitle().toString());
		shadowOf(glendalough).clickMenuItem(R.id.menu_item_get_directions);
		Intent directions = shadowOf(glendalough).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, directions.getAction());
		// The directions URL gives the fix as saddr with six decimals and the contact's stored
		// coordinates as daddr, unchanged.
		assertEquals("http://maps.google.com/?saddr=53.000000,-6.300000&daddr=53.0106,-6.3294",
				directions.getData().toString());
		// currentLocation is set directly, which shows that the fix is read at click time;
		// negative coordinates keep their sign.
		application().currentLocation = fix(-33.92, 18.42);
		shadowOf(glendalough).clickMenuItem(R.id.menu_item_get_directions);
		assertEquals("http://maps.google.com/?saddr=-33.920000,18.420000&daddr=53.0106,-6.3294",
				shadowOf(glendalough).getNextStartedActivity().getData().toString());
	}

	@Test
	public void theMapTabMarksEachContactAndItsSettingsReachTheMap() {
		MapMainActivityV2 mapScreen = (MapMainActivityV2) openTab(startApp(), 4);
		GoogleMap map = ((SupportMapFragment) mapScreen.getSupportFragmentManager().findFragmentById(R.id.mapv2)).getMap();
		// The map is expected to have one marker per contact in the app data, in data order.
		assertEquals(3, map.getMarkers().size());
		Marker lakeside = map.getMarkers().get(0);
		assertEquals("Lakeside Caravan Park", lakeside.getTitle());
		// The snippet is a newline, then each custom field as "name:" tab value on its own line,
		// then a blank line, then the description.
		assertEquals("\nPitches:\t80\nOpen:\tMarch to October\nPrice:\t25 EUR\n\nOn the shore of Lough Leane.",
				lakeside.getSnippet());
		assertEquals(52.0417, map.getCameraPosition().target.latitude, 1e-9);
		assertEquals(10f, map.getCameraPosition().zoom, 0f);

		Spinner layers = (Spinner) mapScreen.findViewById(R.id.layers_spinner);
		// Spinner index 2 is expected to choose the satellite map type; idling lets the selection
		// listener run first.
		layers.setSelection(2);
		shadowOf(android.os.Looper.getMainLooper()).idle();
		assertEquals(GoogleMap.MAP_TYPE_SATELLITE, map.getMapType());
		((CheckBox) mapScreen.findViewById(R.id.traffic)).performClick();
		((CheckBox) mapScreen.findViewById(R.id.buildings)).performClick();
		// Each click turns on a setting that was off, so every one of these checkboxes starts
		// unchecked.
		assertTrue(map.isTrafficEnabled());
		assertTrue(map.isBuildingsEnabled());
		((CheckBox) mapScreen.findViewById(R.id.my_location)).performClick();
		((CheckBox) mapScreen.findViewById(R.id.indoor)).performClick();
		assertTrue(map.isMyLocationEnabled());
		assertTrue(map.isIndoorEnabled());

		// Clicking the third marker opens an alert with the contact's name and description, and
		// its positive button starts ContactItemActivity with that contact as data_object.
		map.clickMarker(map.getMarkers().get(2));
		AlertDialog detail = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Glendalough Camping\nWalks into the valley from the gate.", shadowOf(detail).getMessage().toString());
		detail.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(android.os.Looper.getMainLooper()).idle();
		Intent contact = shadowOf(mapScreen).getNextStartedActivity();
		assertEquals(ContactItemActivity.class.getName(), contact.getComponent().getClassName());
		assertEquals("Glendalough Camping", ((ContactItem) contact.getSerializableExtra("data_object")).name);
	}

	@Test
	public void withGpsOffTheMapScreensOpenTheLocationSettings() {
		// With only GPS off, both of these screens start the location source settings screen when
		// they are set up.
		shadowOf(locationManager()).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
		Intent withContacts = new Intent().putExtra("ListArray", contacts(contact("Lakeside", "52.04", "-9.50")));
		MapMainActivityV2 mapScreen = Robolectric.buildActivity(MapMainActivityV2.class, withContacts).setup().get();
		assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(mapScreen).getNextStartedActivity().getAction());
		MapPointsListActivity nearest = Robolectric.buildActivity(MapPointsListActivity.class, withContacts).setup().get();
		assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(nearest).getNextStartedActivity().getAction());
		// With every provider off, MapMainActivity is only set up and paused; the test passes as
		// long as neither step throws.
		shadowOf(locationManager()).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
		shadowOf(locationManager()).setProviderEnabled(LocationManager.PASSIVE_PROVIDER, false);
		Robolectric.buildActivity(MapMainActivity.class, withContacts).setup().pause();
	}

	@Test
	public void theOldMapShowsTheContactsAndFollowsTheFix() {
		Intent intent = new Intent().putExtra("ListArray", contacts(contact("Lakeside", "52.04", "-9.50"),
				contact("Glendalough", "53.01", "-6.33")));
		ActivityController<MapMainActivity> controller = Robolectric.buildActivity(MapMainActivity.class, intent).setup();
		// Pause and then resume take the screen through its location overlay's stop and restart;
		// my-location is expected to be enabled after resume.
		controller.pause().resume();
		MapMainActivity mapScreen = controller.get();
		MapView mapView = (MapView) mapScreen.findViewById(R.id.mapview);
		// Overlay 0 is the my-location overlay, and overlay 1 holds one item per contact in intent
		// order.
		assertEquals(2, mapView.getOverlays().size());
		MapPointsOverlay contactsOverlay = (MapPointsOverlay) mapView.getOverlays().get(1);
		assertEquals(2, contactsOverlay.size());
		assertEquals("Glendalough", contactsOverlay.getItem(1).getTitle());
		assertTrue(((MyLocationOverlay) mapView.getOverlays().get(0)).isMyLocationEnabled());

		// Satellite starts on and its menu action turns it off and unchecks its item; the traffic
		// action likewise leaves traffic off and unchecked.
		assertTrue(mapView.isSatellite());
		android.view.Menu menu = shadowOf(mapScreen).getOptionsMenu();
		menu.performIdentifierAction(R.id.map_display_satellite, 0);
		assertEquals(false, mapView.isSatellite());
		assertEquals(false, menu.findItem(R.id.map_display_satellite).isChecked());
		menu.performIdentifierAction(R.id.map_display_traffic, 0);
		assertEquals(false, mapView.isTraffic());
		assertEquals(false, menu.findItem(R.id.map_display_traffic).isChecked());

		Location fix = fix(53.35, -6.26);
		shadowOf(locationManager()).simulateLocation(fix);
		shadowOf(android.os.Looper.getMainLooper()).idle();
		assertEquals(53.35, application().currentLocation.getLatitude(), 1e-9);
		shadowOf(mapScreen).clickMenuItem(R.id.map_zoom_to_my_location);
		// Zooming to the fix centres the map on it in microdegrees, 53.35 × 1,000,000 =
		// 53,350,000, at zoom level 10.
		assertEquals(53350000, mapView.getMapCenter().getLatitudeE6());
		assertEquals(10, mapView.getZoomLevel());
	}

	@Test
	public void theCategoryScreensOpenACategorysContactsAndShowAnItem() {
		BaseSectionObjectList sections = new BaseSectionObjectList();
		sections.add(section("Kerry", contacts(contact("Lakeside", "52.04", "-9.50"))));
		sections.add(section("Empty", new ArrayList<BaseBusinessObject>()));
		BaseCategoryListActivity categories = Robolectric.buildActivity(BaseCategoryListActivity.class,
				new Intent().putExtra("BaseSectionObjectList", sections)).setup().get();
		ListView list = (ListView) categories.findViewById(android.R.id.list);
		// In this activity a section with items is shown as "name - (count)", and an empty section
		// by its name alone.
		assertEquals(Arrays.asList("Kerry - (1)", "Empty"), rowTexts(list, android.R.id.text1));

		// Tapping the empty section starts nothing, and tapping Kerry starts
		// ContactItemListActivity with Kerry's items under ListArray.
		list.performItemClick(null, 1, 1);
		assertNull(shadowOf(categories).getNextStartedActivity());
		list.performItemClick(null, 0, 0);
		Intent kerry = shadowOf(categories).getNextStartedActivity();
		assertEquals(ContactItemListActivity.class.getName(), kerry.getComponent().getClassName());
		assertEquals("Lakeside", ((ContactItem) ((ArrayList<?>) kerry.getSerializableExtra("ListArray")).get(0)).name);

		// The detail activity shows the text of its item_id extra.
		BaseCategoryDetailActivity detail = Robolectric.buildActivity(BaseCategoryDetailActivity.class,
				new Intent().putExtra("item_id", "Kerry")).setup().get();
		assertEquals("Kerry", text(detail, R.id.basecategory_detail));
	}

	@Test
	public void markersSkipALatitudeThatDoesNotParse() {
		Intent intent = new Intent().putExtra("ListArray", contacts(contact("North", "north", "-9.50"),
				contact("Glendalough", "53.01", "-6.33")));
		MapMainActivityV2 mapScreen = Robolectric.buildActivity(MapMainActivityV2.class, intent).setup().get();
		GoogleMap map = ((SupportMapFragment) mapScreen.getSupportFragmentManager().findFragmentById(R.id.mapv2)).getMap();
		// The contact whose latitude is "north" gets no marker, and the screen still builds the
		// marker for the valid contact.
		assertEquals(1, map.getMarkers().size());
		assertEquals("Glendalough", map.getMarkers().get(0).getTitle());
		map.clickMarker(map.getMarkers().get(0));
		// With an empty description, the dialog message is the name followed by a bare newline.
		assertEquals("Glendalough\n", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
	}

	@Test
	public void theNearestListKeepsTheOrderOfEqualDistances() {
		Intent intent = new Intent().putExtra("ListArray", contacts(contact("Far", "54.0", "-8.0"),
				contact("Twin A", "53.1", "-6.3"), contact("Twin B", "53.1", "-6.3")));
		MapPointsListActivity nearest = Robolectric.buildActivity(MapPointsListActivity.class, intent).setup().get();
		shadowOf(locationManager()).simulateLocation(fix(53.0, -6.3));
		shadowOf(android.os.Looper.getMainLooper()).idle();
		// Twin A and Twin B are the same distance away, and the sort must keep their input order,
		// so it has to be stable.
		assertEquals(Arrays.asList("Twin A", "Twin B", "Far"), rowTexts(nearest.getListView(), R.id.textViewRowItem));
	}

	@Test
	public void aLastKnownFixOnResumeReordersTheShownRows() {
		ActivityController<MapPointsListActivity> controller = Robolectric.buildActivity(MapPointsListActivity.class,
				new Intent().putExtra("ListArray", contacts(contact("Far", "54.0", "-8.0"), contact("Near", "53.1", "-6.3")))).setup();
		// A last known GPS fix set before resume is picked up on resume, without any location
		// update being delivered.
		shadowOf(locationManager()).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix(53.0, -6.3));
		controller.pause().resume();
		// idleFor runs main-looper work that is due within one second before the visible rows are
		// read.
		shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
		ListView rows = controller.get().getListView();
		assertEquals("Near", text(rows.getChildAt(0), R.id.textViewRowItem));
		// Opening row 0 hands over the reordered contact, so taps follow the order shown on
		// screen, not the intent order.
		assertEquals("Near", ((ContactItem) open(ContactItemActivity.class, controller.get(), 0)
				.getIntent().getSerializableExtra("data_object")).name);
	}


	/**
	 * primaryKeyId is the length of the name, so names of equal length share an id: "Twin A" and
	 * "Twin B" both get "6". Only custom field 1 has a name and a value.
	 */
	private static ContactItem contact(String name, String latitude, String longitude) {
		ContactItem contact = new ContactItem();
		contact.primaryKeyId = String.valueOf(name.length());
		contact.name = name;
		contact.description = "";
		contact.latitude = latitude;
		contact.longitude = longitude;
		contact.customFieldName1 = "Pitches";
		contact.customFieldValue1 = "10";
		contact.customFieldName2 = "";
		contact.customFieldName3 = "";
		return contact;
	}

	/**
	 * The screens read the ListArray extra back as an ArrayList, as the cast in the category test
	 * shows.
	 */
	private static ArrayList<BaseBusinessObject> contacts(ContactItem... items) {
		return new ArrayList<BaseBusinessObject>(Arrays.asList(items));
	}

	/**
	 * A section with a fixed id, holding the given items; an empty list gives a section with no
	 * contacts.
	 */
	private static BaseSectionObject section(String name, ArrayList<BaseBusinessObject> items) {
		BaseSectionObject section = new BaseSectionObject();
		section.name = name;
		section.primaryKeyId = "1";
		section.itemArray = items;
		return section;
	}

	/**
	 * A GPS-provider fix stamped with the current time, for the shadow LocationManager to deliver
	 * or to return as last known.
	 */
	private static Location fix(double latitude, double longitude) {
		Location location = new Location(LocationManager.GPS_PROVIDER);
		location.setLatitude(latitude);
		location.setLongitude(longitude);
		location.setTime(System.currentTimeMillis());
		return location;
	}

	private static LocationManager locationManager() {
		return (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
	}

	private static MainApplication application() {
		return (MainApplication) RuntimeEnvironment.getApplication();
	}

	/**
	 * Each row's view is built from the adapter rather than read from the ListView's children, so
	 * rows that are off screen are included.
	 */
	private static java.util.List<String> rowTexts(ListView list, int id) {
		java.util.List<String> texts = new ArrayList<String>();
		ListAdapter adapter = list.getAdapter();
		for (int i = 0; i < adapter.getCount(); i++) {
			texts.add(text(adapter.getView(i, null, list), id));
		}
		return texts;
	}

}
