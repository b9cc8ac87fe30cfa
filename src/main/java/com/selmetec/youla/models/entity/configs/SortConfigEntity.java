/*
 * Wraps a single sort option as a one-element string list on the base filter, under the SORT slug
 * by default or under a slug the caller gives, and parcels exactly like the base class because it
 * adds no fields.
 */
package com.selmetec.youla.models.entity.configs;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class SortConfigEntity extends FilterConfigEntity implements Parcelable {

    public SortConfigEntity(String pSortType) {
        super.setSlag(Slug.SORT);
        setSortType(pSortType);
    }

    /**
     * Builds a new list on each call, so the previous option is replaced rather than appended to.
     */
    public void setSortType(String pSortType) {
        List<String> values = new ArrayList<>();
        values.add(pSortType);
        super.setValue(values);
    }

    public String getSortType() {
        List<String> values = super.getValue();
        if (values != null) {
            // Null is returned only when no list exists; otherwise the first entry is the option.
            return values.get(0);
        }
        return null;
    }

    public SortConfigEntity(String pSlug, String pDisplayType) {
        setSlag(pSlug);
        setSortType(pDisplayType);
    }

    protected SortConfigEntity(Parcel in) {
        super(in);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<SortConfigEntity> CREATOR = new Creator<SortConfigEntity>() {
        @Override
        public SortConfigEntity createFromParcel(Parcel in) {
            return new SortConfigEntity(in);
        }

        @Override
        public SortConfigEntity[] newArray(int size) {
            return new SortConfigEntity[size];
        }
    };
}
