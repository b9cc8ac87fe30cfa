/*
 * Read-only text item with the deep sea colour resource and text size 16.
 */
package com.selmetec.youla.features.dynamic.presentation.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selmetec.youla.R;

public class TextLargeItem extends TextItem {

    /**
     * The implicit super() reaches TextItem's no-arg constructor, which picks the text_item
     * layout.
     */
    public TextLargeItem() {
    }

    @Override
    public int getTextColor() {
        return R.color.uikit_deep_sea;
    }

    @Override
    public float getTextSize() {
        return 16f;
    }

    /**
     * Adds no fields, so parcelling is entirely the superclass state.
     */
    public TextLargeItem(Parcel source) {
        super(source);
    }

    public static final Parcelable.Creator<TextLargeItem> CREATOR = new Parcelable.Creator<TextLargeItem>() {
        @Override
        public TextLargeItem createFromParcel(Parcel source) {
            return new TextLargeItem(source);
        }

        @Override
        public TextLargeItem[] newArray(int size) {
            return new TextLargeItem[size];
        }
    };
}
