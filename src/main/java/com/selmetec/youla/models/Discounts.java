/*
 * Holds two boolean discount flags that Gson reads from JSON and that are passed between Android
 * components as a Parcelable.
 */
package com.selmetec.youla.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class Discounts implements Parcelable{
	@SerializedName("mastercard_seller") private boolean mastercardSeller;
	@SerializedName("mastercard_buyer") private boolean mastercardBuyer;

	/**
	 * Both flags start false, and JSON without a key leaves that flag false.
	 */
	public Discounts() {
	}

	public Discounts(boolean mastercardSeller, boolean mastercardBuyer) {
		this.mastercardSeller = mastercardSeller;
		this.mastercardBuyer = mastercardBuyer;
	}

	public boolean isMastercardBuyerAvailable() {
		return mastercardBuyer;
	}
	public boolean isMastercardSellerAvailable() {
		return mastercardSeller;
	}

	public void setMastercardBuyer(boolean mastercardBuyer) {
		this.mastercardBuyer = mastercardBuyer;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Booleans travel as bytes, 1 for true and 0 for false, seller first; the Parcel
		// constructor must read them in the same order.
		dest.writeByte(this.mastercardSeller ? (byte) 1 : (byte) 0);
		dest.writeByte(this.mastercardBuyer ? (byte) 1 : (byte) 0);
	}

	protected Discounts(Parcel in) {
		// Any non-zero byte reads as true.
		this.mastercardSeller = in.readByte() != 0;
		this.mastercardBuyer = in.readByte() != 0;
	}

	public static final Creator<Discounts> CREATOR = new Creator<Discounts>() {
		public Discounts createFromParcel(Parcel source) {
			return new Discounts(source);
		}

		public Discounts[] newArray(int size) {
			return new Discounts[size];
		}
	};
}
