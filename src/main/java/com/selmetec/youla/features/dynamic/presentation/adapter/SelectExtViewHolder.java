/*
 * Shows a SelectExtItem in the parent's title and content views, with the name as title and the
 * chosen values summarised by getSelectedValuesText, without unit, required colouring or loading
 * indicator.
 */
package com.selmetec.youla.features.dynamic.presentation.adapter;

import android.view.View;

import com.selmetec.youla.features.dynamic.presentation.model.SelectExtItem;

public class SelectExtViewHolder extends SelectViewHolder {

    public SelectExtViewHolder(View v, DynamicAdapter.OnItemActionListener actionListener) {
        super(v, actionListener);
    }

    @Override
    public void showData(Object data) {
        if (data instanceof SelectExtItem) {
            SelectExtItem item = (SelectExtItem) data;
            mTitle.setText(item.getName());
            mContent.setText(getSelectedValuesText(item.getSelectedValues()));
        }
    }
}
