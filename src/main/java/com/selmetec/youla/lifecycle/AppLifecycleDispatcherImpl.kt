package com.selmetec.youla.lifecycle

import android.app.Activity
import android.app.Application
import android.content.ComponentCallbacks
import android.content.res.Configuration
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import timber.log.Timber
import java.util.concurrent.CopyOnWriteArrayList
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Implementation of application lifecycle state dispatcher
 */
@Singleton
internal class AppLifecycleDispatcherImpl @Inject constructor(
  application: Application,
  private val activityTracker: ActivityTrackerImpl,
) : AppLifecycleDispatcher {

  private val tag: String = AppLifecycleDispatcherImpl::class.java.simpleName
  /**
   * Copy-on-write, so observers can add or remove themselves while being notified.
   */
  private val observers = CopyOnWriteArrayList<AppLifecycleObserver>()

  @Volatile
  private var inForeground = false // WARNING: dirty read, without sync

  // main thread handler, created on first use
  private val mainHandler = lazy { Handler(Looper.getMainLooper()) }

  init {
    // forward configuration changes to observers
    application.registerComponentCallbacks(object : ComponentCallbacks {
      override fun onConfigurationChanged(newConfig: Configuration) = observers.forEach { it.onConfigurationChanged(newConfig) }
      override fun onLowMemory() = Unit
    })

    // track activities and notify observers about launch, foreground, background and finishing
    application.registerActivityLifecycleCallbacks(object : AbstractActivityLifecycleCallbacks() {
      // Launch is detected when the count is zero before this activity is added. After the last
      // activity is destroyed, the next creation counts as a new launch.
      override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        // store state before calling tracker, need to notify about app launching
        val isFirstActivity = activityTracker.createdActivityCount == 0

        // add state information for activityTracker
        activityTracker.activityCreated(activity)

        // Posted, so observers run after this onCreate returns.
        if (isFirstActivity) {
          // notify about app launch from the main thread queue
          mainHandler.value.post { dispatchAppLaunched(savedInstanceState) }
        }
      }

      // The count is still 1 here because activityDestroyed has not run yet. This callback fires
      // only on API 29 and above.
      override fun onActivityPreDestroyed(activity: Activity) {
        // dispatch destruction status of the app to observers
        if (activityTracker.createdActivityCount == 1 && activity.isFinishing) observers.forEach { it.onAppFinishing() }
      }

      // Dispatches only on the transition from background. A second activity, or one resumed
      // within the pause delay, sends nothing.
      override fun onActivityResumed(activity: Activity) {
        // store state before calling tracker
        val isNeedDispatch = inForeground.not()

        // add state information for activityTracker
        activityTracker.activityResumed(activity)

        // update foreground flag
        inForeground = activityTracker.runningActivityCount > 0

        // dispatch to observers if need
        if (isNeedDispatch) {
          observers.forEach { it.onAppForeground() }
        }
      }

      // The 1000 ms delay lets the next activity resume first, so switching activities does not
      // report background.
      override fun onActivityPaused(activity: Activity) {
        // add state information for activityTracker
        activityTracker.activityPaused(activity)

        // check about go into background only after some delay
        mainHandler.value.postDelayed({ dispatchAppBackground() }, 1000L)
      }

      override fun onActivityDestroyed(activity: Activity) {
        // add state information for activityTracker
        activityTracker.activityDestroyed(activity)
      }

      /**
       * @param savedInstanceState contains data, if that is not null - app is restored.
       */
      private fun dispatchAppLaunched(savedInstanceState: Bundle?) {
        val isRestored = savedInstanceState != null
        observers.forEach { it.onAppLaunched(isRestored) }
      }

      private fun dispatchAppBackground() {
        val wasInForeground = inForeground
        // get fresh state from activityTracker
        inForeground = activityTracker.runningActivityCount > 0

        if (wasInForeground && inForeground.not()) {
          observers.forEach(AppLifecycleObserver::onAppBackground)
        }
      }
    })
  }

  override fun addObserver(observer: AppLifecycleObserver) {
    // Duplicates are ignored with a warning. A new observer gets onAppForeground at once if the
    // app is already in the foreground.
    if (observers.contains(observer)) {
      Timber.tag(tag).w("observer is already added!")
    } else {
      observers.add(observer)
      // if app are running, just notify
      if (inForeground) observer.onAppForeground()
    }
  }

  override fun removeObserver(observer: AppLifecycleObserver) {
    observers.remove(observer) // if observer not registered, don't perform any operation
  }

  override val isBackground: Boolean
    get() = inForeground.not()
}
