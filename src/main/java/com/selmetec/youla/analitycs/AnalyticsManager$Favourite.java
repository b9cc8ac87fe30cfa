/*
 * Reports adding and removing a favourite to the tracker in AnalyticsManager.trackerRef, with the
 * page's label as the third string.
 */
package com.selmetec.youla.analitycs;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

public final class AnalyticsManager$Favourite {
  /**
   * page must not be null, because reading page.label on null throws NullPointerException. For
   * SELLER, the third string is "Seller".
   */
  public static void addItem(final AnalyticsManager$Favourite$PAGE page) {
    ((Tracker) AnalyticsManager.trackerRef.get()).a(new HitBuilders.EventBuilder()
        .a("Favourite")
        .b("AddItem")
        .c(page.label)
        .a());
  }

  public static void removeItem(final AnalyticsManager$Favourite$PAGE page) {
    ((Tracker) AnalyticsManager.trackerRef.get()).a(new HitBuilders.EventBuilder()
        .a("Favourite")
        .b("RemoveItem")
        .c(page.label)
        .a());
  }
}
