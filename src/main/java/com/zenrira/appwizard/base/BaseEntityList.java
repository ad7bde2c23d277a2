/*
 * Gives an ArrayList of business objects its own serializable type name.
 */
package com.zenrira.appwizard.base;

import java.util.ArrayList;

public class BaseEntityList extends ArrayList<BaseBusinessObject> {

}
