/*
 * Adapter base that keeps a LayoutInflater for subclasses. set stores the LRV, installs this
 * adapter on its recyclerView and then calls onSetToLRV, so getLRV already returns the owner
 * inside that hook.
 */
package com.selmetec.youla.views.loadingRecyclerView;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.recyclerview.widget.RecyclerView;

public abstract class LRVAdapter<T extends LRVViewHolder> extends RecyclerView.Adapter<T> {
    protected LayoutInflater inflater;
    private LRV lrv;

    public LRVAdapter(Context context) {
        this.inflater = LayoutInflater.from(context);
    }

    void set(LRV lrv) {
        this.lrv = lrv;
        lrv.recyclerView.setAdapter(this);
        onSetToLRV();
    }

    public LRV getLRV() {
        return lrv;
    }

    public void onSetToLRV() {

    }
}
