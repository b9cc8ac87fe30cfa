/*
 * Shows a year field for a YearSelectItem as a title and a value line.
 */
package com.selmetec.youla.adapters.viewholders;

import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.selmetec.youla.R;
import com.selmetec.youla.adapters.baseadapter.AbsDynamicViewHolder;
import com.selmetec.youla.adapters.baseadapter.DynamicAdapter;
import com.selmetec.youla.models.dynamic.YearSelectItem;

public class YearSelectViewHolder extends AbsDynamicViewHolder{
    TextView mTitle;
    TextView mContent;

    public YearSelectViewHolder(View itemView,
                                DynamicAdapter.OnItemActionListener itemActionListener) {
        super(itemView, itemActionListener);
    }

    @Override
    public void showData(Object dynamic) {
        if (dynamic instanceof YearSelectItem) {
            YearSelectItem data = (YearSelectItem) dynamic;
            mTitle.setText(data.getName());

            // A set year is shown as its number in the accent color, e.g. 2015 becomes "2015". A
            // null year shows the not_filled string in the muted icons color.
            if (data.getYear() != null) {
                mContent.setText(String.valueOf(data.getYear()));
                mContent.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.accent));
            } else {
                mContent.setText(itemView.getContext().getString(R.string.not_filled));
                mContent.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.icons));
            }
        }
    }

    /**
     * Both views are looked up here and used by showData, so this must run before any data is
     * shown.
     */
    @Override
    public void bind(View itemView) {
        mTitle = itemView.findViewById(clearnet.android.R.id.title);
        mContent = itemView.findViewById(clearnet.android.R.id.content);
    }
}
