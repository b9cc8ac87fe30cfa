/*
 * Wires the main activity's startup work and event streams to that activity's lifecycle,
 * registering itself as an observer when it is constructed. onCreate schedules delayed background
 * jobs and subscribes category-search and app-router route events into the main router. onResume
 * starts the home-screen alert chain and may post a splash-stop event. onPause and onDestroy
 * dispose what those callbacks started. Each subscription is stored under a fixed key, so it can
 * be cleared alone or with all the others, and two atomic flags carry state from one callback to
 * the next.
 */
package com.selmetec.youla.main.casa

import android.os.Bundle
import androidx.annotation.WorkerThread
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.selmetec.youla.base.utils.rx.SchedulersFactory
import com.selmetec.youla.categories.impl.internal.presentation.search.CategorySearchRouteEvent
import com.selmetec.youla.categories.impl.internal.presentation.search.CategorySearchVm
import com.selmetec.youla.di.factory.ViewModelFactory
import com.selmetec.youla.domain.channels.ChannelManager
import com.selmetec.youla.domain.provider.AuthStatus
import com.selmetec.youla.domain.provider.AuthStatusProvider
import com.selmetec.youla.domain.provider.CurrentUserInfoProvider
import com.selmetec.youla.features.app_alert.AlertScreenFilter
import com.selmetec.youla.features.app_alert.AppAlertManager
import com.selmetec.youla.features.app_updates.AppUpdateManager
import com.selmetec.youla.features.categories.mapToYRouteEvent
import com.selmetec.youla.features.counter.presentation.CountersVm
import com.selmetec.youla.features.feed.domain.GQLTracker
import com.selmetec.youla.installed_app_tracker.InstalledAppsTracker
import com.selmetec.youla.main.navigation.MainScreenRouter
import com.selmetec.youla.main.navigation.YAppRouter
import com.selmetec.youla.main.navigation.YRouteEvent
import com.selmetec.youla.p2p.interactor.P2pTokenInteractor
import com.selmetec.youla.presentation.delegate.DisposableDelegate
import com.selmetec.youla.presentation.delegate.EventsDelegate
import com.selmetec.youla.presentation.events.RouteEvent
import com.selmetec.youla.presentation.events.ServiceEvent
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.viewmodel.ViewModelRequest
import com.selmetec.youla.utils.delegates.DisposableDelegateImpl
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.Subject
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Provider

class CasaActivityInitDelegate(
    private val activity: CasaActivity,
    private val authStatusProvider: AuthStatusProvider,
    private val p2pTokenInteractor: Provider<P2pTokenInteractor>,
    private val installedAppsTrackerProvider: Provider<InstalledAppsTracker>,
    private val currentUserInfoProvider: Provider<CurrentUserInfoProvider>,
    private var schedulersFactory: SchedulersFactory,
    private var alertManager: AppAlertManager,
    private val appUpdateManager: Provider<AppUpdateManager>,
    private val channelManager: ChannelManager,
    countersVmFactory: ViewModelFactory<CountersVm>,
    categorySearchVmFactory: ViewModelFactory<CategorySearchVm>,
    private val appRouter: YAppRouter,
    private val mainRouter: MainScreenRouter,
    private val containerId: Int,
    private val bundle: Bundle?,
    gqlTracker: GQLTracker
) : DefaultLifecycleObserver, DisposableDelegate by DisposableDelegateImpl(), EventsDelegate {
    /**
     * Both view models are requested against the activity during construction, so they exist
     * before onCreate subscribes to them.
     */
    private val countersVm: CountersVm =
        ViewModelRequest(countersVmFactory, CountersVm::class.java).of(activity)
    private val categorySearchVm: CategorySearchVm =
        ViewModelRequest(categorySearchVmFactory, CategorySearchVm::class.java).of(activity)

    /**
     * Starts true and is cleared by the first StopFirstFeedResult, so the counters are refreshed
     * at most once per delegate.
     */
    private val splashPending = AtomicBoolean(true)
    /**
     * Set when the auth status turns ANON and consumed in onResume, so the logout route is sent on
     * the next resume rather than at the moment of the change.
     */
    private val logoutPending = AtomicBoolean(false)

    init {
        gqlTracker.startBeforeFeedCasa()
        // Registering here drives the callbacks below; a lifecycle observer added late is still
        // brought up to the current state, so onCreate still runs.
        activity.lifecycle.addObserver(this)
    }

    fun acceptRouteEvent(event: RouteEvent) {
        mainRouter.accept(event)
    }

    override fun onCreate(owner: LifecycleOwner) {
        // Both jobs start 5000 ms after create: the update check runs on main because it receives
        // the activity, and the loading runs on the work scheduler; disposing either key earlier
        // cancels its job.
        disposables[APP_UPDATE_KEY] =
            schedulersFactory.main
                .scheduleDirect({ appUpdateManager.get().checkForUpdates(activity) }, 5000, TimeUnit.MILLISECONDS)

        disposables[AFTER_INIT_KEY] =
            schedulersFactory.work.scheduleDirect(
                this::loadAfterInit,
                5000,
                TimeUnit.MILLISECONDS
            )

        disposables[SPLASH_STOP_KEY] = getServiceEvents()
            .ofType(StopFirstFeedResult::class.java)
            .subscribe {
                // getAndSet returns true only for the first event, so if the feed and the 3500 ms
                // timer from onResume both post, only the first one updates the counters.
                if (splashPending.getAndSet(false)) {
                    countersVm.updateCounters()
                }
            }

        // The cast expects every emitted event to be a CategorySearchRouteEvent; any other type
        // would end this stream with an error.
        disposables[CATEGORY_SEARCH_KEY] = categorySearchVm.getRouteEvents()
            .cast(CategorySearchRouteEvent::class.java)
            .map(CategorySearchRouteEvent::mapToYRouteEvent)
            .subscribe(mainRouter)

        // distinctUntilChanged turns AUTH, ANON, ANON into AUTH, ANON, so only the switch into
        // ANON sets the flag.
        disposables[AUTH_TRACKER_KEY] = authStatusProvider.getAuthStatusChanges()
            .distinctUntilChanged()
            .filter { it == AuthStatus.ANON }
            .subscribe { logoutPending.set(true) }

        // The router gets its host container and saved bundle before the app-router events below
        // are subscribed.
        mainRouter.attachHost(activity, containerId, bundle)

        // Every route event reaches the router in order, delivered on the main thread.
        disposables[APP_ROUTER_KEY] = appRouter.actionHandler.routeEvents()
            .observeOn(schedulersFactory.main)
            .subscribe(mainRouter)

        onInitComplete()
    }

    @WorkerThread
    private fun loadAfterInit() {
        // Provider.get is deferred to this 5 s delayed call on the work scheduler, so neither
        // object is obtained during create.
        p2pTokenInteractor.get().load()
        installedAppsTrackerProvider.get().track()
    }

    private fun onInitComplete() {

    }

    override fun onDestroy(owner: LifecycleOwner) {
        // Clears the router, then disposes every keyed subscription, including any delayed job
        // that has not yet run.
        mainRouter.clear()
        clearAll()
    }

    override fun onPause(owner: LifecycleOwner) {
        // Only the alert chain is dropped; onResume rebuilds it, so no alert is shown while the
        // activity is paused.
        clearDisposable(ALERT_KEY)
    }

    override fun onResume(owner: LifecycleOwner) {
        // getAndSet consumes the flag, so one ANON transition yields exactly one Logout route.
        if (logoutPending.getAndSet(false)) {
            mainRouter.accept(YRouteEvent.Logout())
        }
        // Each emission requests the next home-screen alert; a non-final alert re-triggers it when closed
        val subject: Subject<Boolean> = BehaviorSubject.createDefault(
            true
        )
        // The chain waits for the user, then turns each subject emission into a HOME alert fetch.
        // LATEST and switchMapSingle drop stale requests. The result is delayed 200 ms on the work
        // scheduler and shown on main. Since each resume creates a fresh subject seeded with true,
        // every resume starts exactly one fetch.
        disposables[ALERT_KEY] =
            currentUserInfoProvider.get()
                .getUserSingle()
                .flatMapObservable { subject }
                .toFlowable(BackpressureStrategy.LATEST)
                .switchMapSingle { alertManager.alert(AlertScreenFilter.HOME) }
                .delay(200, TimeUnit.MILLISECONDS, schedulersFactory.work)
                .subscribeOn(schedulersFactory.work)
                .observeOn(schedulersFactory.main)
                .subscribe { wrapper ->
                    wrapper.showWithContext(activity) {
                        if (!wrapper.isFinalAlert()) {
                            subject.onNext(true)
                        }
                    }
                }
        // While no stop event has arrived, the delegate posts one itself after 3500 ms, so the
        // counter update still happens.
        if (splashPending.get()) {
            schedulersFactory.main.scheduleDirect(
                {
                    postEvent(StopFirstFeedResult())
                },
                3500,
                TimeUnit.MILLISECONDS
            )
        }
    }

    fun onSaveInstanceState(outState: Bundle) {
        // Saves the navigator state into the activity's outgoing bundle.
        mainRouter.navigatorOwner.saveState(outState)
    }

    /**
     * These overrides forward to the activity, so the StopFirstFeedResult posted in onResume is
     * the same event that onCreate's getServiceEvents subscription receives.
     */
    override fun postEvent(event: RouteEvent) {
        activity.postEvent(event)
    }

    override fun postEvent(event: UIEvent) {
        activity.postEvent(event)
    }

    override fun postEvent(event: ServiceEvent) {
        activity.postEvent(event)
    }

    override fun getRouteEvents(): Flowable<RouteEvent> = activity.getRouteEvents()

    override fun getServiceEvents(): Flowable<ServiceEvent> = activity.getServiceEvents()

    override val uiEvents: Flowable<UIEvent>
        get() = activity.uiEvents

    /**
     * Keys for the disposables map; each key holds one subscription or scheduled job, so assigning
     * a key again targets the same slot.
     */
    private companion object {
        private const val CATEGORY_SEARCH_KEY: String = "category_search"
        private const val SPLASH_STOP_KEY = "splash_stop"
        private const val AFTER_INIT_KEY = "after_app_initializations"
        private const val APP_ROUTER_KEY = "app_router_key"

        private const val AUTH_TRACKER_KEY = "auth_changes"
        private const val ALERT_KEY = "alertKey"
        private const val APP_UPDATE_KEY = "appUpdate"
    }
}
