/*
 * Shows a list of strings, one per year_item row, and reports taps by adapter position; the caller
 * maps a position back to its string with getItem. The callback is read at tap time, so
 * setCallback can be called before or after rows exist.
 */
package com.selmetec.youla.adapters.recyclerview;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selmetec.youla.R;

import java.util.ArrayList;
import java.util.List;

public class PickerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<String> mItems;
    private OnItemClickListener mCallback;

    public PickerAdapter(List<String> items) {
        // A null list becomes an empty one; otherwise the given list object itself is kept, so
        // later changes to it show after a notify call.
        mItems = items == null ? new ArrayList<>() : items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.year_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ViewHolder) {
            String value = mItems.get(position);
            ((ViewHolder) holder).mYear.setText(value);
        }
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView mYear;

        public ViewHolder(View itemView) {
            super(itemView);
            mYear = (TextView) itemView.findViewById(R.id.year);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (mCallback != null) {
                // getAdapterPosition can return RecyclerView.NO_POSITION (-1) while the adapter is
                // updating, and getItem(-1) would throw.
                mCallback.onItemClick(getAdapterPosition());
            }
        }
    }

    public String getItem(int position) {
        return mItems.get(position);
    }

    public void setCallback(OnItemClickListener callback) {
        mCallback = callback;
    }

    public interface OnItemClickListener {
        void onItemClick(int adapterPosition);
    }
}
