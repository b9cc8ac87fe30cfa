/*
 * Builds BlackListApi objects for Dagger from an ApiUrlProvider and a RequestManager, each
 * obtained from a Provider on every get() call.
 */
package com.selmetec.youla.userlist.blacklist;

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
public final class BlackListApi_Factory implements Factory<BlackListApi> {
  /**
   * Despite the field name, this holds a Provider rather than the ApiUrlProvider itself; get()
   * unwraps it before construction.
   */
  private final Provider<ApiUrlProvider> apiUrlProvider;

  private final Provider<RequestManager> requestManagerProvider;

  public BlackListApi_Factory(Provider<ApiUrlProvider> apiUrlProvider,
      Provider<RequestManager> requestManagerProvider) {
    this.apiUrlProvider = apiUrlProvider;
    this.requestManagerProvider = requestManagerProvider;
  }

  @Override
  public BlackListApi get() {
    return newInstance(apiUrlProvider.get(), requestManagerProvider.get());
  }

  public static BlackListApi_Factory create(Provider<ApiUrlProvider> apiUrlProvider,
      Provider<RequestManager> requestManagerProvider) {
    return new BlackListApi_Factory(apiUrlProvider, requestManagerProvider);
  }

  /**
   * Parameter order mirrors the BlackListApi constructor, with the URL source first and the
   * request manager second. The method is static, so it can be called without a factory instance.
   */
  public static BlackListApi newInstance(ApiUrlProvider apiUrlProvider,
      RequestManager requestManager) {
    return new BlackListApi(apiUrlProvider, requestManager);
  }
}
