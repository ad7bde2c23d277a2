/*
 * Holds one contact's postal address, phone, fax, email and social usernames on top of the shared
 * business-object fields.
 */
package com.zenrira.appwizard.contact;

import com.zenrira.appwizard.base.BaseBusinessObject;

public class ContactItem extends BaseBusinessObject {
	public String contactSectionId;

	public String addressLine1, addressLine2,
			addressLine3, city, country, zipcode;

	public String telephone, fax, email,
	twitterUsername, facebookUsername;

}
