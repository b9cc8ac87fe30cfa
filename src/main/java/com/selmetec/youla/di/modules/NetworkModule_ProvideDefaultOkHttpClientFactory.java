/*
 * Returns the module's default OkHttpClient, which needs no injected inputs, and rejects a null
 * result with a NullPointerException.
 */
package com.selmetec.youla.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

public final class NetworkModule_ProvideDefaultOkHttpClientFactory implements Factory<OkHttpClient> {
  private final NetworkModule module;

  public NetworkModule_ProvideDefaultOkHttpClientFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public OkHttpClient get() {
    // Delegating to the static method keeps the null check in one place. get() does no caching, so
    // each call asks the module for a client again.
    return provideDefaultOkHttpClient(module);
  }

  public static NetworkModule_ProvideDefaultOkHttpClientFactory create(NetworkModule module) {
    return new NetworkModule_ProvideDefaultOkHttpClientFactory(module);
  }

  public static OkHttpClient provideDefaultOkHttpClient(NetworkModule instance) {
    return Preconditions.checkNotNull(instance.provideDefaultOkHttpClient(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
