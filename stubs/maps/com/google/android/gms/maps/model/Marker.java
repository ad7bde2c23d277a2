/*
 * Stand-in for the Google Maps Android API v2 (Google Play services), which is a map renderer and
 * a service that cannot be had here. It keeps the state the app sets; it draws no map.
 */
package com.google.android.gms.maps.model;

/** A marker on the map, as its MarkerOptions made it. */
public final class Marker {

	private final MarkerOptions options;

	public Marker(MarkerOptions options) {
		// Later changes to these options show here, whereas a library marker ignores them.
		this.options = options;
	}

	public LatLng getPosition() {
		return options.position;
	}

	public String getTitle() {
		return options.title;
	}

	public String getSnippet() {
		return options.snippet;
	}
}
