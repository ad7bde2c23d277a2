/*
 * Subclasses MyLocationOverlay with only a constructor, so it behaves exactly like the base
 * overlay for the given map view.
 */
package com.zenrira.appwizard.maps;

import android.content.Context;

import com.google.android.maps.MapView;
import com.google.android.maps.MyLocationOverlay;

/**
 * The my-location overlay of MapMainActivity.
 */
public class FixedMyLocationOverlay extends MyLocationOverlay {

	public FixedMyLocationOverlay(Context context, MapView mapView) {
		super(context, mapView);
	}
}
