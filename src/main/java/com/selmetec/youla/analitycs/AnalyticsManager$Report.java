/*
 * Reports the two report choices, "Abuse" and "Developer", as "Report" events to the tracker in
 * AnalyticsManager.trackerRef, with no third string.
 */
package com.selmetec.youla.analitycs;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

public final class AnalyticsManager$Report {
  public static void abuse() {
    ((Tracker) AnalyticsManager.trackerRef.get()).a(new HitBuilders.EventBuilder()
        .a("Report")
        .b("Abuse")
        .a());
  }

  public static void developer() {
    ((Tracker) AnalyticsManager.trackerRef.get()).a(new HitBuilders.EventBuilder()
        .a("Report")
        .b("Developer")
        .a());
  }
}
