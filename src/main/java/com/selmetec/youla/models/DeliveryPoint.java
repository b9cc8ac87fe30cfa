/*
 * A pickup point with id, name, phone, working hours, city id, a nearest flag, a location and
 * images. It is read from JSON by Gson and passed between components as a Parcelable.
 * writeToParcel and the Parcel constructor must keep the same field order. getImageUrl reduces the
 * image list to a single link.
 */
package com.selmetec.youla.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DeliveryPoint implements Parcelable {
    public static final String EXTRA_KEY = "delivery_point_extra_key";
    /**
     * Evaluates to "list_delivery_point_extra_key", a separate key for passing a list of points.
     */
    public static final String EXTRA_LIST_KEY = "list_" + EXTRA_KEY;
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

    @Expose
    @SerializedName(value = "id")
    private String id;

    @Expose
    @SerializedName(value = "name")
    private String name;

    @Expose
    @SerializedName(value = "phone")
    private String phone;

    @Expose
    @SerializedName(value = "worktime")
    private String worktime;

    @Expose
    @SerializedName(value = "city_id")
    private String cityId;

    @Expose
    @SerializedName(value = "is_nearest")
    private boolean isNearest;

    @Expose
    @SerializedName(value = "location")
    private FeatureLocation location;

    @Expose
    @SerializedName(value = "images")
    private List<FeatureImage> images;

    public DeliveryPoint() {
    }


    /**
     * The field order must mirror writeToParcel exactly, or every later value is read from the
     * wrong slot.
     */
    protected DeliveryPoint(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
        this.phone = in.readString();
        this.worktime = in.readString();
        this.cityId = in.readString();
        // The boolean travels as one byte, 1 for true and 0 for false, matching the byte written
        // in writeToParcel.
        this.isNearest = in.readByte() != 0;
        // Passing FeatureLocation's class loader lets the nested Parcelable's class be resolved
        // when it is unmarshalled.
        this.location = in.readParcelable(FeatureLocation.class.getClassLoader());
        this.images = in.createTypedArrayList(FeatureImage.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeString(this.phone);
        dest.writeString(this.worktime);
        dest.writeString(this.cityId);
        dest.writeByte(this.isNearest ? (byte) 1 : (byte) 0);
        dest.writeParcelable(this.location, flags);
        dest.writeTypedList(this.images);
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

    public FeatureLocation getLocation() {
        return location;
    }

    public List<FeatureImage> getImages() {
        return images;
    }

    /**
     * Null when images is null or empty; otherwise the link of the first image only.
     */
    public String getImageUrl() {
        return images != null && images.size() > 0 ? images.get(0).link : null;
    }
}
