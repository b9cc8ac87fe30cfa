/*
 * Supplies an ApiUrlProvider straight from NetworkModule. The module method takes no arguments, so
 * get() just passes the stored module to the static method, which rejects a null result.
 */
package com.selmetec.youla.di.modules;

import com.selmetec.youla.providers.ApiUrlProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NetworkModule_ProvideApiUrlProviderFactory implements Factory<ApiUrlProvider> {
  private final NetworkModule module;

  public NetworkModule_ProvideApiUrlProviderFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public ApiUrlProvider get() {
    // No Providers are involved, so each call goes straight to the module.
    return provideApiUrlProvider(module);
  }

  public static NetworkModule_ProvideApiUrlProviderFactory create(NetworkModule module) {
    return new NetworkModule_ProvideApiUrlProviderFactory(module);
  }

  public static ApiUrlProvider provideApiUrlProvider(NetworkModule instance) {
    // A null ApiUrlProvider from the module becomes a NullPointerException.
    return Preconditions.checkNotNull(instance.provideApiUrlProvider(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
