/*
 * Editable text entry whose content is checked according to the base data type. "int" and "float"
 * content must match a number pattern and fall inside the optional min and max bounds; other types
 * are checked against an optional regex mask and a maximum length. matches() drives
 * hasValidationErrors, and isFilled repeats the same rules with differences: empty content is
 * valid for matches() but never filled. For int and float, isFilled also ignores the ignore-errors
 * flag. The parcel appends content, bounds, max length and mask after the base fields.
 */
package com.selmetec.youla.models.dynamic;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.selmetec.youla.R;
import com.selmetec.youla.utils.TypeFormatter;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

// for edit text

public class InputItem extends AbsDynamicItem {

    /**
     * Sentinel that turns off the length check. Only the no-argument constructor sets it; the
     * view-type constructor leaves maxLength at 0 until setMaxLength is called.
     */
    private static final int MAX_LENGTH_UNLIMITED = -1;

    private String content;

    /**
     * A bound takes effect only when it is positive; 0 or a negative value means no bound on that
     * side.
     */
    private long min;//min value
    private long max;//max value

    private int maxLength;//max length of string

    private String mask;

    /**
     * Reads its fields after the base fields in the same order writeToParcel appends them.
     */
    public InputItem(Parcel in) {
        super(in);
        content = in.readString();
        min = in.readLong();
        max = in.readLong();
        maxLength = in.readInt();
        mask = in.readString();
    }

    public static final Parcelable.Creator<InputItem> CREATOR = new Parcelable.Creator<InputItem>() {
        @Override
        public InputItem createFromParcel(Parcel in) {
            return new InputItem(in);
        }

        @Override
        public InputItem[] newArray(int size) {
            return new InputItem[size];
        }
    };

    @Override
    public boolean hasValidationErrors() {
        // Driven only by matches(), so empty content or a set ignore-errors flag never produces an
        // error.
        return !matches();
    }

    public InputItem() {
        this(R.layout.input_item);
        this.maxLength = MAX_LENGTH_UNLIMITED;
    }

    public InputItem(int viewType) {
        super(viewType);
    }

    public String getContent() {
        return content;
    }

    @Override
    public String getDisplayableContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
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

    public int getMaxLength() {
        return maxLength;
    }

    public void setMaxLength(int maxLength) {
        this.maxLength = maxLength;
    }

    public String getMask() {
        return mask;
    }

    public void setMask(String mask) {
        this.mask = mask;
    }

    public boolean matches() {
        if (!TextUtils.isEmpty(content) && !isIgnoreValidationErrors()) {
            if (TextUtils.equals(getDataType(), "int")) {
                // Accepts only digits starting with 1-9, so "0", "007" and "-5" fail before any
                // bounds check. With min 10 and max 100, "50" passes and "150" fails.
                if (numberMatches("^(?!00)[1-9]+\\d*$")) {
                    int value = TypeFormatter.parseIntSafely(content);
                    if (this.min > 0 && max > 0) {
                        return value >= this.min && value <= this.max;
                    } else if (min > 0) {
                        return value >= this.min;
                    } else if (max > 0) {
                        return value <= this.max;
                    } else {
                        return true;
                    }
                }
                return false;
            } else if (TextUtils.equals(getDataType(), "float")) {
                // Fraction digits come from the rounded log10 of the factor. With factor 100,
                // "0.5", "12." and "12.34" match, but "12.345", "012", ".5" and a bare "0" do not.
                int maxFractDigits = (int) Math.round(Math.log10(getFloatFactor()));
                String pattern = String.format("^((0\\.\\d{0,%d})|([1-9]\\d*(\\.\\d{0,%d})?))$", maxFractDigits, maxFractDigits);
                if (numberMatches(pattern)) {
                    double value = TypeFormatter.parseDoubleSafely(content.replace(",", "."));
                    // The parsed double is compared against whole-number bounds, so with max 10
                    // the text "10.5" fails.
                    if (this.min > 0 && max > 0) {
                        return value >= this.min && value <= this.max;
                    } else if (min > 0) {
                        return value >= this.min;
                    } else if (max > 0) {
                        return value <= this.max;
                    } else {
                        return true;
                    }
                }
                return false;
            } else {
                // Reached for every data type other than int and float, including a null type.
                int length = !TextUtils.isEmpty(content) ? content.length() : 0;
                // The value -1 skips the length check. Otherwise, with maxLength 5, "abcde" passes
                // and "abcdef" fails.
                boolean limitLength = maxLength == MAX_LENGTH_UNLIMITED || length <= maxLength;
                if (length > 0) {
                    if (!TextUtils.isEmpty(mask)) {
                        // The mask is compiled on every call and must match the whole content, not
                        // just a part of it.
                        Matcher matcher = Pattern.compile(mask).matcher(content);
                        return matcher.matches() && limitLength;
                    } else {
                        return limitLength;
                    }
                }
            }
        }
        // Empty content or the ignore-errors flag makes the item valid here.
        return true;
    }

    @Override
    public boolean isFilled() {
        // Only "string" goes through matches(). Any data type other than string, int or float
        // falls through to the base value false, even with content.
        if (!TextUtils.isEmpty(content)) {
            if (TextUtils.equals(getDataType(), "string")) {
                return matches();
            } else if (TextUtils.equals(getDataType(), "int")) {
                if (numberMatches("^(?!00)[1-9]+\\d*$")) {
                    int value = TypeFormatter.parseIntSafely(content);
                    if (this.min > 0 && max > 0) {
                        return value >= this.min && value <= this.max;
                    } else if (min > 0) {
                        return value >= this.min;
                    } else {
                        // The max-only and no-bound branches of matches() merged into one
                        // expression.
                        return !(max > 0 && value > this.max);
                    }
                } else {
                    return false;
                }
            } else if (TextUtils.equals(getDataType(), "float")) {
                int maxFractDigits = (int) Math.round(Math.log10(getFloatFactor()));
                String pattern = String.format("^((0\\.\\d{0,%d})|([1-9]\\d*(\\.\\d{0,%d})?))$", maxFractDigits, maxFractDigits);
                if (numberMatches(pattern)) {
                    double value = TypeFormatter.parseDoubleSafely(content.replace(",", "."));
                    if (this.min > 0 && max > 0) {
                        return value >= this.min && value <= this.max;
                    } else if (min > 0) {
                        return value >= this.min;
                    } else {
                        return !(max > 0 && value > this.max);
                    }
                } else {
                    return false;
                }
            }
        }
        // Empty content is never filled, since the base implementation returns false.
        return super.isFilled();
    }

    @Override
    public boolean isEmptyContent() {
        return TextUtils.isEmpty(content);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(content);
        dest.writeLong(min);
        dest.writeLong(max);
        dest.writeInt(maxLength);
        dest.writeString(mask);
    }

    private boolean numberMatches(String pattern) {
        // Compiled per call. content must be non-null here, and both callers ensure this by
        // checking it is not empty first.
        Matcher matcher = Pattern.compile(pattern).matcher(content);
        return matcher.matches();
    }

    @Override
    public boolean requireValidation() {
        // Always asks for validation, so a containing GroupItem counts this item's errors.
        return true;
    }
}
