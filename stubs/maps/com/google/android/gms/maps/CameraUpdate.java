/*
 * Stand-in for the Google Maps Android API v2 (Google Play services), which is a map renderer and
 * a service that cannot be had here. It keeps the state the app sets; it draws no map.
 */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;

/** A camera move: where to look and how near. */
public final class CameraUpdate {

	final CameraPosition position;

	CameraUpdate(CameraPosition position) {
		this.position = position;
	}
}
