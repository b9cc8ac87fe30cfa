/*
 * Builds LotteryApi objects for injection by resolving an ApiUrlProvider and a RequestManager from
 * their providers and handing both to the constructor in that order.
 */
package com.selmetec.youla.lotteryvas.mainlottery.data.api;

import com.selmetec.youla.network.RequestManager;
import com.selmetec.youla.providers.ApiUrlProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class LotteryApi_Factory implements Factory<LotteryApi> {
  private final Provider<ApiUrlProvider> apiUrlProvider;

  private final Provider<RequestManager> requestManagerProvider;

  public LotteryApi_Factory(Provider<ApiUrlProvider> apiUrlProvider,
      Provider<RequestManager> requestManagerProvider) {
    this.apiUrlProvider = apiUrlProvider;
    this.requestManagerProvider = requestManagerProvider;
  }

  /**
   * Both providers are resolved on every call, URL provider first, and a fresh LotteryApi results;
   * no instance is cached here, which matches the empty scope metadata.
   */
  @Override
  public LotteryApi get() {
    return newInstance(apiUrlProvider.get(), requestManagerProvider.get());
  }

  public static LotteryApi_Factory create(Provider<ApiUrlProvider> apiUrlProvider,
      Provider<RequestManager> requestManagerProvider) {
    return new LotteryApi_Factory(apiUrlProvider, requestManagerProvider);
  }

  /**
   * Static, so a caller holding ready dependencies can build an instance without providers; the
   * argument order must match the LotteryApi constructor.
   */
  public static LotteryApi newInstance(ApiUrlProvider apiUrlProvider,
      RequestManager requestManager) {
    return new LotteryApi(apiUrlProvider, requestManager);
  }
}
