/*
 * Defers an activity's start-up work with lifecycle callbacks. On create it schedules an update
 * check on the main scheduler and token loading plus installed-app tracking on the work scheduler,
 * each after five seconds. On resume it schedules geo tracking after two seconds and starts a
 * chain of home-screen alerts. Pause cancels those two tasks and destroy cancels everything. Every
 * task is kept under a string key in the delegated disposables map, so each one can be cancelled
 * by that key, and the callbacks only run once this object observes a lifecycle.
 */
package com.selmetec.youla.activities.main

import androidx.annotation.WorkerThread
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.selmetec.youla.features.app_alert.AlertScreenFilter
import com.selmetec.youla.features.app_alert.AppAlertManager
import com.selmetec.youla.app_updates.AppUpdateManager
import com.selmetec.youla.installed_app_tracker.InstalledAppsTracker
import com.selmetec.youla.p2p.interactor.P2pTokenInteractor
import com.selmetec.youla.providers.CurrentUserInfoProvider
import com.selmetec.youla.presentation.delegate.DisposableDelegate
import com.selmetec.youla.utils.delegates.DisposableDelegateImpl
import com.selmetec.youla.utils.rx.SchedulersFactory
import io.reactivex.BackpressureStrategy
import io.reactivex.subjects.BehaviorSubject
import java.util.concurrent.TimeUnit
import javax.inject.Provider
import ru.pelraro.gpslib.api.Api

private const val APP_UPDATE_CHECK_INITIAL_DELAY = 5000L
private const val LOAD_AND_TRACK_APPS_INITIAL_DELAY = 5000L
private const val START_GEO_TRACKING_INITIAL_DELAY = 2000L
private const val INITIAL_ALERT_SHOWING_DELAY = 200L

class CasaActivityInitDelegate(
        private val activity: AppCompatActivity,
        private val p2pTokenInteractor: P2pTokenInteractor,
        private val installedAppsTrackerProvider: Provider<InstalledAppsTracker>,
        private val currentUserInfoProvider: CurrentUserInfoProvider,
        private var schedulersFactory: SchedulersFactory,
        private var alertManager: AppAlertManager,
        private var geoTrackingApi: Provider<Api>,
        private val appUpdateManager: AppUpdateManager

) : DefaultLifecycleObserver, DisposableDelegate by DisposableDelegateImpl() {

    /**
     * Runs on the work scheduler. The token is loaded before tracking starts, and the tracker is
     * only built by its provider at this point.
     */
    @WorkerThread
    private fun loadAndTrackApps() {
        p2pTokenInteractor.load()
        installedAppsTrackerProvider.get().track()
    }

    override fun onCreate(owner: LifecycleOwner) {
        // Both tasks are stored by key, so clearAll in onDestroy cancels them if the activity is
        // destroyed within the five-second delay.
        disposables["appUpdate"] = schedulersFactory.main.scheduleDirect({ checkForUpdates() }, APP_UPDATE_CHECK_INITIAL_DELAY, TimeUnit.MILLISECONDS)

        disposables["after_app_initializations"] = schedulersFactory.work.scheduleDirect(
            { loadAndTrackApps() }, LOAD_AND_TRACK_APPS_INITIAL_DELAY, TimeUnit.MILLISECONDS
        )
    }

    override fun onPause(owner: LifecycleOwner) {
        // Cancels a geo start that is still pending, for example after a pause one second after
        // resume, and stops the alert chain. onResume builds both of them again.
        clearDisposable("geoTracking")
        clearDisposable("alertKey")
    }

    override fun onResume(owner: LifecycleOwner) {
        disposables["geoTracking"] = schedulersFactory.main.scheduleDirect({ startGeoTracking() }, START_GEO_TRACKING_INITIAL_DELAY, TimeUnit.MILLISECONDS)
        // Each emission requests the next alert for the home screen
        val subject = BehaviorSubject.createDefault<Boolean>(true)
        // The chain waits for the user single, then fetches a home alert for each value from the
        // subject. switchMapSingle drops an unfinished fetch when a new value arrives. The result
        // is delayed 200 ms on the work scheduler and shown on the main thread.
        disposables["alertKey"] = currentUserInfoProvider.userSingle
            .flatMapObservable { subject }
            .toFlowable(BackpressureStrategy.LATEST)
            .switchMapSingle { alertManager.alert(AlertScreenFilter.HOME) }
            .delay(INITIAL_ALERT_SHOWING_DELAY, TimeUnit.MILLISECONDS, schedulersFactory.work)
            .subscribeOn(schedulersFactory.work)
            .observeOn(schedulersFactory.main)
            .subscribe { alertWrapper ->
                alertWrapper.showWithContext(activity) {
                    // Asking again after each non-final alert shows alerts one after another. With
                    // alerts A (not final) and B (final), A is shown, its callback requests B, and
                    // B ends the chain.
                    if (!alertWrapper.isFinalAlert()) {
                        subject.onNext(true)
                    }
                }
            }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        clearAll()
    }

    private fun startGeoTracking() {
        // The API instance comes from the provider on each resume-triggered start.
        geoTrackingApi.get().start()
    }

    private fun checkForUpdates() {
        appUpdateManager.checkForUpdates(activity)
    }
}
