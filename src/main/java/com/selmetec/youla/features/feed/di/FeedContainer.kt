/*
 * Gathers the feed screen's dependencies and assembles its view model, HomeVM, from them. The
 * constructor receives most collaborators as javax.inject Provider or dagger Lazy handles, so
 * nothing is resolved until a factory method runs. In createHomeVm, Provider values are resolved
 * with get() on the spot, while Lazy handles are handed to HomeVM unresolved and are only built
 * when HomeVM first calls get() on them. Objects that need feed-specific wiring come from
 * IFeedModule, whose provide methods receive this container and can pull further dependencies from
 * its public fields. The two VhSettings properties derive view holder settings from the same
 * keyConfig.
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
import com.selmetec.youla.domain.feed.EmojiRemover
import com.selmetec.youla.feed.contract.SettingsProvider
import com.selmetec.youla.domain.feed.VhSettings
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
import com.selmetec.youla.features.feed.presentation.HomeVM
import com.selmetec.youla.features.feed.presentation.vmdelegate.ItemActionBuilder
import com.selmetec.youla.features.feed.presentation.vmdelegate.RemoveSavedSearchClickHandler
import com.selmetec.youla.features.feed.presentation.vmdelegate.SaveSearchClickHandler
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

import dagger.Lazy

import javax.inject.Provider

/**
 * The public Provider and Lazy fields form the surface that IFeedModule provide methods can read,
 * because each of them is passed this container. Whether repeated get() calls on a Provider return
 * one shared instance or a fresh one depends on the binding behind it, not on this class. Dagger
 * Lazy computes its value on the first get() and returns that same value afterwards.
 */
class FeedContainer(
    val module: IFeedModule,
    val keyConfig: KeyConfig,
    private val vhSettingsFactory: VhSettingsFactory,
    val perfMan: Provider<PerformanceManager>,
    val yExecutors: Provider<YExecutors>,
    val flT: Provider<FeedLoadingTracker>,
    val feedApi: Provider<FeedApi>,
    val settingsProvider: Provider<SettingsProvider>,
    val pageLoadedAnalytics: Provider<PageLoadedAnalytics>,
    val gqlTracker: Provider<GQLTracker>,
    val nativeAdManagerFactory: Provider<NativeAdManagerFactoryProvider>,
    val rxFilterManager: Provider<RxFilterManager>,
    val appRouter: Provider<AppRouter>,
    val resourceProvider: Provider<ResourceProvider>,
    val formatter: Provider<Formatter>,
    val favoritesService: Provider<FavoriteService>,
    val currentUserInfoProvider: Provider<CurrentUserInfoProvider>,
    val yAdapterItemFactory: Provider<YAdapterItemFactory>,
    val carouselService: Provider<CarouselService>,
    val subscriptionService: Provider<SubscriptionService>,
    val favoriteListRemapper: Provider<FavoriteListRemapper>,
    val subscriptionListRemapper: Provider<SubscriptionListRemapper>,
    val promotedIdsMapHolder: Provider<PromotedIdsMapHolder>,
    val myTargetParamsProvider: Provider<MyTargetParamsProvider>,
    val emojiRemover: Provider<EmojiRemover>,
    val pixelEngine: Provider<PixelEngine>,
    val offsetMapHolder: Provider<OffsetMapHolder>,
    val searchIdHolder: Provider<SearchIdHolder>,
    val schedulersFactory: Provider<SchedulersFactory>,
    val analyticsFactory: Provider<AnalyticsFactory>,
    val sFullTracker: Provider<SFullTracker>,
    val abConfigProvider: Provider<AbConfigProvider>,
    val serviceRequestAnalytics: Lazy<ServiceRequestAnalytics>,
    val sharedPreferences: Provider<SharedPreferences>,
    val textRepository: Provider<TextRepository>,
    val filterParamsMapper: Provider<FilterParamsMapper>,
    val suggestionInteractor: Provider<SuggestionInteractor>,
    val checkPaymentConfigInteractor: Provider<CheckPaymentConfigInteractor>,

    val categoryInteractor: Provider<CategoryInteractor>,

    val backgroundUpdateManager: Provider<BackgroundUpdateManager>,

    val saveSearchInteractor: Provider<SaveSearchInteractor>,
    val removeSearchInteractor: Provider<RemoveSearchInteractor>,
    val savedSearchAnalytics: Provider<SavedSearchAnalytics>,
    val bundleAnalytics: Provider<BundleAnalytics>,

    val savedSearchRepository: Provider<SavedSearchRepository>,
    val savedSearchTooltipInteractor: Lazy<SavedSearchTooltipInteractor>,
    val itemActionBuilder: Lazy<ItemActionBuilder>,

    val viewedProductCheckInteractor: Provider<ViewedProductCheckInteractor>,
    val viewedProductRepository: Provider<ViewedProductRepository>,
    val searchAnalytics: Lazy<SearchAnalytics>,
    val bundlesItemAdapterItemMapper: Lazy<FeedBundlesItemAdapterItemMapper>,
    val feedPopularCategoryGqMapper: Lazy<FeedPopularCategoryGqMapper>,
    val adChoiceOptionHandler: Lazy<AdChoiceOptionHandler>,
    val feedLocationItemRepository: Provider<FeedLocationItemRepository>,
    val fastFiltersAnalytics: Lazy<FastFiltersAnalytics>,
    val fastFiltersItemGenerator: Provider<FastFiltersItemGenerator>,
    val popularCategoryRepository: Lazy<PopularCategoryRepository>
) : Container() {

    // Builds the handler for removing a saved search from the feed, resolving the interactor and
    // analytics at call time.
    private fun createRemoveSavedSearchClickHandler(): RemoveSavedSearchClickHandler {
        // The saved search id holder comes from the module, the same provide method that
        // createSaveSearchClickHandler and createHomeVm also call. Whether these calls yield a
        // shared holder is decided by IFeedModule.
        return RemoveSavedSearchClickHandler(
            removeSearchInteractor.get(),
            savedSearchAnalytics.get(),
            module.provideSavedSearchIdHolder(this@FeedContainer)
        )
    }

    // Builds the handler for saving the current search. Besides the save interactor and analytics,
    // it also receives the current user info and the app router.
    private fun createSaveSearchClickHandler(): SaveSearchClickHandler {
        // The argument order must match the SaveSearchClickHandler constructor. Each call resolves
        // its own Provider values and asks the module for a holder again.
        return SaveSearchClickHandler(
            currentUserInfoProvider.get(),
            saveSearchInteractor.get(),
            appRouter.get(),
            savedSearchAnalytics.get(),
            module.provideSavedSearchIdHolder(this@FeedContainer)
        )
    }

    // Each call produces a new HomeVM. Every Provider.get() and every module provide method is
    // evaluated once more, including the two click handlers created inline. The Lazy handles
    // (serviceRequestAnalytics, savedSearchTooltipInteractor, itemActionBuilder, searchAnalytics,
    // adChoiceOptionHandler, popularCategoryRepository) are passed as handles, so their cost is
    // deferred until HomeVM uses them.
    fun createHomeVm(): HomeVM {
        // The processor is fetched once and held in a local so that feedChanges and
        // dataChangeObserver below are read from the same processor object. Calling the provide
        // method separately for each of them could pair the stream with an observer belonging to a
        // different processor.
        val dataChangeProcessor = module.provideDataChangeProcessor(this@FeedContainer)
        // Arguments are positional, so their order must follow the HomeVM constructor exactly.
        // Inserting or moving a dependency means editing both places together. Module-provided
        // pieces are interleaved with container fields, and keyConfig is passed directly as a
        // plain value.
        return HomeVM(
            backgroundUpdateManager.get(),
            dataChangeProcessor.feedChanges,
            analyticsFactory.get(),
            keyConfig,
            module.provideLoadingInteractor(this@FeedContainer),
            dataChangeProcessor.dataChangeObserver,
            module.provideAllowComposeStrategy(this@FeedContainer),
            currentUserInfoProvider.get(),
            searchIdHolder.get(),
            module.provideCarouselRepository(this@FeedContainer),
            sFullTracker.get(),
            module.providePage(this@FeedContainer),
            module.provideProductClickInteractor(this@FeedContainer),
            module.provideFavoriteClickInteractor(this@FeedContainer),
            flT.get(),
            module.provideAdTracker(this@FeedContainer),
            nativeAdManagerFactory.get(),
            rxFilterManager.get(),
            settingsProvider.get(),
            abConfigProvider.get(),
            module.provideSearchIdProvider(this@FeedContainer),
            resourceProvider.get(),
            schedulersFactory.get(),
            serviceRequestAnalytics,
            sharedPreferences.get(),
            textRepository.get(),
            suggestionInteractor.get(),

            createSaveSearchClickHandler(),
            createRemoveSavedSearchClickHandler(),

            module.provideSavedSearchIdHolder(this@FeedContainer),
            module.provideSuggestedCategoriesHolder(this@FeedContainer),
            savedSearchTooltipInteractor,

            itemActionBuilder,

            categoryInteractor.get(),
            pixelEngine.get(),
            searchAnalytics,
            adChoiceOptionHandler,

            module.provideFeedProductItemsInteractor(this@FeedContainer),
            module.provideFeedLocationDelegate(this@FeedContainer),
            popularCategoryRepository,
        )
    }

    // Computed on every read rather than stored. Each access asks vhSettingsFactory for the
    // carousel config keyed by keyConfig.configId, so the caller gets whatever the factory returns
    // for that id at that moment.
    val carouselVhSettings: VhSettings
        get() = vhSettingsFactory.getCarouselConfig(keyConfig.configId)

    // Same id as carouselVhSettings, but it uses the factory's general getConfig instead of
    // getCarouselConfig. This lets feed and carousel view holders get different settings from a
    // single configId, again recomputed on each access.
    val feedVhSettings: VhSettings
        get() = vhSettingsFactory.getConfig(keyConfig.configId)
}
