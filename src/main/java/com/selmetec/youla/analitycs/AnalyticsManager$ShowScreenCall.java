/*
 * Reports the call screen being shown and the choice made on it. Each one is a "ShowScreenCall"
 * event with one fixed string, handed to the tracker in AnalyticsManager.trackerRef.
 */
package com.selmetec.youla.analitycs;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

public final class AnalyticsManager$ShowScreenCall {
  public static void visitPage() {
    ((Tracker) AnalyticsManager.trackerRef.get()).a(new HitBuilders.EventBuilder()
        .a("ShowScreenCall")
        .b("VisitPage")
        .a());
  }

  public static void callOff() {
    ((Tracker) AnalyticsManager.trackerRef.get()).a(new HitBuilders.EventBuilder()
        .a("ShowScreenCall")
        .b("CallOff")
        .a());
  }

  public static void callOn() {
    ((Tracker) AnalyticsManager.trackerRef.get()).a(new HitBuilders.EventBuilder()
        .a("ShowScreenCall")
        .b("CallOn")
        .a());
  }
}
