/*
 * Formats numbers with space-separated thousands, appends the ROUBLE sign to prices, strips or
 * reformats phone digits, and capitalises text. It also finds a StatCategory by its tab title and
 * picks the plural word for a car count. On bad input the string forms hand back the input or an
 * empty string instead of throwing.
 */
package ru.albenix.amru.utils;

import android.content.Context;
import android.text.SpannableString;
import android.text.TextUtils;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

import ru.albenix.amru.model.StatCategory;

/**
 * Number, price and phone text conversions.
 */
public final class Convert {

    private static final String ROUBLE = "\u20BD";

    private Convert() {
    }

    public static String splitWithSpace(Number value) {
        if (value == null) return "";
        // Grouping uses a space, the default locale's decimal separator and at most two fraction
        // digits, so 1234567.891 gives "1 234 567.89" where the locale uses a dot.
        DecimalFormatSymbols symbols = new DecimalFormatSymbols(Locale.getDefault());
        symbols.setGroupingSeparator(' ');
        DecimalFormat format = new DecimalFormat("#,###.##", symbols);
        return format.format(value);
    }

    public static String splitWithSpace(String value) {
        if (TextUtils.isEmpty(value)) return "";
        // Only digits are kept, so "12a34" gives "1 234" and any sign or decimal point is lost. A
        // digit run too long for a long returns the input unchanged.
        String digits = cutAllButDigits(value);
        if (digits.isEmpty()) return value;
        try {
            return splitWithSpace(Long.parseLong(digits));
        } catch (NumberFormatException e) {
            return value;
        }
    }

    public static CharSequence stringWithRoubleTypeface(Context context, long price) {
        return new SpannableString(splitWithSpace(price) + " " + ROUBLE);
    }

    public static CharSequence stringWithRoubleTypeface(Context context, int price) {
        return stringWithRoubleTypeface(context, (long) price);
    }

    public static CharSequence stringWithFractionRoubleTypeface(Context context, Number price) {
        return new SpannableString(splitWithSpace(price) + " " + ROUBLE);
    }

    /** The value in thousands, as plotted on the graphs. */
    public static float toThousands(int value) {
        return value / 1000f;
    }

    public static String cutAllButDigits(String value) {
        if (value == null) return "";
        StringBuilder sb = new StringBuilder(value.length());
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            if (Character.isDigit(c)) sb.append(c);
        }
        return sb.toString();
    }

    /** Formats 11 digits as +7 (XXX) XXX-XX-XX; other input comes back as given. */
    public static String getFormattedPhone(String phone) {
        if (phone == null) return "";
        String d = cutAllButDigits(phone);
        if (d.length() != 11) return phone;
        // The digits 89123456789 become "+8 (912) 345-67-89"; the first digit is kept in front as
        // it is.
        return "+" + d.charAt(0) + " (" + d.substring(1, 4) + ") " + d.substring(4, 7) + "-"
                + d.substring(7, 9) + "-" + d.substring(9, 11);
    }

    public static String capitalize(String value) {
        if (TextUtils.isEmpty(value)) return value == null ? "" : value;
        return value.substring(0, 1).toUpperCase(Locale.getDefault()) + value.substring(1);
    }

    /** The category whose tab title is the given text, or null. */
    public static StatCategory getStatCategoryBy(Context context, CharSequence tabText) {
        if (tabText == null) return null;
        for (StatCategory category : StatCategory.values()) {
            // Categories with title id 0 are skipped without a lookup. The match is exact and
            // case-sensitive.
            if (category.getTabTitleId() != 0
                    && TextUtils.equals(context.getString(category.getTabTitleId()), tabText)) {
                return category;
            }
        }
        return null;
    }

    /** The word for "car" in the plural form the count takes. */
    public static String getConvertCar(int count) {
        // Looks at the last two digits of the absolute count. 11 to 19 take the last-line word,
        // then a final 2 to 4 takes the second word and a final 1 the third. So 21 gets the same
        // word as 1, 112 the same as 12, and 0 or 5 the same as 11.
        int n = Math.abs(count) % 100;
        int n1 = n % 10;
        if (n > 10 && n < 20) return "\u0430\u0432\u0442\u043e\u043c\u043e\u0431\u0438\u043b\u0435\u0439";
        if (n1 > 1 && n1 < 5) return "\u0430\u0432\u0442\u043e\u043c\u043e\u0431\u0438\u043b\u044f";
        if (n1 == 1) return "\u0430\u0432\u0442\u043e\u043c\u043e\u0431\u0438\u043b\u044c";
        return "\u0430\u0432\u0442\u043e\u043c\u043e\u0431\u0438\u043b\u0435\u0439";
    }
}
