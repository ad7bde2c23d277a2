/*
 * Stand-in for the Google Maps Android API v2 (Google Play services), which is a map renderer and
 * a service that cannot be had here. It keeps the state the app sets; it draws no map.
 */
package com.google.android.gms.maps.model;

/** A marker image; here the hue of a default marker. */
public final class BitmapDescriptor {

	final float hue;

	BitmapDescriptor(float hue) {
		this.hue = hue;
	}
}
