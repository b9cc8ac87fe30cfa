/*
 * Holds a numeric or date range filter field built from server field data. Bounds, unit and float
 * factor come from the FieldData params, while the chosen from/to pair lives in a mutable
 * RangeValue. Stored range values and the FF bounds are in scaled units, meaning multiplied by the
 * float factor, and validation compares them in those units. The display strings convert values
 * back, using date formatting when the widget is "range_date". The item's own fields follow the
 * superclass data in the Parcel in a fixed order.
 */
package com.selmetec.youla.features.dynamic.presentation.model.range;

import android.os.Parcel;
import android.os.Parcelable;

import com.selmetec.youla.R;
import com.selmetec.youla.utils.MathUtils;
import com.selmetec.youla.fielddata.FieldData;
import com.selmetec.youla.fielddata.Params;
import com.selmetec.youla.presentation.model.AbsDynamicItem;
import com.selmetec.youla.utils.YDateFormatter;

public class RangeIntItem extends AbsDynamicItem {

	private final RangeValue value;
	private final long minValue;
	private final long maxValue;
	private final String unit;
	private boolean expanded;

	/**
	 * Missing params fall back to defaults: float factor 1, minimum -1 and maximum Long.MAX_VALUE,
	 * so an absent maximum leaves the upper side effectively open. The value starts with both ends
	 * unset.
	 */
	private RangeIntItem(int viewType, FieldData fieldData) {
		super(viewType);
		this.value = new RangeValue();
		setId(fieldData.getId());
		setName(fieldData.getName());
		setSlug(fieldData.getSlug());
		setWidget(fieldData.getWidget());
		setDataType(fieldData.getType());
		Params params = fieldData.getParams();
		Integer floatFactor = params.getFloatFactor();
		setFloatFactor(floatFactor != null ? floatFactor : 1);
		this.unit = params.getUnit();
		setHidden(params.isHidden());
		this.minValue = params.getMinValue() != null ? params.getMinValue() : -1L;
		this.maxValue = params.getMaxValue() != null ? params.getMaxValue() : Long.MAX_VALUE;
	}

	/**
	 * Copies every descriptive field from item but stores the given RangeValue itself, so later
	 * setValue calls on the copy change that passed instance. expanded is not copied and starts
	 * false.
	 */
	private RangeIntItem(RangeIntItem item, RangeValue value) {
		super(item.getViewType());
		this.value = value;
		setId(item.getId());
		setName(item.getName());
		setSlug(item.getSlug());
		setWidget(item.getWidget());
		setDataType(item.getDataType());
		setFloatFactor(item.getFloatFactor());
		this.unit = item.getUnit();
		setHidden(item.isHidden());
		this.minValue = item.getMinValue();
		this.maxValue = item.getMaxValue();
	}

	public static RangeIntItem createDateRangeItem(FieldData fieldData) {
		return new RangeIntItem(R.layout.range_date_item, fieldData);
	}

	public static RangeIntItem createNumberRangeItem(FieldData fieldData) {
		return new RangeIntItem(R.layout.range_int_item, fieldData);
	}

	/**
	 * Returns a new item with this one's settings and value as its range. This item is left
	 * unchanged.
	 */
	public RangeIntItem copyWitUpdateValue(RangeValue value) {
		return new RangeIntItem(this, value);
	}

	public long getMaxValue() {
		return maxValue;
	}

	public long getMaxValueFF() {
		// With factor 100 and maximum 5 the result is 500. With maximum Long.MAX_VALUE the guard
		// returns Long.MAX_VALUE instead of a wrapped negative product.
		long floatFactor = getFloatFactor();
		// an unbounded maximum must not overflow when scaled
		if (floatFactor > 1 && maxValue > Long.MAX_VALUE / floatFactor) {
			return Long.MAX_VALUE;
		}
		return maxValue * floatFactor;
	}

	public long getMinValue() {
		return minValue;
	}

	public long getMinValueFF() {
		// Scales the minimum the same way; for example, minimum 2 with factor 100 gives 200.
		return minValue * getFloatFactor();
	}

	public String getUnit() {
		return unit;
	}

	public RangeValue getValue() {
		return value;
	}

	/**
	 * Returns an empty string when the start is unset. Otherwise the widget string, not the layout
	 * picked by the factory method, decides between a date from the stored timestamp and a number
	 * scaled back by the float factor.
	 */
	public String getValueFromAsStr() {
		if (this.value.getFrom() == RangeValue.NO_VALUE) {
			return "";
		} else if ("range_date".equals(getWidget())) {
			return YDateFormatter.timestampToDateSting(value.getFrom());
		} else {
			return MathUtils.divideWithFloatFactorStr(value.getFrom(), getFloatFactor());
		}
	}

	public String getValueToAsStr() {
		if (this.value.getTo() == RangeValue.NO_VALUE) {
			return "";
		} else if ("range_date".equals(getWidget())) {
			return YDateFormatter.timestampToDateSting(value.getTo());
		} else {
			return MathUtils.divideWithFloatFactorStr(value.getTo(), getFloatFactor());
		}
	}

	@Override
	public boolean hasValidationErrors() {
		// Bounds are scaled first so they match stored values. With minimum 0, maximum 10 and
		// factor 100 the allowed span is 0 to 1000, so a stored from of 1200 reports an error.
		return !this.value.noError(getMinValueFF(), getMaxValueFF());
	}

	public boolean isExpanded() {
		return expanded;
	}

	@Override
	public boolean isFilled() {
		// True only when at least one end is set and the range passes validation. An empty range
		// counts as unfilled even though it has no errors.
		return !value.isEmpty() && !hasValidationErrors();
	}

	@Override
	public boolean requireValidation() {
		return true;
	}

	public void setExpanded(boolean expanded) {
		this.expanded = expanded;
	}

	/**
	 * Writes into the existing RangeValue rather than replacing it, so any other holder of that
	 * instance sees the change.
	 */
	public void setValue(long from, long to) {
		this.value.setFrom(from);
		this.value.setTo(to);
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		dest.writeParcelable(this.value, flags);
		dest.writeLong(this.minValue);
		dest.writeLong(this.maxValue);
		dest.writeString(this.unit);
	}

	/**
	 * Reads fields in the order writeToParcel wrote them: value, minimum, maximum, unit. expanded
	 * is not part of the Parcel and comes back false.
	 */
	protected RangeIntItem(Parcel in) {
		super(in);
		this.value = in.readParcelable(RangeValue.class.getClassLoader());
		this.minValue = in.readLong();
		this.maxValue = in.readLong();
		this.unit = in.readString();
	}

	public static final Creator<RangeIntItem> CREATOR = new Creator<RangeIntItem>() {
		@Override
		public RangeIntItem createFromParcel(Parcel in) {
			return new RangeIntItem(in);
		}

		@Override
		public RangeIntItem[] newArray(int size) {
			return new RangeIntItem[size];
		}
	};
}
