/*
 * Produces the FeedDIContainer bound through FeedModule.provideFeedDIContainerMain, acting as the
 * Dagger Factory for that binding. It records the module and 24 providers when constructed. Each
 * get() resolves them in declared order and calls the module itself, checking that the result is
 * not null. The static provideFeedDIContainerMain performs the same module call and check for
 * callers that already hold the instances. get() does not route through that static method, so the
 * call and check appear twice and must be kept alike. No result is cached, so each get() invokes
 * the module again.
 */
package com.selmetec.youla.di.modules;

import com.selmetec.youla.analitycs.YTracker;
import com.selmetec.youla.analitycs.holder.LoadingTimeHolder;
import com.selmetec.youla.analitycs.holder.OffsetMapHolder;
import com.selmetec.youla.analitycs.holder.SearchIdHolder;
import com.selmetec.youla.feed.contract.FeedDIContainer;
import com.selmetec.youla.feed.contract.FeedListProxy;
import com.selmetec.youla.feed.contract.KeyConfig;
import com.selmetec.youla.feed.contract.VhSettings;
import com.selmetec.youla.feed.impl.FeedAbController;
import com.selmetec.youla.feed.impl.FeedInteractorsContainer;
import com.selmetec.youla.feed.impl.FeedRepositoriesContainer;
import com.selmetec.youla.filters.RxFilterManager;
import com.selmetec.youla.models.YAdapterItemFactory;
import com.selmetec.youla.nativead.manager.NativeAdManagerFactory;
import com.selmetec.youla.network.YAccountManager;
import com.selmetec.youla.network.YRequestManager;
import com.selmetec.youla.performance.FeedLoadingTracker;
import com.selmetec.youla.performance.PerformanceManager;
import com.selmetec.youla.performance.SFullTracker;
import com.selmetec.youla.features.feed.data.CarouselRepository;
import com.selmetec.youla.services.FavoritesService;
import com.selmetec.youla.services.UserService;
import com.selmetec.youla.utils.CostFormatter;
import com.selmetec.youla.utils.Formatter;
import com.selmetec.youla.utils.YExecutors;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * All fields are final and assigned once in the constructor; get() only reads them.
 */
public final class FeedModule_ProvideFeedDIContainerMainFactory implements Factory<FeedDIContainer> {
  /**
   * Every module call made by this factory goes through this reference; a null module fails with
   * NullPointerException in get() after all providers have been resolved.
   */
  private final FeedModule module;

  /**
   * Providers rather than values are stored, so each dependency is obtained when get() runs and
   * again on every later call, subject to whatever reuse its own binding applies.
   */
  private final Provider<NativeAdManagerFactory> nativeAdManagerFactoryProvider;

  private final Provider<UserService> userServiceProvider;

  private final Provider<KeyConfig> keyConfigProvider;

  /**
   * Carries a y prefix here, while the static method names the same argument requestManager; it is
   * the fourth dependency in both lists.
   */
  private final Provider<YRequestManager> yRequestManagerProvider;

  /**
   * Prefixed like the request manager field; the static method names this argument tracker.
   */
  private final Provider<YTracker> yTrackerProvider;

  /**
   * The static method names this argument executors; only the field name differs, not the
   * position.
   */
  private final Provider<YExecutors> yExecutorsProvider;

  private final Provider<RxFilterManager> filterManagerProvider;

  /**
   * Yields the Formatter bound to typeFormatter; the CostFormatter on the next field is a separate
   * argument.
   */
  private final Provider<Formatter> typeFormatterProvider;

  private final Provider<CostFormatter> costFormatterProvider;

  private final Provider<FavoritesService> favoritesServiceProvider;

  private final Provider<YAccountManager> accountManagerProvider;

  private final Provider<FeedListProxy> feedListProxyProvider;

  private final Provider<SearchIdHolder> searchIdHolderProvider;

  private final Provider<FeedAbController> feedAbControllerProvider;

  private final Provider<OffsetMapHolder> offsetMapHolderProvider;

  private final Provider<LoadingTimeHolder> loadingTimeHolderProvider;

  private final Provider<CarouselRepository> carouselRepositoryProvider;

  private final Provider<FeedInteractorsContainer> feedInteractorsContainerProvider;

  private final Provider<FeedRepositoriesContainer> feedRepositoriesContainerProvider;

  /**
   * The item factory follows the repositories container in this class, which matches the static
   * method's parameter order.
   */
  private final Provider<YAdapterItemFactory> itemFactoryProvider;

  private final Provider<VhSettings> vhSettingsProvider;

  private final Provider<PerformanceManager> performanceManagerProvider;

  private final Provider<SFullTracker> sFullTrackerProvider;

  private final Provider<FeedLoadingTracker> feedLoadingTrackerProvider;

  /**
   * Stores the providers without calling them or checking for null; a null provider is discovered
   * only when get() calls it.
   */
  public FeedModule_ProvideFeedDIContainerMainFactory(FeedModule module,
      Provider<NativeAdManagerFactory> nativeAdManagerFactoryProvider,
      Provider<UserService> userServiceProvider, Provider<KeyConfig> keyConfigProvider,
      Provider<YRequestManager> yRequestManagerProvider, Provider<YTracker> yTrackerProvider,
      Provider<YExecutors> yExecutorsProvider, Provider<RxFilterManager> filterManagerProvider,
      Provider<Formatter> typeFormatterProvider, Provider<CostFormatter> costFormatterProvider,
      Provider<FavoritesService> favoritesServiceProvider,
      Provider<YAccountManager> accountManagerProvider,
      Provider<FeedListProxy> feedListProxyProvider,
      Provider<SearchIdHolder> searchIdHolderProvider,
      Provider<FeedAbController> feedAbControllerProvider,
      Provider<OffsetMapHolder> offsetMapHolderProvider,
      Provider<LoadingTimeHolder> loadingTimeHolderProvider,
      Provider<CarouselRepository> carouselRepositoryProvider,
      Provider<FeedInteractorsContainer> feedInteractorsContainerProvider,
      Provider<FeedRepositoriesContainer> feedRepositoriesContainerProvider,
      Provider<YAdapterItemFactory> itemFactoryProvider,
      Provider<VhSettings> vhSettingsProvider,
      Provider<PerformanceManager> performanceManagerProvider,
      Provider<SFullTracker> sFullTrackerProvider,
      Provider<FeedLoadingTracker> feedLoadingTrackerProvider) {
    this.module = module;
    this.nativeAdManagerFactoryProvider = nativeAdManagerFactoryProvider;
    this.userServiceProvider = userServiceProvider;
    this.keyConfigProvider = keyConfigProvider;
    this.yRequestManagerProvider = yRequestManagerProvider;
    this.yTrackerProvider = yTrackerProvider;
    this.yExecutorsProvider = yExecutorsProvider;
    this.filterManagerProvider = filterManagerProvider;
    this.typeFormatterProvider = typeFormatterProvider;
    this.costFormatterProvider = costFormatterProvider;
    this.favoritesServiceProvider = favoritesServiceProvider;
    this.accountManagerProvider = accountManagerProvider;
    this.feedListProxyProvider = feedListProxyProvider;
    this.searchIdHolderProvider = searchIdHolderProvider;
    this.feedAbControllerProvider = feedAbControllerProvider;
    this.offsetMapHolderProvider = offsetMapHolderProvider;
    this.loadingTimeHolderProvider = loadingTimeHolderProvider;
    this.carouselRepositoryProvider = carouselRepositoryProvider;
    this.feedInteractorsContainerProvider = feedInteractorsContainerProvider;
    this.feedRepositoriesContainerProvider = feedRepositoriesContainerProvider;
    this.itemFactoryProvider = itemFactoryProvider;
    this.vhSettingsProvider = vhSettingsProvider;
    this.performanceManagerProvider = performanceManagerProvider;
    this.sFullTrackerProvider = sFullTrackerProvider;
    this.feedLoadingTrackerProvider = feedLoadingTrackerProvider;
  }

  /**
   * Calls the module directly instead of delegating to the static method below.
   */
  @Override
  public FeedDIContainer get() {
    // The module is called only after all 24 provider calls have run left to right; if one throws,
    // the rest are skipped and nothing is built. A null result throws NullPointerException with
    // the message.
    return Preconditions.checkNotNull(
        module.provideFeedDIContainerMain(
            nativeAdManagerFactoryProvider.get(),
            userServiceProvider.get(),
            keyConfigProvider.get(),
            yRequestManagerProvider.get(),
            yTrackerProvider.get(),
            yExecutorsProvider.get(),
            filterManagerProvider.get(),
            typeFormatterProvider.get(),
            costFormatterProvider.get(),
            favoritesServiceProvider.get(),
            accountManagerProvider.get(),
            feedListProxyProvider.get(),
            searchIdHolderProvider.get(),
            feedAbControllerProvider.get(),
            offsetMapHolderProvider.get(),
            loadingTimeHolderProvider.get(),
            carouselRepositoryProvider.get(),
            feedInteractorsContainerProvider.get(),
            feedRepositoriesContainerProvider.get(),
            itemFactoryProvider.get(),
            vhSettingsProvider.get(),
            performanceManagerProvider.get(),
            sFullTrackerProvider.get(),
            feedLoadingTrackerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Accepts the same arguments in the same order as the constructor and resolves none of them.
   */
  public static FeedModule_ProvideFeedDIContainerMainFactory create(FeedModule module,
      Provider<NativeAdManagerFactory> nativeAdManagerFactoryProvider,
      Provider<UserService> userServiceProvider, Provider<KeyConfig> keyConfigProvider,
      Provider<YRequestManager> yRequestManagerProvider, Provider<YTracker> yTrackerProvider,
      Provider<YExecutors> yExecutorsProvider, Provider<RxFilterManager> filterManagerProvider,
      Provider<Formatter> typeFormatterProvider, Provider<CostFormatter> costFormatterProvider,
      Provider<FavoritesService> favoritesServiceProvider,
      Provider<YAccountManager> accountManagerProvider,
      Provider<FeedListProxy> feedListProxyProvider,
      Provider<SearchIdHolder> searchIdHolderProvider,
      Provider<FeedAbController> feedAbControllerProvider,
      Provider<OffsetMapHolder> offsetMapHolderProvider,
      Provider<LoadingTimeHolder> loadingTimeHolderProvider,
      Provider<CarouselRepository> carouselRepositoryProvider,
      Provider<FeedInteractorsContainer> feedInteractorsContainerProvider,
      Provider<FeedRepositoriesContainer> feedRepositoriesContainerProvider,
      Provider<YAdapterItemFactory> itemFactoryProvider,
      Provider<VhSettings> vhSettingsProvider,
      Provider<PerformanceManager> performanceManagerProvider,
      Provider<SFullTracker> sFullTrackerProvider,
      Provider<FeedLoadingTracker> feedLoadingTrackerProvider) {
    return new FeedModule_ProvideFeedDIContainerMainFactory(module, nativeAdManagerFactoryProvider, userServiceProvider, keyConfigProvider, yRequestManagerProvider, yTrackerProvider, yExecutorsProvider, filterManagerProvider, typeFormatterProvider, costFormatterProvider, favoritesServiceProvider, accountManagerProvider, feedListProxyProvider, searchIdHolderProvider, feedAbControllerProvider, offsetMapHolderProvider, loadingTimeHolderProvider, carouselRepositoryProvider, feedInteractorsContainerProvider, feedRepositoriesContainerProvider, itemFactoryProvider, vhSettingsProvider, performanceManagerProvider, sFullTrackerProvider, feedLoadingTrackerProvider);
  }

  /**
   * Path for code that already holds the dependencies; arguments bind by position to
   * provideFeedDIContainerMain, so the order must follow the module method.
   */
  public static FeedDIContainer provideFeedDIContainerMain(FeedModule instance,
      NativeAdManagerFactory nativeAdManagerFactory, UserService userService, KeyConfig keyConfig,
      YRequestManager requestManager, YTracker tracker, YExecutors executors,
      RxFilterManager filterManager, Formatter typeFormatter, CostFormatter costFormatter,
      FavoritesService favoritesService, YAccountManager accountManager,
      FeedListProxy feedListProxy, SearchIdHolder searchIdHolder, FeedAbController feedAbController,
      OffsetMapHolder offsetMapHolder, LoadingTimeHolder loadingTimeHolder,
      CarouselRepository carouselRepository, FeedInteractorsContainer feedInteractorsContainer,
      FeedRepositoriesContainer feedRepositoriesContainer, YAdapterItemFactory itemFactory,
      VhSettings vhSettings, PerformanceManager performanceManager, SFullTracker sFullTracker,
      FeedLoadingTracker feedLoadingTracker) {
    // Returns the container unchanged, or throws NullPointerException with the message below when
    // the module returns null; get() repeats this check independently.
    return Preconditions.checkNotNull(
        instance.provideFeedDIContainerMain(nativeAdManagerFactory, userService, keyConfig, requestManager, tracker, executors, filterManager, typeFormatter, costFormatter, favoritesService, accountManager, feedListProxy, searchIdHolder, feedAbController, offsetMapHolder, loadingTimeHolder, carouselRepository, feedInteractorsContainer, feedRepositoriesContainer, itemFactory, vhSettings, performanceManager, sFullTracker, feedLoadingTracker),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
