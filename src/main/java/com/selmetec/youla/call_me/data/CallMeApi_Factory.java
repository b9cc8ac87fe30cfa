/*
 * Builds CallMeApi objects for Dagger. create stores two providers, and each get() call draws an
 * ApiUrlProvider and a RequestManager from them and hands both to newInstance, which runs the
 * constructor. Nothing is cached here, so every get() makes a new CallMeApi.
 */
package com.selmetec.youla.call_me.data;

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
public final class CallMeApi_Factory implements Factory<CallMeApi> {
  private final Provider<ApiUrlProvider> apiUrlProvider;

  private final Provider<RequestManager> requestManagerProvider;

  private CallMeApi_Factory(Provider<ApiUrlProvider> apiUrlProvider,
      Provider<RequestManager> requestManagerProvider) {
    this.apiUrlProvider = apiUrlProvider;
    this.requestManagerProvider = requestManagerProvider;
  }

  @Override
  public CallMeApi get() {
    return newInstance(apiUrlProvider.get(), requestManagerProvider.get());
  }

  public static CallMeApi_Factory create(Provider<ApiUrlProvider> apiUrlProvider,
      Provider<RequestManager> requestManagerProvider) {
    return new CallMeApi_Factory(apiUrlProvider, requestManagerProvider);
  }

  // Static, so code that already holds both dependencies can build a CallMeApi without going
  // through providers.
  public static CallMeApi newInstance(ApiUrlProvider apiUrlProvider,
      RequestManager requestManager) {
    return new CallMeApi(apiUrlProvider, requestManager);
  }
}
