/*
 * Holds one day of product statistics: the raw date string and the shows and views counts, which
 * Gson fills from the date, shows and views keys. It also holds display strings that setupDates
 * derives for the day-of-month and weekday labels and for the tap bubble. Callers flag Mondays
 * through setIsMonday, and month charts use that flag to place week labels and separators. Bars
 * travel between components as Parcelables, either singly or inside a StatisticsPage.
 */
package com.selmetec.youla.features.product.statistic.presentation;

import android.os.Parcel;
import android.os.Parcelable;

import com.selmetec.youla.utils.TypeFormatter;
import com.google.gson.annotations.SerializedName;

import java.text.SimpleDateFormat;
import java.util.Date;

public class StatisticsBar implements Parcelable {
    public final static String EXTRA_KEY = "StatisticsKey";

    @SerializedName("date")
    String date;

    @SerializedName("shows")
    int shows;

    @SerializedName("views")
    int views;

    private String bubbleDate;

    private String dayOfMonth;
    /**
     * Only ever switched on, through setIsMonday; nothing in this class clears it.
     */
    private boolean isMonday = false;

    private String dayOfWeek;

    private boolean fake;

    /**
     * Instances made with this constructor start out fake, and setFake can clear the flag.
     */
    public StatisticsBar() {
        this.fake = true;
    }

    public String getBubbleDate() {
        return bubbleDate;
    }

    public String getDate() {
        return date;
    }

    public String getDayOfMonth() {
        return dayOfMonth;
    }

    public String getDayOfWeek() {
        return dayOfWeek;
    }

    public boolean getIsMonday() {
        return isMonday;
    }

    public int getShows() {
        return shows;
    }

    public int getViews() {
        return views;
    }

    public boolean isFake() {
        return fake;
    }

    public void setBubbleDate(String bubbleDate) {
        this.bubbleDate = bubbleDate;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setDayOfMonth(String dayOfMonth) {
        this.dayOfMonth = dayOfMonth;
    }

    public void setDayOfWeek(String dayOfWeek) {
        this.dayOfWeek = dayOfWeek;
    }

    public void setFake(boolean fake) {
        this.fake = fake;
    }

    public void setIsMonday() {
        this.isMonday = true;
    }

    public void setShows(int shows) {
        this.shows = shows;
    }

    public void setViews(int views) {
        this.views = views;
    }

    public void setupDates(long firstUnixTime) {
        // The argument is epoch milliseconds; after the shift, a time of 23:30 local formats as
        // 00:30 of the next day, so the labels show that next day.
        Date javaDate = new Date(firstUnixTime + 60 * 60 * 1000); // shifted by one hour before formatting

        // All three formatters use the device's default locale and time zone, so the labels follow
        // the system language; the pattern "d" has no leading zero and gives 7 rather than 07.
        SimpleDateFormat dayOfMonthFormatter = new SimpleDateFormat("d");
        dayOfMonth = dayOfMonthFormatter.format(javaDate);

        // EE yields the short weekday name, which is then passed through
        // TypeFormatter.capitalizeFirstLetter before it is stored.
        SimpleDateFormat dayOfWeekFormatter = new SimpleDateFormat("EE");
        dayOfWeek = dayOfWeekFormatter.format(javaDate);
        dayOfWeek = TypeFormatter.capitalizeFirstLetter(dayOfWeek);

        SimpleDateFormat bubbleDateFormatter = new SimpleDateFormat("d MMMM yyyy");
        bubbleDate = bubbleDateFormatter.format(javaDate);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The field order here must match the parcel constructor exactly, with views before shows
        // in both; changing one side without the other swaps or misreads values.
        dest.writeString(this.date);
        dest.writeInt(this.views);
        dest.writeInt(this.shows);
        dest.writeString(this.dayOfMonth);
        dest.writeString(this.dayOfWeek);
        dest.writeString(this.bubbleDate);
    }

    protected StatisticsBar(Parcel in) {
        this.date = in.readString();
        this.views = in.readInt();
        this.shows = in.readInt();
        this.dayOfMonth = in.readString();
        this.dayOfWeek = in.readString();
        this.bubbleDate = in.readString();
    }

    public static final Creator<StatisticsBar> CREATOR = new Creator<StatisticsBar>() {
        @Override
        public StatisticsBar createFromParcel(Parcel source) {
            return new StatisticsBar(source);
        }

        @Override
        public StatisticsBar[] newArray(int size) {
            return new StatisticsBar[size];
        }
    };
}
