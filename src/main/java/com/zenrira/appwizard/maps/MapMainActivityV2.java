package com.zenrira.appwizard.maps;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.Spinner;
import android.widget.Toast;

import com.zenrira.appwizard.application.MainApplication;
import com.zenrira.appwizard.contact.ContactItem;
import com.zenrira.appwizard.contact.ContactItemActivity;
import com.zenrira.com.campingireland.R;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * 
 * This class uses the Google Play services map API
 */
public class MapMainActivityV2 extends FragmentActivity 
implements AdapterView.OnItemSelectedListener, GoogleMap.OnMarkerClickListener
{
	private final static String LOG_TAG = "MapMainActivityV2";
	
    // Reference to the underlying map
    private GoogleMap mMap;
    
    private CheckBox mTrafficCheckbox;
    private CheckBox mMyLocationCheckbox;
    private CheckBox mBuildingsCheckbox;
    private CheckBox mIndoorCheckbox;
    
    /**
     * The position of a marker in mMarkerList is used as its index into mContactList, so markers
     * must be added in contact order.
     */
    private ArrayList<ContactItem> mContactList;
    private List<Marker> mMarkerList = new ArrayList<Marker>();
    Context mContext;
	private MainApplication mMainApplication = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) 
    {
    	Log.i(LOG_TAG, "onCreate()");
        super.onCreate(savedInstanceState);
        // setUpMapIfNeeded is tried here and again on every onResume, because the map may not be
        // available yet.
        setContentView(R.layout.activity_main_map_v2);
		
		mContext = this; 
		mMainApplication = (MainApplication) getApplication();
		Intent parent = getIntent();
		// The extra may be absent. addMarkersToMap skips a null list.
		mContactList= (ArrayList<ContactItem>) parent.getSerializableExtra("ListArray");
        
        Spinner layerSpinner = (Spinner) findViewById(R.id.layers_spinner);

        ArrayAdapter<CharSequence> layerAdapter = ArrayAdapter.createFromResource(this,
                R.array.layers_array, android.R.layout.simple_spinner_item);

        layerAdapter
                .setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        layerSpinner.setAdapter(layerAdapter);
        layerSpinner.setOnItemSelectedListener(this);

        mTrafficCheckbox = (CheckBox) findViewById(R.id.traffic);
        mMyLocationCheckbox = (CheckBox) findViewById(R.id.my_location);
        mBuildingsCheckbox = (CheckBox) findViewById(R.id.buildings);
        mIndoorCheckbox = (CheckBox) findViewById(R.id.indoor);

        setUpMapIfNeeded();
    }

    @Override
    protected void onResume() 
    {
    	Log.i(LOG_TAG, "onResume()");
        super.onResume();
        setUpMapIfNeeded();

        // Re-applies the checkbox states, because the framework can restore checked boxes before
        // this point while the map starts with its own defaults.
        if (mMap != null) 
        {
            updateTraffic();
            updateMyLocation();
            updateBuildings();
            updateIndoor();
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
    /**
     * Sets up the map if the map fragment is present and the map has not already been
     * instantiated. This ensures that {@link #setUpMap()} is only called while {@link #mMap}
     * is not yet set.
     */
    private void setUpMapIfNeeded() 
    {
    	Log.i(LOG_TAG, "setUpMapIfNeeded()");
        // Do a null check to confirm that we have not already instantiated the map.
        if (mMap == null) 
        {
        	FragmentManager fragmentManager = getSupportFragmentManager();
        	if (fragmentManager != null)
        	{
        		SupportMapFragment supportMapFragment = (SupportMapFragment) fragmentManager.findFragmentById(R.id.mapv2);
        		if (supportMapFragment != null)
        		{
                    // Try to obtain the map from the SupportMapFragment.
        			mMap = supportMapFragment.getMap();
                    // Check if we were successful in obtaining the map.
                    if (mMap != null) 
                    {
                        setUpMap();
                    }
        		}
        		else
        		{
                    Log.i(LOG_TAG, "setUpMapIfNeeded()::supportMapFragment is NULL");                        			
        		}
        	}
        	else
        	{
                Log.i(LOG_TAG, "setUpMapIfNeeded()::fragmentManager is NULL");            		
        	}
        }
    }

    /**
     * Adds the contact markers, registers the marker click listener and moves the camera
     * to the first contact.
     * <p>
     * This should only be called when {@link #mMap} is not null.
     */
    private void setUpMap() 
    {
    	Log.i(LOG_TAG, "setUpMap()");
    	// Markers are added before the click listener is set, so mMarkerList is filled before any
    	// click can arrive.
    	addMarkersToMap();
        mMap.setOnMarkerClickListener(this);
        
    	try
    	{
            // Moves the camera to the first contact at zoom 10. A null list or a contact without a
            // location ends in the empty catch and leaves the camera where it was.
            if (mContactList.size() > 0)
            {
            	ContactItem contactItem = mContactList.get(0);
				LatLng newLatLng = new LatLng(contactItem.getLocation().getLatitude(), contactItem.getLocation().getLongitude());
		        mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(newLatLng, 10));        
            }
    	}
    	catch (Exception e)
    	{
    	}
    }

    
    private void addMarkersToMap() 
    {
		// An exception outside the per-contact try, such as one from a custom field name, ends the
		// loop for all remaining contacts.
		try
		{
	        if (mContactList != null) 
	        {
	            for (int i = 0; i < mContactList.size(); i++) 
	            {
	            	ContactItem contactItem = mContactList.get(i);
	        		StringBuilder snippetString = new StringBuilder();
	        		// Builds the snippet from each named custom field plus the description. For
	        		// example, a field "Phone" with value "123" and the description "Open daily"
	        		// give "\nPhone:\t123\n\nOpen daily".
	        		if (contactItem.customFieldName1.length() > 0)
	            	{
	            		snippetString.append("\n");
	            		snippetString.append(contactItem.customFieldName1);
	            		snippetString.append(":\t");
	            		snippetString.append(contactItem.customFieldValue1);
	            	}
	        		if (contactItem.customFieldName2.length() > 0)
	            	{
	            		snippetString.append("\n");
	            		snippetString.append(contactItem.customFieldName2);
	            		snippetString.append(":\t");
	            		snippetString.append(contactItem.customFieldValue2);
	            	}
	        		if (contactItem.customFieldName3.length() > 0)
	            	{
	            		snippetString.append("\n");
	            		snippetString.append(contactItem.customFieldName3);
	            		snippetString.append(":\t");
	            		snippetString.append(contactItem.customFieldValue3);
	            	}
	        		// This separator is always added, even when no field or description follows.
	        		snippetString.append("\n");
	            	if (contactItem.description.length() > 0)
	            	{
	            		snippetString.append("\n");
	            		snippetString.append(contactItem.description);
	            	}
	            	try
	            	{
	            		// A latitude or longitude that does not parse skips only this contact, whose
	            		// place in mMarkerList is kept by a null, and the loop goes on. LatLng
	            		// clamps latitude to -90..90 and wraps longitude into the -180..180 range.
	            		double dbllatitude = Double.valueOf(contactItem.latitude);
	            		double dbllongitude = Double.valueOf(contactItem.longitude);
	    				LatLng placemarkLatLng = new LatLng(dbllatitude, dbllongitude);
	            		
	            		// Uses the default marker tinted azure.
	            		Marker newMarker = mMap.addMarker(new MarkerOptions().position(placemarkLatLng)
	                        .title(contactItem.name)
	                        .snippet(snippetString.toString())
	                        .infoWindowAnchor(0.5f, 0.5f)
	                        .icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_AZURE)));
	            		mMarkerList.add(newMarker);
	            	}
	            	catch (NumberFormatException e) 
	            	{			
	            		Log.e(LOG_TAG, "addMarkersToMap:" + e.toString());
	            		mMarkerList.add(null);
	        			Toast.makeText(this, e.toString() + "/n" + e.getMessage(), Toast.LENGTH_SHORT).show();
					}
	            	catch (Exception e)
	            	{
	            		Log.e(LOG_TAG, "addMarkersToMap:" + e.toString());
	            		mMarkerList.add(null);
	        			Toast.makeText(this, e.toString() + "/n" + e.getMessage(), Toast.LENGTH_SHORT).show();
	            	}
	            }
	        }
		}			
		catch (Exception e)
		{
    		Log.e(LOG_TAG, "addMarkersToMap:" + e.toString());
			Toast.makeText(this, e.toString() + "/n" + e.getMessage(), Toast.LENGTH_SHORT).show();
		}
	}    

	/**
	 * The two-argument AlertDialog.Builder constructor needs API 11. contactIndex indexes
	 * mContactList.
	 */
	@SuppressLint("NewApi")
	private void displayContact(int contactIndex)
	{
		try
		{
        	ContactItem contactItem = mContactList.get(contactIndex);
			AlertDialog.Builder dialog = new AlertDialog.Builder(this, 1);
			dialog.setTitle(R.string.alert_dialog_view_more_detail);
			dialog.setMessage(contactItem.name + "\n" + contactItem.description);
			dialog.setPositiveButton(R.string.alert_dialog_ok, new DialogInterface.OnClickListener()
			{
				public void onClick(DialogInterface dialog, int whichButton)
				{
		        	// The OK button opens ContactItemActivity with the contact's primary key and
		        	// the contact object itself.
		        	ContactItem contactItem = mContactList.get(contactIndex);
					Intent viewIntent = new Intent(mContext, ContactItemActivity.class);
			    	viewIntent.putExtra("primarykeyid", contactItem.primaryKeyId);  
			    	viewIntent.putExtra("data_object", contactItem);
			        viewIntent.putExtra("calling_class", MapMainActivityV2.this.getClass().getName().toString().trim());
					mContext.startActivity(viewIntent); 

				}
			});
			dialog.setNegativeButton(R.string.alert_dialog_cancel, new DialogInterface.OnClickListener()
			{
				public void onClick(DialogInterface dialog, int whichButton)
				{
					dialog.dismiss();
				}
			});
			dialog.show();
		}					
		catch (Exception e)
		{
    		Log.e(LOG_TAG, "displayContact:" + e.toString());
			Toast.makeText(this, e.toString() + "/n" + e.getMessage(), Toast.LENGTH_SHORT).show();
		}
	}
	
    /**
     * Check that the map is ready before use.
     */
    private boolean checkReady() 
    {
        // Every map setting goes through this check. While the map is null, it shows a toast and
        // the setting is skipped; onResume applies the settings again once the map exists.
        if (mMap == null) 
        {
            Toast.makeText(this, R.string.map_not_ready, Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }
    
    /**
     * Handles the click of the "Traffic" checkbox
     */
    public void onTrafficToggled(View view) 
    {
        // Public with a single View parameter, the signature an android:onClick handler needs.
        updateTraffic();
    }

    /**
     * Toggles traffic based on the state of the "traffic" CheckBox.
     */
    private void updateTraffic() 
    {
        if (checkReady()) 
        {
            mMap.setTrafficEnabled(mTrafficCheckbox.isChecked());
        }
    }

    /**
     * Handles the click of the "My Location" checkbox.
     */
    public void onMyLocationToggled(View view) 
    {
        updateMyLocation();
    }

    /**
     * Toggles the my-location layer based on the state of the "my location" CheckBox.
     */
    private void updateMyLocation() 
    {
        if (checkReady()) 
        {
            mMap.setMyLocationEnabled(mMyLocationCheckbox.isChecked());
        }
    }

    /**
     * Handles the click of the "Buildings" checkbox.
     */
    public void onBuildingsToggled(View view) 
    {
        updateBuildings();
    }

    /**
     * Toggles 3D building support based on the state of the "buildings" CheckBox.
     */
    private void updateBuildings() 
    {
        if (checkReady()) 
        {
            mMap.setBuildingsEnabled(mBuildingsCheckbox.isChecked());
        }
    }

    /**
     * Handles the click of the "Indoor" checkbox.
     */
    public void onIndoorToggled(View view) 
    {
        updateIndoor();
    }

    /**
     * Toggles indoor support based on the state of the "indoor" CheckBox.
     */
    private void updateIndoor() 
    {
        if (checkReady()) 
        {
            mMap.setIndoorEnabled(mIndoorCheckbox.isChecked());
        }
    }

    /**
     * Called when the layers Spinner has seen a selection.
     */
	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) 
	{
        // The Spinner also reports its initial selection once laid out, so the first entry's layer
        // is applied at start.
        setLayer((String) parent.getItemAtPosition(position));
	}

    /**
     * Called when the layers Spinner has seen no selection.
     */
	@Override
	public void onNothingSelected(AdapterView<?> parent) 
	{
	}
	
    /**
     * Changes the map layer based on the selection of the Spinner.
     */
    private void setLayer(String layerName) 
    {
        if (checkReady()) 
        {
            // Compares against the localized string resources, so entries in R.array.layers_array
            // must match them exactly. Any other name is only logged.
            if (layerName.equals(getString(R.string.normal))) 
            {
                mMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
            } 
            else 
            if (layerName.equals(getString(R.string.hybrid))) 
            {
                mMap.setMapType(GoogleMap.MAP_TYPE_HYBRID);
            } 
            else 
            if (layerName.equals(getString(R.string.satellite))) 
            {
                mMap.setMapType(GoogleMap.MAP_TYPE_SATELLITE);
            } 
            else 
            if (layerName.equals(getString(R.string.terrain))) 
            {
                mMap.setMapType(GoogleMap.MAP_TYPE_TERRAIN);
            } 
            else 
            if (layerName.equals(getString(R.string.none_map))) 
            {
                mMap.setMapType(GoogleMap.MAP_TYPE_NONE);
            } 
            else 
            {
                Log.i("LDA", "Error setting layer with name " + layerName);
            }
        }
    }
    
    
    /**
     * Returning false lets the map run its default marker handling as well, centring on the marker
     * and opening its info window alongside the dialog.
     */
    @Override
	public boolean onMarkerClick(Marker marker) 
	{
		for (int i =0; i < mMarkerList.size(); i++)
		{
			Marker oldMarker = mMarkerList.get(i);
			if (marker.equals(oldMarker))
			{
				// Render simple alert box containing description
				displayContact(i);
			}
		}				
		return false;
	}

	private void enableLocationSettings() 
    {
		Log.i(LOG_TAG, "enableLocationSettings");
		try
		{
            // If the settings screen cannot be opened, the error is only logged.
            Intent settingsIntent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
            startActivity(settingsIntent);
		}
		catch (Exception e) 
		{
			
			Log.e(LOG_TAG, "enableLocationSettings::" + e.getMessage());
		}
    }

}
