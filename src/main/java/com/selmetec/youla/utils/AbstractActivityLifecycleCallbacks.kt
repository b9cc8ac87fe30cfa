/*
 * Implements every Application.ActivityLifecycleCallbacks method with an empty body, so subclasses
 * override only the events they handle. Any callback that is not overridden is ignored. Instances
 * still have to be registered with the Application before they receive any events.
 */
package com.selmetec.youla.utils

import android.app.Activity
import android.app.Application
import android.os.Bundle

/**
 * Default impl of [Application.ActivityLifecycleCallbacks]
 */
abstract class AbstractActivityLifecycleCallbacks : Application.ActivityLifecycleCallbacks {
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivityStarted(activity: Activity) {}

    override fun onActivityResumed(activity: Activity) {}

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {}
}
