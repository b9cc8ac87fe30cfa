/*
 * Pairs a tag string with a name and parcels both, as FeatureImage does for each of its tags. Only
 * tag carries Gson's @Expose and the "tag" key, while name has no annotation. writeToParcel and
 * the Parcel constructor both use the order tag, then name.
 */
package com.selmetec.youla.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FeatureImageTag implements Parcelable {
    public String name;
    @Expose
    @SerializedName("tag")
    public String tag;

    public FeatureImageTag() {}

    public FeatureImageTag(String tag, String name) {
        this.tag = tag;
        this.name = name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.tag);
        dest.writeString(this.name);
    }

    /**
     * Reads in the same order writeToParcel wrote: tag first, then name.
     */
    public FeatureImageTag(Parcel in) {
        this.tag = in.readString();
        this.name = in.readString();
    }

    public static final Creator<FeatureImageTag> CREATOR = new Creator<FeatureImageTag>() {
        @Override
        public FeatureImageTag createFromParcel(Parcel source) {
            return new FeatureImageTag(source);
        }

        @Override
        public FeatureImageTag[] newArray(int size) {
            return new FeatureImageTag[size];
        }
    };
}
