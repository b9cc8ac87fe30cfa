/*
 * Shows a group field as one ItemRowView row with its title, coloured by whether the group is
 * filled or its validation errors are ignored. Clicks and side margins are passed on to that row
 * view.
 */
package com.selmetec.youla.features.dynamic.presentation.adapter;

import android.view.View;

import androidx.core.content.ContextCompat;

import com.selmetec.youla.design.util.interfaces.HasCustomSideMargins;
import com.selmetec.youla.design.view.ItemRowView;
import com.selmetec.youla.fielddata.GroupItem;
import com.selmetec.youla.fielddata.R;

public class GroupViewHolder extends AbsDynamicViewHolder implements HasCustomSideMargins {
    private ItemRowView rowView;

    public GroupViewHolder(View itemView, DynamicAdapter.OnItemActionListener itemActionListener) {
        super(itemView, itemActionListener);
    }

    @Override
    public void bind(View itemView) {
        rowView = itemView.findViewById(R.id.itemRowView);
    }

    /**
     * The listener goes both to the item view, through the base class, and to the row view, so a
     * tap on either is handled.
     */
    @Override
    public void setOnClickListener(View.OnClickListener onClickListener) {
        super.setOnClickListener(onClickListener);
        rowView.setOnClickListener(onClickListener);
    }

    /**
     * -1 means the adapter has no side margins set, and the row keeps its default.
     */
    @Override
    public void setSideMargins(int margins) {
        if (margins != -1) {
            rowView.setSideMargins(margins);
        }
    }

    @Override
    public void showData(Object data) {
        if (data instanceof GroupItem) {
            GroupItem item = (GroupItem) data;
            rowView.setTitle(item.getmTitle());
            // One color resource is used when the group is filled or its validation errors are
            // ignored, the other otherwise.
            rowView.setTitleColor(ContextCompat.getColor(itemView.getContext(),
                    item.isFilled() || item.isIgnoreValidationErrors() ? 2131100637 : 2131100633));
            rowView.setTopSeparatorVisible(false);
            rowView.setBottomSeparatorVisible(true);
        }
    }
}
