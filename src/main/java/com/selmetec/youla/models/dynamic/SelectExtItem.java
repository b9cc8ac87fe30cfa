/*
 * A select entry that adds one request URL string to everything SelectItem holds. Its default
 * layout is select_ext_item. Parceling writes all of the parent's fields first and the URL last.
 */
package com.selmetec.youla.models.dynamic;

import android.os.Parcel;
import android.os.Parcelable;

import com.selmetec.youla.R;

/**
 * Расширенный select item
 */

public class SelectExtItem extends SelectItem {
    private String requestUrl;

    public SelectExtItem() {
        this(R.layout.select_ext_item);
    }

    public SelectExtItem(Parcel in) {
        super(in);
        // The URL is read only after every SelectItem field. This read and the write in
        // writeToParcel must both stay last.
        requestUrl = in.readString();
    }

    public SelectExtItem(int layout) {
        super(layout);
    }

    public static final Parcelable.Creator<SelectExtItem> CREATOR = new Parcelable.Creator<SelectExtItem>() {
        @Override
        public SelectExtItem createFromParcel(Parcel in) {
            return new SelectExtItem(in);
        }

        @Override
        public SelectExtItem[] newArray(int size) {
            return new SelectExtItem[size];
        }
    };

    public String getRequestUrl() {
        return requestUrl;
    }

    public void setRequestUrl(String requestUrl) {
        this.requestUrl = requestUrl;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(requestUrl);
    }
}
