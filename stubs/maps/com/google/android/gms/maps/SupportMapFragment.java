/*
 * Stand-in for the Google Maps Android API v2 (Google Play services), which is a map renderer and
 * a service that cannot be had here. It keeps the state the app sets; it draws no map.
 */
package com.google.android.gms.maps;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/** The map's fragment: a plain grey area in place of the rendered map. */
public class SupportMapFragment extends Fragment {

	private final GoogleMap map = new GoogleMap();

	/**
	 * Never null here, even before onCreateView; the library's getMap returns null until the map
	 * is ready.
	 */
	public GoogleMap getMap() {
		return map;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = new View(inflater.getContext());
		view.setBackgroundColor(0xFFB0BEC5);
		return view;
	}
}
