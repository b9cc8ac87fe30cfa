/*
 * Turns server date strings into epoch milliseconds and milliseconds back into display text.
 * getMilliseconds tries the zoned patterns first, then plain date-time and date-only in the
 * default zone, and returns 0 for empty or unparseable input. formatFullDate treats 0 as no date
 * and returns an empty string.
 */
package ru.albenix.amru.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

/**
 * Date conversions for the server's date strings ("yyyy-MM-dd HH:mm:ss", optionally with a zone).
 */
public final class Dates {

    public static final SimpleDateFormat fullDateFormatter =
            new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
    public static final SimpleDateFormat fullTimeFormatter =
            new SimpleDateFormat("HH:mm:ss", Locale.getDefault());

    /**
     * Tried in order with the US locale; Z accepts offsets like +0300 and XXX accepts +03:00.
     */
    private static final String[] ZONED = {"yyyy-MM-dd'T'HH:mm:ssZ", "yyyy-MM-dd HH:mm:ssZ", "yyyy-MM-dd'T'HH:mm:ssXXX"};

    private Dates() {
    }

    public static long getMilliseconds(String date) {
        if (date == null || date.isEmpty()) return 0L;
        long zoned = getMillisecondsWithTimeZone(date);
        // A zoned match wins; only a 0 result falls through to the local patterns.
        if (zoned != 0L) return zoned;
        try {
            // Parsing stops once the pattern is matched and trailing text is ignored, so a string
            // with a zone suffix that no zoned pattern took still parses here, in the default
            // zone.
            Date d = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).parse(date);
            return d == null ? 0L : d.getTime();
        } catch (ParseException e) {
            try {
                Date d = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(date);
                return d == null ? 0L : d.getTime();
            } catch (ParseException e2) {
                return getMillisecondsWithTimeZone(date);
            }
        }
    }

    public static long getDateMs(String date) {
        return getMilliseconds(date);
    }

    public static long getMillisecondsWithTimeZone(String date) {
        if (date == null || date.isEmpty()) return 0L;
        for (String pattern : ZONED) {
            try {
                Date d = new SimpleDateFormat(pattern, Locale.US).parse(date);
                if (d != null) return d.getTime();
            } catch (ParseException | IllegalArgumentException ignored) {
            }
        }
        return 0L;
    }

    public static String formatFullDate(String date) {
        long ms = getMilliseconds(date);
        return ms == 0L ? "" : getDate(ms);
    }

    public static String getDate(long ms) {
        return new SimpleDateFormat("dd.MM.yyyy", Locale.getDefault()).format(new Date(ms));
    }

    public static String getMonthName(long ms) {
        return new SimpleDateFormat("d MMMM yyyy", Locale.getDefault()).format(new Date(ms));
    }

    /** mm:ss of a duration. */
    public static String getMinutes(long durationMs) {
        SimpleDateFormat format = new SimpleDateFormat("mm:ss", Locale.getDefault());
        // UTC keeps the zone offset out of a duration: 125000 ms reads 02:05. Minutes wrap each
        // hour, so 3725000 ms also reads 02:05.
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(new Date(durationMs));
    }

    public static int yearOf(long ms) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(ms);
        return calendar.get(Calendar.YEAR);
    }

    public static long daysToTime(int days) {
        return TimeUnit.DAYS.toMillis(days);
    }

    public static long timeToDays(long time) {
        return TimeUnit.MILLISECONDS.toDays(time);
    }

    /** Whole months between the given time and now. */
    public static int monthAgoFromNow(long ms) {
        Calendar then = Calendar.getInstance();
        then.setTimeInMillis(ms);
        Calendar now = Calendar.getInstance();
        int months = (now.get(Calendar.YEAR) - then.get(Calendar.YEAR)) * 12
                + now.get(Calendar.MONTH) - then.get(Calendar.MONTH);
        // A month counts only once its day is reached: from the 20th to the 19th of the next month
        // gives 0, and to the 20th gives 1.
        if (now.get(Calendar.DAY_OF_MONTH) < then.get(Calendar.DAY_OF_MONTH)) months--;
        return months;
    }
}
