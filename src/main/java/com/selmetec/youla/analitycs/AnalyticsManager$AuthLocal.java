/*
 * Reports the AuthLocal sign-in steps to the tracker held in AnalyticsManager.trackerRef. Each
 * method fills a fresh HitBuilders.EventBuilder with "AuthLocal" and one step name, then hands the
 * builder's a() result to the tracker. No third string is set and no state is shared, so the
 * methods can run in any order.
 */
package com.selmetec.youla.analitycs;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

public final class AnalyticsManager$AuthLocal {
  public static void visitPage() {
    // The tracker is read before the builder is filled, so a null reference only fails later, at
    // tracker.a.
    final Tracker tracker = ((Tracker) AnalyticsManager.trackerRef.get());
    HitBuilders.EventBuilder builder = new HitBuilders.EventBuilder();
    builder.a("AuthLocal");
    builder.b("VisitPage");
    tracker.a(builder.a());
  }

  public static void pressNumberButton() {
    final Tracker tracker = ((Tracker) AnalyticsManager.trackerRef.get());
    HitBuilders.EventBuilder builder = new HitBuilders.EventBuilder();
    builder.a("AuthLocal");
    builder.b("PressNumberButton");
    tracker.a(builder.a());
  }

  public static void pressPhone() {
    final Tracker tracker = ((Tracker) AnalyticsManager.trackerRef.get());
    HitBuilders.EventBuilder builder = new HitBuilders.EventBuilder();
    builder.a("AuthLocal");
    builder.b("PressPhone");
    tracker.a(builder.a());
  }

  /**
   * visitPageNumber and visitPageCode each send their own step name, kept separate from the plain
   * "VisitPage".
   */
  public static void visitPageNumber() {
    final Tracker tracker = ((Tracker) AnalyticsManager.trackerRef.get());
    HitBuilders.EventBuilder builder = new HitBuilders.EventBuilder();
    builder.a("AuthLocal");
    builder.b("VisitPageNumber");
    tracker.a(builder.a());
  }

  public static void visitPageCode() {
    final Tracker tracker = ((Tracker) AnalyticsManager.trackerRef.get());
    HitBuilders.EventBuilder builder = new HitBuilders.EventBuilder();
    builder.a("AuthLocal");
    builder.b("VisitPageCode");
    tracker.a(builder.a());
  }

  public static void pressCodeButton() {
    final Tracker tracker = ((Tracker) AnalyticsManager.trackerRef.get());
    HitBuilders.EventBuilder builder = new HitBuilders.EventBuilder();
    builder.a("AuthLocal");
    builder.b("PressCodeButton");
    tracker.a(builder.a());
  }

  /**
   * "SuccessAuth" goes under the same first string as the page visits and button presses, so only
   * the step name sets it apart.
   */
  public static void successAuth() {
    final Tracker tracker = ((Tracker) AnalyticsManager.trackerRef.get());
    HitBuilders.EventBuilder builder = new HitBuilders.EventBuilder();
    builder.a("AuthLocal");
    builder.b("SuccessAuth");
    tracker.a(builder.a());
  }
}
