/*
 * Creates PortfolioGalleryInitializer objects from a MediaUploadManagerWrapper and a
 * SchedulersFactory. create() stores both providers. get() resolves them in that order and passes
 * the values to newInstance, which calls the initializer's constructor. Each get() returns a new
 * initializer, and the wrapper it receives is whatever its provider yields, so any sharing of that
 * wrapper is decided by the provider, not here.
 */
package com.selmetec.youla.portfolio.domain.initializer;

import com.selmetec.youla.base.utils.rx.SchedulersFactory;
import com.selmetec.youla.portfolio.domain.MediaUploadManagerWrapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PortfolioGalleryInitializer_Factory implements Factory<PortfolioGalleryInitializer> {
  private final Provider<MediaUploadManagerWrapper> mediaUploadManagerWrapperProvider;

  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  /**
   * Private; create() is the entry point, and neither provider is queried until get().
   */
  private PortfolioGalleryInitializer_Factory(
      Provider<MediaUploadManagerWrapper> mediaUploadManagerWrapperProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider) {
    this.mediaUploadManagerWrapperProvider = mediaUploadManagerWrapperProvider;
    this.schedulersFactoryProvider = schedulersFactoryProvider;
  }

  @Override
  public PortfolioGalleryInitializer get() {
    return newInstance(mediaUploadManagerWrapperProvider.get(), schedulersFactoryProvider.get());
  }

  public static PortfolioGalleryInitializer_Factory create(
      Provider<MediaUploadManagerWrapper> mediaUploadManagerWrapperProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider) {
    return new PortfolioGalleryInitializer_Factory(mediaUploadManagerWrapperProvider, schedulersFactoryProvider);
  }

  /**
   * Static, so callers that already hold both dependencies can build an initializer without any
   * providers.
   */
  public static PortfolioGalleryInitializer newInstance(
      MediaUploadManagerWrapper mediaUploadManagerWrapper, SchedulersFactory schedulersFactory) {
    return new PortfolioGalleryInitializer(mediaUploadManagerWrapper, schedulersFactory);
  }
}
