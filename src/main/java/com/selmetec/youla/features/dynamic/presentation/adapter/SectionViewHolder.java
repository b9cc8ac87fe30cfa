/*
 * Binds a section header: the title shows the section name and is hidden when that name is empty,
 * and the divider shows only when the item asks for one.
 */
package com.selmetec.youla.features.dynamic.presentation.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.selmetec.youla.R;
import com.selmetec.youla.features.dynamic.presentation.model.SectionItem;

public class SectionViewHolder extends AbsDynamicViewHolder {
    private TextView titleView;
    private View dividerView;

    public SectionViewHolder(View v, DynamicAdapter.OnItemActionListener actionListener) {
        super(v, actionListener);
    }

    @Override
    public void bind(View v) {
        titleView = v.findViewById(R.id.title);
        dividerView = v.findViewById(R.id.divider);
    }

    @Override
    public void showData(Object data) {
        if (data instanceof SectionItem) {
            SectionItem sectionItem = (SectionItem) data;
            titleView.setText(sectionItem.getName());
            // Both visibilities are set on every bind, so a reused holder never keeps the previous
            // section's title or divider state.
            titleView.setVisibility(TextUtils.isEmpty(sectionItem.getName()) ? View.GONE : View.VISIBLE);
            dividerView.setVisibility(sectionItem.isNeedDivider() ? View.VISIBLE : View.GONE);
        }
    }
}
