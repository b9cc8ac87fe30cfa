/*
 * Reports presses of the like, comment and don't-remind buttons as "ShowRate" events to the
 * tracker in AnalyticsManager.trackerRef, with the button's name as the second string and no third
 * string.
 */
package com.selmetec.youla.analitycs;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

public final class AnalyticsManager$Rate {
  public static void likeButton() {
    ((Tracker) AnalyticsManager.trackerRef.get()).a(new HitBuilders.EventBuilder().a("ShowRate").b("LikeButton").a());
  }

  public static void commentButton() {
    ((Tracker) AnalyticsManager.trackerRef.get()).a(new HitBuilders.EventBuilder().a("ShowRate").b("CommentButton").a());
  }

  public static void dontRemindButton() {
    ((Tracker) AnalyticsManager.trackerRef.get()).a(new HitBuilders.EventBuilder().a("ShowRate").b("DontRemindButton").a());
  }
}
