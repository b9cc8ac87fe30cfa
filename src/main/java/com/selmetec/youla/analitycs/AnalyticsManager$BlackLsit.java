/*
 * Reports block and unblock presses from three places, the profile, a chat and the black list
 * itself, to the tracker in AnalyticsManager.trackerRef.
 */
package com.selmetec.youla.analitycs;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

public final class AnalyticsManager$BlackLsit {
  /**
   * The block flag picks "Block" or "Unblock". All three methods share "PressBlackListButton" as
   * the first string, so the second string is the only thing that tells the place apart.
   */
  public static void blockProfile(boolean block) {
    ((Tracker) AnalyticsManager.trackerRef.get()).a(new HitBuilders.EventBuilder()
        .a("PressBlackListButton")
        .b("Profile")
        .c(block ? "Block" : "Unblock")
        .a());
  }

  public static void blockChat(boolean block) {
    ((Tracker) AnalyticsManager.trackerRef.get()).a(new HitBuilders.EventBuilder()
        .a("PressBlackListButton")
        .b("Chat")
        .c(block ? "Block" : "Unblock")
        .a());
  }

  public static void blockBlackList(boolean block) {
    ((Tracker) AnalyticsManager.trackerRef.get()).a(new HitBuilders.EventBuilder()
        .a("PressBlackListButton")
        .b("BlackList")
        .c(block ? "Block" : "Unblock")
        .a());
  }
}
