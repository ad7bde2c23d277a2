/*
 * Adds no members to BaseBusinessObject, so every record field used elsewhere is inherited.
 */
package com.zenrira.appwizard.recordset;

import com.zenrira.appwizard.base.BaseBusinessObject;

public class RecordItem extends BaseBusinessObject{	
}
