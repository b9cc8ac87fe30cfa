/*
 * Describes a numeric or date range filter built from field metadata. The two factories pick a
 * layout and copy the field's identity, type, float factor, unit, hidden flag and limits; limits
 * are stored unscaled and multiplied by the float factor when checked against the RangeValue,
 * whose ends are in scaled units. Validation delegates to RangeValue.noError, and the string
 * getters turn scaled values back into numbers, or into dates for the range_date widget.
 * copyWitUpdateValue wraps a different RangeValue in the same metadata.
 */
package com.selmetec.youla.models.dynamic.range;

import android.os.Parcel;
import android.os.Parcelable;

import com.selmetec.youla.R;
import com.selmetec.youla.database.models.fielddata.FieldData;
import com.selmetec.youla.database.models.fielddata.Params;
import com.selmetec.youla.models.dynamic.AbsDynamicItem;
import com.selmetec.youla.utils.MathUtils;
import com.selmetec.youla.utils.YDateFormatter;

public class RangeIntItem extends AbsDynamicItem {

    /**
     * Lower limit before float-factor scaling; -1 when the field gives none.
     */
    private final long minValue;
    /**
     * Upper limit before scaling; Long.MAX_VALUE when the field gives none, which getMaxValueFF
     * treats as unbounded.
     */
    private final long maxValue;

    /**
     * The reference is final but the content is mutable: setValue changes this object in place, so
     * every holder of it sees the update.
     */
    private final RangeValue value;
    private final String unit;

    /**
     * UI state only; it is neither parcelled nor copied by copyWitUpdateValue, so it starts as
     * false in both.
     */
    private boolean isExpanded;

    private RangeIntItem(int viewType, FieldData data) {
        super(viewType);

        this.value = new RangeValue();

        setId(data.getId());
        setName(data.getName());
        setSlug(data.getSlug());
        setWidget(data.getWidget());
        setDataType(data.getType());
        Params params = data.getParams();
        Integer float_factor = params.getFloatFactor();
        // A missing float factor defaults to 1, so scaled and unscaled values coincide.
        if (float_factor == null) float_factor = 1;
        setFloatFactor(float_factor);
        this.unit = params.getUnit();
        setHidden(params.isHidden());

        if (params.getMinValue() != null) {
            this.minValue = params.getMinValue();
        } else {
            this.minValue = -1;
        }

        if (params.getMaxValue() != null) {
            this.maxValue = params.getMaxValue();
        } else {
            this.maxValue = Long.MAX_VALUE;
        }
    }

    private RangeIntItem(RangeIntItem fromItem, RangeValue rangeValue) {
        super(fromItem.getViewType());

        this.value = rangeValue;

        setId(fromItem.getId());
        setName(fromItem.getName());
        setSlug(fromItem.getSlug());
        setWidget(fromItem.getWidget());
        setDataType(fromItem.getDataType());
        setFloatFactor(fromItem.getFloatFactor());
        this.unit = fromItem.getUnit();
        setHidden(fromItem.isHidden());
        // Copies the raw limits; the FF getters reapply scaling, so nothing is multiplied twice.
        this.minValue = fromItem.getMinValue();
        this.maxValue = fromItem.getMaxValue();
    }

    public static RangeIntItem createDateRangeItem(FieldData data) {
        return new RangeIntItem(R.layout.range_date_item, data);
    }

    public static RangeIntItem createNumberRangeItem(FieldData data) {
        return new RangeIntItem(R.layout.range_int_item, data);
    }


    /**
     * Read order must match writeToParcel: after the base fields come value, minValue, maxValue,
     * then unit.
     */
    protected RangeIntItem(Parcel in) {
        super(in);
        this.value = in.readParcelable(RangeValue.class.getClassLoader());
        this.minValue = in.readLong();
        this.maxValue = in.readLong();
        this.unit = in.readString();
    }

    @Override
    public boolean requireValidation() {
        return true;
    }

    @Override
    public boolean hasValidationErrors() {
        return !value.noError(getMinValueFF(), getMaxValueFF());
    }

    public RangeValue getValue() {
        return value;
    }

    public long getMinValue() {
        return minValue;
    }

    public long getMinValueFF() {
        // Example: minValue 2 with float factor 100 gives 200, the scaled unit that RangeValue
        // holds.
        return minValue * getFloatFactor();
    }

    public long getMaxValue() {
        return maxValue;
    }

    public long getMaxValueFF() {
        // Multiplying the unbounded sentinel would overflow, so it is returned unchanged and every
        // from or to stays within it.
        if (maxValue == Long.MAX_VALUE) return Long.MAX_VALUE;
        return maxValue * getFloatFactor();
    }

    public boolean isExpanded() {
        return isExpanded;
    }

    public void setExpanded(boolean expanded) {
        isExpanded = expanded;
    }

    /**
     * Checks whether the user has provided a value that lies within the limits.
     *
     * @return true if a value is set and has no validation errors, otherwise false
     */
    @Override
    public boolean isFilled() {
        return !value.isEmpty() && !hasValidationErrors();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeParcelable(this.value, flags);
        dest.writeLong(this.minValue);
        dest.writeLong(this.maxValue);
        dest.writeString(this.unit);
    }

    public static final Parcelable.Creator<RangeIntItem> CREATOR = new Parcelable.Creator<RangeIntItem>() {
        @Override
        public RangeIntItem createFromParcel(Parcel source) {
            return new RangeIntItem(source);
        }

        @Override
        public RangeIntItem[] newArray(int size) {
            return new RangeIntItem[size];
        }
    };

    public String getValueToAsStr() {
        return (value.getTo() != RangeValue.NO_VALUE)
                ? "range_date".equals(getWidget()) ? YDateFormatter.timestampToDateSting(value.getTo()) : MathUtils.divideWithFloatFactorStr(value.getTo(), getFloatFactor())
                : "";
    }

    public String getValueFromAsStr() {
        return value.getFrom() != RangeValue.NO_VALUE ? "range_date".equals(getWidget()) ? YDateFormatter.timestampToDateSting(value.getFrom()) : MathUtils.divideWithFloatFactorStr(value.getFrom(), getFloatFactor()) : "";
    }

    public void setValue(long from, long to) {
        value.setFrom(from);
        value.setTo(to);
    }

    public String getUnit() {
        return unit;
    }

    public RangeIntItem copyWitUpdateValue(RangeValue value) {
        return new RangeIntItem(this, value);
    }
}
