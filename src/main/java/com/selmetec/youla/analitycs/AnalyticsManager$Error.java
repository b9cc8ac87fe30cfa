/*
 * Sends an "Error" event whose second and third strings are the caller's userName and msg, passed
 * through with no check or trimming.
 */
package com.selmetec.youla.analitycs;

import com.google.android.gms.analytics.HitBuilders;

public final class AnalyticsManager$Error {
  public static void trackError(String userName, String msg) {
    final HitBuilders.EventBuilder builder = new HitBuilders.EventBuilder()
        .a("Error")
        .b(userName)
        .c(msg);
    AnalyticsManager.trackerRef.get().a(builder.a());
  }
}
