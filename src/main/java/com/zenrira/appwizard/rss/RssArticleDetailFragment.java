/*
 * Reads the article from its arguments once in onCreate, then fills the layout's title, byline and
 * body in onCreateView. The byline puts author and publish date on separate lines and leaves out
 * whichever is null. The body is rendered from HTML.
 */
package com.zenrira.appwizard.rss;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zenrira.com.campingireland.R;

/**
 * Shows the article given as the "ARTICLE" argument: title, author and date, then its text.
 */
public class RssArticleDetailFragment extends Fragment {

	private RssArticle mArticle;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mArticle = (RssArticle) getArguments().getSerializable("ARTICLE");
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.rss_fragment_article_detail, container, false);
		// With no article under "ARTICLE", the layout is returned with its views untouched.
		if (mArticle != null) {
			((TextView) rootView.findViewById(R.id.article_title)).setText(mArticle.getTitle());
			StringBuilder byline = new StringBuilder();
			if (mArticle.getAuthor() != null) {
				byline.append(mArticle.getAuthor()).append("\n");
			}
			if (mArticle.getPubDate() != null) {
				byline.append(mArticle.getPubDate());
			}
			((TextView) rootView.findViewById(R.id.article_author)).setText(byline.toString().trim());
			if (mArticle.getDescription() != null) {
				((TextView) rootView.findViewById(R.id.article_detail)).setText(Html.fromHtml(mArticle
						.getDescription()));
			}
		}
		return rootView;
	}
}
