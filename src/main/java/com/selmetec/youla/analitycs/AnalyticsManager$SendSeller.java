/*
 * Reports messages and calls to a seller across three services. send and call reach only the
 * tracker in AnalyticsManager.trackerRef, and trackCall reaches only MyTracker and AppsFlyer.
 * firstSend and firstAnswer reach all three, in the order MyTracker, tracker, AppsFlyer. A call
 * therefore reaches all three services only if both call and trackCall are invoked.
 */
package com.selmetec.youla.analitycs;

import android.content.Context;

import com.appsflyer.AppsFlyerLib;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.my.tracker.MyTracker;

import java.util.HashMap;

public final class AnalyticsManager$SendSeller {
  public static void send() {
    ((Tracker) AnalyticsManager.trackerRef.get()).a(new HitBuilders.EventBuilder().a("SendSeller").b("Send").a());
  }

  /**
   * CallOn true gives the third string "CallOn" and false gives "CallOff".
   */
  public static void call(Context context, boolean CallOn) {
    ((Tracker) AnalyticsManager.trackerRef.get()).a(new HitBuilders.EventBuilder()
        .a("SendSeller")
        .b("Call")
        .c(CallOn ? "CallOn" : "CallOff")
        .a());
  }

  // my.tracker
  public static void trackCall(Context context) {
    MyTracker.trackEvent("SendSellerCall");

    // AppsFlyer
    if (context != null) {
      // A null context skips only AppsFlyer, after the MyTracker event has already gone out. The
      // application context and an empty map are passed.
      AppsFlyerLib.a().a(context.getApplicationContext(), "SendSellerCall", new HashMap<String, Object>());
    }
  }

  public static void firstSend(Context context) {
    // my.tracker
    MyTracker.trackEvent("SendSellerFirstSend");

    // tracker
    HitBuilders.EventBuilder builder = new HitBuilders.EventBuilder().a("SendSeller").b("FirstSend");
    AnalyticsManager.trackerRef.get().a(builder.a());

    // appsFlyer
    if (context != null) {
      AppsFlyerLib.a().a(context.getApplicationContext(), "SendSellerFirstSend", new HashMap<String, Object>());
    }
  }

  public static void firstAnswer(Context context) {
    // my.tracker
    com.my.tracker.MyTracker.trackEvent("SendSellerFirstAnswer");

    // tracker
    HitBuilders.EventBuilder builder = new HitBuilders.EventBuilder().a("SendSeller").b("FirstAnswer");
    AnalyticsManager.trackerRef.get().a(builder.a());

    // AppsFlyer
    if (context != null) {
      AppsFlyerLib.a().a(context.getApplicationContext(), "SendSellerFirstAnswer", new HashMap<String, Object>());
    }
  }
}
