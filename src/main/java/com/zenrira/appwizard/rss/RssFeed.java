package com.zenrira.appwizard.rss;

import java.io.Serializable;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/**
 * Purpose: Read any RSS Feed - the class {@link RssHandler} knows how to
 * parse a feed. This class holds the information of the feed (title,
 * description, author, etc.), while a list object manages the parsed articles
 * of the feed. This class serves just as a structure to hold the data.
 * 
 */
public class RssFeed implements Serializable {

	// Storage for Bundle
	public static final String KEY = "RSS_FEED";
	/**
	 * KEY is the Bundle key, and being Serializable lets the feed go into a Bundle. All fields
	 * stay null until the parser sets them; only the article list is never null.
	 */
	private String _title = null;
	private URL _url = null;
	private String _description = null;
	private String _copyright = null;
	private String _author = null;
	private List<RssArticle> _articleList;

	/**
	 * Constructor
	 */
	public RssFeed() {
		// Created empty here so callers can add to it without a null check.
		_articleList = new ArrayList<RssArticle>();
	}

	/**
	 * Get the list of articles
	 * 
	 * @return List of RSS Articles
	 */
	public List<RssArticle> getArticleList() {
		// Returns the live list, not a copy; RssHandler appends parsed articles straight into it.
		return _articleList;
	}

	/**
	 * Get the title of the feed
	 * 
	 * @return Title of the feed
	 */
	public String getTitle() {
		return _title;

	}

	/**
	 * Set the title of the feed
	 * 
	 * @param title
	 *            Feed title
	 */
	public void setTitle(String title) {
		_title = title;
	}

	/**
	 * Get the link of the feed
	 * 
	 * @return Feed link
	 */
	public URL getUrl() {
		return _url;

	}

	/**
	 * Set the link of the feed
	 * 
	 * @param url
	 *            Feed link
	 */
	public void setUrl(URL url) {
		_url = url;
	}

	/**
	 * Set Description
	 * 
	 * @param s
	 *            Description of feed
	 */
	public void setDescription(String s) {
		_description = s;
	}

	/**
	 * Get Description
	 * 
	 * @return Feed description
	 */
	public String getDescription() {
		return _description;
	}

	/**
	 * Set copyright
	 * 
	 * @param s
	 *            Feed copyright details
	 */
	public void setCopyright(String s) {
		_copyright = s;
	}

	/**
	 * Get copyright
	 * 
	 * @return Copyright details of feed
	 */
	public String getCopyright() {
		return _copyright;
	}

	/**
	 * Get Author
	 * 
	 * @return Feed Author
	 */
	public String getAuthor() {
		return _author;
	}

	/**
	 * Set Author
	 * 
	 * @param s
	 *            Feed author
	 */
	public void setAuthor(String s) {
		_author = s;
	}
}
