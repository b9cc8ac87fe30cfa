/*
 * Dagger factory that builds the LocationCache by passing the Application from its provider to
 * MarketModule.provideLocationCache.
 */
package com.selmetec.youla.di.module;

import android.app.Application;

import com.selmetec.youla.location.LocationCache;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The Singleton scope is only recorded here; get() builds a new cache every time it runs, so
 * sharing one cache depends on how the component wraps this factory.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MarketModule_ProvideLocationCacheFactory implements Factory<LocationCache> {
  private final MarketModule module;

  private final Provider<Application> applicationProvider;

  private MarketModule_ProvideLocationCacheFactory(MarketModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public LocationCache get() {
    return provideLocationCache(module, applicationProvider.get());
  }

  public static MarketModule_ProvideLocationCacheFactory create(MarketModule module,
      Provider<Application> applicationProvider) {
    return new MarketModule_ProvideLocationCacheFactory(module, applicationProvider);
  }

  public static LocationCache provideLocationCache(MarketModule instance,
      Application application) {
    // Throws if the module returns null, so a null cache fails at injection instead of at first
    // use.
    return Preconditions.checkNotNullFromProvides(instance.provideLocationCache(application));
  }
}
