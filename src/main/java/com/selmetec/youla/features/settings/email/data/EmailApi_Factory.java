/*
 * Creates EmailApi instances for Dagger from three providers: request manager, API URL provider
 * and Gson. get resolves all three on every call and builds a new EmailApi through newInstance, so
 * this class caches nothing. The empty ScopeMetadata marks the binding as unscoped.
 */
package com.selmetec.youla.features.settings.email.data;

import com.selmetec.youla.network.ApiUrlProvider;
import com.selmetec.youla.network.RequestManager;
import com.google.gson.Gson;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class EmailApi_Factory implements Factory<EmailApi> {
  private final Provider<RequestManager> requestManagerProvider;

  private final Provider<ApiUrlProvider> apiUrlProvider;

  private final Provider<Gson> gsonProvider;

  private EmailApi_Factory(Provider<RequestManager> requestManagerProvider,
      Provider<ApiUrlProvider> apiUrlProvider, Provider<Gson> gsonProvider) {
    this.requestManagerProvider = requestManagerProvider;
    this.apiUrlProvider = apiUrlProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public EmailApi get() {
    // All three providers are resolved on each call, so two calls yield two separate EmailApi
    // objects.
    return newInstance(requestManagerProvider.get(), apiUrlProvider.get(), gsonProvider.get());
  }

  public static EmailApi_Factory create(Provider<RequestManager> requestManagerProvider,
      Provider<ApiUrlProvider> apiUrlProvider, Provider<Gson> gsonProvider) {
    return new EmailApi_Factory(requestManagerProvider, apiUrlProvider, gsonProvider);
  }

  /**
   * Builds the API from ready values. The parameter order matches the EmailApi constructor.
   */
  public static EmailApi newInstance(RequestManager requestManager, ApiUrlProvider apiUrlProvider,
      Gson gson) {
    return new EmailApi(requestManager, apiUrlProvider, gson);
  }
}
