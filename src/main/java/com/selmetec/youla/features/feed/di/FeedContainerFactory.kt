/*
 * Builds a FeedContainer for a given IFeedModule and KeyConfig, using dependencies that Dagger
 * injects once into this factory. The constructor only stores the injected values, and provide
 * passes them on unchanged to each new container, so no dependency is resolved here. Most
 * dependencies arrive as javax.inject.Provider or dagger.Lazy wrappers, so the container decides
 * when, and whether, each one is created. The same factory instance can be called many times, and
 * every container it builds shares the same wrapper objects.
 */
package com.selmetec.youla.features.feed.di

import android.content.SharedPreferences

import com.selmetec.youla.adverts.api.domain.AdChoiceOptionHandler
import com.selmetec.youla.adverts.api.domain.NativeAdManagerFactoryProvider
import com.selmetec.youla.analitycs.api.pixel.PixelEngine
import com.selmetec.youla.analytics.SearchAnalytics
import com.selmetec.youla.analytics.SearchIdHolder
import com.selmetec.youla.base.performance.PerformanceManager
import com.selmetec.youla.base.utils.rx.SchedulersFactory
import com.selmetec.youla.base.utils.rx.YExecutors
import com.selmetec.youla.categories.api.domain.CategoryInteractor
import com.selmetec.youla.config.api.AbConfigProvider
import com.selmetec.youla.data.network.providers.MyTargetParamsProvider
import com.selmetec.youla.di.qualifier.DefaultSharedPreferences
import com.selmetec.youla.di.qualifier.Feed
import com.selmetec.youla.domain.feed.EmojiRemover
import com.selmetec.youla.feed.contract.SettingsProvider
import com.selmetec.youla.domain.provider.BackgroundUpdateManager
import com.selmetec.youla.domain.provider.CurrentUserInfoProvider
import com.selmetec.youla.domain.provider.ResourceProvider
import com.selmetec.youla.favorites.api.FavoriteListRemapper
import com.selmetec.youla.favorites.api.FavoriteService
import com.selmetec.youla.features.feed.data.CarouselService
import com.selmetec.youla.features.feed.data.FeedApi
import com.selmetec.youla.features.feed.domain.AnalyticsFactory
import com.selmetec.youla.features.feed.domain.FeedLoadingTracker
import com.selmetec.youla.features.feed.domain.GQLTracker
import com.selmetec.youla.features.feed.domain.KeyConfig
import com.selmetec.youla.features.feed.domain.PromotedIdsMapHolder
import com.selmetec.youla.features.feed.domain.SFullTracker
import com.selmetec.youla.features.feed.domain.analytics.BundleAnalytics
import com.selmetec.youla.features.feed.domain.analytics.OffsetMapHolder
import com.selmetec.youla.features.feed.domain.analytics.PageLoadedAnalytics
import com.selmetec.youla.features.feed.domain.mapper.FeedBundlesItemAdapterItemMapper
import com.selmetec.youla.features.feed.presentation.vmdelegate.ItemActionBuilder
import com.selmetec.youla.features.product.payment.CheckPaymentConfigInteractor
import com.selmetec.youla.features.service_request.domain.ServiceRequestAnalytics
import com.selmetec.youla.feed.location.domain.FeedLocationItemRepository
import com.selmetec.youla.feed.popular_category.FeedPopularCategoryGqMapper
import com.selmetec.youla.feed.popular_category.PopularCategoryRepository
import com.selmetec.youla.filters.api.data.RxFilterManager
import com.selmetec.youla.filters.api.domain.FastFiltersAnalytics
import com.selmetec.youla.filters.api.domain.FilterParamsMapper
import com.selmetec.youla.filters.api.presentation.FastFiltersItemGenerator
import com.selmetec.youla.presentation.adapters.YAdapterItemFactory
import com.selmetec.youla.presentation.router.AppRouter
import com.selmetec.youla.saved_search.data.repository.SavedSearchRepository
import com.selmetec.youla.saved_search.domain.interactor.RemoveSearchInteractor
import com.selmetec.youla.saved_search.domain.interactor.SaveSearchInteractor
import com.selmetec.youla.saved_search.domain.interactor.SavedSearchTooltipInteractor
import com.selmetec.youla.saved_search.savedsearches.analytics.SavedSearchAnalytics
import com.selmetec.youla.subscriptions.api.SubscriptionListRemapper
import com.selmetec.youla.subscriptions.api.SubscriptionService
import com.selmetec.youla.suggests.SuggestionInteractor
import com.selmetec.youla.texts.api.data.TextRepository
import com.selmetec.youla.utils.Formatter
import com.selmetec.youla.viewedproduct.data.ViewedProductRepository
import com.selmetec.youla.viewedproduct.domain.ViewedProductCheckInteractor

import javax.inject.Inject
import javax.inject.Provider

class FeedContainerFactory @Inject constructor(
    private val vhSettingsFactory: VhSettingsFactory,
    private val perfMan: Provider<PerformanceManager>,
    private val yExecutors: Provider<YExecutors>,
    private val flT: Provider<FeedLoadingTracker>,
    private val feedApi: Provider<FeedApi>,
    private val settingsProvider: Provider<SettingsProvider>,
    private val pageLoadedAnalytics: Provider<PageLoadedAnalytics>,
    private val gqlTracker: Provider<GQLTracker>,
    private val nativeAdManagerFactory: Provider<NativeAdManagerFactoryProvider>,
    private val rxFilterManager: Provider<RxFilterManager>,
    private val appRouter: Provider<AppRouter>,
    private val resourceProvider: Provider<ResourceProvider>,
    private val formatter: Provider<Formatter>,
    private val favoritesService: Provider<FavoriteService>,
    private val currentUserInfoProvider: Provider<CurrentUserInfoProvider>,
    private val yAdapterItemFactory: Provider<YAdapterItemFactory>,
    private val carouselService: Provider<CarouselService>,
    private val subscriptionService: Provider<SubscriptionService>,
    private val favoriteListRemapper: Provider<FavoriteListRemapper>,
    private val subscriptionListRemapper: Provider<SubscriptionListRemapper>,
    private val promotedIdsMapHolder: Provider<PromotedIdsMapHolder>,
    private val myTargetParamsProvider: Provider<MyTargetParamsProvider>,
    private val emojiRemover: Provider<EmojiRemover>,
    private val pixelEngine: Provider<PixelEngine>,
    private val offsetMapHolder: Provider<OffsetMapHolder>,
    private val searchIdHolder: Provider<SearchIdHolder>,
    private val schedulersFactory: Provider<SchedulersFactory>,
    private val analyticsFactory: Provider<AnalyticsFactory>,
    private val sFullTracker: Provider<SFullTracker>,
    private val abConfigProvider: Provider<AbConfigProvider>,
    private val serviceRequestAnalytics: dagger.Lazy<ServiceRequestAnalytics>,
    @DefaultSharedPreferences
    private val sharedPreferences: Provider<SharedPreferences>,
    private val textRepository: Provider<TextRepository>,
    private val filterParamsMapper: Provider<FilterParamsMapper>,
    @Feed
    private val suggestionInteractor: Provider<SuggestionInteractor>,
    private val checkPaymentConfigInteractor: Provider<CheckPaymentConfigInteractor>,
    private val categoryInteractor: Provider<CategoryInteractor>,
    private val backgroundUpdateManager: Provider<BackgroundUpdateManager>,
    private val saveSearchInteractor: Provider<SaveSearchInteractor>,
    private val removeSearchInteractor: Provider<RemoveSearchInteractor>,
    private val savedSearchAnalytics: Provider<SavedSearchAnalytics>,
    private val savedSearchRepository: Provider<SavedSearchRepository>,
    private val savedSearchTooltipInteractor: dagger.Lazy<SavedSearchTooltipInteractor>,
    private val itemActionBuilder: dagger.Lazy<ItemActionBuilder>,
    private val bundleAnalytics: Provider<BundleAnalytics>,
    private val viewedProductCheckInteractor: Provider<ViewedProductCheckInteractor>,
    private val viewedProductRepository: Provider<ViewedProductRepository>,
    private val searchAnalytics: dagger.Lazy<SearchAnalytics>,
    private val bundlesItemAdapterItemMapper: dagger.Lazy<FeedBundlesItemAdapterItemMapper>,
    private val feedPopularCategoryGqMapper: dagger.Lazy<FeedPopularCategoryGqMapper>,
    private val adChoiceOptionHandler: dagger.Lazy<AdChoiceOptionHandler>,
    private val feedLocationItemRepository: Provider<FeedLocationItemRepository>,
    private val fastFiltersAnalytics: dagger.Lazy<FastFiltersAnalytics>,
    private val fastFiltersItemGenerator: Provider<FastFiltersItemGenerator>,
    private val popularCategoryRepository: dagger.Lazy<PopularCategoryRepository>,
) {
    // Each call returns a new FeedContainer built from the caller's module and keyConfig plus
    // every stored dependency. The arguments are positional, so their order must match
    // FeedContainer's constructor parameter by parameter, not this class's constructor. For
    // example, bundleAnalytics is passed before savedSearchRepository here, although the
    // constructor declares them the other way round. Because neither list is checked by name,
    // adding, removing or reordering a dependency means editing this constructor, this argument
    // list and FeedContainer in step. The wrappers are passed through without calling get, so
    // building a container does not create any of the Provider or Lazy dependencies. When the
    // container calls get on a shared Lazy, it creates the instance that other containers from
    // this factory will then receive.
    fun provide(
        module: IFeedModule,
        keyConfig: KeyConfig
    ) = FeedContainer(
        module,
        keyConfig,
        vhSettingsFactory,
        perfMan,
        yExecutors,
        flT,
        feedApi,
        settingsProvider,
        pageLoadedAnalytics,
        gqlTracker,
        nativeAdManagerFactory,
        rxFilterManager,
        appRouter,
        resourceProvider,
        formatter,
        favoritesService,
        currentUserInfoProvider,
        yAdapterItemFactory,
        carouselService,
        subscriptionService,
        favoriteListRemapper,
        subscriptionListRemapper,
        promotedIdsMapHolder,
        myTargetParamsProvider,
        emojiRemover,
        pixelEngine,
        offsetMapHolder,
        searchIdHolder,
        schedulersFactory,
        analyticsFactory,
        sFullTracker,
        abConfigProvider,
        serviceRequestAnalytics,
        sharedPreferences,
        textRepository,
        filterParamsMapper,
        suggestionInteractor,
        checkPaymentConfigInteractor,
        categoryInteractor,
        backgroundUpdateManager,
        saveSearchInteractor,
        removeSearchInteractor,
        savedSearchAnalytics,
        bundleAnalytics,
        savedSearchRepository,
        savedSearchTooltipInteractor,
        itemActionBuilder,
        viewedProductCheckInteractor,
        viewedProductRepository,
        searchAnalytics,
        bundlesItemAdapterItemMapper,
        feedPopularCategoryGqMapper,
        adChoiceOptionHandler,
        feedLocationItemRepository,
        fastFiltersAnalytics,
        fastFiltersItemGenerator,
        popularCategoryRepository,
    )
}
