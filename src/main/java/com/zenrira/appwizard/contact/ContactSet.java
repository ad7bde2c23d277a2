/*
 * Holds names for up to six custom fields on top of the shared root-object fields.
 */
package com.zenrira.appwizard.contact;

import com.zenrira.appwizard.base.BaseRootObject;

public class ContactSet extends BaseRootObject {
	public String customFieldName1;
	public String customFieldName2;
	public String customFieldName3;
	public String customFieldName4;
	public String customFieldName5;
	public String customFieldName6;
}
