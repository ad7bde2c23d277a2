/*
 * Gson maps the created_at, text and user keys of one timeline entry onto these fields; createdAt
 * stays the raw date text, and a missing key leaves its field null.
 */
package com.zenrira.appwizard.twitter;

import com.google.gson.annotations.SerializedName;

/**
 * One tweet of a user timeline, read with Gson.
 */
public class Tweet {

	@SerializedName("created_at")
	private String createdAt;
	@SerializedName("text")
	private String text;
	@SerializedName("user")
	private TwitterUser user;

	public String getCreatedAt() {
		return createdAt;
	}

	public String getText() {
		return text;
	}

	public TwitterUser getUser() {
		return user;
	}
}
