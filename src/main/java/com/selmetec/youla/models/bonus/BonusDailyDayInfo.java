/*
 * Holds one day of the daily bonus, filled by Gson from bonus_count, title and is_active, and
 * carried between Android components as a Parcelable. The parcel constructor must read fields in
 * the same order that writeToParcel writes them.
 */
package com.selmetec.youla.models.bonus;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class BonusDailyDayInfo implements Parcelable {
	@SerializedName("bonus_count") int bonusCount;
	@SerializedName("title") String title;
	@SerializedName("is_active") boolean isActive;

	protected BonusDailyDayInfo(Parcel in) {
		bonusCount = in.readInt();
		title = in.readString();
		// The boolean travels as a byte written as 1 or 0, and any nonzero byte reads back as
		// true.
		isActive = in.readByte() != 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(bonusCount);
		dest.writeString(title);
		dest.writeByte((byte) (isActive ? 1 : 0));
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public static final Creator<BonusDailyDayInfo> CREATOR = new Creator<BonusDailyDayInfo>() {
		@Override
		public BonusDailyDayInfo createFromParcel(Parcel in) {
			return new BonusDailyDayInfo(in);
		}

		@Override
		public BonusDailyDayInfo[] newArray(int size) {
			return new BonusDailyDayInfo[size];
		}
	};

	public int getBonusCount() {
		return bonusCount;
	}

	public String getTitle() {
		return title;
	}

	public boolean isActive() {
		return isActive;
	}
}
