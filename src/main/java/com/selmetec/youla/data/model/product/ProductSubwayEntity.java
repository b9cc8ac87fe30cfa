/*
 * Holds one subway station entry of a product, filled by Gson from the JSON keys name, distance,
 * color, title and icon, and passed between Android components as a Parcelable. The nested
 * SubwayIcon is stored whole but exposed only as one string: the Android URL of its first Url
 * entry. Equality and hashing cover all five fields and defer to SubwayIcon for the icon.
 * writeToParcel and the Parcel constructor must move the fields in the same order, title, name,
 * color, distance, icon, or each later field is read into the wrong slot.
 */
package com.selmetec.youla.data.model.product;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.selmetec.youla.data.model.entity.Icon;
import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Objects;

public class ProductSubwayEntity implements Parcelable {


    @SerializedName("name")
    private String name;

    @SerializedName("distance")
    private String distance;

    @SerializedName("color")
    private String color;

    @SerializedName("title")
    private String title;

    @SerializedName("icon")
    private SubwayIcon subwayIcon;

    /**
     * No-argument constructor for Gson and for callers that fill the entity through setters; every
     * field starts null.
     */
    public ProductSubwayEntity(){}

    public String getColor() {
        return color;
    }

    public String getDistance() {
        return distance;
    }

    public String getName() {
        return name;
    }

    /**
     * Checks the icon, then its URL list, then the first entry, and returns null as soon as one of
     * them is null or the list is empty. Only the first URL counts: for urls [Url("a"), Url("b")]
     * the result is "a".
     */
    public String getSubwayIcon() {
        if(subwayIcon != null){
            List<SubwayIcon.Url> urls = subwayIcon.getUrls();
            if(urls!= null && !urls.isEmpty()){
                SubwayIcon.Url url =  urls.get(0);
                if(url!= null) return url.getAndroid();
            }
        }
        return null;
    }

    public String getTitle() {
        return title;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSubwayIcon(SubwayIcon subwayIcon) {
        this.subwayIcon = subwayIcon;
    }

    /**
     * Only name is checked; a null or "" name gives false whatever color, distance, title and icon
     * hold.
     */
    public boolean isFilled(){
        return !TextUtils.isEmpty(name);
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        ProductSubwayEntity that = (ProductSubwayEntity) o;
        if (!Objects.equals(title, that.title)) return false;
        if (!Objects.equals(name, that.name)) return false;
        if (!Objects.equals(color, that.color)) return false;
        if (!Objects.equals(distance, that.distance)) return false;
        return Objects.equals(subwayIcon, that.subwayIcon);
    }

    @Override
    public int hashCode() {
        // Uses the same five fields as equals, with 0 for null and the multiply-by-31 scheme, so
        // equal entries hash alike.
        int result = title != null ? title.hashCode() : 0;
        result = 31 * result + (name != null ? name.hashCode() : 0);
        result = 31 * result + (color != null ? color.hashCode() : 0);
        result = 31 * result + (distance != null ? distance.hashCode() : 0);
        result = 31 * result + (subwayIcon != null ? subwayIcon.hashCode() : 0);
        return result;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        dest.writeString(this.name);
        dest.writeString(this.color);
        dest.writeString(this.distance);
        // Written last; writeParcelable records a null icon as a null marker that readParcelable
        // turns back into null.
        dest.writeParcelable(this.subwayIcon, flags);
    }

    protected ProductSubwayEntity(Parcel in) {
        this.title = in.readString();
        this.name = in.readString();
        this.color = in.readString();
        this.distance = in.readString();
        this.subwayIcon = in.readParcelable(Icon.class.getClassLoader());
    }

    public static final Creator<ProductSubwayEntity> CREATOR = new Creator<ProductSubwayEntity>() {
        @Override
        public ProductSubwayEntity createFromParcel(Parcel source) {
            return new ProductSubwayEntity(source);
        }

        @Override
        public ProductSubwayEntity[] newArray(int size) {
            return new ProductSubwayEntity[size];
        }
    };
}
