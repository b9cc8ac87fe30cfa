/*
 * Turns Unix timestamps in seconds into display strings and back. Most methods multiply the
 * seconds by 1000, build a default-zone Calendar, and pick a pattern by comparing it with the
 * current day and year, so the output changes with the clock. getDayMonthYearToTimestamp goes the
 * other way and fixes the zone to Europe/Moscow instead. getDayDiff alone takes milliseconds, and
 * remainTime takes a duration rather than an instant.
 */
package com.selmetec.youla.utils;

import android.content.Context;
import android.text.TextUtils;
import android.text.format.DateFormat;

import com.selmetec.youla.utils.datetime.DateTimeUtilsKt;
import com.selmetec.youla.core.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

public final class YDateFormatter {

    /**
     * Seconds are scaled to milliseconds. formatRelativeDate then chooses todayStr, a day-month
     * text or a day-month-year text.
     */
    public static String simpleAbsoluteDate(long timestamp, String todayStr){
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(timestamp * 1000);
        return formatRelativeDate(cal, todayStr);
    }

    public static String simpleAbsoluteTime(Context context, long timestamp) {
        Date date = new Date(timestamp * 1000);
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        // Same-day output is the bare time. The day check and the text use the default-zone
        // Calendar.
        Calendar now = Calendar.getInstance();
        if (now.get(Calendar.YEAR) == cal.get(Calendar.YEAR) && now.get(Calendar.DAY_OF_YEAR) == cal.get(Calendar.DAY_OF_YEAR)) {
            return DateFormat.format("H:mm", cal).toString();
        } else {
            // Other days in the current year leave out the year; the word joining date and time
            // comes from the R.string.in resource.
            if(now.get(Calendar.YEAR) == cal.get(Calendar.YEAR)) {
                return DateFormat.format("d MMMM", cal).toString()
                        + " " + context.getString(R.string.in) + " " + DateFormat.format("H:mm", cal).toString();
            } else {
                return DateFormat.format("d MMMM yyyy", cal).toString()
                        + " " + context.getString(R.string.in) + " " + DateFormat.format("H:mm", cal).toString();
            }
        }
    }

    public static String getAbsoluteDate(long timestamp) {
        final Date date = new Date(timestamp * 1000);
        final Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        return DateFormat.format("d MMMM yyyy", cal).toString();
    }

    public static String getAbsoluteDateTime(long timestamp) {
        final Date date = new Date(timestamp * 1000);
        final Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        return DateFormat.format("d MMMM yyyy, H:mm", cal).toString();
    }

    /**
     * Falls back to the current moment when the flag is false or the timestamp is zero or
     * negative, so (0, true) yields now rather than the epoch.
     */
    public static Calendar timestampToDate(long timestamp, boolean isTimestampExists) {
        Calendar date = Calendar.getInstance();

        if (isTimestampExists && timestamp > 0)
            date.setTime(new Date(timestamp*1000));

        return date;
    }

    @Deprecated
    public static String timestampToDateSting(long timestamp) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(new Date(timestamp * 1000));
        return DateFormat.format("dd.MM.yyyy", cal).toString();
    }

    /**
     * @return timestamp в секундах
     * */
    public static long getDayMonthYearToTimestamp(int year, int month, int day) {
        // Gives midnight of the given day; month is zero-based, as in Calendar.set.
        return getDayMonthYearToTimestamp(year, month, day, 0, 0 ,0);
    }

    /**
     * @return timestamp в секундах
     * */
    public static long getDayMonthYearToTimestamp(int year, int month, int day, int hour, int minute, int second) {
        //Java returns timestamp in milliseconds, result is in seconds
        Calendar cal = Calendar.getInstance();
        // The fields below are read as Moscow wall-clock time whatever the device zone, so the
        // same arguments give the same instant on every device.
        cal.setTimeZone(TimeZone.getTimeZone("Europe/Moscow"));
        // set() keeps the current millisecond field from getInstance. That field is below 1000, so
        // the division by 1000 discards it and the result is whole seconds.
        cal.set(year, month, day, hour, minute ,second);
        return cal.getTime().getTime() / 1000;
    }

    public static String getYYYmmddFormatedStr() {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        return formatter.format(new Date());
    }

    public static String getTimeZone() {
        // Formats the current instant, so the offset reflects whether daylight saving applies
        // right now rather than a fixed zone offset.
        SimpleDateFormat formatter = new SimpleDateFormat("ZZZZZ", Locale.getDefault());
        return formatter.format(System.currentTimeMillis());
    }

    public static String getYYYmmddFormatedStr(long timestamp) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        return formatter.format(new Date(timestamp * 1000));
    }

    private static String formatRelativeDate(Calendar date, String todayStr) {
        final Calendar now = Calendar.getInstance();
        now.setTime(new Date());

        if (DateTimeUtilsKt.isSameDay(now, date))
            return todayStr;

        return now.get(Calendar.YEAR) == date.get(Calendar.YEAR)
                ? DateFormat.format("d MMMM", date).toString()
                : DateFormat.format("d MMMM yyyy", date).toString();
    }

    /**
     * Whole days from time1 to time2, both in milliseconds: 0 and two and a half days later gives 2.
     */
    public static long getDayDiff(long time1, long time2) {
        // toDays truncates toward zero, so a span of minus two and a half days gives -2, not -3.
        return TimeUnit.MILLISECONDS.toDays(time2 - time1);
    }

    public static boolean isDifferentDays(long time1, long time2) {
        // Unlike getDayDiff, both inputs are seconds, as the TimeUnit.SECONDS argument tells
        // isSameDay.
        return !DateTimeUtilsKt.isSameDay(time1, time2, TimeUnit.SECONDS);
    }

    /**
     * Builds a countdown text by division and remainder. Once a larger unit is printed, every
     * smaller unit follows even when zero: 90000 gives 1 day, 1 hour, 0 minutes and 0 seconds,
     * while 3725 gives 1 hour, 2 minutes and 5 seconds with no day part. Each unit's word comes
     * from pluralForm with three resource forms and is appended straight after the number.
     */
    public static String remainTime(Context context, long seconds) {
        int days = (int) (seconds / 86400);
        seconds %= 86400;
        int hours = (int) (seconds / 3600);
        seconds %= 3600;
        int minutes = (int) (seconds / 60);
        seconds %= 60;
        int second = (int) seconds;
        String time = "";
        if (days > 0) {
            time += days + TypeFormatter.pluralForm(days, context.getString(R.string.days_1), context.getString(R.string.days_2), context.getString(R.string.days_5)) + " ";
        }
        if (!TextUtils.isEmpty(time) || hours > 0) {
            time += hours + TypeFormatter.pluralForm(hours, context.getString(R.string.hours_1), context.getString(R.string.hours_2), context.getString(R.string.hours_5)) + " ";
        }
        if (!TextUtils.isEmpty(time) || minutes > 0) {
            time += minutes + TypeFormatter.pluralForm(minutes, context.getString(R.string.minutes_1), context.getString(R.string.minutes_2), context.getString(R.string.minutes_5)) + " ";
        }
        // For non-negative input, second is never below zero, so the seconds part is always
        // present; an input of 0 yields just 0 and its seconds word.
        if (!TextUtils.isEmpty(time) || second >= 0) {
            time += second + TypeFormatter.pluralForm(second, context.getString(R.string.seconds_1), context.getString(R.string.seconds_2), context.getString(R.string.seconds_5));
        }
        return time;
    }
}
