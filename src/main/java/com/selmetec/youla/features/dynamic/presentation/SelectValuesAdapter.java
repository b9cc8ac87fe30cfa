/*
 * Shows the values of one select field as rows, with checkboxes for multi-select or with a check
 * icon for single select. setData replaces the rows together with the first and last selected
 * positions, which decide where split views appear. In multi-select mode a row click flips the
 * value's selection and rebinds that row. In single mode a click marks the value selected and
 * passes it to the listener, and setTag lets the caller put an updated value back at a position.
 */
package com.selmetec.youla.features.dynamic.presentation;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.selmetec.youla.R;
import com.selmetec.youla.base.image_loader.api.ImageLoader;
import com.selmetec.youla.base.utils.ktx.ViewKt;
import com.selmetec.youla.features.dynamic.presentation.model.SelectItem;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

public class SelectValuesAdapter extends RecyclerView.Adapter<SelectValuesAdapter.ViewHolder> {

    /**
     * No row has this position, so no split view is shown for it.
     */
    public static final int NO_SELECTED_TAGS_POSITION = -1;
    private final ImageLoader imageLoader;
    private final List<SelectItem.Value> items;
    private final boolean multiSelect;
    private OnTagSelectedListener tagSelectedListener;
    /**
     * Positions whose rows show the split view below them; these are set only through setData.
     */
    private int firstSelectedPosition = NO_SELECTED_TAGS_POSITION;
    private int lastSelectedPosition = NO_SELECTED_TAGS_POSITION;

    public SelectValuesAdapter(ImageLoader imageLoader, boolean multiSelect) {
        this.imageLoader = imageLoader;
        this.multiSelect = multiSelect;
        items = new ArrayList<>();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_tag_value, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        SelectItem.Value value = items.get(position);
        if (value.hasIcon()) {
            holder.icon.setVisibility(View.VISIBLE);
            // The icon is requested through a callback that is given the view's width and height,
            // and these size the image request.
            ViewKt.doWithSize(holder.icon, (width, height) -> loadIcon(value, holder, width, height));
        } else {
            holder.icon.setVisibility(View.GONE);
        }

        // The value is stored on the row view because both click handlers read it back from there.
        holder.itemView.setTag(value);
        // An empty value shows the not_specified string instead of its text.
        holder.valueName.setText(value.isEmpty() ? holder.itemView.getContext().getString(R.string.not_specified) : value.getValue());

        int countItems = items.size();
        if (multiSelect) {
            holder.multiSelectCheckBox.setVisibility(View.VISIBLE);
            holder.multiSelectCheckBox.setChecked(value.isSelected());
            // The checkbox ignores focus and clicks, so a tap reaches the row's click listener,
            // which toggles the value.
            holder.multiSelectCheckBox.setFocusable(false);
            holder.multiSelectCheckBox.setClickable(false);
            // The last row never shows a split view. With 5 rows and the first selection at 4,
            // position + 1 equals 5 and the view is hidden.
            if (position == firstSelectedPosition && position + 1 != countItems) {
                holder.splitSelectionView.setVisibility(View.VISIBLE);
            } else if (position == lastSelectedPosition && position + 1 != countItems) {
                holder.splitSelectionView.setVisibility(View.VISIBLE);
            } else {
                holder.splitSelectionView.setVisibility(View.GONE);
            }
            holder.itemView.setOnClickListener(v -> toggleMultiItem(position, v));
            holder.checkedIcon.setVisibility(View.GONE);
        } else {
            if (position == lastSelectedPosition && position + 1 != countItems) {
                holder.splitSelectionView.setVisibility(View.VISIBLE);
            } else {
                holder.splitSelectionView.setVisibility(View.GONE);
            }
            holder.multiSelectCheckBox.setVisibility(View.GONE);
            holder.checkedIcon.setVisibility(value.isSelected() ? View.VISIBLE : View.GONE);
            holder.valueName.setSelected(value.isSelected());
            holder.itemView.setOnClickListener(v -> selectSingleItem(value, v));
        }
    }

    /**
     * Returns Unit.INSTANCE because it serves as the body of the Kotlin callback used in
     * onBindViewHolder.
     */
    private Unit loadIcon(SelectItem.Value value, ViewHolder holder, Integer w, Integer h) {
        imageLoader.load(
                value.getIcon(),
                new ImageLoader.LoadTarget.ImageView(holder.icon),
                imageLoader.makeRequest()
                        .resize(w, h)
                        .resizeOriginalModel()
        );
        return Unit.INSTANCE;
    }

    /**
     * Works on the value stored in the row's tag and writes it back at the position captured when
     * the row was bound. It then rebinds that row so the checkbox shows the flipped state.
     */
    private void toggleMultiItem(int position, View v) {
        if (v != null) {
            Object tag = v.getTag();
            if (tag instanceof SelectItem.Value) {
                SelectItem.Value value = (SelectItem.Value) tag;
                value.setSelected(!value.isSelected());
                items.set(position, value);
                notifyItemChanged(position);
            }
        }
    }

    /**
     * Does nothing without a listener. Only the clicked value is marked selected; no other row is
     * cleared or rebound here.
     */
    private void selectSingleItem(SelectItem.Value value, View v) {
        if (tagSelectedListener != null && v != null) {
            Object tag = v.getTag();
            if (tag instanceof SelectItem.Value) {
                ((SelectItem.Value) tag).setSelected(true);
                tagSelectedListener.onTagSelected(value);
            }
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * The elements of the given list are copied into the adapter's own list, and null leaves it
     * empty.
     */
    public void setData(List<SelectItem.Value> values, int firstSelectedPosition, int lastSelectedPosition) {
        this.firstSelectedPosition = firstSelectedPosition;
        this.lastSelectedPosition = lastSelectedPosition;
        items.clear();
        if (values != null) {
            items.addAll(values);
        }
        notifyDataSetChanged();
    }

    public void setListener(OnTagSelectedListener tagSelectedListener) {
        this.tagSelectedListener = tagSelectedListener;
    }

    /**
     * The position must lie within the current rows, or List.set throws IndexOutOfBoundsException.
     */
    public void setTag(SelectItem.Value value, int lastSelectedTagPosition) {
        items.set(lastSelectedTagPosition, value);
        notifyItemChanged(lastSelectedTagPosition);
    }

    public interface OnTagSelectedListener {
        void onTagSelected(SelectItem.Value value);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView icon;
        TextView valueName;
        ImageView checkedIcon;
        View splitSelectionView;
        CheckBox multiSelectCheckBox;

        public ViewHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.icon_iv);
            valueName = itemView.findViewById(R.id.value_name_tv);
            checkedIcon = itemView.findViewById(R.id.checked_iv);
            splitSelectionView = itemView.findViewById(R.id.split_selection_view);
            multiSelectCheckBox = itemView.findViewById(R.id.multi_select_cb);
        }

        /**
         * Reports whether the last bind left the split view visible.
         */
        public boolean isVisibleSplitSelection() {
            return splitSelectionView.getVisibility() == View.VISIBLE;
        }
    }
}
