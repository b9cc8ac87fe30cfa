/*
 * Dagger module that builds the app's shared utilities: executors and threads, the Gson instance
 * with its type adapters, shared preferences, the account cache, the database helper, WorkManager
 * and Timber trees, plus adapters for older versions of several of these. Providers marked
 * @Singleton run once per component, and the rest run again on every injection. Several providers
 * feed one another. The work executor and the service thread go into YExecutors, and its main
 * handler goes into the account cache. The older executors and older account cache are wired the
 * same way.
 */
package com.selmetec.youla.di.modules

import com.selmetec.youla.auth.toUserEntity
import android.accounts.AccountManager
import android.app.Application
import android.content.ContentResolver
import android.content.Context
import android.content.SharedPreferences
import androidx.preference.PreferenceManager
import androidx.work.Configuration
import androidx.work.WorkManager
import com.selmetec.youla.R
import com.selmetec.youla.appactions.AuthActionFilter
import com.selmetec.youla.base.action.api.factory.ActionFacade
import com.selmetec.youla.base.push.service.WorkerFactory
import com.selmetec.youla.base.utils.ActivityWatcher
import com.selmetec.youla.base.utils.AppBundleFactory
import com.selmetec.youla.base.utils.BundleFactory
import com.selmetec.youla.base.utils.idling.IdlingRegistry
import com.selmetec.youla.base.utils.idling.StubIdlingRegistry
import com.selmetec.youla.base.utils.ktx.isDebuggableBuild
import com.selmetec.youla.base.utils.rx.SchedulersFactory
import com.selmetec.youla.base.utils.rx.ServiceThread
import com.selmetec.youla.base.utils.rx.YExecutors
import com.selmetec.youla.config.api.AbTestsTypeAdapter
import com.selmetec.youla.config.api.model.ABTests
import com.selmetec.youla.data.model.CallsDisabledDialogInfo
import com.selmetec.youla.data.model.JSONObjectDeserializer
import com.selmetec.youla.data.model.entity.DeliveryEntity
import com.selmetec.youla.data.model.entity.SettingsEntity
import com.selmetec.youla.data.model.payments.PaymentMethod
import com.selmetec.youla.data.model.payments.PaymentMethodDeserializer
import com.selmetec.youla.data.model.product.ProductBrandingSerializer
import com.selmetec.youla.data.model.product.SubwayIcon
import com.selmetec.youla.data.model.user.legacy.UserDeliveryData
import com.selmetec.youla.data.network.providers.DeviceIdProvider
import com.selmetec.youla.data.repository.AccountCache
import com.selmetec.youla.di.modules.network.AppNetworkTimeOutConfig
import com.selmetec.youla.di.modules.network.CompositeNetworkTimeOutConfig
import com.selmetec.youla.di.qualifier.ApplicationContext
import com.selmetec.youla.di.qualifier.DefaultSharedPreferences
import com.selmetec.youla.di.qualifier.VersionSharedPreferences
import com.selmetec.youla.feed.contract.SettingsProvider
import com.selmetec.youla.domain.model.product.ProductBranding
import com.selmetec.youla.domain.provider.ResourceProvider
import com.selmetec.youla.features.dynamic.presentation.DynamicItemCreator
import com.selmetec.youla.features.dynamic.presentation.model.SubwayItem
import com.selmetec.youla.features.feed.data.CarouselDeserializer
import com.selmetec.youla.features.feed.domain.Carousel
import com.selmetec.youla.features.location.subway.data.SubwayItemSerializer
import com.selmetec.youla.features.messenger.deserializer.MessageEntityDeserializer
import com.selmetec.youla.features.messenger.interactor.ChatManager
import com.selmetec.youla.features.network.SubwayIconSerializer
import com.selmetec.youla.features.network.YAccountManager
import com.selmetec.youla.features.network.providers.DeviceIdProviderImpl
import com.selmetec.youla.features.network.ssl.CertificateExceptionLogger
import com.selmetec.youla.features.network.ssl.SslConnectionInterceptor
import com.selmetec.youla.features.network.ssl.SslConnectionInterceptorImpl
import com.selmetec.youla.features.notification.NotificationGrouper
import com.selmetec.youla.features.user.data.AccountCacheImpl
import com.selmetec.youla.features.user.data.serializers.CallsDisabledDialogInfoDeserializer
import com.selmetec.youla.features.user.data.serializers.DeliveryEntityDeserializer
import com.selmetec.youla.features.user.data.serializers.SettingsEntityDeserializer
import com.selmetec.youla.features.user.data.serializers.UserDeliveryDataDeserializer
import com.selmetec.youla.fielddata.IntegerData
import com.selmetec.youla.fielddata.ValueData
import com.selmetec.youla.fielddata.database.DatabaseHelper
import com.selmetec.youla.fielddata.serializers.FieldValueSerializer
import com.selmetec.youla.fielddata.serializers.IntegerDataSerializer
import com.selmetec.youla.filters.api.domain.model.FilterRelationConfig
import com.selmetec.youla.messenger.models.entity.MessageEntity
import com.selmetec.youla.texts.api.data.model.P2pRatingReasonsTexts
import com.selmetec.youla.texts.api.data.model.P2pRatingReasonsTextsDeserializer
import com.selmetec.youla.utils.CostFormatter
import com.selmetec.youla.utils.Formatter
import com.selmetec.youla.utils.rx.CompositeDisposablesMap
import com.selmetec.youla.utils.timber.DebugTree
import com.selmetec.youla.utils.timber.ErrorReportHolder
import com.selmetec.youla.version.ui.LifecycleAwareVersionActivityLauncher
import com.selmetec.youla.webview.client.WebViewClientProvider
import com.selmetec.youla.webview.client.WebViewClientProviderImpl
import com.selmetec.youla.webview.domain.WebParamsProvider
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.j256.ormlite.android.apptools.OpenHelperManager
import dagger.Module
import dagger.Provides
import java.util.concurrent.Executor
import java.util.concurrent.Executors
import javax.inject.Singleton
import org.json.JSONObject
import timber.log.Timber

/**
 * Five constructor values default to null, and each is returned unchanged by its provider when
 * non-null, so that provider then ignores its own dependencies. For example, passing an
 * idlingRegistry makes provideIdlingRegistry skip StubIdlingRegistry. The values are fixed for the
 * module's life, since they are private vals.
 */
@Module
class UtilModule(
    private val webViewClientProviderOverride: WebViewClientProvider? = null,
    private val accountCacheOverride: AccountCache? = null,
    private val idlingRegistry: IdlingRegistry? = null,
    private val timeOutConfig: CompositeNetworkTimeOutConfig? = null,
    private val sslConnectionInterceptor: SslConnectionInterceptor? = null
) {
    /**
     * Not scoped. With an override, every injection gets that one object. Without one, each
     * injection gets a new SslConnectionInterceptorImpl over the launcher and the logger.
     */
    @Provides
    fun provideSslConnectionInterceptor(
        versionActivityLauncher: LifecycleAwareVersionActivityLauncher,
        certificateExceptionLogger: CertificateExceptionLogger
    ): SslConnectionInterceptor {
        return sslConnectionInterceptor ?: SslConnectionInterceptorImpl(
            versionActivityLauncher, certificateExceptionLogger
        )
    }

    @Provides
    @Singleton
    fun provideWebViewClientProvider(
        app: Application,
        webParamsProvider: WebParamsProvider,
        actionFacade: ActionFacade,
        yExecutors: YExecutors
    ): WebViewClientProvider {
        // The default provider is built only once, over the application, web params, action facade
        // and executors, and only when no override was passed.
        return webViewClientProviderOverride ?: WebViewClientProviderImpl(
            app,
            webParamsProvider,
            actionFacade,
            yExecutors
        )
    }

    @Provides
    @Singleton
    fun provideChatManager(cr: ContentResolver, yEx: YExecutors): ChatManager {
        return ChatManager(cr, yEx).also {
            // Also stores the instance in the static ChatManager.instance, so code reading that
            // field gets the same object the graph injects. The field is set only when this
            // provider first runs, so it stays unset until something injects ChatManager.
            ChatManager.instance = it
        }
    }

    @Provides
    fun provideCompositeDisposableMap(): CompositeDisposablesMap {
        // Unscoped, so each injection point gets its own map rather than sharing subscriptions.
        return CompositeDisposablesMap()
    }

    @Provides
    fun provideContentResolver(app: Application): ContentResolver {
        // Unscoped, but it reads the application's own resolver, so every injection sees the same
        // one.
        return app.contentResolver
    }

    @Provides
    @Singleton
    fun provideDatabaseHelper(app: Application): DatabaseHelper {
        // ORMLite's OpenHelperManager keeps one helper per process and counts each getHelper call.
        // Because this provider is a singleton, it adds a single use for the component's lifetime.
        return OpenHelperManager.getHelper(app, DatabaseHelper::class.java)
    }

    @Provides
    @Singleton
    fun provideFiltersConfig(): FilterRelationConfig {
        return FilterRelationConfig()
    }

    @Provides
    @Singleton
    fun provideIdlingRegistry(): IdlingRegistry {
        return idlingRegistry ?: StubIdlingRegistry()
    }

    @Provides
    @Singleton
    fun provideNotificationGrouper(): NotificationGrouper {
        // Returns the class's own shared instance instead of building one, so injected users and
        // direct getInstance callers share state.
        return NotificationGrouper.getInstance()
    }

    @Provides
    @Singleton
    fun provideSettingsProvider(@DefaultSharedPreferences shp: SharedPreferences): SettingsProvider {
        return SettingsProvider()
    }

    @Provides
    @Singleton
    fun provideTypeFormatter(app: Application): Formatter {
        // Built on the application context, so this singleton holds no activity.
        return Formatter(app.applicationContext)
    }

    @Provides
    @Singleton
    fun provideFilterAuthActionManager(): AuthActionFilter {
        return AuthActionFilter()
    }

    @Provides
    @Singleton
    fun provideActivityWatcher(): ActivityWatcher {
        return ActivityWatcher()
    }

    @Provides
    @Singleton
    fun provideServiceThread(): ServiceThread {
        // A freshly built thread is not alive, so start() runs here and YExecutors always receives
        // a running thread. The isAlive check keeps start from being called on a thread that is
        // already running.
        return ServiceThread("YoulaServiceThread").apply {
            if (!isAlive) {
                start()
            }
        }
    }

    @Provides
    @Singleton
    fun provideWorkExecutor(): Executor {
        // Pool size is the CPU count but never below three. For example, 2 cores give 3 threads
        // and 8 cores give 8. This one pool also backs both schedulers factories and both
        // YExecutors, because they all receive this singleton Executor.
        return Executors.newFixedThreadPool(Math.max(3, Runtime.getRuntime().availableProcessors()))
    }

    @Provides
    @Singleton
    fun provideExecutors(
        application: Application,
        executor: Executor,
        schedulersFactory: SchedulersFactory,
        serviceThread: ServiceThread
    ): YExecutors {
        // Combines the main looper, the started service thread, the shared work pool and the
        // schedulers factory, so callers pick a thread kind through one object.
        return YExecutors(application.mainLooper, serviceThread, executor, schedulersFactory)
    }

    @Provides
    fun provideAppBundleFactory(): BundleFactory {
        // Unscoped, so each injection gets a new AppBundleFactory.
        return AppBundleFactory()
    }

    @Provides
    @Singleton
    fun provideGson(abTestsTypeAdapter: AbTestsTypeAdapter): Gson {
        // Each registerTypeAdapter binds only that exact class, so subclasses fall back to Gson's
        // default handling. Dates without their own adapter are read and written with the pattern
        // below, which puts a numeric zone offset after the seconds. The result is a singleton,
        // and AbConfigProvider receives it too.
        return GsonBuilder()
            .registerTypeAdapter(ABTests::class.java, abTestsTypeAdapter)
            .registerTypeAdapter(MessageEntity::class.java, MessageEntityDeserializer())
            .registerTypeAdapter(ValueData::class.java, FieldValueSerializer())
            .registerTypeAdapter(IntegerData::class.java, IntegerDataSerializer())
            .registerTypeAdapter(SubwayIcon::class.java, SubwayIconSerializer())
            .registerTypeAdapter(Carousel::class.java, CarouselDeserializer())
            .registerTypeAdapter(PaymentMethod::class.java, PaymentMethodDeserializer())
            .registerTypeAdapter(
                CallsDisabledDialogInfo::class.java,
                CallsDisabledDialogInfoDeserializer()
            )
            .registerTypeAdapter(JSONObject::class.java, JSONObjectDeserializer())
            .registerTypeAdapter(
                P2pRatingReasonsTexts::class.java,
                P2pRatingReasonsTextsDeserializer()
            )
            .registerTypeAdapter(ProductBranding::class.java, ProductBrandingSerializer())
            .registerTypeAdapter(SettingsEntity::class.java, SettingsEntityDeserializer())
            .registerTypeAdapter(DeliveryEntity::class.java, DeliveryEntityDeserializer())
            .registerTypeAdapter(SubwayItem::class.java, SubwayItemSerializer())
            .registerTypeAdapter(UserDeliveryData::class.java, UserDeliveryDataDeserializer())
            .setDateFormat("yyyy-MM-dd'T'HH:mm:ssZZZZZ")
            .create()
    }

    /**
     * Rebuilt on every injection. A debuggable build gets DebugTree first, followed by the
     * error-report trees. Other builds get only the report trees. An empty reportTrees list in a
     * release build therefore yields an empty list.
     */
    @Provides
    fun provideTimberTrees(errorReportHolder: ErrorReportHolder, @ApplicationContext context: Context): List<Timber.Tree> {
        return mutableListOf<Timber.Tree>().apply {
            if (context.isDebuggableBuild()) {
                add(DebugTree())
            }
            addAll(errorReportHolder.reportTrees)
        }
    }

    @Provides
    @DefaultSharedPreferences
    @Singleton
    fun provideSharedPreferences(app: Application): SharedPreferences {
        // Bound under @DefaultSharedPreferences. The account cache and both settings providers ask
        // for it by that qualifier.
        return PreferenceManager.getDefaultSharedPreferences(app.applicationContext)
    }

    @Provides
    @VersionSharedPreferences
    @Singleton
    fun provideVersionSharedPreferences(app: Application): SharedPreferences {
        // A separate private file, named by VERSION_SP_NAME, bound under @VersionSharedPreferences
        // so it never mixes with the default preferences.
        return app.getSharedPreferences(VERSION_SP_NAME, Context.MODE_PRIVATE)
    }

    @Provides
    @Singleton
    fun provideAccountCache(
        yExecutors: YExecutors,
        app: Application, @DefaultSharedPreferences sp: SharedPreferences,
        errorReportHolder: ErrorReportHolder
    ): AccountCache {
        // Built from the system AccountManager, the main handler of the singleton YExecutors, the
        // default preferences, the R.string.am_categoty text and the error holder. An override
        // passed to the module skips all of these.
        return accountCacheOverride ?: AccountCacheImpl(
            AccountManager.get(app),
            yExecutors.mainHandler,
            sp,
            app.getString(R.string.am_categoty),
            errorReportHolder
        )
    }

    @Provides
    @Singleton
    fun provideCostFormatter(resProvider: ResourceProvider): CostFormatter {
        return CostFormatter(resProvider)
    }

    @Provides
    @Singleton
    fun provideWorkManager(
        application: Application,
        workerFactory: WorkerFactory
    ): WorkManager {
        // The worker factory must go into the configuration before initialize runs, because the
        // configuration cannot be changed once WorkManager is set up.
        val configuration = Configuration.Builder()
            .setWorkerFactory(workerFactory)
            .build()
        // WorkManager.initialize throws if WorkManager was already initialized in this process.
        // @Singleton keeps this to one call per component. getInstance below then returns the
        // instance built with this configuration.
        WorkManager.initialize(application, configuration)
        return WorkManager.getInstance(application)
    }

    @Singleton
    @Provides
    fun provideTimeOutConfig(@ApplicationContext context: Context): CompositeNetworkTimeOutConfig {
        // AppNetworkTimeOutConfig reads from the application context unless a config was passed to
        // the module.
        return timeOutConfig ?: AppNetworkTimeOutConfig(context)
    }

    @Provides
    @Singleton
    fun provideDeviceIdProvider(application: Application): DeviceIdProvider {
        // Singleton, so the whole graph reads ids from one DeviceIdProviderImpl.
        return DeviceIdProviderImpl(application)
    }

    @Provides
    fun provideDynamicItemCreator(yAccountManager: YAccountManager): DynamicItemCreator {
        // Unscoped, so every screen that injects it gets a new creator over the shared
        // YAccountManager.
        return DynamicItemCreator(yAccountManager)
    }

    /** The older schedulers factory (utils.rx.SchedulersFactory) over the work executor. */
    @Provides
    @Singleton
    fun provideSchedulersFactory(executor: Executor): com.selmetec.youla.utils.rx.SchedulersFactory {
        // Receives the same singleton Executor as provideExecutors, so work scheduled through
        // either factory runs on one thread pool.
        return com.selmetec.youla.utils.rx.SchedulersFactory(executor)
    }

    @Provides
    fun providePhoneValidator(app: Application): com.selmetec.youla.utils.YPhoneValidator {
        // Unscoped, so each injection builds a new validator over the application.
        return com.selmetec.youla.utils.YPhoneValidator(app)
    }

    @Provides
    @Singleton
    fun provideResourceProvider(app: Application): com.selmetec.youla.utils.ResourceProvider {
        return com.selmetec.youla.utils.ResourceProvider(app)
    }

    @Provides
    @Singleton
    fun provideFileLogger(app: Application): com.selmetec.youla.FileLogger {
        // Singleton, so all callers write through one FileLogger built on the application.
        return com.selmetec.youla.FileLogger(app)
    }

    /**
     * The older executors (utils.YExecutors), built like provideExecutors above: main looper, a
     * started service thread of the older kind, the work executor and the older schedulers.
     */
    @Provides
    @Singleton
    fun provideLegacyExecutors(
        application: Application,
        executor: Executor,
        schedulersFactory: com.selmetec.youla.utils.rx.SchedulersFactory
    ): com.selmetec.youla.utils.YExecutors {
        // This thread is its own object, separate from the one provideServiceThread starts, even
        // though both carry the same name. It is started here so the older YExecutors gets a
        // running thread.
        val serviceThread = com.selmetec.youla.utils.ServiceThread("YoulaServiceThread").apply {
            if (!isAlive) {
                start()
            }
        }
        return com.selmetec.youla.utils.YExecutors(application.mainLooper, serviceThread, executor, schedulersFactory)
    }

    /** The older account cache (repository.cache.AccountCache), built like provideAccountCache. */
    @Provides
    @Singleton
    fun provideLegacyAccountCache(
        yExecutors: com.selmetec.youla.utils.YExecutors,
        app: Application, @DefaultSharedPreferences sp: SharedPreferences,
        errorReportHolder: ErrorReportHolder
    ): com.selmetec.youla.repository.cache.AccountCache {
        // No constructor override applies here. Unlike provideAccountCache, this provider always
        // builds the older class from the system AccountManager, the older executors' main
        // handler, the default preferences, the same string and the error holder.
        return com.selmetec.youla.repository.cache.AccountCache(
            AccountManager.get(app),
            yExecutors.mainHandler,
            sp,
            app.getString(R.string.am_categoty),
            errorReportHolder
        )
    }

    /** The older ORMLite helper (database.DatabaseHelper), taken like provideDatabaseHelper. */
    @Provides
    @Singleton
    fun provideLegacyDatabaseHelper(app: Application): com.selmetec.youla.database.DatabaseHelper {
        // Goes through the same OpenHelperManager as provideDatabaseHelper, asking for the older
        // helper class.
        return OpenHelperManager.getHelper(app, com.selmetec.youla.database.DatabaseHelper::class.java)
    }

    /**
     * The older A/B config provider (network.AbConfigProvider). Its config loader is set where
     * AppsFlyerProxy is provided (AnalyticModule).
     */
    @Provides
    @Singleton
    fun provideAbConfigProvider(
        sp: SharedPreferences,
        gson: Gson,
        performanceManager: com.selmetec.youla.performance.PerformanceManager,
        perfParamsProvider: com.selmetec.youla.performance.PerfParamsProvider
    ): com.selmetec.youla.network.AbConfigProvider {
        // The Gson is the singleton from provideGson, so this provider parses with every adapter
        // registered there.
        return com.selmetec.youla.network.AbConfigProvider(sp, gson, performanceManager, perfParamsProvider)
    }

    /** The older auth action filter (utils.AuthActionFilter); one skip flag for the whole app. */
    @Provides
    @Singleton
    fun provideLegacyAuthActionFilter(): com.selmetec.youla.utils.AuthActionFilter {
        return com.selmetec.youla.utils.AuthActionFilter()
    }

    /** The older user id provider (providers.MyUserIdProvider): the id of the signed-in account. */
    @Provides
    fun provideMyUserIdProvider(accountManager: com.selmetec.youla.network.YAccountManager): com.selmetec.youla.providers.MyUserIdProvider =
        object : com.selmetec.youla.providers.MyUserIdProvider {
            // A getter, so each read asks the account manager again. It reflects sign-in or
            // sign-out after the object was built.
            override val value: String
                get() = accountManager.userId
        }

    /**
     * The older user info provider (providers.CurrentUserInfoProvider) of the older services: ids,
     * vk id, token and auth state come from the current provider (same account cache); the user
     * itself is the older account manager's user in the older model.
     */
    @Provides
    @Singleton
    fun provideLegacyCurrentUserInfoProvider(
        currentUserInfoProvider: com.selmetec.youla.domain.provider.CurrentUserInfoProvider,
        accountManager: com.selmetec.youla.network.YAccountManager
    ): com.selmetec.youla.providers.CurrentUserInfoProvider = object : com.selmetec.youla.providers.CurrentUserInfoProvider {
        // Takes the first emission of getUserFlowable. The Single fails if that stream completes
        // without emitting a user.
        override fun getUserSingle(): io.reactivex.Single<com.selmetec.youla.models.user.UserEntity> =
            getUserFlowable().firstOrError()

        override fun getVkIdSingle(): io.reactivex.Single<String> = currentUserInfoProvider.getVkIdSingle()

        override fun getVkIdParams(): io.reactivex.Single<java.util.HashMap<String, String>> = currentUserInfoProvider.getVkIdParams()

        override fun getVkIdParamsMap(): java.util.HashMap<String, String> = currentUserInfoProvider.getVkIdParamsMap()

        override fun getVkId(): String? = currentUserInfoProvider.getVkId()

        // Null when the older account manager has no user. Otherwise the current user is converted
        // to the older UserEntity model.
        override fun getUser(): com.selmetec.youla.models.user.UserEntity? =
            accountManager.user?.let { it.toUserEntity() }

        override fun getUserId(): String = currentUserInfoProvider.getUserId()

        // Every user change is mapped to the older UserEntity. Signed-out states that the account
        // manager does not emit are never seen here.
        override fun getUserFlowable(): io.reactivex.Flowable<com.selmetec.youla.models.user.UserEntity> =
            accountManager.userChanges().map { it.toUserEntity() }

        // Returns the same stream as getUserFlowable, so a cached value is not served separately.
        override fun getCachedUserFlowable(): io.reactivex.Flowable<com.selmetec.youla.models.user.UserEntity> =
            getUserFlowable()

        override fun isAuthorised(): Boolean = currentUserInfoProvider.isAuthorised()

        override fun isCurrentUser(userId: String?): Boolean = currentUserInfoProvider.isCurrentUser(userId)

        override fun getAuthToken(): String? = currentUserInfoProvider.getAuthToken()

        // Each status is matched to the older enum by constant name. A name that is missing from
        // com.selmetec.youla.network.AuthStatus makes valueOf throw IllegalArgumentException
        // inside the stream.
        override fun getAuthStatusChanges(): io.reactivex.Flowable<com.selmetec.youla.network.AuthStatus> =
            currentUserInfoProvider.getAuthStatusChanges().map { com.selmetec.youla.network.AuthStatus.valueOf(it.name) }
    }

    @Provides
    fun provideYVerificationController(app: Application): com.selmetec.youla.auth.model.YVerificationController =
        com.selmetec.youla.auth.model.YVerificationController(app)

    @Provides
    fun provideDeviceSettings(app: Application): com.selmetec.youla.providers.phone_settings.DeviceSettingsProvider =
        com.selmetec.youla.providers.phone_settings.DeviceSettingsProviderImpl(app)

    @Provides
    fun provideColumnModeProvider(
        sp: android.content.SharedPreferences,
        fConfig: com.selmetec.youla.filters.data.provider.FilterRelationConfig
    ): com.selmetec.youla.filters.data.provider.ColumnModeProvider = com.selmetec.youla.filters.data.provider.ColumnModeProvider(sp, fConfig)
}
