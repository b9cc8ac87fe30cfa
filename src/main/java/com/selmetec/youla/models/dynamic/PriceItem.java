/*
 * A price entry kept within a min and max range. A null price means nothing has been entered, and
 * the entry always asks for validation. A price is flagged as wrong only when it is set and
 * outside the range. It counts as filled only when it is positive and inside the range. For
 * display the price is formatted with a '.' separator and no grouping, then passed to
 * MoneyTextWatcher.formatPrice.
 */
package com.selmetec.youla.models.dynamic;

import android.os.Parcel;
import android.os.Parcelable;

import com.selmetec.youla.R;
import com.selmetec.youla.watchers.MoneyTextWatcher;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class PriceItem extends AbsDynamicItem {
    private Double price;
    private long min;
    private long max;

    public PriceItem() {
        this(R.layout.price_item);
    }

    public PriceItem(Parcel in) {
        super(in);
        // readSerializable is used so that a null price survives the round trip, which a plain
        // double write could not carry. The read order price, min, max must match writeToParcel.
        price = (Double) in.readSerializable();
        min = in.readLong();
        max = in.readLong();
    }

    public PriceItem(int layout) {
        super(layout);
    }

    public static final Parcelable.Creator<PriceItem> CREATOR = new Parcelable.Creator<PriceItem>() {
        @Override
        public PriceItem createFromParcel(Parcel in) {
            return new PriceItem(in);
        }

        @Override
        public PriceItem[] newArray(int size) {
            return new PriceItem[size];
        }
    };

    public Double getPrice() {
        return price;
    }

    public void setPrice(Double price) {
        this.price = price;
    }

    public long getMin() {
        return min;
    }

    public void setMin(long min) {
        this.min = min;
    }

    public long getMax() {
        return max;
    }

    public void setMax(long max) {
        this.max = max;
    }

    @Override
    public boolean requireValidation() {
        return true;
    }

    @Override public boolean hasValidationErrors() {
        // A null price is never an error. With min 100 and max 500, a price of 50 or 600 is an
        // error, and 100 through 500 is not.
        return price != null && (price < min || price > max);
    }

    @Override public boolean isFilled() {
        // This is stricter than the error check. With min 0 a price of 0 shows no error but still
        // is not filled, because of the > 0 test.
        return price != null && price > 0 && price >= min && price <= max;
    }

    @Override public boolean isEmptyContent() {
        return price == null;
    }

    @Override public String getDisplayableContent() {
        if (price != null) {
            // new BigDecimal(double) keeps the exact binary value. The default DecimalFormat
            // pattern allows at most three fraction digits and trims trailing zeros, so 1234.0
            // prints as "1234" and 1234.5 as "1234.5".
            BigDecimal bd = new BigDecimal(price);
            DecimalFormatSymbols otherSymbols =
                    new DecimalFormatSymbols(Locale.getDefault());
            // Only the decimal separator is fixed. The other symbols still follow the device
            // locale.
            otherSymbols.setDecimalSeparator('.');
            DecimalFormat format = new DecimalFormat();
            format.setMinimumFractionDigits(0);
            // With grouping off, 1500000 prints as "1500000" and has no thousands separators.
            format.setGroupingUsed(false);
            format.setDecimalFormatSymbols(otherSymbols);

            return MoneyTextWatcher.formatPrice(format.format(bd));
        }
        return null;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeSerializable(price);
        dest.writeLong(min);
        dest.writeLong(max);
    }
}
