/*
 * Turns clicks and long clicks on a RecyclerView's children into callbacks that carry the child's
 * adapter position. A static map keeps one instance per view. That instance listens for children
 * attaching and gives each child two shared listeners, which look up the child's ViewHolder when
 * they fire. The order of calls matters: addTo first, then the setters, then the children attach.
 * Children that are already attached when a callback is set do not receive listeners.
 */
package com.selmetec.youla.utils;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * Item click listener for a RecyclerView: clicks on any child view are reported with the child's
 * adapter position. One instance is kept per RecyclerView, so addTo is idempotent.
 */
public class ItemClickSupport {

    public interface OnItemClickListener {
        void onItemClicked(RecyclerView recyclerView, int position, View v);
    }

    public interface OnItemLongClickListener {
        boolean onItemLongClicked(RecyclerView recyclerView, int position, View v);
    }

    /**
     * Shared registry consulted by addTo and removeFrom, keyed by the RecyclerView instance.
     */
    private static final Map<RecyclerView, ItemClickSupport> SUPPORTS = new WeakHashMap<>();

    private final RecyclerView recyclerView;
    private OnItemClickListener onItemClickListener;
    private OnItemLongClickListener onItemLongClickListener;

    private final View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The callback may be cleared after the listener was attached, so it is checked on
            // every click.
            if (onItemClickListener == null) return;
            RecyclerView.ViewHolder holder = recyclerView.getChildViewHolder(v);
            // The position is NO_POSITION when the item is being removed or the adapter changed
            // before the next layout. Such clicks are dropped rather than reported as -1.
            int position = holder.getAdapterPosition();
            if (position != RecyclerView.NO_POSITION) {
                onItemClickListener.onItemClicked(recyclerView, position, v);
            }
        }
    };

    private final View.OnLongClickListener onLongClickListener = new View.OnLongClickListener() {
        @Override
        public boolean onLongClick(View v) {
            // Returning false leaves the long press unconsumed, so normal view handling continues.
            // A listener that returns false has the same effect.
            if (onItemLongClickListener == null) return false;
            RecyclerView.ViewHolder holder = recyclerView.getChildViewHolder(v);
            int position = holder.getAdapterPosition();
            return position != RecyclerView.NO_POSITION
                    && onItemLongClickListener.onItemLongClicked(recyclerView, position, v);
        }
    };

    private final RecyclerView.OnChildAttachStateChangeListener attachListener =
            new RecyclerView.OnChildAttachStateChangeListener() {
                @Override
                public void onChildViewAttachedToWindow(@NonNull View view) {
                    // Listeners are set on every attach, so recycled views receive them again when
                    // they return. A callback that is null leaves the child's current listener
                    // untouched.
                    if (onItemClickListener != null) {
                        view.setOnClickListener(onClickListener);
                    }
                    if (onItemLongClickListener != null) {
                        view.setOnLongClickListener(onLongClickListener);
                    }
                }

                @Override
                public void onChildViewDetachedFromWindow(@NonNull View view) {
                }
            };

    private ItemClickSupport(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        recyclerView.addOnChildAttachStateChangeListener(attachListener);
    }

    /**
     * Returns the registered instance for this view, or creates and registers one. Repeated calls
     * therefore add only one attach listener.
     */
    public static ItemClickSupport addTo(RecyclerView view) {
        ItemClickSupport support = SUPPORTS.get(view);
        if (support == null) {
            support = new ItemClickSupport(view);
            SUPPORTS.put(view, support);
        }
        return support;
    }

    /**
     * Undoes addTo: it stops listening for attaches, sets the click and long-click listeners of
     * every currently attached child to null (including listeners set by other code), and clears
     * both callbacks. Returns null if the view had no instance.
     */
    public static ItemClickSupport removeFrom(RecyclerView view) {
        ItemClickSupport support = SUPPORTS.remove(view);
        if (support != null) {
            view.removeOnChildAttachStateChangeListener(support.attachListener);
            for (int i = 0; i < view.getChildCount(); i++) {
                View child = view.getChildAt(i);
                child.setOnClickListener(null);
                child.setOnLongClickListener(null);
            }
            support.onItemClickListener = null;
            support.onItemLongClickListener = null;
        }
        return support;
    }

    /**
     * Returns this so the call can be chained after addTo.
     */
    public ItemClickSupport setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
        return this;
    }

    public ItemClickSupport setOnItemLongClickListener(OnItemLongClickListener listener) {
        onItemLongClickListener = listener;
        return this;
    }
}
