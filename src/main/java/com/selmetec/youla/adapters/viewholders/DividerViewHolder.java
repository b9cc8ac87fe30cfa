/*
 * Holds a divider row in a dynamic list: showData, bind and setOnClickListener all do nothing, so
 * the row only shows its layout and ignores both data and clicks.
 */
package com.selmetec.youla.adapters.viewholders;

import android.view.View;

import com.selmetec.youla.adapters.baseadapter.AbsDynamicViewHolder;
import com.selmetec.youla.adapters.baseadapter.DynamicAdapter;

public class DividerViewHolder extends AbsDynamicViewHolder{
    public DividerViewHolder(View itemView, DynamicAdapter.OnItemActionListener dynamicAdapterOnItemActionListener) {
        super(itemView, dynamicAdapterOnItemActionListener);

    }

    @Override
    public void showData(Object item) {

    }

    @Override
    public void bind(View contentView) {

    }

    @Override
    public void setOnClickListener(View.OnClickListener listener) {

    }

}
