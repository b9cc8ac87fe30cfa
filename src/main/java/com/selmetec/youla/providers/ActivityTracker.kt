package com.selmetec.youla.providers

import android.app.Activity
import androidx.annotation.UiThread

/**
 * Android Activity creation/resumption tracker.
 */
@UiThread
interface ActivityTracker : CurrentActivityProvider {

	/**
	 * Returns a number of activities that are currently resumed.
	 */
	val runningActivityCount: Int

	/**
	 * Returns a number of activities that are currently created but not destroyed.
	 */
	val createdActivityCount: Int

	/**
	 * Tells whether there's at least one resumed activity.
	 */
	val hasForegroundActivity: Boolean

	/**
	 * Schedules [action] to be run on the currently running activity.
	 */
	fun post(action: (Activity) -> Unit)

}
