/*
 * Declares a UI-thread contract that counts tracked activities and queues actions to run with an
 * activity as receiver.
 */
package com.selmetec.youla.lifecycle

import android.app.Activity
import androidx.annotation.UiThread
import com.selmetec.youla.providers.CurrentActivityProvider

/**
 * Interface for activity tracker.
 */
@UiThread
interface ActivityTracker : CurrentActivityProvider {
  /**
   * ActivityTrackerImpl returns true exactly when runningActivityCount is above zero.
   */
  val hasForegroundActivity: Boolean

  /**
   * ActivityTrackerImpl counts activities resumed and not yet paused.
   */
  val runningActivityCount: Int

  /**
   * ActivityTrackerImpl counts creations minus destructions.
   */
  val createdActivityCount: Int

  fun post(action: Activity.() -> Unit)
}
