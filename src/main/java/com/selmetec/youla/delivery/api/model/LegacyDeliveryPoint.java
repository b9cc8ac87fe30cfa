/*
 * Describes a delivery point with id, contact details, work hours, city, location and images,
 * filled from JSON by Gson and passed between Android components as a Parcelable. Besides plain
 * getters, it offers getImageUrl, which picks the first image link, and isContainAddress, a
 * case-insensitive substring match on the city name and the location description. The public
 * no-argument constructor gives Gson an empty instance whose fields it then sets by reflection.
 */
package com.selmetec.youla.delivery.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selmetec.youla.data.model.FeatureImage;
import com.selmetec.youla.location.common.data.model.ExtendedLocation;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LegacyDeliveryPoint implements Parcelable {

	public static final String EXTRA_KEY = "delivery_point_extra_key";

	@Expose @SerializedName("id") private String id;
	@Expose @SerializedName("name") private String name;
	@Expose @SerializedName("phone") private String phone;
	@Expose @SerializedName("worktime") private String worktime;
	@Expose @SerializedName("city_id") private String cityId;
	@Expose @SerializedName("is_nearest") private boolean isNearest;
	@Expose @SerializedName("location") private ExtendedLocation location;
	@SerializedName("city_name") private String cityName;
	@Expose @SerializedName("images") private List<FeatureImage> images;

	public LegacyDeliveryPoint() {}

	public String getCityId() {
		return cityId;
	}

	public String getCityName() {
		return cityName;
	}

	public String getId() {
		return id;
	}

	public String getImageUrl() {
		// Returns null when images is null or empty. With two images, it returns the link of
		// images.get(0).
		return images!= null && images.size() > 0 ? images.get(0).link : null;
	}

	public List<FeatureImage> getImages() {
		return images;
	}	
	
	public ExtendedLocation getLocation() {
		return location;
	}

	public String getName() {
		return name;
	}

	public String getPhone() {
		return phone;
	}

	public String getWorktime() {
		return worktime;
	}

	/**
	 * Lowercases the query once, then checks the city name and, only if that fails, the location
	 * description. address and cityName must be non-null, and location and its description must be
	 * non-null whenever the city does not match, or a NullPointerException results.
	 */
	public boolean isContainAddress(String address) {
		address = address.toLowerCase();
		return cityName.toLowerCase().contains(address)
			   || location.description.toLowerCase().contains(address);
	}

	public boolean isNearest() {
		return isNearest;
	}

	@Override public int describeContents() {
		return 0;
	}

	@Override public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.id);
		dest.writeString(this.name);
		dest.writeString(this.phone);
		dest.writeString(this.worktime);
		dest.writeString(this.cityId);
		dest.writeByte(isNearest ? (byte) 1 : (byte) 0);
		dest.writeParcelable(this.location, flags);
		// cityName is written last, after images, not in declaration order. The Parcel constructor
		// also reads it last, and the two orders must stay identical.
		dest.writeTypedList(this.images);
		dest.writeString(this.cityName);
	}

	protected LegacyDeliveryPoint(Parcel in) {
		this.id = in.readString();
		this.name = in.readString();
		this.phone = in.readString();
		this.worktime = in.readString();
		this.cityId = in.readString();
		this.isNearest = in.readByte() != 0;
		this.location = in.readParcelable(ExtendedLocation.class.getClassLoader());
		this.images = in.createTypedArrayList(FeatureImage.CREATOR);
		this.cityName = in.readString();
	}

	public static final Creator<LegacyDeliveryPoint> CREATOR = new Creator<LegacyDeliveryPoint>() {
		@Override public LegacyDeliveryPoint createFromParcel(Parcel in) {
			return new LegacyDeliveryPoint(in);
		}

		@Override public LegacyDeliveryPoint[] newArray(int size) {
			return new LegacyDeliveryPoint[size];
		}
	};
}
