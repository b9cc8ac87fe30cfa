/*
 * Sends five fixed-name MyTracker events with no parameters, one per method, through the
 * BaseAnalytics sendMyTracker helper.
 */
package com.selmetec.youla.features.product.details.domain.analytics;

import androidx.annotation.NonNull;

import com.selmetec.youla.analitycs.api.AnalyticsTracker;
import com.selmetec.youla.analitycs.api.BaseAnalytics;

import javax.inject.Inject;

public final class UniqueAnalytics extends BaseAnalytics {

    @Inject
    public UniqueAnalytics(@NonNull AnalyticsTracker analyticsTracker) {
        super(analyticsTracker);
    }

    /**
     * Nothing here checks uniqueness; each call sends the event again, so callers decide how often
     * it fires.
     */
    public void uniqueView() {
        sendMyTracker("UniqueView");
    }

    public void uniqueAdCreate() {
        sendMyTracker("UniqueAdCreate");
    }

    public void uniqueCallCreate() {
        sendMyTracker("UniqueCallCreate");
    }

    public void uniqueCallCreateAuth() {
        sendMyTracker("UniqueCallCreateAuth");
    }

    public void uniqueSendSellerFirstSend() {
        sendMyTracker("UniqueSendSellerFirstSend");
    }
}
