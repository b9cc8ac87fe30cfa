/*
 * Shows one apartment parameter row: its name, its description or a not-filled placeholder, and a
 * green or grey check depending on whether the item is enabled.
 */
package com.selmetec.youla.adapters.baseadapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.selmetec.youla.R;
import com.selmetec.youla.models.dynamic.ApartmentParamItem;

public class ApartmentParamViewHolder extends AbsDynamicViewHolder {
    TextView title;
    TextView desc;
    ImageView accept;

    public ApartmentParamViewHolder(View itemView, DynamicAdapter.OnItemActionListener listener) {
        super(itemView, listener);
    }

    @Override
    public void showData(Object object) {
        ApartmentParamItem item = (ApartmentParamItem) object;
        title.setText(item.getName());
        desc.setText(TextUtils.isEmpty(item.getDesc()) ? itemView.getContext().getString(R.string.not_filled) : item.getDesc());
        if (item.isEnabled()) {
            accept.setImageDrawable(ContextCompat.getDrawable(accept.getContext(), R.drawable.check_green));
            title.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.primary_text));
        } else {
            accept.setImageDrawable(ContextCompat.getDrawable(accept.getContext(), R.drawable.check_disabled));
            // A disabled row gets the alert color only when the item is required; optional
            // disabled rows keep the normal text color.
            title.setTextColor(ContextCompat.getColor(itemView.getContext(), item.isRequired() ? R.color.alert : R.color.primary_text));
        }
    }

    @Override
    public void bind(View view) {
        // The title id is read from clearnet.android.R rather than the app's R, so the layout has
        // to use that id for findViewById to return the view.
        title = (TextView) view.findViewById(clearnet.android.R.id.title);
        desc = (TextView) view.findViewById(R.id.desc);
        accept = (ImageView) view.findViewById(R.id.iv_accept);
    }
}
