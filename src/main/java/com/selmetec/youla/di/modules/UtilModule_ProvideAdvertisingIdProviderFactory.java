/*
 * Hands out an AdvertisingIdProvider that the held UtilModule builds from the Application taken
 * from its provider. Each get() fetches the Application and calls the module again. The static
 * provideAdvertisingIdProvider guards against the module returning null.
 */
package com.selmetec.youla.di.modules;

import android.app.Application;

import com.selmetec.youla.network.providers.AdvertisingIdProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UtilModule_ProvideAdvertisingIdProviderFactory implements Factory<AdvertisingIdProvider> {
  private final UtilModule module;

  private final Provider<Application> applicationProvider;

  public UtilModule_ProvideAdvertisingIdProviderFactory(UtilModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public AdvertisingIdProvider get() {
    return provideAdvertisingIdProvider(module, applicationProvider.get());
  }

  public static UtilModule_ProvideAdvertisingIdProviderFactory create(UtilModule module,
      Provider<Application> applicationProvider) {
    return new UtilModule_ProvideAdvertisingIdProviderFactory(module, applicationProvider);
  }

  public static AdvertisingIdProvider provideAdvertisingIdProvider(UtilModule instance,
      Application application) {
    // A non-null result from the module is returned as is; null becomes a NullPointerException
    // carrying this message.
    return Preconditions.checkNotNull(instance.provideAdvertisingIdProvider(application), "Cannot return null from a non-@Nullable @Provides method");
  }
}
