package com.selmetec.youla.analitycs;

import androidx.annotation.NonNull;

import javax.inject.Inject;

public final class VisitAdAnalytics extends BaseAnalytics {
    @Inject
    public VisitAdAnalytics(@NonNull AnalyticsHolder trackers) {
        super(trackers);
    }

    public void adViewNewAuto() {
        send1Link("AdViewNewAuto");
    }

    /**
     * parent and leaf go unchanged to MT.createCategoriesMap, whose result is sent with the event
     * name.
     */
    public void adViewTotal(String parent, String leaf) {
        send1Link("AdViewTotal", MT.createCategoriesMap(parent, leaf));
    }
}
