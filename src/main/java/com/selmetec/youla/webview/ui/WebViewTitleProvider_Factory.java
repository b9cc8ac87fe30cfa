/*
 * Builds WebViewTitleProvider objects, each from a ResourceProvider pulled from the held provider
 * when get is called.
 */
package com.selmetec.youla.webview.ui;

import com.selmetec.youla.domain.provider.ResourceProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class WebViewTitleProvider_Factory implements Factory<WebViewTitleProvider> {
  private final Provider<ResourceProvider> resourceProvider;

  private WebViewTitleProvider_Factory(Provider<ResourceProvider> resourceProvider) {
    this.resourceProvider = resourceProvider;
  }

  @Override
  public WebViewTitleProvider get() {
    // Each call builds a new WebViewTitleProvider and asks resourceProvider again, and nothing is
    // cached here.
    return newInstance(resourceProvider.get());
  }

  public static WebViewTitleProvider_Factory create(
      Provider<ResourceProvider> resourceProvider) {
    return new WebViewTitleProvider_Factory(resourceProvider);
  }

  /**
   * Lets a caller that already holds a ResourceProvider build the object directly, without
   * wrapping it in a provider.
   */
  public static WebViewTitleProvider newInstance(ResourceProvider resourceProvider) {
    return new WebViewTitleProvider(resourceProvider);
  }
}
