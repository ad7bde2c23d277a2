/*
 * Shows a Google Maps v1 MapView that follows the device location and, when a contact list arrives
 * in the "ListArray" intent extra, plots those contacts on it. onCreate configures the view and
 * its controller, and onStart opens the system location settings if GPS is off. On each resume,
 * setupMap re-registers this activity for updates on the LocationManager held by MainApplication
 * and swaps in fresh overlays; onPause turns off the overlay's location and compass, and onStop
 * drops the update registration. Each new fix is saved both here and in
 * MainApplication.currentLocation, and the map pans to it.
 */
package com.zenrira.appwizard.maps;

import android.annotation.TargetApi;
import android.app.ActionBar;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.location.Criteria;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.NavUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.widget.Toast;

import com.zenrira.appwizard.application.MainApplication;
import com.zenrira.appwizard.contact.ContactItem;
import com.zenrira.com.campingireland.R;
import com.google.android.maps.GeoPoint;
import com.google.android.maps.ItemizedOverlay;
import com.google.android.maps.MapActivity;
import com.google.android.maps.MapController;
import com.google.android.maps.MapView;
import com.google.android.maps.MyLocationOverlay;
import com.google.android.maps.Overlay;

import java.util.ArrayList;

public class MapMainActivity extends MapActivity	implements LocationListener
{
	private final static String LOG_TAG = "MapMainActivity";

	// Message Handler
	private static final int UPDATE_ADDRESS = 1;
	private static final int UPDATE_LATLNG = 2;

	private static final int TWO_MINUTES = 1000*60*2;
	/**
	 * Minimum time between location updates in milliseconds (10 × 1000 = 10,000 ms), passed to
	 * requestLocationUpdates in setupMap.
	 */
	private static final int TEN_SECONDS = 1000 * 10;
	/**
	 * Minimum distance in metres the device must move before another update is delivered.
	 */
	private static final int TEN_METERS = 10;

	
	/**
	 * Stays false on devices below API 9, where setUpGeoCoder never assigns it.
	 */
	private boolean mGeocoderAvailable;
	private MapView mMapView;
	private MyLocationOverlay myLocationOverlay;
	private MapController mMapController;
	private ItemizedOverlay mItemizedOverlay;
	/**
	 * Holds the latest fix: set from getLastKnownLocation in setupMap, which may be null, and from
	 * each onLocationChanged call.
	 */
	private Location myCurrentLocation;
	private ArrayList<ContactItem> mapContactItemList;
	/**
	 * Gives access to the app-wide locationManager and currentLocation; onStart, onStop and
	 * setupMap all dereference it, so it must be set in onCreate first.
	 */
	private MainApplication mMainApplication = null;
	/**
	 * The point the map last animated to in onLocationChanged, in microdegrees.
	 */
	private GeoPoint geoPoint;
 	
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		Log.i(LOG_TAG, "MainMapActivity::onCreate");
		// Any failure here is shown as a toast, and the fields after the failing step stay null;
		// later callbacks depend on their own catch blocks to cope.
		try
		{
			mMainApplication = (MainApplication) getApplication();
			setUpGeoCoder();
			Intent parent = getIntent();
			// Null when the caller sent no "ListArray" extra; setupMap checks for null before
			// building the contact overlay.
			mapContactItemList= (ArrayList<ContactItem>) parent.getSerializableExtra("ListArray");
			setContentView(R.layout.activity_main_map);
			mMapView = (MapView) findViewById(R.id.mapview);
			mMapView.setBuiltInZoomControls(true);
			mMapView.setClickable(true);
			mMapView.setSatellite(true);
			mMapView.setTraffic(true);
			mMapController = mMapView.getController();
			// Starting zoom is 15; updateUILocation resets to 15 on every fix, while
			// zoomToMyLocation uses the wider 10.
			mMapController.setZoom(15);
			setUpActionBar();
		}
		catch (Exception e) 
		{
			Toast.makeText(this, e.getMessage(),Toast.LENGTH_SHORT).show();
		}
	}

   @Override
   protected void onResume(){
      super.onResume();
      Log.i(LOG_TAG, "onResume");
      // Because this runs on every resume, the overlays and the location registration are rebuilt
      // each time the activity returns to the foreground.
      setupMap();
   }
   
   @Override
   protected void onPause(){
      super.onPause();
      Log.i(LOG_TAG, "onPause");
      // The overlay is still null if setupMap never got as far as creating it, so the guard avoids
      // a crash on pause.
      if (myLocationOverlay != null) {
         myLocationOverlay.disableMyLocation();
         myLocationOverlay.disableCompass();
      }
   }

	@TargetApi(Build.VERSION_CODES.GINGERBREAD)
	private void setUpGeoCoder()
	{
		// Ensure that a Geocoder services is available
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD)
		{
			// Geocoder.isPresent only exists from API 9, hence the version check around it.
			mGeocoderAvailable = Geocoder.isPresent();
	    }
	}
	
	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	public void setUpActionBar()
	{
		// getActionBar is only available from API 11.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
		{
			ActionBar actionBar = getActionBar();
			if (actionBar != null)
			{
				// The Up arrow this enables is delivered as android.R.id.home to
				// onOptionsItemSelected.
				actionBar.setDisplayHomeAsUpEnabled(true);
				actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_STANDARD);
			}
		}
	}

	@Override	
	protected void onStart()
	{
		super.onStart();
		Log.i(LOG_TAG, "onStart");
		try
		{
			// Determine if the GPS Service is Enabled
			boolean gpsEnabled = mMainApplication.locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
			// The activity keeps running after the settings screen opens; on resume, setupMap uses
			// whatever provider is enabled by then.
			if (!gpsEnabled)
			{
				enableLocationSettings();
			}
		}
		catch (Exception e) 
		{
			Log.i(LOG_TAG, "onStart::" + e.getMessage());
		}
	}
	
	@Override	
	protected void onStop()
	{
		super.onStop();
		Log.i(LOG_TAG, "onStop");
		// Balances requestLocationUpdates in setupMap, so this listener gets no callbacks while
		// stopped.
		mMainApplication.locationManager.removeUpdates(this);
	}

	@Override	
	public boolean onCreateOptionsMenu(Menu menu)
	{
		MenuInflater inflater = getMenuInflater();
		inflater.inflate(R.menu.maps_main_menu, menu);
		return super.onCreateOptionsMenu(menu);
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		boolean result = false;
		switch (item.getItemId())
		{
	        case android.R.id.home:
	            // This is called when the Home (Up) button is pressed
	            // in the Action Bar.
	        	Log.i(LOG_TAG, "Respond to the action bar's Up/Home button");
	            // Returns to the parent activity declared for this activity, as NavUtils resolves
	            // it.
	            NavUtils.navigateUpFromSameTask(this);
	           result = true;
	           break;
			case R.id.map_display_satellite:
				// The layer is toggled first and then read back, so the checkmark always matches
				// the map's real state.
				mMapView.setSatellite(!mMapView.isSatellite());
				item.setChecked(mMapView.isSatellite());
				result = true;
				break;
			case R.id.map_display_zoom_controls:
				mMapView.displayZoomControls(true);
				result = true;
				break;
			case R.id.map_display_traffic:
				mMapView.setTraffic(!mMapView.isTraffic());
				item.setChecked(mMapView.isTraffic());
				result = true;
				break;
				
			case R.id.map_zoom_to_my_location:
				zoomToMyLocation();
				result = true;
				break;
			default:
				// Items that own a submenu are left unhandled here and return false.
				if (!item.hasSubMenu())
				{
					Toast.makeText(this, "Title: "+ item.getTitle(), Toast.LENGTH_SHORT).show();
					result = super.onOptionsItemSelected(item);
				}
		}
		return result;
	}
	

	@Override
	protected boolean isRouteDisplayed()
	{
		// MapActivity requires this; false tells the maps service that no route is drawn.
		return false;
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
	    // The S, Z and L keys are consumed (true); every other key goes to the superclass.
	    boolean result = true;
	    Log.i(LOG_TAG, "onKeyDown");
	            
		if (keyCode == KeyEvent.KEYCODE_S)
		{
			mMapView.setSatellite(!mMapView.isSatellite());
		}
		else
		if (keyCode == KeyEvent.KEYCODE_Z)
		{
			mMapView.displayZoomControls(true);
		}
		else
		if (keyCode == KeyEvent.KEYCODE_L)
		{
			zoomToMyLocation();
	   }
	   else
	   {
	   		result = super.onKeyDown(keyCode, event);	
	   }
	   return result;
	}

	@Override
	public void onLocationChanged(Location location) 
	{
		Log.i(LOG_TAG, "onLocationChanged");
        try
        {
            // For a null location, nothing is stored, but updateUILocation still runs with the
            // previous fix and re-centres on it if that fix exists.
            if (location != null) 
            {
                myCurrentLocation = location;
                // Publishes the fix app-wide through MainApplication.
                mMainApplication.currentLocation = myCurrentLocation;
                
                double geoLatitude = myCurrentLocation.getLatitude();
                double geoLongitude = myCurrentLocation.getLongitude();
                String msg = "Latitude :"+geoLatitude+"  Longitude :"+geoLongitude;
                // Converts degrees to the integer microdegrees that GeoPoint expects.
                geoPoint = getPoint(geoLatitude, geoLongitude);
                mMapController.animateTo(geoPoint);
            }
            // Animates to the same point again, then sets zoom 15 and redraws.
            updateUILocation(myCurrentLocation);    
        } 
        catch (Exception e) 
        {
            Log.e(LOG_TAG, "onLocationChanged::" + e.getMessage());
        }		
	}

	@Override
	public void onProviderDisabled(String provider) 
	{
		Log.i(LOG_TAG, "onProviderDisabled");
	}

	@Override
	public void onProviderEnabled(String provider) 
	{
		Log.i(LOG_TAG, "onProviderEnabled");
	}

	@Override
	public void onStatusChanged(String provider, int status, Bundle extras) 
	{
		Log.i(LOG_TAG, "onStatusChanged");
	}

	private void enableLocationSettings() 
    {
		Log.i(LOG_TAG, "enableLocationSettings");
		try
		{
            // If no activity can handle this settings intent, startActivity throws, and the catch
            // logs the error.
            Intent settingsIntent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
            startActivity(settingsIntent);
		}
		catch (Exception e) 
		{
			
			Log.e(this.toString(), "MainMapActivity::enableLocationSettings::" + e.getMessage());
		}
    }
	
	
	/**
	 * 
	 * This method is used to zoom to the current location
	 */
	private void zoomToMyLocation()
	{
		Log.i(LOG_TAG, "zoomToMyLocation");
		try
		{
			// getMyLocation returns null until the overlay has a fix. Before setupMap has run, the
			// overlay itself is null and the exception is logged.
			GeoPoint myLocation = myLocationOverlay.getMyLocation();
			if (myLocation != null)
			{
				mMapView.getController().animateTo(myLocation);
				mMapView.getController().setZoom(10);
			}
			else
			{
				Toast.makeText(this, "Cannot determine location", Toast.LENGTH_SHORT).show();
			}
		}
		catch (Exception e) 
		{
			Log.e(LOG_TAG, "zoomToMyLocation::" + e.getMessage());
		}
	}
	
	private GeoPoint getPoint(double lat, double lon) 
	{
	    // Truncates toward zero to microdegrees; for example, lat 53.5 and lon -6.25 become
	    // 53500000 and -6250000.
	    return(new GeoPoint((int)(lat*1000000.0),(int)(lon*1000000.0)));
	}
	
	private void updateUILocation(Location location) 
	{
		Log.i(LOG_TAG, "updateUILocation");
		if (location != null) 
		{
			try
			{
				myCurrentLocation = location;
				
				GeoPoint geoPoint = getPoint(myCurrentLocation.getLatitude(), myCurrentLocation.getLongitude());
				mMapController.animateTo(geoPoint);
				// Each update forces zoom 15, replacing any zoom the user chose.
				mMapController.setZoom(15);
				mMapView.invalidate();			
			}
			catch (Exception e) 
			{
				Log.i(LOG_TAG, "updateUILocation::" + e.getMessage());
			}
		}
	}
	
    private void setupMap()
    {
		Log.i(LOG_TAG, "setupMap");
    	try
    	{
    	 
		   // First you need to remove the existing request updates or else 
		   // when a new location is gotten you may have multiple updates for 
		   // the previous location(s).
		   mMainApplication.locationManager.removeUpdates(this);
		   
		   // Now we need to set up the criteria for receiving updates. First you 
		   // would set up a Criteria object and pass it to one of two LocationManager 
		   // methods. 
		   // Create a criteria object to retrieve provider
		   Criteria criteria = new Criteria();

		   // Get the name of the best provider
		   criteria.setAccuracy(Criteria.ACCURACY_FINE);
		   // Altitude and bearing are not needed and cost is allowed. getBestProvider(criteria,
		   // true) only considers enabled providers and can return null; the calls that follow
		   // then throw, and the catch skips the overlay setup for this resume.
		   criteria.setAltitudeRequired(false);
		   criteria.setBearingRequired(false);
		   criteria.setCostAllowed(true);
		   criteria.setPowerRequirement(Criteria.POWER_LOW);

		   // Get best available provider 
		   String provider = mMainApplication.locationManager.getBestProvider(criteria, true);

		   // Do something with myLocation
		   myCurrentLocation = mMainApplication.locationManager.getLastKnownLocation(provider);

		   // Note this may NOT find a gps fix so you may get the latest known location.
		   // Then when a fix is obtained onLocationChanged() will receive it.
		   
		  // Set up the location manager to handle location updates
		  // The minimum time between updates is 10 seconds.
		  // The minimum distance is 10 meters
		  mMainApplication.locationManager .requestLocationUpdates(provider, TEN_SECONDS, TEN_METERS, this);
		  
		  // Create the map overlay and add it to the map, in place of the one of the last resume
		  mMapView.getOverlays().remove(myLocationOverlay);
		  // The previous overlay is removed first so that repeated resumes don't stack duplicate
		  // my-location overlays.
		  myLocationOverlay = new FixedMyLocationOverlay(this, mMapView);
		  myLocationOverlay.enableMyLocation();
		  mMapView.getOverlays().add(myLocationOverlay);
		  mMapView.postInvalidate();            

		  // Class to display points on the Map
		  
		  Drawable marker = getResources().getDrawable(R.drawable.ic_maps_indicator_current_position);
		  // A drawable draws nothing until it has bounds; here they are set to its intrinsic size,
		  // anchored at the top-left.
		  marker.setBounds(0, 0, marker.getIntrinsicWidth(), marker.getIntrinsicHeight());
		  if (mapContactItemList != null)
		  {
			  // Same replace-then-add pattern as the location overlay, so each resume leaves only
			  // one contact overlay on the map.
			  mMapView.getOverlays().remove(mItemizedOverlay);
			  mItemizedOverlay = new MapPointsOverlay(marker, mapContactItemList, this);
		      mMapView.getOverlays().add(mItemizedOverlay);
		      mMapView.postInvalidate();
		  }
	      
		  // Class to display my location on the Map
		  myLocationOverlay.enableCompass();
		  // The compass enabled just above is disabled again in onPause, along with location
		  // tracking.
		  myLocationOverlay.enableMyLocation();
		  
		  // mItemizedOverlay is still null when no contact list was passed, so the map is only
		  // fitted when contacts exist.
		  if (mItemizedOverlay != null) {
			  fitOverlays();
		  }
		  

    	}
    	catch (Exception e)
    	{
    		Log.e(LOG_TAG, "setupMap:" + e.getMessage());
    	}
    }

    public void fitOverlays()
    {
    	// zoomToSpan takes the overlay's latitude and longitude spans in microdegrees and picks a
    	// zoom that fits every contact point.
    	mMapView.getController().zoomToSpan(mItemizedOverlay.getLatSpanE6(), mItemizedOverlay.getLonSpanE6());
    }

	/** 
	 * Overlay that shows tapped coordinates and follows location updates.
	 */
	private class MyLocationListener extends Overlay implements LocationListener 
	{
		@Override
		public void draw(Canvas canvas, MapView mapView, boolean shadow)
		{
			super.draw(canvas, mapView, shadow);
		}

		@Override
		public boolean onTouchEvent(MotionEvent event, MapView mapView) 
		{
			//Touch is completed.
			if(event.getAction() == MotionEvent.ACTION_UP) 
			{
			mapView.getProjection().fromPixels((int)event.getX(), (int)event.getY());
			}
			// Returning false leaves the touch free for other overlays and for the map's own
			// panning.
			return false;
		}
		
		@Override
		public boolean onTap(GeoPoint p, MapView mapView) 
		{
		  // Dividing microdegrees by 1e6 gives degrees back; for example, 53500000 becomes 53.5.
		  String msg = "Lat:: " + p.getLatitudeE6() / 1e6 + " - Lon:: " + p.getLongitudeE6() / 1e6 ;
		
		  Toast.makeText(mapView.getContext(),msg, Toast.LENGTH_LONG).show();
		
		  // Returning true consumes the tap, so overlays below this one do not receive it.
		  return true;
		}
		
		@Override
		public void onLocationChanged(Location location)
		{
		if (location != null) 
		{
			Toast.makeText(mMapView.getContext(), 
		      		 "Location changed : Lat: " + location.getLatitude() + 
		      		 " Lng: " + location.getLongitude(), Toast.LENGTH_LONG).show();
		
		      // Uses the same microdegree conversion as getPoint.
		      GeoPoint p = new GeoPoint((int) (location.getLatitude() * 1E6), 
		      						(int) (location.getLongitude() * 1E6));
		      
		
		      mMapController.animateTo(p);
		      mMapController.setZoom(15);
		      mMapView.invalidate();
		}
		}
		
		@Override
		public void onProviderDisabled(String provider)
		{
		Toast.makeText(mMapView.getContext(), "hee", Toast.LENGTH_SHORT).show();
		}
		
		@Override
		public void onProviderEnabled(String provider)
		{
		Toast.makeText(mMapView.getContext(), "hee", Toast.LENGTH_SHORT).show();
		}
		
		@Override
		public void onStatusChanged(String provider, int status, Bundle extras)
		{
		Toast.makeText(mMapView.getContext(), "hee", Toast.LENGTH_SHORT).show();
		}
	}
}
