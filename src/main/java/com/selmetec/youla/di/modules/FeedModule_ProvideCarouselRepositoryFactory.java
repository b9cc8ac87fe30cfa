/*
 * Provides a CarouselRepository from six dependencies: the carousel, favorites and subscription
 * services, the executors and two list remappers. On each get() call it resolves them from their
 * providers and passes all six to the held FeedModule's provideCarouselRepository. The providers
 * are stored at construction and queried only inside get(), in the order the module method
 * declares its parameters. If the module returns null, this throws a NullPointerException instead
 * of returning it.
 */
package com.selmetec.youla.di.modules;

import com.selmetec.youla.feed.mapper.FavoriteListRemapper;
import com.selmetec.youla.feed.mapper.SubscriptionListRemapper;
import com.selmetec.youla.features.feed.data.CarouselRepository;
import com.selmetec.youla.services.CarouselService;
import com.selmetec.youla.services.FavoritesService;
import com.selmetec.youla.services.SubscriptionService;
import com.selmetec.youla.utils.YExecutors;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FeedModule_ProvideCarouselRepositoryFactory implements Factory<CarouselRepository> {
  private final FeedModule module;

  private final Provider<CarouselService> serviceProvider;

  private final Provider<FavoritesService> favoritesServiceProvider;

  private final Provider<SubscriptionService> subscriptionServiceProvider;

  private final Provider<YExecutors> yExecutorsProvider;

  private final Provider<FavoriteListRemapper> favoriteListRemapperProvider;

  private final Provider<SubscriptionListRemapper> subscriptionListRemapperProvider;

  /**
   * The constructor only stores references, so building this factory creates none of the services.
   */
  public FeedModule_ProvideCarouselRepositoryFactory(FeedModule module,
      Provider<CarouselService> serviceProvider,
      Provider<FavoritesService> favoritesServiceProvider,
      Provider<SubscriptionService> subscriptionServiceProvider,
      Provider<YExecutors> yExecutorsProvider,
      Provider<FavoriteListRemapper> favoriteListRemapperProvider,
      Provider<SubscriptionListRemapper> subscriptionListRemapperProvider) {
    this.module = module;
    this.serviceProvider = serviceProvider;
    this.favoritesServiceProvider = favoritesServiceProvider;
    this.subscriptionServiceProvider = subscriptionServiceProvider;
    this.yExecutorsProvider = yExecutorsProvider;
    this.favoriteListRemapperProvider = favoriteListRemapperProvider;
    this.subscriptionListRemapperProvider = subscriptionListRemapperProvider;
  }

  @Override
  public CarouselRepository get() {
    // Each call gets values from all six providers. Whether two calls share a service depends on
    // those providers, not on this class.
    return provideCarouselRepository(module, serviceProvider.get(), favoritesServiceProvider.get(), subscriptionServiceProvider.get(), yExecutorsProvider.get(), favoriteListRemapperProvider.get(), subscriptionListRemapperProvider.get());
  }

  /**
   * Static counterpart to the constructor, with the same parameter order.
   */
  public static FeedModule_ProvideCarouselRepositoryFactory create(FeedModule module,
      Provider<CarouselService> serviceProvider,
      Provider<FavoritesService> favoritesServiceProvider,
      Provider<SubscriptionService> subscriptionServiceProvider,
      Provider<YExecutors> yExecutorsProvider,
      Provider<FavoriteListRemapper> favoriteListRemapperProvider,
      Provider<SubscriptionListRemapper> subscriptionListRemapperProvider) {
    return new FeedModule_ProvideCarouselRepositoryFactory(module, serviceProvider, favoritesServiceProvider, subscriptionServiceProvider, yExecutorsProvider, favoriteListRemapperProvider, subscriptionListRemapperProvider);
  }

  /**
   * Static form that takes resolved values and needs no factory instance. Its module call and null
   * check are the same ones get() uses.
   */
  public static CarouselRepository provideCarouselRepository(FeedModule instance,
      CarouselService service, FavoritesService favoritesService,
      SubscriptionService subscriptionService, YExecutors yExecutors,
      FavoriteListRemapper favoriteListRemapper, SubscriptionListRemapper subscriptionListRemapper) {
    // Throws a NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(instance.provideCarouselRepository(service, favoritesService, subscriptionService, yExecutors, favoriteListRemapper, subscriptionListRemapper), "Cannot return null from a non-@Nullable @Provides method");
  }
}
