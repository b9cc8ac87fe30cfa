/*
 * Supplies the Carousel-qualified CarouselRepository binding. It resolves seven dependencies and
 * passes them, together with the FeedModule instance, to the module's provideCarouselRepository
 * method. create() stores the module and providers, get() resolves every provider on each call,
 * and the static provideCarouselRepository() makes the module call and rejects a null result.
 */
package com.selmetec.youla.features.feed.di;

import com.selmetec.youla.base.utils.rx.YExecutors;
import com.selmetec.youla.favorites.api.FavoriteListRemapper;
import com.selmetec.youla.favorites.api.FavoriteService;
import com.selmetec.youla.features.feed.data.CarouselRepository;
import com.selmetec.youla.features.feed.data.CarouselService;
import com.selmetec.youla.subscriptions.api.SubscriptionListRemapper;
import com.selmetec.youla.subscriptions.api.SubscriptionService;
import com.selmetec.youla.viewedproduct.data.ViewedProductRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * No scope is recorded, so each get() asks the module for a repository again instead of reusing
 * one from an earlier call. The qualifier metadata records the Carousel qualifier used by this
 * binding.
 */
@DaggerGenerated
@QualifierMetadata("com.selmetec.youla.di.qualifier.Carousel")
@ScopeMetadata
public final class FeedModule_ProvideCarouselRepositoryFactory implements Factory<CarouselRepository> {
  /**
   * The module object whose provideCarouselRepository method does the actual construction. It is
   * kept as given and used on every get().
   */
  private final FeedModule module;

  private final Provider<CarouselService> carouselServiceProvider;

  private final Provider<FavoriteService> favoriteServiceProvider;

  private final Provider<SubscriptionService> subscriptionServiceProvider;

  private final Provider<YExecutors> executorsProvider;

  private final Provider<FavoriteListRemapper> favoriteListRemapperProvider;

  private final Provider<SubscriptionListRemapper> subscriptionListRemapperProvider;

  private final Provider<ViewedProductRepository> viewedProductRepositoryProvider;

  private FeedModule_ProvideCarouselRepositoryFactory(FeedModule module,
      Provider<CarouselService> carouselServiceProvider,
      Provider<FavoriteService> favoriteServiceProvider,
      Provider<SubscriptionService> subscriptionServiceProvider,
      Provider<YExecutors> executorsProvider,
      Provider<FavoriteListRemapper> favoriteListRemapperProvider,
      Provider<SubscriptionListRemapper> subscriptionListRemapperProvider,
      Provider<ViewedProductRepository> viewedProductRepositoryProvider) {
    this.module = module;
    this.carouselServiceProvider = carouselServiceProvider;
    this.favoriteServiceProvider = favoriteServiceProvider;
    this.subscriptionServiceProvider = subscriptionServiceProvider;
    this.executorsProvider = executorsProvider;
    this.favoriteListRemapperProvider = favoriteListRemapperProvider;
    this.subscriptionListRemapperProvider = subscriptionListRemapperProvider;
    this.viewedProductRepositoryProvider = viewedProductRepositoryProvider;
  }

  /**
   * Resolves all seven providers eagerly, in argument order, so each dependency is built, or
   * fetched if its binding is scoped, before the module method runs. An exception from any of them
   * stops the call before a repository is made.
   */
  @Override
  public CarouselRepository get() {
    return provideCarouselRepository(module, carouselServiceProvider.get(), favoriteServiceProvider.get(), subscriptionServiceProvider.get(), executorsProvider.get(), favoriteListRemapperProvider.get(), subscriptionListRemapperProvider.get(), viewedProductRepositoryProvider.get());
  }

  /**
   * This is the only way to obtain this factory, since the constructor is private. It resolves
   * nothing, so creating the factory builds none of the seven dependencies.
   */
  public static FeedModule_ProvideCarouselRepositoryFactory create(FeedModule module,
      Provider<CarouselService> carouselServiceProvider,
      Provider<FavoriteService> favoriteServiceProvider,
      Provider<SubscriptionService> subscriptionServiceProvider,
      Provider<YExecutors> executorsProvider,
      Provider<FavoriteListRemapper> favoriteListRemapperProvider,
      Provider<SubscriptionListRemapper> subscriptionListRemapperProvider,
      Provider<ViewedProductRepository> viewedProductRepositoryProvider) {
    return new FeedModule_ProvideCarouselRepositoryFactory(module, carouselServiceProvider, favoriteServiceProvider, subscriptionServiceProvider, executorsProvider, favoriteListRemapperProvider, subscriptionListRemapperProvider, viewedProductRepositoryProvider);
  }

  /**
   * Can be called with ready objects instead of providers. Preconditions.checkNotNullFromProvides
   * throws a NullPointerException if the module method returns null, so the only value this method
   * returns is a non-null repository.
   */
  public static CarouselRepository provideCarouselRepository(FeedModule instance,
      CarouselService carouselService, FavoriteService favoriteService,
      SubscriptionService subscriptionService, YExecutors executors,
      FavoriteListRemapper favoriteListMapper, SubscriptionListRemapper subscriptionListMapper,
      ViewedProductRepository viewedProductRepository) {
    return Preconditions.checkNotNullFromProvides(instance.provideCarouselRepository(carouselService, favoriteService, subscriptionService, executors, favoriteListMapper, subscriptionListMapper, viewedProductRepository));
  }
}
