/*
 * Holds the metro station shown for a product: title, name, color, distance and an icon, built
 * from JSON, a database cursor or a Parcel. The cursor constructor reads columns named by
 * Product.FIELDS, and getSubwayIcon reduces the nested icon to the first url's Android string.
 * isFilled reports whether a station is present by looking only at name. The three YBaseEntity
 * overrides return null, and equals and hashCode cover all five fields.
 */
package com.selmetec.youla.models.entity;

import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.selmetec.youla.database.models.Product;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ProductSubwayEntity extends YBaseEntity implements Parcelable{

    @SerializedName("title")
    private String title;

    @SerializedName("name")
    private String name;

    @SerializedName("color")
    private String color;

    @SerializedName("distance")
    private String distance;

    @SerializedName("icon")
    private SubwayIcon subwayIcon;

    public ProductSubwayEntity() {
    }

    public ProductSubwayEntity(Cursor cursor) {
        title = cursor.getString(cursor.getColumnIndex(Product.FIELDS.SUBWAY_TITLE));
        name = cursor.getString(cursor.getColumnIndex(Product.FIELDS.SUBWAY_NAME));
        color = cursor.getString(cursor.getColumnIndex(Product.FIELDS.SUBWAY_COLOR));
        distance = cursor.getString(cursor.getColumnIndex(Product.FIELDS.SUBWAY_DISTANCE));
        // A SubwayIcon is built even when the icon column is null, so subwayIcon is never null
        // right after this constructor.
        subwayIcon = new SubwayIcon(cursor.getString(cursor.getColumnIndex(Product.FIELDS.SUBWAY_ICON)));
    }

    public String getName() {
        return name;
    }

    public String getTitle() {
        return title;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    /**
     * True only for a non-null, non-empty name; title, color and distance play no part.
     */
    public boolean isFilled() {
        return !TextUtils.isEmpty(name);
    }

    @Override
    public ContentValues getCv(Integer params) {
        return null;
    }

    @Override
    public String getId() {
        return null;
    }

    @Override
    public Uri getUri() {
        return null;
    }

    public String getSubwayIcon() {
        // Returns null at each missing level: no icon, no url list, an empty list, or a null first
        // entry. Only the first url is consulted; later entries are ignored.
        if (subwayIcon != null) {
            List<SubwayIcon.Url> urls = subwayIcon.getUrls();
            if (urls != null && !urls.isEmpty()) {
                SubwayIcon.Url url = urls.get(0);
                return url == null ? null : url.getAndroid();
            }
        }
        return null;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Uses exact class comparison, so an instance of a subclass never equals a
        // ProductSubwayEntity.
        if (o == null || ProductSubwayEntity.class != o.getClass()) return false;

        ProductSubwayEntity that = (ProductSubwayEntity) o;

        if (title != null ? !title.equals(that.title) : that.title != null) return false;
        if (name != null ? !name.equals(that.name) : that.name != null) return false;
        if (color != null ? !color.equals(that.color) : that.color != null) return false;
        if (distance != null ? !distance.equals(that.distance) : that.distance != null)
            return false;
        // Icon comparison relies on SubwayIcon's own equals.
        return subwayIcon != null ? subwayIcon.equals(that.subwayIcon) : that.subwayIcon == null;

    }

    @Override
    public int hashCode() {
        int result = title != null ? title.hashCode() : 0;
        result = 31 * result + (name != null ? name.hashCode() : 0);
        result = 31 * result + (color != null ? color.hashCode() : 0);
        result = 31 * result + (distance != null ? distance.hashCode() : 0);
        result = 31 * result + (subwayIcon != null ? subwayIcon.hashCode() : 0);
        return result;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        dest.writeString(this.name);
        dest.writeString(this.color);
        dest.writeString(this.distance);
        // The icon follows the four strings as a nested Parcelable, passing on the same flags; the
        // Parcel constructor reads the fields back in this order.
        dest.writeParcelable(this.subwayIcon, flags);
    }

    protected ProductSubwayEntity(Parcel in) {
        this.title = in.readString();
        this.name = in.readString();
        this.color = in.readString();
        this.distance = in.readString();
        // Read last, matching its position in writeToParcel.
        this.subwayIcon = in.readParcelable(Icon.class.getClassLoader());
    }

    public static final Parcelable.Creator<ProductSubwayEntity> CREATOR = new Parcelable.Creator<ProductSubwayEntity>() {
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
