/*
 * Holds one URL to load and the XML text downloaded from it; the text starts as an empty string,
 * never null, until a caller stores the download with setXmlString.
 */
package com.zenrira.appwizard.application;

import java.net.URL;

/**
 * One app-data request: the URL to load and, once downloaded, the app XML it returned.
 */
public class AppDataDefination {

	private URL mUrlToLoad;
	private String mXmlString = "";

	public AppDataDefination(URL urlToLoad) {
		mUrlToLoad = urlToLoad;
	}

	public URL getUrlToLoad() {
		return mUrlToLoad;
	}

	/**
	 * Empty until setXmlString stores the downloaded text.
	 */
	public String getXmlString() {
		return mXmlString;
	}

	public void setXmlString(String xmlString) {
		mXmlString = xmlString;
	}
}
