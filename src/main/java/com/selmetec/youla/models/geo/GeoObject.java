/*
 * Holds one geographic entry, such as a city, that Gson fills from the JSON keys named in the
 * @SerializedName annotations and that Android passes between components as a Parcelable.
 * writeToParcel and the Parcel constructor must list the same fields in the same order, and
 * CREATOR connects that constructor to the framework. getFullName joins the name with the parent
 * name for display.
 */
package com.selmetec.youla.models.geo;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.selmetec.youla.location.Location;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GeoObject implements Parcelable {
    public static final String EXTRA_KEY = "geo_obj_key";
    public static final String EXTRA_LIST_KEY = "geo_obj_list_key";
    public static final Uri URI = Uri.parse("geo");
    public static final Uri URI_CITY = Uri.parse("geo/cities");

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("code_rb")
    @Expose
    private Integer codeRb;
    @SerializedName("name_pp")
    @Expose
    private String namePp;
    /**
     * Declared as Object, so Gson keeps whatever JSON type parent_id holds: a number arrives as a
     * Double and a string as a String. setParentId stores only Strings, so callers must check the
     * type before using it.
     */
    @SerializedName("parent_id")
    @Expose
    private Object parentId;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("slug")
    @Expose
    private String slug;
    @SerializedName("coords")
    @Expose
    private Location coords;
    @SerializedName("level")
    @Expose
    private Integer level;
    @SerializedName("products_cnt")
    @Expose
    private Integer productsCnt;
    @SerializedName("parent_name")
    @Expose
    private String parentName;
    /**
     * A primitive, so a missing is_nearest key leaves it false rather than null.
     */
    @SerializedName("is_nearest")
    @Expose
    private boolean isNearest;
    @SerializedName("delivery")
    @Expose
    private List<String> delivery;

    public List<String> getDelivery() {
        return delivery;
    }

    public GeoObject() {
    }

    public GeoObject(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public boolean isNearest() {
        return isNearest;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Never returns null: a missing name becomes an empty string, unlike the other getters, which
     * return the raw field.
     */
    public String getName() {
        return name == null ? "" : name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNamePp() {
        return namePp;
    }

    public void setNamePp(String namePp) {
        this.namePp = namePp;
    }

    public Object getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public String getSlug() {
        return slug;
    }

    public void setSlug(String slug) {
        this.slug = slug;
    }

    public Location getCoords() {
        return coords;
    }

    public void setCoords(Location coords) {
        this.coords = coords;
    }

    public Integer getLevel() {
        return level;
    }

    public void setLevel(Integer level) {
        this.level = level;
    }

    public Integer getProductsCnt() {
        return productsCnt;
    }

    public void setProductsCnt(Integer productsCnt) {
        this.productsCnt = productsCnt;
    }

    public Integer getCodeRb() {
        return codeRb;
    }

    public void setCodeRb(Integer codeRb) {
        this.codeRb = codeRb;
    }

    /**
     * Builds "name, parentName". For example, name "A" with parentName "B" gives "A, B", and with
     * no parent it gives just "A". An empty or null name yields "" even when a parent name exists.
     */
    public String getFullName() {
        StringBuilder sb = new StringBuilder();
        if (TextUtils.isEmpty(name)) {
            return "";
        }

        sb.append(name);

        if (!TextUtils.isEmpty(parentName)) {
            sb.append(", ");
            sb.append(parentName);
        }

        return sb.toString();
    }


    public String getParentName() {
        return parentName;
    }

    public void setParentName(String parentName) {
        this.parentName = parentName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes only id, name, namePp, slug, coords, parentName, isNearest and delivery. codeRb,
     * parentId, level and productsCnt are not written, so they are null after the object is
     * rebuilt from a Parcel. This order must match the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeString(this.namePp);
        dest.writeString(this.slug);
        dest.writeParcelable(this.coords, flags);
        dest.writeString(this.parentName);
        // The boolean travels as one byte, 1 for true and 0 for false, and any nonzero byte reads
        // back as true.
        dest.writeByte(this.isNearest ? (byte) 1 : (byte) 0);
        dest.writeStringList(this.delivery);
    }

    protected GeoObject(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
        this.namePp = in.readString();
        this.slug = in.readString();
        // Location's class loader lets the nested Parcelable be instantiated, and a null written
        // for coords comes back as null.
        this.coords = in.readParcelable(Location.class.getClassLoader());
        this.parentName = in.readString();
        this.isNearest = in.readByte() != 0;
        // createStringArrayList returns null when writeStringList wrote a null list, so delivery
        // stays null rather than becoming empty.
        this.delivery = in.createStringArrayList();
    }

    public static final Parcelable.Creator<GeoObject> CREATOR = new Parcelable.Creator<GeoObject>() {
        @Override
        public GeoObject createFromParcel(Parcel source) {
            return new GeoObject(source);
        }

        @Override
        public GeoObject[] newArray(int size) {
            return new GeoObject[size];
        }
    };
}
