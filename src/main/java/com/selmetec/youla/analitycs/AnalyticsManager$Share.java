/*
 * Reports shares to the tracker in AnalyticsManager.trackerRef, with the target's label as the
 * third string.
 */
package com.selmetec.youla.analitycs;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

public final class AnalyticsManager$Share {
  public static void shareYoula(AnalyticsManager$Share$SOCIAL social) {
    ((Tracker) AnalyticsManager.trackerRef.get()).a(new HitBuilders.EventBuilder()
        .a("Share")
        .b("Youla")
        .c(social.label)
        .a());
  }

  /**
   * myAd picks "MyAd" or "AlienAd" as the second string. A null social throws NullPointerException
   * at social.label.
   */
  public static void shareAd(AnalyticsManager$Share$SOCIAL social, boolean myAd) {
    ((Tracker) AnalyticsManager.trackerRef.get()).a(new HitBuilders.EventBuilder()
        .a("Share")
        .b(myAd?"MyAd":"AlienAd")
        .c(social.label)
        .a());
  }
}
