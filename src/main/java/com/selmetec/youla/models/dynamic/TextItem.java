/*
 * Base for read-only text rows: subclasses supply a text color and size, while this class makes
 * them not editable, never needing or failing validation, and adds no parcel fields of its own.
 */
package com.selmetec.youla.models.dynamic;

import android.os.Parcel;
import android.os.Parcelable;

import com.selmetec.youla.R;

public abstract class TextItem extends AbsDynamicItem {

    public TextItem(int viewType) {
        super(viewType);
    }

    /**
     * The no-argument constructors of subclasses call this implicitly, so they all get the
     * text_item layout.
     */
    public TextItem() {
     this(R.layout.text_item);
    }

    public TextItem(Parcel in) {
        super(in);

    }

    public abstract int getTextColor();

    public abstract float getTextSize();

    @Override
    public boolean isEditable() {
        return false;
    }

    @Override
    public boolean requireValidation() {
        return false;
    }

    @Override
    public boolean hasValidationErrors() {
        return false;
    }

    public static final Parcelable.Creator<TextItem> CREATOR = new Parcelable.Creator<TextItem>() {
        @Override
        public TextItem createFromParcel(Parcel source) {
            // An abstract class cannot be instantiated, so the item is rebuilt as an anonymous
            // subclass whose color and size are both 0; the concrete subclasses each declare their
            // own CREATOR that keeps their color and size.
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
