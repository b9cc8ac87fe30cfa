/*
 * Wraps a single integer payment status, read from the JSON key "status", and passes it through a
 * Parcel as one int.
 */
package com.selmetec.youla.data.model.order;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class OrderPayment implements Parcelable {
    @SerializedName("status")
    private int status;

    /**
     * Known status codes. A status missing from the JSON stays at the int default 0, which matches
     * none of them.
     */
    public static final class STATUS {
        public static final int NOT_FILLED = -1;
        public static final int PROCESSING = 1;
        public static final int SUCCESS = 2;
        public static final int FAIL = 3;
    }

    public OrderPayment() {}

    /**
     * Reads back the single int that writeToParcel writes.
     */
    protected OrderPayment(Parcel in) {
        this.status = in.readInt();
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public static final Creator<OrderPayment> CREATOR = new Creator<OrderPayment>() {
        @Override
        public OrderPayment createFromParcel(Parcel source) {
            return new OrderPayment(source);
        }

        @Override
        public OrderPayment[] newArray(int size) {
            return new OrderPayment[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This is the only value written; the Parcel constructor must read it back the same way.
        dest.writeInt(this.status);
    }
}
