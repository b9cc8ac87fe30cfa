/*
 * Reports presses on the update prompt, "UpdateButton" or "RemindLaterButton", as "ShowUpdate"
 * events to the tracker in AnalyticsManager.trackerRef.
 */
package com.selmetec.youla.analitycs;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

public final class AnalyticsManager$ShowUpdate {
  /**
   * Auth true gives the third string "AuthOn" and false gives "AuthOff".
   */
  public static void updateButton(boolean Auth) {
    ((Tracker) AnalyticsManager.trackerRef.get()).a(new HitBuilders.EventBuilder()
        .a("ShowUpdate")
        .b("UpdateButton")
        .c(Auth ? "AuthOn" : "AuthOff")
        .a());
  }

  public static void remindLaterButton(boolean Auth) {
    ((Tracker) AnalyticsManager.trackerRef.get()).a(new HitBuilders.EventBuilder()
        .a("ShowUpdate")
        .b("RemindLaterButton")
        .c(Auth ? "AuthOn" : "AuthOff")
        .a());
  }
}
