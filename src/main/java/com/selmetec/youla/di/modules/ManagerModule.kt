/*
 * Builds the managers, trackers, loaders and pickers the app injects, plus a second group of older
 * types from other packages. The older types are written fully qualified because several share a
 * simple name with an imported type, such as YAccountManager, BackgroundUpdateManager,
 * PerformanceManager, AppAlertManager, YCategoryManager and PresetFilterManager. Including
 * UtilModule and NetworkModule brings their bindings in wherever this module is installed.
 * @Singleton providers give one instance per component, and the unscoped ones run again on every
 * injection. The older YRequestManager and YAccountManager made here feed several of the older
 * providers below them.
 */
package com.selmetec.youla.di.modules

import selmetec.com.centrifuge.v1.YCentrifugeFactory
import android.app.Application
import android.content.ContentResolver
import com.selmetec.youla.R
import com.selmetec.youla.base.performance.PerformanceManager
import com.selmetec.youla.base.utils.rx.SchedulersFactory
import com.selmetec.youla.base.utils.rx.YExecutors
import com.selmetec.youla.categories.api.domain.CategoryInteractor
import com.selmetec.youla.categories.api.domain.YCategoryManager
import com.selmetec.youla.channels.YChannelManger
import com.selmetec.youla.channels.bundle.ChannelBundle
import com.selmetec.youla.channels.centrifuge.CentrifugeCredentialsApi
import com.selmetec.youla.config.api.AbConfigProvider
import com.selmetec.youla.di.modules.network.NetworkModule
import com.selmetec.youla.domain.channels.ChannelManager
import com.selmetec.youla.domain.provider.AlertManagerProvider
import com.selmetec.youla.domain.provider.BackgroundUpdateManager
import com.selmetec.youla.domain.provider.CurrentUserInfoProvider
import com.selmetec.youla.domain.provider.ResourceProvider
import com.selmetec.youla.features.app_alert.AppAlertManager
import com.selmetec.youla.features.dynamic.data.FieldSchemaRxLoader
import com.selmetec.youla.features.feed.domain.FeedLoadingTracker
import com.selmetec.youla.features.filters.FilterCreator
import com.selmetec.youla.features.media_uploader.MediaUploadManager
import com.selmetec.youla.features.network.YAccountManager
import com.selmetec.youla.features.p2p.domain.P2pConsumer
import com.selmetec.youla.features.user.domain.LoadUserInteractor
import com.selmetec.youla.features.user.domain.UserService
import com.selmetec.youla.features.user_profile.domain.UserProfileTracker
import com.selmetec.youla.fielddata.database.DatabaseHelper
import com.selmetec.youla.filters.api.data.RxFilterManager
import com.selmetec.youla.filters.api.domain.PresetFilterManager
import com.selmetec.youla.location.RxLocationManager
import com.selmetec.youla.media_picker.MediaPicker
import com.selmetec.youla.media_picker.MediaPickerImpl
import com.selmetec.youla.media_picker.MediaPickerResources
import com.selmetec.youla.messenger.interactor.MessengerSuggestInteractor
import com.selmetec.youla.network.ApiUrlProvider
import com.selmetec.youla.network.RequestManager
import com.selmetec.youla.texts.api.data.TextRepository
import com.google.gson.Gson
import dagger.Lazy
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import android.content.SharedPreferences
import okhttp3.OkHttpClient

@Module(
    includes = [
        UtilModule::class,
        NetworkModule::class
    ]
)
class ManagerModule {

    /**
     * Exposes the injected features.app_alert AppAlertManager under AlertManagerProvider. Nothing
     * new is built, so the result is whichever instance Dagger supplies for AppAlertManager.
     */
    @Provides
    fun provideAppAlertManager(
        appAlertManager: AppAlertManager
    ): AlertManagerProvider {
        return appAlertManager
    }

    /**
     * One shared domain.provider BackgroundUpdateManager. A separate singleton of a different type
     * with the same simple name comes from provideLegacyBackgroundUpdateManager.
     */
    @Provides
    @Singleton
    fun provideBackgroundUpdateManager(): BackgroundUpdateManager {
        return BackgroundUpdateManager()
    }

    @Provides
    @Singleton
    fun provideChannelManager(
        currentUserInfoProvider: CurrentUserInfoProvider,
        ex: YExecutors,
        cs: CentrifugeCredentialsApi,
        messengerSuggestInteractor: MessengerSuggestInteractor,
        p2pConsumer: P2pConsumer,
        cb: ChannelBundle,
        ab: AbConfigProvider
    ): ChannelManager {
        // Arguments are positional and do not follow this method's parameter order. The
        // YCentrifugeFactory object goes fourth, and the channel bundle comes before the suggest
        // interactor, so match the constructor whenever either side changes.
        return YChannelManger(
            currentUserInfoProvider,
            ex,
            cs,
            YCentrifugeFactory,
            cb,
            messengerSuggestInteractor,
            p2pConsumer,
            ab
        )
    }

    @Provides
    @Singleton
    fun provideFeedLoadingTracker(performanceManager: PerformanceManager): FeedLoadingTracker {
        // Uses the PerformanceManager from providePerformanceManager, not the differently typed
        // one from provideLegacyPerformanceManager.
        return FeedLoadingTracker(performanceManager)
    }

    @Provides
    @Singleton
    fun provideFieldSchemaRxLoader(
        apiUrlProvider: ApiUrlProvider,
        requestManager: RequestManager,
        gson: Gson,
        databaseHelper: DatabaseHelper,
        accountManager: YAccountManager,
        contentResolver: ContentResolver,
        resourceProvider: ResourceProvider,
        categoryInteractor: CategoryInteractor
    ): FieldSchemaRxLoader {
        // Arguments are positional, and the literal 12 is the eighth, between the resource
        // provider and the category interactor. The account manager here is the features.network
        // YAccountManager, not the older network one from provideAccountManager.
        return FieldSchemaRxLoader(
            apiUrlProvider,
            requestManager,
            gson,
            databaseHelper,
            accountManager,
            contentResolver,
            resourceProvider,
            12,
            categoryInteractor
        )
    }

    @Provides
    fun provideFilterCreator(
        app: Application,
        rxFilterManager: RxFilterManager,
        rxLocationManager: RxLocationManager,
        categoryInteractor: CategoryInteractor,
        yCategoryManager: YCategoryManager,
        presetFilterManager: PresetFilterManager
    ): FilterCreator {
        // Unscoped, so each injection gets a new FilterCreator. Its PresetFilterManager is the
        // filters.api.domain type, not the filters.domain.interactor one from
        // providePresetFilterManager.
        return FilterCreator(
            app,
            rxFilterManager,
            rxLocationManager,
            categoryInteractor,
            yCategoryManager,
            presetFilterManager
        )
    }

    @Provides
    fun provideImagePicker(
        resourceProvider: ResourceProvider,
        schedulersFactory: SchedulersFactory
    ): MediaPicker {
        // The main scheduler is passed first and the work scheduler second. The two gallery labels
        // are read from string resources when the picker is built, and every injection builds a
        // new picker.
        return MediaPickerImpl(
            schedulersFactory.main,
            schedulersFactory.work,
            MediaPickerResources(
                resourceProvider.getString(R.string.gallery_original),
                resourceProvider.getString(R.string.gallery_all)
            )
        )
    }

    @Provides
    fun provideImageUploaderManager(
        app: Application,
        schedulersFactory: SchedulersFactory
    ): MediaUploadManager {
        // Unscoped, so two injection sites hold different MediaUploadManager instances.
        return MediaUploadManager(app, schedulersFactory)
    }

    @Provides
    @Singleton
    fun provideLoadUserInteractor(
        userService: UserService,
        appAlertManager: AppAlertManager,
        textRepository: TextRepository,
        currentUserInfoProvider: CurrentUserInfoProvider,
        userProfileTracker: UserProfileTracker
    ): LoadUserInteractor {
        // One interactor per component, built from the imported UserService, AppAlertManager and
        // TextRepository rather than the older ones given to provideLegacyAppAlertManager.
        return LoadUserInteractor(
            userService,
            appAlertManager,
            textRepository,
            currentUserInfoProvider,
            userProfileTracker
        )
    }

    @Provides
    fun providePerformanceManager(): PerformanceManager {
        // Unscoped, and each injection calls PerformanceManager.get(), so whether callers share an
        // instance is up to that accessor.
        return PerformanceManager.get()
    }

    /**
     * The older request manager (network.YRequestManager) that the older services and the
     * application delegate use. The OkHttpClient is built on the manager's first request.
     */
    @Provides
    @Singleton
    fun provideRequestManager(
        gson: Gson,
        @com.selmetec.youla.network.di.dualifier.ApiOkHttpClient okHttpClientLazy: Lazy<OkHttpClient>,
        accountManager: com.selmetec.youla.network.YAccountManager,
        locationManager: RxLocationManager,
        advertisingIdProvider: com.selmetec.youla.network.providers.AdvertisingIdProvider,
        appIdProvider: com.selmetec.youla.network.providers.AppIdProvider,
        authTokenProvider: com.selmetec.youla.network.providers.AuthTokenProvider,
        deviceIdProvider: com.selmetec.youla.network.providers.DeviceIdProvider,
        agentProvider: com.selmetec.youla.network.providers.UserAgentProvider
    ): com.selmetec.youla.network.YRequestManager {
        // Only the Lazy wrapper is passed, so building this manager does not create the
        // ApiOkHttpClient client. Arguments are positional, with Gson fourth after the location
        // manager. The older app alert, category and push token providers receive this manager.
        return com.selmetec.youla.network.YRequestManager(
            okHttpClientLazy,
            accountManager,
            locationManager,
            gson,
            advertisingIdProvider,
            appIdProvider,
            authTokenProvider,
            deviceIdProvider,
            agentProvider
        )
    }

    /**
     * The older account manager (network.YAccountManager). The card repository is built on first
     * use.
     */
    @Provides
    @Singleton
    fun provideAccountManager(
        app: Application,
        sp: SharedPreferences,
        accountCache: com.selmetec.youla.repository.cache.AccountCache,
        yExecutors: com.selmetec.youla.utils.YExecutors,
        userCardRepositoryLazy: Lazy<com.selmetec.youla.features.user_cards.data.UserCardRepository>
    ): com.selmetec.youla.network.YAccountManager {
        // This older account manager is the one that the request manager, app alert manager and
        // push token manager receive. The card repository reaches it still wrapped in Lazy.
        return com.selmetec.youla.network.YAccountManager(accountCache, yExecutors, userCardRepositoryLazy)
    }

    /** The older background update manager (filters.data.provider) of the older feed code. */
    @Provides
    @Singleton
    fun provideLegacyBackgroundUpdateManager(): com.selmetec.youla.filters.data.provider.BackgroundUpdateManager {
        // Its type differs from the domain.provider BackgroundUpdateManager above, so the two
        // singletons are separate objects.
        return com.selmetec.youla.filters.data.provider.BackgroundUpdateManager()
    }

    /**
     * The older performance manager (performance.*) of the older trackers (SFullTracker,
     * GQLTracker). Its Firebase implementation (PerformanceManagerImpl) does not compile yet, so
     * this one records nothing.
     */
    @Provides
    @Singleton
    fun provideLegacyPerformanceManager(): com.selmetec.youla.performance.PerformanceManager {
        // Scoped, so every injection of the older PerformanceManager type gets this same instance.
        return com.selmetec.youla.performance.DummyPerformanceManagerImpl()
    }

    /** The older app alert manager (app_alert.AppAlertManager) of the older screens. */
    @Provides
    @Singleton
    fun provideLegacyAppAlertManager(
        context: android.content.Context,
        requestManager: com.selmetec.youla.network.YRequestManager,
        sharedPreferences: SharedPreferences,
        versionService: com.selmetec.youla.services.VersionService,
        userService: com.selmetec.youla.services.UserService,
        popupDialogService: com.selmetec.youla.services.PopupDialogService,
        rater: com.selmetec.youla.app_alert.rate.YRater,
        alertCreator: com.selmetec.youla.app_alert.wrapper.AlertCreator,
        accountManager: com.selmetec.youla.network.YAccountManager,
        abConfigProvider: com.selmetec.youla.network.AbConfigProvider,
        textRepository: com.selmetec.youla.repository.text.TextRepository,
        imageLoader: com.selmetec.youla.providers.ImageLoaderProvider,
        resourceProvider: com.selmetec.youla.utils.ResourceProvider,
        groupUnarchiveInteractor: com.selmetec.youla.group_unarchive.GroupUnarchiveInteractor,
        xiaomiPermissionAlertStorage: com.selmetec.youla.app_alert.wrapper.XiaomiPermissionAlertStorage,
        xiaomiUtilities: com.selmetec.youla.utils.XiaomiUtilities
    ): com.selmetec.youla.app_alert.AppAlertManager = com.selmetec.youla.app_alert.AppAlertManager(
        context,
        requestManager,
        sharedPreferences,
        versionService,
        userService,
        popupDialogService,
        rater,
        alertCreator,
        com.google.android.gms.common.GoogleApiAvailability.getInstance(),
        accountManager,
        abConfigProvider,
        textRepository,
        imageLoader,
        resourceProvider,
        groupUnarchiveInteractor,
        xiaomiPermissionAlertStorage,
        xiaomiUtilities
    )

    /**
     * One placement factory per component. It reads the older network.AbConfigProvider, not the
     * config.api one used by the image loader and channel manager.
     */
    @Provides
    @Singleton
    fun provideAdPlacementFactory(abConfigProvider: com.selmetec.youla.network.AbConfigProvider): com.selmetec.youla.nativead.placement.AdPlacementFactory =
        com.selmetec.youla.nativead.placement.AdPlacementFactory(abConfigProvider)

    /**
     * Unscoped. Builds the filters.domain.interactor PresetFilterManager from the older
     * AbConfigProvider.
     */
    @Provides
    fun providePresetFilterManager(abConfigProvider: com.selmetec.youla.network.AbConfigProvider): com.selmetec.youla.filters.domain.interactor.PresetFilterManager =
        com.selmetec.youla.filters.domain.interactor.PresetFilterManager(abConfigProvider)

    /**
     * Returns the older category.YCategoryManager, built on the older YRequestManager. It is
     * unscoped, so every injection creates one, and FilterCreator uses the categories.api.domain
     * type instead.
     */
    @Provides
    fun provideCategoryRepository(
        app: Application,
        requestManager: com.selmetec.youla.network.YRequestManager,
        loadDateManager: com.selmetec.youla.utils.LoadDateManager
    ): com.selmetec.youla.category.YCategoryManager = com.selmetec.youla.category.YCategoryManager(app, requestManager, loadDateManager)

    /**
     * Arguments are positional, and the constructor takes the executors before the account
     * manager, the reverse of this method's parameters. Unscoped, so each injection builds a new
     * PushTokenManager.
     */
    @Provides
    fun providePushTokenManager(
        app: Application,
        accountManager: com.selmetec.youla.network.YAccountManager,
        yExecutors: com.selmetec.youla.utils.YExecutors,
        requestManager: com.selmetec.youla.network.YRequestManager,
        fcmTokenRepository: com.selmetec.youla.repository.fcm.FcmTokenRepository
    ): com.selmetec.youla.fcm.PushTokenManager =
        com.selmetec.youla.fcm.PushTokenManager(app, yExecutors, accountManager, requestManager, fcmTokenRepository)
}
