package com.selmetec.youla.lifecycle

import android.content.res.Configuration

/**
 * Lifecycle observer interface for the application.
 * It uses for consume lifecycle events
 */
interface AppLifecycleObserver {
  /**
   * Calling when app is launched (first activity onCreate() callback)
   */
  fun onAppLaunched(isRestored: Boolean) {}

  /**
   * Calling when the last created activity is about to be destroyed
   */
  fun onAppFinishing() {}

  /**
   * Calling when app are in background.
   * Method called after onAppForeground()
   */
  fun onAppBackground() {}

  /**
   * Calling when app are in foreground.
   */
  fun onAppForeground() {}

  /**
   * Calling when configuration has been changed
   */
  fun onConfigurationChanged(newConfig: Configuration) {}
}
