/*
 * A single category suggestion that carries only the subcategory id. Gson fills it from
 * "subcategory_id", and it is parceled as one string.
 */
package com.selmetec.youla.models.category;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class CategorySuggestion implements Parcelable {

    @SerializedName("subcategory_id")
    private String id;

    /**
     * Leaves id null until Gson or the parcel constructor sets it.
     */
    public CategorySuggestion() {}

    public String getId() {
        return id;
    }

    protected CategorySuggestion(Parcel in) {
        id = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
    }

    @Override
    public int describeContents() {
        return 0;
    }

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
}
