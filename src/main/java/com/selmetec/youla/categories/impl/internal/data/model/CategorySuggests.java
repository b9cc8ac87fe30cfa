/*
 * Carries a list of category suggestions plus the id of that suggestion set, read by Gson from the
 * keys suggestions and suggest_id. It is passed between Android components as a Parcelable whose
 * parcel holds the typed list first and the id second.
 */
package com.selmetec.youla.categories.impl.internal.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CategorySuggests implements Parcelable {

    @SerializedName("suggestions")
    private final List<CategorySuggestion> suggests;
    @SerializedName("suggest_id")
    private final String suggestId;

    public static final Creator<CategorySuggests> CREATOR = new Creator<CategorySuggests>() {
        @Override
        public CategorySuggests createFromParcel(Parcel in) {
            return new CategorySuggests(in);
        }

        @Override
        public CategorySuggests[] newArray(int size) {
            return new CategorySuggests[size];
        }
    };

    protected CategorySuggests(Parcel in) {
        // Read order must mirror writeToParcel, list then id; changing the order on one side only
        // misreads the parcel.
        this.suggests = in.createTypedArrayList(CategorySuggestion.CREATOR);
        this.suggestId = in.readString();
    }

    public String getSuggestId() {
        return suggestId;
    }

    public List<CategorySuggestion> getSuggests() {
        return suggests;
    }

    public boolean hasSuggests() {
        // Returns false for a null list as well as an empty one, so callers need no null check of
        // their own.
        return suggests != null && suggests.size() > 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeTypedList(suggests);
        parcel.writeString(suggestId);
    }

}
