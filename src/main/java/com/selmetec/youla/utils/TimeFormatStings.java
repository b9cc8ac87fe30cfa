/*
 * Reads eight time-related strings from the core resources once, at construction, and returns them
 * through getters, so code that formats dates need not hold a Resources object. The values follow
 * the configuration of the Resources passed in, so a locale change needs a new instance.
 */
package com.selmetec.youla.utils;

import android.content.res.Resources;

import com.selmetec.youla.core.R;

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
     * Resources.getString throws NotFoundException if any of these ids is missing.
     */
    public TimeFormatStings(Resources resource) {
        timeAfter = resource.getString(R.string.time_after);
        days1 = resource.getString(R.string.days_1);
        days2 = resource.getString(R.string.days_2);
        days5 = resource.getString(R.string.days_5);
        yesterday = resource.getString(R.string.yesterday);
        today = resource.getString(R.string.today);
        tomorrow = resource.getString(R.string.tomorrow);
        in = resource.getString(R.string.in);
    }

    public String getTimeAfter() {
        return timeAfter;
    }

    public String getDays1() {
        return days1;
    }

    public String getDays2() {
        return days2;
    }

    public String getDays5() {
        return days5;
    }

    public String getYesterday() {
        return yesterday;
    }

    public String getToday() {
        return today;
    }

    public String getTomorrow() {
        return tomorrow;
    }

    public String getIn() {
        return in;
    }
}
