/*
 * Wraps a single Url for JSON binding and Parcel transfer; only the string returned by getAnd
 * crosses the Parcel, and the Parcel constructor builds a new Url from it.
 */
package com.selmetec.youla.models.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.selmetec.youla.data.model.entity.Url;
import com.google.gson.annotations.SerializedName;

public class Icon implements Parcelable{

    @SerializedName("url")
    @Expose
    private Url url;

    public Icon(String androidUrl) {
        url = new Url(androidUrl);
    }

    public Url getUrl() {
        return url;
    }

    public String getAnd() {
        // With no url this returns an empty string instead of null.
        if(url != null)
            return url.getAnd();
        else
            return "";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null url is written as the empty string, so after unparceling url is a Url built from
        // "" rather than null.
        dest.writeString(getAnd());
    }

    protected Icon(Parcel in) {
        url = new Url(in.readString());
    }

    public static final Creator<Icon> CREATOR = new Creator<Icon>() {
        @Override
        public Icon createFromParcel(Parcel source) {
            return new Icon(source);
        }

        @Override
        public Icon[] newArray(int size) {
            return new Icon[size];
        }
    };
}
