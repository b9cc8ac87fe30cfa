/*
 * Displays SelectItem.Value tags with an optional icon, text and a selection indicator, in
 * multi-select or single-select mode. setData replaces the list and two index markers, and a
 * divider row part appears under a marked row when another row follows it. In multi-select a tap
 * toggles the value's selected flag in place and redraws that row without calling the listener. In
 * single-select a tap marks the value selected and passes it to the listener, leaving other
 * values' flags and the display unchanged.
 */
package com.selmetec.youla.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selmetec.youla.R;
import com.selmetec.youla.models.dynamic.SelectItem;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.ArrayList;
import java.util.List;

public class SelectValuesAdapter extends RecyclerView.Adapter<SelectValuesAdapter.ViewHolder> {

    /**
     * -1 means no marker; positions are never negative, so no row matches.
     */
    private int lastSelectedPosition = -1;
    private int lastSuggestPosition = -1;

    public interface OnTagSelectedListener {
        void onTagSelected(SelectItem.Value value);
    }

    private OnTagSelectedListener onTagSelectedListener;

    private boolean isMultiSelect;

    private final List<SelectItem.Value> tagList;

    public SelectValuesAdapter(boolean isMultiSelect) {
        this.isMultiSelect = isMultiSelect;
        tagList = new ArrayList<>();
    }

    public void setListener(OnTagSelectedListener onTagSelectedListener) {
        this.onTagSelectedListener = onTagSelectedListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.item_tag_value, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int pos) {
        final SelectItem.Value tag = tagList.get(pos);
        if (tag.hasIcon()) {
            holder.iconIv.setVisibility(View.VISIBLE);
            // Loads the icon with Picasso, scaled with fit and centerCrop to fill the view's
            // bounds.
            RequestCreator creator = Picasso.with(holder.itemView.getContext())
                    .load(tag.getIcon());
            creator.centerCrop();
            creator.fit();
            creator.into(holder.iconIv);
        } else {
            holder.iconIv.setVisibility(View.GONE);
        }
        // The value is stored as the view's tag, and the click handlers read it back from the
        // view.
        holder.itemView.setTag(tag);
        // An empty value shows the not_filled string instead.
        holder.valueTv.setText(
                tag.isEmpty() ? holder.itemView.getContext().getString(R.string.not_filled)
                        : tag.getValue());

        int size = tagList.size();

        if (isMultiSelect) {

            holder.multiSelectCheckBox.setVisibility(View.VISIBLE);
            holder.multiSelectCheckBox.setChecked(tag.isSelected());
            // The checkbox is neither focusable nor clickable, so taps reach the row's click
            // listener, which owns the toggle.
            holder.multiSelectCheckBox.setFocusable(false);
            holder.multiSelectCheckBox.setClickable(false);

            // A divider follows the last selected or last suggested row only if another row comes
            // after it. With 5 rows and lastSelectedPosition 4, 4 + 1 < 5 is false, so no divider
            // shows.
            if ((pos == lastSelectedPosition && lastSelectedPosition + 1 < size)
                    || (pos == lastSuggestPosition && lastSuggestPosition + 1 < size)) {
                holder.splitSelectionView.setVisibility(View.VISIBLE);
            } else {
                holder.splitSelectionView.setVisibility(View.GONE);
            }

            // Set Click listener
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (view != null && view.getTag() instanceof SelectItem.Value) {
                        SelectItem.Value tag = (SelectItem.Value) view.getTag();
                        tag.setSelected(!tag.isSelected());
                        // pos is captured at bind time; the same object is written back, and
                        // notifyItemChanged rebinds the row to refresh its checkbox.
                        tagList.set(pos, tag);
                        notifyItemChanged(pos);
                    }
                }
            });
            holder.checkIv.setVisibility(View.GONE);

        } else {
            // Only the suggest marker applies here. With 3 rows and lastSuggestPosition 2, 2 + 1
            // != 3 is false, so the last row gets no divider.
            if (pos == lastSuggestPosition && lastSuggestPosition + 1 != size) {
                holder.splitSelectionView.setVisibility(View.VISIBLE);
            }else {
                holder.splitSelectionView.setVisibility(View.GONE);
            }
            holder.multiSelectCheckBox.setVisibility(View.GONE);
            holder.checkIv.setVisibility(tag.isSelected() ? View.VISIBLE : View.GONE);
            // The background marks the selected row.
            holder.itemView.setBackgroundResource(
                    tag.isSelected() ? R.drawable.bottom_split_line_selected
                            : R.drawable.bottom_split_line);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                // Only the tapped value is marked selected; there is no notify call here, so rows
                // redraw only when setData or another notification runs.
                if (onTagSelectedListener != null && view != null && view.getTag() instanceof SelectItem.Value) {
                    ((SelectItem.Value) view.getTag()).setSelected(true);
                    onTagSelectedListener.onTagSelected(tag);
                }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return tagList.size();
    }

    /**
     * The two markers are indices into items, compared against bind positions; pass -1 for none.
     */
    public void setData(List<SelectItem.Value> items, int lastSelectedPosition, int lastSuggestPosition) {
        this.lastSelectedPosition = lastSelectedPosition;
        this.lastSuggestPosition = lastSuggestPosition;
        tagList.clear();
        if (items != null) {
            tagList.addAll(items);
        }
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView iconIv;
        TextView valueTv;
        ImageView checkIv;
        CheckBox multiSelectCheckBox;
        View splitSelectionView;

        public ViewHolder(final View itemView) {
            super(itemView);
            iconIv = (ImageView) itemView.findViewById(R.id.icon);
            valueTv = (TextView) itemView.findViewById(R.id.value);
            checkIv = (ImageView) itemView.findViewById(R.id.check);
            splitSelectionView = itemView.findViewById(R.id.split_recent);
            multiSelectCheckBox = (CheckBox) itemView.findViewById(R.id.tag_list_multiple_selection_chb);
        }
    }
}
