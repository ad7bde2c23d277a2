/*
 * Carries one calendar entry, adding start and end times and an all-day flag to the shared
 * business object fields. Its helpers turn a stored timestamp string into a Calendar and format
 * Calendars for display, either in a fixed pattern or in locale styles.
 */
package com.zenrira.appwizard.calendar;

import android.annotation.SuppressLint;
import android.util.Log;

import com.zenrira.appwizard.base.BaseBusinessObject;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

//--------------------------------------------------------------------------------------
// Used to Store Calendar Date Item Data
//--------------------------------------------------------------------------------------
public class CalendarDateItem extends BaseBusinessObject {
	public Calendar startDate;
	public Calendar endDate;
	public Boolean isAllDayEvent = false;
	private static final String LOG_TAG = "CalendarDateItem";
	private Calendar mCal = Calendar.getInstance();
	public static final String YOUTUBE_VIDEO_IMAGE_URL = "http://img.youtube.com/vi/";
	public static final String YOUTUBE_WATCH_VIDEO_URL = "http://www.youtube.com/watch?v=";

	// Constructor
	public CalendarDateItem() {
		// Both fields receive the formatter's own calendar object, so until one is reassigned they
		// are the same instance and changing one in place changes the other.
		DateFormat df = DateFormat.getDateTimeInstance(DateFormat.SHORT,
				DateFormat.SHORT, Locale.US);
		Calendar date = df.getCalendar();
		startDate = df.getCalendar();
		endDate = df.getCalendar();
	}

	/**
	 * Parses text shaped like yyyy-MM-dd kk:mm:ss in the default time zone; kk runs from 1 to 24,
	 * so 24:00:00 reads as midnight. Unparsable text is logged and the current time is returned
	 * instead.
	 */
	@SuppressLint("SimpleDateFormat")
	public Calendar getCalendarFromString(String calendarString) {

		Calendar cal = Calendar.getInstance();
		try {
			SimpleDateFormat sdf = new SimpleDateFormat(
					"yyyy-MM-dd kk:mm:ss");
			Date date = sdf.parse(calendarString);
			cal.setTime(date);
		} catch (Exception e) {
			// catch any errors
			Log.e(LOG_TAG, "getCalendarFromString::Error: "
					+ e.getStackTrace() + e.toString()
					+ e.getLocalizedMessage());
			e.printStackTrace();
		}

		return cal;
	}

	/**
	 * Formats as day, three-letter English month, two-digit year and 24-hour time, where kk prints
	 * midnight as 24 rather than 00; list rows and the detail screen both use it.
	 */
	@SuppressLint("SimpleDateFormat")
	public String getCalendarDateString(Calendar theCalendarDate) {
		String theString = new String();
		try {
			SimpleDateFormat sdf = new SimpleDateFormat(
					"dd-MMM-yy kk:mm", Locale.US);
			theString = sdf.format((theCalendarDate.getTime()));

		} catch (IllegalArgumentException e) {
			// catch any errors
			Log.e(LOG_TAG, "getCalendarDateString::Error: "
					+ e.getStackTrace() + e.toString()
					+ e.getLocalizedMessage());
			e.printStackTrace();
		}

		return theString;
	}

	/**
	 * Uses the default locale's medium date and time style; any failure, such as a null calendar,
	 * is swallowed and yields an empty string.
	 */
	public String getDateTimeString(Calendar theDate) {
		String theString = new String();
		DateFormat df = DateFormat.getDateTimeInstance();
		try {
			df.setTimeZone(TimeZone.getDefault());
			theString = df.format(theDate.getTime());
		} catch (Exception e) {

		}
		return theString;
	}

	public String getTimeString(Calendar theDate) {
		String theString = new String();
		DateFormat df = DateFormat.getTimeInstance();
		try {
			df.setTimeZone(TimeZone.getDefault());
			theString = df.format(theDate.getTime());
		} catch (Exception e) {

		}
		return theString;
	}

}
