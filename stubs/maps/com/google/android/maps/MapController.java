/*
 * Stand-in for the old Google Maps add-on for Android (com.google.android.maps), a map renderer
 * and service that cannot be had here. It keeps the state the app sets; it draws no map tiles.
 */
package com.google.android.maps;

/** Moves and zooms its MapView. */
public class MapController {

	private final MapView mapView;

	MapController(MapView mapView) {
		this.mapView = mapView;
	}

	public void animateTo(GeoPoint point) {
		// Jumps at once; the library animates the move.
		mapView.center = point;
	}

	public void setCenter(GeoPoint point) {
		mapView.center = point;
	}

	/** Zoom levels run from 1 (whole world) to 21; returns the level set. */
	public int setZoom(int zoomLevel) {
		mapView.zoomLevel = Math.max(1, Math.min(MapView.MAX_ZOOM, zoomLevel));
		return mapView.zoomLevel;
	}

	/** Zooms in as far as the view still shows both spans, in microdegrees. */
	public void zoomToSpan(int latSpanE6, int lonSpanE6) {
		int zoom = MapView.MAX_ZOOM;
		while (zoom > 1 && MapView.spanE6At(zoom) < Math.max(Math.abs(latSpanE6), Math.abs(lonSpanE6))) {
			zoom--;
		}
		mapView.zoomLevel = zoom;
	}
}
