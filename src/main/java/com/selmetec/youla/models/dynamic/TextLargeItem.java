/*
 * Read-only text row at size 16 with the icons color, using the base text_item layout; it adds no
 * state, so its parcel holds only what the base class writes.
 */
package com.selmetec.youla.models.dynamic;

import android.os.Parcel;
import android.os.Parcelable;

import com.selmetec.youla.R;

public class TextLargeItem extends TextItem {


    public TextLargeItem() {
    }

    public TextLargeItem(Parcel in) {
        super(in);
    }

    @Override
    public int getTextColor() {
        // Returns a color resource id rather than a resolved color value, so it needs resolving
        // through the app's resources before use.
        return R.color.icons;
    }

    @Override
    public float getTextSize() {
        return 16;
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
