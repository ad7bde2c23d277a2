/*
 * Holds a user record that Gson fills from JSON, with each @SerializedName key mapped onto its
 * field. Getters expose a few of the fields. The two count getters turn their stored text into an
 * int on every call.
 */
package com.zenrira.appwizard.twitter;

import com.google.gson.annotations.SerializedName;

public class TwitterUser {

	@SerializedName("name")
	private String name;
	@SerializedName("screen_name")
	private String screenName;
	
	
	@SerializedName("profile_background_color")
	private String profile_background_color;

	@SerializedName("profile_image_url")
	private String profileImageUrl;
	@SerializedName("profile_background_image_url")
    private String profile_background_image_url;
	@SerializedName("profile_banner_url")
	private String profileBannerUrl;
	@SerializedName("url")
	private String url;
	@SerializedName("location")
	private String location;
	@SerializedName("lang")
	private String lang;
	/**
	 * Kept as the raw text from the JSON. getFollowersCount parses it each time it is called.
	 */
	@SerializedName("followers_count")
	private String followers_count;
	@SerializedName("friends_count")
	private String friends_count;

	
	@SerializedName("time_zone")
	private String time_zone;
	
	
	
	
	
	
	
    /**
     * Integer.parseInt throws NumberFormatException when the field is null (key absent) or not a
     * plain decimal. For example, "1200" gives 1200, but "1.2K" throws.
     */
    public int getFollowersCount() {
		return Integer.parseInt(followers_count);
	}

	public int getFriendsCount() {
		return Integer.parseInt(friends_count);
	}

    public String getProfileImageUrl() {
		return profileImageUrl;
	}

	public String getProfileBannerUrl() {
		return this.profileBannerUrl;
	}
	
	public String getScreenName() {
		return this.screenName;
	}
	
	public void setProfileImageUrl(String profileImageUrl) {
		this.profileImageUrl = profileImageUrl;
	}

	public void setScreenName(String screenName) {
		this.screenName = screenName;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

}
