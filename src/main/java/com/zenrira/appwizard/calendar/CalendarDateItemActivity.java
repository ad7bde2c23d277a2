/*
 * Shows one calendar entry passed in by the list screen and lets the user copy it into the device
 * calendar. onCreate reads the serialized item from the intent, fills the title, description,
 * start and end times, website, three custom field pairs, star rating and image, then sets up the
 * action bar. The options menu either navigates up to MainActivity or calls addEventToCalendar,
 * which inserts an event and a reminder through the calendar provider, opens the new event and
 * reports the outcome in a toast. addEventToCalendar reads mCalendarDateItem, so it relies on
 * onCreate having loaded it.
 */
package com.zenrira.appwizard.calendar;

import android.annotation.SuppressLint;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.CalendarContract.Events;
import android.provider.CalendarContract.Reminders;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import com.zenrira.appwizard.application.MainActivity;
import com.zenrira.appwizard.application.MainApplication;
import com.zenrira.appwizard.base.BaseActivity;
import com.zenrira.appwizard.imaging.ImageLoader;
import com.zenrira.com.campingireland.R;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

//--------------------------------------------------------------------------------------
// Displays One Item
//--------------------------------------------------------------------------------------
public class CalendarDateItemActivity extends BaseActivity {
	public ImageLoader mImageLoader;
	/**
	 * These extra keys must match the ones the list screen's click handler puts on its intent.
	 */
	private static final String ID_KEY = "primarykeyid";
	private static final String CALLING_CLASS_KEY = "calling_class";
	private static final String LOG_TAG = "CalendarDateItemActivity";
	private String mCallingClass = "";
	private MainApplication mApplication = null;
	public CalendarDateItem mCalendarDateItem;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_calendar_date_item);

		mImageLoader = new ImageLoader(this);
		Bundle bundle = getIntent().getExtras();
		if (bundle != null) {
			String thePrimaryKey = bundle.getString(ID_KEY);
			mCallingClass = bundle.getString(CALLING_CLASS_KEY);
			// The item itself arrives under data_object, so the list screen supplies all displayed
			// data and no lookup by key happens here.
			mCalendarDateItem = (CalendarDateItem) getIntent()
					.getSerializableExtra("data_object");

			if (mCalendarDateItem != null) {
				setTitle(mCalendarDateItem.name);
			}

			// Create Fields
			if (mCalendarDateItem != null) {
				setFieldValue(R.id.title, mCalendarDateItem.name);
				setFieldValue(R.id.description,
						mCalendarDateItem.description);
				if (mCalendarDateItem.isAllDayEvent) {

				}

				setFieldValue(
						R.id.startdate,
						mCalendarDateItem
								.getCalendarDateString(mCalendarDateItem.startDate));
				setFieldValue(
						R.id.enddate,
						mCalendarDateItem
								.getCalendarDateString(mCalendarDateItem.endDate));

				// A null webpage leaves the view's visibility as the layout sets it; an empty one
				// hides it with INVISIBLE, which keeps its space.
				TextView tvWebsite = (TextView) findViewById(R.id.website);
				if (mCalendarDateItem.webpage != null) {
					if (mCalendarDateItem.webpage.length() > 0) {
						setFieldValue(R.id.website, mCalendarDateItem.webpage);
						tvWebsite.setVisibility(View.VISIBLE);
					} else {
						tvWebsite.setVisibility(View.INVISIBLE);
					}
				}

				setFieldValue(R.id.customfieldname1,
						mCalendarDateItem.customFieldName1);
				setFieldValue(R.id.customfieldvalue1,
						mCalendarDateItem.customFieldValue1);
				setFieldValue(R.id.customfieldname2,
						mCalendarDateItem.customFieldName2);
				setFieldValue(R.id.customfieldvalue2,
						mCalendarDateItem.customFieldValue2);
				setFieldValue(R.id.customfieldname3,
						mCalendarDateItem.customFieldName3);
				setFieldValue(R.id.customfieldvalue3,
						mCalendarDateItem.customFieldValue3);

				RatingBar ratingBar = (RatingBar) findViewById(R.id.ratingbar1);
				// Ratings above zero show text and stars, so a rating of 3.5 gives the rating
				// label followed by 3.5/5; a rating of 0 or below hides the bar but keeps its
				// space.
				int numberOfStars = 5;
				float rating = mCalendarDateItem.starRating;

				ratingBar.setNumStars(numberOfStars);
				if (rating > 0) {

					setFieldValue(
							R.id.ratingText,
							getString(R.string.rating) + " " + Float.toString(
									rating).toString()
									+ "/" + numberOfStars);
					ratingBar.setVisibility(View.VISIBLE);
					ratingBar.setRating(rating);

					Log.i(this.toString(), String.format(Locale.ENGLISH,
							"ContactItemActivity Star Rating: %f", rating));
				} else {
					ratingBar.setVisibility(View.INVISIBLE);
				}

				// Image
				TableRow trImage = (TableRow) findViewById(R.id.imageTableRow);
				String imageUrl = mCalendarDateItem.imageUrl;
				ImageView ivImage = (ImageView) findViewById(R.id.image);

				// A null or empty URL removes the whole image row with GONE; otherwise the loader
				// fills the ImageView.
				if (imageUrl != null) {
					if (imageUrl.length() > 0) {
						trImage.setVisibility(View.VISIBLE);
						mImageLoader.DisplayImage(imageUrl, ivImage);
					} else {
						trImage.setVisibility(View.GONE);
					}
				} else {
					trImage.setVisibility(View.GONE);
				}

			} else {
				Log.e(LOG_TAG,
						"CalendarDate Not Found CalendarDateItemActivity");
			}

		}

		// Runs after setContentView and the field setup, whether or not an item was found.
		super.setUpActionBar();
	}

	//---------------------------------------------------------------
	// Sets the text of a field
	//---------------------------------------------------------------
	private void setFieldValue(int resourceKey, String value) {
		// Logs the value instead of throwing when the layout lacks the id, so a missing field only
		// leaves that text unset.
		TextView tv = (TextView) findViewById(resourceKey);
		if (tv != null) {
			tv.setText(value);
		} else {
			Log.e(LOG_TAG,
					"TextView Not Found CalendarDateItemActivity::setFieldValue::"
							+ value);
		}
	}

	//---------------------------------------------------------------
	// Inflate the Menu and add items to the action bar if it is present.
	//---------------------------------------------------------------
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.calendar_date_item, menu);
		return true;
	}

	//---------------------------------------------------------------
	// Menu Click Events
	//---------------------------------------------------------------
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean result = true;
		switch (item.getItemId()) {
		case android.R.id.home:
			// Respond to the action bar's Up/Home button
			android.util.Log.i(LOG_TAG,
					"Respond to the action bar's Up/Home button");

			// CLEAR_TOP with SINGLE_TOP returns to an existing MainActivity in the task, closing
			// the screens above it, instead of stacking a new one.
			Intent upIntent = new Intent(this, MainActivity.class);
			upIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
					| Intent.FLAG_ACTIVITY_SINGLE_TOP);
			startActivity(upIntent);
			break;

		case R.id.action_calendar_date_add_to_calendar:
			addEventToCalendar();
			break;
		default:
			result = super.onOptionsItemSelected(item);
			break;
		}
		return result;
	}

	//------------------------------------------------
	// Adds an event to the user's calendar
	//------------------------------------------------
	@SuppressLint("NewApi")
	private void addEventToCalendar() {
		Log.i(LOG_TAG, "addEventToCalendar");

		// eventID stays 0 unless the event insert succeeds and its id parses; the toast at the end
		// picks its message from it.
		long eventID = 0;
		// Events always go to the calendar with id 1.
		long calID = 1;
		Date startDate = mCalendarDateItem.startDate.getTime();
		Date endDate = mCalendarDateItem.endDate.getTime();

		// Check For Correct Android Version
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
			try {
				ContentResolver cr = this.getContentResolver();
				ContentValues values = new ContentValues();

				// ALL_DAY is put only for all-day items; other events leave the column out.
				if (mCalendarDateItem.isAllDayEvent) {
					values.put(Events.ALL_DAY, 1); // 0 for false, 1 for true
				}

				Calendar beginTime = Calendar.getInstance();
				Calendar endTime = Calendar.getInstance();
				long startMillis = 0;
				long endMillis = 0;

				// Times go in as milliseconds since the epoch taken from the stored Calendars, and
				// the event time zone is labelled GMT.
				startMillis = startDate.getTime();
				endMillis = endDate.getTime();
				values.put(Events.DTSTART, startMillis);
				values.put(Events.DTEND, endMillis);
				values.put(Events.TITLE, mCalendarDateItem.name);
				values.put(Events.DESCRIPTION, mCalendarDateItem.description);
				values.put(Events.CALENDAR_ID, calID);
				values.put(Events.EVENT_TIMEZONE, "GMT");

				// The returned Uri ends with the new row id, so a Uri ending in /events/57 yields
				// eventID 57; a null Uri throws on the next line and lands in the catch with
				// eventID still 0.
				Uri uri = cr.insert(Events.CONTENT_URI, values);

				// get the event ID that is the last element in the Uri
				eventID = Long.parseLong(uri.getLastPathSegment());
				Log.i(LOG_TAG, String.format("addEventToCalendar::eventID=%d",
						eventID));

				Log.i(LOG_TAG, String.format(
						"addEventToCalendar::TimeZone:", TimeZone.getDefault()
								.getDisplayName()));

				// Add Reminder
				// ***************
				int reminderMinutes = 15;

				// The reminder row links to the event by eventID and asks for an alert 15 minutes
				// before the start.
				ContentValues reminderValues = new ContentValues();
				reminderValues.put(Reminders.MINUTES, reminderMinutes);
				reminderValues.put(Reminders.EVENT_ID, eventID);
				reminderValues.put(Reminders.METHOD, Reminders.METHOD_ALERT);
				uri = cr.insert(Reminders.CONTENT_URI, reminderValues);

				long reminderID = Long.parseLong(uri.getLastPathSegment());
				Log.i(LOG_TAG, String.format(
						"addEventToCalendar::AddReminder::reminderID=%d",
						reminderID));

				// Open Calendar
				// *************

				if (eventID > 0) {

					// Builds the event's content Uri from its id so the calendar app opens that
					// event.
					uri = ContentUris.withAppendedId(Events.CONTENT_URI,
							eventID);

					Intent intent = new Intent(Intent.ACTION_VIEW)
							.setData(uri);
					startActivity(intent);

				}

			} catch (Exception ex) {
				// Display Error To User
				// *********************

				Log.e(LOG_TAG, "Error: " + ex.getMessage() + " "
						+ ex.toString());
				// Any exception from the inserts, parsing or the view launch ends here; the
				// check below shows the one toast.

			}

			// Because eventID is set right after the event insert, a failure in the reminder
			// insert or the view launch still reports success.
			if (eventID > 0) {

				Toast.makeText(this, "Added Event To Calendar",
						Toast.LENGTH_LONG).show();

			} else {
				Toast.makeText(this, "Could Not Add Event To Calendar",
						Toast.LENGTH_LONG).show();
			}
		} else {
			Toast.makeText(this,
					"Could Not Add Event To Calendar, Android ICS required",
					Toast.LENGTH_LONG).show();

		}
	}// end addEventToCalendar

}
