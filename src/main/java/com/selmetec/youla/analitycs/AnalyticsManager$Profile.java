/*
 * Reports profile actions to the tracker in AnalyticsManager.trackerRef. logout is the only method
 * that also sends a MyTracker event, named "ProfileLogout".
 */
package com.selmetec.youla.analitycs;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

public final class AnalyticsManager$Profile {
  public static void logout() {
    // The MyTracker event goes first, so it has already been sent even if the tracker call below
    // fails.
    com.my.tracker.MyTracker.trackEvent("ProfileLogout");

    ((Tracker) AnalyticsManager.trackerRef.get()).a(new HitBuilders.EventBuilder()
        .a("Profile")
        .b("Logout")
        .a());
  }

  public static void changeNumber() {
    ((Tracker) AnalyticsManager.trackerRef.get()).a(new HitBuilders.EventBuilder()
        .a("Profile")
        .b("ChangeNumber")
        .a());
  }

  public static void editName() {
    ((Tracker) AnalyticsManager.trackerRef.get()).a(new HitBuilders.EventBuilder()
        .a("Profile")
        .b("EditName")
        .a());
  }
}
