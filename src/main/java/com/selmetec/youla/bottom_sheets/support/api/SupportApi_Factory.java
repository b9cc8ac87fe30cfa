/*
 * Creates SupportApi objects for Dagger from two dependencies, an ApiUrlProvider and a
 * RequestManager, each reached through its own Provider. get resolves both and passes them to
 * newInstance in the order the SupportApi constructor takes them. newInstance can also be called
 * directly with values already in hand. Nothing is cached here.
 */
package com.selmetec.youla.bottom_sheets.support.api;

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
    "rawtypes"
})
public final class SupportApi_Factory implements Factory<SupportApi> {
  private final Provider<ApiUrlProvider> apiUrlProvider;

  private final Provider<RequestManager> requestManagerProvider;

  public SupportApi_Factory(Provider<ApiUrlProvider> apiUrlProvider,
      Provider<RequestManager> requestManagerProvider) {
    this.apiUrlProvider = apiUrlProvider;
    this.requestManagerProvider = requestManagerProvider;
  }

  @Override
  public SupportApi get() {
    // The URL provider comes first and the request manager second, matching newInstance's
    // parameters. Both are resolved again on every call.
    return newInstance(apiUrlProvider.get(), requestManagerProvider.get());
  }

  public static SupportApi_Factory create(Provider<ApiUrlProvider> apiUrlProvider,
      Provider<RequestManager> requestManagerProvider) {
    return new SupportApi_Factory(apiUrlProvider, requestManagerProvider);
  }

  public static SupportApi newInstance(ApiUrlProvider apiUrlProvider,
      RequestManager requestManager) {
    return new SupportApi(apiUrlProvider, requestManager);
  }
}
