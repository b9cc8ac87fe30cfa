/*
 * A divider row with no views, no data and no click handling; the empty click override keeps taps
 * from reaching the listener.
 */
package com.selmetec.youla.features.dynamic.presentation.adapter;

import android.view.View;

public class DividerViewHolder extends AbsDynamicViewHolder {
    public DividerViewHolder(View itemView, DynamicAdapter.OnItemActionListener listener) {
        super(itemView, listener);
    }

    @Override
    public void bind(View itemView) {

    }

    @Override
    public void setOnClickListener(View.OnClickListener listener) {

    }

    @Override
    public void showData(Object item) {

    }
}
