/*
 * Form item holding an optional year with optional lower and upper bounds. All three are boxed
 * Longs, so null means unset. The item is filled exactly when the year is set and displays that
 * year or the superclass fallback. The bounds are only stored and parcelled and are never checked
 * against the year here.
 */
package com.selmetec.youla.features.dynamic.presentation.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selmetec.youla.R;
import com.selmetec.youla.presentation.model.AbsDynamicItem;

public class YearSelectItem extends AbsDynamicItem {
    private Long year;
    private Long min;
    private Long max;

    public YearSelectItem() {
        this(R.layout.year_select_item);
    }

    public YearSelectItem(int layoutRes) {
        super(layoutRes);
    }

    @Override
    public String getDisplayableContent() {
        // A set year shows as its decimal text, so 2015 becomes "2015"; otherwise the superclass
        // text is used.
        return year != null
                ? String.valueOf(year)
                : super.getDisplayableContent();
    }

    @Override
    public boolean isEmptyContent() {
        // Defined through isFilled, so it is true exactly when year is null.
        return !isFilled();
    }

    @Override
    public boolean isFilled() {
        return year != null;
    }

    @Override
    public boolean requireValidation() {
        return false;
    }

    @Override
    public boolean hasValidationErrors() {
        return false;
    }

    public Long getYear() {
        return year;
    }

    public void setYear(Long year) {
        this.year = year;
    }

    public Long getMin() {
        return min;
    }

    public void setMin(Long min) {
        this.min = min;
    }

    public Long getMax() {
        return max;
    }

    public void setMax(Long max) {
        this.max = max;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // writeSerializable is used on the boxed Longs so that null survives the round trip. The
        // order year, min, max must match the Parcel constructor.
        dest.writeSerializable(year);
        dest.writeSerializable(min);
        dest.writeSerializable(max);
    }

    public YearSelectItem(Parcel in) {
        super(in);
        // Each value comes back as either null or the written Long, read in the same order it was
        // written.
        year = (Long) in.readSerializable();
        min = (Long) in.readSerializable();
        max = (Long) in.readSerializable();
    }

    public static final Parcelable.Creator<YearSelectItem> CREATOR = new Parcelable.Creator<YearSelectItem>() {
        @Override
        public YearSelectItem createFromParcel(Parcel source) {
            return new YearSelectItem(source);
        }

        @Override
        public YearSelectItem[] newArray(int size) {
            return new YearSelectItem[size];
        }
    };
}
