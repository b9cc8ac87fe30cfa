/*
 * Supplies ConfigInteractorImpl objects to Dagger from four providers: a config mapper, the
 * initial API, an A/B config provider and a version service provider. create() keeps the
 * providers, and get() resolves each once per call in constructor order, then passes them to
 * newInstance(), which calls the constructor. No instance is kept, so each get() gives a new
 * interactor.
 */
package com.selmetec.youla.config.impl.internal;

import com.selmetec.youla.config.api.AbConfigProvider;
import com.selmetec.youla.domain.provider.VersionServiceProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ConfigInteractorImpl_Factory implements Factory<ConfigInteractorImpl> {
  /**
   * ConfigMapper and InitialApi are not imported, so they live in this package.
   * ConfigMapper_Factory and InitialApi_Factory below build them from Gson and Apollo
   * dependencies.
   */
  private final Provider<ConfigMapper> configMapperProvider;

  private final Provider<InitialApi> initialApiProvider;

  private final Provider<AbConfigProvider> abConfigProvider;

  private final Provider<VersionServiceProvider> versionServiceProvider;

  private ConfigInteractorImpl_Factory(Provider<ConfigMapper> configMapperProvider,
      Provider<InitialApi> initialApiProvider, Provider<AbConfigProvider> abConfigProvider,
      Provider<VersionServiceProvider> versionServiceProvider) {
    this.configMapperProvider = configMapperProvider;
    this.initialApiProvider = initialApiProvider;
    this.abConfigProvider = abConfigProvider;
    this.versionServiceProvider = versionServiceProvider;
  }

  @Override
  public ConfigInteractorImpl get() {
    return newInstance(configMapperProvider.get(), initialApiProvider.get(), abConfigProvider.get(), versionServiceProvider.get());
  }

  public static ConfigInteractorImpl_Factory create(Provider<ConfigMapper> configMapperProvider,
      Provider<InitialApi> initialApiProvider, Provider<AbConfigProvider> abConfigProvider,
      Provider<VersionServiceProvider> versionServiceProvider) {
    return new ConfigInteractorImpl_Factory(configMapperProvider, initialApiProvider, abConfigProvider, versionServiceProvider);
  }

  /**
   * Takes resolved values, so code holding all four can build the interactor without providers.
   * get() delegates here as well.
   */
  public static ConfigInteractorImpl newInstance(ConfigMapper configMapper, InitialApi initialApi,
      AbConfigProvider abConfigProvider, VersionServiceProvider versionServiceProvider) {
    return new ConfigInteractorImpl(configMapper, initialApi, abConfigProvider, versionServiceProvider);
  }
}
