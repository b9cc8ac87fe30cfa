/*
 * Dagger factory that builds an ImageUriManager from a ContentResolver provider. create wraps the
 * provider, and each get asks the provider again and constructs a new manager. Whether the same
 * resolver is reused is up to the provider.
 */
package com.selmetec.youla.presentation.utils.image;

import android.content.ContentResolver;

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
public final class ImageUriManager_Factory implements Factory<ImageUriManager> {
  private final Provider<ContentResolver> contentResolverProvider;

  private ImageUriManager_Factory(Provider<ContentResolver> contentResolverProvider) {
    this.contentResolverProvider = contentResolverProvider;
  }

  @Override
  public ImageUriManager get() {
    // The provider is read here rather than in the constructor, so the resolver is fetched only
    // when a manager is requested.
    return newInstance(contentResolverProvider.get());
  }

  public static ImageUriManager_Factory create(
      Provider<ContentResolver> contentResolverProvider) {
    return new ImageUriManager_Factory(contentResolverProvider);
  }

  public static ImageUriManager newInstance(ContentResolver contentResolver) {
    return new ImageUriManager(contentResolver);
  }
}
