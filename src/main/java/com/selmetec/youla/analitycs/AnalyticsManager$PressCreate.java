/*
 * Reports a press of the main create-ad button to the tracker in AnalyticsManager.trackerRef, with
 * "AuthOn" or "AuthOff" taken from the Auth flag.
 */
package com.selmetec.youla.analitycs;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

public final class AnalyticsManager$PressCreate {
  public static void pressMainButton(boolean Auth) {
    final Tracker tracker = ((Tracker) AnalyticsManager.trackerRef.get());
    final HitBuilders.EventBuilder builder = new HitBuilders.EventBuilder()
        .a("PressCreateAdButton")
        .b("MainButton")
        .c(Auth ? "AuthOn" : "AuthOff");
    tracker.a(builder.a());
  }
}
