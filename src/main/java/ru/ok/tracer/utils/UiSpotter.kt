/*
 * Hooks into the Application's activity lifecycle to record TracerEvents: a one-time
 * first-activity event, plus an event on each activity creation and each post-resume. The context
 * passed to go must have an Application as its applicationContext, or the cast throws.
 */
package ru.ok.tracer.utils

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle

object UiSpotter {
    /**
     * Shared by all callbacks registered through go, so calling go twice still reports the first
     * activity once but doubles the per-activity events.
     */
    private var firstActivityReported = false

    fun go(context: Context) {
        val applicationContext = context.applicationContext
        (applicationContext as Application)
            .registerActivityLifecycleCallbacks(FirstActivityCreatedCallback())
    }

    internal class FirstActivityCreatedCallback : SimpleActivityLifecycleCallbacks() {
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            super.onActivityCreated(activity, savedInstanceState)
            // The first-activity event is posted before the general activity_created one, so
            // listeners see it first.
            if (!firstActivityReported) {
                TracerEvents.eventFirstActivityCreated()
                firstActivityReported = true
            }
            TracerEvents.eventActivityCreated()
        }

        /**
         * onActivityPostResumed is a default interface method added in API 29, so older devices
         * never call it.
         */
        override fun onActivityPostResumed(activity: Activity) {
            super.onActivityPostResumed(activity)
            TracerEvents.eventActivityPostResumed()
        }
    }
}
