/*
 * Sends unique-event marks to MyTracker and, when a Context is given, to AppsFlyer. Unlike
 * AdCreate and SendSellerFirstSend, these never reach the tracker in AnalyticsManager.trackerRef.
 */
package com.selmetec.youla.analitycs;

import android.content.Context;

import com.appsflyer.AppsFlyerLib;
import com.my.tracker.MyTracker;

import java.util.HashMap;

public final class AnalyticsManager$Unique {
  public static void uniqueAdCreate(Context context) {
    // myTracker
    MyTracker.trackEvent("UniqueAdCreate");

    // AppsFlyer
    if (context != null) {
      // The application context and an empty attribute map are passed; a null context skips only
      // this step.
      AppsFlyerLib.a().a(context.getApplicationContext(), "UniqueAdCreate", new HashMap<String, Object>());
    }
  }

  public static void uniqueSendSellerFirstSend(Context context) {
    // myTracker
    MyTracker.trackEvent("UniqueSendSellerFirstSend");

    // AppsFlyer
    if (context != null) {
      AppsFlyerLib.a().a(context.getApplicationContext(), "UniqueSendSellerFirstSend", new HashMap<String, Object>());
    }
  }
}
