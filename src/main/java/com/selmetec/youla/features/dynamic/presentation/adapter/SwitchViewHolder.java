/*
 * Binds a titled on/off row where a tap anywhere on the row flips the switch. The checked-change
 * listener from the adapter is placed on the switch itself, so taps on the row and on the switch
 * are both reported through it. Click listeners offered by the adapter are ignored.
 */
package com.selmetec.youla.features.dynamic.presentation.adapter;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.selmetec.youla.R;
import com.selmetec.youla.features.dynamic.presentation.model.SwitchItem;

public class SwitchViewHolder extends AbsDynamicViewHolder {
    private TextView titleView;
    private SwitchCompat enabledSwitch;

    public SwitchViewHolder(View v, DynamicAdapter.OnItemActionListener actionListener) {
        super(v, actionListener);
    }

    @Override
    public void bind(View v) {
        titleView = v.findViewById(R.id.title);
        enabledSwitch = v.findViewById(R.id.enabled);

        v.setOnClickListener(view -> toggleSwitch(view));
    }

    /**
     * Left empty so the row tap handler set in bind is not replaced.
     */
    @Override
    public void setOnClickListener(View.OnClickListener clickListener) {
    }

    @Override
    public void setOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener checkedChangeListener) {
        enabledSwitch.setOnCheckedChangeListener(checkedChangeListener);
    }

    @Override
    public void showData(Object data) {
        // mBound stays false while setChecked applies the model value, so a listener fired by that
        // call runs while the flag is still false.
        mBound = false;
        if (data instanceof SwitchItem) {
            SwitchItem switchItem = (SwitchItem) data;
            titleView.setText(switchItem.getName());
            enabledSwitch.setChecked(switchItem.isEnabled());
        }
        mBound = true;
    }

    /**
     * Going through setChecked fires the checked-change listener, just as a direct tap on the
     * switch would.
     */
    private void toggleSwitch(View view) {
        enabledSwitch.setChecked(!enabledSwitch.isChecked());
    }
}
