/*
 * Implements every Application.ActivityLifecycleCallbacks method as a no-op returning Unit. A
 * subclass then overrides only the events it handles.
 */
package com.selmetec.youla.lifecycle

import android.app.Activity
import android.app.Application
import android.os.Bundle

abstract class AbstractActivityLifecycleCallbacks : Application.ActivityLifecycleCallbacks {

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = Unit

    /**
     * The platform dispatches the pre-callbacks only on Android 10 and newer, so older devices
     * never reach these overrides.
     */
    override fun onActivityPreCreated(activity: Activity, savedInstanceState: Bundle?) = Unit

    override fun onActivityPreDestroyed(activity: Activity) = Unit

    override fun onActivityStarted(activity: Activity) = Unit

    override fun onActivityResumed(activity: Activity) = Unit

    override fun onActivityPaused(activity: Activity) = Unit

    override fun onActivityStopped(activity: Activity) = Unit

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit

    override fun onActivityDestroyed(activity: Activity) = Unit
}
