/*
 * Min and max price bounds kept as normalized strings, where null means the bound is absent. The
 * setters strip leading zeros, and equality and hashing compare the normalized values.
 */
package ru.albenix.amru.model;

import android.text.TextUtils;

import java.io.Serializable;
import java.math.BigDecimal;

import ru.am.kutils.Objects;

public class Price implements Serializable {

	private String min;
	private String max;

	public Price(String min, String max) {
		setMin(min);
		setMax(max);
	}

	public String getMin() {
		return min;
	}

	/**
	 * Null, empty and "0" become null; otherwise each recursive call removes one leading zero,
	 * e.g. "007" -> "07" -> "7" and "00" -> "0" -> null.
	 */
	public void setMin(String min) {
		if (min == null || min.length() == 0 || min.equals("0")) {
			this.min = null;
		} else if (min.length() > 0 && min.startsWith("0")) {
			setMin(min.replaceFirst("0", ""));
		} else {
			this.min = min;
		}
	}

	public String getMax() {
		return max;
	}

	/**
	 * Unlike setMin there is no "0" case, but stripping still reaches null: "0" -> "" -> null, and
	 * "050" -> "50".
	 */
	public void setMax(String max) {
		if (max == null || max.length() == 0) {
			this.max = null;
		} else if (max.length() > 0 && max.startsWith("0")) {
			setMax(max.replaceFirst("0", ""));
		} else {
			this.max = max;
		}
	}

	public boolean isEmpty() {
		return max == null && min == null;
	}

    /**
     * A missing bound counts as correct; otherwise the bounds are compared as numbers, so max
     * "900" with min "1000" gives false even though "900" sorts after "1000" as text. Non-numeric
     * strings make BigDecimal throw NumberFormatException.
     */
    public boolean isRangeCorrect() {
        return TextUtils.isEmpty(max) || TextUtils.isEmpty(min)
                || new BigDecimal(max).compareTo(new BigDecimal(min)) >= 0;
    }

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || Price.class != o.getClass()) return false;
		Price price = (Price) o;
		return Objects.equal(min, price.min) && Objects.equal(max, price.max);
	}

	@Override
	public int hashCode() {
		return Objects.hashCode(min, max);
	}
}
