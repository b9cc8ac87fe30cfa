/*
 * Builds CarouselProductsProvider objects for the dependency graph: create wraps a provider of
 * CarouselService, and each get() pulls a service from it and passes it to newInstance, which
 * calls the constructor.
 */
package com.selmetec.youla.features.feed.data;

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
    "rawtypes"
})
public final class CarouselProductsProvider_Factory implements Factory<CarouselProductsProvider> {
  // Source of the single constructor argument; it is asked once per get() call.
  private final Provider<CarouselService> serviceProvider;

  private CarouselProductsProvider_Factory(Provider<CarouselService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public CarouselProductsProvider get() {
    // No instance is cached here, so every call yields a new CarouselProductsProvider.
    return newInstance(serviceProvider.get());
  }

  public static CarouselProductsProvider_Factory create(Provider<CarouselService> serviceProvider) {
    return new CarouselProductsProvider_Factory(serviceProvider);
  }

  public static CarouselProductsProvider newInstance(CarouselService service) {
    return new CarouselProductsProvider(service);
  }
}
