/*
 * Static helpers that turn raw values into display text and back. Prices arrive in hundredths, are
 * divided by fixPrice, then printed with DecimalFormat using a '.' decimal and a no-break space as
 * grouping separator. Relative date texts compare local-day numbers from localDay. URL helpers
 * append or replace query parameters by plain string edits. Parse helpers return a fallback
 * instead of throwing, and CostFormatter collects price labels through a chained Builder. The only
 * static state is the fixed character set, the Russian date symbols (filled once when the class
 * loads) and the public sentinel UNKNOWN_BOOLEAN_VALUE.
 */
package com.selmetec.youla.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.provider.Settings;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.webkit.MimeTypeMap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.selmetec.youla.core.R;
import com.selmetec.youla.domain.model.TimeFormatStings;
import com.selmetec.youla.presentation.utils.CategoryUtils;

import java.io.File;
import java.text.DateFormatSymbols;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Random;
import java.util.TimeZone;

public final class TypeFormatter {
	private static final Locale RU_LOCALE = new Locale("ru");
	/**
	 * Russian symbols whose month list is overwritten in the static block with the declension kept
	 * in monthNames.
	 */
	private static final DateFormatSymbols dateFormatSymbols = new DateFormatSymbols(RU_LOCALE);
	private static final String[] monthNames = {
		"января", "февраля", "марта", "апреля", "мая", "июня", "июля", "августа", "сентября", "октября", "ноября", "декабря"
	};

	/**
	 * Ten digits plus 26 lowercase and 26 uppercase letters, 62 characters in all, which
	 * getRandomString picks from.
	 */
	private final static String ALPHANUMERIC_CHARS = "0123456789qwertyuiopasdfghjklzxcvbnm" + "qwertyuiopasdfghjklzxcvbnm".toUpperCase();

	static {
		// Static initializers run in source order, so monthNames is already filled when this runs.
		dateFormatSymbols.setMonths(monthNames);
	}

	/**
	 * Sentinel for a missing Boolean in int storage; it is public and not final, so
	 * getObjectBoolean and getPrimitiveBoolean read its current value.
	 */
	public static int UNKNOWN_BOOLEAN_VALUE = -1;

	/**
	 * Inverse of getPrimitiveBoolean: the sentinel gives null, 0 gives false, and any other number
	 * gives true, so 2 also reads as true.
	 */
	public static Boolean getObjectBoolean(int value) {
		return (value == UNKNOWN_BOOLEAN_VALUE)
				? null
				: value != 0;
	}

	/**
	 * A rating mark rounded to the rating bar's half-star step.
	 */
	public static float roundRatingMark(float mark) {
		// Doubling, rounding and halving snaps to the nearest 0.5: 3.3 becomes 6.6, then 7, then
		// 3.5; 3.2 becomes 6.4, then 6, then 3.0.
		return Math.round(mark * 2f) / 2f;
	}

	public static int getPrimitiveBoolean(Boolean value) {
		return value == null
				? UNKNOWN_BOOLEAN_VALUE
				: value
					? 1
					: 0;
	}

	/**
	 * -1 stands for null here and in getPrimitiveLong, so a real value of -1 cannot survive a
	 * round trip and comes back as null.
	 */
	public static Long getObjectLong(long value) {
		return value == -1l
				? null
				: value;
	}

	public static long getPrimitiveLong(Long value) {
		return value == null
				? -1l
				: value;
	}

	/**
	 * Same -1 sentinel convention as getObjectLong, for int values.
	 */
	public static Integer getObjectInt(int value) {
		return value == -1
				? null
				: value;
	}

	public static int getPrimitiveInt(Integer value) {
		return value == null
				? -1
				: value;
	}

	public static boolean isFutureDate(long currentTimeMillis) {
		return isFutureDate(currentTimeMillis, false);
	}

	/**
	 * isString true means the stamp is already in milliseconds; otherwise it is taken as seconds
	 * and multiplied by 1000 before the comparison with the clock.
	 */
	public static boolean isFutureDate(long currentTimeMillis, boolean isString) {
		if (!isString) {
			currentTimeMillis *= 1000L;
		}
		long now = System.currentTimeMillis();
		return now < currentTimeMillis;
	}

	public static long utcDay(long currentTimeMillis) {
		// 86,400,000 ms per day, so the quotient counts whole days since the epoch in UTC.
		return currentTimeMillis / 86400000L;
	}

	/**
	 * Whole days since the epoch in the device's time zone, so the day turns at local midnight.
	 */
	public static long localDay(long currentTimeMillis) {
		return utcDay(currentTimeMillis + TimeZone.getDefault().getOffset(currentTimeMillis));
	}

	public static boolean isEmpty(String value) {
		// Also treats the literal text "null" as empty, besides null and "".
		return TextUtils.isEmpty(value) || isNullText(value);
	}

	public static boolean isNullText(String value) {
		return "null".equals(value);
	}

	@Deprecated
	public static String formatCost(Context context, double price) {
		return formatCost(context, price, true);
	}

	@Deprecated
	public static String formatCost(Context context, double price, boolean useFree) {
		// Prices are stored in hundredths: 123456 becomes 1234.56. A negative result gives "", and
		// zero gives the free text when useFree is set.
		double fixPrice = fixPrice(price);
		if (fixPrice < 0d) {
			return "";
		}
		if (useFree && fixPrice == 0d) {
			return context.getString(R.string.free);
		}
		final DecimalFormat overFlatFormatter = new DecimalFormat();
		overFlatFormatter.setGroupingSize(3);
		DecimalFormatSymbols formatSymbols = new DecimalFormatSymbols();
		formatSymbols.setDecimalSeparator('.');
		formatSymbols.setGroupingSeparator('\u00A0');
		overFlatFormatter.setDecimalFormatSymbols(formatSymbols);
		// Whole amounts print without fraction digits, e.g. 150000 gives "1 500" followed by the
		// rouble suffix; any other amount keeps at least two fraction digits, e.g. 123450 gives "1
		// 234.50".
		if (fixPrice == (long) fixPrice) {
			overFlatFormatter.setMaximumFractionDigits(0);
			return overFlatFormatter.format(fixPrice) + "\u00A0" + context.getString(R.string.roubles_short);
		}

		overFlatFormatter.setMinimumFractionDigits(2);
		return overFlatFormatter.format(fixPrice) + "\u00A0" + context.getString(R.string.roubles_short);
	}

	@Deprecated
	public static String formatCost(@Nullable String free, String roubleShort, double price){
		double fixPrice = fixPrice(price);
		// Unlike the Context overloads, there is no negative check here, and zero gives the free
		// text only when free is non-null; otherwise zero is formatted as "0" with the suffix.
		if (fixPrice == 0 && free != null) {
			return free;
		} else {
			final DecimalFormat overFlatFormatter = new DecimalFormat();
			overFlatFormatter.setGroupingSize(3);
			DecimalFormatSymbols formatSymbols = new DecimalFormatSymbols();
			formatSymbols.setDecimalSeparator('.');
			formatSymbols.setGroupingSeparator('\u00A0');
			overFlatFormatter.setDecimalFormatSymbols(formatSymbols);
			if (fixPrice == (long) fixPrice) {
				overFlatFormatter.setMaximumFractionDigits(0);
				return overFlatFormatter.format(fixPrice) + "\u00A0" + roubleShort;
			} else {
				overFlatFormatter.setMinimumFractionDigits(2);
				return overFlatFormatter.format(fixPrice) + "\u00A0" + roubleShort;
			}
		}
	}

	@Deprecated
	public static String formatCost(Context context, double price, @StringRes int freeTextRes) {
		// Same flow as formatCost(Context, double, boolean), but zero always yields the caller's
		// string resource instead of R.string.free.
		double fixPrice = fixPrice(price);
		if (fixPrice < 0d) {
			return "";
		}
		if (fixPrice == 0d) {
			return context.getString(freeTextRes);
		}
		final DecimalFormat overFlatFormatter = new DecimalFormat();
		overFlatFormatter.setGroupingSize(3);
		DecimalFormatSymbols formatSymbols = new DecimalFormatSymbols();
		formatSymbols.setDecimalSeparator('.');
		formatSymbols.setGroupingSeparator('\u00A0');
		overFlatFormatter.setDecimalFormatSymbols(formatSymbols);
		if (fixPrice == (long) fixPrice) {
			overFlatFormatter.setMaximumFractionDigits(0);
			return overFlatFormatter.format(fixPrice) + "\u00A0" + context.getString(R.string.roubles_short);
		}

		overFlatFormatter.setMinimumFractionDigits(2);
		return overFlatFormatter.format(fixPrice) + "\u00A0" + context.getString(R.string.roubles_short);
	}

	public static double fixPrice(double price) {
		// Example: 12350 hundredths gives 123.5.
		return price / 100d;
	}

	public static String formatCost(double price){
		// Only -1 and below give ""; any larger value, including -0.5, is formatted. Grouping size
		// is 0 here, unlike the 3 used in formatCostWithDefaultGrouping, and no currency suffix is
		// added.
		if(price > -1){
			double fixPrice = fixPrice(price);
			final DecimalFormat overFlatFormatter = new DecimalFormat();
			overFlatFormatter.setGroupingSize(0);
			DecimalFormatSymbols formatSymbols = new DecimalFormatSymbols();
			formatSymbols.setDecimalSeparator('.');
			formatSymbols.setGroupingSeparator('\u00A0');
			overFlatFormatter.setDecimalFormatSymbols(formatSymbols);
			if (fixPrice == (long) fixPrice) {
				overFlatFormatter.setMaximumFractionDigits(0);
				return overFlatFormatter.format(fixPrice);
			}

			overFlatFormatter.setMinimumFractionDigits(2);
			return overFlatFormatter.format(fixPrice);
		}
		return "";
	}

	/** Older name of formatCost(double). */
	public static String formatPrice(double price){
		return formatCost(price);
	}

	public static String formatCostWithoutGrouping(double price){
		if(price > -1){
			double fixPrice = fixPrice(price);
			final DecimalFormat overFlatFormatter = new DecimalFormat();
			// Only the decimal separator is overridden, so the grouping separator stays the one
			// DecimalFormatSymbols gives by default.
			overFlatFormatter.setGroupingSize(0);
			DecimalFormatSymbols formatSymbols = new DecimalFormatSymbols();
			formatSymbols.setDecimalSeparator('.');
			overFlatFormatter.setDecimalFormatSymbols(formatSymbols);
			if (fixPrice == (long) fixPrice) {
				overFlatFormatter.setMaximumFractionDigits(0);
				return overFlatFormatter.format(fixPrice);
			}

			overFlatFormatter.setMinimumFractionDigits(2);
			return overFlatFormatter.format(fixPrice);
		}
		return "";
	}

	/**
	 * Whole number with its digits grouped by three, separated by a no-break space: 12345 gives
	 * "12\u00A0345". Used for the marker counts drawn on map clusters.
	 */
	public static String formatDigits(int value){
		// The input is an int, so the default decimal separator never appears in the output.
		final DecimalFormat formatter = new DecimalFormat();
		formatter.setGroupingSize(3);
		DecimalFormatSymbols formatSymbols = new DecimalFormatSymbols();
		formatSymbols.setGroupingSeparator('\u00A0');
		formatter.setDecimalFormatSymbols(formatSymbols);
		return formatter.format(value);
	}

	public static String formatCostWithDefaultGrouping(double price){
		if(price > -1){
			double fixPrice = fixPrice(price);
			final DecimalFormat overFlatFormatter = new DecimalFormat();
			overFlatFormatter.setGroupingSize(3);
			DecimalFormatSymbols formatSymbols = new DecimalFormatSymbols();
			formatSymbols.setDecimalSeparator('.');
			formatSymbols.setGroupingSeparator('\u00A0');
			overFlatFormatter.setDecimalFormatSymbols(formatSymbols);
			if (fixPrice == (long) fixPrice) {
				overFlatFormatter.setMaximumFractionDigits(0);
				return overFlatFormatter.format(fixPrice);
			}

			// Unlike the other cost formatters, the fraction is also capped at two digits, so
			// 123456 gives "1 234.56".
			overFlatFormatter.setMinimumFractionDigits(2);
			overFlatFormatter.setMaximumFractionDigits(2);
			return overFlatFormatter.format(fixPrice);
		}
		return "";
	}

	public static String getRandomString(int length) {
		Random random = new Random();
		StringBuilder builder = new StringBuilder(length);
		for (int i = 0; i < length; i++) {
			// Each character is drawn independently and uniformly from the 62-character set; a
			// length of 0 gives "".
			builder.append(ALPHANUMERIC_CHARS.charAt(random.nextInt(ALPHANUMERIC_CHARS.length())));
		}
		return builder.toString();
	}

	/** Maker, model and Android version of the device, for the licence analytics. */
	public static String getDeviceInfo(Context context) {
		return android.os.Build.MANUFACTURER + " " + android.os.Build.MODEL + ", Android " + android.os.Build.VERSION.RELEASE
				+ " (" + android.os.Build.VERSION.SDK_INT + ")";
	}

	@SuppressLint("HardwareIds")
	public static String getUDID(Context context) {
		// Reads the ANDROID_ID secure setting; the SuppressLint annotation only silences the lint
		// check on hardware identifiers.
		return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
	}

	public static String relativeTime(TimeFormatStings formatStrings, long currentTimeStamp, boolean isFutureDate) {
		return relativeTime(formatStrings, currentTimeStamp, false, isFutureDate);
	}

	public static String relativeTime(TimeFormatStings formatStrings, long currentTimeStamp, boolean isString, boolean isFutureDate) {
		// A stamp on the wrong side of now for the requested direction gives "", so a past stamp
		// asked for as a future one yields no text.
		if (isFutureDate(currentTimeStamp, isString) != isFutureDate) {
			return "";
		}
		// After this line the stamp is in milliseconds whichever unit was passed, as in
		// isFutureDate.
		currentTimeStamp = isString ? currentTimeStamp : currentTimeStamp * 1000l;
		Calendar absoluteCalendar = Calendar.getInstance();
		absoluteCalendar.setTime(new Date(currentTimeStamp));

		Calendar todayCalendar = Calendar.getInstance();
		todayCalendar.setTime(new Date());
		long now = System.currentTimeMillis();
		// Days are counted on local midnights. Example: a stamp three local days ahead gives
		// diff 3 and "after 3 days".
		long diff = localDay(currentTimeStamp) - localDay(now);
		// Two or more local days ahead: "after N" plus the plural word, where pluralForm supplies
		// the leading space.
		if (diff > 1) {
			return formatStrings.getTimeAfter()
					+ " "
					+ diff
					+ TypeFormatter.pluralForm((int) diff,
					formatStrings.getDays1(),
					formatStrings.getDays2(),
					formatStrings.getDays5());
		} else {
			// Two or more local days back: a plain date, with the year shown only when it differs
			// from the current year; e.g. diff -3 within the same year gives "d MMMM".
			if (diff < -1) {

				if (todayCalendar.get(Calendar.YEAR) != absoluteCalendar.get(Calendar.YEAR)) {
					return DateFormat.format("d MMMM yyyy", absoluteCalendar).toString();
				} else {
					return DateFormat.format("d MMMM", absoluteCalendar).toString();
				}

			} else {
				String date = "";
				// diff is within -1..1 here, so exactly one case matches and the text reads as
				// yesterday, today or tomorrow, then the word for "at", then the time.
				switch ((int) diff) {
					case -1:
						date = formatStrings.getYesterday();
						break;
					case 0:
						date = formatStrings.getToday();
						break;
					case 1:
						date = formatStrings.getTomorrow();
						break;
				}
				return date + " " + formatStrings.getIn() + " " + DateFormat.format("H:mm", absoluteCalendar).toString();
			}
		}
	}

	public static String relativeTime(@NonNull Context context, long currentTimeStamp, boolean isFutureDate) {
		// Builds a fresh TimeFormatStings from the resources on every call.
		return relativeTime(new TimeFormatStings(context.getResources()), currentTimeStamp, isFutureDate);
	}

	public static String fromAbsoluteTime(@NonNull Resources resources, long currentTimeStamp) {
		Calendar absoluteCalendar = Calendar.getInstance();
		// The stamp is in seconds. Day-of-month 2 selects R.string.from_2; every other day selects
		// R.string.from.
		absoluteCalendar.setTime(new Date(currentTimeStamp * 1000L));
		String from;
		int numericDate = absoluteCalendar.get(Calendar.DAY_OF_MONTH);
		if (numericDate == 2) {
			from = resources.getString(R.string.from_2);
		} else {
			from = resources.getString(R.string.from);
		}
		return from + " " + DateFormat.format("d MMMM yyyy", absoluteCalendar).toString();
	}

	public static String fromAbsoluteTime(@NonNull Context context, long unixTime){
		return fromAbsoluteTime(context.getResources(), unixTime);
	}

	/**
	 * The pluralForm word without its leading space, for callers that join it themselves.
	 */
	public static String plural(int n, String form1, String form2, String form5) {
		// pluralForm always puts a space in front, so dropping the first character is always
		// valid.
		return pluralForm(n, form1, form2, form5).substring(1);
	}

	public static boolean isValidEmail(String email) {
		return !TextUtils.isEmpty(email) && android.util.Patterns.EMAIL_ADDRESS.matcher(email).matches();
	}

	public static String pluralForm(int n, String form1, String form2, String form5) {
		// Picks among the three word forms from the last two digits: 1, 21 and 101 give form1; 2
		// to 4 and 22 to 24 give form2; 0, 5 to 20 and 25 give form5. Negative n uses its absolute
		// value, so -3 gives form2.
		if (n == 0) {
			return " " + form5;
		}
		n = Math.abs(n) % 100;
		int n1 = n % 10;
		// 11 to 19 always take form5, although their last digit alone would pick form1 or form2.
		if (n > 10 && n < 20) {
			return " " + form5;
		}
		if (n1 > 1 && n1 < 5) {
			return " " + form2;
		}
		if (n1 == 1) {
			return " " + form1;
		}
		return " " + form5;
	}

	/**
	 * Formats a timestamp relative to today: time only for today,
	 * "yesterday at H:mm" for yesterday, otherwise the date with the time.
	 *
	 * @param context
	 * @param currentTimeStamp - timestamp in seconds
	 */
	public static String simpleRelativeTime(Context context, long currentTimeStamp) {
		// The stamp is in seconds. diff below is now minus the stamp, so it grows for past stamps;
		// a future stamp gives a negative diff and falls through to the date branch.
		currentTimeStamp = currentTimeStamp * 1000l;
		Calendar absoluteCalendar = Calendar.getInstance();
		absoluteCalendar.setTime(new Date(currentTimeStamp));

		long now = System.currentTimeMillis();
		long diff = localDay(now) - localDay(currentTimeStamp);

		if (diff == 0) {
			return DateFormat.format("H:mm", absoluteCalendar).toString();
		} else if (diff == 1) {
			return context.getString(R.string.date_yesterday) + " " + context.getString(R.string.in) + " " + DateFormat.format("H:mm", absoluteCalendar).toString();
		} else {

			Calendar todayCalendar = Calendar.getInstance();
			todayCalendar.setTime(new Date());
			// An earlier day of the current year drops the year; any other case reaches the return
			// after this block and prints the full year.
			if (todayCalendar.get(Calendar.YEAR) == absoluteCalendar.get(Calendar.YEAR)) {
				return DateFormat.format("d MMMM", absoluteCalendar).toString() + " " + context.getString(R.string.in) + " " + DateFormat.format("H:mm", absoluteCalendar).toString();
			}
		}
		return DateFormat.format("d MMMM yyyy", absoluteCalendar).toString() + " " + context.getString(R.string.in) + " " + DateFormat.format("H:mm", absoluteCalendar).toString();
	}

	/**
	 * Adding parameters to the url
	 *
	 * @param url   source url
	 * @param param parameter, if it is empty, the url will not change
	 * @param value value
	 */
	public static String addUrlParam(@NonNull String url, String param, String value) {
		// The separator depends only on whether a '?' is already present: "a" with p=1 gives
		// "a?p=1", then adding q=2 gives "a?p=1&q=2".
		if (!TextUtils.isEmpty(param)) {
			String endsWith = url.contains("?") ? "&" : "?";
			url += endsWith + param + "=" + value;
		}
		return url;
	}

	/**
	 * Sets param to value in the url's query: an existing value of param is replaced, otherwise the
	 * param is added as addUrlParam does.
	 */
	public static String replaceParam(@NonNull String url, String param, String value) {
		if (TextUtils.isEmpty(param)) {
			return url;
		}
		// Walks the query one '&'-separated pair at a time and replaces only the first pair that
		// starts with "param=". Example: "a?x=1&y=2" with y=5 first checks "x=1", then finds "y=2"
		// at index 6 and returns "a?x=1&y=5".
		int query = url.indexOf('?');
		if (query >= 0) {
			String key = param + "=";
			int start = query + 1;
			while (start < url.length()) {
				int end = url.indexOf('&', start);
				if (end < 0) {
					end = url.length();
				}
				if (url.startsWith(key, start)) {
					return url.substring(0, start) + key + value + url.substring(end);
				}
				start = end + 1;
			}
		}
		// Reached when there is no '?' or no pair matched, so the parameter is appended instead.
		return addUrlParam(url, param, value);
	}

	/** Older share calls: tags the url with its source (the network's label). */
	public static String appendSource(@NonNull String url, String source) {
		return addUrlParam(url, "utm_source", source);
	}

	/** Older share calls: tags the url with its campaign and source. */
	public static String appendCampaignSource(@NonNull String url, String campaign, String source) {
		// The campaign parameter is added first, then the source, so the output reads
		// utm_campaign=…&utm_source=….
		return appendSource(addUrlParam(url, "utm_campaign", campaign), source);
	}

	/** Older share calls: the short url tagged as appendCampaignSource does. */
	public static String buildShareUrl(@NonNull String url, String campaign, String source) {
		return appendCampaignSource(url, campaign, source);
	}

	/** Older share calls: tags a created link with the network it is posted to. */
	public static String appendChannel(@NonNull String url, String channel) {
		return addUrlParam(url, "channel", channel);
	}

	public static String addUrlUtm(@NonNull String url, String medium, String content, String source) {
		// Arguments map by position: medium goes to utm_campaign, content to utm_medium and source
		// to utm_source. Any empty value's parameter name still has to be non-empty for
		// addUrlParam to append it.
		url = addUrlParam(url, "utm_campaign", medium);
		url = addUrlParam(url, "utm_medium", content);
		url = addUrlParam(url, "utm_source", source);
		return url;
	}

	public static float parseFloatSafely(String floatNumber) {
		try {
			// Any exception, including a null argument, gives 0f.
			return Float.parseFloat(floatNumber);
		} catch (Exception exc) {
			return Float.parseFloat("0");
		}
	}

	public static String capitalizeFirstLetter(String message) {
		// One-character and empty strings are handled by the whole-string uppercase below.
		if (message.length() > 1) {
			return message.substring(0, 1).toUpperCase() + message.substring(1);
		}
		return message.toUpperCase();
	}

	public static int metersToKm(long meters) {
		// Integer division truncates: 1999 m gives 1 km.
		return (int) (meters / 1000);
	}

	public static String formatDistanceMeters(double meters, @Nullable String distanceText, String m, String km) {
		// A non-empty distanceText wins over meters, and so does any meters value of -1 or below.
		// Below 100 m the text is always "100" plus m. Up to 949 m it is rounded to hundreds, e.g.
		// 430 gives "400" plus m. From 950 m it is shown in km with one fraction digit, e.g. 1234
		// gives "1.2" plus km, with the locale's decimal separator.
		if (meters > -1 && (distanceText == null || distanceText.isEmpty())) {
			NumberFormat dnf = new DecimalFormat("#.#");
			if (meters < 100) {
				return "100"+m;
			}
			if (meters < 950) {
				return Math.round(meters / 100) * 100 + m;
			} else {
				return dnf.format(meters / 1000) + km;
			}
		} else {
			if (distanceText == null) {
				return "";
			}
			return distanceText;
		}
	}

	public static long parseLongSafely(String longNumber) {
		return parseLongSafely(longNumber, 0);
	}

	public static long parseLongSafely(String longNumber, long def) {
		try {
			return Long.parseLong(longNumber);
		} catch (Exception exc) {
			return def;
		}
	}

	public static int parseIntSafely(String intNumber) {
		return parseIntSafely(intNumber, 0);
	}
	public static int parseIntSafely(String intNumber, int def) {
		try {
			// Integer.parseInt also reports null as a NumberFormatException, so null returns def
			// here.
			return Integer.parseInt(intNumber);
		} catch (NumberFormatException exc) {
			return def;
		}
	}

	public static String paramBooleanValue(boolean value) {
		return value ? "1" : "0";
	}

	public static String paramBooleanValue(Boolean value) {
		// null is sent as "0", the same as false.
		return paramBooleanValue(value != null ? value : false);
	}

	public static String replaceCompatRubleSymbol(@NonNull String roubleShortCyrillic, String message) {
		if (TextUtils.isEmpty(message)) {
			return message;
		}
		// replaceAll treats the replacement as a regex replacement string, so a '$' or '\' in
		// roubleShortCyrillic has special meaning.
		return message.replaceAll("\u20BD", roubleShortCyrillic);
	}

	/**
	 * Normalizes whitespace in a description:
	 * 2 or more spaces are replaced with 1 space,
	 * 3 or more line breaks are replaced with 2 line breaks.
	 */
	public static String getNormalizedDescription(String description) {
		if (!TextUtils.isEmpty(description)) {
			// Only spaces and '\n' are collapsed, not tabs or "\r\n"; the trim runs last, so
			// leading and trailing whitespace is also removed.
			return description.replaceAll(" {2,}", " ")
					.replaceAll("\\n{3,}", "\n\n")
					.trim();
		} else {
			return "";
		}
	}

	public static Double parseDoubleSafely(String number) {
		return parseDoubleSafely(number, 0d);
	}

	public static Double parseDoubleSafely(String number, double def) {
		try {
			// Double.parseDouble throws NullPointerException on null; catching Exception turns
			// that into def as well.
			return Double.parseDouble(number);
		} catch (Exception exc) {
			return def;
		}
	}

	public static String concatenateStrings(String separator, String...items){
		String concatenation = "";
		for(int i = 0; i < items.length;i++){
			// Items that are null, "" or "null" are skipped, and the separator goes only between
			// kept items: ",", "a", null, "b" gives "a,b".
			if(!isEmpty(items[i])){
				concatenation = TextUtils.isEmpty(concatenation) ? concatenation : concatenation + separator;
				concatenation = concatenation + items[i];
			}
		}
		return concatenation;
	}

	public static String countProgressString(int position, int maxPosition){
        // A total of 1 always gives "1", whatever position is passed; otherwise 3 of 5 gives
        // "3/5", and a position past the total gives "".
        if(maxPosition == 1){
            return String.valueOf(1);
        }
		if(position > maxPosition || maxPosition == 0){
			return "";
		}
        return String.format("%d/%d", position, maxPosition);
	}

	@Nullable
	public static String getMimeTypeOfFile(File file){
		String extension = getExtensionFromFile(file);
		if(extension == null){
			return null;
		}else{
			MimeTypeMap mime = MimeTypeMap.getSingleton();
			// The extension is lowercased before lookup, so "photo.JPG" resolves like "photo.jpg";
			// an unknown extension gives null from MimeTypeMap.
			return mime.getMimeTypeFromExtension(extension.toLowerCase());
		}
	}

	@Nullable
	public static String getExtensionFromFile(File file){
		return getFileExtension(file.getName());
	}

	@Nullable
	public static String getFileExtension(String filename){
		if(filename.contains(".")){
			// Takes the text after the last dot: "a.tar.gz" gives "gz". String.split drops
			// trailing empty parts, so for "a." the last part is "a".
			final String[] parts = filename.split("\\.");
			return parts[parts.length-1];
		}

		return null;
	}

	/**
	 * True when the directory's file system still has at least minBytes free.
	 */
	public static boolean isDirectoryAvaliable(File directory, long minBytes) {
		// A null directory gives false instead of throwing.
		return directory != null && directory.getUsableSpace() >= minBytes;
	}

	/**
	 * Copies the content behind uri byte for byte into file.
	 */
	public static void copyUriToFile(android.content.ContentResolver contentResolver, android.net.Uri uri, File file) throws java.io.IOException {
		// Both streams are closed by try-with-resources. The output file is opened, and so created
		// or emptied, before the null check below runs.
		try (java.io.InputStream in = contentResolver.openInputStream(uri);
			 java.io.OutputStream out = new java.io.FileOutputStream(file)) {
			if (in == null) {
				throw new java.io.FileNotFoundException(String.valueOf(uri));
			}
			byte[] buffer = new byte[4 * 1024];
			int read;
			while ((read = in.read(buffer)) > 0) {
				out.write(buffer, 0, read);
			}
		}
	}

	/**
	 * Decodes the (PNG) image through Picasso and writes it to file as a JPEG.
	 */
	public static void copyWithPngToJpgConvertation(com.squareup.picasso.Picasso picasso, android.net.Uri uri, File file) throws java.io.IOException {
		// Picasso's get() loads the bitmap synchronously, so this must run off the main thread;
		// quality 100 is the highest JPEG setting.
		android.graphics.Bitmap bitmap = picasso.load(uri).get();
		try (java.io.OutputStream out = new java.io.FileOutputStream(file)) {
			bitmap.compress(android.graphics.Bitmap.CompressFormat.JPEG, 100, out);
		}
	}

	/**
	 * Mutable holder filled through its inner Builder; each static Builder factory creates a fresh
	 * CostFormatter, so builders never share state.
	 */
	public static class CostFormatter{
		private final double price;
		private String fixedText;
		/**
		 * Set only by withCategory for a non-empty category; build checks it before using
		 * category.
		 */
		private boolean hasCategory = false;
		private String category;
		private String free;
		private String agreement;
		private String roubleShort;

		public CostFormatter(double price){
			this.price = price;
		}

		public static Builder Builder(double price){
			return new CostFormatter(price).new Builder();
		}

		public static Builder Builder(long price){
			// The long price widens to double; both factories treat it as hundredths, like
			// fixPrice.
			return new CostFormatter(price).new Builder();
		}

		public class Builder{
			private Builder() {}

			public Builder withFree(String free){
				CostFormatter.this.free = free;
				return this;
			}

			public Builder withAgreement(String agreement){
				CostFormatter.this.agreement = agreement;
				return this;
			}

			public Builder withCategory(String category){
				// A null or empty category leaves any earlier category in place.
				if(!(category == null || category.isEmpty())){
					CostFormatter.this.hasCategory = true;
					CostFormatter.this.category = category;
				}
				return this;
			}

			public Builder withRoubleShort(String roubleShort){
				CostFormatter.this.roubleShort = roubleShort;
				return this;
			}

			public String build(){
				double fixPrice = TypeFormatter.fixPrice(CostFormatter.this.price);

				// A non-null fixedText wins over every other rule.
				if(CostFormatter.this.fixedText != null){
					return CostFormatter.this.fixedText;
				}

				if (fixPrice < 0d) {
					return "";
				}
				// Zero with a category gives agreement for categories CategoryUtils allows,
				// otherwise free; either may be null if its with-method was never called. Zero
				// without a category is formatted as "0".
				if (CostFormatter.this.hasCategory && fixPrice == 0d) {
					return CategoryUtils.isAgreementPriceAllowedCategory(CostFormatter.this.category)
							? CostFormatter.this.agreement
							: CostFormatter.this.free;
				}
				final DecimalFormat overFlatFormatter = new DecimalFormat();
				overFlatFormatter.setGroupingSize(3);
				DecimalFormatSymbols formatSymbols = new DecimalFormatSymbols();
				formatSymbols.setDecimalSeparator('.');
				formatSymbols.setGroupingSeparator('\u00A0');
				overFlatFormatter.setDecimalFormatSymbols(formatSymbols);
				if (fixPrice == (long) fixPrice) {
					overFlatFormatter.setMaximumFractionDigits(0);
					// A missing roubleShort leaves the no-break space followed by nothing: 1500000
					// gives "15 000" plus the space.
					return overFlatFormatter.format(fixPrice) + "\u00A0" + (CostFormatter.this.roubleShort != null ? CostFormatter.this.roubleShort : "");
				}

				overFlatFormatter.setMinimumFractionDigits(2);
				return overFlatFormatter.format(fixPrice) + "\u00A0" + (CostFormatter.this.roubleShort != null ? CostFormatter.this.roubleShort : "");
			}
		}
	}
}
