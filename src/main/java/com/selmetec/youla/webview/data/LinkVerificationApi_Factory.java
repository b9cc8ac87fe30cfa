/*
 * Supplies LinkVerificationApi instances to Dagger from two providers, one for the API URL source
 * and one for the request manager. create only stores the providers. get() resolves both and
 * passes them to newInstance, which calls the constructor. Nothing is cached, so each get() yields
 * a new instance.
 */
package com.selmetec.youla.webview.data;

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
public final class LinkVerificationApi_Factory implements Factory<LinkVerificationApi> {
  private final Provider<ApiUrlProvider> apiUrlProvider;

  private final Provider<RequestManager> requestManagerProvider;

  private LinkVerificationApi_Factory(Provider<ApiUrlProvider> apiUrlProvider,
      Provider<RequestManager> requestManagerProvider) {
    this.apiUrlProvider = apiUrlProvider;
    this.requestManagerProvider = requestManagerProvider;
  }

  @Override
  public LinkVerificationApi get() {
    // The argument order must match the LinkVerificationApi constructor: the URL provider first,
    // then the request manager.
    return newInstance(apiUrlProvider.get(), requestManagerProvider.get());
  }

  public static LinkVerificationApi_Factory create(Provider<ApiUrlProvider> apiUrlProvider,
      Provider<RequestManager> requestManagerProvider) {
    return new LinkVerificationApi_Factory(apiUrlProvider, requestManagerProvider);
  }

  public static LinkVerificationApi newInstance(ApiUrlProvider apiUrlProvider,
      RequestManager requestManager) {
    return new LinkVerificationApi(apiUrlProvider, requestManager);
  }
}
