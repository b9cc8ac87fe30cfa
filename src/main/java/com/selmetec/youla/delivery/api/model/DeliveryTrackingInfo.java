/*
 * Holds a delivery's tracking record: transfer number and date, a delivery point, minimal
 * recipient data and a list of history entries, filled from JSON by Gson field names and passed
 * around as a Parcelable. Nested objects use their own Parcelable code: the point and the user
 * data go through writeParcelable and readParcelable, and the history goes through a typed list
 * with DeliveryTrackingHistoryInfo.CREATOR.
 */
package com.selmetec.youla.delivery.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DeliveryTrackingInfo implements Parcelable {

    public static final String EXTRA_KEY = "extra_key_delivery_tracking_info";

    @SerializedName("transfer_number")
    private final String transferNumber;
    @SerializedName("delivery_point")
    private final LegacyDeliveryPoint deliveryPoint;
    @SerializedName("user")
    private final UserDeliveryDataMinimal userDeliveryData;
    @SerializedName("history")
    private final List<DeliveryTrackingHistoryInfo> history;
    @SerializedName("transfer_date")
    private final long transferDate;

    protected DeliveryTrackingInfo(Parcel in) {
        transferNumber = in.readString();
        // readParcelable needs the nested type's class loader to resolve the class name that
        // writeParcelable stored before the object's contents.
        deliveryPoint = in.readParcelable(LegacyDeliveryPoint.class.getClassLoader());
        userDeliveryData = in.readParcelable(UserDeliveryDataMinimal.class.getClassLoader());
        // A null history list written by writeTypedList comes back here as null, not as an empty
        // list, so getHistory may return null.
        history = in.createTypedArrayList(DeliveryTrackingHistoryInfo.CREATOR);
        transferDate = in.readLong();
    }

    public LegacyDeliveryPoint getDeliveryPoint() {
        return deliveryPoint;
    }

    public List<DeliveryTrackingHistoryInfo> getHistory() {
        return history;
    }

    public long getTransferDate() {
        return transferDate;
    }

    public String getTransferNumber() {
        return transferNumber;
    }

    public UserDeliveryDataMinimal getUserDeliveryData() {
        return userDeliveryData;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(transferNumber);
        dest.writeParcelable(deliveryPoint, flags);
        dest.writeParcelable(userDeliveryData, flags);
        dest.writeTypedList(history);
        // The transfer date goes last, after the typed list, matching the read order in the Parcel
        // constructor.
        dest.writeLong(transferDate);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<DeliveryTrackingInfo> CREATOR = new Creator<DeliveryTrackingInfo>() {
        @Override
        public DeliveryTrackingInfo createFromParcel(Parcel in) {
            return new DeliveryTrackingInfo(in);
        }

        @Override
        public DeliveryTrackingInfo[] newArray(int size) {
            return new DeliveryTrackingInfo[size];
        }
    };
}
