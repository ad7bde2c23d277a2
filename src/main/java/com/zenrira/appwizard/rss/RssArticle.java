/*
 * A plain data holder for one feed article, filled through setters and read through getters by the
 * list, detail and read-status code. The strings and URLs stay null until set, and read defaults
 * to false. UUID and URL are both Serializable, so the whole object can go into an intent extra or
 * fragment arguments.
 */
package com.zenrira.appwizard.rss;

import java.io.Serializable;
import java.net.URL;
import java.util.UUID;

/**
 * One article of a feed, as RssHandler fills it. Serializable so it can travel to the detail screen
 * as the "ARTICLE" extra.
 */
public class RssArticle implements Serializable {

	private String title;
	private String description;
	private String pubDate;
	private String author;
	private String encodedContent;
	/**
	 * An article with a null guid cannot be looked up in RssDbAdapter, so it always shows as
	 * unread.
	 */
	private UUID guid;
	private URL url;
	private URL imageUrl;
	/**
	 * Not part of the feed data; RssArticleListFragment sets it from RssDbAdapter by guid after
	 * parsing.
	 */
	private boolean read;

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	/**
	 * The date text exactly as the feed gives it.
	 */
	public String getPubDate() {
		return pubDate;
	}

	public void setPubDate(String pubDate) {
		this.pubDate = pubDate;
	}

	public String getAuthor() {
		return author;
	}

	public void setAuthor(String author) {
		this.author = author;
	}

	public String getEncodedContent() {
		return encodedContent;
	}

	public void setEncodedContent(String encodedContent) {
		this.encodedContent = encodedContent;
	}

	public UUID getGuid() {
		return guid;
	}

	public void setGuid(UUID guid) {
		this.guid = guid;
	}

	public void setUrl(URL url) {
		this.url = url;
	}

	public URL getImageUrl() {
		return imageUrl;
	}

	public void setImageUrl(URL imageUrl) {
		this.imageUrl = imageUrl;
	}

	public boolean isRead() {
		return read;
	}

	public void setRead(boolean read) {
		this.read = read;
	}
}
