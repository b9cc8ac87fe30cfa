/*
 * Holds a mutable from/to pair in which NO_VALUE marks an unset end, so -1 itself cannot be stored
 * as a real bound. noError checks each set end against inclusive bounds and checks their order.
 * The pair is parceled as two longs, from then to.
 */
package com.selmetec.youla.features.dynamic.presentation.model.range;

import android.os.Parcel;
import android.os.Parcelable;

public class RangeValue implements Parcelable {

	public static final long NO_VALUE = -1;

	private long from;
	private long to;

	public RangeValue() {
		this.from = NO_VALUE;
		this.to = NO_VALUE;
	}

	public RangeValue(long from, long to) {
		this.from = from;
		this.to = to;
	}

	public boolean fromNotDefault() {
		return from != NO_VALUE;
	}

	public long getFrom() {
		return from;
	}

	public long getTo() {
		return to;
	}

	public boolean isEmpty() {
		if (from == NO_VALUE && to == NO_VALUE) {
			return true;
		}
		return false;
	}

	/**
	 * Both bounds are inclusive, and an unset end skips its checks. With bounds 0 to 1000, an
	 * unset from with to 500 passes, and from 700 with to 300 fails the order check. A from of
	 * 1200 fails the range check and falls through to the final false.
	 */
	public boolean noError(long minValueFF, long maxValueFF) {
		boolean fromEmpty = from == RangeValue.NO_VALUE;
		boolean toEmpty = to == RangeValue.NO_VALUE;

		if (fromEmpty || (from <= maxValueFF && from >= minValueFF)) {
			if (toEmpty || (to <= maxValueFF && to >= minValueFF)) {
				// both ends set: "from" must not exceed "to"
				if (!fromEmpty && !toEmpty && from > to) {
					return false;
				} else {
					return true;
				}
			}
		}

		return false;
	}

	public void setFrom(long from) {
		this.from = from;
	}

	public void setTo(long to) {
		this.to = to;
	}

	public boolean toNotDefault() {
		return to != NO_VALUE;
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

	public static final Creator<RangeValue> CREATOR = new Creator<RangeValue>() {
		@Override
		public RangeValue createFromParcel(Parcel source) {
			return new RangeValue(source);
		}

		@Override
		public RangeValue[] newArray(int size) {
			return new RangeValue[size];
		}
	};
}
