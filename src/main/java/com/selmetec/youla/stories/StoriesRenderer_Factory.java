/*
 * Builds StoriesRenderer objects for Dagger from an Application and an ImageLoader, each pulled
 * from its own Provider at the moment get() runs. The static create() wraps the two providers in a
 * factory, and newInstance() takes values that are already resolved.
 */
package com.selmetec.youla.stories;

import android.app.Application;

import com.selmetec.youla.base.image_loader.api.ImageLoader;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class StoriesRenderer_Factory implements Factory<StoriesRenderer> {
  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  public StoriesRenderer_Factory(Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider) {
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
  }

  @Override
  public StoriesRenderer get() {
    // Java evaluates arguments left to right, so the Application provider is resolved before the
    // ImageLoader one. If either throws, no renderer is built.
    return newInstance(applicationProvider.get(), imageLoaderProvider.get());
  }

  public static StoriesRenderer_Factory create(Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider) {
    return new StoriesRenderer_Factory(applicationProvider, imageLoaderProvider);
  }

  public static StoriesRenderer newInstance(Application application, ImageLoader imageLoader) {
    return new StoriesRenderer(application, imageLoader);
  }
}
