/*
 * Dagger factory that builds ConfigInteractor from four dependencies: a ConfigMapper, the
 * InitialApi, an AbConfigProvider and a VersionService. The constructor and create() only store
 * providers, so nothing is resolved until get() runs. get() queries the four providers in
 * constructor order and passes the results to newInstance. It produces a new interactor on each
 * call, since no scope is recorded.
 */
package com.selmetec.youla.loader;

import com.selmetec.youla.api.InitialApi;
import com.selmetec.youla.models.ab_config.ConfigMapper;
import com.selmetec.youla.network.AbConfigProvider;
import com.selmetec.youla.services.VersionService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ConfigInteractor_Factory implements Factory<ConfigInteractor> {
  private final Provider<ConfigMapper> configMapperProvider;

  private final Provider<InitialApi> initialApiProvider;

  // This field holds a Provider of AbConfigProvider, even though its name matches the other
  // provider fields. Calling get() on it yields the AbConfigProvider itself, which is passed as
  // newInstance's abConfig argument.
  private final Provider<AbConfigProvider> abConfigProvider;

  private final Provider<VersionService> versionServiceProvider;

  public ConfigInteractor_Factory(Provider<ConfigMapper> configMapperProvider,
      Provider<InitialApi> initialApiProvider, Provider<AbConfigProvider> abConfigProvider,
      Provider<VersionService> versionServiceProvider) {
    this.configMapperProvider = configMapperProvider;
    this.initialApiProvider = initialApiProvider;
    this.abConfigProvider = abConfigProvider;
    this.versionServiceProvider = versionServiceProvider;
  }

  @Override
  public ConfigInteractor get() {
    return newInstance(configMapperProvider.get(), initialApiProvider.get(), abConfigProvider.get(), versionServiceProvider.get());
  }

  public static ConfigInteractor_Factory create(Provider<ConfigMapper> configMapperProvider,
      Provider<InitialApi> initialApiProvider, Provider<AbConfigProvider> abConfigProvider,
      Provider<VersionService> versionServiceProvider) {
    return new ConfigInteractor_Factory(configMapperProvider, initialApiProvider, abConfigProvider, versionServiceProvider);
  }

  // Parameters go to the constructor in the same order, so reordering one list requires reordering
  // the other.
  public static ConfigInteractor newInstance(ConfigMapper configMapper, InitialApi initialApi,
      AbConfigProvider abConfig, VersionService versionService) {
    return new ConfigInteractor(configMapper, initialApi, abConfig, versionService);
  }
}
