/*
 * Sends named analytics events: each public method passes one fixed event name to the inherited
 * send1Link, with no extra parameters.
 */
package com.selmetec.youla.analitycs;

import androidx.annotation.NonNull;

import javax.inject.Inject;

public final class UniqueAnalytics extends BaseAnalytics {
    @Inject
    public UniqueAnalytics(@NonNull AnalyticsHolder trackers) {
        super(trackers);
    }

    public void uniqueView() {
        send1Link("UniqueView");
    }

    public void uniqueCallCreate() {
        send1Link("UniqueCallCreate");
    }

    public void uniqueCallCreateAuth() {
        send1Link("UniqueCallCreateAuth");
    }

    public void uniqueSendSellerFirstSend() {
        send1Link("UniqueSendSellerFirstSend");
    }

    public void uniqueAdCreate() {
        send1Link("UniqueAdCreate");
    }
}
