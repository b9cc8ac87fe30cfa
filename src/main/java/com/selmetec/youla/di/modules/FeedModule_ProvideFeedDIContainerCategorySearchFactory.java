/*
 * Produces the FeedDIContainer bound through FeedModule.provideFeedDIContainerCategorySearch,
 * acting as the Dagger Factory for that binding. The constructor or create() only records the
 * module and 24 providers. get() resolves the providers in declared order and forwards the values
 * to the static provideFeedDIContainerCategorySearch, which invokes the module and throws
 * NullPointerException if it returns null. No container is kept between calls, so each get() asks
 * the module for a new result. Callers that already hold the dependencies can use the static
 * method directly and get the same null rule.
 */
package com.selmetec.youla.di.modules;

import javax.inject.Provider;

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

/**
 * The class holds only final references set in the constructor, and get() reads them without
 * changing them.
 */
public final class FeedModule_ProvideFeedDIContainerCategorySearchFactory implements Factory<FeedDIContainer> {
  /**
   * Target of every module call from this factory; a null module is noticed only after all
   * providers in get() have been resolved, when the static method dereferences it.
   */
  private final FeedModule module;

  /**
   * Each provider field keeps a javax.inject.Provider, not the dependency, so values are fetched
   * at get() time and fetched again on every call; whether a provider repeats the same object
   * depends on its own binding.
   */
  private final Provider<NativeAdManagerFactory> nativeAdManagerFactoryProvider;

  private final Provider<UserService> userServiceProvider;

  private final Provider<KeyConfig> keyConfigProvider;

  private final Provider<YRequestManager> requestManagerProvider;

  private final Provider<YTracker> trackerProvider;

  private final Provider<YExecutors> executorsProvider;

  private final Provider<RxFilterManager> filterManagerProvider;

  /**
   * Supplies the Formatter for the typeFormatter parameter, while the next field supplies the
   * separate CostFormatter argument.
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

  /**
   * In this factory the carousel repository follows the loading time holder directly, and the item
   * factory comes later, after the repositories container.
   */
  private final Provider<CarouselRepository> carouselRepositoryProvider;

  private final Provider<FeedInteractorsContainer> feedInteractorsContainerProvider;

  private final Provider<FeedRepositoriesContainer> feedRepositoriesContainerProvider;

  /**
   * Named itemsFactoryProvider here; it yields the YAdapterItemFactory passed as the itemsFactory
   * argument, the twenty-first dependency in every parameter list of this class.
   */
  private final Provider<YAdapterItemFactory> itemsFactoryProvider;

  private final Provider<VhSettings> vhSettingsProvider;

  private final Provider<PerformanceManager> performanceManagerProvider;

  private final Provider<SFullTracker> sFullTrackerProvider;

  private final Provider<FeedLoadingTracker> feedLoadingTrackerProvider;

  /**
   * Stores each provider as given, with no calls and no null checks; a null provider shows up as
   * NullPointerException only when get() reaches it.
   */
  public FeedModule_ProvideFeedDIContainerCategorySearchFactory(FeedModule module, Provider<NativeAdManagerFactory> nativeAdManagerFactoryProvider, Provider<UserService> userServiceProvider, Provider<KeyConfig> keyConfigProvider, Provider<YRequestManager> requestManagerProvider, Provider<YTracker> trackerProvider, Provider<YExecutors> executorsProvider, Provider<RxFilterManager> filterManagerProvider, Provider<Formatter> typeFormatterProvider, Provider<CostFormatter> costFormatterProvider, Provider<FavoritesService> favoritesServiceProvider, Provider<YAccountManager> accountManagerProvider, Provider<FeedListProxy> feedListProxyProvider, Provider<SearchIdHolder> searchIdHolderProvider, Provider<FeedAbController> feedAbControllerProvider, Provider<OffsetMapHolder> offsetMapHolderProvider, Provider<LoadingTimeHolder> loadingTimeHolderProvider, Provider<CarouselRepository> carouselRepositoryProvider, Provider<FeedInteractorsContainer> feedInteractorsContainerProvider, Provider<FeedRepositoriesContainer> feedRepositoriesContainerProvider, Provider<YAdapterItemFactory> itemsFactoryProvider, Provider<VhSettings> vhSettingsProvider, Provider<PerformanceManager> performanceManagerProvider, Provider<SFullTracker> sFullTrackerProvider, Provider<FeedLoadingTracker> feedLoadingTrackerProvider) {
    this.module = module;
    this.nativeAdManagerFactoryProvider = nativeAdManagerFactoryProvider;
    this.userServiceProvider = userServiceProvider;
    this.keyConfigProvider = keyConfigProvider;
    this.requestManagerProvider = requestManagerProvider;
    this.trackerProvider = trackerProvider;
    this.executorsProvider = executorsProvider;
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
    this.itemsFactoryProvider = itemsFactoryProvider;
    this.vhSettingsProvider = vhSettingsProvider;
    this.performanceManagerProvider = performanceManagerProvider;
    this.sFullTrackerProvider = sFullTrackerProvider;
    this.feedLoadingTrackerProvider = feedLoadingTrackerProvider;
  }

  /**
   * Delegates to the static method after resolving the providers, so the module call and its null
   * check exist once.
   */
  @Override
  public FeedDIContainer get() {
    // Arguments are evaluated left to right, so providers run in field order; an exception from
    // one stops the rest and the module is not invoked.
    return provideFeedDIContainerCategorySearch(module, nativeAdManagerFactoryProvider.get(), userServiceProvider.get(), keyConfigProvider.get(), requestManagerProvider.get(), trackerProvider.get(), executorsProvider.get(), filterManagerProvider.get(), typeFormatterProvider.get(), costFormatterProvider.get(), favoritesServiceProvider.get(), accountManagerProvider.get(), feedListProxyProvider.get(), searchIdHolderProvider.get(), feedAbControllerProvider.get(), offsetMapHolderProvider.get(), loadingTimeHolderProvider.get(), carouselRepositoryProvider.get(), feedInteractorsContainerProvider.get(), feedRepositoriesContainerProvider.get(), itemsFactoryProvider.get(), vhSettingsProvider.get(), performanceManagerProvider.get(), sFullTrackerProvider.get(), feedLoadingTrackerProvider.get());
  }

  /**
   * Mirrors the constructor argument for argument and performs no resolution.
   */
  public static FeedModule_ProvideFeedDIContainerCategorySearchFactory create(FeedModule module, Provider<NativeAdManagerFactory> nativeAdManagerFactoryProvider, Provider<UserService> userServiceProvider, Provider<KeyConfig> keyConfigProvider, Provider<YRequestManager> requestManagerProvider, Provider<YTracker> trackerProvider, Provider<YExecutors> executorsProvider, Provider<RxFilterManager> filterManagerProvider, Provider<Formatter> typeFormatterProvider, Provider<CostFormatter> costFormatterProvider, Provider<FavoritesService> favoritesServiceProvider, Provider<YAccountManager> accountManagerProvider, Provider<FeedListProxy> feedListProxyProvider, Provider<SearchIdHolder> searchIdHolderProvider, Provider<FeedAbController> feedAbControllerProvider, Provider<OffsetMapHolder> offsetMapHolderProvider, Provider<LoadingTimeHolder> loadingTimeHolderProvider, Provider<CarouselRepository> carouselRepositoryProvider, Provider<FeedInteractorsContainer> feedInteractorsContainerProvider, Provider<FeedRepositoriesContainer> feedRepositoriesContainerProvider, Provider<YAdapterItemFactory> itemsFactoryProvider, Provider<VhSettings> vhSettingsProvider, Provider<PerformanceManager> performanceManagerProvider, Provider<SFullTracker> sFullTrackerProvider, Provider<FeedLoadingTracker> feedLoadingTrackerProvider) {
    return new FeedModule_ProvideFeedDIContainerCategorySearchFactory(module, nativeAdManagerFactoryProvider, userServiceProvider, keyConfigProvider, requestManagerProvider, trackerProvider, executorsProvider, filterManagerProvider, typeFormatterProvider, costFormatterProvider, favoritesServiceProvider, accountManagerProvider, feedListProxyProvider, searchIdHolderProvider, feedAbControllerProvider, offsetMapHolderProvider, loadingTimeHolderProvider, carouselRepositoryProvider, feedInteractorsContainerProvider, feedRepositoriesContainerProvider, itemsFactoryProvider, vhSettingsProvider, performanceManagerProvider, sFullTrackerProvider, feedLoadingTrackerProvider);
  }

  /**
   * Binds each argument by position to provideFeedDIContainerCategorySearch. The item factory
   * therefore stays after the repositories container here, and any change to the module signature
   * must be reflected in this list, the constructor, create() and get().
   */
  public static FeedDIContainer provideFeedDIContainerCategorySearch(FeedModule instance,
      NativeAdManagerFactory nativeAdManagerFactory, UserService userService, KeyConfig keyConfig,
      YRequestManager requestManager, YTracker tracker, YExecutors executors,
      RxFilterManager filterManager, Formatter typeFormatter, CostFormatter costFormatter,
      FavoritesService favoritesService, YAccountManager accountManager,
      FeedListProxy feedListProxy, SearchIdHolder searchIdHolder, FeedAbController feedAbController,
      OffsetMapHolder offsetMapHolder, LoadingTimeHolder loadingTimeHolder,
      CarouselRepository carouselRepository, FeedInteractorsContainer feedInteractorsContainer,
      FeedRepositoriesContainer feedRepositoriesContainer, YAdapterItemFactory itemsFactory,
      VhSettings vhSettings, PerformanceManager performanceManager, SFullTracker sFullTracker,
      FeedLoadingTracker feedLoadingTracker) {
    // Throws NullPointerException with the message below if the module returns null; otherwise the
    // container is returned as is.
    return Preconditions.checkNotNull(
        instance.provideFeedDIContainerCategorySearch(nativeAdManagerFactory, userService, keyConfig, requestManager, tracker, executors, filterManager, typeFormatter, costFormatter, favoritesService, accountManager, feedListProxy, searchIdHolder, feedAbController, offsetMapHolder, loadingTimeHolder, carouselRepository, feedInteractorsContainer, feedRepositoriesContainer, itemsFactory, vhSettings, performanceManager, sFullTracker, feedLoadingTracker),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
