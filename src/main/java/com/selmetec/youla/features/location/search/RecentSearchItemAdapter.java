/*
 * Shows recent search entries in a RecyclerView, each row with an address and a locale text, and
 * reports row clicks to an optional listener by adapter position. The backing list changes through
 * addItem (prepend), addItems (append), update (replace) and updateLocation (edit in place), and
 * each sends the matching notify call so the view redraws the affected rows. The constructor keeps
 * the caller's list itself, while update stores a fresh ArrayList copy of the given list.
 */
package com.selmetec.youla.features.location.search;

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

    private final OnItemClickListener clickListener;
    private List<RecentSearchItem> items;

    /**
     * Newest entries go to index 0; notifying only that position lets RecyclerView animate one
     * insertion instead of rebinding every row.
     */
    public void addItem(RecentSearchItem item) {
        items.add(0, item);
        notifyItemInserted(0);
    }

    /**
     * Appended items go to the end, and a full refresh is sent because the new items can cover
     * many positions at once.
     */
    public void addItems(List items) {
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    /**
     * Position must be within 0 to getItemCount() - 1, otherwise List.get throws
     * IndexOutOfBoundsException.
     */
    public RecentSearchItem getItem(int position) {
        return this.items.get(position);
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public RecentSearchItemAdapter(List<RecentSearchItem> items, OnItemClickListener clickListener) {
        this.items = items == null ? new ArrayList<RecentSearchItem>() : items;
        this.clickListener = clickListener;
    }

    @Override public int getItemCount() {
        return items.size();
    }

    public void update(List<RecentSearchItem > list){
        items = list != null ? new ArrayList<>(list) : new ArrayList<RecentSearchItem>();
        notifyDataSetChanged();
    }

    /**
     * Changes the stored item object itself, so any other holder of that object sees the new
     * coordinates; notifyItemChanged then rebinds just that row.
     */
    public void updateLocation(int position, LatLng location) {
        RecentSearchItem item = items.get(position);
        item.setLatitude(location.latitude);
        item.setLongitude(location.longitude);
        notifyItemChanged(position);
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        RecentSearchItem item = items.get(position);
        holder.addressView.setText(item.getAddress());
        holder.localeView.setText(item.getLocale());
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view to its parent itself.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.search_item, parent, false);
        return new ItemViewHolder(itemView);
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView localeView;

        TextView addressView;

        public ItemViewHolder(View itemView) {
            super(itemView);

            localeView = (TextView) itemView.findViewById(R.id.locale);
            addressView = (TextView) itemView.findViewById(R.id.address);

            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition can return RecyclerView.NO_POSITION (-1) while a row is being
            // removed, and that value is passed on unchanged.
            if (clickListener != null) {
                clickListener.onItemClick(getAdapterPosition());
            }
        }
    }
}
