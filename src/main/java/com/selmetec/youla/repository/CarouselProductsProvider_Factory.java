/*
 * Supplies CarouselProductsProvider to Dagger by passing it a CarouselService taken from the held
 * provider. get() returns a new object on every call, and create() builds the factory itself.
 */
package com.selmetec.youla.repository;

import com.selmetec.youla.services.CarouselService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CarouselProductsProvider_Factory implements Factory<CarouselProductsProvider> {
  private final Provider<CarouselService> serviceProvider;

  public CarouselProductsProvider_Factory(Provider<CarouselService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public CarouselProductsProvider get() {
    return newInstance(serviceProvider.get());
  }

  public static CarouselProductsProvider_Factory create(
      Provider<CarouselService> serviceProvider) {
    return new CarouselProductsProvider_Factory(serviceProvider);
  }

  /**
   * Direct construction path that get() uses, also callable when a CarouselService is already
   * available.
   */
  public static CarouselProductsProvider newInstance(CarouselService service) {
    return new CarouselProductsProvider(service);
  }
}
