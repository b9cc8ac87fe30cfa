/*
 * Reports which publish-date filter was chosen. Each method sends "Filter" and one fixed string to
 * the tracker in AnalyticsManager.trackerRef.
 */
package com.selmetec.youla.analitycs;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

public final class AnalyticsManager$Filter$Published {
  /**
   * These methods share the "Filter" first string with Filter and Filter$Sort, so only the second
   * string tells them apart.
   */
  public static void publish24h() {
    ((Tracker) AnalyticsManager.trackerRef.get()).a(new HitBuilders.EventBuilder()
        .a("Filter")
        .b("Publish24h")
        .a());
  }

  public static void publish7d() {
    ((Tracker) AnalyticsManager.trackerRef.get()).a(new HitBuilders.EventBuilder()
        .a("Filter")
        .b("Publish7d")
        .a());
  }

  public static void publishDefault() {
    ((Tracker) AnalyticsManager.trackerRef.get()).a(new HitBuilders.EventBuilder()
        .a("Filter")
        .b("PublishDefault")
        .a());
  }
}
