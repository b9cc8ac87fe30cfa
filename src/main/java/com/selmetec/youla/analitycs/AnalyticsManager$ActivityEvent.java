/*
 * Passes an Activity's start and stop straight to MyTracker's activity calls and does nothing
 * else.
 */
package com.selmetec.youla.analitycs;

import android.app.Activity;

import com.my.tracker.MyTracker;

public final class AnalyticsManager$ActivityEvent {
  public static void onStart(Activity activity) {
    MyTracker.onStartActivity(activity);
  }

  public static void onStop(Activity activity) {
    MyTracker.onStopActivity(activity);
  }
}
