/*
 * Builds InfoBlockCreateProductPopupImpl objects for Dagger from three dependencies: analytics, an
 * image loader and a resource provider. create only stores the providers. Each get resolves all
 * three and passes them to newInstance, which calls the constructor with them in that order. The
 * factory caches nothing, so every get yields a new popup.
 */
package com.selmetec.youla.infoblock.impl.internal.presentation;

import com.selmetec.youla.base.image_loader.api.ImageLoader;
import com.selmetec.youla.domain.provider.ResourceProvider;
import com.selmetec.youla.infoblock.api.InfoBlockAnalytics;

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
public final class InfoBlockCreateProductPopupImpl_Factory implements Factory<InfoBlockCreateProductPopupImpl> {
  private final Provider<InfoBlockAnalytics> analyticsProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<ResourceProvider> resourceProviderProvider;

  private InfoBlockCreateProductPopupImpl_Factory(Provider<InfoBlockAnalytics> analyticsProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<ResourceProvider> resourceProviderProvider) {
    this.analyticsProvider = analyticsProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.resourceProviderProvider = resourceProviderProvider;
  }

  @Override
  public InfoBlockCreateProductPopupImpl get() {
    // The providers are queried in constructor-argument order. Each call may build a new
    // dependency or return a shared one, depending on how that provider is bound.
    return newInstance(analyticsProvider.get(), imageLoaderProvider.get(), resourceProviderProvider.get());
  }

  public static InfoBlockCreateProductPopupImpl_Factory create(
      Provider<InfoBlockAnalytics> analyticsProvider, Provider<ImageLoader> imageLoaderProvider,
      Provider<ResourceProvider> resourceProviderProvider) {
    return new InfoBlockCreateProductPopupImpl_Factory(analyticsProvider, imageLoaderProvider, resourceProviderProvider);
  }

  // Lets callers that already hold the three dependencies build the popup without going through
  // providers.
  public static InfoBlockCreateProductPopupImpl newInstance(InfoBlockAnalytics analytics,
      ImageLoader imageLoader, ResourceProvider resourceProvider) {
    return new InfoBlockCreateProductPopupImpl(analytics, imageLoader, resourceProvider);
  }
}
