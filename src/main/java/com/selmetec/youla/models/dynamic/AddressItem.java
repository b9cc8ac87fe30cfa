/*
 * Holds an address field's text and its latitude and longitude, and writes them to a Parcel after
 * the base item's data. Only the text decides whether the field counts as filled. The two
 * coordinates default to 0.0 until they are set.
 */
package com.selmetec.youla.models.dynamic;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.selmetec.youla.R;

/**
 * Address row of a dynamic form (this package's item generation): display text and coordinates. It
 * never asks for validation.
 */
public class AddressItem extends AbsDynamicItem {

    private String content;
    private double latitude;
    private double longitude;

    public AddressItem(int viewType) {
        super(viewType);
    }

    /**
     * The no-argument form uses the address_item layout id as the view type.
     */
    public AddressItem() {
        this(R.layout.address_item);
    }

    @Override
    public String getDisplayableContent() {
        return content;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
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

    @Override
    public boolean isFilled() {
        // Coordinates play no part here. An item with lat 55.7 and lng 37.6 but null or "" content
        // is unfilled, so isEmptyContent returns true.
        return !TextUtils.isEmpty(content);
    }

    @Override
    public boolean isEmptyContent() {
        return !isFilled();
    }

    /*
     * Parcelable
     */
    public static final Parcelable.Creator<AddressItem> CREATOR = new Parcelable.Creator<AddressItem>() {
        @Override
        public AddressItem createFromParcel(Parcel parcel) {
            return new AddressItem(parcel);
        }

        @Override
        public AddressItem[] newArray(int i) {
            return new AddressItem[i];
        }
    };

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        super.writeToParcel(parcel, i);
        // The writes come after the base class's data and follow the order the Parcel constructor
        // reads them back: content, then latitude, then longitude. Reordering one side alone would
        // shift every later value.
        parcel.writeString(content);
        parcel.writeDouble(latitude);
        parcel.writeDouble(longitude);
    }

    /**
     * This constructor must read the base data first through super(in), then the three fields in
     * the same order writeToParcel wrote them.
     */
    public AddressItem(Parcel in) {
        super(in);
        content = in.readString();
        latitude = in.readDouble();
        longitude = in.readDouble();
    }

    @Override
    public boolean requireValidation() {
        return false;
    }

    @Override
    public boolean hasValidationErrors() {
        return false;
    }
}
