/*
 * Creates OrderDetailsLoadInteractor instances for Dagger from four stored providers but resolves
 * only two of them. On get, the push image loader and the activity watcher are obtained at once.
 * The order-interactor and products-repository providers are handed over still as providers, so
 * the interactor itself decides when, and how often, to obtain those objects. create only stores
 * the providers, and newInstance is the direct constructor call.
 */
package com.selmetec.youla.base.push.domain.interactor.load;

import com.selmetec.youla.base.utils.ActivityWatcher;
import com.selmetec.youla.domain.provider.OrderInteractorProvider;
import com.selmetec.youla.domain.provider.ProductsRepositoryProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class OrderDetailsLoadInteractor_Factory implements Factory<OrderDetailsLoadInteractor> {
  private final Provider<PushImageLoader> pushImageLoaderProvider;

  private final Provider<ActivityWatcher> activityWatcherProvider;

  private final Provider<OrderInteractorProvider> orderInteractorProvider;

  private final Provider<ProductsRepositoryProvider> productsRepositoryProvider;

  private OrderDetailsLoadInteractor_Factory(Provider<PushImageLoader> pushImageLoaderProvider,
      Provider<ActivityWatcher> activityWatcherProvider,
      Provider<OrderInteractorProvider> orderInteractorProvider,
      Provider<ProductsRepositoryProvider> productsRepositoryProvider) {
    this.pushImageLoaderProvider = pushImageLoaderProvider;
    this.activityWatcherProvider = activityWatcherProvider;
    this.orderInteractorProvider = orderInteractorProvider;
    this.productsRepositoryProvider = productsRepositoryProvider;
  }

  @Override
  public OrderDetailsLoadInteractor get() {
    // Passing the last two providers themselves defers building the order interactor and the
    // products repository until after construction. Calling get on them here would require
    // newInstance and the interactor constructor to take plain values instead.
    return newInstance(pushImageLoaderProvider.get(), activityWatcherProvider.get(), orderInteractorProvider, productsRepositoryProvider);
  }

  public static OrderDetailsLoadInteractor_Factory create(
      Provider<PushImageLoader> pushImageLoaderProvider,
      Provider<ActivityWatcher> activityWatcherProvider,
      Provider<OrderInteractorProvider> orderInteractorProvider,
      Provider<ProductsRepositoryProvider> productsRepositoryProvider) {
    return new OrderDetailsLoadInteractor_Factory(pushImageLoaderProvider, activityWatcherProvider, orderInteractorProvider, productsRepositoryProvider);
  }

  // The two trailing parameters are typed as javax.inject.Provider, and get passes its
  // dagger.internal.Provider fields into them directly.
  public static OrderDetailsLoadInteractor newInstance(PushImageLoader pushImageLoader,
      ActivityWatcher activityWatcher,
      javax.inject.Provider<OrderInteractorProvider> orderInteractorProvider,
      javax.inject.Provider<ProductsRepositoryProvider> productsRepositoryProvider) {
    return new OrderDetailsLoadInteractor(pushImageLoader, activityWatcher, orderInteractorProvider, productsRepositoryProvider);
  }
}
