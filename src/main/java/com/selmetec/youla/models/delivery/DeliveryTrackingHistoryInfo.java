/*
 * Holds one entry of a delivery tracking history, with a status, a text and a numeric date, read
 * from JSON via Gson and passed as a Parcelable.
 */
package com.selmetec.youla.models.delivery;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class DeliveryTrackingHistoryInfo implements Parcelable {
    @SerializedName("status")
    private String status;

    @SerializedName("text")
    private String text;

    @SerializedName("date")
    private long date;

    /**
     * Only constructor shown; reads status, text and date in the same order writeToParcel writes
     * them.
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

    /**
     * The write order must stay identical to the Parcel constructor's read order, or the values
     * are misread.
     */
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

    public static final Parcelable.Creator<DeliveryTrackingHistoryInfo> CREATOR =
            new Parcelable.Creator<DeliveryTrackingHistoryInfo>() {
        @Override
        public DeliveryTrackingHistoryInfo createFromParcel(Parcel source) {
            return new DeliveryTrackingHistoryInfo(source);
        }

        @Override
        public DeliveryTrackingHistoryInfo[] newArray(int size) {
            return new DeliveryTrackingHistoryInfo[size];
        }
    };
}
