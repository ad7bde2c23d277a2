package com.zenrira.appwizard.application;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.Toast;

import com.zenrira.appwizard.imaging.FileCache;
import com.zenrira.com.campingireland.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpRequestBase;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;

/**
 * Downloads the app XML off the UI thread, writes it to a private cache file and passes the text
 * to the MainActivity callback.
 */
public class DownloadXMLFileService extends
		AsyncTask<String, Void, AppDataDefination> {

	private static final String LOG_TAG = "DownloadXMLFileService";
	private AppDataDefination mAppDataDefination = null;
	private Activity mActivity = null;
	private Context mContext;
	private ProgressDialog progress;

	private FileCache mFileCache = null;
	private MainApplication mApplication = null;

	private DownloadXMLFileServiceCallbackInterface mDownloadXMLFileServiceCallback;

	// constructor
	public DownloadXMLFileService(Context _context,
			MainActivity _pmainActivity, AppDataDefination _AppDataDefination) {

		mContext = _context;
		mActivity = _pmainActivity;
		mDownloadXMLFileServiceCallback = _pmainActivity;
		mAppDataDefination = _AppDataDefination;
		mFileCache = new FileCache(_context);
		if (mApplication == null) {
			mApplication = (MainApplication) mActivity.getApplication();
		}

		// The dialog is built here so onPreExecute only has to show it on the UI thread.
		progress = new ProgressDialog(mContext);
		progress.setMessage(mContext.getResources().getString(R.string.loading));

	}

	@Override
	protected AppDataDefination doInBackground(String... urls) {

		String str = "";
		AppDataDefination appDataDefination = null;

		try {
			// Only the first URL is used; any further arguments are ignored.
			str = urls[0];

			final HttpPost httpost = new HttpPost(str);
			httpost.setHeader("Content-Type",
					"application/x-www-form-urlencoded;charset=UTF-8");
			httpost.setHeader("User-Agent", "iphone");

			String xmlAppData = getResponseBody(httpost);
			// A failed download leaves the cached file as it was.
			if (xmlAppData == null) {
				return null;
			}

			// The text is cached before it is set on the definition, so the file and the returned
			// object hold the same string.
			mFileCache.createPrivateFile(xmlAppData);
			mAppDataDefination.setXmlString(xmlAppData);
			appDataDefination = mAppDataDefination;

		} catch (Exception e) {
			Log.e(LOG_TAG, e.getMessage() + " >> " + e.toString());
		}

		// Stays null if any step above throws.
		return appDataDefination;
	}

	private String getResponseBody(HttpRequestBase gethttpPost) {

		final StringBuilder sb = new StringBuilder();
		final DefaultHttpClient httpClient = new DefaultHttpClient(
				new BasicHttpParams());

		try {
			HttpResponse resp = null;

			resp = httpClient.execute(gethttpPost);

			final int result = resp.getStatusLine().getStatusCode();
			final String reason = resp.getStatusLine().getReasonPhrase();

			// On any status other than 200 the reason phrase is logged and null is returned.
			switch (result) {
			// normal response
			case HttpStatus.SC_OK:
				final HttpEntity entity = resp.getEntity();
				final InputStream is = entity.getContent();
				// Each line keeps its line break, so tokens split across lines stay apart.
				final BufferedReader bReader = new BufferedReader(
						new InputStreamReader(is, "UTF-8"), 8);
				String line = null;
				while ((line = bReader.readLine()) != null) {
					sb.append(line).append('\n');
				}
				bReader.close();
				break;

			default:
				Log.e(LOG_TAG, result + " >> " + reason);
				return null;
			}

		} catch (UnsupportedEncodingException e) {
			Log.e(LOG_TAG, e.getMessage() + " >> " + e.toString());
			return null;
		} catch (ClientProtocolException e) {
			Log.e(LOG_TAG, e.getMessage() + " >> " + e.toString());
			return null;
		} catch (IOException e) {
			Log.e(LOG_TAG, e.getMessage() + " >> " + e.toString());
			return null;
		} finally {
			httpClient.getConnectionManager().shutdown();
		}

		// Reached only after a 200 response; an error status or an encoding, protocol or I/O
		// error has returned null above.
		return sb.toString();

	}

	// Shows the progress dialog on the UI thread before the download starts
	@Override
	protected void onPreExecute() {
		progress.show();
	}

	// The system calls this to perform work in the UI thread and delivers the
	// result from doInBackground()
	@Override
	protected void onPostExecute(AppDataDefination _AppDataDefination) {

		// Dismissed before the callback so the dialog is gone whatever the callback does.
		progress.dismiss();
		if (_AppDataDefination == null) {
			Toast.makeText(mContext, R.string.could_not_download_app_data, Toast.LENGTH_LONG).show();
			return;
		}
		mDownloadXMLFileServiceCallback.onDownloadFinished(_AppDataDefination
				.getXmlString());

		mActivity.runOnUiThread(new Runnable() {

			@Override
			public void run() {
			}
		});

	}

	/** Interface for callback to be invoked */
	public interface DownloadXMLFileServiceCallbackInterface {
		/** Called when DownloadXMLFileServiceCallbackInterface is completed */
		public void onDownloadFinished(String xmlString);
	}

}
