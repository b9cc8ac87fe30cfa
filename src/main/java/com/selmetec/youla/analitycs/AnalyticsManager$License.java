/*
 * Reports a License result, "Success" or "Fail", to the tracker in AnalyticsManager.trackerRef,
 * with the caller's additional text as the third string.
 */
package com.selmetec.youla.analitycs;

import android.content.Context;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

public final class AnalyticsManager$License {
  /**
   * Nothing here checks additional, so null or empty text reaches the builder unchanged.
   */
  public static void logSuccess(Context context, String additional) {
    ((Tracker) AnalyticsManager.trackerRef.get()).a(new HitBuilders.EventBuilder()
        .a("License")
        .b("Success")
        .c(additional)
        .a());
  }

  public static void logFail(Context context, String additional) {
    ((Tracker) AnalyticsManager.trackerRef.get()).a(new HitBuilders.EventBuilder()
        .a("License")
        .b("Fail")
        .c(additional)
        .a());
  }
}
