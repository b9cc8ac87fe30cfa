/*
 * Creates SoldApi objects from a RequestManager provider and an ApiUrlProvider provider. get()
 * resolves both and builds the API through newInstance; create() is the public entry point because
 * the constructor is private.
 */
package com.selmetec.youla.features.product.sold;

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
public final class SoldApi_Factory implements Factory<SoldApi> {
  private final Provider<RequestManager> requestManagerProvider;

  /**
   * Despite its name this field is a Provider of ApiUrlProvider; get() unwraps it before passing
   * it to SoldApi.
   */
  private final Provider<ApiUrlProvider> apiUrlProvider;

  private SoldApi_Factory(Provider<RequestManager> requestManagerProvider,
      Provider<ApiUrlProvider> apiUrlProvider) {
    this.requestManagerProvider = requestManagerProvider;
    this.apiUrlProvider = apiUrlProvider;
  }

  @Override
  public SoldApi get() {
    return newInstance(requestManagerProvider.get(), apiUrlProvider.get());
  }

  public static SoldApi_Factory create(Provider<RequestManager> requestManagerProvider,
      Provider<ApiUrlProvider> apiUrlProvider) {
    return new SoldApi_Factory(requestManagerProvider, apiUrlProvider);
  }

  public static SoldApi newInstance(RequestManager requestManager, ApiUrlProvider apiUrlProvider) {
    return new SoldApi(requestManager, apiUrlProvider);
  }
}
