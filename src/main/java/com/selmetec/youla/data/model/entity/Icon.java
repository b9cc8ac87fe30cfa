/*
 * Wraps one Url so a Gson "url" object becomes an icon, and flattens that Url to its single string
 * when the icon is sent through a Parcel.
 */
package com.selmetec.youla.data.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Icon implements Parcelable{

    @SerializedName("url")
    @Expose
    private final Url url;

    public Icon(String and){
        url = new Url(and);
    }

    public String getAnd() {
        // Gives "" instead of null when url is null.
        return url != null ? url.getAnd() : "";
    }

    public Url getUrl() {
        return url;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only the inner string is written, so a null url goes out as "" and comes back as a Url
        // holding "".
        dest.writeString(getAnd());
    }

    protected Icon(Parcel in) {
        this.url = new Url(in.readString());
    }

    public static final Parcelable.Creator<Icon> CREATOR = new Parcelable.Creator<Icon>() {
        public Icon createFromParcel(Parcel source) {
            return new Icon(source);
        }

        public Icon[] newArray(int size) {
            return new Icon[size];
        }
    };

}
