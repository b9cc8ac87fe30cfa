/*
 * Lists SubwayItem stations and filters them by name. It keeps the full list plus a filtered list,
 * and every position used for binding, getItem, updateSelection and clicks indexes the filtered
 * list. The one layout resource given at construction is the view type for every row and picks the
 * holder: subway_item yields a holder with a selection marker, empty_subway_item a name-only
 * holder, and anything else an icon, name and line holder. Clicks report the filtered position and
 * the multiselect flag to an optional callback.
 */
package com.selmetec.youla.adapters;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selmetec.youla.R;
import com.selmetec.youla.features.dynamic.presentation.model.SubwayItem;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.ArrayList;
import java.util.List;

public class SubwayItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface OnSubwayItemClickListener {
        void onSubwayItemClick(int pos, boolean isMultiselect);
    }

    private List<SubwayItem> mItems;

    private List<SubwayItem> mFilteredItems;

    private boolean mIsMultiselect;

    private OnSubwayItemClickListener mCallback;

    private int mResource;

    public SubwayItemAdapter(List<SubwayItem> items, boolean isMultiselect) {
        this(items, isMultiselect, R.layout.subway_item);
    }

    public SubwayItemAdapter(List<SubwayItem> items, boolean isMultiselect, int resource) {
        // Null becomes an empty list; a non-null list is kept as is. The filtered list is a
        // separate list holding the same item objects, so toggling a filtered item also changes it
        // in mItems.
        mItems = items == null ? new ArrayList<SubwayItem>() : items;
        mFilteredItems = new ArrayList<>(mItems);
        mIsMultiselect = isMultiselect;
        mResource = resource;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is mResource, a layout id, so it is inflated directly.
        View v = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
        if(viewType == R.layout.subway_item) {
            return new ViewHolder(v);
        } else if(viewType == R.layout.empty_subway_item){
            return new EmptyItemViewHolder(v);
        } else {
            return new ItemViewHolder(v);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if(holder instanceof ItemViewHolder) {
            ItemViewHolder vh = (ItemViewHolder) holder;
            SubwayItem item = mFilteredItems.get(position);
            RequestCreator creator = Picasso.with(vh.itemView.getContext()).load(item.getIcon());
            creator.fit();
            creator.into(vh.mIcon);
            vh.mName.setText(item.getName());
            vh.mLine.setText(item.getLine());
            // ViewHolder extends ItemViewHolder, so this runtime check separates rows that carry a
            // selection marker; INVISIBLE keeps the marker's space so rows stay aligned.
            if(vh instanceof ViewHolder) {
                ((ViewHolder) vh).mSelected.setVisibility(item.isSelected() ? View.VISIBLE : View.INVISIBLE);
            }
        } else if(holder instanceof EmptyItemViewHolder) {
            EmptyItemViewHolder emptyItemViewHolder = (EmptyItemViewHolder) holder;
            SubwayItem item = mFilteredItems.get(position);
            emptyItemViewHolder.mName.setText(item.getName());
        }
    }

    @Override
    public int getItemCount() {
        return mFilteredItems.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Every row has the same view type.
        return mResource;
    }

    public SubwayItem getItem(int position) {
        return mFilteredItems.get(position);
    }

    public void setCallback(OnSubwayItemClickListener callback) {
        mCallback = callback;
    }

    /**
     * pos indexes the filtered list; the item's flag flips and only that row redraws.
     */
    public void updateSelection(int pos) {
        toggleSelection(mFilteredItems.get(pos));
        notifyItemChanged(pos);
    }

    /**
     * Case-insensitive substring match on the name, lowercased with the default locale; for
     * example "ark" matches "Park". Items with a null name are left out while a filter is set, and
     * a null or empty filter restores every item.
     */
    public void filter(String filter) {
        mFilteredItems.clear();
        if(!TextUtils.isEmpty(filter)) {
            for(SubwayItem item : mItems) {
                if(item.getName() != null && item.getName().toLowerCase().contains(filter.toLowerCase())) {
                    mFilteredItems.add(item);
                }
            }
        } else {
            mFilteredItems.addAll(mItems);
        }
        notifyDataSetChanged();
    }

    private void toggleSelection(SubwayItem item) {
        item.setSelected(!item.isSelected());
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        ImageView mIcon;
        TextView mName;
        TextView mLine;

        public ItemViewHolder(View itemView) {
            super(itemView);
            mIcon = (ImageView) itemView.findViewById(ru.albenix.amru.R.id.icon);
            mName = (TextView) itemView.findViewById(ru.albenix.amru.R.id.name);
            mLine = (TextView) itemView.findViewById(R.id.line);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if(mCallback != null) {
                mCallback.onSubwayItemClick(getAdapterPosition(), mIsMultiselect);
            }
        }
    }

    /**
     * Adds the selection marker to the standard row.
     */
    public class ViewHolder extends ItemViewHolder {

        ImageView mSelected;

        public ViewHolder(View itemView) {
            super(itemView);
            mSelected = (ImageView) itemView.findViewById(ru.albenix.amru.R.id.selected);
        }
    }

    public class EmptyItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView mName;

        public EmptyItemViewHolder(View itemView) {
            super(itemView);
            mName = (TextView) itemView.findViewById(clearnet.android.R.id.title);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Same callback as standard rows, so the listener cannot tell an empty row apart by
            // this call.
            if(mCallback != null) {
                mCallback.onSubwayItemClick(getAdapterPosition(), mIsMultiselect);
            }
        }
    }
}
