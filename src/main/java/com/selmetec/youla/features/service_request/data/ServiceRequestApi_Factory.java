/*
 * Builds ServiceRequestApi objects for Dagger from an ApiUrlProvider and a RequestManager.
 * create() stores one provider for each, and each get() reads both and passes them to newInstance,
 * which calls the constructor. The factory caches nothing, so every get() returns a new
 * ServiceRequestApi.
 */
package com.selmetec.youla.features.service_request.data;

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
@SuppressWarnings(
    value = {
        "unchecked",
        "rawtypes"
    }
)
public final class ServiceRequestApi_Factory implements Factory<ServiceRequestApi> {
  // Despite the field name, this holds a Provider of ApiUrlProvider, so apiUrlProvider.get()
  // yields an ApiUrlProvider object, not a URL.
  private final Provider<ApiUrlProvider> apiUrlProvider;

  private final Provider<RequestManager> requestManagerProvider;

  private ServiceRequestApi_Factory(Provider<ApiUrlProvider> apiUrlProvider,
      Provider<RequestManager> requestManagerProvider) {
    this.apiUrlProvider = apiUrlProvider;
    this.requestManagerProvider = requestManagerProvider;
  }

  @Override
  public ServiceRequestApi get() {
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
