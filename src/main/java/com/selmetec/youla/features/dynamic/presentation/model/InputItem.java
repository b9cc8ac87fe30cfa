/*
 * Holds one text field's value with its constraints and judges it by data type. "int" and "float"
 * content must match a numeric pattern and then lie within min and max; any other type is checked
 * against maxLength and an optional mask regex. matches() is the main validity test, and
 * hasValidationErrors() is its negation. For "int" and "float", isFilled() repeats the numeric
 * checks without the ignore-validation shortcut. writeToParcel and the Parcel constructor must
 * keep the same field order.
 */
package com.selmetec.youla.features.dynamic.presentation.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.selmetec.youla.R;
import com.selmetec.youla.presentation.model.AbsDynamicItem;
import com.selmetec.youla.utils.TypeFormatter;

import java.util.regex.Pattern;

public class InputItem extends AbsDynamicItem {

	private String content;
	private String mask;
	private long min;
	private long max;
	private int maxLength;

	public InputItem() {
		this(R.layout.input_item);
		// A value of -1 means no length limit in matches().
		maxLength = -1;
	}

	/**
	 * The whole of content must match, so partial matches fail; callers reach this only after
	 * checking that content is non-empty.
	 */
	private boolean matchesPattern(String pattern) {
		return Pattern.compile(pattern).matcher(content).matches();
	}

	public String getContent() {
		return content;
	}

	@Override
	public String getDisplayableContent() {
		return content;
	}

	public String getMask() {
		return mask;
	}

	public long getMax() {
		return max;
	}

	public int getMaxLength() {
		return maxLength;
	}

	public long getMin() {
		return min;
	}

	@Override
	public boolean hasValidationErrors() {
		return !matches();
	}

	@Override
	public boolean isEmptyContent() {
		return TextUtils.isEmpty(content);
	}

	@Override
	public boolean isFilled() {
		// For "string" the result is matches(); for "int" and "float" the value must parse and lie
		// within the bounds; other types and empty content fall to the base class.
		if (!TextUtils.isEmpty(content)) {
			if (TextUtils.equals(getDataType(), "string")) {
				return matches();
			} else if (TextUtils.equals(getDataType(), "int")) {
				// Accepts only positive integers without a leading zero: "120" passes, "0" and
				// "012" fail.
				if (matchesPattern("^(?!00)[1-9]+\\d*$")) {
					long contentInt = TypeFormatter.parseIntSafely(content);
					// A bound of zero or less counts as absent; e.g. with min 10 and max 0, "50"
					// passes and "5" fails.
					if (min > 0 && max > 0) {
						return contentInt >= min && contentInt <= max;
					} else if (min > 0) {
						return contentInt >= min;
					} else if (max > 0) {
						return contentInt <= max;
					} else {
						return true;
					}
				} else {
					return false;
				}
			} else if (TextUtils.equals(getDataType(), "float")) {
				// The fractional-digit limit is log10 of the float factor, rounded, so a factor of
				// 100 allows two digits: "0.5" and "12.34" pass, "12.345" and "01.2" fail.
				if (matchesPattern(String.format("^((0\\.\\d{0,%d})|([1-9]\\d*(\\.\\d{0,%d})?))$",
						(int) Math.round(Math.log10(getFloatFactor())), (int) Math.round(Math.log10(getFloatFactor()))))) {
					double contentDouble = TypeFormatter.parseDoubleSafely(content.replace(",", "."));
					if (min > 0 && max > 0) {
						return contentDouble >= min && contentDouble <= max;
					} else if (min > 0) {
						return contentDouble >= min;
					} else if (max > 0) {
						return contentDouble <= max;
					} else {
						return true;
					}
				} else {
					return false;
				}
			}
		}

		return super.isFilled();
	}

	@Override
	public boolean requireValidation() {
		return true;
	}

	public boolean matches() {
		// Empty content counts as valid here, and the ignore flag from the base class switches off
		// every check below.
		if (TextUtils.isEmpty(content) || isIgnoreValidationErrors()) {
			return true;
		}

		if (TextUtils.equals(getDataType(), "int")) {
			if (matchesPattern("^(?!00)[1-9]+\\d*$")) {
				long contentInt = TypeFormatter.parseIntSafely(content);
				if (min > 0 && max > 0) {
					return contentInt >= min && contentInt <= max;
				} else if (min > 0) {
					return contentInt >= min;
				} else if (max > 0) {
					return contentInt <= max;
				} else {
					return true;
				}
			}
			return false;
		} else if (TextUtils.equals(getDataType(), "float")) {
			if (matchesPattern(String.format("^((0\\.\\d{0,%d})|([1-9]\\d*(\\.\\d{0,%d})?))$",
					(int) Math.round(Math.log10(getFloatFactor())), (int) Math.round(Math.log10(getFloatFactor()))))) {
				double contentDouble = TypeFormatter.parseDoubleSafely(content.replace(",", "."));
				if (min > 0 && max > 0) {
					return contentDouble >= min && contentDouble <= max;
				} else if (min > 0) {
					return contentDouble >= min;
				} else if (max > 0) {
					return contentDouble <= max;
				} else {
					return true;
				}
			}
			return false;
		} else {
			int contentLength = TextUtils.isEmpty(content) ? 0 : content.length();
			// Length passes when maxLength is -1 or the content fits; e.g. maxLength 5 rejects
			// "abcdef".
			boolean matches = maxLength == -1 || !(contentLength > maxLength);

			if (contentLength > 0) {
				// A non-empty mask is a regex that must match the whole content, and the length
				// check must pass too.
				return !TextUtils.isEmpty(mask) ? Pattern.compile(mask).matcher(content).matches() && matches
						: matches;
			}
		}

		return true;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setMask(String mask) {
		this.mask = mask;
	}

	public void setMax(long max) {
		this.max = max;
	}

	public void setMaxLength(int maxLength) {
		this.maxLength = maxLength;
	}

	public void setMin(long min) {
		this.min = min;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		// The base class fields come first, then content, min, max, maxLength and mask, the same
		// order the Parcel constructor reads them.
		dest.writeString(content);
		dest.writeLong(min);
		dest.writeLong(max);
		dest.writeInt(maxLength);
		dest.writeString(mask);
	}

	public static final Parcelable.Creator<InputItem> CREATOR = new Parcelable.Creator<InputItem>() {
		@Override
		public InputItem createFromParcel(Parcel source) {
			return new InputItem(source);
		}

		@Override
		public InputItem[] newArray(int size) {
			return new InputItem[size];
		}
	};

	public InputItem(Parcel in) {
		super(in);
		content = in.readString();
		min = in.readLong();
		max = in.readLong();
		maxLength = in.readInt();
		mask = in.readString();
	}

	public InputItem(int layoutResId) {
		super(layoutResId);
	}
}
