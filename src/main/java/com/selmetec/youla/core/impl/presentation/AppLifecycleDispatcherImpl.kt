/*
 * Forwards Android app-wide activity lifecycle and configuration callbacks to registered
 * observers, and derives app-level events from them: launch, finishing, foreground and background.
 * The constructor registers both callback objects on the Application. Each activity callback first
 * notifies observers and then updates the ActivityTracker, whose created and running counts decide
 * the app-level events. The volatile foreground flag is set as soon as an activity resumes. It is
 * cleared only by a check posted on the main thread one second after a pause, so switching between
 * activities does not produce a background event. Observers sit in a copy-on-write list, so they
 * can be added or removed while a dispatch is running.
 */
package com.selmetec.youla.core.impl.presentation

import android.app.Activity
import android.app.Application
import android.content.ComponentCallbacks
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import com.selmetec.youla.base.utils.applyInsets
import com.selmetec.youla.presentation.lifecycle.ActivityTracker
import com.selmetec.youla.presentation.lifecycle.AppLifecycleDispatcher
import com.selmetec.youla.presentation.lifecycle.AppLifecycleObserver
import java.util.concurrent.CopyOnWriteArrayList
import javax.inject.Inject
import javax.inject.Singleton
import timber.log.Timber

@Singleton
class AppLifecycleDispatcherImpl @Inject constructor(
    application: Application,
    private val activityTracker: ActivityTracker,
) : AppLifecycleDispatcher {
    private val logTag = AppLifecycleDispatcherImpl::class.java.simpleName
    /**
     * Iteration runs over a snapshot, so an observer that removes itself inside a callback does
     * not disturb the loop.
     */
    private val observers = CopyOnWriteArrayList<AppLifecycleObserver>()

    /**
     * Created on the first pause and bound to the main looper, so the delayed foreground checks
     * run on the main thread.
     */
    private val handlerLazy = lazy(::createMainHandler)
    private val handler: Handler get() = handlerLazy.value

    /**
     * Written on the main thread; volatile so that readers of isBackground on other threads see
     * the latest value.
     */
    @Volatile
    private var foreground: Boolean = false

    init {
        application.registerComponentCallbacks(object : ComponentCallbacks {
            override fun onConfigurationChanged(newConfig: Configuration) {
                observers.forEach {
                    it.onConfigurationChanged(newConfig)
                }
            }

            override fun onLowMemory() = Unit
        })

        application.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                observers.forEach {
                    it.onActivityCreated(activity, savedInstanceState)
                }

                // The count is read before the tracker records this activity, so a count of 0
                // marks the first activity of the app.
                val appStarted = activityTracker.createdActivityCount == 0

                activityTracker.activityCreated(activity)

                if (appStarted) {
                    // Observers learn only whether a saved state exists, which tells them the
                    // activity is being recreated rather than started fresh.
                    val savedInstanceState = savedInstanceState != null
                    observers.forEach {
                        it.onAppLaunched(savedInstanceState)
                    }
                }

                applyInsetsIfMyTarget(activity)
            }

            private fun applyInsetsIfMyTarget(activity: Activity) {
                // Matched by simple class name, so no compile-time reference to that activity
                // class is needed.
                if (activity.javaClass.simpleName != "MyTargetActivity") return

                activity.window.decorView.applyInsets()
            }

            override fun onActivityPreCreated(activity: Activity, savedInstanceState: Bundle?) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    observers.forEach {
                        it.onActivityPreCreated(activity, savedInstanceState)
                    }
                }
            }

            override fun onActivityDestroyed(activity: Activity) {
                observers.forEach {
                    it.onActivityDestroyed(activity)
                }

                activityTracker.activityDestroyed(activity)
            }

            override fun onActivityPaused(activity: Activity) {
                observers.forEach {
                    it.onActivityPaused(activity)
                }

                activityTracker.activityPaused(activity)
                // Example: activity A pauses and B resumes 300 ms later. When the check runs, the
                // running count is above 0, so no background event fires. Each pause posts its own
                // check and none is cancelled.
                handler.postDelayed({ updateForegroundState() }, 1_000L)
            }

            override fun onActivityPreDestroyed(activity: Activity) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    observers.forEach {
                        it.onActivityPreDestroyed(activity)
                    }
                }

                // The tracker forgets this activity only in onActivityDestroyed, so a count of 1
                // here means the last created activity is finishing.
                if (activityTracker.createdActivityCount == 1 && activity.isFinishing) {
                    observers.forEach { it.onAppFinishing() }
                }
            }

            override fun onActivityResumed(activity: Activity) {
                observers.forEach {
                    it.onActivityResumed(activity)
                }

                val prevAppForeground = foreground

                activityTracker.activityResumed(activity)
                foreground = activityTracker.runningActivityCount > 0

                // Fires only when the flag was false: on the first resume, or after a delayed
                // check has already declared the app background.
                if (!prevAppForeground) {
                    observers.forEach {
                        it.onAppForeground()
                    }
                }
            }

            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
                observers.forEach {
                    it.onActivitySaveInstanceState(activity, outState)
                }
            }

            override fun onActivityStarted(activity: Activity) {
                observers.forEach {
                    it.onActivityStarted(activity)
                }
            }

            override fun onActivityStopped(activity: Activity) {
                observers.forEach {
                    it.onActivityStopped(activity)
                }
            }

            private fun updateForegroundState() {
                val prevAppForeground = foreground
                foreground = activityTracker.runningActivityCount > 0
                // Only a true-to-false change notifies observers. Foreground notifications come
                // from onActivityResumed.
                if (prevAppForeground && !foreground) {
                    observers.forEach { it.onAppBackground() }
                }
            }
        })
    }

    override fun removeObserver(observer: AppLifecycleObserver) {
        observers.remove(observer)
    }

    override val isBackground: Boolean
        get() = !foreground

    private fun createMainHandler(): Handler = Handler(Looper.getMainLooper())

    override fun addObserver(observer: AppLifecycleObserver) {
        if (observers.contains(observer)) {
            Timber.tag(logTag).w("observer is already added!")
            return
        }

        observers.add(observer)

        // An observer added while the app is in front gets onAppForeground at once, so it does not
        // wait for the next resume. Duplicate adds are logged and ignored.
        if (foreground) observer.onAppForeground()
    }
}
