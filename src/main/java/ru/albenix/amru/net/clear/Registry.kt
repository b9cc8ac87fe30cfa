/*
 * Builds the app's services as lazily created singletons on one Registry, reached through
 * registry(). Each property is built on first read through an open provide method, so a subclass
 * installed with setRegistry can replace any piece. Kotlin's default synchronized lazy runs each
 * initializer only once. Many properties lead back to presets.locator, either directly or through
 * context and the executors, so setLocator must run before they are read. Network calls go from
 * ServerApi proxies made by executorWrapper, through the shared Core, to OkHttp-based request
 * executors. Those executors take their endpoint from appSettings and their headers from
 * headerProvider.
 */
package ru.albenix.amru.net.clear

import android.content.Context
import android.content.SharedPreferences
import android.os.Handler
import android.os.Looper
import clearnet.Core
import clearnet.ExecutorWrapper
import clearnet.android.CallbackHolder
import clearnet.android.NotNullFieldsValidator
import clearnet.interfaces.HeaderObserver
import clearnet.interfaces.HeaderProvider
import clearnet.interfaces.IBodyValidator
import clearnet.interfaces.ICacheProvider
import clearnet.interfaces.ICallbackStorage
import clearnet.interfaces.IConverterExecutor
import clearnet.interfaces.IRequestExecutor
import clearnet.interfaces.ISerializer
import com.github.ixvara.ganalytics.core.AnalyticsGroupWrapper
import com.github.ixvara.ganalytics.core.EventProvider
import com.github.ixvara.ganalytics.core.GanalyticsSettings
import com.github.ixvara.ganalytics.core.NamingConventions
import com.github.ixvara.ganalytics.core.createGroup
import com.github.ixvara.ganalytics.core.plus
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.squareup.picasso.Picasso
import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import org.xelevra.dblog.DatabaseLog
import ru.am.communications.Locator
import ru.am.communications.service.Authorizer
import ru.am.communications.service.CompositeFavorites
import ru.am.communications.service.CompoundLog
import ru.am.communications.service.FavoritesService
import ru.am.kutils.getText
import ru.am.kutils.service.MigrationManager
import ru.am.kutils.service.UIExecutor
import ru.am.models.GeoLocation
import ru.albenix.amru.ClearNet
import ru.albenix.amru.R
import ru.albenix.amru.db.repositories.RepositoryFactory
import ru.albenix.amru.model.Advert
import ru.albenix.amru.model.AdvertFinanceMap
import ru.albenix.amru.model.AdvertFinanceMapDeserializer
import ru.albenix.amru.model.AlphaDealer
import ru.albenix.amru.model.CostSettings
import ru.albenix.amru.model.HardCodeDictionary
import ru.albenix.amru.model.Note
import ru.albenix.amru.model.Query
import ru.albenix.amru.model.SearchOptions
import ru.albenix.amru.model.StatCategory
import ru.albenix.amru.model.Subscription
import ru.albenix.amru.model.advert.AdvertParameters
import ru.albenix.amru.model.advertOptions.AdvertOptions
import ru.albenix.amru.model.vin.VinResponse
import ru.albenix.amru.service.AbstractProvider
import ru.albenix.amru.service.AmruSubscriptionService
import ru.albenix.amru.service.CallHistoryService
import ru.albenix.amru.service.EventsListener
import ru.albenix.amru.service.EventsObserver
import ru.albenix.amru.service.GeoCodingService
import ru.albenix.amru.service.GoogleMapGeoCodingService
import ru.albenix.amru.service.GsonSerializer
import ru.albenix.amru.service.IAuthorizer
import ru.albenix.amru.service.IPhotosUploader
import ru.albenix.amru.service.IStatisticSender
import ru.albenix.amru.service.IYoulaOwnersService
import ru.albenix.amru.service.KonevAnalytics
import ru.albenix.amru.service.LocationProvider
import ru.albenix.amru.service.Log
import ru.albenix.amru.service.MultiTypeUploader
import ru.albenix.amru.service.PhotosUploader
import ru.albenix.amru.service.SentComplaintsHolder
import ru.albenix.amru.service.StringProvider
import ru.albenix.amru.service.SubscriptionService
import ru.albenix.amru.service.TimeProvider
import ru.albenix.amru.service.TokenObsoleteListener
import ru.albenix.amru.service.YoulaOwnersService
import ru.albenix.amru.service.advert.AdvertComparator
import ru.albenix.amru.service.advert.AdvertProvider
import ru.albenix.amru.service.advert.NotesProvider
import ru.albenix.amru.service.advert.SerpProvider
import ru.albenix.amru.service.advert.ServerApiSerpProvider
import ru.albenix.amru.service.advert.ViewedAdvertsProvider
import ru.albenix.amru.service.advert.favoritesprovider.AmFavoritesProvider
import ru.albenix.amru.service.advert.favoritesprovider.ServerApiFavoritesProvider
import ru.albenix.amru.service.vin.VinResponseAdapter
import ru.albenix.amru.ui.adapter.serp.DisplaySearchType
import ru.albenix.amru.ui.fragments.advertdetail.AdBlockHandler
import ru.albenix.amru.ui.fragments.comparison.ComparisonTab
import ru.albenix.amru.ui.listener.SocialSharingCallback
import ru.albenix.amru.ui.listener.SocialType
import ru.albenix.amru.utils.PrefAppSettings
import ru.albenix.amru.utils.PrefUserSettings
import ru.albenix.amru.utils.TokenObsoleteListenerMultiplexer
import ru.albenix.amru.utils.analytics.Analytics
import ru.albenix.amru.utils.analytics.AnalyticsApi
import ru.albenix.amru.utils.analytics.AnalyticsTracker
import ru.albenix.amru.utils.gson.AlphaDealerTypeAdapter
import ru.albenix.amru.utils.gson.AnnotationsExclusionStrategy
import ru.albenix.amru.utils.gson.DelegatesExclusionStrategy
import ru.albenix.amru.utils.gson.NullSerializationTypeAdapter
import ru.albenix.amru.utils.gson.SubscriptionQueryTypeAdapter
import ru.albenix.amru.utils.gson.SubscriptionRateTypeAdapter
import ru.albenix.amru.utils.saving.ObjectKeeper
import ru.albenix.amru.utils.saving.SharedPrefsKeeper

open class Registry {
    companion object {
        /**
         * Starts as a plain Registry created when the companion initializes. setRegistry replaces
         * it and registry() returns whichever instance is current, so code holding an earlier
         * reference keeps using the old one.
         */
        protected var instance: Registry = Registry()

        @JvmStatic
        fun registry(): Registry = instance
    }

    /**
     * The RegistryCoreInvocationBlocks object is passed as lazy's initializer function, so it is
     * invoked once, on first read, and receives this registry. Both core and headerObserver take
     * their values from the result.
     */
    private val coreInvocationBlocks: CoreInvocationBlocks by lazy(RegistryCoreInvocationBlocks(this))

    private val executorWrapper: ExecutorWrapper by lazy { provideExecutorWrapper() }

    /**
     * Building Core reads ioExecutor and therefore presets.locator. provideConverterExecutor and
     * provideCallbackStorage both return this same Core object, so converter execution and
     * callback storage share one instance.
     */
    private val core: Core by lazy { Core(ioExecutor, invocationBlocks = *coreInvocationBlocks.all) }

    private val converterExecutor: IConverterExecutor by lazy { provideConverterExecutor() }

    private val callbackStorage: ICallbackStorage by lazy { provideCallbackStorage() }

    val headerObserver: HeaderObserver by lazy { provideHeaderObserver() }

    internal val bodyValidator: IBodyValidator by lazy { provideBodyValidator() }

    val uiExecutor: Executor by lazy { provideUIExecutor() }

    val ioExecutor: Executor by lazy { provideIOExecutor() }

    /**
     * Rx work scheduled here runs on the same executor as ioExecutor instead of on RxJava's own
     * pools.
     */
    val ioScheduler: Scheduler by lazy { Schedulers.from(ioExecutor) }

    val serverApi: ServerApi by lazy { provideServerApi() }

    val context: Context by lazy { provideContext() }

    val stringProvider: StringProvider by lazy { provideStringProvider() }

    val converter: ISerializer by lazy { provideConverter() }

    val hardCodeDictionary: HardCodeDictionary by lazy { HardCodeDictionary(stringProvider) }

    val authorizer: IAuthorizer by lazy { provideAuthorizer() }

    val sentComplainsHolder: SentComplaintsHolder by lazy { provideSentComplainsHolder() }

    val repositoryFactory: RepositoryFactory by lazy { provideRepositoryFactory() }

    val notesProvider: AbstractProvider<Note> by lazy { provideNotesProvider() }

    val migrationManager: MigrationManager by lazy { provideMigrationManager() }

    val favoritesProvider: CompositeFavorites by lazy { provideFavoritesProvider() }

    val amFavoritesProvider: AmFavoritesProvider by lazy { provideAmFavoritesProvider() }

    val locationProvider: LocationProvider by lazy { provideLocationProvider() }

    val picasso: Picasso by lazy { providePicasso() }

    val userSettings: PrefUserSettings by lazy { provideUserSettings() }

    val appSettings: PrefAppSettings by lazy { provideAppSettings() }

    internal val cacheProvider: ICacheProvider by lazy { provideCacheProvider() }

    private val requestExecutor: IRequestExecutor by lazy { provideRequestExecutor() }

    val headerProvider: HeaderProvider by lazy { provideHeaderProvider() }

    private val advertProvider: AdvertProvider by lazy { provideAdvertProvider() }

    val serpProvider: SerpProvider by lazy { provideSerpProvider() }

    private val analyticsApi: AnalyticsApi by lazy { provideAnalyticsApi() }

    val analytics: Analytics by lazy { provideAnalytics() }

    val gson: Gson by lazy { provideGson() }

    /**
     * RegistryStatisticSender itself is the initializer function; it is called once, on the first
     * read.
     */
    val statisticSender: IStatisticSender by lazy(RegistryStatisticSender)

    val timeProvider: TimeProvider by lazy { provideTimeProvider() }

    val log: DatabaseLog by lazy { provideDatabaseLog() }

    val ganalyticsSettings: GanalyticsSettings by lazy { provideGanalyticsSettings() }

    val analyticsTracker: AnalyticsTracker by lazy { provideAnalyticsTracker() }

    val konevAnalytics: KonevAnalytics by lazy { provideKonevAnalytics() }

    val geoCodingService: GeoCodingService by lazy { provideGeoCodingService() }

    val clearNetSubscriber: ClearNet by lazy { ClearNet(callbackStorage) }

    val networkSubject: BehaviorSubject<Boolean> by lazy { provideNetworkAvailabilitySubject() }

    val photosUploader: IPhotosUploader by lazy { providePhotosUploader() }

    val subscriptionService: SubscriptionService by lazy { provideSubscriptionService() }

    val eventsListener: EventsListener by lazy { provideEventsListener() }

    val uiScheduler: Scheduler by lazy { provideUiScheduler() }

    val socialSharing: SocialSharingCallback by lazy { provideSocialSharing() }

    val youlaOwnersService: IYoulaOwnersService by lazy { provideYoulaOwnersService() }

    val geoLocationSubject: BehaviorSubject<GeoLocation> by lazy { provideGeoLocationSubject() }

    val advertOptionsSubject: PublishSubject<AdvertOptions> by lazy { provideAdvertOptionsSubject() }

    val searchOptionsSubject: PublishSubject<SearchOptions> by lazy { provideSearchOptionsSubject() }

    val uiHandler: Handler by lazy { Handler(Looper.getMainLooper()) }

    private val multiTypeUploader: MultiTypeUploader by lazy { provideMultiTypeUploader() }

    /**
     * This file backs appSettings and sentComplainsHolder. The file opened by userPreferences
     * below backs userSettings.
     */
    private val appPreferences: SharedPreferences by lazy {
        context.getSharedPreferences("app_settings", Context.MODE_PRIVATE)
    }

    private val userPreferences: SharedPreferences by lazy {
        context.getSharedPreferences("prefApp.xml", Context.MODE_PRIVATE)
    }

    /**
     * Kept separately so that setLocator can put the same Authorizer into the token-obsolete
     * multiplexer that provideAuthorizer returns by default.
     */
    private val authorizerImpl: Authorizer by lazy { Authorizer() }

    /**
     * Created eagerly, not lazily, so the object already exists when setLocator fills its lateinit
     * fields.
     */
    internal val presets: Presets = Presets()

    /**
     * Both flags are read from the locator once and then cached, so a later setLocator with a
     * different locator does not change them. paymentEndpoint behaves the same way.
     */
    val isProduction: Boolean by lazy { presets.locator.isProduction() }

    val isDebugMode: Boolean by lazy { presets.locator.debugMode() }

    val eventsObserver: EventsObserver by lazy { provideEventsObserver() }

    val paymentEndpoint: String by lazy { presets.paymentDomain }

    val objectKeeper: ObjectKeeper by lazy { SharedPrefsKeeper(context, gson) }

    val advertComparator: AdvertComparator by lazy { provideAdvertComparator() }

    val analyticsExecutor: Executor by lazy(RegistryAnalyticsExecutor)

    val callHistoryService: CallHistoryService by lazy { provideCallHistoryService() }

    val analyticsLog: Log by lazy { provideDebugLog("Analytics") }

    val viewedProvider: AbstractProvider<Advert> by lazy { provideViewedProvider() }

    /**
     * Unlike serverApi, each call creates a new proxy bound to the given callbackHolder. It still
     * shares executorWrapper, requestExecutor and the batch size from appSettings.maxBatchSize.
     */
    open fun provideServerApi(callbackHolder: CallbackHolder): ServerApi =
        executorWrapper.create(
            ServerApi::class.java,
            requestExecutor,
            appSettings.maxBatchSize,
            callbackHolder
        )

    /**
     * Returns a fresh builder on each call, so provideGson and provideSubscriptionService can each
     * add their own adapters without affecting the other.
     */
    open fun provideGsonBuilder(): GsonBuilder =
        GsonBuilder()
            .registerTypeAdapter(Subscription.Rate::class.java, SubscriptionRateTypeAdapter())
            .registerTypeAdapter(AdvertFinanceMap::class.java, AdvertFinanceMapDeserializer)
            .registerTypeAdapter(AlphaDealer::class.java, AlphaDealerTypeAdapter())
            .registerTypeAdapter(VinResponse::class.java, VinResponseAdapter())
            .setExclusionStrategies(AnnotationsExclusionStrategy, DelegatesExclusionStrategy)

    /**
     * Each call wraps the shared DatabaseLog in a new CompoundLog with the given tag. That
     * DatabaseLog is enabled only when isDebugMode is true.
     */
    open fun provideDebugLog(tag: String): Log = CompoundLog(tag, log)

    /**
     * Forwards each message as a SENT_ANALYTICS event marked CRASHLYTICS, with the tag as the
     * event name. eventsListener is resolved only when log is called, so setLocator can create
     * this object before the locator is stored.
     */
    open fun provideServerLog(tag: String): Log = object : Log {
        override fun log(message: String) {
            eventsListener.onNewEvent(
                EventsListener.EventType.SENT_ANALYTICS,
                hashMapOf(
                    "analytics_type" to EventsListener.SentAnalyticsType.CRASHLYTICS.name,
                    "event" to tag,
                    "message" to message
                )
            )
        }
    }

    /**
     * Creates a new handler on every call; the slot id comes from an integer resource.
     */
    open fun provideAdBlockHandler() = AdBlockHandler(
        context.resources.getInteger(R.integer.rb_slot_id),
        context,
        picasso,
        provideDebugLog("RB")
    )

    protected fun provideNetworkAvailabilitySubject(): BehaviorSubject<Boolean> =
        BehaviorSubject.create<Boolean>()

    protected open fun provideServerApi(): ServerApi =
        executorWrapper.create(ServerApi::class.java, requestExecutor, appSettings.maxBatchSize)

    /**
     * The build has two stages. The inner create() yields a Gson without the wrapper, and its
     * getAdapter supplies the delegate for AdvertParameters. registerTypeAdapter resolves to the
     * outer GsonBuilder receiver because Gson has no such method, and the final create() makes the
     * Gson that includes the wrapper. Because the delegate comes from the first Gson, the wrapper
     * never wraps itself.
     */
    @Suppress("DEPRECATION")
    protected open fun provideGson(): Gson = provideGsonBuilder().run {
        create().run { registerTypeAdapter(
            AdvertParameters::class.java,
            NullSerializationTypeAdapter(getAdapter(AdvertParameters::class.java))
        ) }
    }.create()

    /**
     * The largest number of adverts that can be compared is read from an integer resource.
     */
    protected open fun provideAdvertComparator(): AdvertComparator = AdvertComparator(
        context.resources.getInteger(R.integer.max_adverts_to_compare),
        serverApi,
        cacheProvider,
        converter,
        ioExecutor,
        stringProvider
    )

    protected open fun provideCallHistoryService() =
        CallHistoryService(repositoryFactory.callHistoryRepository, ioExecutor)

    protected open fun provideExecutorWrapper(): ExecutorWrapper =
        ExecutorWrapper(converterExecutor, headerProvider, converter)

    /**
     * One client with a 22-second read timeout. Every OkHttpRequestExecutor built in this class
     * shares it through okHttpClient.
     */
    protected open fun provideOkHttpClient(): OkHttpClient =
        OkHttpClient.Builder()
            .readTimeout(22, TimeUnit.SECONDS)
            .build()

    private val okHttpClient: OkHttpClient by lazy { provideOkHttpClient() }

    /**
     * The validator receives true outside debug mode and false in debug mode.
     */
    protected open fun provideBodyValidator(): IBodyValidator = NotNullFieldsValidator(!isDebugMode)

    /**
     * For COPY the parameters are sent unchanged. For every other type, shareType is first written
     * into the caller's map, so the map passed in is modified before SHARE_PRODUCT is sent.
     */
    protected open fun provideSocialSharing(): SocialSharingCallback = object : SocialSharingCallback {
        override fun share(socialType: SocialType, parameters: MutableMap<String, String>) =
            if (socialType == SocialType.COPY) {
                eventsListener.onNewEvent(EventsListener.EventType.COPY_PRODUCT_LINK, parameters)
            } else {
                parameters["shareType"] = socialType.name
                eventsListener.onNewEvent(EventsListener.EventType.SHARE_PRODUCT, parameters)
            }
    }

    /**
     * Reads appSettings.endpoint, which setLocator writes, at the moment requestExecutor is first
     * read. Changing the endpoint after that does not affect the cached executor.
     */
    protected open fun provideRequestExecutor(): IRequestExecutor =
        provideRequestExecutor(appSettings.endpoint, provideDebugLog("Clear Network"), "application/json")

    /**
     * Each call creates a new executor over the shared okHttpClient.
     */
    open fun provideRequestExecutor(endpoint: String, log: Log, mediaType: String): IRequestExecutor =
        OkHttpRequestExecutor(okHttpClient, endpoint, log, mediaType)

    protected open fun provideConverterExecutor(): IConverterExecutor = core

    protected open fun provideCallbackStorage(): ICallbackStorage = core

    protected open fun provideHeaderObserver(): HeaderObserver = coreInvocationBlocks.headersObserver

    /**
     * ready() is called before the executor is handed out.
     */
    protected open fun provideUIExecutor(): Executor = UIExecutor().apply { ready() }

    protected open fun provideUiScheduler(): Scheduler = Schedulers.from(uiExecutor)

    protected open fun provideIOExecutor(): Executor = presets.locator.IOExecutor()

    protected open fun provideConverter(): ISerializer =
        GsonSerializer(gson)

    /**
     * The cleaner is queued on ioExecutor and the provider is returned at once, so early cache
     * uses may run while the cleanup is still in progress.
     */
    protected open fun provideCacheProvider(): ICacheProvider {
        val provider = LoggedCacheProvider(context, "amru_cache", 1, provideDebugLog("Clear Network"))
        ioExecutor.execute(RegistryCacheProviderCleaner(provider))
        return provider
    }

    protected open fun provideContext(): Context = presets.locator.context()

    /**
     * Every method reads resources from context at call time and spreads params as format
     * arguments.
     */
    protected open fun provideStringProvider(): StringProvider = object : StringProvider {
        override fun getString(id: Int, vararg params: Any?): String =
            context.getString(id, *params)

        override fun getText(id: Int, vararg params: Any?): CharSequence =
            context.getText(id, *params)

        override fun getPlural(id: Int, count: Int, vararg params: Any?) =
            context.resources.getQuantityString(id, count, *params)
    }

    protected open fun provideAuthorizer(): IAuthorizer = authorizerImpl

    protected open fun provideSentComplainsHolder(): SentComplaintsHolder =
        SentComplaintsHolder(appPreferences)

    /**
     * Inside apply, this refers to the GanalyticsSettings being built, so the Enum and
     * StatCategory converters receive these same settings. The five class-to-converter pairs are
     * joined with plus into labelTypeConverters.
     */
    protected open fun provideGanalyticsSettings(): GanalyticsSettings = GanalyticsSettings().apply {
        prefixSplitter = "_"
        postfixSplitter = "_"
        namingConvention = NamingConventions.LOWER_SNAKE_CASE

        labelTypeConverters = (CostSettings::class.java to RegistryCostSettingsLabelConverter()).plus(
            Enum::class.java to RegistryNamingConventionLabelConverter(this)
        ).plus(
            StatCategory::class.java to RegistryStatCategoryLabelConverter(this)
        ).plus(DisplaySearchType::class.java to RegistryDisplaySearchTypeLabelConverter())
            .plus(ComparisonTab::class.java to RegistryComparisonTabLabelConverter())
    }

    protected open fun provideAnalyticsTracker(): AnalyticsTracker =
        AnalyticsTracker(konevAnalytics, eventsListener, context, analyticsLog, analyticsExecutor)

    protected open fun provideRepositoryFactory(): RepositoryFactory =
        RepositoryFactory(context)

    protected open fun provideNotesProvider(): AbstractProvider<Note> =
        NotesProvider(authorizer, ioExecutor, serverApi, repositoryFactory.noteRepository)

    /**
     * The current version is a fixed constant, while the old version is read from
     * appSettings.oldVersionCode. updateVersion writes back to the same field, so the next
     * comparison uses the stored value. The manager is given ioScheduler.
     */
    protected open fun provideMigrationManager(): MigrationManager = MigrationManager(object : MigrationManager.VersionHolder {
        override fun getCurrentVersion(): Int = 292

        override fun getOldVersion(): Int = appSettings.oldVersionCode

        override fun updateVersion(version: Int) {
            appSettings.oldVersionCode = version
        }
    }, ioScheduler)

    /**
     * Passes the locator's own tokenObsoleteListener, not the multiplexer that setLocator stores
     * in presets.tokenObsoleteListener.
     */
    protected open fun provideFavoritesProvider(): CompositeFavorites = FavoritesService(
        authorizer,
        presets.locator.favoritesProvider(),
        amFavoritesProvider,
        presets.locator.tokenObsoleteListener(),
        provideFavoritesLogs()
    )

    protected open fun provideAmFavoritesProvider(): AmFavoritesProvider =
        ServerApiFavoritesProvider(serverApi, clearNetSubscriber)

    protected open fun provideLocationProvider(): LocationProvider = presets.locator.locationProvider()

    protected open fun providePicasso(): Picasso = presets.locator.picasso()

    protected open fun provideUserSettings(): PrefUserSettings = PrefUserSettings(userPreferences)

    protected open fun provideAppSettings(): PrefAppSettings = PrefAppSettings(appPreferences)

    /**
     * Uses a separate Gson made from a fresh builder plus a Query adapter that is given the main
     * gson. This Gson therefore lacks the AdvertParameters wrapper added in provideGson, and the
     * main gson lacks the Query adapter.
     */
    protected open fun provideSubscriptionService(): SubscriptionService {
        val subscriptionSpecificGson =
            provideGsonBuilder().registerTypeAdapter(Query::class.java, SubscriptionQueryTypeAdapter(gson)).create()
        return AmruSubscriptionService(
            authorizer,
            serverApi,
            repositoryFactory.subscriptionRepository,
            ioScheduler,
            subscriptionSpecificGson,
            pageSize = 12
        )
    }

    /**
     * The log object exists in every mode but records only when isDebugMode is true, so callers
     * need not check the mode themselves.
     */
    protected open fun provideDatabaseLog(): DatabaseLog {
        val result = DatabaseLog(context, 100)
        result.isEnabled = isDebugMode

        return result
    }

    /**
     * Builds a new map for each call and reads the token each time, so a login or logout shows up
     * in the next request. Authorization is added only when the token is non-null; for example,
     * token abc gives the value Bearer abc.
     */
    protected open fun provideHeaderProvider(): HeaderProvider = object : HeaderProvider {
        override fun obtainHeadersList(): Map<String, String> = mutableMapOf(
            "X-API-KEY" to "YOUR_API_KEY", "X-API-CLIENT" to "android_app_client", "Content-Type" to "application/json"
        ).apply {
            val token = authorizer.token

            if (token != null) put("Authorization", "Bearer $token")
        }
    }

    /**
     * The cache size comes from an integer resource.
     */
    protected open fun provideAdvertProvider(): AdvertProvider =
        AdvertProvider(serverApi, context.resources.getInteger(R.integer.cache_advert_size))

    protected open fun provideSerpProvider(): ServerApiSerpProvider = ServerApiSerpProvider(
        advertProvider,
        serverApi,
        statisticSender,
        context.resources.getInteger(R.integer.cache_serp_size)
    )

    /**
     * Uses its own request executor on the stats endpoint chosen by provideAnalyticsEndPoint,
     * sharing executorWrapper with serverApi, and passes 1 where the other calls pass the batch
     * size.
     */
    protected open fun provideAnalyticsApi(): AnalyticsApi =
        executorWrapper.create(
            AnalyticsApi::class.java,
            provideRequestExecutor(provideAnalyticsEndPoint(), provideDebugLog("StatsProxy Api"), "application/json"),
            1
        )

    /**
     * isProduction is cached after its first read, so the endpoint returned here is fixed from
     * then on.
     */
    private fun provideAnalyticsEndPoint(): String {
        return if (isProduction) {
            "https://site.example/stats-proxy"
        } else {
            "http://site-dev.example/stats-proxy"
        }
    }

    /**
     * Uses the cached ganalyticsGroup, which is built once from ganalyticsSettings and
     * analyticsTracker.
     */
    protected open fun provideAnalytics(): Analytics = ganalyticsGroup.create(Analytics::class)

    private val ganalyticsGroup: AnalyticsGroupWrapper by lazy { createGroup(ganalyticsSettings, analyticsTracker) }

    /**
     * Builds a new group on every call for the given tracker, sharing only ganalyticsSettings.
     */
    open fun provideAnalytics(tracker: EventProvider): Analytics =
        createGroup(ganalyticsSettings, tracker).create(Analytics::class)

    protected open fun provideKonevAnalytics(): KonevAnalytics =
        KonevAnalytics(analyticsApi, appSettings, userSettings, provideDebugLog("StatProxy Anal"), context, ioExecutor)

    protected open fun provideTimeProvider(): TimeProvider = RegistryTimeProvider()

    protected open fun provideGeoCodingService(): GoogleMapGeoCodingService =
        GoogleMapGeoCodingService(
            converter,
            provideRequestExecutor(
                "https://maps.googleapis.com/maps/api/geocode/json",
                provideDebugLog("Geo Coding"),
                "application/json"
            ),
            ioExecutor
        )

    /**
     * preload(null) starts right after construction, before the provider is returned.
     */
    protected open fun provideViewedProvider(): AbstractProvider<Advert> =
        ViewedAdvertsProvider(repositoryFactory.viewedAdvertRepository, ioExecutor)
            .apply { preload(null) }

    protected open fun provideEventsListener(): EventsListener = presets.locator.eventsListener()

    protected open fun provideEventsObserver(): EventsObserver = presets.locator.eventsObserver()

    protected open fun providePhotosUploader(): IPhotosUploader =
        PhotosUploader(
            serverApi,
            provideDebugLog("Photos Uploader"),
            repositoryFactory.attachPhotoRepository,
            context,
            multiTypeUploader,
            headerProvider
        )

    /**
     * Shares okHttpClient and always posts to a fixed upload address rather than to
     * appSettings.endpoint.
     */
    protected open fun provideMultiTypeUploader(): MultiTypeUploader = OkHttpRequestExecutor(
        okHttpClient, "https://cabinet.portal.example/int/controls/upload-image/?category=saleNew",
        provideDebugLog("MultiType Requests"), "application/json"
    )

    protected open fun provideYoulaOwnersService(): IYoulaOwnersService =
        YoulaOwnersService(serverApi, presets.locator.userService())

    protected open fun provideGeoLocationSubject(): BehaviorSubject<GeoLocation> =
        BehaviorSubject.create<GeoLocation>()

    /**
     * The consumer is attached inside apply, before the subject is returned, so no emitted value
     * goes unseen. debounce passes on only the last value after 2 seconds with no new ones; for
     * example, three emissions within one second produce one call carrying the third. With no
     * scheduler argument, debounce times on RxJava's computation scheduler. subscribeOn reads
     * ioScheduler from the global registry(), not from this.
     */
    protected open fun provideAdvertOptionsSubject(): PublishSubject<AdvertOptions> =
        PublishSubject.create<AdvertOptions>().apply {
            debounce(2, TimeUnit.SECONDS).subscribeOn(registry().ioScheduler).subscribe(RegistryAdvertOptionsConsumer)
        }

    /**
     * Same debounce and subscription pattern as the advert options subject, feeding
     * RegistrySearchOptionsConsumer.
     */
    protected open fun provideSearchOptionsSubject(): PublishSubject<SearchOptions> =
        PublishSubject.create<SearchOptions>().apply {
            debounce(2, TimeUnit.SECONDS).subscribeOn(registry().ioScheduler).subscribe(RegistrySearchOptionsConsumer)
        }

    /**
     * Changes only what registry() returns from now on; properties already cached on the old
     * instance stay there.
     */
    protected fun setRegistry(registry: Registry) {
        instance = registry
    }

    /**
     * The order matters. The multiplexer is built from the parameter, not from presets, and fans
     * out to the locator's listener, authorizerImpl and a server log. The locator is stored before
     * appSettings is touched, because appSettings needs appPreferences, which needs context, which
     * reads presets.locator.
     */
    fun setLocator(locator: Locator) {
        presets.tokenObsoleteListener = TokenObsoleteListenerMultiplexer(
            locator.tokenObsoleteListener(),
            authorizerImpl,
            provideServerLog("Token Delays")
        )

        presets.locator = locator

        // paymentDomain is set only here, and paymentEndpoint copies it on its first read.
        presets.paymentDomain = if (locator.isProduction()) "portal.example/payment-processing" else {
            "rpc-dev.example/payment-processing"
        }

        // If requestExecutor has not been created yet, it will use this endpoint.
        appSettings.endpoint = if (locator.isProduction()) {
            "https://portal.example/rpc-api-0.0.1/"
        } else {
            "http://rpc-dev.example/rpc-api-0.0.1/"
        }
    }

    /**
     * In non-production builds this returns a fixed development address. In production it throws a
     * NullPointerException if appSettings.baseURL is null.
     */
    fun retrieveBaseUrl(): String {
        val baseURL = if (isProduction) appSettings.baseURL else "http://site-dev.example"
        return baseURL!!
    }

    /**
     * In production each call returns a new log that discards every message. Otherwise a debug log
     * tagged Favorites is returned.
     */
    fun provideFavoritesLogs(): Log = if (isProduction) {
        object : Log {
            override fun log(message: String) {
            }
        }
    } else {
        provideDebugLog("Favorites")
    }

    internal class Presets {

        @Volatile lateinit var locator: Locator

        @Volatile lateinit var paymentDomain: String

        @Volatile
        lateinit var tokenObsoleteListener: TokenObsoleteListener
    }
}
