/*
 * Lists Tag rows whose behaviour depends on selectionMode. In "multiselect" mode a click toggles
 * the tag's selected flag in place and shows it in a checkbox. In "select" mode the row shows a
 * selected icon and background and passes clicks to OnTagSelectedListener. Any other mode binds
 * only icon and label. setTags supplies the list plus a selectedPosition used for the multiselect
 * highlight. Each row view carries its Tag as its view tag for the click handlers.
 */
package com.selmetec.youla.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.selmetec.youla.R;
import com.selmetec.youla.models.field.Tag;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class TagAdapter extends RecyclerView.Adapter<TagAdapter.ViewHolder> {
    private List<Tag> tags;
    /**
     * Compared with string literals on the left, so a null mode falls into neither branch.
     */
    private String selectionMode;
    private OnTagSelectedListener listener;
    /**
     * -1 means no highlighted row; the value only affects multiselect mode.
     */
    private int selectedPosition = -1;

    public void setOnTagSelectedListener(OnTagSelectedListener listener) {
        this.listener = listener;
    }


    public interface OnTagSelectedListener {
        void onTagSelected(Tag tag);
    }

    /**
     * Does nothing when tags is null. Otherwise it clears the flags on the Tag objects themselves,
     * so the caller's list sees the change too.
     */
    public void clearSelection() {
        if (tags != null) {
            for (Tag tag : tags) {
                tag.setSelected(false);
            }
            selectedPosition = -1;
            notifyDataSetChanged();
        }
    }

    public TagAdapter(String selectionMode) {
        this.selectionMode = selectionMode;
        // Starts non-null so the adapter can count and bind before setTags is called.
        this.tags = new ArrayList();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_tag, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Tag tag = tags.get(position);

        // The icon is hidden when there is no value id, so a recycled row cannot keep a previous
        // tag's image.
        if (tag.hasValueId()) {
            holder.icon.setVisibility(View.VISIBLE);
            Picasso.with(holder.itemView.getContext()).load(tag.getValueId()).centerInside().fit().into(holder.icon);
        } else {
            holder.icon.setVisibility(View.GONE);
        }

        // Click handlers read the Tag from the view rather than from the list.
        holder.itemView.setTag(tag);

        holder.label.setText(tag.getValue());

        if ("multiselect".equals(selectionMode)) {
            holder.checkBox.setVisibility(View.VISIBLE);
            holder.checkBox.setChecked(tag.isSelected());
            // The checkbox only displays state. Making it non-focusable and non-clickable routes
            // touches to the row handler, which updates the Tag.
            holder.checkBox.setFocusable(false);
            holder.checkBox.setClickable(false);

            // Показывается только у элемента selectedPosition, если он не последний
            if (selectedPosition == -1 || selectedPosition + 1 == tags.size() || position != selectedPosition) {
                holder.highlightView.setVisibility(View.GONE);
            } else {
                holder.highlightView.setVisibility(View.VISIBLE);
            }

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (view != null && (view.getTag() instanceof Tag)) {
                        Tag tag = (Tag) view.getTag();
                        // Flips the flag on the Tag object and writes it back at the bound
                        // position, then rebinds only that row. No listener is called in this
                        // mode.
                        tag.setSelected(!tag.isSelected());
                        tags.set(position, tag);
                        notifyItemChanged(position);
                    }
                }
            });
            holder.selectedIcon.setVisibility(View.GONE);
        } else if ("select".equals(selectionMode)){
            holder.checkBox.setVisibility(View.GONE);
            holder.selectedIcon.setVisibility(tag.isSelected() ? View.VISIBLE : View.GONE);
            holder.itemView.setBackgroundResource(tag.isSelected() ? R.drawable.selector_list_item_green : R.drawable.selector_list_item_white);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Requires a listener. This handler changes no selection state itself; whoever
                    // listens decides what becomes selected.
                    if (listener != null && view != null && (view.getTag() instanceof Tag)) {
                        final Tag clickedTag = (Tag) view.getTag();
                        listener.onTagSelected(tag);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // Tolerates a null list passed to setTags.
        return tags == null ? 0 : tags.size();
    }

    /**
     * Keeps the caller's list by reference and refreshes every row.
     */
    public void setTags(List<Tag> tags, int selectedPosition) {
        this.tags = tags;
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }

    public List<Tag> getTags() {
        // The empty list returned for null is new and is not stored, so adding to it does not
        // change the adapter.
        return tags == null ? new ArrayList<Tag>() : tags;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView icon;
        TextView label;
        View highlightView;
        CheckBox checkBox;
        ImageView selectedIcon;

        public ViewHolder(View itemView) {
            super(itemView);
            icon = (ImageView) itemView.findViewById(R.id.ltg_img);
            label = (TextView) itemView.findViewById(R.id.ltg_txt);
            selectedIcon = (ImageView) itemView.findViewById(R.id.ltg_selected_icon);
            highlightView = itemView.findViewById(R.id.ltg_highlight);
            checkBox = (CheckBox) itemView.findViewById(R.id.ltg_cb);
        }
    }
}
