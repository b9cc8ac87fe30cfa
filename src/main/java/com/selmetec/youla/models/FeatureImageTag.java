/*
 * A tag value paired with a name, parceled as two strings. Only tag maps to JSON; name comes from
 * the two-argument constructor or direct assignment.
 */
package com.selmetec.youla.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FeatureImageTag implements Parcelable {

    @Expose
    @SerializedName("tag")
    public String tag;

    public String name;

    public FeatureImageTag() {}

    /**
     * Reads tag and then name, the same order writeToParcel writes them.
     */
    public FeatureImageTag(Parcel in) {
        tag = in.readString();
        name = in.readString();
    }

    public FeatureImageTag(String tag, String name) {
        this.tag = tag;
        this.name = name;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(tag);
        dest.writeString(name);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Rebuilds tags; FeatureImage reads them through readParcelable.
     */
    public static final Creator<FeatureImageTag> CREATOR = new Creator<FeatureImageTag>() {
        @Override
        public FeatureImageTag createFromParcel(Parcel in) {
            return new FeatureImageTag(in);
        }

        @Override
        public FeatureImageTag[] newArray(int size) {
            return new FeatureImageTag[size];
        }
    };
}
