/*
 * Reports the chosen sort order as a "Filter" event with one of four fixed strings, sent to the
 * tracker in AnalyticsManager.trackerRef.
 */
package com.selmetec.youla.analitycs;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

public final class AnalyticsManager$Filter$Sort {
  public static void sortDistance() {
    ((Tracker) AnalyticsManager.trackerRef.get()).a(new HitBuilders.EventBuilder()
        .a("Filter")
        .b("SortDistance")
        .a());
  }

  public static void sortPrice() {
    ((Tracker) AnalyticsManager.trackerRef.get()).a(new HitBuilders.EventBuilder()
        .a("Filter")
        .b("SortPrice")
        .a());
  }

  public static void sortDate() {
    ((Tracker) AnalyticsManager.trackerRef.get()).a(new HitBuilders.EventBuilder()
        .a("Filter")
        .b("SortDate")
        .a());
  }

  /**
   * No third string is set, so these events differ only by SortDistance, SortPrice, SortDate or
   * SortDefault.
   */
  public static void sortDefault() {
    ((Tracker) AnalyticsManager.trackerRef.get()).a(new HitBuilders.EventBuilder()
        .a("Filter")
        .b("SortDefault")
        .a());
  }
}
