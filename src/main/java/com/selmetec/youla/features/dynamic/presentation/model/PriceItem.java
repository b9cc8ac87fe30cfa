/*
 * Form item for a price with lower and upper bounds. The price is a nullable Double, and null
 * means nothing was entered. Validation flags a set price outside min and max, while isFilled also
 * requires a positive value. getDisplayableContent formats the value as text and hands it to
 * MoneyTextWatcher.formatPrice.
 */
package com.selmetec.youla.features.dynamic.presentation.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selmetec.youla.R;
import com.selmetec.youla.features.dynamic.presentation.MoneyTextWatcher;
import com.selmetec.youla.presentation.model.AbsDynamicItem;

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

	@Override
	public String getDisplayableContent() {
		if (price != null) {
			// The Double goes through BigDecimal and a DecimalFormat with '.' as separator, no
			// grouping and no forced fraction digits, so 1500.0 becomes "1500" before formatPrice.
			final BigDecimal value = new BigDecimal(price);
			final DecimalFormatSymbols symbols = new DecimalFormatSymbols(Locale.getDefault());
			symbols.setDecimalSeparator('.');
			DecimalFormat df = new DecimalFormat();
			df.setMinimumFractionDigits(0);
			df.setGroupingUsed(false);
			df.setDecimalFormatSymbols(symbols);
			return MoneyTextWatcher.formatPrice(df.format(value));
		} else {
			return null;
		}
	}

	public long getMax() {
		return max;
	}

	public long getMin() {
		return min;
	}

	public Double getPrice() {
		return price;
	}

	@Override
	public boolean hasValidationErrors() {
		// Both bounds always apply, so with max left at 0 any positive price is an error; a null
		// price is never an error.
		return price != null && (price < min || price > max);
	}

	@Override
	public boolean isEmptyContent() {
		return price == null;
	}

	@Override
	public boolean isFilled() {
		// For example, with min 100 and max 5000, prices of 0, 50 and 6000 are not filled, and
		// 1200 is.
		return price != null && price > 0 && price >= min && price <= max;
	}

	@Override
	public boolean requireValidation() {
		return true;
	}

	public void setMax(long max) {
		this.max = max;
	}

	public void setMin(long min) {
		this.min = min;
	}

	public void setPrice(Double price) {
		this.price = price;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		// writeSerializable carries a null price, which a plain writeDouble could not.
		dest.writeSerializable(price);
		dest.writeLong(min);
		dest.writeLong(max);
	}

	public PriceItem(Parcel in) {
		super(in);
		price = (Double) in.readSerializable();
		min = in.readLong();
		max = in.readLong();
	}

	public PriceItem(int layoutResId) {
		super(layoutResId);
	}

	public static final Parcelable.Creator<PriceItem> CREATOR = new Parcelable.Creator<PriceItem>() {
		@Override
		public PriceItem createFromParcel(Parcel source) {
			return new PriceItem(source);
		}

		@Override
		public PriceItem[] newArray(int size) {
			return new PriceItem[size];
		}
	};
}
