/*
 * Read-only text item with the deep sea colour resource and text size 14.
 */
package com.selmetec.youla.features.dynamic.presentation.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selmetec.youla.R;

public class TextSmallItem extends TextItem {

    /**
     * The implicit super() reaches TextItem's no-arg constructor, which picks the text_item
     * layout.
     */
    public TextSmallItem() {
    }

    @Override
    public int getTextColor() {
        return R.color.uikit_deep_sea;
    }

    @Override
    public float getTextSize() {
        return 14f;
    }

    /**
     * Adds no fields, so parcelling is entirely the superclass state.
     */
    public TextSmallItem(Parcel source) {
        super(source);
    }

    public static final Parcelable.Creator<TextSmallItem> CREATOR = new Parcelable.Creator<TextSmallItem>() {
        @Override
        public TextSmallItem createFromParcel(Parcel source) {
            return new TextSmallItem(source);
        }

        @Override
        public TextSmallItem[] newArray(int size) {
            return new TextSmallItem[size];
        }
    };
}
