/*
 * Loads bitmaps from URLs into ImageViews. DisplayImage records which URL each view last asked for
 * and shows a cached bitmap at once. Otherwise it clears the view and downloads on AsyncTask's
 * shared thread pool. The result is cached and posted to the main thread, where it is shown only
 * if the view still wants that URL. Both maps are synchronized because worker threads and the UI
 * thread use them.
 */
package com.zenrira.appwizard.imaging;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Fetches images off the UI thread and shows each in the view it was asked for. A list row that is
 * recycled for another URL before its image arrives does not get the old image.
 */
public class ImageLoader {

	private static final String LOG_TAG = "ImageLoader";
	private static final int TIMEOUT_MILLIS = 15000;

	/**
	 * Entries are only ever added, so each distinct URL's bitmap stays in memory for the life of
	 * this loader.
	 */
	private final Map<String, Bitmap> mMemoryCache = Collections
			.synchronizedMap(new HashMap<String, Bitmap>());
	/**
	 * Weak keys let views that are no longer referenced elsewhere drop out of the map without
	 * being removed.
	 */
	private final Map<ImageView, String> mImageViews = Collections
			.synchronizedMap(new WeakHashMap<ImageView, String>());
	private final Handler mHandler = new Handler(Looper.getMainLooper());

	public ImageLoader(Context context) {
	}

	public void DisplayImage(final String url, final ImageView imageView) {
		// The URL is recorded before the cache check. A recycled view is then re-pointed at this
		// URL, so a pending download for its old URL will not overwrite it.
		mImageViews.put(imageView, url);
		Bitmap cached = mMemoryCache.get(url);
		if (cached != null) {
			imageView.setImageBitmap(cached);
			return;
		}
		// Clearing the view keeps a recycled row from showing the previous row's image while this
		// one loads.
		imageView.setImageDrawable(null);
		AsyncTask.THREAD_POOL_EXECUTOR.execute(new Runnable() {
			@Override
			public void run() {
				final Bitmap bitmap = downloadBitmap(url);
				if (bitmap == null) {
					// On failure the view stays empty and nothing is cached, so a later
					// DisplayImage call for the same URL tries again.
					return;
				}
				mMemoryCache.put(url, bitmap);
				mHandler.post(new Runnable() {
					@Override
					public void run() {
						// Only a view still waiting for this URL gets the image.
						if (url.equals(mImageViews.get(imageView))) {
							imageView.setImageBitmap(bitmap);
						}
					}
				});
			}
		});
	}

	private Bitmap downloadBitmap(String url) {
		try {
			HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
			// The limit is 15 s for connecting and again for each read; a timeout goes to the
			// catch below and returns null.
			connection.setConnectTimeout(TIMEOUT_MILLIS);
			connection.setReadTimeout(TIMEOUT_MILLIS);
			InputStream is = connection.getInputStream();
			try {
				// decodeStream returns null when the data is not an image, and DisplayImage treats
				// that like a failed download.
				return BitmapFactory.decodeStream(is);
			} finally {
				is.close();
				connection.disconnect();
			}
		} catch (Exception e) {
			Log.e(LOG_TAG, "downloadBitmap::" + url + " " + e.toString());
			return null;
		}
	}
}
