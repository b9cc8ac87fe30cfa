/*
 * Shows a SelectExtItem using the title and content views from SelectViewHolder. The content line
 * lists the selected values through the parent's getSelectedValuesText. Other data types are
 * ignored, and the parent's showData is never called.
 */
package com.selmetec.youla.adapters.viewholders;

import android.view.View;

import com.selmetec.youla.adapters.baseadapter.DynamicAdapter;
import com.selmetec.youla.models.dynamic.SelectExtItem;

public class SelectExtViewHolder extends SelectViewHolder {

    public SelectExtViewHolder(View v, DynamicAdapter.OnItemActionListener actionListener) {
        super(v, actionListener);
    }

    @Override
    public void showData(Object data) {
        if (data instanceof SelectExtItem) {
            SelectExtItem selectExtItem = ((SelectExtItem) data);

            mTitle.setText(selectExtItem.getName());
            mContent.setText(getSelectedValuesText(selectExtItem.getSelectedValues()));
        }
    }
}
