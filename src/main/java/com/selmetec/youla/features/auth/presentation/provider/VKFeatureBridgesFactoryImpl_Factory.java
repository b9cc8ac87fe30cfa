/*
 * Builds VKFeatureBridgesFactoryImpl objects from an AB config source and an app updater source.
 * get resolves the config right away but passes the updater source itself, so the updater is only
 * obtained when the built object asks for it.
 */
package com.selmetec.youla.features.auth.presentation.provider;

import com.selmetec.youla.app_updates.AppUpdater;
import com.selmetec.youla.config.api.AbConfigProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class VKFeatureBridgesFactoryImpl_Factory
    implements Factory<VKFeatureBridgesFactoryImpl> {
  private final Provider<AbConfigProvider> abConfigProvider;

  private final Provider<AppUpdater> appUpdater;

  private VKFeatureBridgesFactoryImpl_Factory(Provider<AbConfigProvider> abConfigProvider,
      Provider<AppUpdater> appUpdater) {
    this.abConfigProvider = abConfigProvider;
    this.appUpdater = appUpdater;
  }

  @Override
  public VKFeatureBridgesFactoryImpl get() {
    // The updater provider is handed on unresolved; newInstance takes a javax.inject.Provider, and
    // this dagger provider can be passed as one.
    return newInstance(abConfigProvider.get(), appUpdater);
  }

  public static VKFeatureBridgesFactoryImpl_Factory create(
      Provider<AbConfigProvider> abConfigProvider, Provider<AppUpdater> appUpdater) {
    return new VKFeatureBridgesFactoryImpl_Factory(abConfigProvider, appUpdater);
  }

  /**
   * Takes a ready config but a provider for the updater, in the constructor's argument order.
   */
  public static VKFeatureBridgesFactoryImpl newInstance(AbConfigProvider abConfigProvider,
      javax.inject.Provider<AppUpdater> appUpdater) {
    return new VKFeatureBridgesFactoryImpl(abConfigProvider, appUpdater);
  }
}
