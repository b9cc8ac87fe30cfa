/*
 * Supplies an ImageLoaderProvider by taking the bound ImageLoader and returning that same object
 * under the provider type. Each get() fetches the loader from its Provider and passes it, with the
 * module, to the static method, which shows the loader to the module before returning it.
 */
package com.selmetec.youla.di.modules;

import com.selmetec.youla.base.image_loader.api.ImageLoader;
import com.selmetec.youla.providers.ImageLoaderProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ImageLoaderModule_ProvideImageLoaderProviderFactory implements Factory<ImageLoaderProvider> {
  private final ImageLoaderModule module;
  private final Provider<ImageLoader> imageLoaderProvider;

  public ImageLoaderModule_ProvideImageLoaderProviderFactory(ImageLoaderModule module, Provider<ImageLoader> imageLoaderProvider) {
    this.module = module;
    this.imageLoaderProvider = imageLoaderProvider;
  }

  @Override
  public ImageLoaderProvider get() {
    return provideImageLoaderProvider(module, imageLoaderProvider.get());
  }

  public static ImageLoaderModule_ProvideImageLoaderProviderFactory create(ImageLoaderModule module, Provider<ImageLoader> imageLoaderProvider) {
    return new ImageLoaderModule_ProvideImageLoaderProviderFactory(module, imageLoaderProvider);
  }

  // The module hands the loader itself back as the provider
  public static ImageLoaderProvider provideImageLoaderProvider(ImageLoaderModule instance, ImageLoader imageLoader) {
    // The return value of this module call is not used; what comes back below is the loader
    // argument itself.
    instance.provideImageLoaderProvider(imageLoader);
    Preconditions.checkNotNull(imageLoader, "Cannot return null from a non-@Nullable @Provides method");
    // The cast needs the bound ImageLoader to also implement ImageLoaderProvider, or a
    // ClassCastException is thrown here.
    return (ImageLoaderProvider) imageLoader;
  }
}
