/*
 * Holds minimal recipient data for a delivery, made up of three strings for name, address and
 * phone, read from JSON via Gson and passed as a Parcelable.
 */
package com.selmetec.youla.models.delivery;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class UserDeliveryDataMinimal implements Parcelable {
    @SerializedName("fio")
    private String fio;

    @SerializedName("address")
    private String address;

    @SerializedName("phone")
    private String phone;

    /**
     * Reads fio, address and phone in the same order writeToParcel writes them.
     */
    protected UserDeliveryDataMinimal(Parcel in) {
        fio = in.readString();
        address = in.readString();
        phone = in.readString();
    }

    public String getFio() {
        return fio;
    }

    public String getAddress() {
        return address;
    }

    public String getPhone() {
        return phone;
    }

    /**
     * Must keep the same order as the Parcel constructor, or the three strings swap places.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(fio);
        dest.writeString(address);
        dest.writeString(phone);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<UserDeliveryDataMinimal> CREATOR =
            new Creator<UserDeliveryDataMinimal>() {
        @Override
        public UserDeliveryDataMinimal createFromParcel(Parcel in) {
            return new UserDeliveryDataMinimal(in);
        }

        @Override
        public UserDeliveryDataMinimal[] newArray(int size) {
            return new UserDeliveryDataMinimal[size];
        }
    };
}
