/*
 * Builds the watch-page and thumbnail addresses of one video by appending videoIdentifier to fixed
 * prefixes.
 */
package com.zenrira.appwizard.youtube;

import com.zenrira.appwizard.base.BaseBusinessObject;

import java.util.Locale;

public class YouTubeItem extends BaseBusinessObject {
		
	public static final String YOUTUBE_WATCH_VIDEO_URL = "http://www.youtube.com/watch?v=";
	public static final String YOUTUBE_VIDEO_IMAGE_URL = "http://img.youtube.com/vi/";
	
	public String videoIdentifier;

	public YouTubeItem() {
	}
	
	public String getYouTubeWatchVideoURL() {
		return String.format(Locale.ENGLISH,"%s%s",YOUTUBE_WATCH_VIDEO_URL,videoIdentifier);
	}
	public String getYouTubeVideoImageURL() {
		return String.format(Locale.ENGLISH,"%s%s/2.jpg",YOUTUBE_VIDEO_IMAGE_URL,videoIdentifier);
	}
	
}
