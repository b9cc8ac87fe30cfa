/*
 * Free-text form item whose content is both the displayed text and the value being checked, with
 * maxLength as the upper bound. It requires validation, and emptiness, fullness and errors are all
 * derived from the content length.
 */
package com.selmetec.youla.features.dynamic.presentation.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.selmetec.youla.R;
import com.selmetec.youla.presentation.model.AbsDynamicItem;

public class TextAreaItem extends AbsDynamicItem {
    private String content;
    /**
     * Defaults to 0, so any non-empty content counts as an error until a limit is set.
     */
    private int maxLength;

    public TextAreaItem() {
        this(R.layout.textarea_item);
    }

    public TextAreaItem(int layoutRes) {
        super(layoutRes);
    }

    @Override
    public String getDisplayableContent() {
        return content;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getMaxLength() {
        return maxLength;
    }

    public void setMaxLength(int maxLength) {
        this.maxLength = maxLength;
    }

    @Override
    public boolean isEmptyContent() {
        return TextUtils.isEmpty(content);
    }

    @Override
    public boolean isFilled() {
        return !TextUtils.isEmpty(content) && content.length() <= maxLength;
    }

    @Override
    public boolean requireValidation() {
        return true;
    }

    @Override
    public boolean hasValidationErrors() {
        return !TextUtils.isEmpty(content) && content.length() > maxLength;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Content and then maxLength follow the super state; the Parcel constructor reads them in
        // the same order.
        super.writeToParcel(dest, flags);
        dest.writeString(content);
        dest.writeInt(maxLength);
    }

    public TextAreaItem(Parcel in) {
        super(in);
        content = in.readString();
        maxLength = in.readInt();
    }

    public static final Parcelable.Creator<TextAreaItem> CREATOR = new Parcelable.Creator<TextAreaItem>() {
        @Override
        public TextAreaItem createFromParcel(Parcel source) {
            return new TextAreaItem(source);
        }

        @Override
        public TextAreaItem[] newArray(int size) {
            return new TextAreaItem[size];
        }
    };
}
