/*
 * Builds a FeedContainerFactory from thirty-seven injected dependency handles. The constructor and
 * create() only store those Provider handles, so no dependency is looked up until get() runs. Each
 * get() resolves only the VhSettingsFactory on the spot. It forwards the other thirty-six Provider
 * handles unchanged through newInstance() into the FeedContainerFactory constructor, which can
 * then pull each dependency when it needs it. The argument order is the same in the constructor,
 * create(), get() and newInstance(), and it has to stay matched to the FeedContainerFactory
 * constructor.
 */
package com.selmetec.youla.di.modules.feed;

import android.content.ContentResolver;

import com.selmetec.youla.analitycs.api.pixel.PixelEngine;
import com.selmetec.youla.analitycs.SearchAnalytics;
import com.selmetec.youla.analitycs.holder.LoadingTimeHolder;
import com.selmetec.youla.analitycs.holder.OffsetMapHolder;
import com.selmetec.youla.analitycs.holder.SearchIdHolder;
import com.selmetec.youla.api.FeedApi;
import com.selmetec.youla.feed.contract.EmojiRemover;
import com.selmetec.youla.feed.contract.SettingsProvider;
import com.selmetec.youla.feed.impl.AnalyticsFactory;
import com.selmetec.youla.feed.impl.PromotedIdsMapHolder;
import com.selmetec.youla.feed.mapper.FavoriteListRemapper;
import com.selmetec.youla.feed.mapper.SubscriptionListRemapper;
import com.selmetec.youla.filters.api.data.RxFilterManager;
import com.selmetec.youla.filters.api.domain.FilterParamsMapper;
import com.selmetec.youla.interactor.SubscribeInteractor;
import com.selmetec.youla.models.YAdapterItemFactory;
import com.selmetec.youla.nativead.manager.NativeAdManagerFactory;
import com.selmetec.youla.network.AbConfigProvider;
import com.selmetec.youla.network.YAccountManager;
import com.selmetec.youla.network.providers.MyTargetParamsProvider;
import com.selmetec.youla.performance.FeedLoadingTracker;
import com.selmetec.youla.performance.GQLTracker;
import com.selmetec.youla.performance.PerformanceManager;
import com.selmetec.youla.performance.SFullTracker;
import com.selmetec.youla.providers.MyUserInfoProvider;
import com.selmetec.youla.recognition.analytics.RecognitionAnalytics;
import com.selmetec.youla.services.CarouselService;
import com.selmetec.youla.services.FavoritesService;
import com.selmetec.youla.services.SubscriptionService;
import com.selmetec.youla.stories.StoriesRepository;
import com.selmetec.youla.utils.Formatter;
import com.selmetec.youla.utils.ResourceProvider;
import com.selmetec.youla.utils.YExecutors;
import com.selmetec.youla.utils.rx.SchedulersFactory;
import com.selmetec.youla.utils.timber.ErrorReportHolder;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Implements Factory, so the dependency graph calls get() whenever it needs a
 * FeedContainerFactory. Every call returns a new object, because newInstance() always invokes the
 * constructor with new.
 */
public final class FeedContainerFactory_Factory
    implements Factory<FeedContainerFactory> {
  /**
   * This is the one provider whose value is taken eagerly. Every get() calls
   * vhSettingsFactoryProvider.get(), so each FeedContainerFactory receives a concrete
   * VhSettingsFactory rather than a handle.
   */
  private final Provider<VhSettingsFactory> vhSettingsFactoryProvider;

  /**
   * From here on each field is kept as a Provider and passed on as one. Whether two get() calls on
   * the same provider yield one shared object or two depends on the scope of that provider's
   * binding, not on this class.
   */
  private final Provider<PerformanceManager> perfManProvider;

  private final Provider<YExecutors> yExecutorsProvider;

  private final Provider<LoadingTimeHolder> loadTimeHolderProvider;

  private final Provider<FeedLoadingTracker> flTProvider;

  private final Provider<FeedApi> feedApiProvider;

  /**
   * This field holds a Provider of a SettingsProvider, so reaching the settings object itself
   * takes one get() on it. resourceProvider, myUserInfoProvider, myTargetParamsProvider and
   * abConfigProvider follow the same pattern, despite their names reading like the inner type.
   */
  private final Provider<SettingsProvider> settingsProvider;

  private final Provider<SearchAnalytics> searchAnalyticsProvider;

  private final Provider<GQLTracker> gqlTrackerProvider;

  private final Provider<NativeAdManagerFactory> nativeAdManagerFactoryProvider;

  private final Provider<RxFilterManager> rxFilterManagerProvider;

  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<Formatter> formatterProvider;

  private final Provider<FavoritesService> favoritesServiceProvider;

  private final Provider<MyUserInfoProvider> myUserInfoProvider;

  private final Provider<YAccountManager> yAccountManagerProvider;

  private final Provider<YAdapterItemFactory> yAdapterItemFactoryProvider;

  /**
   * ContentResolver is the Android platform type. Like the rest it is handed over unresolved, so
   * it is only looked up if FeedContainerFactory asks for it.
   */
  private final Provider<ContentResolver> contentResolverProvider;

  private final Provider<CarouselService> carouselServiceProvider;

  private final Provider<SubscriptionService> subscriptionServiceProvider;

  private final Provider<FavoriteListRemapper> favoriteListRemapperProvider;

  private final Provider<SubscriptionListRemapper> subscriptionListRemapperProvider;

  private final Provider<PromotedIdsMapHolder> promotedIdsMapHolderProvider;

  private final Provider<MyTargetParamsProvider> myTargetParamsProvider;

  private final Provider<EmojiRemover> emojiRemoverProvider;

  private final Provider<PixelEngine> pixelEngineProvider;

  private final Provider<StoriesRepository> storiesRepositoryProvider;

  private final Provider<OffsetMapHolder> offsetMapHolderProvider;

  private final Provider<SearchIdHolder> searchIdHolderProvider;

  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  private final Provider<AnalyticsFactory> analyticsFactoryProvider;

  private final Provider<SFullTracker> sFullTrackerProvider;

  private final Provider<SubscribeInteractor> subscribeInteractorProvider;

  private final Provider<AbConfigProvider> abConfigProvider;

  private final Provider<RecognitionAnalytics> recognitionAnalyticsProvider;

  private final Provider<FilterParamsMapper> filterParamsMapperProvider;

  /**
   * This is the last of the thirty-seven fields. Every call in this class passes arguments by
   * position, so adding or removing a dependency means changing all four parameter lists and both
   * argument lists in the same place.
   */
  private final Provider<ErrorReportHolder> errorReportHolderProvider;

  /**
   * Only stores the handles and resolves none of them, so building this factory does not depend on
   * any dependency being available yet. Nothing is checked for null here; a null
   * vhSettingsFactoryProvider only surfaces as a NullPointerException once get() calls it.
   */
  public FeedContainerFactory_Factory(Provider<VhSettingsFactory> vhSettingsFactoryProvider,
      Provider<PerformanceManager> perfManProvider, Provider<YExecutors> yExecutorsProvider,
      Provider<LoadingTimeHolder> loadTimeHolderProvider,
      Provider<FeedLoadingTracker> flTProvider, Provider<FeedApi> feedApiProvider,
      Provider<SettingsProvider> settingsProvider,
      Provider<SearchAnalytics> searchAnalyticsProvider,
      Provider<GQLTracker> gqlTrackerProvider,
      Provider<NativeAdManagerFactory> nativeAdManagerFactoryProvider,
      Provider<RxFilterManager> rxFilterManagerProvider,
      Provider<ResourceProvider> resourceProvider, Provider<Formatter> formatterProvider,
      Provider<FavoritesService> favoritesServiceProvider,
      Provider<MyUserInfoProvider> myUserInfoProvider,
      Provider<YAccountManager> yAccountManagerProvider,
      Provider<YAdapterItemFactory> yAdapterItemFactoryProvider,
      Provider<ContentResolver> contentResolverProvider,
      Provider<CarouselService> carouselServiceProvider,
      Provider<SubscriptionService> subscriptionServiceProvider,
      Provider<FavoriteListRemapper> favoriteListRemapperProvider,
      Provider<SubscriptionListRemapper> subscriptionListRemapperProvider,
      Provider<PromotedIdsMapHolder> promotedIdsMapHolderProvider,
      Provider<MyTargetParamsProvider> myTargetParamsProvider,
      Provider<EmojiRemover> emojiRemoverProvider, Provider<PixelEngine> pixelEngineProvider,
      Provider<StoriesRepository> storiesRepositoryProvider,
      Provider<OffsetMapHolder> offsetMapHolderProvider,
      Provider<SearchIdHolder> searchIdHolderProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<AnalyticsFactory> analyticsFactoryProvider,
      Provider<SFullTracker> sFullTrackerProvider,
      Provider<SubscribeInteractor> subscribeInteractorProvider,
      Provider<AbConfigProvider> abConfigProvider,
      Provider<RecognitionAnalytics> recognitionAnalyticsProvider,
      Provider<FilterParamsMapper> filterParamsMapperProvider,
      Provider<ErrorReportHolder> errorReportHolderProvider) {
    // These are plain field copies in parameter order, and no get() call appears among them.
    this.vhSettingsFactoryProvider = vhSettingsFactoryProvider;
    this.perfManProvider = perfManProvider;
    this.yExecutorsProvider = yExecutorsProvider;
    this.loadTimeHolderProvider = loadTimeHolderProvider;
    this.flTProvider = flTProvider;
    this.feedApiProvider = feedApiProvider;
    this.settingsProvider = settingsProvider;
    this.searchAnalyticsProvider = searchAnalyticsProvider;
    this.gqlTrackerProvider = gqlTrackerProvider;
    this.nativeAdManagerFactoryProvider = nativeAdManagerFactoryProvider;
    this.rxFilterManagerProvider = rxFilterManagerProvider;
    this.resourceProvider = resourceProvider;
    this.formatterProvider = formatterProvider;
    this.favoritesServiceProvider = favoritesServiceProvider;
    this.myUserInfoProvider = myUserInfoProvider;
    this.yAccountManagerProvider = yAccountManagerProvider;
    this.yAdapterItemFactoryProvider = yAdapterItemFactoryProvider;
    this.contentResolverProvider = contentResolverProvider;
    this.carouselServiceProvider = carouselServiceProvider;
    this.subscriptionServiceProvider = subscriptionServiceProvider;
    this.favoriteListRemapperProvider = favoriteListRemapperProvider;
    this.subscriptionListRemapperProvider = subscriptionListRemapperProvider;
    this.promotedIdsMapHolderProvider = promotedIdsMapHolderProvider;
    this.myTargetParamsProvider = myTargetParamsProvider;
    this.emojiRemoverProvider = emojiRemoverProvider;
    this.pixelEngineProvider = pixelEngineProvider;
    this.storiesRepositoryProvider = storiesRepositoryProvider;
    this.offsetMapHolderProvider = offsetMapHolderProvider;
    this.searchIdHolderProvider = searchIdHolderProvider;
    this.schedulersFactoryProvider = schedulersFactoryProvider;
    this.analyticsFactoryProvider = analyticsFactoryProvider;
    this.sFullTrackerProvider = sFullTrackerProvider;
    this.subscribeInteractorProvider = subscribeInteractorProvider;
    this.abConfigProvider = abConfigProvider;
    this.recognitionAnalyticsProvider = recognitionAnalyticsProvider;
    this.filterParamsMapperProvider = filterParamsMapperProvider;
    this.errorReportHolderProvider = errorReportHolderProvider;
  }

  /**
   * Called by the graph each time a FeedContainerFactory is requested. It performs exactly one
   * lookup, of VhSettingsFactory, and defers all the others to the created object.
   */
  @Override
  public FeedContainerFactory get() {
    // Only vhSettingsFactoryProvider is followed by get(). The thirty-six others go out as the
    // same Provider objects this factory holds, so every FeedContainerFactory built by repeated
    // get() calls shares those handles.
    return newInstance(vhSettingsFactoryProvider.get(), perfManProvider, yExecutorsProvider, loadTimeHolderProvider, flTProvider, feedApiProvider, settingsProvider, searchAnalyticsProvider, gqlTrackerProvider, nativeAdManagerFactoryProvider, rxFilterManagerProvider, resourceProvider, formatterProvider, favoritesServiceProvider, myUserInfoProvider, yAccountManagerProvider, yAdapterItemFactoryProvider, contentResolverProvider, carouselServiceProvider, subscriptionServiceProvider, favoriteListRemapperProvider, subscriptionListRemapperProvider, promotedIdsMapHolderProvider, myTargetParamsProvider, emojiRemoverProvider, pixelEngineProvider, storiesRepositoryProvider, offsetMapHolderProvider, searchIdHolderProvider, schedulersFactoryProvider, analyticsFactoryProvider, sFullTrackerProvider, subscribeInteractorProvider, abConfigProvider, recognitionAnalyticsProvider, filterParamsMapperProvider, errorReportHolderProvider);
  }

  /**
   * Static entry point that does nothing beyond calling the constructor, so the same parameter
   * order applies.
   */
  public static FeedContainerFactory_Factory create(
      Provider<VhSettingsFactory> vhSettingsFactoryProvider,
      Provider<PerformanceManager> perfManProvider, Provider<YExecutors> yExecutorsProvider,
      Provider<LoadingTimeHolder> loadTimeHolderProvider,
      Provider<FeedLoadingTracker> flTProvider, Provider<FeedApi> feedApiProvider,
      Provider<SettingsProvider> settingsProvider,
      Provider<SearchAnalytics> searchAnalyticsProvider,
      Provider<GQLTracker> gqlTrackerProvider,
      Provider<NativeAdManagerFactory> nativeAdManagerFactoryProvider,
      Provider<RxFilterManager> rxFilterManagerProvider,
      Provider<ResourceProvider> resourceProvider, Provider<Formatter> formatterProvider,
      Provider<FavoritesService> favoritesServiceProvider,
      Provider<MyUserInfoProvider> myUserInfoProvider,
      Provider<YAccountManager> yAccountManagerProvider,
      Provider<YAdapterItemFactory> yAdapterItemFactoryProvider,
      Provider<ContentResolver> contentResolverProvider,
      Provider<CarouselService> carouselServiceProvider,
      Provider<SubscriptionService> subscriptionServiceProvider,
      Provider<FavoriteListRemapper> favoriteListRemapperProvider,
      Provider<SubscriptionListRemapper> subscriptionListRemapperProvider,
      Provider<PromotedIdsMapHolder> promotedIdsMapHolderProvider,
      Provider<MyTargetParamsProvider> myTargetParamsProvider,
      Provider<EmojiRemover> emojiRemoverProvider, Provider<PixelEngine> pixelEngineProvider,
      Provider<StoriesRepository> storiesRepositoryProvider,
      Provider<OffsetMapHolder> offsetMapHolderProvider,
      Provider<SearchIdHolder> searchIdHolderProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<AnalyticsFactory> analyticsFactoryProvider,
      Provider<SFullTracker> sFullTrackerProvider,
      Provider<SubscribeInteractor> subscribeInteractorProvider,
      Provider<AbConfigProvider> abConfigProvider,
      Provider<RecognitionAnalytics> recognitionAnalyticsProvider,
      Provider<FilterParamsMapper> filterParamsMapperProvider,
      Provider<ErrorReportHolder> errorReportHolderProvider) {
    // Wraps the handles without touching them. Calling create() once and get() many times reuses
    // the same thirty-seven handles for every result.
    return new FeedContainerFactory_Factory(vhSettingsFactoryProvider, perfManProvider, yExecutorsProvider, loadTimeHolderProvider, flTProvider, feedApiProvider, settingsProvider, searchAnalyticsProvider, gqlTrackerProvider, nativeAdManagerFactoryProvider, rxFilterManagerProvider, resourceProvider, formatterProvider, favoritesServiceProvider, myUserInfoProvider, yAccountManagerProvider, yAdapterItemFactoryProvider, contentResolverProvider, carouselServiceProvider, subscriptionServiceProvider, favoriteListRemapperProvider, subscriptionListRemapperProvider, promotedIdsMapHolderProvider, myTargetParamsProvider, emojiRemoverProvider, pixelEngineProvider, storiesRepositoryProvider, offsetMapHolderProvider, searchIdHolderProvider, schedulersFactoryProvider, analyticsFactoryProvider, sFullTrackerProvider, subscribeInteractorProvider, abConfigProvider, recognitionAnalyticsProvider, filterParamsMapperProvider, errorReportHolderProvider);
  }

  /**
   * Builds a FeedContainerFactory from an already resolved VhSettingsFactory plus the thirty-six
   * handles, without needing a factory instance. get() is a thin wrapper over this method.
   */
  public static FeedContainerFactory newInstance(VhSettingsFactory vhSettingsFactory,
      Provider<PerformanceManager> perfManProvider, Provider<YExecutors> yExecutorsProvider,
      Provider<LoadingTimeHolder> loadTimeHolderProvider,
      Provider<FeedLoadingTracker> flTProvider, Provider<FeedApi> feedApiProvider,
      Provider<SettingsProvider> settingsProvider,
      Provider<SearchAnalytics> searchAnalyticsProvider,
      Provider<GQLTracker> gqlTrackerProvider,
      Provider<NativeAdManagerFactory> nativeAdManagerFactoryProvider,
      Provider<RxFilterManager> rxFilterManagerProvider, Provider<ResourceProvider> resourceProvider,
      Provider<Formatter> formatterProvider, Provider<FavoritesService> favoritesServiceProvider,
      Provider<MyUserInfoProvider> myUserInfoProvider,
      Provider<YAccountManager> yAccountManagerProvider,
      Provider<YAdapterItemFactory> yAdapterItemFactoryProvider,
      Provider<ContentResolver> contentResolverProvider,
      Provider<CarouselService> carouselServiceProvider,
      Provider<SubscriptionService> subscriptionServiceProvider,
      Provider<FavoriteListRemapper> favoriteListRemapperProvider,
      Provider<SubscriptionListRemapper> subscriptionListRemapperProvider,
      Provider<PromotedIdsMapHolder> promotedIdsMapHolderProvider,
      Provider<MyTargetParamsProvider> myTargetParamsProvider, Provider<EmojiRemover> emojiRemoverProvider,
      Provider<PixelEngine> pixelEngineProvider,
      Provider<StoriesRepository> storiesRepositoryProvider,
      Provider<OffsetMapHolder> offsetMapHolderProvider,
      Provider<SearchIdHolder> searchIdHolderProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<AnalyticsFactory> analyticsFactoryProvider,
      Provider<SFullTracker> sFullTrackerProvider,
      Provider<SubscribeInteractor> subscribeInteractorProvider,
      Provider<AbConfigProvider> abConfigProvider,
      Provider<RecognitionAnalytics> recognitionAnalyticsProvider,
      Provider<FilterParamsMapper> filterParamsMapperProvider,
      Provider<ErrorReportHolder> errorReportHolderProvider) {
    // Hands every argument straight to the FeedContainerFactory constructor in the same order,
    // with no null checks.
    return new FeedContainerFactory(vhSettingsFactory, perfManProvider, yExecutorsProvider, loadTimeHolderProvider, flTProvider, feedApiProvider, settingsProvider, searchAnalyticsProvider, gqlTrackerProvider, nativeAdManagerFactoryProvider, rxFilterManagerProvider, resourceProvider, formatterProvider, favoritesServiceProvider, myUserInfoProvider, yAccountManagerProvider, yAdapterItemFactoryProvider, contentResolverProvider, carouselServiceProvider, subscriptionServiceProvider, favoriteListRemapperProvider, subscriptionListRemapperProvider, promotedIdsMapHolderProvider, myTargetParamsProvider, emojiRemoverProvider, pixelEngineProvider, storiesRepositoryProvider, offsetMapHolderProvider, searchIdHolderProvider, schedulersFactoryProvider, analyticsFactoryProvider, sFullTrackerProvider, subscribeInteractorProvider, abConfigProvider, recognitionAnalyticsProvider, filterParamsMapperProvider, errorReportHolderProvider);
  }
}
