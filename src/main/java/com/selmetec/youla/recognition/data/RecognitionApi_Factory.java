/*
 * Builds RecognitionApi objects for Dagger from three providers: an API URL provider, a
 * RequestManager and a Gson instance. get resolves all three on every call and passes them to
 * newInstance, which calls the constructor.
 */
package com.selmetec.youla.recognition.data;

import com.selmetec.youla.network.RequestManager;
import com.selmetec.youla.providers.ApiUrlProvider;
import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RecognitionApi_Factory implements Factory<RecognitionApi> {
  private final Provider<ApiUrlProvider> apiUrlProvider;

  private final Provider<RequestManager> requestManagerProvider;

  private final Provider<Gson> gsonProvider;

  public RecognitionApi_Factory(Provider<ApiUrlProvider> apiUrlProvider,
      Provider<RequestManager> requestManagerProvider, Provider<Gson> gsonProvider) {
    this.apiUrlProvider = apiUrlProvider;
    this.requestManagerProvider = requestManagerProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public RecognitionApi get() {
    // The arguments are resolved in the order URL provider, request manager, Gson, and passed on
    // in the same order the constructor expects. Changing the order would break the build only
    // where the types differ.
    return newInstance(apiUrlProvider.get(), requestManagerProvider.get(), gsonProvider.get());
  }

  public static RecognitionApi_Factory create(Provider<ApiUrlProvider> apiUrlProvider,
      Provider<RequestManager> requestManagerProvider, Provider<Gson> gsonProvider) {
    return new RecognitionApi_Factory(apiUrlProvider, requestManagerProvider, gsonProvider);
  }

  /**
   * Lets code outside Dagger build the API from ready instances without a factory.
   */
  public static RecognitionApi newInstance(ApiUrlProvider apiUrlProvider,
      RequestManager requestManager, Gson gson) {
    return new RecognitionApi(apiUrlProvider, requestManager, gson);
  }
}
