/*
 * Tells Dagger which concrete class to hand out whenever an interface or base type from the app's
 * feature, data and navigation layers is requested. Each abstract method is a @Binds alias. Dagger
 * reads only its parameter type, return type and qualifiers, never its name or body. At compile
 * time it generates code that satisfies a request for the return type by obtaining the parameter
 * type. Every parameter class must itself be obtainable from the graph, through an @Inject
 * constructor or another module, or the build fails. No instances are created here and @Binds adds
 * no scope, so each object's lifetime comes from the implementation's own binding.
 */
package com.selmetec.youla.di.modules

import android.app.Application
import android.content.Context

import com.selmetec.youla.analytics.AbuseAnalytics
import com.selmetec.youla.analytics.SearchAnalytics
import com.selmetec.youla.auth.interactor.AuthHandler
import com.selmetec.youla.auth.login.old.OldAuthRouter
import com.selmetec.youla.auth.login.vk.VkAuthRouter
import com.selmetec.youla.auth.model.AuthParamsProvider
import com.selmetec.youla.auth.model.VkConnectInitializer
import com.selmetec.youla.auth.navigation.PhoneAuthRouter
import com.selmetec.youla.base.action.api.ActionDisplayHandler
import com.selmetec.youla.base.map.MapViewFactory
import com.selmetec.youla.base.pixel.PixelConfigParamsProvider
import com.selmetec.youla.base.push.analytics.PushAnalyticsParamsProvider
import com.selmetec.youla.base.push.domain.interactor.PushInteractor
import com.selmetec.youla.base.push.domain.interactor.PushInteractorImpl
import com.selmetec.youla.categories.impl.dependencies.PublishProductAnalytics
import com.selmetec.youla.data.network.providers.HeaderJsonProvider
import com.selmetec.youla.data.provider.CarouselRequestParamsDelegate
import com.selmetec.youla.data.provider.UserApiProvider
import com.selmetec.youla.data.repository.BlackListRepositoryProvider
import com.selmetec.youla.data.repository.BonusRepositoryProvider
import com.selmetec.youla.data.repository.CountersRepository
import com.selmetec.youla.di.qualifier.ApplicationContext
import com.selmetec.youla.domain.interactor.CountersInteractor
import com.selmetec.youla.domain.interactor.OAuthInteractor
import com.selmetec.youla.domain.interactor.RecommendationTechInteractor
import com.selmetec.youla.domain.provider.AuthStatusProvider
import com.selmetec.youla.domain.provider.BuildVersionProvider
import com.selmetec.youla.domain.provider.CurrentFilterProvider
import com.selmetec.youla.domain.provider.MainFavoriteInteractorProvider
import com.selmetec.youla.domain.provider.MyUserIdProvider
import com.selmetec.youla.domain.provider.OrderInteractorProvider
import com.selmetec.youla.domain.provider.ProductsRepositoryProvider
import com.selmetec.youla.domain.provider.UserServiceProvider
import com.selmetec.youla.features.abuse.domain.AbuseAnalyticsImpl
import com.selmetec.youla.analitycs.RecognitionAnalyticsImpl
import com.selmetec.youla.recognition.analytics.RecognitionAnalytics
import com.selmetec.youla.features.auth.domain.AuthHandlerImpl
import com.selmetec.youla.features.auth.domain.OAuthInteractorImpl
import com.selmetec.youla.features.auth.presentation.provider.AuthParamsProviderImpl
import com.selmetec.youla.features.auth.presentation.provider.VkConnectInitializerImpl
import com.selmetec.youla.features.auth.presentation.router.OldAuthRouterImpl
import com.selmetec.youla.features.auth.presentation.router.PhoneAuthRouterImpl
import com.selmetec.youla.features.auth.presentation.router.VkAuthRouterImpl
import com.selmetec.youla.features.bonuses.data.BonusRepository
import com.selmetec.youla.features.counter.data.CountersRepositoryImpl
import com.selmetec.youla.features.counter.domain.CountersInteractorImpl
import com.selmetec.youla.features.favorites.MainFavoriteInteractor
import com.selmetec.youla.features.feed.data.CarouselRequestParamsDelegateImpl
import com.selmetec.youla.features.feed.domain.analytics.SearchAnalyticsImpl
import com.selmetec.youla.features.feed.presentation.adapter.CarouselItemsAdapterFactoryImpl
import com.selmetec.youla.features.filters.FilterCreator
import com.selmetec.youla.features.filters.FilterExternalRouterImpl
import com.selmetec.youla.features.loalty.LoyaltyAnalytics
import com.selmetec.youla.features.loalty.LoyaltyAnalyticsImpl
import com.selmetec.youla.features.messenger.intent.MessengerActivityRunnerImpl
import com.selmetec.youla.features.messenger.providers.MessengerAnalyticsProviderImpl
import com.selmetec.youla.features.network.providers.HeaderJsonProviderImpl
import com.selmetec.youla.features.notification.ActionDisplayHandlerImpl
import com.selmetec.youla.features.notification.settings.NotificationSettingsAnalyticsImpl
import com.selmetec.youla.features.notification.settings.NotificationSettingsDelegateImpl
import com.selmetec.youla.features.order.domain.OrderInteractor
import com.selmetec.youla.features.product.add_product.domain.PublishProductAnalyticsImpl
import com.selmetec.youla.features.product.common.data.ProductsRepository
import com.selmetec.youla.features.product.details.domain.ProductPaymentManagerImpl
import com.selmetec.youla.features.recommendation_tech.RecommendationTechExternalDependency
import com.selmetec.youla.features.recommendation_tech.RecommendationTechViewConfigurator
import com.selmetec.youla.features.reviews.ReviewExternalInteractorImpl
import com.selmetec.youla.features.reviews.ReviewsListAnalyticsImpl
import com.selmetec.youla.features.reviews.ReviewsListExternalRouterImpl
import com.selmetec.youla.features.store.StoreAddressMapMarkerProviderImpl
import com.selmetec.youla.features.user.data.UserApi
import com.selmetec.youla.features.user.domain.UserLocationProviderImpl
import com.selmetec.youla.features.user.domain.UserService
import com.selmetec.youla.features.vas.VasAliasToVasAdditionTypeParamMapperImpl
import com.selmetec.youla.feed.location.domain.FeedLocationItemRepository
import com.selmetec.youla.feed.location.domain.FeedLocationItemRepositoryImpl
import com.selmetec.youla.filters.api.data.RxFilterManager
import com.selmetec.youla.impl.dependencies.FilterBuilder
import com.selmetec.youla.impl.dependencies.FilterExternalRouter
import com.selmetec.youla.location.UserLocationProvider
import com.selmetec.youla.main.navigation.YAppRouter
import com.selmetec.youla.map.MapViewFactoryImpl
import com.selmetec.youla.market.facade.presentation.intent.MarketIntentProviderImpl
import com.selmetec.youla.messenger.intent.MessengerActivityRunner
import com.selmetec.youla.messenger.providers.MessengerAnalyticsProvider
import com.selmetec.youla.notification_settings.domain.NotificationSettingsAnalytics
import com.selmetec.youla.notification_settings.domain.NotificationSettingsDelegate
import com.selmetec.youla.p2prate.presentation.P2pRateRouter
import com.selmetec.youla.p2prate.presentation.P2pRateRouterImpl
import com.selmetec.youla.payment_services.domain.mappers.VasAliasToVasAdditionTypeParamMapper
import com.selmetec.youla.presentation.adapters.carousel.CarouselItemsAdapterFactory
import com.selmetec.youla.presentation.delegate.SystemSharerProvider
import com.selmetec.youla.presentation.provider.MarketIntentProvider
import com.selmetec.youla.presentation.router.AppRouter
import com.selmetec.youla.presentation.view.RecommendationTechNoticeOverlay
import com.selmetec.youla.product.island.dependencies.ProductPaymentManager
import com.selmetec.youla.providers.AuthStatusProviderImpl
import com.selmetec.youla.providers.BlackListRepositoryProviderImpl
import com.selmetec.youla.providers.BuildVersionProviderImpl
import com.selmetec.youla.providers.MyUserIdProviderImpl
import com.selmetec.youla.providers.PixelConfigParamsProviderImpl
import com.selmetec.youla.providers.PushAnalyticsParamsProviderImpl
import com.selmetec.youla.providers.SystemSharerProviderImpl
import com.selmetec.youla.review.ReviewExternalInteractor
import com.selmetec.youla.reviews.ReviewsListAnalytics
import com.selmetec.youla.reviews.ReviewsListExternalRouter
import com.selmetec.youla.store.info.address_map.domain.StoreAddressMapMarkerProvider
import com.selmetec.youla.support.api.SupportHelper
import com.selmetec.youla.support.impl.internal.domain.SupportHelperImpl
import com.selmetec.youla.webview.ui.NightThemeWebViewDelegate
import com.selmetec.youla.webview.ui.NightThemeWebViewDelegateImpl

import dagger.Binds
import dagger.Module

@Module
interface BindsModule {

    /**
     * Method names vary between provide, bind and bare nouns, and only the types matter. Renaming
     * a method changes nothing in the graph, while changing a parameter or return type rewires
     * every consumer of that type.
     */
    @Binds
    fun provideMyUserIdProvider(myUserIdProvider: MyUserIdProviderImpl): MyUserIdProvider

    @Binds
    fun provideBlackListRepositoryProvider(blackListRepositoryProvider: BlackListRepositoryProviderImpl): BlackListRepositoryProvider

    @Binds
    fun provideBuildVersionProvider(impl: BuildVersionProviderImpl): BuildVersionProvider

    @Binds
    fun provideAuthStatusProvider(authStatusProvider: AuthStatusProviderImpl): AuthStatusProvider

    @Binds
    fun provideSystemSharerProvider(sharerProvider: SystemSharerProviderImpl): SystemSharerProvider

    @Binds
    fun providerHeaderJsonProvider(provider: HeaderJsonProviderImpl): HeaderJsonProvider

    /**
     * Not every parameter is an Impl class. BonusRepository here is a concrete class bound to a
     * narrower provider interface, and so are UserApi, UserService, RxFilterManager,
     * ProductsRepository, OrderInteractor, FilterCreator and MainFavoriteInteractor below. Dagger
     * requires each to be a subtype of its return type.
     */
    @Binds
    fun provideBonusRepository(repository: BonusRepository): BonusRepositoryProvider

    /**
     * The return types here are nested interfaces of RecommendationTechNoticeOverlay and
     * RecommendationTechInteractor. Injection sites must request the nested type, not some
     * top-level ViewConfigurator or ExternalDependency.
     */
    @Binds
    fun provideRecommendationTechViewConfiguration(impl: RecommendationTechViewConfigurator): RecommendationTechNoticeOverlay.ViewConfigurator

    @Binds
    fun provideRecommendationTechExternalRouter(impl: RecommendationTechExternalDependency): RecommendationTechInteractor.ExternalDependency

    @Binds
    fun provideUserApiProvider(impl: UserApi): UserApiProvider

    @ApplicationContext
    @Binds
    fun bindContext(application: Application): Context

    @Binds
    fun bindCarouselItemsAdapterFactory(
        interactor: CarouselItemsAdapterFactoryImpl
    ): CarouselItemsAdapterFactory

    @Binds
    fun displayNotificationDelegate(
        delegate: ActionDisplayHandlerImpl,
    ): ActionDisplayHandler

    @Binds
    fun provideUserServiceProvider(
        userServiceProvider: UserService
    ): UserServiceProvider

    /**
     * SearchAnalytics is declared in the analytics package, but any injection of it receives
     * SearchAnalyticsImpl from the feed feature.
     */
    @Binds
    fun bindSearchQueryAnalytics(analytics: SearchAnalyticsImpl): SearchAnalytics

    @Binds
    fun provideReviewsListExternalRouter(
        reviewsListExternalRouter: ReviewsListExternalRouterImpl
    ): ReviewsListExternalRouter

    @Binds
    fun provideReviewsListAnalytics(
        reviewsListExternalRouter: ReviewsListAnalyticsImpl
    ): ReviewsListAnalytics

    @Binds
    fun bindReviewExternalInteractor(interactor: ReviewExternalInteractorImpl): ReviewExternalInteractor

    @Binds
    fun bindCarouselRequestParamsDelegate(
        delegate: CarouselRequestParamsDelegateImpl
    ): CarouselRequestParamsDelegate

    @Binds
    fun bindSupportHelper(supportHelper: SupportHelperImpl): SupportHelper

    /**
     * UserLocationProvider is declared in the location package while its implementation sits in
     * the user feature's domain package. Location consumers reach that user-feature class only
     * through this binding.
     */
    @Binds
    fun bindUserLocationProvider(
        userLocationProviderImpl: UserLocationProviderImpl
    ): UserLocationProvider

    @Binds
    fun bindMapViewFactory(mapViewFactory: MapViewFactoryImpl): MapViewFactory

    @Binds
    fun provideNotificationSettingsAnalytics(
        notificationSettingsAnalytics: NotificationSettingsAnalyticsImpl
    ): NotificationSettingsAnalytics

    @Binds
    fun provideNotificationSettingsDelegate(
        notificationSettingsDelegate: NotificationSettingsDelegateImpl
    ): NotificationSettingsDelegate

    @Binds
    fun provideFilterExternalRouter(
        filterExternalRouterImpl: FilterExternalRouterImpl
    ): FilterExternalRouter

    /**
     * CurrentFilterProvider readers share one filter state with other RxFilterManager users only
     * if RxFilterManager itself is scoped. This alias adds no scope of its own.
     */
    @Binds
    fun provideCurrentFilterProvider(
        impl: RxFilterManager
    ): CurrentFilterProvider

    @Binds
    fun provideProductsRepositoryProvider(
        impl: ProductsRepository
    ): ProductsRepositoryProvider

    @Binds
    fun countersRepository(impl: CountersRepositoryImpl): CountersRepository

    @Binds
    fun bindCountersInteractor(countersInteractor: CountersInteractorImpl): CountersInteractor

    @Binds
    fun bindPixelConfigParamsProvider(impl: PixelConfigParamsProviderImpl): PixelConfigParamsProvider

    @Binds
    fun provideOrderInteractorProvider(
        impl: OrderInteractor
    ): OrderInteractorProvider

    @Binds
    fun provideLoyaltyAnalytics(loyaltyAnalyticsImpl: LoyaltyAnalyticsImpl): LoyaltyAnalytics

    @Binds
    fun providePushInteractor(impl: PushInteractorImpl): PushInteractor

    @Binds
    fun bindFilterBuilder(impl: FilterCreator): FilterBuilder

    @Binds
    fun provideAbuseAnalytics(abuseAnalytics: AbuseAnalyticsImpl): AbuseAnalytics

    @Binds
    fun bindRecognitionAnalytics(impl: RecognitionAnalyticsImpl): RecognitionAnalytics

    /**
     * Code that asks only for MainFavoriteInteractorProvider still receives the favorites
     * feature's MainFavoriteInteractor class.
     */
    @Binds
    fun bindMainFavoriteInteractor(interactor: MainFavoriteInteractor): MainFavoriteInteractorProvider

    @Binds
    fun bindPaymentManager(impl: ProductPaymentManagerImpl): ProductPaymentManager

    @Binds
    fun provideFeedLocationItemRepository(repository: FeedLocationItemRepositoryImpl): FeedLocationItemRepository

    @Binds
    fun bindsNightThemeWebViewDelegate(delegate: NightThemeWebViewDelegateImpl): NightThemeWebViewDelegate

    /**
     * The auth bindings from here down each map one interface to one Impl: AuthParamsProvider,
     * AuthHandler, OAuthInteractor, the old, VK and phone login routers, and the VK Connect
     * initializer. Swapping a login flow's implementation means changing only the parameter type
     * on its line.
     */
    @Binds
    fun bindAuthParamsProvider(provider: AuthParamsProviderImpl): AuthParamsProvider

    @Binds
    fun authHandler(authHandler: AuthHandlerImpl): AuthHandler

    @Binds
    fun bindOAuthInteractor(interactor: OAuthInteractorImpl): OAuthInteractor

    @Binds
    fun provideOldAuthRouter(oldAuthRouter: OldAuthRouterImpl): OldAuthRouter

    @Binds
    fun provideVkAuthRouter(vkAuthRouter: VkAuthRouterImpl): VkAuthRouter

    @Binds
    fun providePhoneAuthRouteDelegate(delegate: PhoneAuthRouterImpl): PhoneAuthRouter

    @Binds
    fun provideP2pRateRouter(p2pRateRouter: P2pRateRouterImpl): P2pRateRouter

    @Binds
    fun bindVkConnectInitializer(vkConnectInitializer: VkConnectInitializerImpl): VkConnectInitializer

    @Binds
    fun providePublishProductAnalyticsProvider(analytics: PublishProductAnalyticsImpl): PublishProductAnalytics

    @Binds
    fun provideStoreAddressMapMarkerProvider(impl: StoreAddressMapMarkerProviderImpl): StoreAddressMapMarkerProvider

    @Binds
    fun bindMarketIntentProvider(impl: MarketIntentProviderImpl): MarketIntentProvider

    /**
     * This binds presentation.router.AppRouter to main.navigation.YAppRouter. bindAppRouter
     * further down binds providers.AppRouter to com.selmetec.youla.YAppRouter. The keys differ by
     * package, so both bindings coexist, and each injection site gets the router matching the
     * AppRouter type it imports.
     */
    @Binds
    fun provideAppRouter(appRouter: YAppRouter): AppRouter

    @Binds
    fun providePushAnalyticsParamsProvider(impl: PushAnalyticsParamsProviderImpl): PushAnalyticsParamsProvider

    @Binds
    fun provideMessengerActivityRunner(messengerActivityRunner: MessengerActivityRunnerImpl): MessengerActivityRunner

    @Binds
    fun provideMessengerAnalyticsProvider(messengerAnalyticsProvider: MessengerAnalyticsProviderImpl): MessengerAnalyticsProvider

    /**
     * VasAliasToVasAdditionTypeParamMapperImpl from the vas feature satisfies the mapper interface
     * declared in payment_services. Payment code can therefore depend on the interface alone.
     */
    @Binds
    fun bindVasAliasToVasAdditionTypeParamMapper(
        mapper: VasAliasToVasAdditionTypeParamMapperImpl
    ): VasAliasToVasAdditionTypeParamMapper

    /** The older code asks for the default preferences without the qualifier. */
    @Binds
    fun bindUnqualifiedSharedPreferences(
        @com.selmetec.youla.di.qualifier.DefaultSharedPreferences sp: android.content.SharedPreferences
    ): android.content.SharedPreferences

    /**
     * The fully qualified names here and below keep these types apart from the imported ones with
     * the same simple names. Importing com.selmetec.youla.YAppRouter or providers.AppRouter
     * alongside the existing imports would clash.
     */
    @Binds
    fun bindAppRouter(router: com.selmetec.youla.YAppRouter): com.selmetec.youla.providers.AppRouter

    /** Unqualified Context (the older classes take one): the application. */
    @Binds
    fun bindUnqualifiedContext(application: Application): Context

    /**
     * Any class that injects the CategoryRepository interface from com.selmetec.youla.repository
     * receives the concrete CategoryRepositoryImpl.
     */
    @Binds
    fun bindLegacyCategoryRepository(repository: com.selmetec.youla.repository.category.CategoryRepositoryImpl): com.selmetec.youla.repository.CategoryRepository

    @Binds
    fun bindLegacyAndroidImagePickerStringsDelegate(impl: com.selmetec.youla.utils.delegates.AndroidImagePickerStringsDelegateImpl): com.selmetec.youla.utils.delegates.AndroidImagePickerStringsDelegate

    /**
     * Promocodes and promociones each bind an analytics and an intent delegate. The four return
     * types are distinct types in separate packages, so the keys do not collide despite the
     * similar names.
     */
    @Binds
    fun bindPromocodesAnalytics(impl: com.selmetec.youla.promocodes.domain.PromocodesAnalyticsImpl): com.selmetec.youla.promocodes.domain.PromocodesAnalytics

    @Binds
    fun bindPromocodesIntentDelegate(impl: com.selmetec.youla.promocodes.domain.PromocodesIntentDelegateImpl): com.selmetec.youla.promocodes.domain.PromocodesIntentDelegate

    @Binds
    fun bindPromocionesIntentDelegate(impl: com.selmetec.youla.promociones.delegate.PromocionesIntentDelegateImpl): com.selmetec.youla.promociones.delegate.PromocionesIntentDelegate

    @Binds
    fun bindPromocionesAnalyticsDelegate(impl: com.selmetec.youla.promociones.delegate.PromocionesAnalyticsDelegateImpl): com.selmetec.youla.promociones.delegate.PromocionesAnalyticsDelegate

    /**
     * Every GeoAutocompleteDelegate request receives GeoProxyAutocompleteDelegate. The proxy
     * therefore cannot inject GeoAutocompleteDelegate directly without a Provider or Lazy wrapper,
     * or Dagger reports a dependency cycle at build time.
     */
    @Binds
    fun bindLegacyGeoAutocompleteDelegate(impl: com.selmetec.youla.geo.domain.delegate.GeoProxyAutocompleteDelegate): com.selmetec.youla.geo.domain.delegate.GeoAutocompleteDelegate
}
