/*
 * Reports search actions as "Search" events to the tracker in AnalyticsManager.trackerRef.
 */
package com.selmetec.youla.analitycs;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

public final class AnalyticsManager$Search {
  public static void pressSearch() {
    ((Tracker) AnalyticsManager.trackerRef.get()).a(new HitBuilders.EventBuilder()
        .a("Search")
        .b("PressSearch")
        .a());
  }

  public static void defaultSearch() {
    ((Tracker) AnalyticsManager.trackerRef.get()).a(new HitBuilders.EventBuilder()
        .a("Search")
        .b("Default")
        .a());
  }

  /**
   * Categories true gives the third string "CategoriesOn" after "Filter", and false gives
   * "CategoriesOff". The other two methods send no third string.
   */
  public static void filter(boolean Categories) {
    ((Tracker) AnalyticsManager.trackerRef.get()).a(new HitBuilders.EventBuilder()
        .a("Search")
        .b("Filter")
        .c(Categories ? "CategoriesOn" : "CategoriesOff")
        .a());
  }
}
