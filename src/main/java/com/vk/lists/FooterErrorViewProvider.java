/*
 * Creates the error row shown at the bottom of a list. Subclasses build an AbstractErrorView.
 * createFooterErrorViewHolder wraps that view in a holder that binds the retry listener and
 * stretches the row to full width. DEFAULT builds a DefaultListErrorView.
 */
package com.vk.lists;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FooterErrorViewProvider {
    public abstract AbstractErrorView createFooterErrorView(Context context, ViewGroup parent);

    public RecyclerView.ViewHolder createFooterErrorViewHolder(final @NonNull Context context, final @NonNull ViewGroup parent, final OnRetryClickListener retryClickListener) {
        return new MatchWidthFooterErrorHolder(createFooterErrorView(context, parent), retryClickListener);
    }

    /**
     * Every instance returns this same fixed value unless a subclass overrides it.
     */
    public int getViewType() {
        return 2147483596;
    }

    public abstract static class FooterErrorHolder extends RecyclerView.ViewHolder {
        public FooterErrorHolder(@NonNull final View itemView, final OnRetryClickListener retryClickListener) {
            super(itemView);
            // onBind runs inside the constructor, so the listener is attached as soon as the
            // holder exists. The item view must be an AbstractErrorView, or the cast in onBind
            // throws ClassCastException.
            onBind(retryClickListener);
        }

        /**
         * Can be called again later to replace the listener on the same view.
         */
        public void onBind(final OnRetryClickListener retryClickListener) {
            ((AbstractErrorView) itemView).setRetryClickListener(retryClickListener);
        }
    }

    private static final class MatchWidthFooterErrorHolder extends FooterErrorHolder {
        MatchWidthFooterErrorHolder(final View itemView, final OnRetryClickListener retryClickListener) {
            super(itemView, retryClickListener);
            // Runs after the super constructor, so the listener is already bound when the layout
            // params become full width with wrap-content height.
            itemView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

    public static FooterErrorViewProvider DEFAULT = new FooterErrorViewProvider() {
        @Override
        public AbstractErrorView createFooterErrorView(Context context, ViewGroup parent) {
            // The parent argument is not used; the view is built from the context alone.
            return new DefaultListErrorView(context);
        }
    };
}
