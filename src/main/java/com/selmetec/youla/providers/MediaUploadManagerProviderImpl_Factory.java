/*
 * Supplies MediaUploadManagerProviderImpl to Dagger from the Android Application, a
 * SchedulersFactory and an ImageLoaderProvider. The three providers are stored at construction and
 * resolved together in get, which passes them by position to newInstance and so to the
 * constructor.
 */
package com.selmetec.youla.providers;

import android.app.Application;

import com.selmetec.youla.utils.rx.SchedulersFactory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MediaUploadManagerProviderImpl_Factory implements Factory<MediaUploadManagerProviderImpl> {
  /**
   * Application is the process-wide Android context, so passing it on does not tie the new object
   * to any single activity's lifetime.
   */
  private final Provider<Application> applicationProvider;

  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  /**
   * Although the name suggests an image loader provider, the field holds a
   * Provider<ImageLoaderProvider>; its get() returns the ImageLoaderProvider handed to the
   * constructor.
   */
  private final Provider<ImageLoaderProvider> imageLoaderProvider;

  public MediaUploadManagerProviderImpl_Factory(Provider<Application> applicationProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<ImageLoaderProvider> imageLoaderProvider) {
    this.applicationProvider = applicationProvider;
    this.schedulersFactoryProvider = schedulersFactoryProvider;
    this.imageLoaderProvider = imageLoaderProvider;
  }

  @Override
  public MediaUploadManagerProviderImpl get() {
    // Each call resolves all three dependencies and builds a separate instance; the order matches
    // the constructor's parameters.
    return newInstance(applicationProvider.get(), schedulersFactoryProvider.get(), imageLoaderProvider.get());
  }

  public static MediaUploadManagerProviderImpl_Factory create(
      Provider<Application> applicationProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<ImageLoaderProvider> imageLoaderProvider) {
    return new MediaUploadManagerProviderImpl_Factory(applicationProvider, schedulersFactoryProvider, imageLoaderProvider);
  }

  public static MediaUploadManagerProviderImpl newInstance(Application application,
      SchedulersFactory schedulersFactory, ImageLoaderProvider imageLoaderProvider) {
    return new MediaUploadManagerProviderImpl(application, schedulersFactory, imageLoaderProvider);
  }
}
