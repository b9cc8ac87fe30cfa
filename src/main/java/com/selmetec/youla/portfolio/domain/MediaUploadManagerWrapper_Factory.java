/*
 * Supplies MediaUploadManagerWrapper objects from one MediaUploadManagerProvider source: get()
 * resolves that source and passes it to newInstance, which calls the wrapper's constructor.
 */
package com.selmetec.youla.portfolio.domain;

import com.selmetec.youla.domain.provider.MediaUploadManagerProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * ActivityScope is only named as metadata here; this class keeps no instance, so each get() still
 * returns a new wrapper.
 */
@ScopeMetadata("com.selmetec.youla.di.qualifier.ActivityScope")
@QualifierMetadata
@DaggerGenerated
public final class MediaUploadManagerWrapper_Factory implements Factory<MediaUploadManagerWrapper> {
  private final Provider<MediaUploadManagerProvider> mediaUploadManagerProvider;

  private MediaUploadManagerWrapper_Factory(
      Provider<MediaUploadManagerProvider> mediaUploadManagerProvider) {
    this.mediaUploadManagerProvider = mediaUploadManagerProvider;
  }

  @Override
  public MediaUploadManagerWrapper get() {
    return newInstance(mediaUploadManagerProvider.get());
  }

  public static MediaUploadManagerWrapper_Factory create(
      Provider<MediaUploadManagerProvider> mediaUploadManagerProvider) {
    return new MediaUploadManagerWrapper_Factory(mediaUploadManagerProvider);
  }

  /**
   * Callable without a factory instance; it takes an already resolved MediaUploadManagerProvider
   * and calls the constructor directly.
   */
  public static MediaUploadManagerWrapper newInstance(
      MediaUploadManagerProvider mediaUploadManagerProvider) {
    return new MediaUploadManagerWrapper(mediaUploadManagerProvider);
  }
}
