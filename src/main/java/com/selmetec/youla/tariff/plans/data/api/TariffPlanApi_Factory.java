/*
 * Builds TariffPlanApi objects from two providers, an ApiUrlProvider and a RequestManager, which
 * get() resolves on each call and hands to the API constructor through newInstance.
 */
package com.selmetec.youla.tariff.plans.data.api;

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
public final class TariffPlanApi_Factory implements Factory<TariffPlanApi> {
  private final Provider<ApiUrlProvider> apiUrlProvider;

  private final Provider<RequestManager> requestManagerProvider;

  private TariffPlanApi_Factory(Provider<ApiUrlProvider> apiUrlProvider,
      Provider<RequestManager> requestManagerProvider) {
    this.apiUrlProvider = apiUrlProvider;
    this.requestManagerProvider = requestManagerProvider;
  }

  @Override
  public TariffPlanApi get() {
    // Resolves both providers anew on every call, URL provider first, so each call yields a
    // separate TariffPlanApi unless the providers return shared objects.
    return newInstance(apiUrlProvider.get(), requestManagerProvider.get());
  }

  public static TariffPlanApi_Factory create(Provider<ApiUrlProvider> apiUrlProvider,
      Provider<RequestManager> requestManagerProvider) {
    return new TariffPlanApi_Factory(apiUrlProvider, requestManagerProvider);
  }

  public static TariffPlanApi newInstance(ApiUrlProvider apiUrlProvider,
      RequestManager requestManager) {
    return new TariffPlanApi(apiUrlProvider, requestManager);
  }
}
