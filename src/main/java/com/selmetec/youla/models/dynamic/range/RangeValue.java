/*
 * Holds a from/to pair where NO_VALUE marks an unset end, so either end may be open. noError
 * checks each set end against scaled limits and, only when both are set, that from does not exceed
 * to; isEmpty is true only when both ends are unset. Parcelling writes from, then to.
 */
package com.selmetec.youla.models.dynamic.range;

import android.os.Parcel;
import android.os.Parcelable;

public class RangeValue implements Parcelable {

    public RangeValue(long from, long to) {
        this.from = from;
        this.to = to;
    }

    public RangeValue() {
        from = NO_VALUE;
        to = NO_VALUE;
    }

    private long from;
    private long to;
    /**
     * Because -1 is the unset marker, a real value of -1 cannot be told apart from an unset end.
     */
    public static final long NO_VALUE = -1;

    public long getFrom() {
        return from;
    }

    public long getTo() {
        return to;
    }

    public void setFrom(long from) {
        this.from = from;
    }

    public void setTo(long to) {
        this.to = to;
    }

    /**
     * Example with limits 0 and 1000: from 500, to 200 lies in range but fails the order check, so
     * this returns false; from NO_VALUE, to 200 returns true.
     */
    public boolean noError(long minValueFF, long maxValueFF) {
        boolean isEmptyFrom = from == NO_VALUE;
        boolean isEmptyTo = to == NO_VALUE;
        boolean fromInRange = from >= minValueFF && from <= maxValueFF || isEmptyFrom;
        boolean toInRange = to <= maxValueFF && to >= minValueFF || isEmptyTo;
        boolean orderCorrect = isEmptyFrom || isEmptyTo || from <= to;

        return fromInRange && toInRange && orderCorrect;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.from);
        dest.writeLong(this.to);
    }

    protected RangeValue(Parcel in) {
        this.from = in.readLong();
        this.to = in.readLong();
    }

    public static final Parcelable.Creator<RangeValue> CREATOR = new Parcelable.Creator<RangeValue>() {
        @Override
        public RangeValue createFromParcel(Parcel source) {
            return new RangeValue(source);
        }

        @Override
        public RangeValue[] newArray(int size) {
            return new RangeValue[size];
        }
    };

    public boolean isEmpty() {
        return from == NO_VALUE && to == NO_VALUE;
    }

    public boolean fromNotDefault() {
        return from != NO_VALUE;
    }

    public boolean toNotDefault() {
        return to != NO_VALUE;
    }
}
