/*
 * Keeps a price range under the PRICE slug as a two-entry string list, from at index 0 and to at
 * index 1, and parses each side back to a long with NO_VALUE as the fallback.
 */
package com.selmetec.youla.models.entity.configs;

import android.os.Parcelable;

import com.selmetec.youla.utils.TypeFormatter;

import java.util.Arrays;
import java.util.List;

public class RangePriceConfig extends FilterConfigEntity implements Parcelable  {

//INDEX:   0        1
//TYPE:    from     to

	public static final int NO_VALUE = -1;
	private static final int FROM_POSITION = 0;
	private static final int TO_POSITION = 1;
	private static final int VALUES_COUNT = 2;

	public RangePriceConfig(long pFrom, long pTo) {
		super.setSlag(Slug.PRICE);
		setFrom(pFrom);
		setTo(pTo);
	}

	public void setFrom(long pFrom) {
		List<String> values = super.getValue();
		if (values == null) {
			// Arrays.asList gives a fixed-size list of two nulls whose entries can be set but not
			// added to, so any list already present must hold at least two entries.
			values = Arrays.asList(new String[VALUES_COUNT]);
		}
		values.set(FROM_POSITION, String.valueOf(pFrom));
		super.setValue(values);

	}

	public void setTo(long pTo) {
		List<String> values = super.getValue();
		if (values == null) {
			values = Arrays.asList(new String[VALUES_COUNT]);
		}
		values.set(TO_POSITION, String.valueOf(pTo));
		super.setValue(values);
	}

	public long getFrom()
	{
		List<String> values = super.getValue();
		if (values != null) {
			return TypeFormatter.parseLongSafely(values.get(FROM_POSITION), NO_VALUE);
		}
		return NO_VALUE;
	}

	public long getTo() {
		List<String> values = super.getValue();
		if (values != null) {
			return TypeFormatter.parseLongSafely(values.get(TO_POSITION), NO_VALUE);
		}
		return NO_VALUE;
	}
}
