/*
 * Base for read-only text items. It is never editable, needs no validation and uses the text_item
 * layout by default. Subclasses supply the text colour resource and the text size.
 */
package com.selmetec.youla.features.dynamic.presentation.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.ColorRes;

import com.selmetec.youla.R;
import com.selmetec.youla.presentation.model.AbsDynamicItem;

public abstract class TextItem extends AbsDynamicItem {

    @Override
    public boolean isEditable() {
        return false;
    }

    public TextItem() {
        this(R.layout.text_item);
    }

    @Override
    public boolean requireValidation() {
        return false;
    }

    @Override
    public boolean hasValidationErrors() {
        return false;
    }

    /**
     * Returns a colour resource id rather than a resolved colour value.
     */
    @ColorRes
    public abstract int getTextColor();

    public abstract float getTextSize();

    public TextItem(int layoutRes) {
        super(layoutRes);
    }

    public TextItem(Parcel source) {
        super(source);
    }

    /**
     * The class is abstract, so this creator returns an anonymous subclass that reports colour 0
     * and size 0. Subclasses with their own creator return their own values.
     */
    public static final Parcelable.Creator<TextItem> CREATOR = new Parcelable.Creator<TextItem>() {
        @Override
        public TextItem createFromParcel(Parcel source) {
            return new TextItem(source) {
                @Override
                public int getTextColor() {
                    return 0;
                }

                @Override
                public float getTextSize() {
                    return 0;
                }
            };
        }

        @Override
        public TextItem[] newArray(int size) {
            return new TextItem[size];
        }
    };
}
