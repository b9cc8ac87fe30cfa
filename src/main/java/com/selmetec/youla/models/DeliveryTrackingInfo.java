/*
 * Tracking details for one delivery: transfer number and date, the pickup point, the recipient's
 * minimal data and the list of history entries. It is filled from JSON by Gson and passed as a
 * Parcelable. The nested DeliveryPoint, UserDeliveryDataMinimal and history entries are written
 * through their own Parcelable code, so a change to any of them also changes this parcel's layout.
 */
package com.selmetec.youla.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DeliveryTrackingInfo implements Parcelable {
    public static final String EXTRA_KEY = "extra_key_delivery_tracking_info";

    @SerializedName(value = "delivery_point")
    private DeliveryPoint deliveryPoint;

    @SerializedName(value = "user")
    private UserDeliveryDataMinimal userDeliveryData;

    @SerializedName(value = "history")
    private List<DeliveryTrackingHistoryInfo> history;

    @SerializedName(value = "transfer_number")
    private String transferNumber;

    @SerializedName(value = "transfer_date")
    private long transferDate;

    /**
     * Reads transferNumber first, unlike the field declaration order, because writeToParcel writes
     * it first; both sides must change together.
     */
    protected DeliveryTrackingInfo(Parcel in) {
        transferNumber = in.readString();
        deliveryPoint = in.readParcelable(DeliveryPoint.class.getClassLoader());
        userDeliveryData = in.readParcelable(UserDeliveryDataMinimal.class.getClassLoader());
        // Rebuilds each entry with its CREATOR; a null list written by writeTypedList comes back
        // as null.
        history = in.createTypedArrayList(DeliveryTrackingHistoryInfo.CREATOR);
        transferDate = in.readLong();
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

    public String getTransferNumber() {
        return transferNumber;
    }

    public DeliveryPoint getDeliveryPoint() {
        return deliveryPoint;
    }

    public UserDeliveryDataMinimal getUserDeliveryData() {
        return userDeliveryData;
    }

    public List<DeliveryTrackingHistoryInfo> getHistory() {
        return history;
    }

    public long getTransferDate() {
        return transferDate;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes transferNumber, deliveryPoint, userDeliveryData, history and transferDate, the exact
     * order the Parcel constructor reads.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(transferNumber);
        dest.writeParcelable(deliveryPoint, flags);
        dest.writeParcelable(userDeliveryData, flags);
        dest.writeTypedList(history);
        dest.writeLong(transferDate);
    }
}
