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
 * This class has only a static entry point for the category-search container. The caller supplies
 * every dependency directly.
 */
public final class FeedModule_ProvideFeedDIContainerCategorySearchFactory implements Factory<FeedDIContainer> {
  /**
   * Positional order matches the main and search variants, with itemsFactory after
   * feedRepositoriesContainer. The bundles variant is different: it places the item factory before
   * carouselRepository. The parameter here is named itemsFactory, not itemFactory.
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
    // If provideFeedDIContainerCategorySearch returns null, this throws NullPointerException with
    // the message below instead of returning null.
    return Preconditions.checkNotNull(
        instance.provideFeedDIContainerCategorySearch(nativeAdManagerFactory, userService, keyConfig, requestManager, tracker, executors, filterManager, typeFormatter, costFormatter, favoritesService, accountManager, feedListProxy, searchIdHolder, feedAbController, offsetMapHolder, loadingTimeHolder, carouselRepository, feedInteractorsContainer, feedRepositoriesContainer, itemsFactory, vhSettings, performanceManager, sFullTracker, feedLoadingTracker),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
