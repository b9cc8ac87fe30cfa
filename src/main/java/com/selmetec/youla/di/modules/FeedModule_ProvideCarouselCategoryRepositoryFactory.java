/*
 * Builds a CarouselRepository by handing ten dependencies to FeedModule: three services, an
 * executor holder, the carousel list mapper, two list remappers, a request-parameter delegate, a
 * loading-time holder and a performance manager. get() resolves every provider in turn and
 * delegates to the static provideCarouselCategoryRepository, which turns a null result into a
 * NullPointerException. Through the list mapper, this sits at the top of the item, group and list
 * mapper chain.
 */
package com.selmetec.youla.di.modules;

import javax.inject.Provider;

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
  private final FeedModule module;

  /**
   * The three service providers supply the carousel, favorites and subscription services the
   * repository is built on.
   */
  private final Provider<CarouselService> carouselServiceProvider;

  private final Provider<FavoritesService> favoritesServiceProvider;

  /**
   * The name says subscribeUser while the type is SubscriptionService; the field is passed to the
   * module as the third argument.
   */
  private final Provider<SubscriptionService> subscribeUserServiceProvider;

  private final Provider<YExecutors> yExecutorsProvider;

  /**
   * The list mapper resolved here pulls in the group and item mappers beneath it.
   */
  private final Provider<CarouselListMapper> carouselListMapperProvider;

  /**
   * The two remappers, for favorites and for subscriptions, are passed to the module side by side.
   */
  private final Provider<FavoriteListRemapper> favoriteListRemapperProvider;

  private final Provider<SubscriptionListRemapper> subscriptionsListRemapperProvider;

  /**
   * Supplies the request-parameter delegate given to the repository as its eighth dependency.
   */
  private final Provider<CarouselRequestParamsDelegate> requestParamsDelegateProvider;

  private final Provider<LoadingTimeHolder> loadingTimeHolderProvider;

  private final Provider<PerformanceManager> performanceManagerProvider;

  /**
   * Only stores the module and the ten providers; none of them is called until get().
   */
  public FeedModule_ProvideCarouselCategoryRepositoryFactory(FeedModule module, Provider<CarouselService> carouselServiceProvider, Provider<FavoritesService> favoritesServiceProvider, Provider<SubscriptionService> subscribeUserServiceProvider, Provider<YExecutors> yExecutorsProvider, Provider<CarouselListMapper> carouselListMapperProvider, Provider<FavoriteListRemapper> favoriteListRemapperProvider, Provider<SubscriptionListRemapper> subscriptionsListRemapperProvider, Provider<CarouselRequestParamsDelegate> requestParamsDelegateProvider, Provider<LoadingTimeHolder> loadingTimeHolderProvider, Provider<PerformanceManager> performanceManagerProvider) {
    this.module = module;
    this.carouselServiceProvider = carouselServiceProvider;
    this.favoritesServiceProvider = favoritesServiceProvider;
    this.subscribeUserServiceProvider = subscribeUserServiceProvider;
    this.yExecutorsProvider = yExecutorsProvider;
    this.carouselListMapperProvider = carouselListMapperProvider;
    this.favoriteListRemapperProvider = favoriteListRemapperProvider;
    this.subscriptionsListRemapperProvider = subscriptionsListRemapperProvider;
    this.requestParamsDelegateProvider = requestParamsDelegateProvider;
    this.loadingTimeHolderProvider = loadingTimeHolderProvider;
    this.performanceManagerProvider = performanceManagerProvider;
  }

  @Override
  public CarouselRepository get() {
    // All ten providers are read on each call in this fixed order, which must match the module
    // method's parameter list; swapping two values of different types would not compile, but the
    // order still defines which provider is resolved first.
    return provideCarouselCategoryRepository(module, carouselServiceProvider.get(), favoritesServiceProvider.get(), subscribeUserServiceProvider.get(), yExecutorsProvider.get(), carouselListMapperProvider.get(), favoriteListRemapperProvider.get(), subscriptionsListRemapperProvider.get(), requestParamsDelegateProvider.get(), loadingTimeHolderProvider.get(), performanceManagerProvider.get());
  }

  /**
   * Static entry point that wraps the constructor with the same eleven arguments in the same
   * order.
   */
  public static FeedModule_ProvideCarouselCategoryRepositoryFactory create(FeedModule module, Provider<CarouselService> carouselServiceProvider, Provider<FavoritesService> favoritesServiceProvider, Provider<SubscriptionService> subscribeUserServiceProvider, Provider<YExecutors> yExecutorsProvider, Provider<CarouselListMapper> carouselListMapperProvider, Provider<FavoriteListRemapper> favoriteListRemapperProvider, Provider<SubscriptionListRemapper> subscriptionsListRemapperProvider, Provider<CarouselRequestParamsDelegate> requestParamsDelegateProvider, Provider<LoadingTimeHolder> loadingTimeHolderProvider, Provider<PerformanceManager> performanceManagerProvider) {
    return new FeedModule_ProvideCarouselCategoryRepositoryFactory(module, carouselServiceProvider, favoritesServiceProvider, subscribeUserServiceProvider, yExecutorsProvider, carouselListMapperProvider, favoriteListRemapperProvider, subscriptionsListRemapperProvider, requestParamsDelegateProvider, loadingTimeHolderProvider, performanceManagerProvider);
  }

  /**
   * Can be called directly with ready instances, skipping the providers entirely.
   */
  public static CarouselRepository provideCarouselCategoryRepository(FeedModule instance,
      CarouselService carouselService, FavoritesService favoritesService,
      SubscriptionService subscribeUserService, YExecutors yExecutors,
      CarouselListMapper carouselListMapper, FavoriteListRemapper favoriteListRemapper,
      SubscriptionListRemapper subscriptionsListRemapper,
      CarouselRequestParamsDelegate requestParamsDelegate, LoadingTimeHolder loadingTimeHolder,
      PerformanceManager performanceManager) {
    // If the module returns null, this throws with the given message rather than handing null to
    // the caller.
    return Preconditions.checkNotNull(instance.provideCarouselCategoryRepository(carouselService, favoritesService, subscribeUserService, yExecutors, carouselListMapper, favoriteListRemapper, subscriptionsListRemapper, requestParamsDelegate, loadingTimeHolder, performanceManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
