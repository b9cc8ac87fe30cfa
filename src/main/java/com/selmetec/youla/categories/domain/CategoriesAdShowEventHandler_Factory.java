/*
 * Supplies CategoriesAdShowEventHandler objects. get pulls a PixelEngine from the stored Provider,
 * and newInstance passes it to the handler's constructor. Each call makes a new handler.
 */
package com.selmetec.youla.categories.domain;

import com.selmetec.youla.analitycs.api.pixel.PixelEngine;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CategoriesAdShowEventHandler_Factory implements Factory<CategoriesAdShowEventHandler> {
  // A Provider rather than the engine itself, so the engine is resolved when get runs, not when
  // the factory is built.
  private final Provider<PixelEngine> pixelEngineProvider;

  public CategoriesAdShowEventHandler_Factory(Provider<PixelEngine> pixelEngineProvider) {
    this.pixelEngineProvider = pixelEngineProvider;
  }

  @Override
  public CategoriesAdShowEventHandler get() {
    return newInstance(pixelEngineProvider.get());
  }

  public static CategoriesAdShowEventHandler_Factory create(
      Provider<PixelEngine> pixelEngineProvider) {
    return new CategoriesAdShowEventHandler_Factory(pixelEngineProvider);
  }

  // Lets callers build a handler from an engine they already hold, without going through a
  // Provider.
  public static CategoriesAdShowEventHandler newInstance(PixelEngine pixelEngine) {
    return new CategoriesAdShowEventHandler(pixelEngine);
  }
}
