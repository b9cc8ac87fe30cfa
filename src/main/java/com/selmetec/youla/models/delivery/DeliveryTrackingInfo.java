/*
 * Groups tracking data for one delivery: a transfer number and date, the pickup point, minimal
 * recipient data and a list of history entries. It is filled from JSON via Gson and passed as a
 * Parcelable, nesting the DeliveryPoint, UserDeliveryDataMinimal and DeliveryTrackingHistoryInfo
 * parcel formats inside its own.
 */
package com.selmetec.youla.models.delivery;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DeliveryTrackingInfo implements Parcelable {
    @SerializedName("transfer_number")
    private String transferNumber;

    @SerializedName("transfer_date")
    private long transferDate;

    @SerializedName("delivery_point")
    private DeliveryPoint deliveryPoint;

    @SerializedName("user")
    private UserDeliveryDataMinimal userDeliveryData;

    @SerializedName("history")
    private List<DeliveryTrackingHistoryInfo> history;

    /**
     * Key string under which this object can be placed in or read from a Bundle or Intent extras.
     */
    public static final String EXTRA_KEY = "extra_key_delivery_tracking_info";

    /**
     * Reads transferDate last, not in field declaration order, because writeToParcel writes it
     * last. The nested objects are rebuilt through their own class loaders and creators.
     */
    protected DeliveryTrackingInfo(Parcel in) {
        transferNumber = in.readString();
        deliveryPoint = in.readParcelable(DeliveryPoint.class.getClassLoader());
        userDeliveryData = in.readParcelable(UserDeliveryDataMinimal.class.getClassLoader());
        history = in.createTypedArrayList(DeliveryTrackingHistoryInfo.CREATOR);
        transferDate = in.readLong();
    }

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

    /**
     * The write order must match the Parcel constructor exactly; moving transferDate in only one
     * of them shifts every value after it.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(transferNumber);
        dest.writeParcelable(deliveryPoint, flags);
        dest.writeParcelable(userDeliveryData, flags);
        dest.writeTypedList(history);
        dest.writeLong(transferDate);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<DeliveryTrackingInfo> CREATOR =
            new Creator<DeliveryTrackingInfo>() {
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
