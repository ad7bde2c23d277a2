/*
 * Carries six public custom field name strings on top of what BaseRootObject provides; each starts
 * null.
 */
package com.zenrira.appwizard.recordset;

import com.zenrira.appwizard.base.BaseRootObject;

public class RecordSet extends BaseRootObject{
	
	public String customFieldName1;
	public String customFieldName2;
	public String customFieldName3;
	public String customFieldName4;
	public String customFieldName5;
	public String customFieldName6;
}
