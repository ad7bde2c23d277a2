/*
 * Shows one contact handed over in the launching intent's extras, filling text views, a five-star
 * rating bar and an optional image from it. It also builds a maps URL from the application's
 * current location for driving directions, attaches plain-text share intents to the action bar,
 * and picks the Up target from the caller's class name. onCreate stores the contact and caller
 * name in fields that the button, menu and share handlers read later, so those handlers rely on
 * onCreate having found the extras.
 */
package com.zenrira.appwizard.contact;

import android.annotation.TargetApi;
import android.content.Intent;
import android.location.Location;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.ShareActionProvider;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import com.zenrira.appwizard.application.MainActivity;
import com.zenrira.appwizard.application.MainApplication;
import com.zenrira.appwizard.base.BaseActivity;
import com.zenrira.appwizard.imaging.ImageLoader;
import com.zenrira.com.campingireland.R;

import java.util.Locale;
import java.util.Objects;

public class ContactItemActivity extends BaseActivity {
	/**
	 * Extras keys; ContactItemListActivity writes the same literal strings when it starts this
	 * screen.
	 */
	private static final String ID_KEY = "primarykeyid";
	private static final String CALLING_CLASS_KEY = "calling_class";
	private static final String LOG_TAG = "ContactItemActivity";
	/**
	 * Fully qualified class name of the launching activity, matched by substring in
	 * onOptionsItemSelected to choose where Up goes.
	 */
	private String mCallingClass = "";

	public ContactItem mContactItem;
	public ImageLoader mImageLoader;
	/**
	 * Fetched on first use in displayDrivingDirection and then cached, since only that method
	 * reads its currentLocation.
	 */
	private MainApplication mApplication = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.contact_detail);
		// Created before the contact is read because the image branch further down displays
		// through it.
		mImageLoader = new ImageLoader(this);

		// Obtain reference to passed bundle
		Bundle bundle = getIntent().getExtras();
		if (bundle != null) {
			String primaryKeyId = bundle.getString(ID_KEY);
			mCallingClass = bundle.getString(CALLING_CLASS_KEY);
			// The whole contact object travels in the intent as a serializable extra under
			// "data_object", not only its key.
			mContactItem = (ContactItem) getIntent().getSerializableExtra(
					"data_object");

			// Show all the data of the passed contact
			if (mContactItem != null) {
				// set the title by contact name
				this.setTitle(mContactItem.name);

				setFieldValue(R.id.title, mContactItem.name);
				setFieldValue(R.id.description, mContactItem.description);
				// Six address parts are joined by newlines, and Objects.toString turns null parts
				// into empty strings so "null" is never shown; blank lines stay, e.g. only city
				// "Galway" and country "Ireland" gives "\n\n\nGalway\nIreland\n".
				setFieldValue(
								R.id.address,
								Objects.toString(mContactItem.addressLine1, "") + "\n"
										+ Objects.toString(mContactItem.addressLine2, "") + "\n"
										+ Objects.toString(mContactItem.addressLine3, "") + "\n"
										+ Objects.toString(mContactItem.city, "") + "\n"
										+ Objects.toString(mContactItem.country, "") + "\n"
										+ Objects.toString(mContactItem.zipcode, ""));
				setFieldValue(R.id.telephone, mContactItem.telephone);
				setFieldValue(R.id.fax, mContactItem.fax);
				setFieldValue(R.id.email, mContactItem.email);
				setFieldValue(R.id.website, mContactItem.webpage);

				setFieldValue(R.id.twitter, mContactItem.twitterUsername);
				setFieldValue(R.id.facebook, mContactItem.facebookUsername);
				
				
				setFieldValue(R.id.customfieldname1, mContactItem.customFieldName1);
				setFieldValue(R.id.customfieldvalue1, mContactItem.customFieldValue1);

				setFieldValue(R.id.customfieldname2, mContactItem.customFieldName2);
				setFieldValue(R.id.customfieldvalue2, mContactItem.customFieldValue2);

				setFieldValue(R.id.customfieldname3, mContactItem.customFieldName3);
				setFieldValue(R.id.customfieldvalue3, mContactItem.customFieldValue3);

				setFieldValue(R.id.customfieldname4, mContactItem.customFieldName4);
				setFieldValue(R.id.customfieldvalue4, mContactItem.customFieldValue4);

				
				
				// The bar is fixed at five stars; e.g. rating 3.5 fills three and a half stars and
				// sets the text to the rating label plus " 3.5/5".
				RatingBar ratingBar = (RatingBar) findViewById(R.id.ratingbar1);
				float rating = mContactItem.starRating;
				int numofStars= 5;
				ratingBar.setNumStars(numofStars);
				if (rating > 0) {
					setFieldValue(R.id.ratingText, getString(R.string.rating) + " " 
							+ rating + "/" + numofStars);
					ratingBar.setVisibility(View.VISIBLE);
					ratingBar.setRating(rating);
					Log.i(this.toString(), String.format(Locale.ENGLISH, "ContactItemActivity Star Rating: %f", rating));
				} else {
					// Zero or negative ratings hide the bar but INVISIBLE keeps its space, and the
					// rating text is left as the layout has it.
					ratingBar.setVisibility(View.INVISIBLE);
				}
				
				String imageUrl =mContactItem.imageUrl;
				
				TableRow trImage = (TableRow) findViewById(R.id.imageTableRow);
				ImageView ivImage = (ImageView) findViewById(R.id.image);

				// The image row appears only for a non-null, non-empty URL; otherwise GONE removes
				// the row from the layout entirely.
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
				Log.e(LOG_TAG, "Contact Not Found " + LOG_TAG);
			}
		}

		// The directions button is wired whether or not a contact was found in the extras.
		Button getDirections = (Button) findViewById(R.id.buttonDirections);
		getDirections.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				displayDrivingDirection();
			}
		});
		
		super.setUpActionBar();
	}
	
	/**
	 * On Get directions button click 
	 * Use default maps to display directions
	 */
	private void displayDrivingDirection() {
		if (mApplication == null) {
			mApplication = (MainApplication) getApplication();

		}

		// With no known current location the user gets a long toast instead of a route.
		Location currentLocation = mApplication.currentLocation;

		if (currentLocation != null) {
			// An empty destination latitude returns without any feedback.
			if (mContactItem.latitude.length() <= 0) {
				return;
			}

			// http://maps.google.com/maps?saddr=latitude,longitude&daddr=latitude,longitude
			// Locale.ENGLISH is important or the decimal places may be 
			// in commas rather than point like 45,678
			String formattedURL = String
					.format(Locale.ENGLISH,
							"http://maps.google.com/?saddr=%f,%f&daddr=%s,%s",
							currentLocation.getLatitude(),
							currentLocation.getLongitude(), mContactItem.latitude,
							mContactItem.longitude);

			// The start point is formatted with %f, so 53.35 becomes 53.350000, while the stored
			// destination strings are inserted verbatim; ACTION_VIEW then hands the URI to
			// whichever app handles it.
			Uri uri = Uri.parse(formattedURL);

			Intent intent = new Intent(android.content.Intent.ACTION_VIEW, uri);

			startActivity(intent);
		} else {
			Toast.makeText(ContactItemActivity.this,
					"Current Location is not set", Toast.LENGTH_LONG).show();
		}

	}
	
	/**
	 * Looks up a TextView by id and sets its text; a missing view is only logged, so a layout
	 * without one of the ids simply skips that field.
	 */
	private void setFieldValue(int id, String value) {
		// Find view by main activity accessor
		TextView tv = (TextView) findViewById(id);
		// Set TextView with event object
		if (tv != null) {
			tv.setText(value);
		} else {
			Log.e(LOG_TAG, "TextView Not Found " + LOG_TAG + "::setFieldValue::" + value);
		}
	}


	/**
	 * Inflates the contact menu and, on API 14 and above, gives both the action-bar and overflow
	 * share items the same text share intent; building it reads mContactItem set in onCreate.
	 */
	@Override
	@TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
	public boolean onCreateOptionsMenu(Menu menu) {
		Log.i(LOG_TAG,"onCreateOptionsMenu");
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.contact, menu);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
			// Locate MenuItem with ShareActionProvider
			MenuItem item = menu.findItem(R.id.menu_item_share_action_provider_action_bar);
			// Get its ShareActionProvider
			ShareActionProvider myShareActionProvider =(ShareActionProvider) item.getActionProvider();
			// Both providers use the default history file, so they share one record of chosen
			// share targets.
			myShareActionProvider.setShareHistoryFileName(ShareActionProvider.DEFAULT_SHARE_HISTORY_FILE_NAME);
			myShareActionProvider.setShareIntent(createShareIntent());

			// Locate MenuItem with ShareActionProvider
			MenuItem item_overflow = menu.findItem(R.id.menu_item_share_action_provider_overflow);
			// Get its ShareActionProvider
			ShareActionProvider myShareActionProvider_overflow =(ShareActionProvider) item_overflow.getActionProvider();
			myShareActionProvider_overflow.setShareHistoryFileName(ShareActionProvider.DEFAULT_SHARE_HISTORY_FILE_NAME);
			myShareActionProvider_overflow.setShareIntent(createShareIntent());
		}

		return super.onCreateOptionsMenu(menu);
	}
	
	/** Call to update the share intent */
	private Intent createShareIntent() {
	    // Builds a plain-text ACTION_SEND body of name, email, webpage, telephone and twitter, one
	    // per line; null parts other than name become empty, e.g. name "Camp A" with only
	    // telephone "123" gives "Camp A\n\n\n123\n\n", and a null name is concatenated as "null".
	    Intent shareIntent = new Intent(Intent.ACTION_SEND);
		String name = this.mContactItem.name;
	    String email = Objects.toString(this.mContactItem.email, "");
	    String webpage = Objects.toString(this.mContactItem.webpage, "");
	    String telephone = Objects.toString(this.mContactItem.telephone, "");
	    String twitter = Objects.toString(this.mContactItem.twitterUsername, "");
	    shareIntent.setType("text/plain");
	    shareIntent.putExtra(Intent.EXTRA_TEXT, name + "\n" + email + "\n" 
	    		+ webpage + "\n" + telephone + "\n" + twitter + "\n");
	    return shareIntent;
	}
	
	/** Call to update the share intent */
	private Intent createShareIntentShareImage() {
	    Intent shareIntent = new Intent(Intent.ACTION_SEND);
	    shareIntent.setType("image/*");
	
	    Uri uri = Uri.parse("android.resource://your.package.name/2130837567");
	    shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
	    return shareIntent;
	}
	
	/**
	 * Builds an ACTION_SEND addressed to the contact's email alone, with the name as subject and
	 * the description as body.
	 */
	private Intent createEmailShareIntent() {
	    String emailAddress = this.mContactItem.email;
	    String emailSubject = this.mContactItem.name;
	    String emailText = this.mContactItem.description;
	    String[] emailAddressList = {emailAddress};
	    Intent emailIntent = new Intent(Intent.ACTION_SEND);
	    emailIntent.putExtra(Intent.EXTRA_EMAIL, emailAddressList);
	    emailIntent.putExtra(Intent.EXTRA_SUBJECT, emailSubject);
	    emailIntent.putExtra(Intent.EXTRA_TEXT, emailText);
	    emailIntent.setType("plain/text");
	    return emailIntent;
	}

	/**
	 * Up navigates by caller; "Get directions" in the menu reuses the same routine as the
	 * on-screen button.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle item selection
		switch (item.getItemId()) {
		case android.R.id.home:
			// app icon in action bar clicked, so go home
			// Based on the calling class set the intent class
			Log.i(LOG_TAG, "Respond to the action bar's Up/Home button");
			Intent intent = null;
			// Trimmed then tested with contains, in order: the contact list returns to
			// ContactItemListActivity, the three map classes to MainActivity, and anything else
			// falls back to the contact list with an error log.
			mCallingClass = mCallingClass.trim();
			if (mCallingClass.contains("com.zenrira.appwizard.contact.ContactItemListActivity")) {
				intent = new Intent(this, ContactItemListActivity.class);
			} else if (mCallingClass.contains("com.zenrira.appwizard.maps.MapPointsListActivity")) {
				intent = new Intent(this, MainActivity.class);
			} else if (mCallingClass.contains("com.zenrira.appwizard.maps.MapMainActivity")) {
				intent = new Intent(this, MainActivity.class);
			} else if (mCallingClass.contains("com.zenrira.appwizard.maps.MapPointsOverlay")) {
				intent = new Intent(this, MainActivity.class);
			} else {
				intent = new Intent(this, ContactItemListActivity.class);
				Log.e(LOG_TAG, "NOT FOUND: " + LOG_TAG + "::mCallingClass:" + mCallingClass);
			}
			// CLEAR_TOP with SINGLE_TOP brings an existing target instance forward and drops
			// activities above it, instead of stacking a new copy.
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
					| Intent.FLAG_ACTIVITY_SINGLE_TOP);
			startActivity(intent);
			return true;
		case R.id.menu_item_get_directions:
			displayDrivingDirection();
			return true;
		default:
			return super.onOptionsItemSelected(item);
		}
	}





}
