/*
 * Holds a product's view count for the current day, read by Gson from the JSON key views and
 * passed between components as a Parcelable that writes and reads that one int.
 */
package com.selmetec.youla.data.model.product;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ProductTodayCountersEntity implements Parcelable {
    @SerializedName("views")
    private int views;

    public ProductTodayCountersEntity() {
    }

    public int getViews() {
        return views;
    }

    /**
     * Takes a boxed Integer but stores an int, so passing null throws NullPointerException on
     * unboxing.
     */
    public void setViews(Integer views) {
        this.views = views;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.views);
    }

    public ProductTodayCountersEntity(Parcel in) {
        this.views = in.readInt();
    }

    public static final Creator<ProductTodayCountersEntity> CREATOR = new Creator<ProductTodayCountersEntity>() {
        @Override
        public ProductTodayCountersEntity createFromParcel(Parcel source) {
            return new ProductTodayCountersEntity(source);
        }

        @Override
        public ProductTodayCountersEntity[] newArray(int size) {
            return new ProductTodayCountersEntity[size];
        }
    };
}
