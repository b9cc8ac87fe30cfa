/*
 * Supplies BaseProfilePaymentsApi instances to Dagger, built from a RequestManager and an
 * ApiUrlProvider. create captures the two providers; get resolves both on every call and passes
 * them to newInstance, so no instance is kept between calls.
 */
package com.selmetec.youla.api;

import com.selmetec.youla.network.RequestManager;
import com.selmetec.youla.providers.ApiUrlProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class BaseProfilePaymentsApi_Factory implements Factory<BaseProfilePaymentsApi> {
  // Both provider fields are final and set only in the constructor, so each factory stays bound to
  // one pair of sources.
  private final Provider<RequestManager> requestManagerProvider;

  private final Provider<ApiUrlProvider> apiUrlProvider;

  public BaseProfilePaymentsApi_Factory(Provider<RequestManager> requestManagerProvider,
      Provider<ApiUrlProvider> apiUrlProvider) {
    this.requestManagerProvider = requestManagerProvider;
    this.apiUrlProvider = apiUrlProvider;
  }

  @Override
  public BaseProfilePaymentsApi get() {
    return newInstance(requestManagerProvider.get(), apiUrlProvider.get());
  }

  public static BaseProfilePaymentsApi_Factory create(
      Provider<RequestManager> requestManagerProvider,
      Provider<ApiUrlProvider> apiUrlProvider) {
    return new BaseProfilePaymentsApi_Factory(requestManagerProvider, apiUrlProvider);
  }

  // Argument order mirrors the target constructor: request manager first, then URL provider.
  public static BaseProfilePaymentsApi newInstance(RequestManager requestManager,
      ApiUrlProvider apiUrlProvider) {
    return new BaseProfilePaymentsApi(requestManager, apiUrlProvider);
  }
}
