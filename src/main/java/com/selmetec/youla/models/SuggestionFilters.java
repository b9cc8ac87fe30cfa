/*
 * Optional category and subcategory ids attached to a search suggestion. Gson fills them by the
 * JSON names category_id and subcategory_id, and Parcelable moves them between components. Both
 * ids are nullable Integers, so the parcel form writes a presence byte before each value.
 */
package com.selmetec.youla.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

class SuggestionFilters implements Parcelable {
    /**
     * The annotation can use the constant declared below because it is a compile-time constant.
     */
    @SerializedName(KEY_CATEGORY_ID)
    private Integer categoryId;
    @SerializedName(KEY_SUBCATEGORY_ID)
    private Integer subcategoryId;
    private static final String KEY_CATEGORY_ID = "category_id";
    private static final String KEY_SUBCATEGORY_ID = "subcategory_id";

    /**
     * Mirrors writeToParcel: a flag byte of 0 means null, and 1 means an int follows. For example,
     * category 5 with no subcategory reads bytes 1, 5, then 0.
     */
    protected SuggestionFilters(Parcel in) {
        if (in.readByte() == 0) {
            categoryId = null;
        } else {
            categoryId = in.readInt();
        }
        if (in.readByte() == 0) {
            subcategoryId = null;
        } else {
            subcategoryId = in.readInt();
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The flag byte is required because writeInt cannot carry null.
        if (categoryId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(categoryId);
        }
        if (subcategoryId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(subcategoryId);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<SuggestionFilters> CREATOR = new Creator<SuggestionFilters>() {
        @Override
        public SuggestionFilters createFromParcel(Parcel in) {
            return new SuggestionFilters(in);
        }

        @Override
        public SuggestionFilters[] newArray(int size) {
            return new SuggestionFilters[size];
        }
    };

    public Integer getCategoryId() {
        return categoryId;
    }

    public Integer getSubcategoryId() {
        return subcategoryId;
    }
}
