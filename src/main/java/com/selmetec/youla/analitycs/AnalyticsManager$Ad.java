/*
 * Reports ad lifecycle events. createAd, removeSaleAd and deleteAd each report to three places in
 * this order: a MyTracker event, an event through the tracker in AnalyticsManager.trackerRef, then
 * AppsFlyer when a Context is given. editAd, visitAdPage and publishAd reach only the trackerRef
 * tracker.
 */
package com.selmetec.youla.analitycs;

import android.content.Context;

import com.appsflyer.AppsFlyerLib;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import java.util.HashMap;

public final class AnalyticsManager$Ad {
  /**
   * The same action carries a different name in each service: MyTracker gets "AdCreate", while the
   * builder gets "Ad" and "Create".
   */
  public static void createAd(Context context) {
    // mytracker
    com.my.tracker.MyTracker.trackEvent("AdCreate");

    // tracker
    HitBuilders.EventBuilder builder = new HitBuilders.EventBuilder()
        .a("Ad")
        .b("Create");
    AnalyticsManager.trackerRef.get().a(builder.a());

    // AppsFlyer
    if (context != null) {
      // The application context is passed instead of the caller's context, along with an empty
      // attribute map.
      AppsFlyerLib.a().a(context.getApplicationContext(), "AdCreate", new HashMap<String, Object>());
    }
  }

  public static void removeSaleAd(Context context) {
    // mytracker
    com.my.tracker.MyTracker.trackEvent("AdRemoveSale");

    // tracker
    HitBuilders.EventBuilder builder = new HitBuilders.EventBuilder()
        .a("Ad")
        .b("RemoveSale");
    AnalyticsManager.trackerRef.get().a(builder.a());

    // AppsFlyer
    if (context != null) {
      AppsFlyerLib.a().a(context.getApplicationContext(), "AdRemoveSale", new HashMap<String, Object>());
    }
  }

  /**
   * publish true gives the third string "PublishOn" and false gives "PublishOff".
   */
  public static void editAd(boolean publish) {
    ((Tracker) AnalyticsManager.trackerRef.get()).a(new HitBuilders.EventBuilder()
        .a("Ad")
        .b("Edit")
        .c(publish ? "PublishOn" : "PublishOff")
        .a());
  }

  public static void deleteAd(Context context) {
    // mytracker
    com.my.tracker.MyTracker.trackEvent("AdDelete");

    // tracker
    HitBuilders.EventBuilder builder = new HitBuilders.EventBuilder()
        .a("Ad")
        .b("Delete");
    AnalyticsManager.trackerRef.get().a(builder.a());

    // AppsFlyer
    if (context != null) {
      AppsFlyerLib.a().a(context.getApplicationContext(), "AdDelete", new HashMap<String, Object>());
    }
  }

  public static void visitAdPage() {
    ((Tracker) AnalyticsManager.trackerRef.get()).a(new HitBuilders.EventBuilder()
        .a("Ad")
        .b("VisitPage")
        .a());
  }

  public static void publishAd() {
    ((Tracker) AnalyticsManager.trackerRef.get()).a(new HitBuilders.EventBuilder()
        .a("Ad")
        .b("Publish")
        .a());
  }
}
