/*
 * Builds a PhoneAuthApi from a RequestManager and an ApiUrlProvider. It resolves both on every get
 * and calls the constructor through newInstance, with no instance cached here.
 */
package com.selmetec.youla.features.auth.data;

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
@SuppressWarnings("nullness")
public final class PhoneAuthApi_Factory implements Factory<PhoneAuthApi> {
  /**
   * Stored unresolved. Since the constructor is private, create is the only way to fill these
   * fields.
   */
  private final Provider<RequestManager> requestManagerProvider;

  private final Provider<ApiUrlProvider> apiUrlProvider;

  private PhoneAuthApi_Factory(Provider<RequestManager> requestManagerProvider,
      Provider<ApiUrlProvider> apiUrlProvider) {
    this.requestManagerProvider = requestManagerProvider;
    this.apiUrlProvider = apiUrlProvider;
  }

  @Override
  public PhoneAuthApi get() {
    // Argument order is RequestManager, then ApiUrlProvider, the reverse of OAuthApi_Factory.
    // newInstance must keep this order to match the PhoneAuthApi constructor.
    return newInstance(requestManagerProvider.get(), apiUrlProvider.get());
  }

  public static PhoneAuthApi_Factory create(Provider<RequestManager> requestManagerProvider,
      Provider<ApiUrlProvider> apiUrlProvider) {
    return new PhoneAuthApi_Factory(requestManagerProvider, apiUrlProvider);
  }

  public static PhoneAuthApi newInstance(RequestManager requestManager,
      ApiUrlProvider apiUrlProvider) {
    return new PhoneAuthApi(requestManager, apiUrlProvider);
  }
}
