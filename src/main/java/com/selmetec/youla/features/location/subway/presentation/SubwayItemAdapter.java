/*
 * Binds a list of SubwayItem rows to a RecyclerView, with a text filter and an optional selection
 * toggle. The full list stays in items, while filteredItems is the working copy the view shows;
 * filter and clearFilter rebuild it from items, and the positions given to getItem and
 * updateSelection index into it. The layout passed to the constructor doubles as the view type and
 * picks the holder: a plain ItemViewHolder, a ViewHolder with a selected mark, or an
 * EmptyItemViewHolder showing only a title. Every holder reports a tap to the callback with its
 * adapter position and the selectable flag, and the callback decides what the tap does.
 */
package com.selmetec.youla.features.location.subway.presentation;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.selmetec.youla.R;
import com.selmetec.youla.base.image_loader.api.ImageLoader;
import com.selmetec.youla.base.image_loader.api.ImageLoaderRequest;
import com.selmetec.youla.base.utils.ktx.ViewKt;
import com.selmetec.youla.features.dynamic.presentation.model.SubwayItem;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

public class SubwayItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Held as passed in, or as an empty list when null, and never changed here; filter always
     * rebuilds the shown rows from it.
     */
    private final List<SubwayItem> items;
    /**
     * Rows currently shown; it starts as a copy of items and is cleared and refilled by filter and
     * clearFilter.
     */
    private final List<SubwayItem> filteredItems;
    /**
     * Not used when binding rows; it is only forwarded to the callback on each tap.
     */
    private final boolean selectable;
    @LayoutRes
    private final int layoutRes;
    private OnSubwayItemClickListener callback;
    private final ImageLoader imageLoader;

    public SubwayItemAdapter(List<SubwayItem> items,
                             boolean selectable, ImageLoader imageLoader) {
        this(items,
                selectable,
                R.layout.subway_item,
                imageLoader);
    }

    public SubwayItemAdapter(List<SubwayItem> items,
                             boolean selectable,
                             @LayoutRes int layoutRes,
                             ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
        if(items == null) {
            items = new ArrayList<>();
        }
        this.items = items;

        filteredItems = new ArrayList<>(items);
        this.selectable = selectable;
        this.layoutRes = layoutRes;
    }

    @Override
    public int getItemViewType(int position) {
        // Every row has the same view type, which is the layout resource itself, so
        // onCreateViewHolder can inflate it directly.
        return layoutRes;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(viewType, parent, false);

        // Any other layout, such as subway_item_v2, gets a plain ItemViewHolder with no selected
        // mark.
        if(viewType == R.layout.subway_item) {
            return new ViewHolder(view);
        } else if(viewType == R.layout.empty_subway_item){
            return new EmptyItemViewHolder(view);
        }
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if(holder instanceof ItemViewHolder) {
            ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
            SubwayItem item = filteredItems.get(position);

            // Icons load only once the view has a measured size, so the image can be resized to
            // fit inside it; rows without an icon clear the image so a recycled view doesn't keep
            // the previous one.
            if(!TextUtils.isEmpty(item.getIcon())) {
                ViewKt.doWithSize(itemViewHolder.icon, (width, height) -> loadIcon(item, itemViewHolder, width, height));
            } else {
                itemViewHolder.icon.setImageDrawable(null);
            }
            itemViewHolder.name.setText(item.getName());
            itemViewHolder.line.setText(item.getLine());

            // Only the subway_item layout has the mark; unselected rows use INVISIBLE, which keeps
            // the space so the text doesn't shift.
            if (itemViewHolder instanceof ViewHolder) {
                ((ViewHolder)itemViewHolder).selectedMark.setVisibility(item.isSelected() ? View.VISIBLE : View.INVISIBLE);
            }
        } else if(holder instanceof EmptyItemViewHolder) {
            EmptyItemViewHolder itemViewHolder = (EmptyItemViewHolder) holder;
            SubwayItem item = filteredItems.get(position);
            itemViewHolder.title.setText(item.getName());
        }
    }

    /**
     * Returns Unit because it serves as the body of the Kotlin lambda passed to doWithSize.
     */
    private Unit loadIcon(SubwayItem item, ItemViewHolder itemViewHolder, Integer width, Integer height) {
        imageLoader
                .load(item.getIcon(),
                        new ImageLoader.LoadTarget.ImageView(itemViewHolder.icon),
                        imageLoader.makeRequest()
                                .resize(width, height, ImageLoaderRequest.Resize.Fit.Inside));
        return Unit.INSTANCE;
    }

    @Override
    public int getItemCount() {
        return filteredItems.size();
    }

    private void toggleSelection(SubwayItem item) {
        item.setSelected(!item.isSelected());
    }

    public SubwayItem getItem(int position) {
        return filteredItems.get(position);
    }

    /**
     * Flips the flag on the shown row at index and redraws just that row; since the rows are the
     * same objects as in items, getSelectedItems sees the change whatever the filter is.
     */
    public void updateSelection(final int index) {
        toggleSelection(filteredItems.get(index));
        notifyItemChanged(index);
    }

    public void setCallback(OnSubwayItemClickListener callback) {
        this.callback = callback;
    }

    /**
     * Gives the same result as filter with an empty string.
     */
    public void clearFilter() {
        filteredItems.clear();
        filteredItems.addAll(items);
        notifyDataSetChanged();
    }

    /**
     * Matches a case-insensitive substring of the name; for example 'ark' keeps both 'Park' and
     * 'Market'. An item with a null name never matches a non-empty query, and an empty or null
     * query shows every item. Positions change after this, so earlier positions no longer apply.
     */
    public void filter(String filter) {
        filteredItems.clear();

        if(!TextUtils.isEmpty(filter)) {
            for (SubwayItem item : items) {
                if (item.getName() != null && item.getName().toLowerCase().contains(filter.toLowerCase())) {
                    filteredItems.add(item);
                }
            }
        } else {
            filteredItems.addAll(items);
        }

        notifyDataSetChanged();
    }

    /**
     * Scans the full list, not the filtered one, so selections hidden by the current search are
     * still returned.
     */
    public List<SubwayItem> getSelectedItems() {
        List<SubwayItem> selectedItems = new ArrayList<>();
        for (SubwayItem city : items) {
            if (city.isSelected()) {
                selectedItems.add(city);
            }
        }
        return selectedItems;
    }

    /**
     * Holder for station rows; its click listener forwards the current adapter position, which can
     * be NO_POSITION while the list is being rebuilt.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ImageView icon;
        TextView name;
        TextView line;

        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.icon);
            name = itemView.findViewById(R.id.name);
            line = itemView.findViewById(R.id.line);

            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (callback != null) {
                callback.onSubwayItemClick(getAdapterPosition(), selectable);
            }
        }
    }

    /**
     * Adds the selected mark used by the subway_item layout.
     */
    public class ViewHolder extends ItemViewHolder {
        ImageView selectedMark;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            selectedMark = itemView.findViewById(R.id.selected);
        }
    }

    /**
     * Holder for the placeholder layout, which has only a title.
     */
    public class EmptyItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView title;

        public EmptyItemViewHolder(@NonNull View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.title);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (callback != null) {
                callback.onSubwayItemClick(getAdapterPosition(), selectable);
            }
        }
    }

    /**
     * Implemented by SubwayActivity and SubwaysFragment; the position indexes the filtered rows.
     */
    public interface OnSubwayItemClickListener {
        void onSubwayItemClick(int position, boolean selectable);
    }
}
