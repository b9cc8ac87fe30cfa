/*
 * Sets up the app's start-up work for an Android Application: onCreate builds the performance
 * manager, opens start-up traces, creates and injects the dependency component, then runs the
 * initializers and registers the lifecycle observer. The component is built lazily by
 * ensureInjected, which androidInjector and slComponent also call, so the first of these entry
 * points to run builds it. The injected flag and appComponent are the state these paths share. The
 * @Inject fields are usable only after that first injection, so onTrimMemory needs onCreate to
 * have run.
 */
package com.selmetec.youla

import android.annotation.SuppressLint
import android.app.Application
import com.selmetec.youla.appinitializers.AppInitializers
import com.selmetec.youla.base.performance.PerfParamsProvider
import com.selmetec.youla.base.performance.PerformanceManager
import com.selmetec.youla.base.performance.TraceLevel
import com.selmetec.youla.base.performance.TracerPerformanceManager
import com.selmetec.youla.base.utils.network.getNetworkType
import com.selmetec.youla.di.AppComponent
import com.selmetec.youla.di.AppInjector
import com.selmetec.youla.di.SlComponentProvider
import com.selmetec.youla.di.component.SLComponent
import com.selmetec.youla.features.feed.domain.SFullTracker
import com.selmetec.youla.performance.MarketPerformanceProvider
import com.selmetec.youla.presentation.lifecycle.AppLifecycleDispatcher
import dagger.android.AndroidInjector
import dagger.android.HasAndroidInjector
import java.util.Collections
import java.util.concurrent.atomic.AtomicBoolean
import com.selmetec.youla.network.YAccountManager
import javax.inject.Inject

/**
 * Application delegate class. Contains common app setup logic, callbacks.
 */
class ApplicationDelegate(
    private val application: Application,
    private val createAppComponent: () -> AppComponent,
) : HasAndroidInjector, SlComponentProvider {
    /**
     * Assigned only inside ensureInjected, right after the component has injected this delegate.
     */
    private lateinit var appInjector: AppInjector
    /**
     * Written only in ensureInjected; reading it before any entry point has run throws
     * UninitializedPropertyAccessException because the property is lateinit.
     */
    lateinit var appComponent: AppComponent
        private set
    /**
     * These fields are filled by appComponent.inject(this), so any read before ensureInjected has
     * finished throws.
     */
    @Inject lateinit var appLifecycleDispatcher: AppLifecycleDispatcher
    @Inject lateinit var appLifecycleObserver: AppLifecycleObserverImpl
    @Inject lateinit var fullTracker: SFullTracker
    @Inject lateinit var perfParamsProvider: PerfParamsProvider
    @Inject lateinit var appInitializers: AppInitializers
    @Inject lateinit var accountManager: YAccountManager
    @Inject lateinit var sharingAnalytics: com.selmetec.youla.analytics.SharingAnalytics
    /**
     * With dagger.Lazy, the wrapped object is created on the first get() call, not when this field
     * is injected.
     */
    @Inject lateinit var locationManager: dagger.Lazy<com.selmetec.youla.location.RxLocationManager>
    // The members of the older Application (YApplication_MembersInjector) that the older screens read from it.
    @Inject lateinit var requestManager: dagger.Lazy<com.selmetec.youla.network.YRequestManager>
    @Inject lateinit var executors: dagger.Lazy<com.selmetec.youla.utils.YExecutors>
    @Inject lateinit var appRouter: dagger.Lazy<com.selmetec.youla.YAppRouter>
    @Inject lateinit var messengerDao: dagger.Lazy<com.selmetec.youla.messenger.db.dao.MessengerDao>
    @Inject lateinit var favoritesService: dagger.Lazy<com.selmetec.youla.services.FavoritesService>
    @Inject lateinit var userService: dagger.Lazy<com.selmetec.youla.services.UserService>
    @Inject lateinit var textRepository: dagger.Lazy<com.selmetec.youla.repository.text.TextRepository>
    @Inject lateinit var databaseHelper: dagger.Lazy<com.selmetec.youla.database.DatabaseHelper>
    @Inject lateinit var dailyBonusAnalytics: dagger.Lazy<com.selmetec.youla.analitycs.DailyBonusAnalytics>
    @Inject lateinit var bonusRepository: dagger.Lazy<com.selmetec.youla.bonuses.repository.BonusRepository>
    @Inject lateinit var activityWatcher: dagger.Lazy<com.selmetec.youla.base.utils.ActivityWatcher>
    @Inject lateinit var phoneValidator: dagger.Lazy<com.selmetec.youla.utils.YPhoneValidator>
    @Inject lateinit var abConfigProvider: dagger.Lazy<com.selmetec.youla.network.AbConfigProvider>
    @Inject lateinit var geoCoderService: dagger.Lazy<com.selmetec.youla.geo.domain.interactor.GeoCoderInteractor>
    @Inject lateinit var rxFilterManager: dagger.Lazy<com.selmetec.youla.filters.api.data.RxFilterManager>
    /**
     * Acts as both the done flag and the lock object for ensureInjected.
     */
    private val injected = AtomicBoolean(false)

    private fun ensureInjected() {
        // Only the first caller builds and injects the component; every later call waits until
        // that is done and then returns, so this is safe to call from each entry point.
        if (injected.get()) return
        synchronized(injected) {
            // Checked again under the lock because another thread may have finished the injection
            // while this one waited.
            if (injected.get()) return

            appComponent = createAppComponent()
            // Must follow component creation and come before AppInjector, which is given the
            // injected appLifecycleDispatcher.
            appComponent.inject(this)
            appInjector = AppInjector(
                appComponent,
                appLifecycleDispatcher
            )
            // Set last. AtomicBoolean writes are volatile, so a thread that sees true on the fast
            // path also sees the fields assigned above.
            injected.set(true)
        }
    }

    private fun initializePerformance() {
        // There should be only one manager in application lifecycle.
        val instance = PerformanceManager.instance
        if (instance != null) {
            error("initialize() must be called only once")
        }
        val builder: PerformanceManager.Builder = PerformanceManager.Builder()
        // The provider may return null; then only the tracer implementation is added, so the built
        // manager has one or two implementations.
        val firebasePerformanceManager: PerformanceManager? =
            MarketPerformanceProvider.provide(true, lazy { perfParamsProvider })
        if (firebasePerformanceManager != null) {
            builder.addImplementation(firebasePerformanceManager)
        }
        val tracerPerformanceManager = TracerPerformanceManager(application)
        builder.addImplementation(tracerPerformanceManager)
        // Once this is set, a second call fails at the instance check above.
        PerformanceManager.instance = builder.build()
    }

    override fun androidInjector(): AndroidInjector<Any> {
        ensureInjected()
        // Injection runs first so a caller that needs injection before onCreate still gets a built
        // component.
        return appComponent.dispatchingAndroidInjector
    }

    override val slComponent: SLComponent
        get() {
            ensureInjected()
            // plusSLComponent is called on every read of this property; no result is cached here.
            return appComponent.plusSLComponent()
        }

    @SuppressLint("CheckResult")
    fun onCreate() {
        // Runs before any trace call so traces start on the configured manager; calling onCreate
        // twice fails here.
        initializePerformance()
        PerformanceManager.startTrace("s_full", level = TraceLevel.experimentLevelOrFallback())
        PerformanceManager.startTrace("s_full_trim")
        // c_inject spans only ensureInjected, so it measures component building; if an injector
        // was requested earlier, the call returns at once.
        PerformanceManager.startTrace("c_inject", level = TraceLevel.PROFILING_SECTION)
        ensureInjected()
        PerformanceManager.stopTrace("c_inject")
        // Both start-up traces are tagged with source "launch" once injection is done.
        PerformanceManager.putAttributes("s_full", Collections.singletonMap("source", "launch"))
        PerformanceManager.putAttributes("s_full_trim", Collections.singletonMap("source", "launch"))
        PerformanceManager.startTrace(
            "s_app",
            Collections.singletonMap("inet", application.getNetworkType())
        )
        PerformanceManager.startTrace("c_env")
        // Needs the injected appInitializers, so it must come after ensureInjected; c_env covers
        // this call and the observer registration.
        appInitializers.initialize()
        appLifecycleDispatcher.addObserver(appLifecycleObserver)
        PerformanceManager.stopTrace("c_env")
    }

    fun onTrimMemory() {
        // Tells the tracker whether the app is currently in the background; fullTracker is set
        // only after onCreate has injected this delegate.
        fullTracker.stopTrimTrace(appLifecycleDispatcher.isBackground)
    }
}
