/*
 * Builds ProductNewGalleryPhotoFetchDelegate objects for a Dagger graph. create wraps the two
 * dependency providers, and each get call pulls one ImageLoader and one AbConfigProvider from them
 * and hands both to newInstance, which calls the constructor.
 */
package com.selmetec.youla.product.delegate;

import com.selmetec.youla.base.image_loader.api.ImageLoader;
import com.selmetec.youla.config.api.AbConfigProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ProductNewGalleryPhotoFetchDelegate_Factory implements Factory<ProductNewGalleryPhotoFetchDelegate> {
  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AbConfigProvider> abConfigProvider;

  private ProductNewGalleryPhotoFetchDelegate_Factory(Provider<ImageLoader> imageLoaderProvider,
      Provider<AbConfigProvider> abConfigProvider) {
    this.imageLoaderProvider = imageLoaderProvider;
    this.abConfigProvider = abConfigProvider;
  }

  @Override
  public ProductNewGalleryPhotoFetchDelegate get() {
    // Both providers are resolved again on every call and a fresh delegate is returned. This
    // factory keeps no instance, so any sharing depends on what the providers themselves return.
    return newInstance(imageLoaderProvider.get(), abConfigProvider.get());
  }

  public static ProductNewGalleryPhotoFetchDelegate_Factory create(
      Provider<ImageLoader> imageLoaderProvider, Provider<AbConfigProvider> abConfigProvider) {
    return new ProductNewGalleryPhotoFetchDelegate_Factory(imageLoaderProvider, abConfigProvider);
  }

  // Static, so a caller that already holds both dependencies can build the delegate without a
  // factory or providers.
  public static ProductNewGalleryPhotoFetchDelegate newInstance(ImageLoader imageLoader,
      AbConfigProvider abConfigProvider) {
    return new ProductNewGalleryPhotoFetchDelegate(imageLoader, abConfigProvider);
  }
}
