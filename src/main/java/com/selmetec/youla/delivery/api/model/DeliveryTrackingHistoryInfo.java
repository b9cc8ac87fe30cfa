/*
 * Carries one history entry of a delivery tracking record: a status, a text and a numeric date,
 * filled from JSON by Gson field names and passed between Android components as a Parcelable. The
 * Parcel constructor and writeToParcel handle the fields in one fixed order, and CREATOR links
 * them for the framework.
 */
package com.selmetec.youla.delivery.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class DeliveryTrackingHistoryInfo implements Parcelable {

    @SerializedName("status")
    private final String status;
    @SerializedName("text")
    private final String text;
    @SerializedName("date")
    private final long date;

    /**
     * Reads status, text, then date. This order must match writeToParcel exactly, or the fields
     * shift and the long is read from string data.
     */
    protected DeliveryTrackingHistoryInfo(Parcel in) {
        status = in.readString();
        text = in.readString();
        date = in.readLong();
    }

    public long getDate() {
        return date;
    }

    public String getStatus() {
        return status;
    }

    public String getText() {
        return text;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(status);
        dest.writeString(text);
        dest.writeLong(date);
    }

    @Override
    public int describeContents() {
        return 0;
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
}
