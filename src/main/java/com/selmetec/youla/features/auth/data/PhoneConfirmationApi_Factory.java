/*
 * Builds a PhoneConfirmationApi from an ApiUrlProvider, a RequestManager and a Gson instance.
 * create stores the three providers. Every get resolves them in that order and hands them to
 * newInstance, which calls the constructor, so each call returns a new PhoneConfirmationApi.
 */
package com.selmetec.youla.features.auth.data;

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
@SuppressWarnings("nullness")
public final class PhoneConfirmationApi_Factory implements Factory<PhoneConfirmationApi> {
  private final Provider<ApiUrlProvider> apiUrlProvider;

  private final Provider<RequestManager> requestManagerProvider;

  /**
   * Gson is the one dependency here beyond the URL and request pair that OAuthApi and PhoneAuthApi
   * also take. Like the others, it is resolved anew on each get.
   */
  private final Provider<Gson> gsonProvider;

  private PhoneConfirmationApi_Factory(Provider<ApiUrlProvider> apiUrlProvider,
      Provider<RequestManager> requestManagerProvider, Provider<Gson> gsonProvider) {
    this.apiUrlProvider = apiUrlProvider;
    this.requestManagerProvider = requestManagerProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public PhoneConfirmationApi get() {
    return newInstance(apiUrlProvider.get(), requestManagerProvider.get(), gsonProvider.get());
  }

  public static PhoneConfirmationApi_Factory create(Provider<ApiUrlProvider> apiUrlProvider,
      Provider<RequestManager> requestManagerProvider, Provider<Gson> gsonProvider) {
    return new PhoneConfirmationApi_Factory(apiUrlProvider, requestManagerProvider, gsonProvider);
  }

  public static PhoneConfirmationApi newInstance(ApiUrlProvider apiUrlProvider,
      RequestManager requestManager, Gson gson) {
    return new PhoneConfirmationApi(apiUrlProvider, requestManager, gson);
  }
}
