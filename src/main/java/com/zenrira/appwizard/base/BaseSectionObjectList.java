/*
 * Names an ArrayList of sections so it can be passed as one type.
 */
package com.zenrira.appwizard.base;

import java.util.ArrayList;

public class BaseSectionObjectList extends ArrayList<BaseSectionObject> {
}
