/*
 * Shows a list of contact items passed in the launching intent and, once a location fix is known,
 * reorders them by straight-line distance from the device. onResume calls setup, which registers
 * for updates from the best enabled provider and sorts at once from the last known fix. Each later
 * onLocationChanged re-sorts the same list and rebuilds the adapter. onStart sends the user to the
 * location settings screen when GPS is off, and onStop removes the listener, so updates only
 * arrive between resume and stop.
 */
package com.zenrira.appwizard.maps;

import android.content.Intent;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.NavUtils;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;

import com.zenrira.appwizard.application.MainApplication;
import com.zenrira.appwizard.base.BaseBusinessObject;
import com.zenrira.appwizard.base.BaseListActivity;
import com.zenrira.appwizard.contact.ContactItem;
import com.zenrira.appwizard.contact.ContactItemActivity;
import com.zenrira.appwizard.contact.ContactItemListAdaptor;
import com.google.android.maps.GeoPoint;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class MapPointsListActivity extends BaseListActivity implements LocationListener {
	/******************************************************************
	 * Static Values
	 ******************************************************************/
	private static final String LOG_TAG = "MapPointsListActivity";
	/**
	 * Extra keys read by the detail screen; MapPointsOverlay passes the same literal strings.
	 */
	private static final String CALLING_CLASS_KEY					= "calling_class";
	private static final String ID_KEY								= "primarykeyid";
	
	private static final int TWO_MINUTES = 1000 * 60 * 2;
	/**
	 * Passed to requestLocationUpdates as the minimum time (10 × 1000 = 10000 ms) and minimum
	 * distance (10 m) between updates.
	 */
	private static final int TEN_SECONDS = 1000 * 10;
	private static final int TEN_METERS = 10;
	
	/******************************************************************
	 * Local Variables
	 ******************************************************************/
	private MainApplication application=null;
    /**
     * Sorted in place by sortNearby, so a row position always indexes the same list the adapter
     * shows.
     */
    ArrayList<BaseBusinessObject> mcontactArrayList;
    ContactItemListAdaptor mContactItemListAdaptor;
    
    private boolean mGeocoderAvailable;
    /**
     * Null until setup finds a last known fix or a callback arrives; sortNearby must only run once
     * this is set.
     */
    private Location myCurrentLocation;
    
    /******************************************************************
	 * Activity Methods
	 ******************************************************************/
    protected void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        Log.i(LOG_TAG, "onCreate");
        application = (MainApplication)getApplication();
        
        // If the extra is absent the list stays null and no adapter is set here.
        mcontactArrayList = (ArrayList) this.getIntent().getSerializableExtra("ListArray");
        
        if (mcontactArrayList != null) {
        	setListAdapter(new ContactItemListAdaptor(this, mcontactArrayList));
        }
       
        super.setUpActionBar();
    }
    
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
	}
	
    @Override
	public boolean onOptionsItemSelected(MenuItem item) {
        boolean rc = false;

        switch (item.getItemId()) {
            // Respond to the action bar's Up/Home button
            case android.R.id.home:
                Log.i(LOG_TAG, "Respond to the action bar's Up/Home button");
    			
    			// Goes to the parent activity declared for this one, not simply back in the stack.
    			NavUtils.navigateUpFromSameTask(this);
                rc = true;
                break;
            default:
            	rc = super.onOptionsItemSelected(item);
            	break;
        }
        return rc;
    }
    
    @Override
	protected void onResume() {
    	super.onResume();
		Log.i(LOG_TAG, "onResume");

        // Runs on every resume so location updates are registered again after onStop removed them.
        setup();
	}

	@Override
	protected void onStart() {
		super.onStart();
		Log.i(LOG_TAG, "onStart");
		try {
			// Only the GPS provider is checked; any exception, such as a missing location manager,
			// is logged and the screen continues.
			boolean activeProvider = application.locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
			if (!activeProvider) {
				enableLocationSettings();
			}
		} catch (Exception ex) {
			Log.e(LOG_TAG, "MapPointsListActivity::onStart::" + ex.getMessage());
		}
	}

	@Override
	protected void onStop() {
		super.onStop();
		Log.i(LOG_TAG, "onStop");
		
		// Pairs with the requestLocationUpdates call in setup.
		application.locationManager.removeUpdates(this);
	}



    @Override
    protected void onListItemClick(ListView l, View v, int position, long id) {
    	Log.i(LOG_TAG, "onListItemClick");
        super.onListItemClick(l, v, position, id);
        
		// Valid because the adapter is always rebuilt from this list after sortNearby reorders it,
		// so position and list index agree.
		ContactItem contactItem = (ContactItem) mcontactArrayList.get(position);
    	
    	if (contactItem != null) {
    		Intent intent = new Intent(this, ContactItemActivity.class);
    		intent.putExtra(ID_KEY, contactItem.primaryKeyId);
    		intent.putExtra("data_object", contactItem);
    		intent.putExtra(CALLING_CLASS_KEY, getClass().getName().toString().trim());
    		startActivity(intent);
    	}
    }

	/******************************************************************
	 * Custom methods
	 ******************************************************************/
	@Override
	public void onLocationChanged(Location location) {
		Log.i(LOG_TAG, "onLocationChanged");
		
		// Null fixes are ignored and the current order is kept.
		if (location != null) {
			try {
				myCurrentLocation = location;
				sortNearby();

				// A fresh adapter over the re-sorted list makes the rows show the new order.
				setListAdapter(new ContactItemListAdaptor(this, mcontactArrayList));
			} catch (Exception ex) {
				Log.e(LOG_TAG, "onLocationChanged::" + ex.getMessage());
			}
		}
	}
	
	public void sortNearby() {
		Log.i(LOG_TAG, "sortNearby::");

		// Requires myCurrentLocation to be non-null. Both callers check this first.
		// Shared, like MapMainActivity's fix, for the contact screen's directions.
		application.currentLocation = myCurrentLocation;
		double myLatitude = myCurrentLocation.getLatitude();
		double myLongitude = myCurrentLocation.getLongitude();
		getPoint(myLatitude, myLongitude);

		// Fills each item's distanceMeters before sorting, e.g. contacts 1200 m and 300 m away get
		// those values and the 300 m one sorts first.
		for (int i = 0; i < mcontactArrayList.size(); i++) {
			ContactItem contactItem = (ContactItem) mcontactArrayList.get(i);
			Location contactLocation = contactItem.getLocation();
			
		     double distanceMeters = contactLocation.distanceTo(myCurrentLocation);
		     contactItem.distanceMeters = distanceMeters;
		}
		
		// Ascending by distance; Collections.sort is stable, so items at equal distance keep their
		// prior relative order.
		Collections.sort(mcontactArrayList, new BaseBusinessObjectDistanceComparator());
	}
	
	public class BaseBusinessObjectDistanceComparator implements Comparator<BaseBusinessObject> {
		@Override
		public int compare(BaseBusinessObject lhs,
				BaseBusinessObject rhs) {

			// distanceMeters lives on BaseBusinessObject, so the comparator needs no cast to
			// ContactItem.
			double lDistance = lhs.distanceMeters;
			double rDistance = rhs.distanceMeters;

			// Explicit comparisons avoid casting a difference to int, which would turn a 0.4 m gap
			// into 0 and call the items equal.
			return lDistance < rDistance ? -1 : (lDistance > rDistance ? 1 : 0);
		}
	}

	 /**
	  * Builds two Location objects with only latitude and longitude set and returns the distance
	  * in meters from Location.distanceTo, widened from float.
	  */
	 public double countDistance(double lat1, double lon1,double lat2, double lon2){  

	        Location locationA = new Location("point A");
	         
	        locationA.setLatitude(lat1);
	        locationA.setLongitude(lon1);
	         
	        Location locationB = new Location("point B");

	        locationB.setLatitude(lat2);
	        locationB.setLongitude(lon2);
	         
	        double distance = locationA.distanceTo(locationB);

	        return distance;
	    }

	@Override
	public void onProviderDisabled(String provider) {
		
	}

	@Override
	public void onProviderEnabled(String provider) {
		
	}

	@Override
	public void onStatusChanged(String provider, int status, Bundle extras) {
		
	}
	
	/**
	 * GeoPoint takes microdegrees, so degrees are scaled by one million and truncated: 53.349805
	 * becomes 53349805.
	 */
	private GeoPoint getPoint(double lat, double lon) {
		return(new GeoPoint((int)(lat*1000000.0),
											(int)(lon*1000000.0)));
	}
	private void enableLocationSettings() {
		Log.i(LOG_TAG, "enableLocationSettings");
		try {
			// Opens the system screen for location sources; this activity keeps running
			// underneath.
			Intent settingsIntent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
			startActivity(settingsIntent);
		} catch (Exception ex) {
			Log.e(LOG_TAG, "enableLocationSettings::" + ex.getMessage());
		}
	}

	private void setup() {
		Log.i(LOG_TAG, "setup");
		try {
			// Clears any earlier registration before a provider is chosen again.
			application.locationManager.removeUpdates(this);

			Criteria criteria = new Criteria();
			criteria.setAccuracy(Criteria.ACCURACY_FINE);
			criteria.setAltitudeRequired(false);
			criteria.setBearingRequired(false);
			criteria.setCostAllowed(true);
			criteria.setPowerRequirement(Criteria.POWER_LOW);

			// With enabledOnly true only enabled providers qualify; an exception from this or the
			// following calls is caught and logged below.
			String provider = application.locationManager.getBestProvider(criteria, true);
			
			myCurrentLocation = application.locationManager.getLastKnownLocation(provider);

			application.locationManager.requestLocationUpdates(provider, TEN_SECONDS, TEN_METERS, this);
			
			// The last known fix can be null, in which case the list keeps its intent order until
			// the first onLocationChanged.
			if (myCurrentLocation != null) {
				sortNearby();
				setListAdapter(new ContactItemListAdaptor(this, mcontactArrayList));
			}
		} catch (Exception ex) {
			Log.e(LOG_TAG, "setup:" + ex.getMessage());
		}
	}
}
