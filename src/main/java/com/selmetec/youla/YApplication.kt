package com.selmetec.youla

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import com.selmetec.youla.di.AppComponent
import com.selmetec.youla.di.DaggerAppComponent
import com.selmetec.youla.di.SlComponentProvider
import com.selmetec.youla.di.component.SLComponent
import com.selmetec.youla.di.modules.UtilModule
import com.selmetec.youla.network.YAccountManager
import com.selmetec.youla.lifecycle.AbstractActivityLifecycleCallbacks
import com.selmetec.youla.utils.createTracerConfiguration
import dagger.android.AndroidInjector
import dagger.android.HasAndroidInjector
import ru.ok.tracer.HasTracerConfiguration
import ru.ok.tracer.TracerConfiguration

class YApplication : Application(), HasAndroidInjector, SlComponentProvider, HasTracerConfiguration {

    /**
     * The delegate builds the Dagger graph through this lambda; nothing in this class calls
     * provideAppComponent directly.
     */
    private val delegate = ApplicationDelegate(this) {
        provideAppComponent(this)
    }

    private fun provideAppComponent(application: YApplication): AppComponent {
        return createAppComponent(application)
    }

    private fun createAppComponent(application: YApplication) =
        DaggerAppComponent
            .builder()
            .utilModule(UtilModule())
            .application(application)
            .build()

    /**
     * The graph's account manager, for the older screens that read it through
     * getApplication(context).accountManager.
     */
    val accountManager: YAccountManager
        get() = delegate.accountManager

    /** The graph's sharing analytics, for the older sharer that reads it from the application. */
    val sharingAnalytics: com.selmetec.youla.analytics.SharingAnalytics
        get() = delegate.sharingAnalytics

    /**
     * The graph's older ORMLite helper, for the older field loader; taken on first use, as ORMLite's
     * OpenHelperManager holds one helper class per process and the current screens take theirs.
     */
    val databaseHelper: com.selmetec.youla.database.DatabaseHelper
        get() = delegate.databaseHelper.get()

    /** The graph's location manager, for the older location screens. */
    val locationManager: com.selmetec.youla.location.RxLocationManager
        get() = delegate.locationManager.get()

    /*
     * The members of the older Application (YApplication_MembersInjector) that the older screens read from it,
     * as fields or getters: set from the graph in onCreate.
     */
    lateinit var requestManager: com.selmetec.youla.network.YRequestManager
    lateinit var executors: com.selmetec.youla.utils.YExecutors
    lateinit var appRouter: com.selmetec.youla.YAppRouter
    lateinit var messengerDao: com.selmetec.youla.messenger.db.dao.MessengerDao
    lateinit var favoritesService: com.selmetec.youla.services.FavoritesService
    lateinit var userService: com.selmetec.youla.services.UserService
    lateinit var textRepository: com.selmetec.youla.repository.text.TextRepository
    lateinit var dailyBonusAnalytics: com.selmetec.youla.analitycs.DailyBonusAnalytics
    lateinit var bonusRepository: com.selmetec.youla.bonuses.repository.BonusRepository
    lateinit var activityWatcher: com.selmetec.youla.base.utils.ActivityWatcher
    lateinit var rxFilterManager: com.selmetec.youla.filters.api.data.RxFilterManager
    lateinit var phoneValidator: com.selmetec.youla.utils.YPhoneValidator
    lateinit var abConfigProvider: com.selmetec.youla.network.AbConfigProvider
    lateinit var geoCoderService: com.selmetec.youla.geo.domain.interactor.GeoCoderInteractor

    override fun androidInjector(): AndroidInjector<Any> {
        return delegate.androidInjector()
    }

    override val slComponent: SLComponent
        get() = delegate.slComponent

    override val tracerConfiguration: List<TracerConfiguration>
        get() = createTracerConfiguration()

    override fun onCreate() {
        super.onCreate()
        registerActivityLifecycleCallbacks(activityCounter)
        // Runs after super.onCreate.
        delegate.onCreate()
        requestManager = delegate.requestManager.get()
        // The older requests parse their answers with the application context.
        requestManager.setContext(this)
        executors = delegate.executors.get()
        appRouter = delegate.appRouter.get()
        messengerDao = delegate.messengerDao.get()
        favoritesService = delegate.favoritesService.get()
        userService = delegate.userService.get()
        textRepository = delegate.textRepository.get()
        dailyBonusAnalytics = delegate.dailyBonusAnalytics.get()
        bonusRepository = delegate.bonusRepository.get()
        activityWatcher = delegate.activityWatcher.get()
        rxFilterManager = delegate.rxFilterManager.get()
        phoneValidator = delegate.phoneValidator.get()
        abConfigProvider = delegate.abConfigProvider.get()
        geoCoderService = delegate.geoCoderService.get()
    }

    override fun onTrimMemory(level: Int) {
        super.onTrimMemory(level)
        // The delegate is not given the trim level.
        delegate.onTrimMemory()
    }

    /**
     * Counts the activities that are created and those that are started, for isRunning and
     * isInForeground.
     */
    private val activityCounter = object : AbstractActivityLifecycleCallbacks() {
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) { createdActivityCount++ }
        override fun onActivityDestroyed(activity: Activity) { createdActivityCount-- }
        override fun onActivityStarted(activity: Activity) { startedActivityCount++ }
        override fun onActivityStopped(activity: Activity) { startedActivityCount-- }
    }

    companion object {
        @JvmField
        var createdActivityCount = 0
        private var startedActivityCount = 0

        @JvmStatic
        fun getApplication(context: Context): YApplication = context.applicationContext as YApplication

        @JvmStatic
        fun isRunning(): Boolean = createdActivityCount > 0

        @JvmStatic
        fun isInForeground(): Boolean = startedActivityCount > 0
    }
}
