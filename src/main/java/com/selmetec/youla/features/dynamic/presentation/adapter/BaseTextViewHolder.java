/*
 * Binds one text view to a TextItem's text. The item passed to showData must be a TextItem, or the
 * cast throws.
 */
package com.selmetec.youla.features.dynamic.presentation.adapter;

import android.view.View;
import android.widget.TextView;

import com.selmetec.youla.R;

public class BaseTextViewHolder extends AbsDynamicViewHolder {
    private TextView textView;

    public BaseTextViewHolder(View itemView, DynamicAdapter.OnItemActionListener listener) {
        super(itemView, listener);
    }

    @Override
    public void bind(View itemView) {
        textView = itemView.findViewById(R.id.text);
    }

    @Override
    public void showData(Object item) {
        TextItem textItem = (TextItem) item;
        textView.setText(textItem.getText());
    }
}
