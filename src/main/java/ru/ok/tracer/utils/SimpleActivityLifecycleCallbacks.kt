/*
 * Gives empty bodies for the lifecycle callbacks, so a subclass overrides only the ones it needs,
 * as UiSpotter's callback does.
 */
package ru.ok.tracer.utils

import android.app.Activity
import android.app.Application
import android.os.Bundle

/**
 * Open so it can be subclassed; default interface methods such as onActivityPostResumed are not
 * overridden here and keep the platform's empty defaults.
 */
internal open class SimpleActivityLifecycleCallbacks : Application.ActivityLifecycleCallbacks {
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityDestroyed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
}
