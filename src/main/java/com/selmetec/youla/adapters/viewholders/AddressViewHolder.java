/*
 * Renders an address field of a dynamic form with the title and content views from
 * SelectViewHolder; an item that is not an AddressItem leaves the views as they were.
 */
package com.selmetec.youla.adapters.viewholders;

import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.selmetec.youla.R;
import com.selmetec.youla.adapters.baseadapter.DynamicAdapter;
import com.selmetec.youla.features.dynamic.presentation.model.AddressItem;

public class AddressViewHolder extends SelectViewHolder{

    public AddressViewHolder(View itemView, DynamicAdapter.OnItemActionListener dynamicAdapterOnItemActionListener) {
        super(itemView, dynamicAdapterOnItemActionListener);
    }

    @Override
    public void showData(Object item) {
        if (item instanceof AddressItem){
            AddressItem addressItem = (AddressItem)item;
            mTitle.setText(addressItem.getName());
            // The title turns to the alert color only for a required item with empty content;
            // every branch sets a color so a reused row loses the previous one.
            if (addressItem.isRequired() && TextUtils.isEmpty(addressItem.getContent())){
                mTitle.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.alert));
            } else {
                mTitle.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.primary_text));
            }

            // Empty content shows the not_filled text in the icons color; anything else shows the
            // content in the accent color.
            if (TextUtils.isEmpty(addressItem.getContent())){
                mContent.setText(itemView.getContext().getString(R.string.not_filled));
                mContent.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.icons));
            } else {
                mContent.setText(addressItem.getContent());
                mContent.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.accent));
            }

        }
    }
}
