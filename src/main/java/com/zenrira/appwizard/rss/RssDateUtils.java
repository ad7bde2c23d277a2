/*
 * Measures the time from a date to now and states it in the largest whole unit that fits, out of
 * minutes, hours and days. Counts are truncated, not rounded, and the unit takes an English
 * plural.
 */
package com.zenrira.appwizard.rss;

import java.util.Date;
import java.util.Locale;

/**
 * Turns a publish date into how long ago it was, in words.
 */
public class RssDateUtils {

	private static final long MINUTE = 60 * 1000;
	private static final long HOUR = 60 * MINUTE;
	private static final long DAY = 24 * HOUR;

	/**
	 * "just now" under a minute (or for a date still to come), then "5 minutes ago", "1 hour ago",
	 * "3 days ago".
	 */
	public static String getDateDifference(Date thenDate) {
		// A date 90 minutes ago gives 5,400,000 ms; that is under DAY, and 5,400,000 / HOUR = 1,
		// so the result is "1 hour ago". A future date gives a negative difference, which falls
		// into "just now".
		long difference = System.currentTimeMillis() - thenDate.getTime();
		if (difference < MINUTE) {
			return "just now";
		} else if (difference < HOUR) {
			return ago(difference / MINUTE, "minute");
		} else if (difference < DAY) {
			return ago(difference / HOUR, "hour");
		}
		return ago(difference / DAY, "day");
	}

	private static String ago(long count, String unit) {
		// Locale.ENGLISH keeps the digits ASCII whatever the device locale; a count of 1 gets no
		// "s".
		return String.format(Locale.ENGLISH, "%d %s%s ago", count, unit, count == 1 ? "" : "s");
	}
}
