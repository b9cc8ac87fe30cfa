/*
 * Hands out the module's AuthTokenProvider, delegating every get() to the static method so that
 * both paths share one null check.
 */
package com.selmetec.youla.di.modules;

import com.selmetec.youla.network.providers.AuthTokenProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NetworkModule_ProvideAuthTokenProviderFactory implements Factory<AuthTokenProvider> {
  private final NetworkModule module;

  public NetworkModule_ProvideAuthTokenProviderFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public AuthTokenProvider get() {
    return provideAuthTokenProvider(module);
  }

  public static NetworkModule_ProvideAuthTokenProviderFactory create(NetworkModule module) {
    return new NetworkModule_ProvideAuthTokenProviderFactory(module);
  }

  public static AuthTokenProvider provideAuthTokenProvider(NetworkModule instance) {
    // provideAuthTokenProvider takes no arguments, so this call fails only if the module throws or
    // returns null; a null is reported as a NullPointerException.
    return Preconditions.checkNotNull(instance.provideAuthTokenProvider(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
