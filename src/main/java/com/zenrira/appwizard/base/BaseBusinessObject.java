/*
 * Serializable base record for a listed item. It keeps coordinates as strings, along with rating,
 * review and view counts, dates, and six custom field name and value pairs. getLocation turns the
 * stored coordinates into an android Location, and toString yields the name for list display.
 */
package com.zenrira.appwizard.base;

import android.graphics.drawable.Drawable;
import android.location.Location;

import java.io.Serializable;
import java.util.Calendar;

public class BaseBusinessObject implements Serializable {

	/**
	 * Starts at zero until a caller computes a distance.
	 */
	public double distanceMeters = 0.00;
	public Drawable image;
	public String primaryKeyId;
	public String name;
	public String description;
	public String latitude;
	public String longitude;
	public float starRating;
	public int reviews;
	public int views;
	public String imageUrl;
	public String webpage;
	public Calendar createdDate;
	public Calendar modifiedDate;
	public boolean isNewlyCreated;
	public boolean isEditableInApp;
	public String md5Username;
	public String customFieldValue1;
	public String customFieldValue2;
	public String customFieldValue3;
	public String customFieldValue4;
	public String customFieldValue5;
	public String customFieldValue6;
	public String customFieldName1;
	public String customFieldName2;
	public String customFieldName3;
	public String customFieldName4;
	public String customFieldName5;
	public String customFieldName6;

	@Override
	public String toString() {

		// List widgets that call toString show the name, or "null" when no name is set.
		return this.name;
	}

	/**
	 * Double.parseDouble throws NumberFormatException for text such as "" and NullPointerException
	 * when a coordinate is null, so both strings must hold numbers.
	 */
	public Location getLocation() {

		String newLat = this.latitude;
		final String newLng = this.longitude;

		// The provider string is only a label; for example, latitude "53.35" and longitude "-6.26"
		// become 53.35 and -6.26.
		final Location currentLocation = new Location("point B");
		final double currentLatitude = Double.parseDouble(newLat);
		final double currentLongitude = Double.parseDouble(newLng);

		currentLocation.setLatitude(currentLatitude);
		currentLocation.setLongitude(currentLongitude);

		return currentLocation;
	}

}
