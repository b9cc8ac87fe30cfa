/*
 * Shows a TextItem's text in a single TextView; TextItem is not imported, so it resolves from this
 * same package.
 */
package com.selmetec.youla.adapters.baseadapter;

import android.view.View;
import android.widget.TextView;

import ru.albenix.amru.R;

public class BaseTextViewHolder extends AbsDynamicViewHolder {
    private TextView tvText;

    public BaseTextViewHolder(View itemView, DynamicAdapter.OnItemActionListener listener) {
        super(itemView, listener);
    }

    @Override
    public void showData(Object object) {
        // Any object that is not a TextItem makes this cast throw ClassCastException.
        TextItem item = (TextItem) object;
        tvText.setText(item.getText());
    }

    @Override
    public void bind(View view) {
        // This id comes from ru.albenix.amru.R, not the app's R.
        tvText = (TextView) view.findViewById(R.id.text);
    }
}
