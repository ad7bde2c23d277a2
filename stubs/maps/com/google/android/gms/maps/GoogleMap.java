/*
 * Stand-in for the Google Maps Android API v2 (Google Play services), which is a map renderer and
 * a service that cannot be had here. It keeps the state the app sets; it draws no map.
 */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class GoogleMap {

	public static final int MAP_TYPE_NONE = 0;
	public static final int MAP_TYPE_NORMAL = 1;
	public static final int MAP_TYPE_SATELLITE = 2;
	public static final int MAP_TYPE_TERRAIN = 3;
	public static final int MAP_TYPE_HYBRID = 4;

	public interface OnMarkerClickListener {
		boolean onMarkerClick(Marker marker);
	}

	private final List<Marker> markers = new ArrayList<Marker>();
	private OnMarkerClickListener onMarkerClickListener;
	private CameraPosition cameraPosition = new CameraPosition(new LatLng(0, 0), 2);
	private int mapType = MAP_TYPE_NORMAL;
	private boolean trafficEnabled;
	private boolean myLocationEnabled;
	private boolean buildingsEnabled = true;
	private boolean indoorEnabled = true;

	public Marker addMarker(MarkerOptions options) {
		Marker marker = new Marker(options);
		markers.add(marker);
		return marker;
	}

	/** The markers in the order they were added (the stand-in's view of what the map shows). */
	public List<Marker> getMarkers() {
		return Collections.unmodifiableList(markers);
	}

	public void setOnMarkerClickListener(OnMarkerClickListener listener) {
		onMarkerClickListener = listener;
	}

	/**
	 * What a tap on a marker does: the listener first; unless it consumes the tap, the camera
	 * centres on the marker.
	 */
	public void clickMarker(Marker marker) {
		// A tap the listener does not consume only centres the camera here; the Maps API would
		// also open the marker's info window.
		if (onMarkerClickListener == null || !onMarkerClickListener.onMarkerClick(marker)) {
			cameraPosition = new CameraPosition(marker.getPosition(), cameraPosition.zoom);
		}
	}

	public void moveCamera(CameraUpdate update) {
		cameraPosition = update.position;
	}

	public CameraPosition getCameraPosition() {
		return cameraPosition;
	}

	public void setMapType(int type) {
		mapType = type;
	}

	public int getMapType() {
		return mapType;
	}

	public void setTrafficEnabled(boolean enabled) {
		trafficEnabled = enabled;
	}

	public boolean isTrafficEnabled() {
		return trafficEnabled;
	}

	public void setMyLocationEnabled(boolean enabled) {
		// Sets the flag without a permission check, unlike the Maps API, which throws
		// SecurityException when no location permission is granted.
		myLocationEnabled = enabled;
	}

	public boolean isMyLocationEnabled() {
		return myLocationEnabled;
	}

	public void setBuildingsEnabled(boolean enabled) {
		buildingsEnabled = enabled;
	}

	public boolean isBuildingsEnabled() {
		return buildingsEnabled;
	}

	public void setIndoorEnabled(boolean enabled) {
		indoorEnabled = enabled;
	}

	public boolean isIndoorEnabled() {
		return indoorEnabled;
	}
}
