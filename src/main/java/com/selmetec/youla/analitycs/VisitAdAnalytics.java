/*
 * Sends ad-view events through the inherited send1Link, once bare and once with parameters built
 * from a parent and a leaf string.
 */
package com.selmetec.youla.analitycs;

import androidx.annotation.NonNull;

import java.util.HashMap;

import javax.inject.Inject;

import static com.selmetec.youla.analitycs.api.BaseAnalytics.MT;

public final class VisitAdAnalytics extends BaseAnalytics {
    @Inject
    public VisitAdAnalytics(@NonNull AnalyticsHolder trackers) {
        super(trackers);
    }

    public void adViewNewAuto() {
        send1Link("AdViewNewAuto");
    }

    public void adViewTotal(String parent, String leaf) {
        // The result of MT.createCategoriesMap is copied into a new HashMap first, so send1Link
        // receives a mutable map that is a separate object from the one returned.
        send1Link("AdViewTotal", new HashMap<>(MT.createCategoriesMap(parent, leaf)));
    }
}
