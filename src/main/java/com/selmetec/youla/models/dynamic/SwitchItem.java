/*
 * A SelectItem whose filled state is its own on/off flag rather than a selected value. It never
 * asks for validation. The flag is parceled as a byte after all of SelectItem's fields.
 */
package com.selmetec.youla.models.dynamic;

import android.os.Parcel;
import android.os.Parcelable;

import com.selmetec.youla.R;

public class SwitchItem extends SelectItem {
    private boolean isEnabled;

    public SwitchItem() {
        this(R.layout.switch_item);
    }

    public SwitchItem(Parcel in) {
        super(in);
        // The flag is read only after every SelectItem field, which mirrors writeToParcel.
        isEnabled = in.readByte() != 0;
    }

    public SwitchItem(int layout) {
        super(layout);
    }

    public static final Parcelable.Creator<SwitchItem> CREATOR = new Parcelable.Creator<SwitchItem>() {
        @Override
        public SwitchItem createFromParcel(Parcel in) {
            return new SwitchItem(in);
        }

        @Override
        public SwitchItem[] newArray(int size) {
            return new SwitchItem[size];
        }
    };

    public boolean isEnabled() {
        return isEnabled;
    }

    public void setEnabled(boolean enabled) {
        isEnabled = enabled;
    }

    @Override
    public boolean requireValidation() {
        return false;
    }

    @Override public boolean hasValidationErrors() {
        return false;
    }

    /**
     * SelectItem.isEmptyContent returns !isFilled(), so here empty content follows the switch
     * flag. Because setFillValues checks isEmptyContent, suggestions reach the values only while
     * the switch is off.
     */
    @Override public boolean isFilled() {
        return isEnabled;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeByte((byte) (isEnabled ? 1 : 0));
    }
}
