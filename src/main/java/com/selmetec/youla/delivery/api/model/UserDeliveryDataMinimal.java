/*
 * Holds minimal recipient data for a delivery: fio, address and phone as strings, filled from JSON
 * by Gson and carried as a Parcelable. Its Parcel constructor and writeToParcel use the same
 * three-string order.
 */
package com.selmetec.youla.delivery.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class UserDeliveryDataMinimal implements Parcelable {

    @SerializedName("fio")
    private final String fio;
    @SerializedName("address")
    private final String address;
    @SerializedName("phone")
    private final String phone;

    /**
     * Reads fio, address, then phone, in the order writeToParcel writes them. Since all three are
     * strings, swapping either side mixes up the values without any error.
     */
    protected UserDeliveryDataMinimal(Parcel in) {
        fio = in.readString();
        address = in.readString();
        phone = in.readString();
    }

    public String getAddress() {
        return address;
    }

    public String getFio() {
        return fio;
    }

    public String getPhone() {
        return phone;
    }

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

    public static final Creator<UserDeliveryDataMinimal> CREATOR = new Creator<UserDeliveryDataMinimal>() {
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
