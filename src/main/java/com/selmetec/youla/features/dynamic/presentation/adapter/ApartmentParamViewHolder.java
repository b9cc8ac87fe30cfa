/*
 * Shows a parameter-group row: its name as the title, and its description or a default hint. A
 * check icon and the title colour reflect whether the group is enabled and, when it is not,
 * whether it is required.
 */
package com.selmetec.youla.features.dynamic.presentation.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.selmetec.youla.R;
import com.selmetec.youla.features.dynamic.presentation.model.ApartmentParamItem;

public class ApartmentParamViewHolder extends AbsDynamicViewHolder {
    TextView titleView;
    TextView descView;
    ImageView acceptIcon;

    public ApartmentParamViewHolder(View itemView, DynamicAdapter.OnItemActionListener listener) {
        super(itemView, listener);
    }

    @Override
    public void bind(View itemView) {
        titleView = itemView.findViewById(R.id.title);
        descView = itemView.findViewById(R.id.desc);
        acceptIcon = itemView.findViewById(R.id.accept);
    }

    @Override
    public void showData(Object item) {
        // The item must be an ApartmentParamItem; any other type throws ClassCastException here.
        ApartmentParamItem apartmentParamItem = (ApartmentParamItem) item;
        titleView.setText(apartmentParamItem.getName());
        descView.setText(TextUtils.isEmpty(apartmentParamItem.getDesc()) ? itemView.getContext().getString(R.string.default_select_hint) : apartmentParamItem.getDesc());
        // Enabled groups get the done icon and a normal title. Disabled ones get the disabled
        // check, and their title turns to the error colour only when they are required. For
        // example, a disabled optional group keeps the normal colour.
        if (apartmentParamItem.isEnabled()) {
            acceptIcon.setImageDrawable(ContextCompat.getDrawable(acceptIcon.getContext(), com.selmetec.youla.base.design_resources.R.drawable.ic_done_24_color));
            titleView.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.text_combination_text));
        } else {
            acceptIcon.setImageDrawable(ContextCompat.getDrawable(acceptIcon.getContext(), R.drawable.check_disabled));
            titleView.setTextColor(ContextCompat.getColor(itemView.getContext(), apartmentParamItem.isRequired() ? R.color.ui_error : R.color.text_combination_text));
        }
    }
}
