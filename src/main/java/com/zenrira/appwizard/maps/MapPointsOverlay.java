/*
 * Map overlay built from contact items: the constructor parses each item's latitude and longitude
 * strings into a GeoPoint and an OverlayItem whose title is the name and whose snippet holds three
 * custom fields and the description, each with the flag marker. populate then lets the base class
 * pull the items through size and createItem. Tapping a marker shows a dialog with that text, and
 * OK opens the detail screen for the contact at the same index, which works because mOverlays is
 * filled in the same order as mContactList.
 */
package com.zenrira.appwizard.maps;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.Log;

import com.zenrira.appwizard.contact.ContactItem;
import com.zenrira.appwizard.contact.ContactItemActivity;
import com.zenrira.com.campingireland.R;
import com.google.android.maps.GeoPoint;
import com.google.android.maps.ItemizedOverlay;
import com.google.android.maps.MapView;
import com.google.android.maps.OverlayItem;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MapPointsOverlay extends ItemizedOverlay<OverlayItem> implements Serializable {

	private List<OverlayItem> mOverlays = new ArrayList<OverlayItem>();
	private Drawable marker = null;
	Context mContext;
	/**
	 * Kept so onTap can map an overlay index back to its contact.
	 */
	public ArrayList<ContactItem> mContactList;

	public MapPointsOverlay(Drawable defaultMarker, ArrayList<ContactItem> inMapPointsArrayList, Context context) {
		super(defaultMarker);
		mContext = context;
		marker = defaultMarker;
		mContactList = inMapPointsArrayList;
		
		for (int i = 0; i < inMapPointsArrayList.size(); i++) {
			ContactItem contactItem = inMapPointsArrayList.get(i);
			
			// A coordinate string that does not parse makes Double.parseDouble throw, which ends
			// the constructor.
			GeoPoint myGeoPoint = getPoint(Double.parseDouble(contactItem.latitude), Double.parseDouble(contactItem.longitude));
			String customFieldName1 = contactItem.customFieldName1;
			String customFieldValue1 = contactItem.customFieldValue1;
			String customFieldName2 = contactItem.customFieldName2;
			String customFieldValue2 = contactItem.customFieldValue2;
			String customFieldName3 = contactItem.customFieldName3;
			String customFieldValue3 = contactItem.customFieldValue3;
			String description = contactItem.description;
			
			// Snippet layout: a leading newline, then name, tab, value for each of the three
			// fields, a blank line and the description.
			OverlayItem myOverlay = new OverlayItem(myGeoPoint, contactItem.name, "\n" + customFieldName1 + ":\t" + customFieldValue1 +
					"\n" + customFieldName2 + ":\t" + customFieldValue2 + 
					"\n" + customFieldName3 + ":\t" + customFieldValue3 + "\n\n" + description);

			// Each item gets its own Drawable from getMarker, already sized and centred on its
			// point.
			Drawable marker = this.getMarker(R.drawable.map_flag) ;
			myOverlay.setMarker(marker);
			mOverlays.add(myOverlay);
		}

		// Must follow the loop: ItemizedOverlay reads size and createItem(i) here, so items added
		// to mOverlays later would not appear without another populate.
		populate();
	}
	

	private Drawable getMarker(int resource) {
		Drawable marker=mContext.getResources().getDrawable(resource);
		// Bounds set to the image's own size first, so boundCenter can shift them to put the
		// image's centre on the map point.
		marker.setBounds(0, 0, marker.getIntrinsicWidth(),
				marker.getIntrinsicHeight());
		boundCenter(marker);
		
		return(marker);
	}

	private GeoPoint getPoint(double lat, double lon) {
		return(new GeoPoint((int)(lat*1000000.0),
											(int)(lon*1000000.0)));
	}


	@Override
	protected OverlayItem createItem(int i) {
		return(mOverlays.get(i));
	}

    @Override
    public void draw(android.graphics.Canvas canvas, MapView mapView, boolean shadow) {
        super.draw(canvas, mapView, shadow);
        boundCenterBottom(marker);
    }

	@Override
	public int size() {
		return(mOverlays.size());
	}

	@SuppressLint("NewApi")
	@Override
	protected boolean onTap(final int index) {
		Log.i(this.toString(), "MapPointsOverlay::onTap");
		
		// The base class passes the same index it used with createItem.
		final OverlayItem item = mOverlays.get(index);
		
        AlertDialog.Builder dialog = new AlertDialog.Builder(mContext, AlertDialog.THEME_TRADITIONAL);
        dialog.setTitle(R.string.alert_dialog_view_more_detail);
        dialog.setMessage(item.getTitle() + "\n" + item.getSnippet());
        dialog.setPositiveButton(R.string.alert_dialog_ok,
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                		// Same index into the contact list, relying on the shared order set in the
                		// constructor.
                		ContactItem contactItem = mContactList.get(index);
                		Intent intent = new Intent(mContext, ContactItemActivity.class);
                		// Same extra keys MapPointsListActivity passes to the detail screen.
                		intent.putExtra("primarykeyid", contactItem.primaryKeyId);
                		intent.putExtra("data_object", contactItem);
                		intent.putExtra("calling_class", getClass().getName().toString().trim());
                		mContext.startActivity(intent);

                    }
                });
        dialog.setNegativeButton(R.string.alert_dialog_cancel,
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                		dialog.dismiss();
                    }
                });
        dialog.show();

		// Returning true marks the tap as handled by this overlay.
		return(true);
	}
}
