/*
 * Response of the category suggestion request: a list of suggestions plus the id of the suggestion
 * batch. It is filled by Gson and passed as a Parcelable whose list is rebuilt through
 * CategorySuggestion.CREATOR.
 */
package com.selmetec.youla.models.category;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CategorySuggests implements Parcelable {
    /**
     * Relative path for the request that returns this payload.
     */
    public static final Uri URI = Uri.parse("/category/suggestion");
    @SerializedName("suggestions")
    private List<CategorySuggestion> suggests;
    @SerializedName("suggest_id")
    private String suggestId;

    public CategorySuggests() {}

    /**
     * Reads the list first and the id second, matching the write order in writeToParcel.
     */
    protected CategorySuggests(Parcel in) {
        suggests = in.createTypedArrayList(CategorySuggestion.CREATOR);
        suggestId = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(suggests);
        dest.writeString(suggestId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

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

    public List<CategorySuggestion> getSuggests() {
        return suggests;
    }

    public String getSuggestId() {
        return suggestId;
    }

    /**
     * False for both a null list, when Gson got no "suggestions", and an empty one.
     */
    public boolean hasSuggests() {
        return suggests != null && suggests.size() > 0;
    }
}
