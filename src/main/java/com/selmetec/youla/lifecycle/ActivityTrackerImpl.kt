package com.selmetec.youla.lifecycle

import android.app.Activity
import com.selmetec.youla.activities.BaseActivity
import java.lang.ref.WeakReference
import java.util.LinkedList
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Tracks activity lifecycle state.
 * Created activities are held by weak references.
 */
@Singleton
internal class ActivityTrackerImpl @Inject constructor() : ActivityTracker {

  // array of weak activities
  private val weakActivities = mutableSetOf<WeakReference<Activity>>()

  // collection to track the state of the activity and time of the transition
  // to resume state. Value in milliseconds, obtained from System#currentTimeMillis()
  private val activityRecords = LinkedList<ActivityRecord>()

  // pending actions. Action will be performed when possible.
  private val pendingActions = LinkedList<Activity.() -> Unit>()

  // counter of created activities. It's incremented when activity#onCreate() callback
  // triggered. It's decremented when activity#onDestroy() is triggered
  // Note: this variable will only change in UI thread
  private var createdActivityCounter = 0

  /**
   * Foreground means at least one activity is resumed and not yet paused.
   */
  override val hasForegroundActivity: Boolean
    get() = runningActivityCount > 0

  override val runningActivityCount: Int
    get() = activityRecords.size

  override val createdActivityCount: Int
    get() = createdActivityCounter

  override val currentActivity: Activity?
    get() = findMostRecentActivity()

  val weakCreatedActivities: Set<WeakReference<Activity>>
    get() = weakActivities

  /**
   * Picks the record with the largest lastResumedTime. Strict comparison means ties keep the
   * record nearer the head. Returns null when no activity is resumed.
   */
  private fun findMostRecentActivity(): Activity? {
    val iterator = activityRecords.iterator()
    if (!iterator.hasNext()) return null

    var mostRecentRecord = iterator.next()
    if (!iterator.hasNext()) return mostRecentRecord.activity

    var mostRecentTime = mostRecentRecord.lastResumedTime
    do {
      val record = iterator.next()
      val time = record.lastResumedTime
      if (mostRecentTime < time) {
        mostRecentRecord = record
        mostRecentTime = time
      }
    } while (iterator.hasNext())

    return mostRecentRecord.activity
  }

  private fun runPendingActions(activity: Activity) {
    val iterator = pendingActions.listIterator()
    while (iterator.hasNext()) {
      val action: Activity.() -> Unit = iterator.next()
      // A finishing activity runs nothing, and those actions stay queued for a later post or resume.
      if (activity.isFinishing.not()) {
        activity.action() // explicitly pass activity as function receiver object
        // Removed only after the action returns; if it throws, the action stays queued and the
        // loop stops.
        iterator.remove()
      }
    }
  }

  /**
   * Called from the activity lifecycle callbacks
   */
  internal fun activityCreated(activity: Activity) {
    ++createdActivityCounter
    weakActivities.add(WeakReference(activity))
  }

  /**
   * Called from the activity lifecycle callbacks
   */
  internal fun activityDestroyed(activity: Activity) {
    --createdActivityCounter
    weakActivities.removeAll { weakReference ->
      val element: Activity? = weakReference.get()
      element == null || element == activity // also drop references whose activity is already collected
    }
  }

  /**
   * Called from the activity lifecycle callbacks
   */
  internal fun activityResumed(activity: Activity) {
    // remove passed reference
    activityRecords.removeAll {
      // Keeps one record per activity, so runningActivityCount counts distinct resumed activities.
      it.activity == activity
    }

    // add at first position
    activityRecords.addFirst(ActivityRecord(activity, System.currentTimeMillis()))
    runPendingActions(activity)
  }

  /**
   * Called from the activity lifecycle callbacks
   */
  internal fun activityPaused(activity: Activity) {
    // remove passed reference
    activityRecords.removeAll {
      it.activity == activity
    }
  }

  /**
   * The action is queued even with no current activity and runs when an activity resumes or on the
   * next post that finds one. Queued actions run in FIFO order.
   */
  override fun post(action: Activity.() -> Unit) {
    pendingActions.add(action)
    currentActivity?.let { runPendingActions(it) }
  }

  /**
   * Update night mode configuration
   */
  fun refreshThemeIfDirty(isNightMode: Boolean) {
    // Collected activities and activities that are not BaseActivity are skipped.
    for (weakElement in weakActivities) {
      (weakElement.get() as? com.selmetec.youla.presentation.activity.BaseActivity)?.updateNightModeConfiguration(isNightMode)
    }
  }


  /**
   * Private class to store information about activity state
   */
  private data class ActivityRecord(
      val activity: Activity,
      val lastResumedTime: Long,
  )
}
