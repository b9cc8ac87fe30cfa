/*
 * Holds one day's view and show counts for a statistics chart, along with display strings computed
 * from a timestamp. Gson fills it from "date", "views" and "shows", or callers use the setters.
 * setupDates derives the day-of-month, weekday and full-date strings. Parcels carry date, views,
 * shows and the three derived strings, always in the same order. isFake and isMonday are not
 * written to a parcel, so a bar rebuilt from one has both set to false.
 */
package com.selmetec.youla.models.statistics;

import android.os.Parcel;
import android.os.Parcelable;

import com.selmetec.youla.utils.TypeFormatter;
import com.google.gson.annotations.SerializedName;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.TimeUnit;

public class StatisticsBar implements Parcelable {
    /**
     * Formats used by setupDates: "d" gives the day with no padding (day 5 is "5", not "05"), "EE"
     * gives a short weekday name, and "d MMMM yyyy" gives the full date shown in the bubble.
     */
    private static final String DATE_FORMAT_PATTERN = "d MMMM yyyy";
    private static final String DAY_FORMAT_PATTERN = "d";
    private static final String WEEK_FORMAT_PATTERN = "EE";

    /**
     * Keys for passing one bar, or a list of bars, as extras.
     */
    public static final String EXTRA_KEY = "StatisticsKey";
    public static final String LIST_EXTRA_KEY = "ListStatisticsKey";

    @SerializedName("date")
    String date;
    @SerializedName("views")
    int views;
    @SerializedName("shows")
    int shows;

    private String dayOfMonth;
    private String dayOfWeek;
    private String bubbleDate;
    private boolean isFake;
    private boolean isMonday = false;

    /**
     * Every instance made through this constructor starts with isFake true; only setFake(false)
     * clears it.
     */
    public StatisticsBar() {
        isFake = true;
    }

    /**
     * Reads in exactly the order writeToParcel writes. Changing the order on one side only would
     * shift every later value.
     */
    protected StatisticsBar(Parcel in) {
        date = in.readString();
        views = in.readInt();
        shows = in.readInt();
        dayOfMonth = in.readString();
        dayOfWeek = in.readString();
        bubbleDate = in.readString();
    }

    public static final Creator<StatisticsBar> CREATOR = new Creator<StatisticsBar>() {
        @Override
        public StatisticsBar createFromParcel(Parcel in) {
            return new StatisticsBar(in);
        }

        @Override
        public StatisticsBar[] newArray(int size) {
            return new StatisticsBar[size];
        }
    };

    public String getDate() {
        return date;
    }

    public int getViews() {
        return views;
    }

    public int getShows() {
        return shows;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setViews(int views) {
        this.views = views;
    }

    public void setShows(int shows) {
        this.shows = shows;
    }

    public String getDayOfMonth() {
        return dayOfMonth;
    }

    public void setDayOfMonth(String dayOfMonth) {
        this.dayOfMonth = dayOfMonth;
    }

    public void setDayOfWeek(String dayOfWeek) {
        this.dayOfWeek = dayOfWeek;
    }

    /**
     * isMonday can only be turned on. No method sets it back to false.
     */
    public void setIsMonday() {
        this.isMonday = true;
    }

    public boolean getIsMonday() {
        return isMonday;
    }

    public String getBubbleDate() {
        return bubbleDate;
    }

    public void setBubbleDate(String bubbleDate) {
        this.bubbleDate = bubbleDate;
    }

    public boolean isFake() {
        return isFake;
    }

    public void setFake(boolean fake) {
        isFake = fake;
    }

    public String getDayOfWeek() {
        return dayOfWeek;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(date);
        dest.writeInt(views);
        dest.writeInt(shows);
        dest.writeString(dayOfMonth);
        dest.writeString(dayOfWeek);
        dest.writeString(bubbleDate);
    }

    public void setupDates(long millisSeconds) {
        // One hour is added before formatting, so 23:30 on one day formats as the next day.
        // SimpleDateFormat built from a pattern alone uses the default locale and time zone. The
        // weekday name then has its first letter capitalised by TypeFormatter.
        Date date = new Date(millisSeconds + TimeUnit.HOURS.toMillis(1));
        dayOfMonth = new SimpleDateFormat(DAY_FORMAT_PATTERN).format(date);
        dayOfWeek = TypeFormatter.capitalizeFirstLetter(new SimpleDateFormat(WEEK_FORMAT_PATTERN).format(date));
        bubbleDate = new SimpleDateFormat(DATE_FORMAT_PATTERN).format(date);
    }
}
