/*
 * Shows a key-value row: the key is the field name plus an optional unit, and the value is either
 * a single string or a comma-separated join of several values. Side margins become paddings and
 * divider margins, and the bottom margin is applied only to items that ask for it.
 */
package com.selmetec.youla.features.dynamic.presentation.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import com.selmetec.youla.R;
import com.selmetec.youla.utils.ScreenUtils;
import com.selmetec.youla.design.util.interfaces.HasCustomBottomMargin;
import com.selmetec.youla.design.util.interfaces.HasCustomSideMargins;
import com.selmetec.youla.features.dynamic.presentation.model.FieldItem;

import java.util.List;

/**
 * View-holder item for display key-value field in list.
 * Used for {@link FieldItem}.
 */
public class FieldViewHolder extends AbsDynamicViewHolder implements HasCustomSideMargins, HasCustomBottomMargin {
    /**
     * Computed once from 8 dp when the class loads, and used as the key's right padding so the key
     * and value text keep a gap.
     */
    private static final int rightPadding = ScreenUtils.dpToPx(8);

    private AppCompatTextView key;
    private AppCompatTextView value;
    private LinearLayout wrapper;
    private View divider;
    private int bottomMargin = 0;

    public FieldViewHolder(View itemView, DynamicAdapter.OnItemActionListener itemActionListener) {
        super(itemView, itemActionListener);
    }

    /**
     * Callers pass a non-empty list. A single value is shown as is, and more values are joined
     * with ", "; for example "Red", "Blue", "Green" becomes "Red, Blue, Green".
     */
    private void joinValues(List<FieldItem.Value> values) {
        if (values.size() == 1) {
            value.setText(values.get(0).getValue());
        } else {
            StringBuilder value = new StringBuilder();
            for (int i = 0, length = values.size(); i < length; i++) {
                FieldItem.Value singleValue = values.get(i);
                value.append(singleValue.getValue());
                if (i != values.size() - 1) {
                    value.append(", ");
                }
            }

            this.value.setText(value.toString());
        }
    }

    @Override
    public void bind(View itemView) {
        key = itemView.findViewById(R.id.key);
        value = itemView.findViewById(R.id.value);
        wrapper = itemView.findViewById(R.id.wrapper);
        divider = itemView.findViewById(R.id.divider);
    }

    @Override
    public void setBottomMargin(int margin) {
        bottomMargin = margin;
    }

    @Override
    public void setOnClickListener(View.OnClickListener onClickListener) {
        // clicks are not handled for field rows
    }

    /**
     * -1 means unset and leaves the layout's own paddings and divider margins alone. Otherwise the
     * margin goes on the left of the key and the right of the value, and the divider is inset by
     * it on both sides.
     */
    @Override
    public void setSideMargins(int margins) {
        if (margins != -1) {
            key.setPadding(margins, 0, rightPadding, 0);
            ((LinearLayout.LayoutParams) divider.getLayoutParams()).leftMargin = margins;
            value.setPadding(0, 0, margins, 0);
            ((LinearLayout.LayoutParams) divider.getLayoutParams()).rightMargin = margins;
        }
    }

    @Override
    public void showData(Object data) {
        if (data instanceof FieldItem) {
            FieldItem item = (FieldItem) data;

            key.setText(item.getName());
            // A non-empty unit is appended after the name; for example, name "Mileage" and unit
            // "km" give "Mileage, km".
            if (!TextUtils.isEmpty(item.getUnit())) {
                key.append(", " + item.getUnit());
            }

            List<FieldItem.Value> values = item.getValues();
            // The values list wins when it has entries; only a null or empty list falls back to
            // the single value string.
            if (values != null && !values.isEmpty()) {
                joinValues(values);
            } else {
                value.setText(item.getValue());
            }

            // The divider and the stored bottom margin both depend on flags of the item, so each
            // bind resets them and a reused row does not keep the previous item's settings.
            divider.setVisibility(item.isNeedBottomDivider() ? View.VISIBLE : View.GONE);
            ((LinearLayout.LayoutParams)wrapper.getLayoutParams()).bottomMargin = item.isNeedCustomMarginBottom() ? bottomMargin : 0;
        }
    }
}
