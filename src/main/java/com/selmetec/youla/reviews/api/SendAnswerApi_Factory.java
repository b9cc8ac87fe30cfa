/*
 * Produces SendAnswerApi objects that take the same two dependency types as the list api: a
 * RequestManager and an ApiUrlProvider. create stores the providers, and they are resolved only
 * when get() runs, once per created object. newInstance takes resolved values directly.
 */
package com.selmetec.youla.reviews.api;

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
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SendAnswerApi_Factory implements Factory<SendAnswerApi> {
  private final Provider<RequestManager> requestManagerProvider;

  private final Provider<ApiUrlProvider> apiUrlProviderProvider;

  private SendAnswerApi_Factory(
      Provider<RequestManager> requestManagerProvider,
      Provider<ApiUrlProvider> apiUrlProviderProvider) {
    this.requestManagerProvider = requestManagerProvider;
    this.apiUrlProviderProvider = apiUrlProviderProvider;
  }

  @Override
  public SendAnswerApi get() {
    // Every call yields a new SendAnswerApi, and each provider's get() is called once for it.
    return new SendAnswerApi(requestManagerProvider.get(), apiUrlProviderProvider.get());
  }

  public static SendAnswerApi_Factory create(
      Provider<RequestManager> requestManagerProvider,
      Provider<ApiUrlProvider> apiUrlProviderProvider) {
    return new SendAnswerApi_Factory(requestManagerProvider, apiUrlProviderProvider);
  }

  // Bypasses the providers, for a caller that already holds both dependencies.
  public static SendAnswerApi newInstance(RequestManager requestManager,
      ApiUrlProvider apiUrlProvider) {
    return new SendAnswerApi(requestManager, apiUrlProvider);
  }
}
