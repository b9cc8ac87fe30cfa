/*
 * Binds application-wide services into a Dagger graph: the action factory tree, the app alert
 * manager, the raters, the action handlers, the app router, geo suggestions, the deep link loaders
 * and the support helper. Newer classes are named through imports. Older classes share simple
 * names with them, such as YActionHandler, TextRepository and SchedulersFactory, so they are
 * written fully qualified and both sets can be provided side by side. Methods marked @Singleton
 * give one instance per component, and the rest build a new object on every injection. Many
 * arguments are Provider or Lazy wrappers, so those dependencies are created only when the built
 * object calls get().
 */
package com.selmetec.youla.di.modules

import android.content.Context
import android.content.SharedPreferences
import com.selmetec.youla.analytics.RateAnalytics
import com.selmetec.youla.analytics.SuspectActionsAnalytics
import com.selmetec.youla.appactions.YActionHandler
import com.selmetec.youla.appactions.factory.AppActionFactory
import com.selmetec.youla.appactions.factory.delegate.VasActionFactory
import com.selmetec.youla.base.action.api.ActionFactory
import com.selmetec.youla.base.device.domain.DeviceAlertInteractor
import com.selmetec.youla.base.push.analytics.PushAnalytics
import com.selmetec.youla.base.utils.rx.SchedulersFactory
import com.selmetec.youla.base.utils.rx.YExecutors
import com.selmetec.youla.categories.api.domain.CategoryInteractor
import com.selmetec.youla.core.impl.presentation.RaterImpl
import com.selmetec.youla.di.qualifier.ApplicationContext
import com.selmetec.youla.di.qualifier.DefaultSharedPreferences
import com.selmetec.youla.domain.provider.CurrentUserInfoProvider
import com.selmetec.youla.domain.provider.UserServiceProvider
import com.selmetec.youla.domain.provider.VersionServiceProvider
import com.selmetec.youla.features.app_alert.AppAlertManager
import com.selmetec.youla.features.app_alert.promotion_discount.PromotionDiscountTooltipManager
import com.selmetec.youla.features.app_alert.wrapper.AlertCreator
import com.selmetec.youla.features.auth.presentation.LoginIntentFactory
import com.selmetec.youla.features.favorites.AddToFavoriteInteractor
import com.selmetec.youla.features.messenger.chat.ChatRepository
import com.selmetec.youla.features.notification.NotificationGrouper
import com.selmetec.youla.features.notification.permission.NotificationPermissionInteractor
import com.selmetec.youla.features.order.data.OrderApi
import com.selmetec.youla.features.own_profile.data.ProfileRepository
import com.selmetec.youla.features.own_profile.domain.ProfileInteractor
import com.selmetec.youla.features.product.common.data.ProductsRepository
import com.selmetec.youla.features.product.payment.CheckPaymentConfigInteractor
import com.selmetec.youla.features.user.domain.LoadUserInteractor
import com.selmetec.youla.features.user.domain.UserSuspectCheckInteractor
import com.selmetec.youla.features.user_cards.presentation.OpenUserCardsDelegate
import com.selmetec.youla.filters.api.data.RxFilterManager
import com.selmetec.youla.impl.internal.domain.FilterActionFactory
import com.selmetec.youla.infoblock.api.InfoBlockInteractor
import com.selmetec.youla.market.interfaces.availability.ServicesChecker
import com.selmetec.youla.presentation.app_alert.rate.Rater
import com.selmetec.youla.presentation.provider.MarketIntentProvider
import com.selmetec.youla.product.island.dependencies.ProductPaymentManager
import com.selmetec.youla.profileconfirmation.domain.factory.ProfileConfirmationActionFactory
import com.selmetec.youla.profileconfirmation.vk_linking.VkLinkingInteractor
import com.selmetec.youla.subscriptions.api.SubscribeInteractor
import com.selmetec.youla.tariff.domain.factory.TariffActionFactory
import com.selmetec.youla.tariff.domain.factory.UserSettingsActionFactory
import com.selmetec.youla.texts.api.data.TextRepository
import com.selmetec.youla.webview.action.WebViewUrlActionFactory
import dagger.Lazy
import dagger.Provides
import dagger.Module
import javax.inject.Provider
import javax.inject.Singleton

/**
 * Listing UtilModule, ManagerModule and AnalyticExternalModule here brings their bindings into
 * every component that installs this module, so that component need not list them again.
 */
@Module(
    includes = [
        UtilModule::class,
        ManagerModule::class,
        AnalyticExternalModule::class
    ]
)
class ServicesModule {

    /**
     * Unscoped: every injection of ActionFactory runs this method again and calls addChild on
     * whatever AppActionFactory Dagger supplies at that moment. The returned ActionFactory is that
     * AppActionFactory itself, not a new wrapper, so callers get the parent with its children
     * attached.
     */
    @Provides
    fun provideActionFactory(
        profileConfirmationFactory: ProfileConfirmationActionFactory,
        filterFactory: FilterActionFactory,
        vasFactory: VasActionFactory,
        appActionFactory: AppActionFactory,
        tariffFactory: TariffActionFactory,
        webViewUrlActionFactory: WebViewUrlActionFactory,
        userSettingsActionFactory: UserSettingsActionFactory
    ): ActionFactory {
        // Children are registered in the order of these six calls: filter, profile confirmation,
        // VAS, web view URL, tariff and then user settings. Reordering the calls changes the order
        // in which AppActionFactory receives them.
        appActionFactory.addChild(filterFactory)
        appActionFactory.addChild(profileConfirmationFactory)
        appActionFactory.addChild(vasFactory)
        appActionFactory.addChild(webViewUrlActionFactory)
        appActionFactory.addChild(tariffFactory)
        appActionFactory.addChild(userSettingsActionFactory)
        // The return comes after every addChild call, so the factory that is handed out already
        // has all six children attached.
        return appActionFactory
    }

    /**
     * One AppAlertManager per component. Only the preferences and the SchedulersFactory are passed
     * in directly. Every other dependency arrives as a Provider, so its object is fetched from the
     * graph when AppAlertManager calls get(), not when the manager itself is constructed. Creating
     * this singleton therefore does not build those dependencies up front.
     */
    @Provides
    @Singleton
    fun providePushAppAlertConfig(
        @DefaultSharedPreferences sp: SharedPreferences,
        userService: Provider<UserServiceProvider>,
        versionService: Provider<VersionServiceProvider>,
        schedulersFactory: SchedulersFactory,
        servicesChecker: Provider<ServicesChecker>,
        alertCreator: Provider<AlertCreator>,
        deviceAlertInteractor: Provider<DeviceAlertInteractor>,
        promotionDiscountTooltipManager: Provider<PromotionDiscountTooltipManager>,
        notificationPermissionInteractor: Provider<NotificationPermissionInteractor>,
        infoBlockInteractor: Provider<InfoBlockInteractor>,
    ): AppAlertManager {
        // The arguments are positional and do not follow the parameter order above: versionService
        // comes before userService, and alertCreator comes before servicesChecker. When adding a
        // parameter, keep this list in the order of AppAlertManager's constructor, not in the
        // order of the method signature.
        return AppAlertManager(
            sp,
            versionService,
            userService,
            alertCreator,
            servicesChecker,
            deviceAlertInteractor,
            schedulersFactory,
            promotionDiscountTooltipManager,
            notificationPermissionInteractor,
            infoBlockInteractor
        )
    }

    /**
     * A singleton Rater backed by RaterImpl. RateAnalytics is passed as a Provider, so the
     * analytics object is obtained only when RaterImpl asks for it.
     */
    @Provides
    @Singleton
    fun provideRater(
        @ApplicationContext context: Context,
        @DefaultSharedPreferences sp: SharedPreferences,
        marketIntentProvider: MarketIntentProvider,
        rateAnalytics: Provider<RateAnalytics>
    ): Rater {
        // The package name comes from the application context, so it is the app's own package
        // whichever screen first triggers injection. The literal 21155 fills the same third
        // constructor position in which the older YRater below receives 300; it is fixed here and
        // does not come from the graph.
        return RaterImpl(
            sp,
            context.packageName,
            21155,
            marketIntentProvider,
            rateAnalytics
        )
    }

    /**
     * Unscoped, so each injection builds a new YActionHandler. Lazy arguments (ProfileRepository,
     * AddToFavoriteInteractor) create their object on the first get() and reuse it afterwards,
     * while Provider arguments go back to the graph on each get(). Only the mainHandler of
     * YExecutors is passed on. The ProfileInteractor is built inline from currentUserInfoProvider,
     * the Lazy repository and schedulersFactory, so each handler gets its own instance. The
     * argument order differs from the signature, for example pushAnalytics comes before fManager,
     * so keep it in line with the constructor.
     */
    @Provides
    fun provideYActionHandler(
        vkLinkingInteractor: VkLinkingInteractor,
        chatRepository: ChatRepository,
        currentUserInfoProvider: CurrentUserInfoProvider,
        executors: YExecutors,
        userService: UserServiceProvider,
        productsRepository: ProductsRepository,
        fManager: RxFilterManager,
        orderApi: OrderApi,
        eRepo: TextRepository,
        pushAnalytics: PushAnalytics,
        ng: NotificationGrouper,
        profileRepositoryLazy: Lazy<ProfileRepository>,
        loadUserInteractor: LoadUserInteractor,
        schedulersFactory: SchedulersFactory,
        productPaymentManager: Provider<ProductPaymentManager>,
        subscribeInteractor: SubscribeInteractor,
        addToFavoriteInteractor: Lazy<AddToFavoriteInteractor>,
        categoryInteractor: CategoryInteractor,
        checkPaymentConfigInteractor: CheckPaymentConfigInteractor,
        loginIntentFactory: LoginIntentFactory,
        userSuspectCheckInteractor: UserSuspectCheckInteractor,
        suspectActionsAnalytics: SuspectActionsAnalytics,
        openUserCardsDelegateProvider: Provider<OpenUserCardsDelegate>
    ): YActionHandler = YActionHandler(
        vkLinkingInteractor,
        chatRepository,
        executors.mainHandler,
        currentUserInfoProvider,
        userService,
        productsRepository,
        pushAnalytics,
        fManager,
        orderApi,
        eRepo,
        ng,
        ProfileInteractor(currentUserInfoProvider, profileRepositoryLazy, schedulersFactory),
        loadUserInteractor,
        schedulersFactory,
        productPaymentManager,
        subscribeInteractor,
        addToFavoriteInteractor,
        categoryInteractor,
        checkPaymentConfigInteractor,
        loginIntentFactory,
        userSuspectCheckInteractor,
        suspectActionsAnalytics,
        openUserCardsDelegateProvider
    )

    /**
     * The older app router (YAppRouter) that the application delegate and the older screens use.
     */
    @Provides
    @Singleton
    fun provideYAppRouter(
        fCreator: com.selmetec.youla.filters.FilterCreator,
        rManager: com.selmetec.youla.network.YRequestManager,
        userService: com.selmetec.youla.services.UserService,
        activityWatcher: com.selmetec.youla.base.utils.ActivityWatcher,
        yActionFactory: com.selmetec.youla.utils.yaction.YActionFactory,
        deepLinkParser: com.selmetec.youla.loader.DeepLinkParser,
        eRepo: com.selmetec.youla.repository.text.TextRepository,
        actionHandler: com.selmetec.youla.actions.YActionHandler,
        appInitializingStateManager: com.selmetec.youla.AppInitializingStateManager,
        authActionFilter: com.selmetec.youla.utils.AuthActionFilter,
        schedulersFactory: com.selmetec.youla.utils.rx.SchedulersFactory,
        productsRepository: com.selmetec.youla.product.ProductsRepository,
        orderInteractor: com.selmetec.youla.interactor.OrderInteractor
    ): com.selmetec.youla.YAppRouter = com.selmetec.youla.YAppRouter(
        fCreator,
        rManager,
        userService,
        eRepo,
        activityWatcher,
        yActionFactory,
        com.selmetec.youla.utils.yaction.YActionJSONParser(),
        deepLinkParser,
        appInitializingStateManager,
        actionHandler,
        authActionFilter,
        schedulersFactory,
        orderInteractor,
        productsRepository
    )

    /**
     * Place suggestions of the older geo code (geo.*), loaded through the geo proxy.
     */
    @Provides
    fun providePredictionGeoSuggestLoadInteractor(
        sf: com.selmetec.youla.utils.rx.SchedulersFactory,
        geoProxyApi: com.selmetec.youla.geo.data.api.GeoProxyApi,
        geoProxyMapper: com.selmetec.youla.geo.domain.mapper.GeoProxyMapper
    ): com.selmetec.youla.geo.domain.interactor.GeoSuggestLoadInteractor<List<com.selmetec.youla.geo.data.model.Prediction>> =
        com.selmetec.youla.geo.domain.interactor.GeoProxySuggestLoadInteractor(
            sf,
            geoProxyApi,
            object : com.selmetec.youla.geo.domain.mapper.SuggestMapper<List<com.selmetec.youla.geo.data.model.Prediction>> {
                // Converts the proxy's suggestion DTOs into Prediction objects by delegating to
                // GeoProxyMapper.mapPredictions. The mapper is captured from the provider method's
                // argument.
                override fun apply(t: List<com.selmetec.youla.geo.data.model.dto.SuggestionDTO>): List<com.selmetec.youla.geo.data.model.Prediction> =
                    geoProxyMapper.mapPredictions(t)
                // Returns a new empty list rather than null, which gives
                // GeoProxySuggestLoadInteractor a non-null empty value of the same list type.
                override fun empty(): List<com.selmetec.youla.geo.data.model.Prediction> = listOf()
            }
        )

    /**
     * Unscoped: each DeepLinkParser gets its own new ShortUrlLoader built on the injected
     * YRequestManager, so no ShortUrlLoader instance is shared between parsers.
     */
    @Provides
    fun provideDeepLinkParser(
        accMnager: com.selmetec.youla.network.YAccountManager,
        rManager: com.selmetec.youla.network.YRequestManager
    ): com.selmetec.youla.loader.DeepLinkParser =
        com.selmetec.youla.loader.DeepLinkParser(accMnager, com.selmetec.youla.loader.ShortUrlLoader(rManager))

    /**
     * The older action handler (actions.YActionHandler) that the older app router uses; one
     * instance, so every router sees the same route events.
     */
    @Provides
    @Singleton
    fun provideLegacyYActionHandler(
        chatRepository: com.selmetec.youla.chat.ChatRepository,
        yExecutors: com.selmetec.youla.utils.YExecutors,
        accountManager: com.selmetec.youla.network.YAccountManager,
        userService: com.selmetec.youla.services.UserService,
        productsRepository: com.selmetec.youla.product.ProductsRepository,
        pushAnalytics: com.selmetec.youla.analitycs.PushAnalytics,
        filterManager: com.selmetec.youla.filters.api.data.RxFilterManager,
        orderApi: com.selmetec.youla.services.OrderApi,
        emailRepo: com.selmetec.youla.repository.text.TextRepository,
        nGrouper: com.selmetec.youla.notification.NotificationGrouper,
        profileInteractor: com.selmetec.youla.repository.impl.ProfileInteractor,
        loadUserInteractor: com.selmetec.youla.interactor.user.LoadUserInteractor,
        schedulersFactory: com.selmetec.youla.utils.rx.SchedulersFactory,
        productPaymentManager: javax.inject.Provider<com.selmetec.youla.payment.ProductPaymentManager>,
        subscribeInteractor: com.selmetec.youla.subscriptions.impl.internal.domain.SubscribeInteractorImpl
    ): com.selmetec.youla.actions.YActionHandler = com.selmetec.youla.actions.YActionHandler(
        chatRepository,
        yExecutors.mainHandler,
        accountManager,
        userService,
        productsRepository,
        pushAnalytics,
        filterManager,
        orderApi,
        emailRepo,
        nGrouper,
        profileInteractor,
        loadUserInteractor,
        schedulersFactory,
        productPaymentManager,
        subscribeInteractor
    )

    /** The older notification grouper: one process-wide instance. */
    @Provides
    @Singleton
    fun provideLegacyNotificationGrouper(): com.selmetec.youla.notification.NotificationGrouper =
        com.selmetec.youla.notification.NotificationGrouper.getInstance()

    /**
     * The older ProfileInteractor, which the older YActionHandler above receives. It is unscoped,
     * so each injection builds a new interactor. The ProfileRepository stays behind dagger.Lazy
     * and is created only when the interactor first calls get().
     */
    @Provides
    fun provideLegacyProfileInteractor(
        yAccountManager: com.selmetec.youla.network.YAccountManager,
        anonProfileRepositoryLazy: dagger.Lazy<com.selmetec.youla.repository.impl.ProfileRepository>,
        schedulersFactory: com.selmetec.youla.utils.rx.SchedulersFactory
    ): com.selmetec.youla.repository.impl.ProfileInteractor =
        com.selmetec.youla.repository.impl.ProfileInteractor(yAccountManager, anonProfileRepositoryLazy, schedulersFactory)

    /**
     * The older LoadUserInteractor, used by the older action handler. All five of its dependencies
     * come from older packages, including the older AppAlertManager from app_alert rather than the
     * one built by providePushAppAlertConfig. It is unscoped, so each injection gets a new
     * instance.
     */
    @Provides
    fun provideLegacyLoadUserInteractor(
        userService: com.selmetec.youla.services.UserService,
        appAlertManager: com.selmetec.youla.app_alert.AppAlertManager,
        textRepository: com.selmetec.youla.repository.text.TextRepository,
        accountManager: com.selmetec.youla.network.YAccountManager,
        tracker: com.selmetec.youla.performance.UserProfileTracker
    ): com.selmetec.youla.interactor.user.LoadUserInteractor =
        com.selmetec.youla.interactor.user.LoadUserInteractor(userService, appAlertManager, textRepository, accountManager, tracker)

    /**
     * The older rater (app_alert.rate.YRater), built as AppAlertConfig builds it: preferences,
     * package name and the rate version 300.
     */
    @Provides
    @Singleton
    fun provideYRater(
        @com.selmetec.youla.di.qualifier.ApplicationContext context: android.content.Context,
        @com.selmetec.youla.di.qualifier.DefaultSharedPreferences sharedPreferences: android.content.SharedPreferences,
        marketIntentProvider: com.selmetec.youla.market.facade.presentation.intent.MarketIntentProvider,
        rateAnalyticsProvider: javax.inject.Provider<com.selmetec.youla.analitycs.RateAnalytics>
    ): com.selmetec.youla.app_alert.rate.YRater =
        com.selmetec.youla.app_alert.rate.YRater(sharedPreferences, context.packageName, 300)

    /** The older alert creator (app_alert.wrapper) of the older app alert manager. */
    @Provides
    @Singleton
    fun provideLegacyAlertCreator(
        context: android.content.Context,
        cashbackAlertHandler: com.selmetec.youla.models.cashback.AlertDataHandler,
        popupDialogService: com.selmetec.youla.services.PopupDialogService,
        groupUnarchivePopupVmFactory: com.selmetec.youla.di.factory.ViewModelFactory<com.selmetec.youla.group_unarchive.view_models.GroupUnarchivePopupViewModel>,
        schedulersFactory: com.selmetec.youla.utils.rx.SchedulersFactory,
        xiaomiPermissionAlertStorage: com.selmetec.youla.app_alert.wrapper.XiaomiPermissionAlertStorage,
        xiaomiUtilities: com.selmetec.youla.utils.XiaomiUtilities
    ): com.selmetec.youla.app_alert.wrapper.AlertCreator = com.selmetec.youla.app_alert.wrapper.AlertCreator(
        context,
        cashbackAlertHandler,
        popupDialogService,
        com.google.android.gms.common.GoogleApiAvailability.getInstance(),
        groupUnarchivePopupVmFactory,
        schedulersFactory,
        xiaomiPermissionAlertStorage,
        xiaomiUtilities
    )

    /**
     * Built the same way as DeepLinkParser: the account manager plus a new ShortUrlLoader wrapping
     * the injected request manager. A fresh loader is created on each injection because the method
     * is unscoped.
     */
    @Provides
    fun provideMtDeepLinkLoader(
        accountManager: com.selmetec.youla.network.YAccountManager,
        requestManager: com.selmetec.youla.network.YRequestManager
    ): com.selmetec.youla.loader.MtDeepLinkLoader =
        com.selmetec.youla.loader.MtDeepLinkLoader(accountManager, com.selmetec.youla.loader.ShortUrlLoader(requestManager))

    /**
     * Binds the YSupportHelper interface to the SupportHelper implementation from utils, built
     * from the Application and the support link provider. Callers see only YSupportHelper, and
     * because the method is unscoped each injection gets a new helper.
     */
    @Provides
    fun provideSupportHelper(
        app: android.app.Application,
        supportLinkProvider: com.selmetec.youla.utils.support.SupportLinkProvider
    ): com.selmetec.youla.providers.YSupportHelper = com.selmetec.youla.utils.SupportHelper(app, supportLinkProvider)
}
