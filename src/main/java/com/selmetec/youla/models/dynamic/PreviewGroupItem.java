/*
 * An entry that only carries a layout, with no fields of its own. Its default layout is
 * preview_group_item, it never asks for validation, and it parcels only what the base item writes.
 */
package com.selmetec.youla.models.dynamic;

import android.os.Parcel;
import android.os.Parcelable;

import com.selmetec.youla.R;

public class PreviewGroupItem extends AbsDynamicItem {

    public PreviewGroupItem() {
        this(R.layout.preview_group_item);
    }

    public PreviewGroupItem(int layout) {
        super(layout);
    }

    /**
     * Reached through CREATOR, and it restores nothing beyond the base item's data.
     */
    protected PreviewGroupItem(Parcel in) {
        super(in);
    }

    public static final Parcelable.Creator<PreviewGroupItem> CREATOR = new Parcelable.Creator<PreviewGroupItem>() {
        @Override
        public PreviewGroupItem createFromParcel(Parcel in) {
            return new PreviewGroupItem(in);
        }

        @Override
        public PreviewGroupItem[] newArray(int size) {
            return new PreviewGroupItem[size];
        }
    };

    @Override public boolean requireValidation() {
        return false;
    }

    @Override public boolean hasValidationErrors() {
        return false;
    }
}
