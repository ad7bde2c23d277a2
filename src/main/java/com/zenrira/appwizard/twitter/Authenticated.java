/*
 * Gson fills these private fields from the token endpoint's JSON by the token_type and
 * access_token keys; a missing key leaves its field null.
 */
package com.zenrira.appwizard.twitter;

import com.google.gson.annotations.SerializedName;

/**
 * The answer to an app-only bearer token request, read with Gson.
 */
public class Authenticated {

	@SerializedName("token_type")
	private String tokenType;
	@SerializedName("access_token")
	private String accessToken;

	public String getTokenType() {
		return tokenType;
	}

	public String getAccessToken() {
		return accessToken;
	}
}
