/*
 * Binds a GroupItem to a single ItemRowView row: it shows the title in the normal text colour when
 * the group is filled or its errors are being ignored, and in the alert colour otherwise. The
 * row's own click listener is set along with the holder's.
 */
package com.selmetec.youla.adapters.baseadapter;

import android.view.View;

import androidx.core.content.ContextCompat;

import com.selmetec.youla.R;
import com.selmetec.youla.models.dynamic.GroupItem;
import com.selmetec.youla.views.ItemRowView;

public class GroupViewHolder extends AbsDynamicViewHolder {

    private ItemRowView itemRowView;

    public GroupViewHolder(View itemView, DynamicAdapter.OnItemActionListener itemActionListener) {
        super(itemView, itemActionListener);
    }

    /**
     * Uses itemRowView, so bind must already have run. A value of -1 means no margin was set and
     * is skipped.
     */
    public void setSideMargins(int sideMargin) {
        if (sideMargin != -1) {
            itemRowView.setSideMargins(sideMargin);
        }
    }

    @Override
    public void showData(Object object) {
        if(object instanceof GroupItem){
            GroupItem groupItem = (GroupItem) object;
            itemRowView.setTitle(groupItem.getmTitle());
            // The alert colour is used only when the group is both unfilled and not ignoring
            // validation errors.
            itemRowView.setTitleColor(ContextCompat.getColor(itemView.getContext(), groupItem.isFilled() || groupItem.isIgnoreValidationErrors() ? R.color.primary_text : R.color.alert));
            itemRowView.setTopSeparatorVisible(false);
            itemRowView.setBottomSeparatorVisible(true);
        }
    }

    @Override
    public void bind(View itemView){
        itemRowView = (ItemRowView) itemView.findViewById(R.id.item_row);
    }

    @Override
    public void setOnClickListener(View.OnClickListener onClickListener) {
        super.setOnClickListener(onClickListener);
        // The click listener is also set on the inner row, which may handle touches itself.
        itemRowView.setOnClickListener(onClickListener);
    }

}
