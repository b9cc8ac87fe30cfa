/*
 * Builds OkVideoHostingApi objects for Dagger from three providers: a RequestManager, a
 * DeviceIdProvider and a Gson. The instance constructor only stores the providers. get() pulls one
 * value from each provider and hands them to newInstance, which calls the OkVideoHostingApi
 * constructor. create is a static route to the same factory constructor.
 */
package com.selmetec.youla.stories.videostories;

import com.selmetec.youla.network.RequestManager;
import com.selmetec.youla.data.network.providers.DeviceIdProvider;
import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OkVideoHostingApi_Factory implements Factory<OkVideoHostingApi> {
  private final Provider<RequestManager> requestManagerProvider;

  private final Provider<DeviceIdProvider> deviceIdProvider;

  private final Provider<Gson> gsonProvider;

  public OkVideoHostingApi_Factory(Provider<RequestManager> requestManagerProvider,
      Provider<DeviceIdProvider> deviceIdProvider, Provider<Gson> gsonProvider) {
    this.requestManagerProvider = requestManagerProvider;
    this.deviceIdProvider = deviceIdProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public OkVideoHostingApi get() {
    // Each call asks all three providers again and builds a new OkVideoHostingApi, so whether the
    // dependencies are shared depends on how the providers are scoped.
    return newInstance(requestManagerProvider.get(), deviceIdProvider.get(), gsonProvider.get());
  }

  public static OkVideoHostingApi_Factory create(
      Provider<RequestManager> requestManagerProvider, Provider<DeviceIdProvider> deviceIdProvider,
      Provider<Gson> gsonProvider) {
    return new OkVideoHostingApi_Factory(requestManagerProvider, deviceIdProvider, gsonProvider);
  }

  public static OkVideoHostingApi newInstance(RequestManager requestManager,
      DeviceIdProvider deviceIdProvider, Gson gson) {
    return new OkVideoHostingApi(requestManager, deviceIdProvider, gson);
  }
}
