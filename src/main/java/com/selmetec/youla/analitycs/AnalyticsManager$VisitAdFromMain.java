/*
 * Reports how an ad was reached from the main screen, "Default", "Filter" or "Search", as
 * "VisitAdFromMain" events to the tracker in AnalyticsManager.trackerRef.
 */
package com.selmetec.youla.analitycs;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

public final class AnalyticsManager$VisitAdFromMain {
  public static void defaultVisit() {
    ((Tracker) AnalyticsManager.trackerRef.get()).a(new HitBuilders.EventBuilder()
        .a("VisitAdFromMain")
        .b("Default")
        .a());
  }

  /**
   * Categories true gives "CategoriesOn" and false gives "CategoriesOff", the same as
   * Search.filter.
   */
  public static void filter(boolean Categories) {
    ((Tracker) AnalyticsManager.trackerRef.get()).a(new HitBuilders.EventBuilder()
        .a("VisitAdFromMain")
        .b("Filter")
        .c(Categories ? "CategoriesOn" : "CategoriesOff")
        .a());
  }

  public static void search() {
    ((Tracker) AnalyticsManager.trackerRef.get()).a(new HitBuilders.EventBuilder()
        .a("VisitAdFromMain")
        .b("Search")
        .a());
  }
}
