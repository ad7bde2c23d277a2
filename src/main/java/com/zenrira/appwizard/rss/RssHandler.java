package com.zenrira.appwizard.rss;

import android.util.Log;

import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLDecoder;
import java.util.UUID;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Purpose: Parses an RSS / Atom feed, then packages data up to go to Activity -
 * see class {@link RssFeed}, which keeps data about feed and collection
 * of articles.
 * 
 */
public class RssHandler extends DefaultHandler {

	private RssFeed mRssFeed = null;
	private RssArticle mCurrentArticle;
	/**
	 * Text of the element being read. It is reset at every start tag, so at an end tag it holds
	 * only the text since the most recent start tag.
	 */
	StringBuffer chars = new StringBuffer();
	private static final String LOG_TAG = "RssHandler";
	/**
	 * At most 15 items or entries are kept; a feed of 40 items yields 15.
	 */
	private static final int ARTICLES_LIMIT = 15;
	private int articlesAdded = 0;
	private boolean mIsRssFeed = false;
	private boolean mIsAtomFeed = false;
	private boolean mIsRssFeedHeader = false;
	private boolean mIsRssFeedItemOrEntry = false;

	
	public RssHandler() {
		mRssFeed = new RssFeed();
		mCurrentArticle = new RssArticle();
		mCurrentArticle.setGuid(UUID.randomUUID());
	}

	/**
	 * Get RSS Feed
	 * 
	 * @return an RSS feed
	 */
	public RssFeed getRssFeed() {
		return mRssFeed;
	}

	//
	// override the DefaultHandler class's methods
	//
	@Override
	public void startElement(String uri, String localName, String qName,
			Attributes atts) {
		Log.i(LOG_TAG, "startElement::[uri]: " + uri + " [localName]: "
				+ localName + " [qName]:" + qName);

		// reset StringBuffer to receive data
		chars = new StringBuffer();
		if (localName.equalsIgnoreCase("rss")) {
			// ********** RSS 2.0 FEED **********

			mIsRssFeed = true;
			mIsAtomFeed = false;
			mIsRssFeedHeader = true;
			Log.i(LOG_TAG, "<<<RSS 2.0>>>");
		} else if (localName.equalsIgnoreCase("feed")) {
			// ********** ATOM 1.0 FEED **********

			mIsRssFeed = false;
			mIsAtomFeed = true;
			mIsRssFeedHeader = true;
			Log.i(LOG_TAG, "<<<ATOM 1.0>>>");
		} else if (localName.equalsIgnoreCase("item")) {
			// ********** RSS 2.0/ATOM START OF ARTICLES **********
			mIsRssFeedItemOrEntry = true;
			mIsRssFeedHeader = false;
		} else if (localName.equalsIgnoreCase("entry")) {
			mIsRssFeedItemOrEntry = true;
			mIsRssFeedHeader = false;
		} else if (localName.equalsIgnoreCase("channel")) {
			// the channel needs no handling of its own
		}

		// Atom links and image enclosures are carried in attributes, so they are read here at the
		// start tag; text content is handled in endElement.
		if (mIsRssFeedItemOrEntry && atts != null) {
			if (localName.equalsIgnoreCase("enclosure")) {
				// using this as has image hyper link
				int index = atts.getIndex("type");
				// getIndex returns -1 when the attribute is absent.
				if (index > -1) {
					String attributeType = atts.getValue(index);
					// Only JPEG enclosures become the article image; other types are ignored.
					if (attributeType.equalsIgnoreCase("image/jpeg")) {
						index = atts.getIndex("url");
						if (index > -1) {
							String attributeURL = atts.getValue(index);
							try {
								URL theURL = new URL(decodeWebURL(attributeURL));
								Log.i(LOG_TAG, "ImageUrl:" + theURL);
								mCurrentArticle.setImageUrl(theURL);

							} catch (MalformedURLException e) {
								Log.e(LOG_TAG, e.toString());
							}
						}
					}
				}
			} else if (localName.equalsIgnoreCase("link")) {
				// using this as has hyper link
				int index = atts.getIndex("type");
				if (index > -1) {
					String attributeType = atts.getValue(index);
					// Only a link with type text/html sets the article URL here; a link without a
					// type is skipped.
					if (attributeType.equalsIgnoreCase("text/html")) {
						index = atts.getIndex("href");
						if (index > -1) {
							String attributeURL = atts.getValue(index);
							
							try {
								URL theURL = new URL(decodeWebURL(attributeURL));
								Log.i(LOG_TAG, "href:" + theURL);
								mCurrentArticle.setUrl(theURL);

							} catch (MalformedURLException e) {
								Log.e(LOG_TAG, e.toString());
							}
 
						}
					}
				}
			}
		}
	}

	@Override
	public void endElement(String uri, String localName, String qName)
			throws SAXException {
		if (mIsRssFeedHeader) {
			if (localName.equalsIgnoreCase("title")) {
				mRssFeed.setTitle(chars.toString());
			} else if (localName.equalsIgnoreCase("description")) {
				mRssFeed.setDescription(chars.toString());
			} else if (localName.equalsIgnoreCase("copyright")) {
				mRssFeed.setCopyright(chars.toString());
			}
		} else if (mIsRssFeedItemOrEntry) {
			if (localName.equalsIgnoreCase("title")) {
				mCurrentArticle.setTitle(chars.toString());
			} else if (localName.equalsIgnoreCase("description")) {
				mCurrentArticle.setDescription(chars.toString());
			} else if (localName.equalsIgnoreCase("published")
					|| localName.equalsIgnoreCase("updated")
					|| localName.equalsIgnoreCase("pubdate")) {
				mCurrentArticle.setPubDate(chars.toString());
			} else if (localName.equalsIgnoreCase("id")
					|| localName.equalsIgnoreCase("guid")) {
				// Try to parse the guid as a UUID
				try {
					// A guid that is not in UUID form is replaced by a random one.
					UUID guid = UUID.fromString(chars.toString());
					mCurrentArticle.setGuid(guid);
				} catch (java.lang.IllegalArgumentException iae) {
					Log.e("IllegalArgumentException GUID", iae.toString());

					// Generate a guid ourselves here
					UUID guid = UUID.randomUUID();
					mCurrentArticle.setGuid(guid);
				}
			} else if (localName.equalsIgnoreCase("url")
					|| localName.equalsIgnoreCase("link")) {
				// this conditional for RSS feeds. Atom feeds are taken care of
				// at "startElement.
				try {
					// Only RSS takes the link from element text. In Atom the link has no text, and
					// its href was already read in startElement.
					if (mIsRssFeed == true) {
						URL theURL = new URL(decodeWebURL(chars.toString()));
						mCurrentArticle.setUrl(theURL);
					}
				} catch (MalformedURLException e) {
					Log.e(LOG_TAG, e.toString());
				}
			} else if (localName.equalsIgnoreCase("enclosure")) {
				// handled in startElement
			} else if (localName.equalsIgnoreCase("author")) {
				mCurrentArticle.setAuthor(chars.toString());
			} else if (localName.equalsIgnoreCase("content")) {
				mCurrentArticle.setEncodedContent(chars.toString());
				// Content replaces any earlier description text of the article.
				mCurrentArticle.setDescription(mCurrentArticle.getEncodedContent());
			} else if (localName.equalsIgnoreCase("entry")) {
				// the finished entry is stored below
			} else {
				Log.i(LOG_TAG, "endElement::[uri]: " + uri + " [localName]: "
						+ localName + " [qName]:" + qName + " chars:"
						+ chars.toString());
			}
		}
		// Either an item or an entry closes an article, whatever the feed flags say.
		if (localName.equalsIgnoreCase("entry")) {
			mRssFeed.getArticleList().add(mCurrentArticle);
			mCurrentArticle = new RssArticle();
			mCurrentArticle.setGuid(UUID.randomUUID());
			// once the article limit has been reached, stop parsing by
			// throwing an exception.
			articlesAdded++;
			// The SAXException aborts parsing. Everything added so far stays in mRssFeed, so a
			// caller that catches it can still read the feed.
			if (articlesAdded >= ARTICLES_LIMIT) {
				throw new SAXException();
			}
		} else if (localName.equalsIgnoreCase("item")) {
			mRssFeed.getArticleList().add(mCurrentArticle);
			mCurrentArticle = new RssArticle();
			mCurrentArticle.setGuid(UUID.randomUUID());
			// once the article limit has been reached, stop parsing by
			// throwing an exception.
			articlesAdded++;
			if (articlesAdded >= ARTICLES_LIMIT) {
				throw new SAXException();
			}
		}
	}

	/**
	 * Gets be called on the following structure: <tag>characters</tag>
	 */
	@Override
	public void characters(char ch[], int start, int length) {
		// SAX may deliver the text of one element in several chunks, so the chunks are appended.
		chars.append(new String(ch, start, length));
	}

	/**
	 * Decodes percent escapes with URLDecoder's platform default charset. For example "a%20b+c"
	 * becomes "a b c", so a '+' in a title also turns into a space. A null input gives "", and a
	 * malformed escape is logged and the input returned unchanged.
	 */
	private String decodeWebURL(String theURL) {
		String theDecodedURl = "";
		if (theURL == null) {
			theDecodedURl = "";
		} else {
			theDecodedURl = theURL;
			try {				
				theDecodedURl = URLDecoder.decode(theURL);
			} catch (Exception e) {
				Log.e(LOG_TAG, "Error decodeWebURL:" + e.getMessage());
			}
		}
		return theDecodedURl;
	}
}
