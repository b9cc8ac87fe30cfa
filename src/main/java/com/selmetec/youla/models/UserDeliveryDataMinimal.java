/*
 * Holds a recipient's fio, address and phone strings as read from JSON by Gson, and carries them
 * through a Parcel inside DeliveryTrackingInfo. The Parcel constructor reads the three strings in
 * the order writeToParcel writes them.
 */
package com.selmetec.youla.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class UserDeliveryDataMinimal implements Parcelable {
    @SerializedName(value = "fio")
    private String fio;

    @SerializedName(value = "address")
    private String address;

    @SerializedName(value = "phone")
    private String phone;

    protected UserDeliveryDataMinimal(Parcel in) {
        fio = in.readString();
        address = in.readString();
        phone = in.readString();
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

    public String getFio() {
        return fio;
    }

    public String getAddress() {
        return address;
    }

    public String getPhone() {
        return phone;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Any new field must be added at the same position here and in the Parcel constructor, or the
     * strings swap on read.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(fio);
        dest.writeString(address);
        dest.writeString(phone);
    }
}
