/*
 * Stand-in for the old Google Maps add-on for Android (com.google.android.maps), a map renderer
 * and service that cannot be had here. It keeps the state the app sets; it draws no map tiles.
 */
package com.google.android.maps;

import android.graphics.drawable.Drawable;

import java.util.ArrayList;
import java.util.List;

/** An overlay of items that populate() takes from createItem. */
public abstract class ItemizedOverlay<Item extends OverlayItem> extends Overlay {

	/**
	 * Never drawn: Overlay's empty draw is inherited, whereas the library draws each item.
	 */
	private final Drawable defaultMarker;
	private final List<Item> items = new ArrayList<Item>();

	public ItemizedOverlay(Drawable defaultMarker) {
		this.defaultMarker = defaultMarker;
	}

	protected abstract Item createItem(int i);

	public abstract int size();

	protected final void populate() {
		items.clear();
		for (int i = 0; i < size(); i++) {
			items.add(createItem(i));
		}
	}

	public final Item getItem(int position) {
		return items.get(position);
	}

	/** What a tap on item index does; by default nothing. */
	protected boolean onTap(int index) {
		// Never called here; in the library a map tap that hits an item calls it.
		return false;
	}

	/** The latitude span of the items, in microdegrees. */
	public int getLatSpanE6() {
		return span(true);
	}

	/** The longitude span of the items, in microdegrees. */
	public int getLonSpanE6() {
		return span(false);
	}

	private int span(boolean latitude) {
		int min = Integer.MAX_VALUE;
		int max = Integer.MIN_VALUE;
		for (Item item : items) {
			int e6 = latitude ? item.getPoint().getLatitudeE6() : item.getPoint().getLongitudeE6();
			min = Math.min(min, e6);
			max = Math.max(max, e6);
		}
		return items.isEmpty() ? 0 : max - min;
	}

	/** Bounds the drawable so that its centre sits on the point. */
	protected static Drawable boundCenter(Drawable drawable) {
		int width = drawable.getIntrinsicWidth();
		int height = drawable.getIntrinsicHeight();
		drawable.setBounds(-width / 2, -height / 2, width - width / 2, height - height / 2);
		return drawable;
	}

	/** Bounds the drawable so that the middle of its bottom edge sits on the point. */
	protected static Drawable boundCenterBottom(Drawable drawable) {
		int width = drawable.getIntrinsicWidth();
		drawable.setBounds(-width / 2, -drawable.getIntrinsicHeight(), width - width / 2, 0);
		return drawable;
	}
}
