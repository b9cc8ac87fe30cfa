/*
 * Builds FeedContainerFactory objects for dependency injection. It holds one provider for each of
 * the fifty-five dependencies and hands them to the constructor in a fixed order. create() stores
 * the providers, get() turns them into constructor arguments, and newInstance() calls the
 * FeedContainerFactory constructor with those arguments. Only the VhSettingsFactory is resolved
 * when a container is built. Nine dependencies are wrapped as caching Lazy values, and the other
 * forty-five are passed as unresolved providers, so most feed collaborators are built later, when
 * the container asks for them. The only state kept between calls is the set of final provider
 * references, assigned once in the constructor.
 */
package com.selmetec.youla.features.feed.di;

import android.content.SharedPreferences;

import com.selmetec.youla.adverts.api.domain.AdChoiceOptionHandler;
import com.selmetec.youla.adverts.api.domain.NativeAdManagerFactoryProvider;
import com.selmetec.youla.analitycs.api.pixel.PixelEngine;
import com.selmetec.youla.analytics.SearchAnalytics;
import com.selmetec.youla.analytics.SearchIdHolder;
import com.selmetec.youla.base.performance.PerformanceManager;
import com.selmetec.youla.base.utils.rx.SchedulersFactory;
import com.selmetec.youla.base.utils.rx.YExecutors;
import com.selmetec.youla.categories.api.domain.CategoryInteractor;
import com.selmetec.youla.config.api.AbConfigProvider;
import com.selmetec.youla.data.network.providers.MyTargetParamsProvider;
import com.selmetec.youla.domain.feed.EmojiRemover;
import com.selmetec.youla.feed.contract.SettingsProvider;
import com.selmetec.youla.domain.provider.BackgroundUpdateManager;
import com.selmetec.youla.domain.provider.CurrentUserInfoProvider;
import com.selmetec.youla.domain.provider.ResourceProvider;
import com.selmetec.youla.favorites.api.FavoriteListRemapper;
import com.selmetec.youla.favorites.api.FavoriteService;
import com.selmetec.youla.features.feed.data.CarouselService;
import com.selmetec.youla.features.feed.data.FeedApi;
import com.selmetec.youla.features.feed.domain.AnalyticsFactory;
import com.selmetec.youla.features.feed.domain.FeedLoadingTracker;
import com.selmetec.youla.features.feed.domain.GQLTracker;
import com.selmetec.youla.features.feed.domain.PromotedIdsMapHolder;
import com.selmetec.youla.features.feed.domain.SFullTracker;
import com.selmetec.youla.features.feed.domain.analytics.BundleAnalytics;
import com.selmetec.youla.features.feed.domain.analytics.OffsetMapHolder;
import com.selmetec.youla.features.feed.domain.analytics.PageLoadedAnalytics;
import com.selmetec.youla.features.feed.domain.mapper.FeedBundlesItemAdapterItemMapper;
import com.selmetec.youla.features.feed.presentation.vmdelegate.ItemActionBuilder;
import com.selmetec.youla.features.product.payment.CheckPaymentConfigInteractor;
import com.selmetec.youla.features.service_request.domain.ServiceRequestAnalytics;
import com.selmetec.youla.feed.location.domain.FeedLocationItemRepository;
import com.selmetec.youla.feed.popular_category.FeedPopularCategoryGqMapper;
import com.selmetec.youla.feed.popular_category.PopularCategoryRepository;
import com.selmetec.youla.filters.api.data.RxFilterManager;
import com.selmetec.youla.filters.api.domain.FastFiltersAnalytics;
import com.selmetec.youla.filters.api.domain.FilterParamsMapper;
import com.selmetec.youla.filters.api.presentation.FastFiltersItemGenerator;
import com.selmetec.youla.presentation.adapters.YAdapterItemFactory;
import com.selmetec.youla.presentation.router.AppRouter;
import com.selmetec.youla.saved_search.data.repository.SavedSearchRepository;
import com.selmetec.youla.saved_search.domain.interactor.RemoveSearchInteractor;
import com.selmetec.youla.saved_search.domain.interactor.SaveSearchInteractor;
import com.selmetec.youla.saved_search.domain.interactor.SavedSearchTooltipInteractor;
import com.selmetec.youla.saved_search.savedsearches.analytics.SavedSearchAnalytics;
import com.selmetec.youla.subscriptions.api.SubscriptionListRemapper;
import com.selmetec.youla.subscriptions.api.SubscriptionService;
import com.selmetec.youla.suggests.SuggestionInteractor;
import com.selmetec.youla.texts.api.data.TextRepository;
import com.selmetec.youla.utils.Formatter;
import com.selmetec.youla.viewedproduct.data.ViewedProductRepository;
import com.selmetec.youla.viewedproduct.domain.ViewedProductCheckInteractor;

import dagger.Lazy;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The empty scope metadata means no scope is applied, so every get() call returns a new
 * FeedContainerFactory. The qualifier list records that the injected dependencies use the
 * DefaultSharedPreferences and Feed qualifiers. Those bindings are therefore matched by qualifier
 * as well as by type, and an unqualified binding of the same type does not satisfy them.
 */
@DaggerGenerated
@QualifierMetadata({"com.selmetec.youla.di.qualifier.DefaultSharedPreferences", "com.selmetec.youla.di.qualifier.Feed"})
@ScopeMetadata
public final class FeedContainerFactory_Factory implements Factory<FeedContainerFactory> {
  // This is the only dependency resolved straight away. get() calls get() on it for each new
  // container, so the container receives a VhSettingsFactory object rather than a provider.
  // Whether successive containers share that object depends on how its binding is scoped.
  private final Provider<VhSettingsFactory> vhSettingsFactoryProvider;

  // This is the first of the forty-five providers that get() forwards without calling. The
  // container receives the provider itself, so nothing behind it is built when the container is
  // created, and each later get() on it follows that binding's own scoping.
  private final Provider<PerformanceManager> performanceManagerProvider;

  private final Provider<YExecutors> executorsProvider;

  private final Provider<FeedLoadingTracker> feedLoadingTrackerProvider;

  private final Provider<FeedApi> feedApiProvider;

  private final Provider<SettingsProvider> settingsProvider;

  private final Provider<PageLoadedAnalytics> pageLoadedAnalyticsProvider;

  private final Provider<GQLTracker> gqlTrackerProvider;

  private final Provider<NativeAdManagerFactoryProvider> nativeAdManagerFactoryProvider;

  private final Provider<RxFilterManager> rxFilterManagerProvider;

  private final Provider<AppRouter> appRouterProvider;

  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<Formatter> formatterProvider;

  private final Provider<FavoriteService> favoriteServiceProvider;

  private final Provider<CurrentUserInfoProvider> currentUserInfoProvider;

  private final Provider<YAdapterItemFactory> adapterItemFactoryProvider;

  // carouselServiceProvider, favoriteServiceProvider, subscriptionServiceProvider, the two
  // list-remapper providers and viewedProductRepositoryProvider have the same dependency types
  // that FeedModule_ProvideCarouselRepositoryFactory resolves eagerly. Here they stay unresolved
  // providers.
  private final Provider<CarouselService> carouselServiceProvider;

  private final Provider<SubscriptionService> subscriptionServiceProvider;

  private final Provider<FavoriteListRemapper> favoriteListRemapperProvider;

  private final Provider<SubscriptionListRemapper> subscriptionListRemapperProvider;

  private final Provider<PromotedIdsMapHolder> promotedIdsMapHolderProvider;

  private final Provider<MyTargetParamsProvider> myTargetParamsProvider;

  private final Provider<EmojiRemover> emojiRemoverProvider;

  private final Provider<PixelEngine> pixelEngineProvider;

  private final Provider<OffsetMapHolder> offsetMapHolderProvider;

  private final Provider<SearchIdHolder> searchIdHolderProvider;

  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  private final Provider<AnalyticsFactory> analyticsFactoryProvider;

  private final Provider<SFullTracker> sFullTrackerProvider;

  private final Provider<AbConfigProvider> abConfigProvider;

  // This is the first of nine providers that get() wraps with DoubleCheck.lazy. The container
  // receives a Lazy that builds the ServiceRequestAnalytics on its first get() and returns that
  // same object on every later call, with locking so concurrent first calls still produce one
  // object.
  private final Provider<ServiceRequestAnalytics> serviceRequestAnalyticsProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<TextRepository> textRepositoryProvider;

  private final Provider<FilterParamsMapper> filterParamsMapperProvider;

  private final Provider<SuggestionInteractor> suggestionInteractorProvider;

  private final Provider<CheckPaymentConfigInteractor> checkPaymentConfigInteractorProvider;

  private final Provider<CategoryInteractor> categoryInteractorProvider;

  private final Provider<BackgroundUpdateManager> backgroundUpdateManagerProvider;

  private final Provider<SaveSearchInteractor> saveSearchInteractorProvider;

  private final Provider<RemoveSearchInteractor> removeSearchInteractorProvider;

  private final Provider<SavedSearchAnalytics> savedSearchAnalyticsProvider;

  private final Provider<SavedSearchRepository> savedSearchRepositoryProvider;

  // get() wraps this provider in a Lazy, like itemActionBuilderProvider right after it. The plain
  // providers declared around them keep their per-call behaviour.
  private final Provider<SavedSearchTooltipInteractor> savedSearchTooltipInteractorProvider;

  private final Provider<ItemActionBuilder> itemActionBuilderProvider;

  private final Provider<BundleAnalytics> bundleAnalyticsProvider;

  private final Provider<ViewedProductCheckInteractor> viewedProductCheckInteractorProvider;

  private final Provider<ViewedProductRepository> viewedProductRepositoryProvider;

  // This field and the next three are wrapped in Lazy values by get().
  // feedLocationItemRepositoryProvider after them is passed as a plain provider.
  private final Provider<SearchAnalytics> searchAnalyticsProvider;

  private final Provider<FeedBundlesItemAdapterItemMapper> feedBundlesItemAdapterItemMapperProvider;

  private final Provider<FeedPopularCategoryGqMapper> feedPopularCategoryGqMapperProvider;

  private final Provider<AdChoiceOptionHandler> adChoiceOptionHandlerProvider;

  private final Provider<FeedLocationItemRepository> feedLocationItemRepositoryProvider;

  // This provider is wrapped in a Lazy, while fastFiltersItemGeneratorProvider below it is
  // forwarded as a plain provider. The mix of lazy and plain arguments in get() has to match the
  // parameter types of newInstance(), because a plain provider cannot be passed where a Lazy is
  // expected.
  private final Provider<FastFiltersAnalytics> fastFiltersAnalyticsProvider;

  private final Provider<FastFiltersItemGenerator> fastFiltersItemGeneratorProvider;

  // This is the last constructor argument and the last Lazy. Adding a dependency means adding a
  // field, a parameter in the constructor, in create() and in newInstance(), and an argument in
  // get(), all at the same position.
  private final Provider<PopularCategoryRepository> popularCategoryRepositoryProvider;

  // The constructor is private, so instances come only from create(). It only stores references
  // and resolves nothing, so building this factory creates none of the feed dependencies. The
  // parameter order matches create() and the field declarations.
  private FeedContainerFactory_Factory(
      Provider<VhSettingsFactory> vhSettingsFactoryProvider,
      Provider<PerformanceManager> performanceManagerProvider,
      Provider<YExecutors> executorsProvider,
      Provider<FeedLoadingTracker> feedLoadingTrackerProvider,
      Provider<FeedApi> feedApiProvider,
      Provider<SettingsProvider> settingsProvider,
      Provider<PageLoadedAnalytics> pageLoadedAnalyticsProvider,
      Provider<GQLTracker> gqlTrackerProvider,
      Provider<NativeAdManagerFactoryProvider> nativeAdManagerFactoryProvider,
      Provider<RxFilterManager> rxFilterManagerProvider,
      Provider<AppRouter> appRouterProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<Formatter> formatterProvider,
      Provider<FavoriteService> favoriteServiceProvider,
      Provider<CurrentUserInfoProvider> currentUserInfoProvider,
      Provider<YAdapterItemFactory> adapterItemFactoryProvider,
      Provider<CarouselService> carouselServiceProvider,
      Provider<SubscriptionService> subscriptionServiceProvider,
      Provider<FavoriteListRemapper> favoriteListRemapperProvider,
      Provider<SubscriptionListRemapper> subscriptionListRemapperProvider,
      Provider<PromotedIdsMapHolder> promotedIdsMapHolderProvider,
      Provider<MyTargetParamsProvider> myTargetParamsProvider,
      Provider<EmojiRemover> emojiRemoverProvider,
      Provider<PixelEngine> pixelEngineProvider,
      Provider<OffsetMapHolder> offsetMapHolderProvider,
      Provider<SearchIdHolder> searchIdHolderProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<AnalyticsFactory> analyticsFactoryProvider,
      Provider<SFullTracker> sFullTrackerProvider,
      Provider<AbConfigProvider> abConfigProvider,
      Provider<ServiceRequestAnalytics> serviceRequestAnalyticsProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<TextRepository> textRepositoryProvider,
      Provider<FilterParamsMapper> filterParamsMapperProvider,
      Provider<SuggestionInteractor> suggestionInteractorProvider,
      Provider<CheckPaymentConfigInteractor> checkPaymentConfigInteractorProvider,
      Provider<CategoryInteractor> categoryInteractorProvider,
      Provider<BackgroundUpdateManager> backgroundUpdateManagerProvider,
      Provider<SaveSearchInteractor> saveSearchInteractorProvider,
      Provider<RemoveSearchInteractor> removeSearchInteractorProvider,
      Provider<SavedSearchAnalytics> savedSearchAnalyticsProvider,
      Provider<SavedSearchRepository> savedSearchRepositoryProvider,
      Provider<SavedSearchTooltipInteractor> savedSearchTooltipInteractorProvider,
      Provider<ItemActionBuilder> itemActionBuilderProvider,
      Provider<BundleAnalytics> bundleAnalyticsProvider,
      Provider<ViewedProductCheckInteractor> viewedProductCheckInteractorProvider,
      Provider<ViewedProductRepository> viewedProductRepositoryProvider,
      Provider<SearchAnalytics> searchAnalyticsProvider,
      Provider<FeedBundlesItemAdapterItemMapper> feedBundlesItemAdapterItemMapperProvider,
      Provider<FeedPopularCategoryGqMapper> feedPopularCategoryGqMapperProvider,
      Provider<AdChoiceOptionHandler> adChoiceOptionHandlerProvider,
      Provider<FeedLocationItemRepository> feedLocationItemRepositoryProvider,
      Provider<FastFiltersAnalytics> fastFiltersAnalyticsProvider,
      Provider<FastFiltersItemGenerator> fastFiltersItemGeneratorProvider,
      Provider<PopularCategoryRepository> popularCategoryRepositoryProvider) {
    // These are plain reference assignments. The providers are kept exactly as given and are first
    // used when get() runs.
    this.vhSettingsFactoryProvider = vhSettingsFactoryProvider;
    this.performanceManagerProvider = performanceManagerProvider;
    this.executorsProvider = executorsProvider;
    this.feedLoadingTrackerProvider = feedLoadingTrackerProvider;
    this.feedApiProvider = feedApiProvider;
    this.settingsProvider = settingsProvider;
    this.pageLoadedAnalyticsProvider = pageLoadedAnalyticsProvider;
    this.gqlTrackerProvider = gqlTrackerProvider;
    this.nativeAdManagerFactoryProvider = nativeAdManagerFactoryProvider;
    this.rxFilterManagerProvider = rxFilterManagerProvider;
    this.appRouterProvider = appRouterProvider;
    this.resourceProvider = resourceProvider;
    this.formatterProvider = formatterProvider;
    this.favoriteServiceProvider = favoriteServiceProvider;
    this.currentUserInfoProvider = currentUserInfoProvider;
    this.adapterItemFactoryProvider = adapterItemFactoryProvider;
    this.carouselServiceProvider = carouselServiceProvider;
    this.subscriptionServiceProvider = subscriptionServiceProvider;
    this.favoriteListRemapperProvider = favoriteListRemapperProvider;
    this.subscriptionListRemapperProvider = subscriptionListRemapperProvider;
    this.promotedIdsMapHolderProvider = promotedIdsMapHolderProvider;
    this.myTargetParamsProvider = myTargetParamsProvider;
    this.emojiRemoverProvider = emojiRemoverProvider;
    this.pixelEngineProvider = pixelEngineProvider;
    this.offsetMapHolderProvider = offsetMapHolderProvider;
    this.searchIdHolderProvider = searchIdHolderProvider;
    this.schedulersFactoryProvider = schedulersFactoryProvider;
    this.analyticsFactoryProvider = analyticsFactoryProvider;
    this.sFullTrackerProvider = sFullTrackerProvider;
    this.abConfigProvider = abConfigProvider;
    this.serviceRequestAnalyticsProvider = serviceRequestAnalyticsProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.textRepositoryProvider = textRepositoryProvider;
    this.filterParamsMapperProvider = filterParamsMapperProvider;
    this.suggestionInteractorProvider = suggestionInteractorProvider;
    this.checkPaymentConfigInteractorProvider = checkPaymentConfigInteractorProvider;
    this.categoryInteractorProvider = categoryInteractorProvider;
    this.backgroundUpdateManagerProvider = backgroundUpdateManagerProvider;
    this.saveSearchInteractorProvider = saveSearchInteractorProvider;
    this.removeSearchInteractorProvider = removeSearchInteractorProvider;
    this.savedSearchAnalyticsProvider = savedSearchAnalyticsProvider;
    this.savedSearchRepositoryProvider = savedSearchRepositoryProvider;
    this.savedSearchTooltipInteractorProvider = savedSearchTooltipInteractorProvider;
    this.itemActionBuilderProvider = itemActionBuilderProvider;
    this.bundleAnalyticsProvider = bundleAnalyticsProvider;
    this.viewedProductCheckInteractorProvider = viewedProductCheckInteractorProvider;
    this.viewedProductRepositoryProvider = viewedProductRepositoryProvider;
    this.searchAnalyticsProvider = searchAnalyticsProvider;
    this.feedBundlesItemAdapterItemMapperProvider = feedBundlesItemAdapterItemMapperProvider;
    this.feedPopularCategoryGqMapperProvider = feedPopularCategoryGqMapperProvider;
    this.adChoiceOptionHandlerProvider = adChoiceOptionHandlerProvider;
    this.feedLocationItemRepositoryProvider = feedLocationItemRepositoryProvider;
    this.fastFiltersAnalyticsProvider = fastFiltersAnalyticsProvider;
    this.fastFiltersItemGeneratorProvider = fastFiltersItemGeneratorProvider;
    this.popularCategoryRepositoryProvider = popularCategoryRepositoryProvider;
  }

  // Builds one new container per call. Because vhSettingsFactoryProvider is resolved here, an
  // exception while building the VhSettingsFactory comes out of this get() call. Exceptions in the
  // other dependencies come out later, when the container first calls get() on the provider or
  // Lazy it holds.
  @Override
  public FeedContainerFactory get() {
    // The arguments are positional and must line up with newInstance(): index 0 is the resolved
    // VhSettingsFactory, indexes 1 to 29 are plain providers, and index 30 is the first Lazy. New
    // DoubleCheck.lazy wrappers are made on every call, so caching is per container. For example,
    // two get() calls give two containers, each with its own Lazy<SearchAnalytics>. The first
    // get() on one of them builds a SearchAnalytics and later calls on that same Lazy return it,
    // while the other container's Lazy builds its own unless the binding itself is scoped.
    return newInstance(
        vhSettingsFactoryProvider.get(),
        performanceManagerProvider,
        executorsProvider,
        feedLoadingTrackerProvider,
        feedApiProvider,
        settingsProvider,
        pageLoadedAnalyticsProvider,
        gqlTrackerProvider,
        nativeAdManagerFactoryProvider,
        rxFilterManagerProvider,
        appRouterProvider,
        resourceProvider,
        formatterProvider,
        favoriteServiceProvider,
        currentUserInfoProvider,
        adapterItemFactoryProvider,
        carouselServiceProvider,
        subscriptionServiceProvider,
        favoriteListRemapperProvider,
        subscriptionListRemapperProvider,
        promotedIdsMapHolderProvider,
        myTargetParamsProvider,
        emojiRemoverProvider,
        pixelEngineProvider,
        offsetMapHolderProvider,
        searchIdHolderProvider,
        schedulersFactoryProvider,
        analyticsFactoryProvider,
        sFullTrackerProvider,
        abConfigProvider,
        DoubleCheck.lazy(serviceRequestAnalyticsProvider),
        sharedPreferencesProvider,
        textRepositoryProvider,
        filterParamsMapperProvider,
        suggestionInteractorProvider,
        checkPaymentConfigInteractorProvider,
        categoryInteractorProvider,
        backgroundUpdateManagerProvider,
        saveSearchInteractorProvider,
        removeSearchInteractorProvider,
        savedSearchAnalyticsProvider,
        savedSearchRepositoryProvider,
        DoubleCheck.lazy(savedSearchTooltipInteractorProvider),
        DoubleCheck.lazy(itemActionBuilderProvider),
        bundleAnalyticsProvider,
        viewedProductCheckInteractorProvider,
        viewedProductRepositoryProvider,
        DoubleCheck.lazy(searchAnalyticsProvider),
        DoubleCheck.lazy(feedBundlesItemAdapterItemMapperProvider),
        DoubleCheck.lazy(feedPopularCategoryGqMapperProvider),
        DoubleCheck.lazy(adChoiceOptionHandlerProvider),
        feedLocationItemRepositoryProvider,
        DoubleCheck.lazy(fastFiltersAnalyticsProvider),
        fastFiltersItemGeneratorProvider,
        DoubleCheck.lazy(popularCategoryRepositoryProvider));
  }

  // Static entry point for obtaining this factory. It takes the same fifty-five providers as the
  // private constructor and passes them through unchanged, so nothing is resolved or wrapped until
  // get() is called on the returned factory.
  public static FeedContainerFactory_Factory create(
      Provider<VhSettingsFactory> vhSettingsFactoryProvider,
      Provider<PerformanceManager> performanceManagerProvider,
      Provider<YExecutors> executorsProvider,
      Provider<FeedLoadingTracker> feedLoadingTrackerProvider,
      Provider<FeedApi> feedApiProvider,
      Provider<SettingsProvider> settingsProvider,
      Provider<PageLoadedAnalytics> pageLoadedAnalyticsProvider,
      Provider<GQLTracker> gqlTrackerProvider,
      Provider<NativeAdManagerFactoryProvider> nativeAdManagerFactoryProvider,
      Provider<RxFilterManager> rxFilterManagerProvider,
      Provider<AppRouter> appRouterProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<Formatter> formatterProvider,
      Provider<FavoriteService> favoriteServiceProvider,
      Provider<CurrentUserInfoProvider> currentUserInfoProvider,
      Provider<YAdapterItemFactory> adapterItemFactoryProvider,
      Provider<CarouselService> carouselServiceProvider,
      Provider<SubscriptionService> subscriptionServiceProvider,
      Provider<FavoriteListRemapper> favoriteListRemapperProvider,
      Provider<SubscriptionListRemapper> subscriptionListRemapperProvider,
      Provider<PromotedIdsMapHolder> promotedIdsMapHolderProvider,
      Provider<MyTargetParamsProvider> myTargetParamsProvider,
      Provider<EmojiRemover> emojiRemoverProvider,
      Provider<PixelEngine> pixelEngineProvider,
      Provider<OffsetMapHolder> offsetMapHolderProvider,
      Provider<SearchIdHolder> searchIdHolderProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<AnalyticsFactory> analyticsFactoryProvider,
      Provider<SFullTracker> sFullTrackerProvider,
      Provider<AbConfigProvider> abConfigProvider,
      Provider<ServiceRequestAnalytics> serviceRequestAnalyticsProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<TextRepository> textRepositoryProvider,
      Provider<FilterParamsMapper> filterParamsMapperProvider,
      Provider<SuggestionInteractor> suggestionInteractorProvider,
      Provider<CheckPaymentConfigInteractor> checkPaymentConfigInteractorProvider,
      Provider<CategoryInteractor> categoryInteractorProvider,
      Provider<BackgroundUpdateManager> backgroundUpdateManagerProvider,
      Provider<SaveSearchInteractor> saveSearchInteractorProvider,
      Provider<RemoveSearchInteractor> removeSearchInteractorProvider,
      Provider<SavedSearchAnalytics> savedSearchAnalyticsProvider,
      Provider<SavedSearchRepository> savedSearchRepositoryProvider,
      Provider<SavedSearchTooltipInteractor> savedSearchTooltipInteractorProvider,
      Provider<ItemActionBuilder> itemActionBuilderProvider,
      Provider<BundleAnalytics> bundleAnalyticsProvider,
      Provider<ViewedProductCheckInteractor> viewedProductCheckInteractorProvider,
      Provider<ViewedProductRepository> viewedProductRepositoryProvider,
      Provider<SearchAnalytics> searchAnalyticsProvider,
      Provider<FeedBundlesItemAdapterItemMapper> feedBundlesItemAdapterItemMapperProvider,
      Provider<FeedPopularCategoryGqMapper> feedPopularCategoryGqMapperProvider,
      Provider<AdChoiceOptionHandler> adChoiceOptionHandlerProvider,
      Provider<FeedLocationItemRepository> feedLocationItemRepositoryProvider,
      Provider<FastFiltersAnalytics> fastFiltersAnalyticsProvider,
      Provider<FastFiltersItemGenerator> fastFiltersItemGeneratorProvider,
      Provider<PopularCategoryRepository> popularCategoryRepositoryProvider) {
    // Each call creates a separate factory. Two factories made from the same providers still share
    // whatever those providers themselves share, but each produces its own containers and its own
    // Lazy wrappers.
    return new FeedContainerFactory_Factory(
        vhSettingsFactoryProvider,
        performanceManagerProvider,
        executorsProvider,
        feedLoadingTrackerProvider,
        feedApiProvider,
        settingsProvider,
        pageLoadedAnalyticsProvider,
        gqlTrackerProvider,
        nativeAdManagerFactoryProvider,
        rxFilterManagerProvider,
        appRouterProvider,
        resourceProvider,
        formatterProvider,
        favoriteServiceProvider,
        currentUserInfoProvider,
        adapterItemFactoryProvider,
        carouselServiceProvider,
        subscriptionServiceProvider,
        favoriteListRemapperProvider,
        subscriptionListRemapperProvider,
        promotedIdsMapHolderProvider,
        myTargetParamsProvider,
        emojiRemoverProvider,
        pixelEngineProvider,
        offsetMapHolderProvider,
        searchIdHolderProvider,
        schedulersFactoryProvider,
        analyticsFactoryProvider,
        sFullTrackerProvider,
        abConfigProvider,
        serviceRequestAnalyticsProvider,
        sharedPreferencesProvider,
        textRepositoryProvider,
        filterParamsMapperProvider,
        suggestionInteractorProvider,
        checkPaymentConfigInteractorProvider,
        categoryInteractorProvider,
        backgroundUpdateManagerProvider,
        saveSearchInteractorProvider,
        removeSearchInteractorProvider,
        savedSearchAnalyticsProvider,
        savedSearchRepositoryProvider,
        savedSearchTooltipInteractorProvider,
        itemActionBuilderProvider,
        bundleAnalyticsProvider,
        viewedProductCheckInteractorProvider,
        viewedProductRepositoryProvider,
        searchAnalyticsProvider,
        feedBundlesItemAdapterItemMapperProvider,
        feedPopularCategoryGqMapperProvider,
        adChoiceOptionHandlerProvider,
        feedLocationItemRepositoryProvider,
        fastFiltersAnalyticsProvider,
        fastFiltersItemGeneratorProvider,
        popularCategoryRepositoryProvider);
  }

  // Builds a container from arguments that are already prepared, so it does not depend on the
  // stored providers. The parameters are typed as javax.inject.Provider and dagger.Lazy. The
  // dagger.internal.Provider fields passed by get() fit because that type extends
  // javax.inject.Provider. The nine Lazy parameters decide which dependencies the container
  // receives as cached values. Turning a Provider parameter into a Lazy here also needs a matching
  // DoubleCheck.lazy call in get(), or that call no longer compiles.
  public static FeedContainerFactory newInstance(VhSettingsFactory vhSettingsFactory,
      javax.inject.Provider<PerformanceManager> performanceManagerProvider,
      javax.inject.Provider<YExecutors> executorsProvider,
      javax.inject.Provider<FeedLoadingTracker> feedLoadingTrackerProvider,
      javax.inject.Provider<FeedApi> feedApiProvider,
      javax.inject.Provider<SettingsProvider> settingsProvider,
      javax.inject.Provider<PageLoadedAnalytics> pageLoadedAnalyticsProvider,
      javax.inject.Provider<GQLTracker> gqlTrackerProvider,
      javax.inject.Provider<NativeAdManagerFactoryProvider> nativeAdManagerFactoryProvider,
      javax.inject.Provider<RxFilterManager> rxFilterManagerProvider,
      javax.inject.Provider<AppRouter> appRouterProvider,
      javax.inject.Provider<ResourceProvider> resourceProvider,
      javax.inject.Provider<Formatter> formatterProvider,
      javax.inject.Provider<FavoriteService> favoriteServiceProvider,
      javax.inject.Provider<CurrentUserInfoProvider> currentUserInfoProvider,
      javax.inject.Provider<YAdapterItemFactory> adapterItemFactoryProvider,
      javax.inject.Provider<CarouselService> carouselServiceProvider,
      javax.inject.Provider<SubscriptionService> subscriptionServiceProvider,
      javax.inject.Provider<FavoriteListRemapper> favoriteListMapperProvider,
      javax.inject.Provider<SubscriptionListRemapper> subscriptionListMapperProvider,
      javax.inject.Provider<PromotedIdsMapHolder> promotedIdsMapHolderProvider,
      javax.inject.Provider<MyTargetParamsProvider> myTargetParamsProvider,
      javax.inject.Provider<EmojiRemover> emojiRemoverProvider,
      javax.inject.Provider<PixelEngine> pixelEngineProvider,
      javax.inject.Provider<OffsetMapHolder> offsetMapHolderProvider,
      javax.inject.Provider<SearchIdHolder> searchIdHolderProvider,
      javax.inject.Provider<SchedulersFactory> schedulersFactoryProvider,
      javax.inject.Provider<AnalyticsFactory> analyticsFactoryProvider,
      javax.inject.Provider<SFullTracker> sFullTrackerProvider,
      javax.inject.Provider<AbConfigProvider> abConfigProvider,
      Lazy<ServiceRequestAnalytics> serviceRequestAnalyticsProvider,
      javax.inject.Provider<SharedPreferences> sharedPreferencesProvider,
      javax.inject.Provider<TextRepository> textRepositoryProvider,
      javax.inject.Provider<FilterParamsMapper> filterParamsMapperProvider,
      javax.inject.Provider<SuggestionInteractor> suggestionInteractorProvider,
      javax.inject.Provider<CheckPaymentConfigInteractor> checkPaymentConfigInteractorProvider,
      javax.inject.Provider<CategoryInteractor> categoryInteractorProvider,
      javax.inject.Provider<BackgroundUpdateManager> backgroundUpdateManagerProvider,
      javax.inject.Provider<SaveSearchInteractor> saveSearchInteractorProvider,
      javax.inject.Provider<RemoveSearchInteractor> removeSearchInteractorProvider,
      javax.inject.Provider<SavedSearchAnalytics> savedSearchAnalyticsProvider,
      javax.inject.Provider<SavedSearchRepository> savedSearchRepositoryProvider,
      Lazy<SavedSearchTooltipInteractor> savedSearchTooltipInteractorProvider,
      Lazy<ItemActionBuilder> itemActionBuilderProvider,
      javax.inject.Provider<BundleAnalytics> bundleAnalyticsProvider,
      javax.inject.Provider<ViewedProductCheckInteractor> viewedProductCheckInteractorProvider,
      javax.inject.Provider<ViewedProductRepository> viewedProductRepositoryProvider,
      Lazy<SearchAnalytics> searchAnalyticsProvider,
      Lazy<FeedBundlesItemAdapterItemMapper> feedBundlesItemAdapterItemMapperProvider,
      Lazy<FeedPopularCategoryGqMapper> feedPopularCategoryGqMapperProvider,
      Lazy<AdChoiceOptionHandler> adChoiceOptionHandlerProvider,
      javax.inject.Provider<FeedLocationItemRepository> feedLocationItemRepositoryProvider,
      Lazy<FastFiltersAnalytics> fastFiltersAnalyticsProvider,
      javax.inject.Provider<FastFiltersItemGenerator> fastFiltersItemGeneratorProvider,
      Lazy<PopularCategoryRepository> popularCategoryRepositoryProvider) {
    // Pure forwarding in the same order as the parameter list, with the two list-remapper
    // providers passed under the names favoriteListMapperProvider and
    // subscriptionListMapperProvider. Nothing is inspected or null-checked here, unlike the module
    // factories below, which check their result with Preconditions.
    return new FeedContainerFactory(vhSettingsFactory, performanceManagerProvider, executorsProvider, feedLoadingTrackerProvider, feedApiProvider, settingsProvider, pageLoadedAnalyticsProvider, gqlTrackerProvider, nativeAdManagerFactoryProvider, rxFilterManagerProvider, appRouterProvider, resourceProvider, formatterProvider, favoriteServiceProvider, currentUserInfoProvider, adapterItemFactoryProvider, carouselServiceProvider, subscriptionServiceProvider, favoriteListMapperProvider, subscriptionListMapperProvider, promotedIdsMapHolderProvider, myTargetParamsProvider, emojiRemoverProvider, pixelEngineProvider, offsetMapHolderProvider, searchIdHolderProvider, schedulersFactoryProvider, analyticsFactoryProvider, sFullTrackerProvider, abConfigProvider, serviceRequestAnalyticsProvider, sharedPreferencesProvider, textRepositoryProvider, filterParamsMapperProvider, suggestionInteractorProvider, checkPaymentConfigInteractorProvider, categoryInteractorProvider, backgroundUpdateManagerProvider, saveSearchInteractorProvider, removeSearchInteractorProvider, savedSearchAnalyticsProvider, savedSearchRepositoryProvider, savedSearchTooltipInteractorProvider, itemActionBuilderProvider, bundleAnalyticsProvider, viewedProductCheckInteractorProvider, viewedProductRepositoryProvider, searchAnalyticsProvider, feedBundlesItemAdapterItemMapperProvider, feedPopularCategoryGqMapperProvider, adChoiceOptionHandlerProvider, feedLocationItemRepositoryProvider, fastFiltersAnalyticsProvider, fastFiltersItemGeneratorProvider, popularCategoryRepositoryProvider);
  }
}
