/*
 * Stand-in for the old Google Maps add-on for Android (com.google.android.maps), a map renderer
 * and service that cannot be had here. It keeps the state the app sets; it draws no map tiles.
 */
package com.google.android.maps;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/** The map view: a plain grey area holding the map's state, its overlays and its controller. */
public class MapView extends FrameLayout {

	static final int MAX_ZOOM = 21;
	/** The view's width in pixels for the span arithmetic while it has not been laid out. */
	private static final int DEFAULT_WIDTH = 512;

	GeoPoint center = new GeoPoint(0, 0);
	int zoomLevel = 1;
	private boolean satellite;
	private boolean traffic;
	private boolean builtInZoomControls;
	/**
	 * Only stored: nothing here draws these or passes them taps, as the library's MapView does.
	 */
	private final List<Overlay> overlays = new ArrayList<Overlay>();
	private final MapController controller = new MapController(this);

	public MapView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setBackgroundColor(0xFFB0BEC5);
	}

	/** The microdegrees a view DEFAULT_WIDTH pixels wide shows at a zoom level (256-pixel tiles). */
	static int spanE6At(int zoomLevel) {
		return (int) (360000000L * DEFAULT_WIDTH / 256 >> zoomLevel);
	}

	public MapController getController() {
		return controller;
	}

	public List<Overlay> getOverlays() {
		return overlays;
	}

	public GeoPoint getMapCenter() {
		return center;
	}

	public int getZoomLevel() {
		return zoomLevel;
	}

	public void setSatellite(boolean on) {
		satellite = on;
	}

	public boolean isSatellite() {
		return satellite;
	}

	public void setTraffic(boolean on) {
		traffic = on;
	}

	public boolean isTraffic() {
		return traffic;
	}

	public void setBuiltInZoomControls(boolean on) {
		builtInZoomControls = on;
	}

	public void displayZoomControls(boolean takeFocus) {
		// takeFocus is ignored and the built-in controls flag is set; the library only makes the
		// controls appear.
		builtInZoomControls = true;
	}

	public Projection getProjection() {
		return new Projection() {
			@Override
			public GeoPoint fromPixels(int x, int y) {
				int width = getWidth() > 0 ? getWidth() : DEFAULT_WIDTH;
				int height = getHeight() > 0 ? getHeight() : DEFAULT_WIDTH;
				double e6PerPixel = (double) spanE6At(zoomLevel) / DEFAULT_WIDTH;
				return new GeoPoint(center.getLatitudeE6() - (int) ((y - height / 2) * e6PerPixel),
						center.getLongitudeE6() + (int) ((x - width / 2) * e6PerPixel));
			}
		};
	}
}
