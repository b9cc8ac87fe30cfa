/*
 * Holds two flags, filled from JSON through the serialized names, that say whether an info block
 * is shown on the product list page and on the profile page. The object can be passed between
 * Android components as a Parcelable, and two instances are equal exactly when both flags match.
 */
package com.selmetec.youla.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class InfoBlock implements Parcelable {

    public static final Creator<InfoBlock> CREATOR = new Creator<InfoBlock>() {
        @Override
        public InfoBlock createFromParcel(Parcel in) {
            return new InfoBlock(in);
        }

        @Override
        public InfoBlock[] newArray(int size) {
            return new InfoBlock[size];
        }
    };
    /**
     * Показывать инфо блок на странице списка объявлений
     */
    @SerializedName("prod_list")
    private boolean productList;

    /**
     * Показывать инфо блок на странице профиля
     */
    @SerializedName("profile")
    private boolean profile;

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Each flag is written as one byte, product list first and then profile. The parcel
        // constructor reads them back in the same order, so changing the order on one side only
        // would swap the flags.
        parcel.writeByte((byte)(productList ? 1 : 0));
        parcel.writeByte((byte)(profile ? 1 : 0));
    }

    public InfoBlock(boolean productList, boolean profile) {
        this.productList = productList;
        this.profile = profile;
    }

    protected InfoBlock(Parcel in) {
        productList = in.readByte() != 0;
        profile = in.readByte() != 0;
    }

    public boolean showOnProductList() {
        return productList;
    }

    public boolean showOnProfile() {
        return profile;
    }

    public void setProductList(boolean productList) {
        this.productList = productList;
    }

    public void setProfile(boolean profile) {
        this.profile = profile;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if(this == o) return true;
        // The classes are compared exactly, so an instance of a subclass never equals a plain
        // InfoBlock.
        if(o == null  || InfoBlock.class != o.getClass()) return false;
        InfoBlock infoBlock = (InfoBlock)o;
        if(productList != infoBlock.productList) return false;
        return profile == infoBlock.profile;
    }

    @Override
    public int hashCode() {
        // Each flag counts as 1 or 0, and the result is 31 times the product-list flag plus the
        // profile flag. The four combinations therefore give the distinct hashes 0, 1, 31 and 32,
        // which stays consistent with equals.
        int result = productList ? 1 : 0;
        result = 31 * result + (profile ? 1 : 0);
        return result;
    }
}
