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

/**
 * This class has only a static entry point for the search container. The caller supplies every
 * dependency directly, with no providers.
 */
public final class FeedModule_ProvideFeedDIContainerSearchFactory implements Factory<FeedDIContainer> {
  /**
   * The types and order in this parameter list are the same as the main variant's, so edits to one
   * should be mirrored in the other. The bundles variant differs: it places the item factory
   * before carouselRepository.
   */
  public static FeedDIContainer provideFeedDIContainerSearch(FeedModule instance,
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
    // If provideFeedDIContainerSearch returns null, this throws NullPointerException with this
    // message instead of returning null.
    return Preconditions.checkNotNull(
        instance.provideFeedDIContainerSearch(nativeAdManagerFactory, userService, keyConfig, requestManager, tracker, executors, filterManager, typeFormatter, costFormatter, favoritesService, accountManager, feedListProxy, searchIdHolder, feedAbController, offsetMapHolder, loadingTimeHolder, carouselRepository, feedInteractorsContainer, feedRepositoriesContainer, itemFactory, vhSettings, performanceManager, sFullTracker, feedLoadingTracker),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
