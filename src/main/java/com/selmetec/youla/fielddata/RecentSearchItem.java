/*
 * Maps a searched location to an ORMLite row in recent_search_items and back, and carries it
 * between Android components as a Parcelable. from copies the coordinates, the given address text
 * and the locality, plus street and house when the location has details. toFeatureLocation
 * rebuilds an ExtendedLocation from those columns and composes its descriptions from locale and
 * address. The Parcel write order and read order must stay in step with each other.
 */
package com.selmetec.youla.fielddata;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.selmetec.youla.location.common.data.model.AddressDetails;
import com.selmetec.youla.location.common.data.model.ExtendedLocation;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "recent_search_items")
public class RecentSearchItem implements Parcelable {
    public static final Creator<RecentSearchItem> CREATOR = new Creator<RecentSearchItem>() {
        @Override
        public RecentSearchItem createFromParcel(Parcel in) {
            return new RecentSearchItem(in);
        }

        @Override
        public RecentSearchItem[] newArray(int size) {
            return new RecentSearchItem[size];
        }
    };

    @DatabaseField(generatedId = true)
    private long id;

    /**
     * Unique column: inserting a second row with an address that is already stored breaks the
     * constraint, and the insert fails with an SQLException.
     */
    @DatabaseField(unique = true)
    private String address;

    @DatabaseField
    private String locale;

    @DatabaseField
    private double latitude;

    @DatabaseField
    private double longitude;

    @DatabaseField
    private String city;

    @DatabaseField
    private String street;

    @DatabaseField
    private String house;

    public RecentSearchItem() {
    }

    /**
     * Street and house stay null when the location has no details. Locale and city both come from
     * locality, so a row made here holds the same text in both.
     */
    public static RecentSearchItem from(ExtendedLocation model, String address) {
        RecentSearchItem recentItem = new RecentSearchItem();

        recentItem.setLongitude(model.lng);
        recentItem.setLatitude(model.lat);

        recentItem.setAddress(address);
        recentItem.setLocale(model.locality);
        recentItem.setCity(model.locality);

        AddressDetails details = model.details;
        if (details != null) {
            recentItem.setStreet(details.street);
            recentItem.setHouse(details.streetNumber);
        }

        return recentItem;
    }

    public String getAddress() {
        return address;
    }

    public String getCity() {
        return city;
    }

    public long getId() {
        return id;
    }

    public double getLatitude() {
        return latitude;
    }

    public String getLocale() {
        return locale;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getStreet() {
        return street;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setHouse(String house) {
        this.house = house;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLocale(String locale) {
        this.locale = locale;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public ExtendedLocation toFeatureLocation() {
        ExtendedLocation model = new ExtendedLocation();
        // The short description falls back to the full address when locale is empty or null.
        model.shortDescription = TextUtils.isEmpty(locale) ? address : locale;

        // The description joins locale and address with ", " and drops the address when it equals
        // locale. For example, locale "Kazan" and address "Bauman 5" give "Kazan, Bauman 5", and
        // equal values give just "Kazan". An empty locale gives only the address, and both empty
        // give "".
        StringBuilder buffer = new StringBuilder();
        if (!TextUtils.isEmpty(locale)) {
            buffer.append(locale);
        }

        if (!TextUtils.isEmpty(address) && (TextUtils.isEmpty(locale) || !locale.equals(address))) {
            if (buffer.length() > 0) {
                buffer.append(", ");
            }
            buffer.append(address);
        }

        model.description = buffer.toString();
        model.locality = city;
        model.lat = latitude;
        model.lng = longitude;


        // When details are present, admin, subAdmin, country and route are kept and the stored
        // street and house are put in. Otherwise a two-argument AddressDetails is built from house
        // and street. The method returns the copy, not model itself.
        AddressDetails details = model.details;
        return details != null ? model.copy(new AddressDetails(street, details.admin, details.subAdmin, details.country, details.route, house)) : model.copy(new AddressDetails(house, street));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(address);
        dest.writeString(locale);
        dest.writeDouble(latitude);
        dest.writeDouble(longitude);
        dest.writeString(city);
        dest.writeString(street);
        dest.writeString(house);
    }

    protected RecentSearchItem(Parcel in) {
        id = in.readLong();
        address = in.readString();
        locale = in.readString();
        latitude = in.readDouble();
        longitude = in.readDouble();
        city = in.readString();
        street = in.readString();
        house = in.readString();
    }
}
