/*
 * Logs ad-view events to MyTracker through BaseAnalytics: adViewTotal attaches a category and
 * subcategory map, while adViewNewAuto sends its name alone.
 */
package com.selmetec.youla.features.product.details.domain.analytics;

import androidx.annotation.NonNull;

import com.selmetec.youla.analitycs.api.AnalyticsTracker;
import com.selmetec.youla.analitycs.api.BaseAnalytics;

import javax.inject.Inject;

public final class VisitAdAnalytics extends BaseAnalytics {

    @Inject
    public VisitAdAnalytics(@NonNull AnalyticsTracker analyticsTracker) {
        super(analyticsTracker);
    }

    /**
     * The two strings go through MT.createCategoriesMap, and that map is the event's only payload.
     */
    public void adViewTotal(String currentCategory, String currentSubcategory) {
        sendMyTracker("AdViewTotal",
                BaseAnalytics.MT.createCategoriesMap(currentCategory, currentSubcategory));
    }

    public void adViewNewAuto() {
        sendMyTracker("AdViewNewAuto");
    }
}
