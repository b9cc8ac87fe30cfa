/*
 * Mutable record for a subway station: id, name, icon, line, selection flag, order, coordinates
 * and a tag. It has no logic beyond accessors and Parcelable support. writeToParcel and the Parcel
 * constructor must list the fields in the same order, or every later field is read from the wrong
 * position.
 */
package com.selmetec.youla.features.dynamic.presentation.model;

import android.os.Parcel;
import android.os.Parcelable;

public class SubwayItem implements Parcelable {
    private long id;
    private String name;
    private String icon;
    private String line;
    private boolean selected;
    private int order;
    private double latitude;
    private double longitude;
    private String tag;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getLine() {
        return line;
    }

    public void setLine(String line) {
        this.line = line;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public int getOrder() {
        return order;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(name);
        dest.writeString(icon);
        dest.writeString(line);
        // Parcel has no boolean write here, so the flag goes out as byte 1 or 0.
        dest.writeByte((byte) (selected ? 1 : 0));
        dest.writeInt(order);
        dest.writeDouble(latitude);
        dest.writeDouble(longitude);
        dest.writeString(this.tag);
    }

    /**
     * Leaves all fields at their defaults (0, null, false), to be filled through the setters.
     */
    public SubwayItem() {

    }

    public SubwayItem(Parcel in) {
        id = in.readLong();
        name = in.readString();
        icon = in.readString();
        line = in.readString();
        // Any non-zero byte is read as selected.
        selected = in.readByte() != 0;
        order = in.readInt();
        latitude = in.readDouble();
        longitude = in.readDouble();
        tag = in.readString();
    }

    /**
     * Rebuilds instances through the Parcel constructor, which mirrors writeToParcel.
     */
    public static final Parcelable.Creator<SubwayItem> CREATOR = new Parcelable.Creator<SubwayItem>() {
        @Override
        public SubwayItem createFromParcel(Parcel source) {
            return new SubwayItem(source);
        }

        @Override
        public SubwayItem[] newArray(int size) {
            return new SubwayItem[size];
        }
    };
}
