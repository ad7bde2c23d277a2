/*
 * Holds one app feature's name, class name, sort order and an attached data object.
 */
package com.zenrira.appwizard.application;

public class AppFeature {
	public String name = "";
	public String className = "";
	public int sortOrder = 0;
	public Object dataObject = null;
}
