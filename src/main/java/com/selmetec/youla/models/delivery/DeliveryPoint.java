/*
 * Describes a delivery pickup point with its id, name, phone, working hours, city, location and
 * images, filled by Gson from JSON and passed between Android components as a Parcelable.
 * getImageUrl gives the first image's link, and isContainAddress serves as a text filter over the
 * city name and location description.
 */
package com.selmetec.youla.models.delivery;

import android.os.Parcel;
import android.os.Parcelable;

import com.selmetec.youla.models.FeatureImage;
import com.selmetec.youla.models.entity.ExtendedLocation;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DeliveryPoint implements Parcelable {

    @Expose
    @SerializedName("id")
    private String id;

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("phone")
    private String phone;

    @Expose
    @SerializedName("worktime")
    private String worktime;

    @Expose
    @SerializedName("city_id")
    private String cityId;

    @Expose
    @SerializedName("is_nearest")
    private boolean isNearest;

    @Expose
    @SerializedName("location")
    private ExtendedLocation location;

    @Expose
    @SerializedName("images")
    private List<FeatureImage> images;

    @SerializedName("city_name")
    private String cityName;

    public final static String EXTRA_KEY = "delivery_point_extra_key";

    public DeliveryPoint() {
    }

    /**
     * Must read values in the same order writeToParcel writes them. isNearest travels as a single
     * byte, and location needs ExtendedLocation's class loader to be rebuilt.
     */
    protected DeliveryPoint(Parcel in) {
        id = in.readString();
        name = in.readString();
        phone = in.readString();
        worktime = in.readString();
        cityId = in.readString();
        isNearest = in.readByte() != 0;
        location = in.readParcelable(ExtendedLocation.class.getClassLoader());
        images = in.createTypedArrayList(FeatureImage.CREATOR);
        cityName = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(phone);
        dest.writeString(worktime);
        dest.writeString(cityId);
        dest.writeByte((byte) (isNearest ? 1 : 0));
        dest.writeParcelable(location, flags);
        dest.writeTypedList(images);
        dest.writeString(cityName);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getId() {
        return id;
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

    public String getCityId() {
        return cityId;
    }

    public boolean isNearest() {
        return isNearest;
    }

    public ExtendedLocation getLocation() {
        return location;
    }

    public List<FeatureImage> getImages() {
        return images;
    }

    /**
     * Returns null both when images is null and when it is empty; otherwise it returns only the
     * first image's link.
     */
    public String getImageUrl() {
        return images != null && images.size() > 0 ? images.get(0).link : null;
    }

    public String getCityName() {
        return cityName;
    }

    /**
     * Case-insensitive substring match of constraint against the city name, then against the
     * location description. For example, "main" matches the description "12 Main St". Requires
     * constraint, cityName, location and its description to be non-null. toLowerCase() uses the
     * default locale.
     */
    public boolean isContainAddress(String constraint) {
        String filterPattern = constraint.toLowerCase();
        boolean inCity = cityName.toLowerCase().contains(filterPattern);

        return inCity || location.description.toLowerCase().contains(filterPattern);
    }

    public static final Parcelable.Creator<DeliveryPoint> CREATOR = new Parcelable.Creator<DeliveryPoint>() {
        @Override
        public DeliveryPoint createFromParcel(Parcel source) {
            return new DeliveryPoint(source);
        }

        @Override
        public DeliveryPoint[] newArray(int size) {
            return new DeliveryPoint[size];
        }
    };
}
