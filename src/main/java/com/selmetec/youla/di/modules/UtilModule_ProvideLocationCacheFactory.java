/*
 * Supplies a LocationCache that the held UtilModule builds from the Application. This factory
 * keeps no cache instance of its own. Each get() resolves the Application and asks the module
 * again through the static provideLocationCache.
 */
package com.selmetec.youla.di.modules;

import android.app.Application;

import com.selmetec.youla.location.LocationCache;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UtilModule_ProvideLocationCacheFactory implements Factory<LocationCache> {
  private final UtilModule module;

  private final Provider<Application> appProvider;

  public UtilModule_ProvideLocationCacheFactory(UtilModule module,
      Provider<Application> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public LocationCache get() {
    return provideLocationCache(module, appProvider.get());
  }

  public static UtilModule_ProvideLocationCacheFactory create(UtilModule module,
      Provider<Application> appProvider) {
    return new UtilModule_ProvideLocationCacheFactory(module, appProvider);
  }

  public static LocationCache provideLocationCache(UtilModule instance, Application app) {
    // checkNotNull returns the cache unchanged, or throws a NullPointerException with this message
    // when it is null.
    return Preconditions.checkNotNull(instance.provideLocationCache(app), "Cannot return null from a non-@Nullable @Provides method");
  }
}
