/*
 * Describes one apartment parameter row with a title, a description, an enabled flag, a fill
 * percentage and a hint flag. It uses the dynamic_adapter_apartment_param layout unless another
 * view type is passed in. Whether the row counts as filled is just its enabled flag. Only the
 * title, description and enabled flag go through a Parcel, so a recreated item has percentage 0
 * and hint flag false.
 */
package com.selmetec.youla.features.dynamic.presentation.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selmetec.youla.R;
import com.selmetec.youla.presentation.model.AbsDynamicItem;

public class ApartmentParamItem extends AbsDynamicItem {
    private boolean enabled;
    private String text;
    private String desc;
    private int filledPercentage;
    private boolean showHint;

    public ApartmentParamItem() {
        this(R.layout.dynamic_adapter_apartment_param);
    }

    /**
     * Leaves text and desc null and enabled false until the setters are called.
     */
    public ApartmentParamItem(int viewType) {
        super(viewType);
    }

    /**
     * Sets the title, description and enabled flag through the three-argument constructor, then
     * marks the item required through the base class.
     */
    public ApartmentParamItem(String text, String desc, boolean enabled, boolean required) {
        this(text, desc, enabled);
        setRequired(required);
    }

    public ApartmentParamItem(String text, String desc, boolean enabled) {
        super(R.layout.dynamic_adapter_apartment_param);
        this.text = text;
        this.desc = desc;
        this.enabled = enabled;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }


    public void setFilledPercentage(int percentage) {
        this.filledPercentage = percentage;
    }

    public int getFilledPercentage() {
        return filledPercentage;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean mustShowHint() {
        return showHint;
    }

    public void setShowHint(boolean showHint) {
        this.showHint = showHint;
    }

    @Override
    public boolean isFilled() {
        return isEnabled();
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /*
     * Parcelable
     */
    public static final Parcelable.Creator<ApartmentParamItem> CREATOR = new Parcelable.Creator<ApartmentParamItem>() {
        @Override
        public ApartmentParamItem createFromParcel(Parcel parcel) {
            return new ApartmentParamItem(parcel);
        }

        @Override
        public ApartmentParamItem[] newArray(int i) {
            return new ApartmentParamItem[i];
        }
    };

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        super.writeToParcel(parcel, i);
        parcel.writeString(text);
        parcel.writeString(desc);
        // The boolean is written as a byte, 1 for true and 0 for false; the reader treats any
        // non-zero byte as true.
        parcel.writeByte((byte) (enabled ? 1 : 0));
    }

    public ApartmentParamItem(Parcel in) {
        super(in);
        text = in.readString();
        desc = in.readString();
        enabled = in.readByte() != 0;
    }

    @Override
    public boolean requireValidation() {
        return false;
    }

    @Override
    public boolean hasValidationErrors() {
        return false;
    }
}
