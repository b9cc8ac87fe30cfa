/*
 * Stores a maximum search distance as a one-element string list on the base filter and reads it
 * back as an int, with EMPTY_DATA standing for no usable value. It adds no fields, so it parcels
 * exactly like the base class.
 */
package com.selmetec.youla.models.entity.configs;

import android.os.Parcel;
import android.os.Parcelable;

import com.selmetec.youla.utils.TypeFormatter;

import java.util.ArrayList;
import java.util.List;

public class MaxDistanceConfigEntity extends FilterConfigEntity implements Parcelable {

    public static final int EMPTY_DATA = -1;

    /**
     * Stores the distance first, then the given slug, which replaces the DISTANCE_MAX that
     * setMaxDistance sets.
     */
    public MaxDistanceConfigEntity(String pSlug, int pMaxDistance) {
        setMaxDistance(pMaxDistance);
        setSlag(pSlug);
    }

    /**
     * Replaces the whole list and resets the slug to DISTANCE_MAX, so a later call overwrites any
     * slug given to the constructor; for example 50 is stored as ["50"].
     */
    public void setMaxDistance(int pMaxDistance) {
        List<String> values = new ArrayList<>();
        setSlag(Slug.DISTANCE_MAX);
        values.add(String.valueOf(pMaxDistance));
        super.setValue(values);
    }

    public int getMaxDistance() {
        List<String> values = super.getValue();
        if (values != null) {
            // Only the first entry is read, and EMPTY_DATA is passed to parseIntSafely as the
            // fallback.
            return TypeFormatter.parseIntSafely(values.get(0), EMPTY_DATA);
        }
        return EMPTY_DATA;
    }

    protected MaxDistanceConfigEntity(Parcel in) {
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

    public static final Creator<MaxDistanceConfigEntity> CREATOR = new Creator<MaxDistanceConfigEntity>() {
        @Override
        public MaxDistanceConfigEntity createFromParcel(Parcel in) {
            return new MaxDistanceConfigEntity(in);
        }

        @Override
        public MaxDistanceConfigEntity[] newArray(int size) {
            return new MaxDistanceConfigEntity[size];
        }
    };
}
