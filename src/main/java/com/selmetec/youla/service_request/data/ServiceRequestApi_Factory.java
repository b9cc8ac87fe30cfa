/*
 * Builds ServiceRequestApi objects from a URL provider and a request manager. get() resolves both
 * providers on every call and passes them to newInstance, so each call yields a new API object.
 * create and newInstance let callers build the factory, or the object itself, without a container.
 */
package com.selmetec.youla.service_request.data;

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
public final class ServiceRequestApi_Factory implements Factory<ServiceRequestApi> {
  private final Provider<ApiUrlProvider> apiUrlProvider;

  private final Provider<RequestManager> requestManagerProvider;

  public ServiceRequestApi_Factory(Provider<ApiUrlProvider> apiUrlProvider,
      Provider<RequestManager> requestManagerProvider) {
    this.apiUrlProvider = apiUrlProvider;
    this.requestManagerProvider = requestManagerProvider;
  }

  @Override
  public ServiceRequestApi get() {
    // Argument order matches the ServiceRequestApi constructor: the URL provider first, the
    // request manager second.
    return newInstance(apiUrlProvider.get(), requestManagerProvider.get());
  }

  public static ServiceRequestApi_Factory create(Provider<ApiUrlProvider> apiUrlProvider,
      Provider<RequestManager> requestManagerProvider) {
    return new ServiceRequestApi_Factory(apiUrlProvider, requestManagerProvider);
  }

  public static ServiceRequestApi newInstance(ApiUrlProvider apiUrlProvider,
      RequestManager requestManager) {
    return new ServiceRequestApi(apiUrlProvider, requestManager);
  }
}
