/*
 * Builds SEOLinkResolverApiImpl objects for Dagger from a RequestManager provider and an
 * ApiUrlProvider provider. create wraps the two providers once. Each later get() pulls one value
 * from each provider and hands them to newInstance, which runs the constructor, so every get()
 * yields a new object.
 */
package com.selmetec.youla.core.impl.data;

import com.selmetec.youla.network.ApiUrlProvider;
import com.selmetec.youla.network.RequestManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SEOLinkResolverApiImpl_Factory implements Factory<SEOLinkResolverApiImpl> {
  private final Provider<RequestManager> requestManagerProvider;

  private final Provider<ApiUrlProvider> apiUrlProvider;

  private SEOLinkResolverApiImpl_Factory(Provider<RequestManager> requestManagerProvider,
      Provider<ApiUrlProvider> apiUrlProvider) {
    this.requestManagerProvider = requestManagerProvider;
    this.apiUrlProvider = apiUrlProvider;
  }

  @Override
  public SEOLinkResolverApiImpl get() {
    // The providers are read on each call rather than at create time, and the request manager is
    // passed first to match the constructor's parameter order.
    return newInstance(requestManagerProvider.get(), apiUrlProvider.get());
  }

  public static SEOLinkResolverApiImpl_Factory create(
      Provider<RequestManager> requestManagerProvider, Provider<ApiUrlProvider> apiUrlProvider) {
    return new SEOLinkResolverApiImpl_Factory(requestManagerProvider, apiUrlProvider);
  }

  public static SEOLinkResolverApiImpl newInstance(RequestManager requestManager,
      ApiUrlProvider apiUrlProvider) {
    return new SEOLinkResolverApiImpl(requestManager, apiUrlProvider);
  }
}
