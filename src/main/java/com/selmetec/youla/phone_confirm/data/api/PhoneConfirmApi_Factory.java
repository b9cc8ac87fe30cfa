/*
 * Builds PhoneConfirmApi instances for Dagger. create stores three providers, and each get() pulls
 * one value from each provider and passes them to newInstance, which calls the constructor. The
 * empty @ScopeMetadata records no scope, and the factory keeps no cache, so every get() returns a
 * new PhoneConfirmApi.
 */
package com.selmetec.youla.phone_confirm.data.api;

import com.selmetec.youla.data.network.providers.DeviceIdProvider;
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
public final class PhoneConfirmApi_Factory implements Factory<PhoneConfirmApi> {
  private final Provider<ApiUrlProvider> apiUrlProvider;

  private final Provider<RequestManager> requestManagerProvider;

  private final Provider<DeviceIdProvider> deviceIdProvider;

  private PhoneConfirmApi_Factory(Provider<ApiUrlProvider> apiUrlProvider,
      Provider<RequestManager> requestManagerProvider,
      Provider<DeviceIdProvider> deviceIdProvider) {
    this.apiUrlProvider = apiUrlProvider;
    this.requestManagerProvider = requestManagerProvider;
    this.deviceIdProvider = deviceIdProvider;
  }

  /**
   * Each call triggers get() on all three providers in this order, which matches the constructor's
   * parameter order in newInstance.
   */
  @Override
  public PhoneConfirmApi get() {
    return newInstance(apiUrlProvider.get(), requestManagerProvider.get(), deviceIdProvider.get());
  }

  public static PhoneConfirmApi_Factory create(Provider<ApiUrlProvider> apiUrlProvider,
      Provider<RequestManager> requestManagerProvider,
      Provider<DeviceIdProvider> deviceIdProvider) {
    return new PhoneConfirmApi_Factory(apiUrlProvider, requestManagerProvider, deviceIdProvider);
  }

  /**
   * Static entry point for building the API from already-resolved values, without going through
   * any provider.
   */
  public static PhoneConfirmApi newInstance(ApiUrlProvider apiUrlProvider,
      RequestManager requestManager, DeviceIdProvider deviceIdProvider) {
    return new PhoneConfirmApi(apiUrlProvider, requestManager, deviceIdProvider);
  }
}
