package com.vk.lifecycle

import android.app.Activity
import android.app.Application
import android.content.ComponentCallbacks
import android.content.res.Configuration
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.annotation.VisibleForTesting
import java.lang.ref.WeakReference
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Диспатчер смены состояний жизненного цикла приложения VK
 * Уход в background определяется с задержкой в одну секунду после паузы
 */
object AppLifecycleDispatcher {
    internal val TAG = AppLifecycleDispatcher::class.java.simpleName

    abstract class Observer {
        open fun onActivityCreated(activity: Activity) {}

        open fun onActivityDestroyed(activity: Activity) {}

        open fun onActivityPaused(activity: Activity) {}

        open fun onActivityResumed(activity: Activity) {}

        open fun onActivityStarted(activity: Activity, isFirstActivity: Boolean) {}

        open fun onActivityStopped(activity: Activity, isLastActivity: Boolean) {}

        open fun onConfigurationChanged(newConfig: Configuration) {}

        open fun onLowMemory() {}

        /**
         * Invoked after the first Activity of the app is created
         * @param isRestored - the first Activity was restored from a saved state
         */
        open fun onAppLaunched(isRestored: Boolean) {}

        /**
         * Invoked when the app is finishing (the last Activity is about to be destroyed)
         */
        open fun onAppFinishing() {}

        /**
         * App came to foreground -- an Activity got resumed while none was resumed
         */
        open fun onAppForeground(activity: Activity) {}

        /**
         * App is going to background -- no Activity is resumed a second after the last pause
         */
        open fun onAppBackground() {}

        /**
         * App is started by a background service while there is no Activity
         */
        open fun onAppStartBackground() {}

        /**
         * App all activities destroyed
         */
        open fun onAllActivitiesDestroyed() {}

        /**
         * App all activities stopped
         */
        open fun onAllActivitiesStopped() {}

        /**
         * App came to foreground -- an Activity got resumed while none was resumed
         */
        open fun onAppForegroundUnsafe(activity: Activity) {}

        /**
         * No Activity is resumed anymore -- dispatched right on pause, without delay
         */
        open fun onAppBackgroundUnsafe() {}
    }

    /**
     * Subclasses must handle both transitions. The other callbacks stay optional.
     */
    abstract class BackgroundForegroundObserver : Observer() {
        abstract override fun onAppForeground(activity: Activity)
        abstract override fun onAppBackground()
    }

    abstract class ForegroundObserver : Observer() {
        abstract override fun onAppForeground(activity: Activity)
    }

    /**
     * Delayed background and stop checks run on the main looper, the same thread that delivers
     * activity callbacks.
     */
    private val handler: Handler by lazy { createHandler() }
    private val observers = CopyOnWriteArrayList<Observer>()

    @Volatile
    private var initialized: Boolean = false

    private val coldStartController: ColdStartController = ColdStartController

    /**
     * These counters are changed only in activity lifecycle callbacks, which Android delivers on
     * the main thread. They are not volatile.
     */
    internal var activityCount = 0
    private var startedActivityCount = 0
    internal var resumedActivityCount = 0
    private var lastActivity = WeakReference<Activity>(null)

    /**
     * True while at least 1 Activity is resumed; reset a second after the last Activity is paused
     */
    @Volatile
    internal var foreground: Boolean = false

    @Volatile
    internal var foregroundUnsafe: Boolean = false

    /**
     * As soon as background service is started and there is no Activities -- the value is set to true
     * Reset when an Activity is created
     */
    @Volatile
    internal var startedInBackground: Boolean = false

    /**
     * True while the app is not in foreground
     */
    val isBackground: Boolean
        get() = !foreground

    fun lastActivity(): Activity? = lastActivity.get()

    /**
     * Registers the lifecycle callbacks on the application; repeated calls are ignored
     */
    fun init(app: Application) {
        if (initialized) {
            return
        }
        // initialized is set only after both registrations, at the end of init.
        app.registerComponentCallbacks(object : ComponentCallbacks {
            override fun onConfigurationChanged(newConfig: Configuration) {
                observers.forEach { it.onConfigurationChanged(newConfig) }
            }

            override fun onLowMemory() {
                observers.forEach { it.onLowMemory() }
            }
        })
        app.registerActivityLifecycleCallbacks(object : ActivityLifecycleListenerAdapter() {
            override fun onActivityPreDestroyed(activity: Activity) {
                super.onActivityPreDestroyed(activity)
                // The count is still unchanged here, so 1 means the last Activity is going away.
                // The framework calls this pre-destroy hook only from API 29.
                if (activityCount == 1 && activity.isFinishing) {
                    observers.forEach { it.onAppFinishing() }
                }
            }

            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                // Taken before the increment, so only the first Activity of an empty app triggers
                // onAppLaunched.
                val firstLaunch = activityCount == 0
                activityCount++
                startedInBackground = false
                setActivity(activity)
                observers.forEach { it.onActivityCreated(activity) }
                if (firstLaunch) {
                    // Posted, so onAppLaunched runs after the current main-thread message that is
                    // creating this Activity.
                    handler.post { dispatchAppLaunched(savedInstanceState) }
                }
            }

            override fun onActivityDestroyed(activity: Activity) {
                observers.forEach { it.onActivityDestroyed(activity) }
                if (--activityCount == 0) {
                    observers.forEach { it.onAllActivitiesDestroyed() }
                }
            }

            override fun onActivityResumed(activity: Activity) {
                // Earlier values are read first, so foreground events fire only when moving from
                // no resumed Activity.
                val wasForeground = foreground
                val wasForegroundUnsafe = foregroundUnsafe
                resumedActivityCount++
                foreground = resumedActivityCount > 0
                foregroundUnsafe = resumedActivityCount > 0
                setActivity(activity)
                observers.forEach { it.onActivityResumed(activity) }
                if (!wasForegroundUnsafe) {
                    observers.forEach { observer ->
                        observer.onAppForegroundUnsafe(activity)
                    }
                }
                // foreground can still be true inside the one-second window after a pause, for
                // example when switching activities. In that case onAppForeground is not sent
                // again, while onAppForegroundUnsafe is.
                if (!wasForeground) {
                    observers.forEach { it.onAppForeground(activity) }
                }
            }

            override fun onActivityPaused(activity: Activity) {
                resumedActivityCount--
                observers.forEach { it.onActivityPaused(activity) }
                foregroundUnsafe = resumedActivityCount > 0
                if (!foregroundUnsafe) {
                    observers.forEach { observer ->
                        observer.onAppBackgroundUnsafe()
                    }
                }
                // The check reads the count when it runs. A pause followed by a resume 200 ms
                // later leaves the count at 1, so no onAppBackground is sent.
                handler.postDelayed({ dispatchAppBackgroundIfNeeded() }, 1000)
            }

            override fun onActivityStarted(activity: Activity) {
                startedActivityCount++
                observers.forEach { it.onActivityStarted(activity, startedActivityCount == 1) }
            }

            override fun onActivityStopped(activity: Activity) {
                startedActivityCount--
                observers.forEach { it.onActivityStopped(activity, startedActivityCount == 0) }
                // This is gated by startedActivityCount, not by the resumed count.
                handler.postDelayed({ dispatchAllActivitiesStopped() }, 1000)
            }

            private fun dispatchAppLaunched(savedInstanceState: Bundle?) {
                val restored = savedInstanceState != null
                observers.forEach { observer ->
                    observer.onAppLaunched(restored)
                }
            }

            private fun dispatchAllActivitiesStopped() {
                if (startedActivityCount <= 0) {
                    observers.forEach { observer ->
                        observer.onAllActivitiesStopped()
                    }
                }
            }

            private fun dispatchAppBackgroundIfNeeded() {
                // foreground is cleared only here, never directly on pause.
                val wasForeground = foreground
                foreground = resumedActivityCount > 0
                if (wasForeground && !foreground) {
                    observers.forEach { observer ->
                        observer.onAppBackground()
                    }
                }
            }
        })
        initialized = true
    }

    /**
     * Duplicates are ignored. A new observer immediately gets the current state replayed as
     * events.
     */
    fun addObserver(observer: Observer) {
        if (!observers.contains(observer)) {
            observers.add(observer)
            val activity = lastActivity.get()
            if (foreground && activity != null) {
                observer.onAppForeground(activity)
            }
            if (!foreground && startedInBackground) {
                observer.onAppStartBackground()
            }
            if (foregroundUnsafe && activity != null) {
                observer.onAppForegroundUnsafe(activity)
            }
        }
    }

    fun removeObserver(observer: Observer) {
        observers.remove(observer)
    }

    /**
     * Invoke on background service start. If there is no Activities alive - set the flag and notify listeners
     */
    fun onBackgroundServiceStarted() {
        // With an Activity alive, the service start is not reported.
        if (activityCount == 0) {
            startedInBackground = true
            for (listener in observers) {
                listener.onAppStartBackground()
            }
        }
    }

    fun afterColdStart(block: ColdStartController.Listener) {
        coldStartController.afterColdStart(block)
    }

    /**
     * Marks the cold start as completed
     */
    fun onColdStartCompleted() {
        coldStartController.markColdStartCompleted()
    }

    private fun createHandler(): Handler = Handler(Looper.getMainLooper())

    @VisibleForTesting
    internal fun resetState() {
        observers.clear()
        resumedActivityCount = 0
        // Both counts become 0. startedActivityCount, foregroundUnsafe, startedInBackground and
        // lastActivity keep their values.
        activityCount = resumedActivityCount
        foreground = false
        coldStartController.reset()
    }

    @VisibleForTesting
    fun setActivity(activity: Activity) {
        // A weak reference, so the dispatcher never keeps a destroyed Activity alive.
        lastActivity = WeakReference(activity)
    }

    /**
     * Wraps the lambda in a Listener and delegates to the other overload.
     */
    fun afterColdStart(block: () -> Unit) {
        afterColdStart(ColdStartController.Listener {
            block()
        })
    }
}
