/*
 * Collects settings for a counter tab through chained setters, then creates a CounterTabView in
 * build. build applies the settings in a fixed order: small text, label, unread state, then the
 * counter with its description. Nothing is created until build runs, so a builder can be reused.
 */
package com.selmetec.youla.views;

import android.content.Context;

public class CounterTabViewBuilder {
	private int selectedColor;
	private int unSelectedColor;
	private boolean isUnread;
	private int countValue;
	private String title;
	private Context viewContext;
	private boolean isSmallScreen;
	private String tabType;

	/**
	 * withContext must be called before build, because the view's constructor and its inflation
	 * need the context.
	 */
	public CounterTabViewBuilder withContext(Context ctx) {
		viewContext = ctx;
		return this;
	}

	public CounterTabViewBuilder setTitle(String title) {
		this.title = title;
		return this;
	}

	public CounterTabViewBuilder setCount(int count) {
		this.countValue = count;
		return this;
	}

	public CounterTabViewBuilder setIsunread(boolean unread) {
		this.isUnread = unread;
		return this;
	}

	public CounterTabViewBuilder setSelectedTabColor(int color) {
		this.selectedColor = color;
		return this;
	}

	public CounterTabViewBuilder setUnSelectedTabColor(int color) {
		this.unSelectedColor = color;
		return this;
	}

	public CounterTabViewBuilder setTabTypeName(String type) {
		return this;
	}

	public CounterTabViewBuilder setIsSmallScreen(boolean isSmall) {
		this.isSmallScreen = isSmall;
		return this;
	}

	/**
	 * setCounter comes after setLabel because the tab's content description is built from the
	 * label text already set.
	 */
	public CounterTabView build() {
		CounterTabView view = new CounterTabView(viewContext, selectedColor, unSelectedColor);
		if (isSmallScreen) view.setSmallTextSize();
		view.setLabel(title);
		view.setIsUnread(isUnread);
		view.setCounter(countValue, getTabType());
		return view;
	}

	/**
	 * A null tab type becomes an empty string, so the formatted description never contains the
	 * word null.
	 */
	private String getTabType() {
		return tabType == null ? "" : tabType;
	}
}
