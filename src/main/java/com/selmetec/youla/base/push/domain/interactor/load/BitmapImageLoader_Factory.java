/*
 * Supplies BitmapImageLoader objects to Dagger. The factory keeps a Provider for the
 * ImageLoaderProvider dependency. On each get it resolves that Provider and passes the value to
 * newInstance, which calls the BitmapImageLoader constructor. Nothing is cached, so every get
 * returns a new loader.
 */
package com.selmetec.youla.base.push.domain.interactor.load;

import com.selmetec.youla.providers.ImageLoaderProvider;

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
public final class BitmapImageLoader_Factory implements Factory<BitmapImageLoader> {
  // Holding the Provider rather than the value means the dependency is looked up each time get
  // runs, not once when the factory is built.
  private final Provider<ImageLoaderProvider> imageLoaderProvider;

  public BitmapImageLoader_Factory(Provider<ImageLoaderProvider> imageLoaderProvider) {
    this.imageLoaderProvider = imageLoaderProvider;
  }

  @Override
  public BitmapImageLoader get() {
    return newInstance(imageLoaderProvider.get());
  }

  public static BitmapImageLoader_Factory create(Provider<ImageLoaderProvider> imageLoaderProvider) {
    return new BitmapImageLoader_Factory(imageLoaderProvider);
  }

  public static BitmapImageLoader newInstance(ImageLoaderProvider imageLoaderProvider) {
    return new BitmapImageLoader(imageLoaderProvider);
  }
}
