/*
 * Top-level serializable record. It groups sections, each a BaseSectionObject, under a name, with
 * display flags and up to six custom field names. toString returns the name, or null if none is
 * set.
 */
package com.zenrira.appwizard.base;

import android.graphics.drawable.Drawable;

import java.io.Serializable;
import java.util.ArrayList;

public class BaseRootObject implements Serializable {

	public Drawable imageIcon;
	public String primaryKeyId;
	public String name;
	public String description;
	public int sortorder;
	public String webpage;
	public String imageUrl;

	public boolean isEditableInApp;
	public boolean isEnableStarRating;
	public boolean isEnableDisplayAge;
	public boolean isEnableLiteLoad;

	/**
	 * Null until assigned; nothing here creates the list.
	 */
	public ArrayList<BaseSectionObject> sectionArray;

	public String customFieldName1;
	public String customFieldName2;
	public String customFieldName3;
	public String customFieldName4;
	public String customFieldName5;
	public String customFieldName6;

	@Override
	public String toString() {
		return this.name;
	}
}
