/*
 * Item holding a text, a description and an enabled switch, drawn by default with the apartment
 * parameter layout. It counts as filled exactly when it is enabled. The parcel carries text,
 * description and enabled after the base fields, while the filled percentage and the hint flag
 * stay in memory only. It never reports validation errors and never asks for validation.
 */
package com.selmetec.youla.models.dynamic;

import android.os.Parcel;
import android.os.Parcelable;

import com.selmetec.youla.R;

public class ApartmentParamItem extends AbsDynamicItem {
    private String mText;
    private String mDesc;
    private boolean mEnabled;
    /**
     * Not parceled, so a restored item has 0 here and mShowHint false.
     */
    private int mFilledPercentage;
    private boolean mShowHint;

    public ApartmentParamItem() {
        this(R.layout.dynamic_adapter_apartment_param);
    }

    public ApartmentParamItem(int viewType) {
        super(viewType);
    }

    /**
     * Delegates to the three-argument constructor, which fixes the view type to the apartment
     * parameter layout, and then sets the required flag.
     */
    public ApartmentParamItem(String text, String desc, boolean enabled, boolean required) {
        this(text, desc, enabled);
        setRequired(required);
    }

    public ApartmentParamItem(String text, String desc, boolean enabled) {
        super(R.layout.dynamic_adapter_apartment_param);
        this.mText = text;
        this.mDesc = desc;
        this.mEnabled = enabled;
    }

    /**
     * Reads its three fields after the base fields, in the order writeToParcel appends them. The
     * photo collection subclass and CREATOR both build through it.
     */
    public ApartmentParamItem(Parcel in) {
        super(in);
        mText = in.readString();
        mDesc = in.readString();
        mEnabled = in.readByte() != 0;
    }

    public String getText() {
        return mText;
    }

    public void setText(String text) {
        this.mText = text;
    }

    public String getDesc() {
        return mDesc;
    }

    public void setDesc(String desc) {
        this.mDesc = desc;
    }

    public boolean isEnabled() {
        return mEnabled;
    }

    public void setEnabled(boolean enabled) {
        this.mEnabled = enabled;
    }

    @Override
    public boolean isFilled() {
        // The fill state follows the enabled switch only; text and description are not checked.
        return isEnabled();
    }

    public int getFilledPercentage() {
        return mFilledPercentage;
    }

    public void setFilledPercentage(int mFilledPercentage) {
        this.mFilledPercentage = mFilledPercentage;
    }

    public boolean mustShowHint() {
        return mShowHint;
    }

    public void setShowHint(boolean showHint) {
        this.mShowHint = showHint;
    }

    public static final Parcelable.Creator<ApartmentParamItem> CREATOR = new Parcelable.Creator<ApartmentParamItem>() {
        @Override
        public ApartmentParamItem createFromParcel(Parcel in) {
            return new ApartmentParamItem(in);
        }

        @Override
        public ApartmentParamItem[] newArray(int size) {
            return new ApartmentParamItem[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(mText);
        dest.writeString(mDesc);
        // Written as a single byte and read back with != 0.
        dest.writeByte((byte) (mEnabled ? 1 : 0));
    }

    @Override
    public boolean hasValidationErrors() {
        return false;
    }

    @Override
    public boolean requireValidation() {
        return false;
    }
}
