/*
 * Reports filter screen actions to the tracker in AnalyticsManager.trackerRef. Every method sends
 * "Filter" as the first string, and only categories adds a third.
 */
package com.selmetec.youla.analitycs;

import android.text.TextUtils;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

public final class AnalyticsManager$Filter {
  public static void setLocation() {
    ((Tracker) AnalyticsManager.trackerRef.get()).a(new HitBuilders.EventBuilder()
        .a("Filter")
        .b("SetLocation")
        .a());
  }

  public static void radius() {
    ((Tracker) AnalyticsManager.trackerRef.get()).a(new HitBuilders.EventBuilder()
        .a("Filter")
        .b("Radius")
        .a());
  }

  public static void price() {
    ((Tracker) AnalyticsManager.trackerRef.get()).a(new HitBuilders.EventBuilder()
        .a("Filter")
        .b("Price")
        .a());
  }

  public static void visitPage() {
    ((Tracker) AnalyticsManager.trackerRef.get()).a(new HitBuilders.EventBuilder()
        .a("Filter")
        .b("VisitPage")
        .a());
  }

  /**
   * When subcategory is non-empty, the third string joins both names with a comma: "Auto" and
   * "Cars" give "Auto,Cars". A null or empty subcategory gives just "Auto", and a null category
   * becomes the text "null" through string concatenation.
   */
  public static void categories(String category, String subcategory) {
    ((Tracker) AnalyticsManager.trackerRef.get()).a(new HitBuilders.EventBuilder()
        .a("Filter")
        .b("Categories")
        .c(category + (TextUtils.isEmpty(subcategory)?"":(","+subcategory)))
        .a());
  }
}
