/*
 * Read-only text row at size 14 with the icons color, otherwise matching the large variant; with
 * no own fields, its parcel holds only what the base class writes.
 */
package com.selmetec.youla.models.dynamic;

import android.os.Parcel;
import android.os.Parcelable;

import com.selmetec.youla.R;

public class TextSmallItem extends TextItem {

    public TextSmallItem() {
    }

    public TextSmallItem(Parcel in) {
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
        return 14;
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
