/*
 * Dagger factory that builds ImageUriManager from a Picasso instance and a ContentResolver, which
 * it holds as providers.
 */
package com.selmetec.youla.utils.image;

import android.content.ContentResolver;

import com.squareup.picasso.Picasso;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ImageUriManager_Factory implements Factory<ImageUriManager> {
  private final Provider<Picasso> picassoProvider;

  private final Provider<ContentResolver> contentResolverProvider;

  public ImageUriManager_Factory(Provider<Picasso> picassoProvider,
      Provider<ContentResolver> contentResolverProvider) {
    this.picassoProvider = picassoProvider;
    this.contentResolverProvider = contentResolverProvider;
  }

  @Override
  public ImageUriManager get() {
    // Each call reads both providers again and creates a new manager, so any sharing of instances
    // depends on how the providers are scoped.
    return newInstance(picassoProvider.get(), contentResolverProvider.get());
  }

  public static ImageUriManager_Factory create(Provider<Picasso> picassoProvider,
      Provider<ContentResolver> contentResolverProvider) {
    return new ImageUriManager_Factory(picassoProvider, contentResolverProvider);
  }

  /**
   * Builds the manager directly from ready dependencies, without going through the providers.
   */
  public static ImageUriManager newInstance(Picasso picasso, ContentResolver contentResolver) {
    return new ImageUriManager(picasso, contentResolver);
  }
}
