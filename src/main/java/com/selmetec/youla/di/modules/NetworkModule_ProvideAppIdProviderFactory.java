/*
 * Returns the module's AppIdProvider on each get(), using no inputs other than the NetworkModule
 * held since construction; a null from the module throws a NullPointerException.
 */
package com.selmetec.youla.di.modules;

import com.selmetec.youla.network.providers.AppIdProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NetworkModule_ProvideAppIdProviderFactory implements Factory<AppIdProvider> {
  private final NetworkModule module;

  public NetworkModule_ProvideAppIdProviderFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public AppIdProvider get() {
    // Nothing is cached here: repeated get() calls ask the module each time, so any sharing
    // depends on the module or on an enclosing scope.
    return provideAppIdProvider(module);
  }

  public static NetworkModule_ProvideAppIdProviderFactory create(NetworkModule module) {
    return new NetworkModule_ProvideAppIdProviderFactory(module);
  }

  public static AppIdProvider provideAppIdProvider(NetworkModule instance) {
    return Preconditions.checkNotNull(instance.provideAppIdProvider(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
