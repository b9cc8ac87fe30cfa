/*
 * Holds one set of listing search criteria: text, sort mode, location, radius, publication window,
 * price bounds, category and subscribe/payment flags, plus pinned and locked markers. It can be
 * copied field by field and sent through an Android Parcel, where writeToParcel and the Parcel
 * constructor must keep the same field order. Sentinel values mark unset criteria: -1 for either
 * price, 0 for the date window, and a null location for no chosen place.
 */
package com.selmetec.youla.filters;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.selmetec.youla.models.FeatureLocation;
import com.selmetec.youla.models.field.Field;

import java.util.Locale;

public class Filter implements Parcelable {

    private boolean pinned = false;
    private boolean locked = false;

    private String search;

    // 0 - по расстоянию, 1 - по расстоянию на сервере, 2 - по цене, 3 - по дате
    private int sortMode;

    private FeatureLocation location;

    private int radius;
    /**
     * Publication window in seconds before now; 0 means no limit.
     */
    private long date;
    /**
     * Price bounds; -1 means unset, and only values above -1 reach the request parameters.
     */
    private long bottomPrice;
    private long topPrice;
    private boolean subscribe;
    private boolean payment;
    private Field category;

    /**
     * A fresh filter has an empty search, distance sort, radius 50, no date or price limits, an
     * empty category and no location; this matches isDefault but not isCleared, which needs radius
     * 0.
     */
    public Filter() {
        search = "";
        sortMode = 0;
        radius = 50;
        date = 0;
        bottomPrice = -1;
        topPrice = -1;
        category = new Field();
        subscribe = false;
        payment = false;
    }

    /**
     * Uses the same defaults as the no-argument constructor and keeps only the search text; null
     * becomes an empty string.
     */
    public Filter(String searchWord) {
        search = searchWord == null ? "" : searchWord;

        category = new Field();
        sortMode = 0;
        radius = 50;
        date = 0;
        bottomPrice = -1;
        topPrice = -1;
        subscribe = false;
        payment = false;
    }



    /**
     * Copies every field, including pinned and locked. The location object is shared with the
     * source, so changes made through copyDescriptionFrom show in both, while category is rebuilt
     * through the Field copy constructor.
     */
    public Filter(Filter source) {
        this.pinned = false;
        this.locked = false;

        search = source.getSearch();
        sortMode = source.getSortMode();
        location = source.getLocation();
        radius = source.getRadius();
        date = source.getDate();
        bottomPrice = source.getBottomPrice();
        topPrice = source.getTopPrice();
        pinned = source.isPinned();
        locked = source.isLocked();
        category = new Field(source.getCategory());
        subscribe = source.subscribe;
        payment = source.payment;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; each boolean travels as one
     * byte, and nonzero means true.
     */
    protected Filter(Parcel parcel) {
        this.pinned = false;
        this.locked = false;

        search = parcel.readString();
        sortMode = parcel.readInt();
        location = parcel.readParcelable(FeatureLocation.class.getClassLoader());
        radius = parcel.readInt();
        date = parcel.readLong();
        bottomPrice = parcel.readLong();
        topPrice = parcel.readLong();
        pinned = parcel.readByte() != 0;
        locked = parcel.readByte() != 0;
        category = parcel.readParcelable(Field.class.getClassLoader());
        subscribe = parcel.readByte() != 0;
        payment = parcel.readByte() != 0;
    }

    public static final Creator<Filter> CREATOR = new Creator<Filter>() {
        @Override
        public Filter createFromParcel(Parcel in) {
            return new Filter(in);
        }

        @Override
        public Filter[] newArray(int size) {
            return new Filter[size];
        }
    };

    public String getSearch() {
        return search;
    }

    public void setSearch(String search) {
        this.search = search;
    }

    public int getSortMode() {
        return sortMode;
    }

    public void setSortMode(int sortMode) {
        this.sortMode = sortMode;
    }

    public FeatureLocation getLocation() {
        return location;
    }

    public void setLocation(FeatureLocation location) {
        this.location = location;
    }

    /**
     * Приводит режим сортировки в соответствие с наличием локации
     */
    public void normalizeSortMode() {
        // Without a location, the distance sorts (0 and 1) fall back to date sort 3, while price
        // and date sorts stay. With a location, a filter that is neither pinned nor locked is
        // forced to distance sort 0, so sortMode 2 becomes 0, but a locked filter built from
        // Branch keeps its sort.
        if (location == null) {
            if (sortMode == 0
                    || sortMode == 1) {
                sortMode = 3;
            }
        } else {
            if (pinned || locked) {
                // todo: оставляем так. Здесь посмотреть если что.
            } else {
                sortMode = 0;
            }
        }
    }

    public int getRadius() {
        return radius;
    }

    public void setRadius(int radius) {
        this.radius = radius;
    }

    public long getDate() {
        return date;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public long getBottomPrice() {
        return bottomPrice;
    }

    public void setBottomPrice(long bottomPrice) {
        this.bottomPrice = bottomPrice;
    }

    public long getTopPrice() {
        return topPrice;
    }

    public void setTopPrice(long topPrice) {
        this.topPrice = topPrice;
    }

    public boolean isPinned() {
        return pinned;
    }

    public void setPinned(boolean pinned) {
        this.pinned = pinned;
    }

    public boolean isLocked() {
        return locked;
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    public void setSubscribe(boolean subscribe) {
        this.subscribe = subscribe;
    }

    public boolean isSubscribe() {
        return subscribe;
    }

    public boolean isPayment() {
        return payment;
    }

    public void setPayment(boolean payment) {
        this.payment = payment;
    }

    /**
     * Проверка на текущую локацию
     */
    public boolean isMyLocation() {
        // True when no location is set or when the set location is flagged as the user's own.
        return location == null ||
                location.isMyLocation;
    }

    @Override
    public String toString() {
        return String.format(Locale.getDefault(), "search: %s, sortMode: %d, radius: %d, date: %d, bottom_price: %s, top_price: %s",
                search, sortMode, radius, date, bottomPrice, topPrice);
    }

    /**
     * Пуст ли фильтр
     */
    public boolean isCleared() {
        // Unlike isDefault, this also needs an empty search and radius 0, so a newly built Filter
        // with radius 50 is not cleared.
        return TextUtils.isEmpty(search) &&
                isMyLocation() &&
                radius == 0 &&
                bottomPrice == -1 &&
                topPrice == -1 &&
                date == 0 &&
                !subscribe &&
                !payment;
    }

    /**
     * Установлен ли фильтр по умолчанию
     */
    public boolean isDefault() {
        // Ignores the search text, sort mode and category; YFilterManager adds sort and category
        // checks on top of this.
        return isMyLocation() &&
                radius == 50 &&
                bottomPrice == -1 &&
                topPrice == -1 &&
                date == 0 &&
                !subscribe &&
                !payment;
    }

    public boolean hasSearch() {
        return !TextUtils.isEmpty(search);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(search);
        dest.writeInt(sortMode);
        dest.writeParcelable(location, flags);
        dest.writeInt(radius);
        dest.writeLong(date);
        dest.writeLong(bottomPrice);
        dest.writeLong(topPrice);
        dest.writeByte((byte) (pinned ? 1 : 0));
        dest.writeByte((byte) (locked ? 1 : 0));
        dest.writeParcelable(category, flags);
        dest.writeByte((byte) (subscribe ? 1 : 0));
        dest.writeByte((byte) (payment ? 1 : 0));
    }

    public boolean hasNoLocation() {
        return location == null;
    }

    public void setCategory(Field field) {
        this.category = field;
    }

    public Field getSubCategory() {
        // The sub-category is taken from the category Field rather than stored separately.
        return category.getSubCategory();
    }

    public Field getCategory() {
        return category;
    }

    public void copyDescriptionFrom(FeatureLocation loc) {
        // Fills in both descriptions from loc only when a location exists and at least one of its
        // descriptions is empty; a location with both descriptions filled is left alone.
        if(location != null && (TextUtils.isEmpty(location.getDescription()) || TextUtils.isEmpty(location.getShortDescription()))) {
            location.setDescription(loc.getDescription());
            location.setShortDescription(loc.getShortDescription());
        }
    }
}
