/*
 * Supplies InfoBlockApi objects to Dagger, built from an ApiUrlProvider and a RequestManager. The
 * static create wraps both providers in a factory, and get resolves them and passes the results to
 * newInstance. newInstance is the one place that calls the InfoBlockApi constructor, so code that
 * already holds both dependencies can use it without providers.
 */
package com.selmetec.youla.infoblock.impl.internal.data;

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
public final class InfoBlockApi_Factory implements Factory<InfoBlockApi> {
  private final Provider<ApiUrlProvider> apiUrlProvider;

  private final Provider<RequestManager> requestManagerProvider;

  private InfoBlockApi_Factory(Provider<ApiUrlProvider> apiUrlProvider,
      Provider<RequestManager> requestManagerProvider) {
    this.apiUrlProvider = apiUrlProvider;
    this.requestManagerProvider = requestManagerProvider;
  }

  @Override
  public InfoBlockApi get() {
    // Resolves the URL provider before the request manager, matching the constructor's parameter
    // order.
    return newInstance(apiUrlProvider.get(), requestManagerProvider.get());
  }

  public static InfoBlockApi_Factory create(Provider<ApiUrlProvider> apiUrlProvider,
      Provider<RequestManager> requestManagerProvider) {
    return new InfoBlockApi_Factory(apiUrlProvider, requestManagerProvider);
  }

  public static InfoBlockApi newInstance(ApiUrlProvider apiUrlProvider,
      RequestManager requestManager) {
    return new InfoBlockApi(apiUrlProvider, requestManager);
  }
}
