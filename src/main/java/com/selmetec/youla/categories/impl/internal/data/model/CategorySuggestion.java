/*
 * Holds one suggested subcategory id, which Gson fills from the JSON key subcategory_id, and moves
 * it between Android components as a Parcelable whose parcel holds just that one string.
 */
package com.selmetec.youla.categories.impl.internal.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class CategorySuggestion implements Parcelable {

    @SerializedName("subcategory_id")
    private String id;

    public static final Creator<CategorySuggestion> CREATOR = new Creator<CategorySuggestion>() {
        @Override
        public CategorySuggestion createFromParcel(Parcel in) {
            return new CategorySuggestion(in);
        }

        @Override
        public CategorySuggestion[] newArray(int size) {
            return new CategorySuggestion[size];
        }
    };

    /**
     * Leaves id null until Gson sets the field.
     */
    public CategorySuggestion() {}

    public String getId() {
        return id;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(id);
    }

    protected CategorySuggestion(Parcel in) {
        // Reads back the single string that writeToParcel wrote; a null id comes back as null.
        id = in.readString();
    }
}
