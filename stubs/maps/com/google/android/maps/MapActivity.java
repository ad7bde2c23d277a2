/*
 * Stand-in for the old Google Maps add-on for Android (com.google.android.maps), a map renderer
 * and service that cannot be had here. It keeps the state the app sets; it draws no map tiles.
 */
package com.google.android.maps;

import android.app.Activity;

/** The activity that hosts a MapView. */
public abstract class MapActivity extends Activity {

	protected abstract boolean isRouteDisplayed();
}
