/*
 * Reports user actions on the ad page to the Google Analytics Tracker held in
 * AnalyticsManager.trackerRef. Each method builds a HitBuilders.EventBuilder from three strings:
 * "ActionAdPage", a fixed action name, and AuthOn or AuthOff taken from the auth flag. It then
 * hands the result of the builder's a() to the tracker's a. No state is kept here, and every call
 * reads trackerRef afresh.
 */
package com.selmetec.youla.analitycs;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

public final class AnalyticsManager$ActionAdPage {
  public static void visitPage(boolean auth) {
    // If trackerRef.get() returns null, the next line throws NullPointerException, so the
    // reference must hold a Tracker before any ad page event is reported.
    final Tracker tracker = ((Tracker) AnalyticsManager.trackerRef.get());
    tracker.a(new HitBuilders.EventBuilder()
        .a("ActionAdPage")
        .b("VisitPage")
        .c(auth ? "AuthOn" : "AuthOff")
        .a());
  }

  public static void pressSendButton(boolean auth) {
    ((Tracker) AnalyticsManager.trackerRef.get()).a(new HitBuilders.EventBuilder()
        .a("ActionAdPage")
        .b("PressSendButton")
        .c(auth ? "AuthOn" : "AuthOff")
        .a());
  }

  public static void pressAddFavourite(boolean auth) {
    ((Tracker) AnalyticsManager.trackerRef.get()).a(new HitBuilders.EventBuilder()
        .a("ActionAdPage")
        .b("PressAddFavourite")
        .c(auth ? "AuthOn" : "AuthOff")
        .a());
  }

  public static void pressAbuse(boolean auth) {
    ((Tracker) AnalyticsManager.trackerRef.get()).a(new HitBuilders.EventBuilder()
        .a("ActionAdPage")
        .b("PressAbuse")
        .c(auth ? "AuthOn" : "AuthOff")
        .a());
  }

  public static void pressShare(boolean auth) {
    ((Tracker) AnalyticsManager.trackerRef.get()).a(new HitBuilders.EventBuilder()
        .a("ActionAdPage")
        .b("PressShare")
        .c(auth ? "AuthOn" : "AuthOff")
        .a());
  }

  public static void pressMap(boolean auth) {
    ((Tracker) AnalyticsManager.trackerRef.get()).a(new HitBuilders.EventBuilder()
        .a("ActionAdPage")
        .b("PressMap")
        .c(auth ? "AuthOn" : "AuthOff")
        .a());
  }

  public static void pressCallButton(boolean auth) {
    ((Tracker) AnalyticsManager.trackerRef.get()).a(new HitBuilders.EventBuilder()
        .a("ActionAdPage")
        .b("PressCallButton")
        .c(auth ? "AuthOn" : "AuthOff")
        .a());
  }
}
