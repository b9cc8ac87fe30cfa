package com.selmetec.youla.di.modules;

import com.selmetec.youla.analitycs.holder.LoadingTimeHolder;
import com.selmetec.youla.feed.mapper.CarouselListMapper;
import com.selmetec.youla.feed.mapper.FavoriteListRemapper;
import com.selmetec.youla.feed.mapper.SubscriptionListRemapper;
import com.selmetec.youla.performance.PerformanceManager;
import com.selmetec.youla.features.feed.data.CarouselRepository;
import com.selmetec.youla.repository.CarouselRequestParamsDelegate;
import com.selmetec.youla.services.CarouselService;
import com.selmetec.youla.services.FavoritesService;
import com.selmetec.youla.services.SubscriptionService;
import com.selmetec.youla.utils.YExecutors;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FeedModule_ProvideCarouselCategoryRepositoryFactory implements Factory<CarouselRepository> {
  /**
   * Passes ten dependencies to the module in the same order they are declared. The parameter named
   * subscribeUserService is the SubscriptionService. The repository also receives the loading time
   * holder and the performance manager. A null repository throws NullPointerException before any
   * injection site sees it.
   */
  public static CarouselRepository provideCarouselCategoryRepository(FeedModule instance,
      CarouselService carouselService, FavoritesService favoritesService,
      SubscriptionService subscribeUserService, YExecutors yExecutors,
      CarouselListMapper carouselListMapper, FavoriteListRemapper favoriteListRemapper,
      SubscriptionListRemapper subscriptionsListRemapper,
      CarouselRequestParamsDelegate requestParamsDelegate, LoadingTimeHolder loadingTimeHolder,
      PerformanceManager performanceManager) {
    return Preconditions.checkNotNull(instance.provideCarouselCategoryRepository(carouselService, favoritesService, subscribeUserService, yExecutors, carouselListMapper, favoriteListRemapper, subscriptionsListRemapper, requestParamsDelegate, loadingTimeHolder, performanceManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
