/*
 * Shows a titled year field. A set year appears as plain digits in the link color; a null year
 * appears as the localized "not filled" text in the hint color.
 */
package com.selmetec.youla.features.dynamic.presentation.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.selmetec.youla.R;
import com.selmetec.youla.features.dynamic.presentation.model.YearSelectItem;

public class YearSelectViewHolder extends AbsDynamicViewHolder {
    private TextView titleView;
    private TextView contentView;

    public YearSelectViewHolder(View itemView, DynamicAdapter.OnItemActionListener itemActionListener) {
        super(itemView, itemActionListener);
    }

    @Override
    public void bind(View itemView) {
        titleView = itemView.findViewById(R.id.title);
        contentView = itemView.findViewById(R.id.content);
    }

    /**
     * Data of any other type leaves the views as they were.
     */
    @Override
    public void showData(Object data) {
        if(data instanceof YearSelectItem) {
            YearSelectItem item = (YearSelectItem) data;
            titleView.setText(item.getName());

            // The year is a nullable object, so null means unset rather than zero; for example,
            // 2015 is shown as "2015".
            if (item.getYear() != null) {
                contentView.setText(String.valueOf(item.getYear()));
                contentView.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.text_link));
            } else {
                contentView.setText(itemView.getContext().getString(R.string.not_filled));
                contentView.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.text_hint));
            }
        }
    }
}
