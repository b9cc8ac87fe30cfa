/*
 * Holds one search filter as a slug string plus a list of string values, and carries it between
 * Android components through a Parcel; the subclasses in this package store their typed values in
 * that list.
 */
package com.selmetec.youla.models.entity.configs;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class FilterConfigEntity implements Parcelable {

	private String mSlag;
	
	private List<String> mValue; 

	protected FilterConfigEntity() { }
	
	/**
	 * Reads the fields in the same order writeToParcel writes them, slug first and then the list,
	 * so changing only one side would misalign the data.
	 */
	protected FilterConfigEntity(Parcel in) {
		mSlag = in.readString();
		mValue = in.createStringArrayList();
	}

	public String getSlag() {
		return mSlag;
	}

	public void setSlag(String pSlag) {
		mSlag = pSlag;
	}

	public List<String> getValue() {
		return mValue;
	}

	public void setValue(List<String> pValue) {
		mValue = pValue;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(mSlag);
		dest.writeStringList(mValue);
	}

	public interface Slug {
		String PRICE = "price";
		String LOCATION = "location";
		String DISTANCE_MAX = "distance_max";
		String DISPLAY_TYPE = "display_type";
		String SORT = "sort";
	}

	public static final Parcelable.Creator<FilterConfigEntity> CREATOR = new Parcelable.Creator<FilterConfigEntity>() {
		@Override
		public FilterConfigEntity createFromParcel(Parcel source) {
			return new FilterConfigEntity(source);
		}

		@Override
		public FilterConfigEntity[] newArray(int size) {
			return new FilterConfigEntity[size];
		}
	};
}
