/*
 * Builds CarouselService objects for dependency injection by pulling a YRequestManager and a
 * PixelEngine from two providers and passing them to the constructor. get() resolves both
 * providers on each call and returns a new instance every time. newInstance lets callers that
 * already hold the two dependencies build one without going through providers.
 */
package com.selmetec.youla.services;

import com.selmetec.youla.analitycs.api.pixel.PixelEngine;
import com.selmetec.youla.network.YRequestManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CarouselService_Factory implements Factory<CarouselService> {
  private final Provider<YRequestManager> requestManagerProvider;

  private final Provider<PixelEngine> pixelEngineProvider;

  public CarouselService_Factory(
      Provider<YRequestManager> requestManagerProvider,
      Provider<PixelEngine> pixelEngineProvider) {
    this.requestManagerProvider = requestManagerProvider;
    this.pixelEngineProvider = pixelEngineProvider;
  }

  @Override
  public CarouselService get() {
    // Providers are read left to right in constructor-parameter order, so any work done while
    // resolving them happens for the request manager first, then the pixel engine.
    return newInstance(requestManagerProvider.get(), pixelEngineProvider.get());
  }

  public static CarouselService_Factory create(Provider<YRequestManager> requestManagerProvider,
      Provider<PixelEngine> pixelEngineProvider) {
    return new CarouselService_Factory(requestManagerProvider, pixelEngineProvider);
  }

  public static CarouselService newInstance(YRequestManager requestManager,
      PixelEngine pixelEngine) {
    return new CarouselService(requestManager, pixelEngine);
  }
}
