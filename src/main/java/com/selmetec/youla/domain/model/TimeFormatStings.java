/*
 * Loads eight localized strings from Android Resources once and holds them in final fields. A time
 * formatter can then read them through getters without a Resources reference. After construction
 * the values never change.
 */
package com.selmetec.youla.domain.model;

import android.content.res.Resources;

import com.selmetec.youla.core.R;

/**
 * String resources required for time fortmatter
 */
public class TimeFormatStings {
    private final String timeAfter;
    private final String days1;
    private final String days2;
    private final String days5;
    private final String yesterday;
    private final String today;
    private final String tomorrow;
    private final String in;

    /**
     * Every lookup happens here, up front. An unknown resource ID makes Resources.getString throw,
     * so a bad ID fails when the object is built, not when a getter is called.
     */
    public TimeFormatStings(Resources resources) {
        timeAfter = resources.getString(R.string.time_after);
        days1 = resources.getString(R.string.days_1);
        days2 = resources.getString(R.string.days_2);
        days5 = resources.getString(R.string.days_5);
        yesterday = resources.getString(R.string.date_yesterday);
        today = resources.getString(R.string.date_today);
        tomorrow = resources.getString(R.string.date_tomorrow);
        in = resources.getString(R.string.in);
    }

    /**
     * Each getter returns the string cached at construction and does no further resource lookup.
     */
    public String getDays1() {
        return days1;
    }

    public String getDays2() {
        return days2;
    }

    public String getDays5() {
        return days5;
    }

    public String getIn() {
        return in;
    }

    public String getTimeAfter() {
        return timeAfter;
    }

    public String getToday() {
        return today;
    }

    public String getTomorrow() {
        return tomorrow;
    }

    public String getYesterday() {
        return yesterday;
    }

}
