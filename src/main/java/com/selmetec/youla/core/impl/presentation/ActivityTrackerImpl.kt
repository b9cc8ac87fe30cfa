package com.selmetec.youla.core.impl.presentation

import android.app.Activity
import com.selmetec.youla.presentation.activity.BaseActivity
import com.selmetec.youla.presentation.lifecycle.ActivityTracker
import java.lang.ref.WeakReference
import java.util.LinkedList
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ActivityTrackerImpl @Inject constructor() : ActivityTracker {

    /**
     * Information about current application state based on [Activity] lifecycle.
     */

    /**
     * Number of activities created.
     *
     * An activity [Activity.created][Application.ActivityLifecycleCallbacks.onActivityCreated]
     * becomes inactive [Activity.destroyed][Application.ActivityLifecycleCallbacks.onActivityDestroyed]
     * when it leaves the process memory.
     */
    override var createdActivityCount: Int = 0
        private set

    /**
     * Number of activities in the foreground.
     *
     * An activity becomes inactive when it loses focus or switches to background
     * [Activity.resumed][Application.ActivityLifecycleCallbacks.onActivityResumed]
     * and [Activity.paused][Application.ActivityLifecycleCallbacks.onActivityPaused]
     */
    override val runningActivityCount: Int get() = activityRecords.size


    /**
     * `true` if at least one activity is in the foreground.
     */
    override val hasForegroundActivity: Boolean get() = runningActivityCount > 0

    /**
     * Get most recent resumed activity.
     */
    override val currentActivity: Activity? get() = findMostRecentActivity()

    /**
     * Storage of strongly referenced activities.
     *
     * An activity becomes inactive when it loses focus or switches to background
     * [Activity.resumed][Application.ActivityLifecycleCallbacks.onActivityResumed]
     * and [Activity.paused][Application.ActivityLifecycleCallbacks.onActivityPaused]
     */
    private val activityRecords = LinkedList<ActivityRecord>()

    /**
     * Storage of weakly referenced activities.
     *
     * An activity [Activity.created][Application.ActivityLifecycleCallbacks.onActivityCreated]
     * becomes inactive [finish][Application.ActivityLifecycleCallbacks.onActivityDestroyed]
     * when it leaves the process memory.
     *
     * Used for theme synchronization, see [refreshThemeIfDirty].
     */
    val weakCreatedActivities = mutableSetOf<WeakReference<Activity>>()

    /**
     * Storage of actions to perform in the foreground.
     */
    private val pendingActions = LinkedList<(Activity?) -> Unit>()

    override fun activityCreated(activity: Activity) {
        // Balanced by activityDestroyed. Nothing stops the count going negative if the callbacks
        // are unpaired.
        createdActivityCount += 1
        weakCreatedActivities.add(WeakReference(activity))
    }

    override fun activityDestroyed(activity: Activity) {
        createdActivityCount -= 1
        // Also prunes references whose activity was already collected, so dead entries do not pile
        // up.
        weakCreatedActivities.removeAll { it.isStaleOrSame(activity) }
    }

    override fun activityPaused(activity: Activity) {
        // After a pause the activity leaves activityRecords, so the list holds only resumed
        // activities, which is what runningActivityCount reports.
        activityRecords.removeAll { it.isPausedRecord(activity) }
    }

    override fun activityResumed(activity: Activity) {
        // Dropping the old record first keeps at most one record per activity. Lookup uses the
        // timestamp, not list position.
        activityRecords.removeAll { it.isResumedRecord(activity) }
        activityRecords.addFirst(
            ActivityRecord(activity, System.currentTimeMillis())
        )
        runPendingActions(activity)
    }

    override fun post(action: (Activity?) -> Unit) {
        // The action runs at once if an activity is resumed. Otherwise it waits. activityResumed
        // drains this queue, so waiting actions run when an activity resumes.
        pendingActions.add(action)
        findMostRecentActivity()?.let { runPendingActions(it) }
    }

    /**
     * Returns activity with most recent [Activity.resumed][Application.ActivityLifecycleCallbacks.onActivityResumed] date.
     */
    private fun findMostRecentActivity(): Activity? {
        // Returns null when no activity is resumed.
        return activityRecords.maxByOrNull { it.lastResumedTime }?.activity
    }

    /**
     * If [Activity.isFinishing] is false run action and remove it from list.
     */
    private fun runPendingActions(activity: Activity) {
        // Actions run in insertion order and are removed only after they return. If the activity
        // is finishing, none run and all stay queued.
        with(pendingActions.listIterator()) {
            while (hasNext()) {
                val action = next()
                if (!activity.isFinishing) {
                    action(activity)
                    remove()
                }
            }
        }
    }

    private fun ActivityRecord.isPausedRecord(activity: Activity): Boolean {
        return this.activity == activity
    }

    private fun ActivityRecord.isResumedRecord(activity: Activity): Boolean {
        return this.activity == activity
    }

    private fun WeakReference<Activity>.isStaleOrSame(activity: Activity): Boolean {
        val ref = get()
        // Collected references count as matches, so they are removed with the destroyed activity.
        return ref == null || ref == activity
    }

    override fun refreshThemeIfDirty(isNightMode: Boolean) {
        // Only live BaseActivity instances are updated. Collected references and other activity
        // types are skipped.
        weakCreatedActivities.forEach { ref ->
            val activity = ref.get() as? BaseActivity
            activity?.updateNightModeConfiguration(isNightMode)
        }
    }

    /**
     * Data class equality includes lastResumedTime. The removal predicates compare the activity
     * alone.
     */
    private data class ActivityRecord(
        val activity: Activity,
        val lastResumedTime: Long
    )
}
