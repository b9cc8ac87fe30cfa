/*
 * Assembles CarouselService from three collaborators: a CarouselServiceApi, a PixelEngine and a
 * Gson instance. The factory keeps a provider for each. get() resolves all three in declaration
 * order and passes them to newInstance, which calls the constructor with the same order.
 */
package com.selmetec.youla.features.feed.data;

import com.selmetec.youla.analitycs.api.pixel.PixelEngine;
import com.google.gson.Gson;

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
public final class CarouselService_Factory implements Factory<CarouselService> {
  // If this is wired to CarouselServiceApi_Factory, resolving it builds a new CarouselServiceApi
  // as well, since that factory caches nothing either.
  private final Provider<CarouselServiceApi> serviceApiProvider;

  private final Provider<PixelEngine> pixelEngineProvider;

  private final Provider<Gson> gsonProvider;

  private CarouselService_Factory(Provider<CarouselServiceApi> serviceApiProvider,
      Provider<PixelEngine> pixelEngineProvider, Provider<Gson> gsonProvider) {
    this.serviceApiProvider = serviceApiProvider;
    this.pixelEngineProvider = pixelEngineProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public CarouselService get() {
    // Each call constructs a fresh CarouselService; any sharing of the Gson or PixelEngine
    // instances depends on what those providers return.
    return newInstance(serviceApiProvider.get(), pixelEngineProvider.get(), gsonProvider.get());
  }

  public static CarouselService_Factory create(Provider<CarouselServiceApi> serviceApiProvider,
      Provider<PixelEngine> pixelEngineProvider, Provider<Gson> gsonProvider) {
    return new CarouselService_Factory(serviceApiProvider, pixelEngineProvider, gsonProvider);
  }

  public static CarouselService newInstance(CarouselServiceApi serviceApi,
      PixelEngine pixelEngine, Gson gson) {
    return new CarouselService(serviceApi, pixelEngine, gson);
  }
}
