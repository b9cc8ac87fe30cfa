/*
 * A text entry that stores raw content, an optional mask and a color resource id. The displayed
 * text is the content passed through StringUtils.maskText with the mask, while getContent returns
 * the raw value unchanged. It never asks for validation. Filled means the content is non-empty,
 * and empty content is defined as not filled, so the two answers always stay opposite.
 */
package com.selmetec.youla.models.dynamic;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.selmetec.youla.R;
import com.selmetec.youla.utils.StringUtils;

public class ProfileDataItem extends AbsDynamicItem {
    private String content;
    private String mask;
    private int colorResource;

    public ProfileDataItem() {
        this(R.layout.profile_data_item);
    }

    public ProfileDataItem(Parcel in) {
        super(in);
        // The read order content, mask, color must match the write order in writeToParcel.
        content = in.readString();
        mask = in.readString();
        colorResource = in.readInt();
    }

    public static final Parcelable.Creator<ProfileDataItem> CREATOR = new Parcelable.Creator<ProfileDataItem>() {
        @Override
        public ProfileDataItem createFromParcel(Parcel in) {
            return new ProfileDataItem(in);
        }

        @Override
        public ProfileDataItem[] newArray(int size) {
            return new ProfileDataItem[size];
        }
    };

    public ProfileDataItem(int layoutResId) {
        super(layoutResId);
    }

    public String getContent() {
        return content;
    }

    @Override
    public String getDisplayableContent() {
        // Only the displayed form is masked, and the stored content is left as it was set.
        return StringUtils.maskText(content, mask);
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getMask() {
        return mask;
    }

    public void setMask(String mask) {
        this.mask = mask;
    }

    public int getColorResource() {
        return colorResource;
    }

    public void setColorResource(int colorResource) {
        this.colorResource = colorResource;
    }

    @Override public boolean requireValidation() {
        return false;
    }

    @Override public boolean hasValidationErrors() {
        return false;
    }

    @Override public boolean isFilled() {
        // TextUtils.isEmpty treats both null and "" as empty.
        return !TextUtils.isEmpty(content);
    }

    @Override public boolean isEmptyContent() {
        return !isFilled();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(content);
        dest.writeString(mask);
        dest.writeInt(colorResource);
    }
}
