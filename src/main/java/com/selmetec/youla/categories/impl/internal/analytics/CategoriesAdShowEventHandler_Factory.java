/*
 * Builds CategoriesAdShowEventHandler objects for dependency injection, giving each new handler
 * the PixelEngine taken from the stored provider at the moment get() is called.
 */
package com.selmetec.youla.categories.impl.internal.analytics;

import com.selmetec.youla.analitycs.api.pixel.PixelEngine;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@SuppressWarnings("nullness")
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CategoriesAdShowEventHandler_Factory implements Factory<CategoriesAdShowEventHandler> {
  private final Provider<PixelEngine> pixelEngineProvider;

  private CategoriesAdShowEventHandler_Factory(Provider<PixelEngine> pixelEngineProvider) {
    this.pixelEngineProvider = pixelEngineProvider;
  }

  @Override
  public CategoriesAdShowEventHandler get() {
    // Each call asks the provider again and constructs a fresh handler, so nothing is cached here,
    // which matches the empty scope metadata.
    return new CategoriesAdShowEventHandler(pixelEngineProvider.get());
  }

  public static CategoriesAdShowEventHandler_Factory create(
      Provider<PixelEngine> pixelEngineProvider) {
    return new CategoriesAdShowEventHandler_Factory(pixelEngineProvider);
  }

  /**
   * Skips the provider for callers that already hold a PixelEngine.
   */
  public static CategoriesAdShowEventHandler newInstance(PixelEngine pixelEngine) {
    return new CategoriesAdShowEventHandler(pixelEngine);
  }
}
