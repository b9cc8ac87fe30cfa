/*
 * Holds a selected year plus optional lower and upper bounds for a year picker. All three are
 * nullable Longs written with writeSerializable, so a missing value survives parcelling as null
 * instead of becoming 0. The item counts as filled once a year is set and never reports validation
 * errors; min and max are carried along but not checked here.
 */
package com.selmetec.youla.models.dynamic;

import android.os.Parcel;
import android.os.Parcelable;

import com.selmetec.youla.R;

public class YearSelectItem extends AbsDynamicItem {

    /**
     * Null means no year chosen; isFilled, isEmptyContent and getDisplayableContent all branch on
     * this.
     */
    private Long year;
    private Long min;
    private Long max;

    public YearSelectItem() {
        super(R.layout.year_select_item);
    }

    public YearSelectItem(int itemViewType) {
        super(itemViewType);
    }

    public YearSelectItem(Parcel in) {
        super(in);
        // The casts must follow the year, min, max order used in writeToParcel, or values would
        // land in the wrong fields.
        this.year = (Long) in.readSerializable();
        this.min = (Long) in.readSerializable();
        this.max = (Long) in.readSerializable();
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
    public boolean requireValidation() {
        return false;
    }

    @Override
    public boolean isFilled() {
        return year != null;
    }

    @Override
    public boolean isEmptyContent() {
        return !isFilled();
    }

    @Override
    public boolean hasValidationErrors() {
        return false;
    }

    @Override
    public String getDisplayableContent() {
        // A year of 2015 displays as "2015"; with no year the base class decides the text.
        return year != null ? String.valueOf(year) : super.getDisplayableContent();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeSerializable(this.year);
        dest.writeSerializable(this.min);
        dest.writeSerializable(this.max);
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
