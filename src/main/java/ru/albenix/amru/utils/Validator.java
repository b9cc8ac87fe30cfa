/*
 * Provides static checks for user-entered email, phone, password, name, year and image size. The
 * phone check first tries two formatted masks. If neither matches, it falls back to
 * normalizeNumber, a length check and Patterns.PHONE. tryMakeValidPhoneNumber rewrites bare 10- or
 * 11-character numbers into the +7 form. Each pattern is compiled again on every call.
 */
package ru.albenix.amru.utils;

import android.telephony.PhoneNumberUtils;
import android.text.TextUtils;
import android.util.Patterns;

import java.util.Calendar;
import java.util.regex.Pattern;

public class Validator {

    /**
     * Matches input such as "+7 (912) 345-67-89"; the leading digit may be 7 or 8.
     */
    private static final String FORMATTED_PHONE_PATTERN = "\\+[78] \\(\\d{3}\\) \\d{3}-\\d{2}-\\d{2}";

    /**
     * This is the same mask without brackets, for example "+7 912 345-67-89".
     */
    private static final String FORMATTED_PHONE_PATTERN_WITHOUT_BRACKETS = "\\+[78] \\d{3} \\d{3}-\\d{2}-\\d{2}";
    /**
     * A password must be 6 to 20 Latin letters or digits, with no other characters.
     */
    private static final String PASSWORD_PATTERN = "[a-zA-Z0-9]{6,20}";

    /**
     * A name must be 1 to 30 characters of whitespace, word characters or hyphens.
     */
    private static final String NAME_PATTERN = "[\\s\\w\\-]{1,30}";

    public static boolean isValidEmail(CharSequence value) {
        return !TextUtils.isEmpty(value) && Patterns.EMAIL_ADDRESS.matcher(value).matches();
    }

    public static boolean isValidPhoneNumber(CharSequence value) {
        if (value != null) {

            if (Pattern.compile(FORMATTED_PHONE_PATTERN).matcher(value.toString()).matches()) {
                return true;
            }
            if (Pattern.compile(FORMATTED_PHONE_PATTERN_WITHOUT_BRACKETS).matcher(value.toString()).matches()) {
                return true;
            }

            String phoneNumber = normalizeNumber(value.toString());
            // The '+' is added so the length check counts it. For example, "8 (912) 345-67-89"
            // normalizes to "89123456789", which becomes "+89123456789" with length 12.
            if (phoneNumber.length() > 0 && phoneNumber.charAt(0) != '+') {
                phoneNumber = '+' + phoneNumber;
            }
            // The range 12 to 13, including the '+', means 11 or 12 digits.
            return phoneNumber.length() >= 12 && phoneNumber.length() <= 13 && Patterns.PHONE.matcher(phoneNumber).matches();
        }
        return false;
    }

    public static CharSequence tryMakeValidPhoneNumber(CharSequence value) {
        // Null input, or input shorter than 10 characters, is returned unchanged.
        if (value == null || value.length() < 10) return value;
        // Only the length and the first character are checked. For example, "89123456789" becomes
        // "+79123456789".
        if (value.length() == 11 && (value.charAt(0) == '7' || value.charAt(0) == '8'))
            return "+7" + value.subSequence(1, value.length());
        // For example, "9123456789" becomes "+79123456789".
        if (value.length() == 10) return "+7" + value;
        return value;
    }

    public static boolean isValidPassword(CharSequence value) {
        return Pattern.compile(PASSWORD_PATTERN).matcher(value).matches();
    }

    public static boolean isValidUserName(CharSequence value) {
        return Pattern.compile(NAME_PATTERN, Pattern.CASE_INSENSITIVE).matcher(value).matches();
    }

    public static boolean isValidYear(CharSequence value) {
        try {
            // Text that is not a number gives false instead of throwing. For example, "1950"
            // passes and "1949" fails.
            return isValidYear(Integer.valueOf(value.toString()));
        } catch (NumberFormatException e) {// not a number
            return false;
        }
    }

    public static boolean isValidYear(int year) {
        // The accepted range is 1950 up to the current calendar year, inclusive.
        return year > 1949 && year <= Calendar.getInstance().get(Calendar.YEAR);
    }

    /**
     * Remove all stuff except digits and +.
     * <p>Latin letters will be replaced by numbers according to keyboard</p>
     *
     * @param source phone, can contain other signs
     * @return number without signs, only digits and a leading '+'
     * @see PhoneNumberUtils#normalizeNumber(String)
     */
    public static String normalizeNumber(String source) {
        // Both null and empty input give "".
        if (TextUtils.isEmpty(source)) {
            return "";
        }

        StringBuilder outNumber = new StringBuilder();

        int len = source.length();
        for (int i = 0; i < len; i++) {
            char c = source.charAt(i);
            // Character.digit() supports ASCII and Unicode digits (fullwidth, Arabic-Indic, etc.)
            int digit = Character.digit(c, 10);
            if (digit != -1) {
                outNumber.append(digit);
            } else if (outNumber.length() == 0 && c == '+') {
                outNumber.append(c);
            } else if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z')) {
                // On the first Latin letter, the whole source is converted by keypad letters and
                // processed again. For example, "1-800-FLOWERS" gives "18003569377".
                return normalizeNumber(PhoneNumberUtils.convertKeypadLettersToDigits(source));
            }
        }
        return outNumber.toString();
    }

    public static boolean isValidImageMaxDimensions(int width, int height) {
        // The maximum bounds are inclusive, so 2000 x 1500 passes.
        return width <= 2000 && height <= 1500;
    }

    public static boolean isValidImageMinDimensions(int width, int height) {
        // The minimum bounds are exclusive, so the smallest size that passes is 351 x 286.
        return width > 350 && height > 285;
    }
}
