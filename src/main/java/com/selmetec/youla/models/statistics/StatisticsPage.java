/*
 * Groups a list of StatisticsBar with a title, a maximum value, totals of views and shows, and an
 * int mode into one Parcelable page. The page can then be passed between Android components as a
 * unit. writeToParcel and the Parcel constructor use the same field order. The bar list goes
 * through writeTypedList and createTypedArrayList with StatisticsBar.CREATOR, so each bar is
 * rebuilt by StatisticsBar's own parcel code.
 */
package com.selmetec.youla.models.statistics;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class StatisticsPage implements Parcelable {
    private ArrayList<StatisticsBar> statisticsData;
    private String title;
    /**
     * Only stored here. Nothing in this class computes it, or the totals, from the bars.
     */
    private int maxValue;
    private int allViews;
    private int allShows;
    private int mode;

    public StatisticsPage() {
    }

    /**
     * Must read fields in the same order writeToParcel writes them: the list first, then title,
     * maxValue, allViews, allShows and mode.
     */
    protected StatisticsPage(Parcel in) {
        statisticsData = in.createTypedArrayList(StatisticsBar.CREATOR);
        title = in.readString();
        maxValue = in.readInt();
        allViews = in.readInt();
        allShows = in.readInt();
        mode = in.readInt();
    }

    public static final Creator<StatisticsPage> CREATOR = new Creator<StatisticsPage>() {
        @Override
        public StatisticsPage createFromParcel(Parcel in) {
            return new StatisticsPage(in);
        }

        @Override
        public StatisticsPage[] newArray(int size) {
            return new StatisticsPage[size];
        }
    };

    public ArrayList<StatisticsBar> getStatisticsData() {
        return statisticsData;
    }

    public void setStatisticsData(ArrayList<StatisticsBar> statisticsData) {
        this.statisticsData = statisticsData;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getMaxValue() {
        return maxValue;
    }

    public void setMaxValue(int maxValue) {
        this.maxValue = maxValue;
    }

    public int getAllViews() {
        return allViews;
    }

    public int getAllShows() {
        return allShows;
    }

    public void setAllViews(int allViews) {
        this.allViews = allViews;
    }

    public void setAllShows(int allShows) {
        this.allShows = allShows;
    }

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeTypedList accepts a null list, and createTypedArrayList then returns null on the
        // reading side.
        dest.writeTypedList(statisticsData);
        dest.writeString(title);
        dest.writeInt(maxValue);
        dest.writeInt(allViews);
        dest.writeInt(allShows);
        dest.writeInt(mode);
    }
}
