/*
 * Collects tab settings through chained setters and turns them into a CounterTabView in build.
 * Unset fields keep Java defaults, so colors and count are 0, flags are false and strings are
 * null. withContext must be called before build because the context goes straight to the view
 * constructor.
 */
package com.selmetec.youla.features.counter.presentation;

import android.content.Context;

public class CounterTabViewBuilder {
    private String title;
    private String description;
    private int count;
    private String tabTypeName;

    private int selectedTabColor;
    private int unSelectedTabColor;
    private boolean isUnread;
    private boolean isSmallScreen;

    private Context context;

    /**
     * A null description becomes an empty string before it reaches the formatted tab description.
     */
    private String getDescriptionOrEmpty() {
        return description == null ? "" : description;
    }

    public CounterTabView build(){
        CounterTabView tabView = new CounterTabView(context, selectedTabColor, unSelectedTabColor);
        // The small-text step runs first, and only when isSmallScreen is true.
        if(isSmallScreen) tabView.setSmallTextSize();
        // The label is set before setCounter because setCounter reads the label text into the tab
        // description.
        tabView.setLabel(title);
        tabView.setIsUnread(isUnread);
        tabView.setCounter(count, getDescriptionOrEmpty());

        return tabView;
    }

    public CounterTabViewBuilder setTitle(String title) {
        this.title = title;
        return this;
    }

    public CounterTabViewBuilder setCount(int count) {
        this.count = count;
        return this;
    }

    public CounterTabViewBuilder setTabTypeName(String tabTypeName) {
        this.tabTypeName = tabTypeName;
        return this;
    }

    public CounterTabViewBuilder setSelectedTabColor(int selectedTabColor) {
        this.selectedTabColor = selectedTabColor;
        return this;
    }

    public CounterTabViewBuilder setUnSelectedTabColor(int unSelectedTabColor) {
        this.unSelectedTabColor = unSelectedTabColor;
        return this;
    }

    public CounterTabViewBuilder setIsunread(boolean isUnread) {
        this.isUnread = isUnread;
        return this;
    }

    public CounterTabViewBuilder setIsSmallScreen(boolean isSmallScreen) {
        this.isSmallScreen = isSmallScreen;
        return this;
    }

    public CounterTabViewBuilder withContext(Context context) {
        this.context = context;
        return this;
    }
}
