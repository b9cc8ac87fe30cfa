/*
 * Supplies ConfigLoader to the dependency graph by calling the companion's
 * provideConfigLoader$youla with a ConfigMapper and an InitialApi taken from their providers. The
 * module method sits on the companion, so no module instance is held. The empty scope and
 * qualifier metadata record an unscoped binding with unqualified inputs.
 */
package com.selmetec.youla.config.impl.di;

import com.selmetec.youla.config.api.ConfigLoader;
import com.selmetec.youla.config.impl.internal.ConfigMapper;
import com.selmetec.youla.config.impl.internal.InitialApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class AbConfigModule_Companion_ProvideConfigLoader$youlaFactory implements Factory<ConfigLoader> {
  private final Provider<ConfigMapper> configMapperProvider;

  private final Provider<InitialApi> initialApiProvider;

  private AbConfigModule_Companion_ProvideConfigLoader$youlaFactory(
      Provider<ConfigMapper> configMapperProvider, Provider<InitialApi> initialApiProvider) {
    this.configMapperProvider = configMapperProvider;
    this.initialApiProvider = initialApiProvider;
  }

  /**
   * Each call asks both providers again, mapper first, and calls the module method anew. Nothing
   * is cached here, so every get() yields whatever that method returns on that call.
   */
  @Override
  public ConfigLoader get() {
    return provideConfigLoader$youla(configMapperProvider.get(), initialApiProvider.get());
  }

  public static AbConfigModule_Companion_ProvideConfigLoader$youlaFactory create(
      Provider<ConfigMapper> configMapperProvider, Provider<InitialApi> initialApiProvider) {
    return new AbConfigModule_Companion_ProvideConfigLoader$youlaFactory(configMapperProvider, initialApiProvider);
  }

  public static ConfigLoader provideConfigLoader$youla(ConfigMapper configMapper,
      InitialApi initialApi) {
    // If the module method returns null, this throws instead of letting null into the graph.
    return Preconditions.checkNotNullFromProvides(AbConfigModule.Companion.provideConfigLoader$youla(configMapper, initialApi));
  }
}
