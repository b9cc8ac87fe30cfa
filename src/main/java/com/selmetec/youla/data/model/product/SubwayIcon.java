/*
 * Describes a subway line icon as Gson reads it: a list of colors under the key color, a list of
 * Url entries under url, and a label. Each Url wraps one string under the key and. The icon
 * travels as a Parcelable, writing urls, colors and label in that order and reading them back in
 * the same order in the Parcel constructor, with Url using its own CREATOR for the list entries.
 * ProductSubwayEntity reads only the first Url of this list.
 */
package com.selmetec.youla.data.model.product;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class SubwayIcon implements Parcelable {
    @SerializedName("color")
    private List<String> colors;

    @SerializedName("url")
    private List<Url> urls;

    @SerializedName("label")
    private String label;

    public SubwayIcon(){
    }

    /**
     * Builds an icon with exactly one Url holding the given string; colors and label stay null, so
     * getColors returns null until addColor or setColors runs.
     */
    public SubwayIcon(String url){
        Url androidUrl = new Url(url);
        urls = new ArrayList<>();
        urls.add(androidUrl);
    }

    /**
     * Creates the color list on first use, so this works on an icon whose colors are null after
     * Gson or the parcel; duplicates are kept.
     */
    public void addColor(String color){
        if(colors == null) colors = new ArrayList<>();
        colors.add(color);
    }

    public List<String> getColors() {
        return colors;
    }

    public String getLabel() {
        return label;
    }

    /**
     * Returns the stored list itself, so adding to it changes this icon, its equality and its
     * hash.
     */
    public List<Url> getUrls() {
        return urls;
    }

    public void setColors(List<String> colors) {
        this.colors = colors;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setUrls(List<Url> urls) {
        this.urls = urls;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        SubwayIcon that = (SubwayIcon) o;
        // Lists compare element by element in order, using Url.equals for urls; a null list equals
        // only another null list, not an empty one.
        if (!Objects.equals(urls, that.urls)) return false;
        if (!Objects.equals(colors, that.colors)) return false;
        return Objects.equals(label, that.label);
    }

    @Override
    public int hashCode() {
        int result = urls != null ? urls.hashCode() : 0;
        result = 31 * result + (colors != null ? colors.hashCode() : 0);
        result = 31 * result + (label != null ? label.hashCode() : 0);
        return result;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeTypedList and writeStringList record a null list as length -1, and
        // createTypedArrayList and createStringArrayList return null for it, so null lists survive
        // the round trip.
        dest.writeTypedList(this.urls);
        dest.writeStringList(this.colors);
        dest.writeString(this.label);
    }

    protected SubwayIcon(Parcel in) {
        this.urls = in.createTypedArrayList(Url.CREATOR);
        this.colors = in.createStringArrayList();
        this.label = in.readString();
    }

    public static final Parcelable.Creator<SubwayIcon> CREATOR = new Parcelable.Creator<SubwayIcon>() {
        @Override
        public SubwayIcon createFromParcel(Parcel source) {
            return new SubwayIcon(source);
        }

        @Override
        public SubwayIcon[] newArray(int size) {
            return new SubwayIcon[size];
        }
    };

    public static class Url implements Parcelable {

        @SerializedName("and")
        private String android;

        public Url(){
        }

        public Url(String android) {
            this.android = android;
        }

        public String getAndroid() {
            return android;
        }

        public void setAndroid(String android) {
            this.android = android;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            Url url = (Url) o;
            return Objects.equals(android, url.android);
        }

        @Override
        public int hashCode() {
            return android != null ? android.hashCode() : 0;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.android);
        }

        protected Url(Parcel in) {
            this.android = in.readString();
        }

        public static final Parcelable.Creator<Url> CREATOR = new Parcelable.Creator<Url>() {
            @Override
            public Url createFromParcel(Parcel source) {
                return new Url(source);
            }

            @Override
            public Url[] newArray(int size) {
                return new Url[size];
            }
        };
    }
}
