/*
 * Holds a product's view count, filled from JSON by the views key or from a Parcel as a single
 * int.
 */
package com.selmetec.youla.models.entity;

import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ProductCountersEntity implements Parcelable {
	@SerializedName("views")
	protected int views;

	/**
	 * Reads nothing from the cursor and leaves views at 0; ProductTodayCountersEntity calls this
	 * and then sets views from its own column.
	 */
	public ProductCountersEntity(Cursor cursor) {}

	public int getViews() {
		return views;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(this.views);
	}

	protected ProductCountersEntity(Parcel in) {
		this.views = in.readInt();
	}

	public static final Parcelable.Creator<ProductCountersEntity> CREATOR = new Parcelable.Creator<ProductCountersEntity>() {
		@Override
		public ProductCountersEntity createFromParcel(Parcel source) {
			return new ProductCountersEntity(source);
		}

		@Override
		public ProductCountersEntity[] newArray(int size) {
			return new ProductCountersEntity[size];
		}
	};
}
