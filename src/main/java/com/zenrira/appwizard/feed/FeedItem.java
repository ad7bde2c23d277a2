/*
 * Holds one feed entry, adding an identifier, a type and a URL tag to the base fields; the type
 * decides RSS or Twitter handling in the feed list.
 */
package com.zenrira.appwizard.feed;

import com.zenrira.appwizard.base.BaseBusinessObject;

public class FeedItem extends BaseBusinessObject {
	
	// Constructor
	public FeedItem(){		
	}	
	
    // Fields
	public String identifier;
	public String type;
	public String url_append_tag;
}
