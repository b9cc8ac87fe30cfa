/*
 * Holds the daily bonus screen: a title, a description, the current day, a list of per-day entries
 * and a popup id, filled by Gson. It is passed between components as a Parcelable. The nested list
 * is parceled through BonusDailyDayInfo.CREATOR, so both classes must keep matching read and write
 * orders.
 */
package com.selmetec.youla.models.bonus;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class BonusDailyInfo implements Parcelable {
	@SerializedName("title") String title;
	@SerializedName("description") String description;
	@SerializedName("day") int day;
	@SerializedName("days") ArrayList<BonusDailyDayInfo> days;
	@SerializedName("popup_id") String popupId;

	/**
	 * Relative paths for reading, applying and declining the daily bonus.
	 */
	public static final class URI {
		public static final Uri BONUS_DAILY = android.net.Uri.parse("/bonus/daily");
		public static final Uri BONUS_DAILY_APPLY = android.net.Uri.parse("/bonus/daily/apply");
		public static final Uri BONUS_DAILY_DECLINE = android.net.Uri.parse("/bonus/daily/decline");
	}

	protected BonusDailyInfo(Parcel in) {
		title = in.readString();
		description = in.readString();
		day = in.readInt();
		// Rebuilds each day through its own CREATOR, the inverse of writeTypedList below. The
		// position between day and popupId must stay the same on both sides.
		days = in.createTypedArrayList(BonusDailyDayInfo.CREATOR);
		popupId = in.readString();
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(title);
		dest.writeString(description);
		dest.writeInt(day);
		dest.writeTypedList(days);
		dest.writeString(popupId);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public static final Creator<BonusDailyInfo> CREATOR = new Creator<BonusDailyInfo>() {
		@Override
		public BonusDailyInfo createFromParcel(Parcel in) {
			return new BonusDailyInfo(in);
		}

		@Override
		public BonusDailyInfo[] newArray(int size) {
			return new BonusDailyInfo[size];
		}
	};

	public String getTitle() {
		return title;
	}

	public String getDescription() {
		return description;
	}

	public int getDay() {
		return day;
	}

	public ArrayList<BonusDailyDayInfo> getDays() {
		return days;
	}

	public String getPopupId() {
		return popupId;
	}
}
