/*
 * Reports AuthVK sign-in steps to the tracker in AnalyticsManager.trackerRef. Each method fills a
 * new event builder with "AuthVK" and one step name, then hands the builder's a() result on.
 */
package com.selmetec.youla.analitycs;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

public final class AnalyticsManager$AuthVK {
  public static void visitPage() {
    final Tracker tracker = ((Tracker) AnalyticsManager.trackerRef.get());
    HitBuilders.EventBuilder builder = new HitBuilders.EventBuilder();
    builder.a("AuthVK");
    builder.b("VisitPage");
    tracker.a(builder.a());
  }

  /**
   * No state is kept between these methods, so the page visit, the button press and the success
   * event can be reported in any order.
   */
  public static void pressButton() {
    final Tracker tracker = ((Tracker) AnalyticsManager.trackerRef.get());
    HitBuilders.EventBuilder builder = new HitBuilders.EventBuilder();
    builder.a("AuthVK");
    builder.b("PressButton");
    tracker.a(builder.a());
  }

  public static void successAuth() {
    final Tracker tracker = ((Tracker) AnalyticsManager.trackerRef.get());
    HitBuilders.EventBuilder builder = new HitBuilders.EventBuilder();
    builder.a("AuthVK");
    builder.b("SuccessAuth");
    tracker.a(builder.a());
  }
}
