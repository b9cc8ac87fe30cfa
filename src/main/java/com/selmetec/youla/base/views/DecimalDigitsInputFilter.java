package com.selmetec.youla.base.views;

import android.text.InputFilter;
import android.text.Spanned;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Accepts or rejects an edit by matching a pattern built from the allowed digit counts.
 */
public class DecimalDigitsInputFilter implements InputFilter {
	private final Pattern pattern;

	/**
	 * Ограничитель.
	 * @param digitsBeforeZero количество цифр ДО запятой
	 * @param digitsAfterZero количество цифр ПОСЛЕ запятой
	 */
	public DecimalDigitsInputFilter(int digitsBeforeZero, int digitsAfterZero) {
		pattern = Pattern.compile("[0-9]{0," + (digitsBeforeZero) + "}+((\\.[0-9]{0,"
				+ (digitsAfterZero) + "})?)||(\\.)?");
	}

	public DecimalDigitsInputFilter(int digitsAfterZero) {
		if (digitsAfterZero == 0) {
			// With no fractional part, only zero to nine digits match and a decimal point never
			// does.
			pattern = Pattern.compile("[0-9]{0," + (9) + "}");
		} else {
			pattern = Pattern.compile("[0-9]{0," + (9) + "}+((\\.[0-9]{0,"
					+ (digitsAfterZero) + "})?)||(\\.)?");
		}
	}

	@Override
	public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {

		// Matches the field's text as it would stand after this edit is applied.
		String result = dest.subSequence(0, dstart).toString() + source.subSequence(start, end)
				+ dest.subSequence(dend, dest.length());
		Matcher matcher = pattern.matcher(result);

		// An empty result drops the typed characters; null keeps the edit as typed.
		if(!matcher.matches())
			return "";
		return null;
	}

}
