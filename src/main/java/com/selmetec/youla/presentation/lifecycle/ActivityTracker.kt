/*
 * Main-thread contract that counts created and running activities through the created, resumed,
 * paused and destroyed callbacks and reports whether one is in the foreground. It also takes
 * posted actions that receive a nullable Activity, and refreshes the theme from a night-mode flag.
 */
package com.selmetec.youla.presentation.lifecycle

import android.app.Activity
import androidx.annotation.UiThread
import com.selmetec.youla.presentation.provider.CurrentActivityProvider

@UiThread
interface ActivityTracker : CurrentActivityProvider {

	val hasForegroundActivity: Boolean

	val runningActivityCount: Int

	val createdActivityCount: Int

	fun post(action: (Activity?) -> Unit)

	fun refreshThemeIfDirty(isNightMode: Boolean)

	fun activityCreated(activity: Activity)

	fun activityResumed(activity: Activity)

	fun activityPaused(activity: Activity)

	fun activityDestroyed(activity: Activity)
}
