/*
 * Variant of SelectItem whose filled state comes only from an enabled flag, not from selected
 * values. It keeps SelectItem's values and parcel format and appends the flag after them.
 */
package com.selmetec.youla.features.dynamic.presentation.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selmetec.youla.R;

public class SwitchItem extends SelectItem {
    private boolean enabled;

    public SwitchItem() {
        this(R.layout.switch_item);
    }

    public SwitchItem(int layoutRes) {
        super(layoutRes);
    }

    @Override
    public boolean isFilled() {
        return enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public boolean requireValidation() {
        return false;
    }

    @Override
    public boolean hasValidationErrors() {
        return false;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The flag is written after all SelectItem data, and the Parcel constructor reads it last
        // to match.
        super.writeToParcel(dest, flags);
        dest.writeByte((byte) (enabled ? 1 : 0));
    }

    public SwitchItem(Parcel in) {
        super(in);
        enabled = in.readByte() != 0;
    }

    public static final Parcelable.Creator<SwitchItem> CREATOR = new Parcelable.Creator<SwitchItem>() {
        @Override
        public SwitchItem createFromParcel(Parcel source) {
            return new SwitchItem(source);
        }

        @Override
        public SwitchItem[] newArray(int size) {
            return new SwitchItem[size];
        }
    };
}
