/*
 * Supplies WebViewTitleProvider objects for injection: each get() pulls a ResourceProvider from
 * the stored provider and passes it to newInstance, which calls the constructor. Nothing is cached
 * here, so every get() returns a fresh WebViewTitleProvider, and any reuse comes from how the
 * component wraps this factory.
 */
package com.selmetec.youla.activities.webview;

import com.selmetec.youla.utils.ResourceProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class WebViewTitleProvider_Factory implements Factory<WebViewTitleProvider> {
  private final Provider<ResourceProvider> resourceProvider;

  public WebViewTitleProvider_Factory(Provider<ResourceProvider> resourceProvider) {
    this.resourceProvider = resourceProvider;
  }

  @Override
  public WebViewTitleProvider get() {
    // The dependency is resolved here, at call time, rather than in the constructor, so the
    // factory can be wired up before the ResourceProvider binding can produce a value.
    return newInstance(resourceProvider.get());
  }

  public static WebViewTitleProvider_Factory create(
      Provider<ResourceProvider> resourceProvider) {
    return new WebViewTitleProvider_Factory(resourceProvider);
  }

  public static WebViewTitleProvider newInstance(ResourceProvider resourceProvider) {
    return new WebViewTitleProvider(resourceProvider);
  }
}
