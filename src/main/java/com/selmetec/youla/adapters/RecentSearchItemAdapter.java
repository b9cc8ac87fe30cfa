/*
 * Lists recent searches as rows showing address and locale, and reports row clicks by adapter
 * position to an optional callback. The list can be replaced with update, prepended with addItem,
 * or have one item's coordinates set in place with updateLocation. Each method sends the matching
 * RecyclerView notification, so callers need no separate refresh.
 */
package com.selmetec.youla.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selmetec.youla.R;
import com.selmetec.youla.fielddata.RecentSearchItem;
import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class RecentSearchItemAdapter extends RecyclerView.Adapter<RecentSearchItemAdapter.ItemViewHolder> {

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    private List<RecentSearchItem> mItems;

    private OnItemClickListener mCallback;

    public RecentSearchItemAdapter(List<RecentSearchItem> items, OnItemClickListener callback) {
        // A non-null list is kept as is, so addItem later inserts into the caller's list; update,
        // by contrast, copies.
        mItems = items == null ? new ArrayList<RecentSearchItem>() : items;
        mCallback = callback;
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.search_item, parent, false);
        return new ItemViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        RecentSearchItem item = mItems.get(position);
        holder.mAddress.setText(item.getAddress());
        holder.mLocale.setText(item.getLocale());
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    public RecentSearchItem getItem(int position) {
        return mItems.get(position);
    }

    public void update(List<RecentSearchItem> items) {
        // Copies the input so later addItem calls do not touch the caller's list.
        mItems = items == null ? new ArrayList<>() : new ArrayList<>(items);
        notifyDataSetChanged();
    }

    public void addItem(RecentSearchItem item) {
        // Newest entry goes on top; notifyItemInserted(0) shifts existing rows down by one.
        mItems.add(0, item);
        notifyItemInserted(0);
    }

    /**
     * Mutates the stored item itself; a position outside the list throws IndexOutOfBoundsException
     * from get.
     */
    public void updateLocation(int position, LatLng location) {
        RecentSearchItem item = mItems.get(position);
        item.setLatitude(location.latitude);
        item.setLongitude(location.longitude);
        notifyItemChanged(position);
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView mLocale;
        TextView mAddress;

        public ItemViewHolder(View itemView) {
            super(itemView);
            mLocale = (TextView) itemView.findViewById(R.id.locale);
            mAddress = (TextView) itemView.findViewById(R.id.address);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (mCallback != null) {
                // The position is passed on as is, including RecyclerView.NO_POSITION (-1) when
                // the holder has no current adapter position.
                mCallback.onItemClick(getAdapterPosition());
            }
        }
    }
}
