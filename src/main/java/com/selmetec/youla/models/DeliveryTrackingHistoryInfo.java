/*
 * One tracking history entry with a status, a text and a long date, filled from JSON by Gson and
 * copied through Parcels. The only constructor shown reads a Parcel, in the same status, text,
 * date order that writeToParcel writes.
 */
package com.selmetec.youla.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class DeliveryTrackingHistoryInfo implements Parcelable {
    @SerializedName(value = "status")
    private String status;

    @SerializedName(value = "text")
    private String text;

    /**
     * Stored as a raw long; nothing here fixes its unit.
     */
    @SerializedName(value = "date")
    private long date;

    /**
     * Changing this order without the same change in writeToParcel shifts every later field.
     */
    protected DeliveryTrackingHistoryInfo(Parcel in) {
        status = in.readString();
        text = in.readString();
        date = in.readLong();
    }

    public String getStatus() {
        return status;
    }

    public String getText() {
        return text;
    }

    public long getDate() {
        return date;
    }

    public static final Creator<DeliveryTrackingHistoryInfo> CREATOR = new Creator<DeliveryTrackingHistoryInfo>() {
        @Override
        public DeliveryTrackingHistoryInfo createFromParcel(Parcel in) {
            return new DeliveryTrackingHistoryInfo(in);
        }

        @Override
        public DeliveryTrackingHistoryInfo[] newArray(int size) {
            return new DeliveryTrackingHistoryInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(status);
        dest.writeString(text);
        dest.writeLong(date);
    }
}
