/*
 * Connects application-wide lifecycle events to analytics, routing, notification-state checks and
 * test idling. Activity callbacks pass each activity to the router and to an AppStateChecker.
 * App-level foreground, background and launch events post analytics calls as Completables on the
 * work scheduler, each stored under its own key in the delegated disposables. The isLaunched flag
 * links these events so that one launch event is reported per foreground session. Most
 * collaborators come through Providers wrapped in lazy, so none is created until the first
 * callback that uses it.
 */
package com.selmetec.youla

import android.app.Activity
import android.app.Application
import android.content.ContentValues
import android.content.res.Configuration
import android.os.Bundle
import androidx.core.app.NotificationManagerCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.selmetec.youla.analitycs.api.YTracker
import com.selmetec.youla.analytics.SystemAnalytics
import com.selmetec.youla.base.database.api.YContentResolver
import com.selmetec.youla.base.database.api.model.Product
import com.selmetec.youla.base.database.api.utils.OPERATOR
import com.selmetec.youla.base.database.api.utils.Selection
import com.selmetec.youla.base.utils.ActivityWatcher
import com.selmetec.youla.base.utils.idling.IdlingRegistry
import com.selmetec.youla.base.utils.idling.StubIdlingRegistry
import com.selmetec.youla.base.utils.ktx.lazyNone
import com.selmetec.youla.base.utils.rx.SchedulersFactory
import com.selmetec.youla.features.notification.AppStateChecker
import com.selmetec.youla.main.casa.CasaActivity
import com.selmetec.youla.main.navigation.YAppRouter
import com.selmetec.youla.presentation.delegate.DisposableDelegate
import com.selmetec.youla.presentation.interfaces.MainFragmentChildren
import com.selmetec.youla.presentation.lifecycle.AppLifecycleObserver
import com.selmetec.youla.presentation.utils.permission.PermissionsManager
import com.selmetec.youla.theme_settings.presentation.AppThemeAnalytics
import com.selmetec.youla.utils.delegates.DisposableDelegateImpl
import io.reactivex.Completable
import javax.inject.Inject
import javax.inject.Provider
import timber.log.Timber

class AppLifecycleObserverImpl @Inject constructor(
    private val systemAnalyticsProvider: Provider<SystemAnalytics>,
    private val activityWatcherProvider: Provider<ActivityWatcher>,
    private val appThemeAnalyticsProvider: Provider<AppThemeAnalytics>,
    private val permissionsManagerProvider: Provider<PermissionsManager>,
    private val appRouterProvider: Provider<YAppRouter>,
    private val yTrackerProviderProvider: Provider<YTracker>,
    private val schedulersFactory: SchedulersFactory,
    private val idlingRegistry: IdlingRegistry,
    private val application: Application,
) : AppLifecycleObserver(), DisposableDelegate by DisposableDelegateImpl() {

    /**
     * Set by whichever of onAppForeground or onAppLaunched runs first, and cleared in
     * onAppBackground. A launch event is therefore sent at most once between two background
     * transitions.
     */
    private var isLaunched = false
    private val appRouter by lazy { appRouterProvider.get() }
    private val systemAnalytics by lazy { systemAnalyticsProvider.get() }
    private val activityWatcher by lazy { activityWatcherProvider.get() }
    private val appThemeAnalytics by lazy { appThemeAnalyticsProvider.get() }
    private val permissionsManager by lazy { permissionsManagerProvider.get() }
    private val yTracker by lazy { yTrackerProviderProvider.get() }
    /**
     * Worked out once at construction. Fragment idling hooks are installed only when a real
     * (non-stub) registry was injected.
     */
    private val isIdlingEnabled: Boolean = idlingRegistry !is StubIdlingRegistry

    private val notificationManager by lazyNone { NotificationManagerCompat.from(application) }
    /**
     * Shares the lazily created notificationManager and activityWatcher, so the first activity
     * callback creates all three.
     */
    private val appStateChecker by lazyNone { AppStateChecker(notificationManager, activityWatcher) }

    /**
     * Only CasaActivity instances get the hook. The true argument also covers fragments nested in
     * child fragment managers.
     */
    private fun registerFragmentCallbacks(activity: Activity) {
        if (isIdlingEnabled) {
            (activity as? CasaActivity)?.let {
                it.supportFragmentManager.registerFragmentLifecycleCallbacks(object :
                    FragmentManager.FragmentLifecycleCallbacks() {
                    override fun onFragmentStarted(fm: FragmentManager, f: Fragment) {
                        (f as? MainFragmentChildren)?.let {
                            // Idling is stopped under the fragment's simple class name, so
                            // fragments of the same class share one key.
                            idlingRegistry.stopIdling(f::class.java.simpleName)
                        }
                    }
                }, true)
            }
        }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        // clearSimilarPageFlags goes in as a callback, and the checker decides whether it runs for
        // this creation.
        appStateChecker.checkActivityCreate(
            activity,
            savedInstanceState,
            this::clearSimilarPageFlags
        )
        // The handler is registered again on start and resume, so the router is also handed the
        // activity at those later stages.
        appRouter.registerActionHandler(activity)
        registerFragmentCallbacks(activity)
    }

    /**
     * Resets the local_similar_page column to false on every product-list row where it equals "1".
     */
    private fun clearSimilarPageFlags() {
        try {
            val yContentResolver = YContentResolver(application)
            val values = ContentValues()
            values.put("local_similar_page", false)
            val selection = Selection()
                .addCondition("local_similar_page", OPERATOR.EQUAL, "1")
            yContentResolver.update(Product.URI.PRODUCT_LIST, values, selection)
            yContentResolver.recycle()
        } catch (ex: Exception) {
            Timber.d(ex)
        }
    }

    override fun onActivityDestroyed(activity: Activity) {
        // The router releases the activity before the checker handles the destruction.
        appRouter.ensureActivityRelease(activity)
        appStateChecker.checkActivityDestroy(activity)
    }

    override fun onActivityResumed(activity: Activity) {
        appRouter.registerActionHandler(activity)
        // Registering first means any pending action is checked against the activity now in the
        // foreground.
        appRouter.checkAction()
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        appStateChecker.rememberStateIfNeed(outState)
    }

    override fun onActivityStarted(activity: Activity) {
        appRouter.registerActionHandler(activity)
        appStateChecker.checkActivityStart(activity)
    }

    override fun onActivityStopped(activity: Activity) {
        appStateChecker.checkActivityStop(activity)
    }

    /**
     * Clearing isLaunched lets the next foreground or launch event report a new launch.
     */
    override fun onAppBackground() {
        isLaunched = false
        scheduleBackgroundTask()
        // Unlike the analytics call, this runs on the thread that delivered the callback.
        yTracker.sendYTrackerQueueEvents()
    }

    private fun scheduleBackgroundTask() {
        // Runs the analytics call on the work scheduler. Errors go to Timber instead of reaching
        // the caller.
        disposables["stop"] = Completable.fromAction { notifyBecomeBackground() }
            .subscribeOn(schedulersFactory.work)
            .subscribe({}) { Timber.e(it) }
    }

    private fun notifyBecomeBackground() {
        systemAnalytics.becomeBackground()
    }

    override fun onAppForeground() {
        scheduleForegroundTask()

        // When foreground comes before onAppLaunched, the launch is reported with isRestored true.
        // A later onAppLaunched in the same session then does nothing.
        if (!isLaunched) {
            isLaunched = true
            scheduleAppLaunched(true)
        }
    }

    private fun scheduleForegroundTask() {
        disposables["start"] = Completable.fromAction { notifyBecomeForeground() }
            .subscribeOn(schedulersFactory.work)
            .subscribe({}) { Timber.e(it) }
    }

    // Permission checks use the permission manager's request codes
    private fun notifyBecomeForeground() {
        // Reads two permission states and whether notifications are enabled at the moment the task
        // runs on the work scheduler.
        systemAnalytics.becomeForeground(
            permissionsManager.isPermissionsGranted(115),
            permissionsManager.isPermissionsGranted(1613),
            notificationManager.areNotificationsEnabled(),
        )
    }

    override fun onAppLaunched(isRestored: Boolean) {
        // Runs only if onAppForeground has not already reported this session, so the caller's
        // isRestored is used only when this call comes first.
        if (!isLaunched) {
            isLaunched = true
            scheduleAppLaunched(isRestored)
        }
    }

    private fun scheduleAppLaunched(isRestored: Boolean) {
        disposables["launched"] =
            Completable.fromAction { notifyAppLaunched(isRestored) }
                .subscribeOn(schedulersFactory.work)
                .subscribe({}) { Timber.e(it) }
    }

    private fun notifyAppLaunched(isRestored: Boolean) {
        systemAnalytics.appLaunched(isRestored)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        // Only the theme analytics respond to configuration changes. newConfig is not read.
        appThemeAnalytics.sendChangeThemeIfNeeded()
    }
}
