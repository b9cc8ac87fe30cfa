/*
 * Handles any list item that no other adapter delegate claims. It inflates the list_item_empty
 * layout into a plain holder and applies no item data to it, so unmatched items render as that
 * layout.
 */
package com.selmetec.youla.features.feed.presentation.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.selmetec.youla.R;
import com.selmetec.youla.presentation.model.AdapterItem;
import com.hannesdorfmann.adapterdelegates4.AbsFallbackAdapterDelegate;

import java.util.List;

public class FallbackListDelegate extends AbsFallbackAdapterDelegate<List<AdapterItem>> {
    private final LayoutInflater inflater;

    public FallbackListDelegate(
            LayoutInflater inflater
    ) {
        this.inflater = inflater;
    }

    /**
     * Left empty: the fallback row shows only the inflated layout, whatever the item or payloads
     * are.
     */
    @Override
    protected void onBindViewHolder(
            @NonNull List<AdapterItem> items,
            int position,
            @NonNull RecyclerView.ViewHolder viewHolder,
            @NonNull List<Object> objects
    ) {

    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        // Inflated with attachToRoot false, so the RecyclerView adds the view itself.
        final View view = inflater.inflate(R.layout.list_item_empty, parent, false);
        return new FallbackViewHolder(view);
    }

    /**
     * Adds nothing to the base ViewHolder; it only wraps the inflated empty view.
     */
    class FallbackViewHolder extends RecyclerView.ViewHolder {

        public FallbackViewHolder(View itemView) {
            super(itemView);
        }
    }
}
