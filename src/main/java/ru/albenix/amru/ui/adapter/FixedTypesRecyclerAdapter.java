package ru.albenix.amru.ui.adapter;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A RecyclerView adapter that reports how many view types it produces. The default is 1, and
 * subclasses with more types override it.
 */
public abstract class FixedTypesRecyclerAdapter<T extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<T> {
    /**
     * @return the number of view types this adapter produces.
     */
    public int getViewTypeCount() {
        return 1;
    }
}
