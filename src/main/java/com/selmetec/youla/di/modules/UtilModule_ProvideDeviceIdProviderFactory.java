/*
 * Supplies a DeviceIdProvider by asking UtilModule for one, built from the Application taken from
 * its provider at the moment of each request. get() delegates to the static
 * provideDeviceIdProvider, which a caller holding a module and an Application can also use
 * directly.
 */
package com.selmetec.youla.di.modules;

import android.app.Application;

import com.selmetec.youla.data.network.providers.DeviceIdProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The Singleton scope is recorded here only as metadata; this class keeps no instance, so each
 * get() calls the module again.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class UtilModule_ProvideDeviceIdProviderFactory
    implements Factory<DeviceIdProvider> {
  private final UtilModule module;

  private final Provider<Application> applicationProvider;

  private UtilModule_ProvideDeviceIdProviderFactory(
      UtilModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public DeviceIdProvider get() {
    return provideDeviceIdProvider(module, applicationProvider.get());
  }

  public static UtilModule_ProvideDeviceIdProviderFactory create(
      UtilModule module, Provider<Application> applicationProvider) {
    return new UtilModule_ProvideDeviceIdProviderFactory(module, applicationProvider);
  }

  public static DeviceIdProvider provideDeviceIdProvider(
      UtilModule instance, Application application) {
    return Preconditions.checkNotNullFromProvides(
        instance.provideDeviceIdProvider(application));
  }
}
