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
		pattern = Pattern.compile("[0-9]{0," + (digitsBeforeZero - 1) + "}+((\\.[0-9]{0,"
				+ (digitsAfterZero - 1) + "})?)||(\\.)?");
	}

	public DecimalDigitsInputFilter(int digitsAfterZero) {
		if (digitsAfterZero == 0) {
			// With no fractional part, only zero to nine digits match and a decimal point never
			// does.
			pattern = Pattern.compile("[0-9]{0," + (9) + "}");
		} else {
			pattern = Pattern.compile("[0-9]{0," + (9) + "}+((\\.[0-9]{0,"
					+ (digitsAfterZero - 1) + "})?)||(\\.)?");
		}
	}

	@Override
	public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {

		// Matches the field's current text as it stands before this edit is applied.
		Matcher matcher = pattern.matcher(dest);

		// An empty result drops the typed characters; null keeps the edit as typed.
		if(!matcher.matches())
			return "";
		return null;
	}

}
