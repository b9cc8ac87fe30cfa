/*
 * Supplies a UserAgentProvider by asking the module's no-argument provideUserAgentProvider on each
 * get and rejecting a null result.
 */
package com.selmetec.youla.di.modules;

import com.selmetec.youla.network.providers.UserAgentProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NetworkModule_ProvideUserAgentProviderFactory implements Factory<UserAgentProvider> {
  private final NetworkModule module;

  public NetworkModule_ProvideUserAgentProviderFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public UserAgentProvider get() {
    // With no dependencies to resolve, get just delegates to the static helper using the stored
    // module.
    return provideUserAgentProvider(module);
  }

  public static NetworkModule_ProvideUserAgentProviderFactory create(NetworkModule module) {
    return new NetworkModule_ProvideUserAgentProviderFactory(module);
  }

  public static UserAgentProvider provideUserAgentProvider(NetworkModule instance) {
    // Throws a NullPointerException carrying this message if the module returns null.
    return Preconditions.checkNotNull(instance.provideUserAgentProvider(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
