/*
 * Tracks activity lifecycle callbacks in a created count and a list of resumed activities, and
 * treats the most recently resumed activity as the current one. Actions given to post wait in a
 * queue and run against that activity, either at once or at the next resume. The fields have no
 * locking.
 */
package com.selmetec.youla.providers

import android.app.Activity
import java.util.LinkedList
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ActivityTrackerImpl @Inject constructor() : ActivityTracker {

	/**
	 * Goes up in activityCreated and down in activityDestroyed, so it counts activities between
	 * those two callbacks.
	 */
	override var createdActivityCount = 0
		private set

	override val runningActivityCount get() = activityRecords.size

	override val currentActivity get() = findMostRecentActivity()

	override val hasForegroundActivity get() = runningActivityCount > 0

	val wasStoppedActivityChangingConfiguration get() = activityChangingConfigurations

	private val pendingActions = LinkedList<(Activity) -> Unit>()

	// Resumed activities, the most recently resumed one first.
	private val activityRecords = LinkedList<ActivityRecord>()

	private var activityChangingConfigurations = false

	/**
	 * Picks the record with the newest resume time, so A resumed at 1000 and B at 2000 gives B.
	 * Returns null when nothing is resumed.
	 */
	private fun findMostRecentActivity() =
			activityRecords.maxByOrNull { it.lastResumedTime }?.activity

	/**
	 * Actions run only while the activity is not finishing. Any that cannot run stay queued until
	 * the next post or resume.
	 */
	private fun runPendingActions(activity: Activity) {
		val iterator = pendingActions.listIterator()
		while (iterator.hasNext()) {
			val action = iterator.next()
			if (!activity.isFinishing) {
				action(activity)
				iterator.remove()
			}
		}
	}

	fun activityCreated(activity: Activity) {
		++createdActivityCount
	}

	fun activityStarted(activity: Activity) {

	}

	fun activityResumed(activity: Activity) {
		// Drops any earlier record of this activity first, so each activity appears once and
		// runningActivityCount counts distinct activities.
		activityRecords.removeAll { it.activity == activity }
		activityRecords.addFirst(ActivityRecord(activity, System.currentTimeMillis()))
		runPendingActions(activity)
	}

	fun activityPaused(activity: Activity) {
		activityRecords.removeAll { it.activity == activity }
	}

	fun activityStopped(activity: Activity) {
		// Overwritten on every stop, so it reflects only the last stopped activity.
		activityChangingConfigurations = activity.isChangingConfigurations
	}

	fun activityDestroyed(activity: Activity) {
		--createdActivityCount
	}

	override fun post(action: (Activity) -> Unit) {
		pendingActions.add(action)
		// If an activity is resumed, this runs the whole queue, including older waiting actions.
		// Otherwise the action waits for activityResumed.
		currentActivity?.let(this::runPendingActions)
	}

	private data class ActivityRecord(
			val activity: Activity,
			val lastResumedTime: Long
	)

}
