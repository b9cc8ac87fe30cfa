/*
 * Plain RecyclerView.ViewHolder subtype that serves as the holder type bound for LRVAdapter.
 */
package com.selmetec.youla.views.loadingRecyclerView;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class LRVViewHolder extends RecyclerView.ViewHolder {

    public LRVViewHolder(View view) {
        super(view);
    }
}
