/*
 * Stand-in for the Google Maps Android API v2 (Google Play services), which is a map renderer and
 * a service that cannot be had here. It keeps the state the app sets; it draws no map.
 */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

public final class CameraUpdateFactory {

	private CameraUpdateFactory() {
	}

	/**
	 * Works at any time here, unlike the Maps API, which throws until initialized.
	 */
	public static CameraUpdate newLatLngZoom(LatLng latLng, float zoom) {
		return new CameraUpdate(new CameraPosition(latLng, zoom));
	}
}
