/*
 * A base for view holders that keeps the root view and fetches child views by id through
 * AndroidUtils.bind.
 */
package ru.albenix.amru.ui.adapter.viewholder;

import android.view.View;

import ru.albenix.amru.utils.AndroidUtils;

public abstract class BindViewHolder {
    protected final View rootView;

    public BindViewHolder(View rootView) {
        this.rootView = rootView;
    }

    /**
     * Passes the root view and the id to AndroidUtils.bind and returns its result as whatever type
     * T the caller assigns it to.
     */
    protected <T> T bind(int id) {
        return AndroidUtils.bind(rootView, id);
    }
}
