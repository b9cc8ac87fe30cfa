/*
 * Carries everything one chart page needs: the list of daily bars, the total shows and views, a
 * title, the maximum used to scale bar heights and the chart mode. It is a mutable holder filled
 * through setters. It moves between components as a Parcelable, and its bars are written through
 * StatisticsBar's own parcel format.
 */
package com.selmetec.youla.features.product.statistic.presentation;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class StatisticsPage implements Parcelable {
    private ArrayList<StatisticsBar> statisticsData;
    private int allShows;
    private int allViews;
    private String title;
    /**
     * StatisticsBarView divides by this value to turn a count into pixels. A count larger than it
     * gives a bar taller than the available height.
     */
    private int maxValue;
    /**
     * Elsewhere in this package, the value 2 marks a month chart.
     */
    private int mode;

    public StatisticsPage() {}

    public int getAllShows() {
        return allShows;
    }

    public int getAllViews() {
        return allViews;
    }

    public int getMaxValue() {
        return maxValue;
    }

    public int getMode() {
        return mode;
    }

    public ArrayList<StatisticsBar> getStatisticsData() {
        return statisticsData;
    }

    public String getTitle() {
        return title;
    }

    public void setAllShows(int allShows) {
        this.allShows = allShows;
    }

    public void setAllViews(int allViews) {
        this.allViews = allViews;
    }

    public void setMaxValue(int maxValue) {
        this.maxValue = maxValue;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setStatisticsData(ArrayList<StatisticsBar> statisticsData) {
        this.statisticsData = statisticsData;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order (list, title, maxValue, allViews, allShows, mode) must match the parcel
        // constructor, which reads the list back with StatisticsBar.CREATOR.
        dest.writeTypedList(statisticsData);
        dest.writeString(this.title);
        dest.writeInt(this.maxValue);
        dest.writeInt(this.allViews);
        dest.writeInt(this.allShows);
        dest.writeInt(this.mode);
    }

    protected StatisticsPage(Parcel in) {
        this.statisticsData = in.createTypedArrayList(StatisticsBar.CREATOR);
        this.title = in.readString();
        this.maxValue = in.readInt();
        this.allViews = in.readInt();
        this.allShows = in.readInt();
        this.mode = in.readInt();
    }

    public static final Creator<StatisticsPage> CREATOR = new Creator<StatisticsPage>() {
        @Override
        public StatisticsPage createFromParcel(Parcel source) {
            return new StatisticsPage(source);
        }

        @Override
        public StatisticsPage[] newArray(int size) {
            return new StatisticsPage[size];
        }
    };
}
