/*
 * Supplies an OkHttpClient for injection. It takes a base OkHttpClient from its provider and hands
 * it to the module's provideLargeTimeoutApiOkHttpClient. A null result is rejected. Each call to
 * get runs this whole chain again, and the factory keeps no result between calls.
 */
package com.selmetec.youla.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class NetworkModule_ProvideLargeTimeoutApiOkHttpClientFactory implements Factory<OkHttpClient> {
  /**
   * Module whose provideLargeTimeoutApiOkHttpClient builds the returned client; get reuses it on
   * every call.
   */
  private final NetworkModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public NetworkModule_ProvideLargeTimeoutApiOkHttpClientFactory(
      NetworkModule module,
      Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public OkHttpClient get() {
    // The base client is resolved before the module method runs, so that provider's own work
    // happens first.
    return provideLargeTimeoutApiOkHttpClient(module, okHttpClientProvider.get());
  }

  public static NetworkModule_ProvideLargeTimeoutApiOkHttpClientFactory create(
      NetworkModule module,
      Provider<OkHttpClient> okHttpClientProvider) {
    return new NetworkModule_ProvideLargeTimeoutApiOkHttpClientFactory(module, okHttpClientProvider);
  }

  public static OkHttpClient provideLargeTimeoutApiOkHttpClient(NetworkModule instance,
      OkHttpClient okHttpClient) {
    // Preconditions.checkNotNull throws a NullPointerException with this message if the module
    // returns null, so callers never receive a null client.
    return Preconditions.checkNotNull(instance.provideLargeTimeoutApiOkHttpClient(okHttpClient), "Cannot return null from a non-@Nullable @Provides method");
  }
}
