/*
 * Models a free-text field whose content is valid only up to a length limit, and keeps both
 * content and limit across parcelling. isFilled and hasValidationErrors both treat null or empty
 * content as neither filled nor erroneous, so an empty field passes validation while a too-long
 * one fails it.
 */
package com.selmetec.youla.models.dynamic;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.selmetec.youla.R;

public class TextAreaItem extends AbsDynamicItem {
    /**
     * Raw text entered for the field; null until setContent is called or a parcel supplies it.
     */
    private String content;
    /**
     * Inclusive upper bound on content length; it stays 0 unless set, which makes any non-empty
     * content an error.
     */
    private int maxLength;

    public TextAreaItem() {
        super(R.layout.textarea_item);
    }

    public TextAreaItem(int layoutIdContent) {
        super(layoutIdContent);
    }

    /**
     * Reads fields in the same order writeToParcel wrote them: base fields, then content, then
     * maxLength.
     */
    public TextAreaItem(Parcel parcel) {
        super(parcel);
        this.content = parcel.readString();
        this.maxLength = parcel.readInt();
    }

    @Override
    public boolean requireValidation() {
        return true;
    }

    public String getContent() {
        return content;
    }


    @Override
    public String getDisplayableContent() {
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
    public boolean isFilled() {
        return !TextUtils.isEmpty(content) && content.length() <= maxLength;
    }

    @Override public boolean isEmptyContent() {
        return TextUtils.isEmpty(content);
    }

    @Override
    public boolean hasValidationErrors() {
        // With maxLength 5, "abcdef" has length 6, so this returns true and isFilled returns
        // false; "abcde" gives false here and true there.
        return !TextUtils.isEmpty(content) && (content.length() > maxLength);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(content);
        dest.writeInt(maxLength);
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
