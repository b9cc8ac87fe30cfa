/*
 * RecyclerView adapter delegate that renders an empty placeholder row. As a fallback delegate, the
 * AdapterDelegates library uses it for any item that no other registered delegate claims.
 */
package com.selmetec.youla.feed.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.selmetec.youla.R;
import com.selmetec.youla.models.AdapterItem;
import com.hannesdorfmann.adapterdelegates4.AbsFallbackAdapterDelegate;

import java.util.List;

public class FallbackListDelegate extends AbsFallbackAdapterDelegate<List<AdapterItem>> {
    private LayoutInflater inflater;

    public FallbackListDelegate(LayoutInflater inflater) {
        this.inflater = inflater;
    }


    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        // Passing false leaves attaching the row to RecyclerView, while still using parent to
        // resolve layout parameters.
        View view = inflater.inflate(R.layout.list_item_empty, parent, false);
        return new FallbackViewHolder(view);
    }

    /**
     * Binding is a no-op. Every fallback row shows the same static layout, whatever item or
     * payload it gets.
     */
    @Override
    protected void onBindViewHolder(List<AdapterItem> items, int position,
                                    RecyclerView.ViewHolder holder, List<Object> payloads) {
    }

    class FallbackViewHolder extends RecyclerView.ViewHolder {
            public FallbackViewHolder(View view) {
                super(view);
            }
    }
}
