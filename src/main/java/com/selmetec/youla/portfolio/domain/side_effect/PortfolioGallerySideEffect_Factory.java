/*
 * Supplies PortfolioGallerySideEffect instances to Dagger. Create stores a resource provider and a
 * media-upload-manager-wrapper provider. Each get resolves both and hands them to newInstance,
 * which calls the side effect's constructor in that same order.
 */
package com.selmetec.youla.portfolio.domain.side_effect;

import com.selmetec.youla.domain.provider.ResourceProvider;
import com.selmetec.youla.portfolio.domain.MediaUploadManagerWrapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The empty ScopeMetadata marks this binding as unscoped. Unless a caller caches the result, every
 * get produces a separate side effect.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class PortfolioGallerySideEffect_Factory implements Factory<PortfolioGallerySideEffect> {
  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<MediaUploadManagerWrapper> mediaUploadManagerWrapperProvider;

  private PortfolioGallerySideEffect_Factory(Provider<ResourceProvider> resourceProvider,
      Provider<MediaUploadManagerWrapper> mediaUploadManagerWrapperProvider) {
    this.resourceProvider = resourceProvider;
    this.mediaUploadManagerWrapperProvider = mediaUploadManagerWrapperProvider;
  }

  @Override
  public PortfolioGallerySideEffect get() {
    // The resource provider is asked first and the wrapper second. If either get throws, no side
    // effect is constructed.
    return newInstance(resourceProvider.get(), mediaUploadManagerWrapperProvider.get());
  }

  public static PortfolioGallerySideEffect_Factory create(Provider<ResourceProvider> resourceProvider,
      Provider<MediaUploadManagerWrapper> mediaUploadManagerWrapperProvider) {
    return new PortfolioGallerySideEffect_Factory(resourceProvider, mediaUploadManagerWrapperProvider);
  }

  /**
   * The parameter order here must match the side effect's constructor, resource provider first and
   * upload wrapper second.
   */
  public static PortfolioGallerySideEffect newInstance(ResourceProvider resourceProvider,
      MediaUploadManagerWrapper mediaUploadManagerWrapper) {
    return new PortfolioGallerySideEffect(resourceProvider, mediaUploadManagerWrapper);
  }
}
