/*
 * Builds BaseProfilePaymentsApi objects from a RequestManager and an ApiUrlProvider. create()
 * stores two providers; each later get() pulls one value from each and passes them to newInstance,
 * which calls the constructor, so every get() yields a new API object. newInstance can also be
 * called directly with ready values, which skips the providers.
 */
package com.selmetec.youla.features.profile_payments.data;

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
public final class BaseProfilePaymentsApi_Factory implements Factory<BaseProfilePaymentsApi> {
  private final Provider<RequestManager> requestManagerProvider;

  private final Provider<ApiUrlProvider> apiUrlProvider;

  private BaseProfilePaymentsApi_Factory(Provider<RequestManager> requestManagerProvider,
      Provider<ApiUrlProvider> apiUrlProvider) {
    this.requestManagerProvider = requestManagerProvider;
    this.apiUrlProvider = apiUrlProvider;
  }

  @Override
  public BaseProfilePaymentsApi get() {
    // Arguments are fetched in constructor order, request manager first and URL provider second,
    // and both are passed on without a null check.
    return newInstance(requestManagerProvider.get(), apiUrlProvider.get());
  }

  public static BaseProfilePaymentsApi_Factory create(
      Provider<RequestManager> requestManagerProvider, Provider<ApiUrlProvider> apiUrlProvider) {
    return new BaseProfilePaymentsApi_Factory(requestManagerProvider, apiUrlProvider);
  }

  public static BaseProfilePaymentsApi newInstance(RequestManager requestManager,
      ApiUrlProvider apiUrlProvider) {
    return new BaseProfilePaymentsApi(requestManager, apiUrlProvider);
  }
}
