/*
 * Creates a ConfigLoader by resolving a ConfigMapper and an InitialApi and handing both to
 * NetworkModule.provideConfigLoader. The InitialApi is itself an injected dependency, so building
 * a loader first obtains whatever that provider yields.
 */
package com.selmetec.youla.di.modules;

import com.selmetec.youla.api.InitialApi;
import com.selmetec.youla.models.ab_config.ConfigMapper;
import com.selmetec.youla.network.ConfigLoader;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_ProvideConfigLoaderFactory implements Factory<ConfigLoader> {
  private final NetworkModule module;

  private final Provider<ConfigMapper> configMapperProvider;

  private final Provider<InitialApi> initialApiProvider;

  public NetworkModule_ProvideConfigLoaderFactory(
      NetworkModule module,
      Provider<ConfigMapper> configMapperProvider,
      Provider<InitialApi> initialApiProvider) {
    this.module = module;
    this.configMapperProvider = configMapperProvider;
    this.initialApiProvider = initialApiProvider;
  }

  @Override
  public ConfigLoader get() {
    // The mapper is resolved before the API because Java evaluates arguments left to right. If
    // resolving the mapper throws, the InitialApi provider is never queried.
    return provideConfigLoader(module, configMapperProvider.get(), initialApiProvider.get());
  }

  public static NetworkModule_ProvideConfigLoaderFactory create(NetworkModule module,
      Provider<ConfigMapper> configMapperProvider, Provider<InitialApi> initialApiProvider) {
    return new NetworkModule_ProvideConfigLoaderFactory(module, configMapperProvider, initialApiProvider);
  }

  public static ConfigLoader provideConfigLoader(NetworkModule instance,
      ConfigMapper configMapper, InitialApi initialApi) {
    // A null ConfigLoader from the module throws instead of being returned.
    return Preconditions.checkNotNull(instance.provideConfigLoader(configMapper, initialApi), "Cannot return null from a non-@Nullable @Provides method");
  }
}
