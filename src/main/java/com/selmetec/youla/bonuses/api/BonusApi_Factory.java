/*
 * Supplies BonusApi objects for Dagger. Each get() resolves an ApiUrlProvider and a RequestManager
 * from the stored providers, left to right, and passes them to newInstance, which calls the
 * BonusApi constructor.
 */
package com.selmetec.youla.bonuses.api;

import com.selmetec.youla.network.RequestManager;
import com.selmetec.youla.providers.ApiUrlProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BonusApi_Factory implements Factory<BonusApi> {
  private final Provider<ApiUrlProvider> apiUrlProvider;

  private final Provider<RequestManager> requestManagerProvider;

  public BonusApi_Factory(Provider<ApiUrlProvider> apiUrlProvider,
      Provider<RequestManager> requestManagerProvider) {
    this.apiUrlProvider = apiUrlProvider;
    this.requestManagerProvider = requestManagerProvider;
  }

  @Override
  public BonusApi get() {
    return newInstance(apiUrlProvider.get(), requestManagerProvider.get());
  }

  public static BonusApi_Factory create(Provider<ApiUrlProvider> apiUrlProvider,
      Provider<RequestManager> requestManagerProvider) {
    return new BonusApi_Factory(apiUrlProvider, requestManagerProvider);
  }

  /**
   * Takes the same two dependencies as get(), already resolved, and each call constructs a
   * separate BonusApi.
   */
  public static BonusApi newInstance(ApiUrlProvider apiUrlProvider,
      RequestManager requestManager) {
    return new BonusApi(apiUrlProvider, requestManager);
  }
}
