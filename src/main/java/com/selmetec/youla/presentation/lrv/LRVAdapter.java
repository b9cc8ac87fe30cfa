/*
 * Base adapter that an LRV adopts through LRV.setAdapter; it keeps an inflater and the owning LRV,
 * and routes holder creation through an abstract method that takes the inflater.
 */
package com.selmetec.youla.presentation.lrv;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public abstract class LRVAdapter<T extends LRVViewHolder> extends RecyclerView.Adapter<T> {

    protected LayoutInflater inflater;

    private LRV lrv;

    public LRVAdapter(Context context) {
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * The LRV is stored before onSetToLRV is called, so getLRV is non-null inside that hook.
     */
    void attachToLRV(LRV lrv) {
        this.lrv = lrv;
        this.lrv.getRecyclerView().setAdapter(this);
        onSetToLRV();
    }

    public LRV getLRV() {
        return lrv;
    }

    @Override
    public T onCreateViewHolder(ViewGroup parent, int viewType) {
        // Records the view type on each new holder.
        T t = onCreateViewHolder(inflater, parent, viewType);
        t.setType(viewType);
        return t;
    }

    public void onSetToLRV() {
    }

    public abstract T onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType);
}
