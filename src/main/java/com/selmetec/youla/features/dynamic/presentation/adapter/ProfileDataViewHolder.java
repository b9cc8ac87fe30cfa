/*
 * Shows a read-only profile field: its title, its content after a mask is applied, and an arrow.
 * An empty value shows the "fill in" hint with the arrow, and the title turns red only if the
 * field is required. A filled value hides the arrow and takes its colour from the item.
 */
package com.selmetec.youla.features.dynamic.presentation.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.selmetec.youla.R;
import com.selmetec.youla.base.utils.StringUtils;
import com.selmetec.youla.features.dynamic.presentation.model.ProfileDataItem;

public class ProfileDataViewHolder extends AbsDynamicViewHolder {

    private TextView titleView;
    private TextView contentView;
    private ImageView arrowView;

    public ProfileDataViewHolder(View itemView, DynamicAdapter.OnItemActionListener listener) {
        super(itemView, listener);
    }

    @Override
    public void bind(View itemView) {
        titleView = itemView.findViewById(R.id.title);
        contentView = itemView.findViewById(R.id.content);
        arrowView = itemView.findViewById(R.id.arrow);
    }

    @Override
    public void showData(Object data) {
        if (data instanceof ProfileDataItem) {
            ProfileDataItem profileDataItem = (ProfileDataItem) data;
            titleView.setText(profileDataItem.getName());
            String content = StringUtils.maskText(profileDataItem.getContent(), profileDataItem.getMask());
            // The hint is chosen from the masked text, while the branch below tests the raw
            // content. The two can differ if the mask changes emptiness.
            contentView.setText(TextUtils.isEmpty(content) ? itemView.getContext().getString(R.string.fill_in) :
                    content);

            if (TextUtils.isEmpty(profileDataItem.getContent())) {
                // The arrow is always reset in both branches, so a recycled row never keeps the
                // previous item's visibility.
                arrowView.setVisibility(View.VISIBLE);
                titleView.setTextColor(ContextCompat.getColor(itemView.getContext(),
                        profileDataItem.isRequired() ? R.color.request_color : R.color.dark));
                contentView.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.title_color));
            } else {
                titleView.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.dark));
                contentView.setTextColor(ContextCompat.getColor(itemView.getContext(), profileDataItem.getColorResource()));
                arrowView.setVisibility(View.INVISIBLE);
            }
        }
    }
}
