/*
 * Shows a named on/off switch for a SwitchItem; tapping anywhere on the row toggles the switch,
 * and each toggle reaches whatever listener setOnCheckedChangeListener installed.
 */
package com.selmetec.youla.adapters.viewholders;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import clearnet.android.R;

import com.selmetec.youla.adapters.baseadapter.AbsDynamicViewHolder;
import com.selmetec.youla.adapters.baseadapter.DynamicAdapter;
import com.selmetec.youla.models.dynamic.SwitchItem;

/**
 * Holder for shows switch ({@link SwitchItem} model).
 *
 * Important {@link #mTitle}, {@link #mEnabled} elements and select root element click listener ids.
 */

public class SwitchViewHolder extends AbsDynamicViewHolder {
    TextView mTitle;
    SwitchCompat mEnabled;


    public SwitchViewHolder(View itemView, DynamicAdapter.OnItemActionListener itemActionListener) {
        super(itemView, itemActionListener);
    }

    @Override
    public void showData(Object dynamic) {
        // mBound stays false while the stored state is pushed into the views, because setChecked
        // invokes the checked-change listener when the value changes. It is set true afterward
        // even when the item is not a SwitchItem.
        mBound = false;
        if (dynamic instanceof SwitchItem) {
            SwitchItem data = (SwitchItem) dynamic;
            mTitle.setText(data.getName());
            mEnabled.setChecked(data.isEnabled());
        }
        mBound = true;
    }

    @Override
    public void bind(View view) {
        mTitle = view.findViewById(R.id.title);
        mEnabled = view.findViewById(R.id.enabled);
        view.setOnClickListener(v -> mEnabled.setChecked(!mEnabled.isChecked()));
    }

    /**
     * Left empty, so a click listener passed here does not replace the row toggle set in bind.
     */
    @Override
    public void setOnClickListener(View.OnClickListener clickListener) {

    }

    @Override
    public void setOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener checkedChangeListener){
        mEnabled.setOnCheckedChangeListener(checkedChangeListener);
    }

}
