/*
 * Groups business objects under a named section, keeping a full item list and a filtered one.
 */
package com.zenrira.appwizard.base;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Locale;

//--------------------------------------------------------------------------------------	
// Creates a List Section
//--------------------------------------------------------------------------------------
public class BaseSectionObject implements Serializable {
	public String name;
	public String primaryKeyId;
	public ArrayList<BaseBusinessObject> itemArray;
	public ArrayList<BaseBusinessObject> itemFilteredArray;	

	/**
	 * A section named Parks with three items prints "Parks - (3)", while an empty one prints just
	 * the name; itemArray must be set first.
	 */
	public String toString() {
		return itemArray.size() > 0 ? String.format(Locale.ENGLISH,
				"%s - (%d)", name, itemArray.size()) : name;
	};
}
