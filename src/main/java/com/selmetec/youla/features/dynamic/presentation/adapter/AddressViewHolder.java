/*
 * Shows an address row. The title turns to the error colour when the field is required but has no
 * content. The content line shows either the address or a placeholder hint in the placeholder
 * colour.
 */
package com.selmetec.youla.features.dynamic.presentation.adapter;

import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.selmetec.youla.R;
import com.selmetec.youla.features.dynamic.presentation.model.AddressItem;

public class AddressViewHolder extends SelectViewHolder {
    public AddressViewHolder(View itemView, DynamicAdapter.OnItemActionListener listener) {
        super(itemView, listener);
    }

    @Override
    public void showData(Object item) {
        // Any other item type leaves the recycled views with their previous text and colours.
        if (item instanceof AddressItem) {
            AddressItem address = (AddressItem) item;
            mTitle.setText(address.getName());
            // Example: a required field with empty content gets the error title. A required field
            // with content, or an optional empty one, keeps the normal title colour.
            if (address.isRequired() && TextUtils.isEmpty(address.getContent())) {
                mTitle.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.text_combination_error_text));
            } else {
                mTitle.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.text_combination_text));
            }
            if (TextUtils.isEmpty(address.getContent())) {
                mContent.setText(itemView.getContext().getString(R.string.default_select_hint));
                mContent.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.text_combination_placeholder_text));
            } else {
                mContent.setText(address.getContent());
                mContent.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.text_combination_subtitle_text));
            }
        }
    }
}
