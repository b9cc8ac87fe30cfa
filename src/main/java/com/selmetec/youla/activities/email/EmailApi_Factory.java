/*
 * Builds EmailApi instances by taking a RequestManager, an ApiUrlProvider and a Gson from their
 * providers on each get() and passing them to the EmailApi constructor through newInstance. The
 * constructor and create only store the providers. newInstance lets a caller that already holds
 * the three dependencies build an EmailApi without any providers.
 */
package com.selmetec.youla.activities.email;

import com.selmetec.youla.network.RequestManager;
import com.selmetec.youla.providers.ApiUrlProvider;
import com.google.gson.Gson;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class EmailApi_Factory implements Factory<EmailApi> {
  private final Provider<RequestManager> requestManagerProvider;

  private final Provider<ApiUrlProvider> apiUrlProvider;

  private final Provider<Gson> gsonProvider;

  public EmailApi_Factory(Provider<RequestManager> requestManagerProvider,
      Provider<ApiUrlProvider> apiUrlProvider, Provider<Gson> gsonProvider) {
    this.requestManagerProvider = requestManagerProvider;
    this.apiUrlProvider = apiUrlProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public EmailApi get() {
    // The providers are asked in argument order on each call, and newInstance always constructs a
    // new EmailApi, because this factory keeps no instance of its own.
    return newInstance(requestManagerProvider.get(), apiUrlProvider.get(), gsonProvider.get());
  }

  public static EmailApi_Factory create(Provider<RequestManager> requestManagerProvider,
      Provider<ApiUrlProvider> apiUrlProvider, Provider<Gson> gsonProvider) {
    return new EmailApi_Factory(requestManagerProvider, apiUrlProvider, gsonProvider);
  }

  public static EmailApi newInstance(RequestManager requestManager, ApiUrlProvider apiUrlProvider,
      Gson gson) {
    return new EmailApi(requestManager, apiUrlProvider, gson);
  }
}
