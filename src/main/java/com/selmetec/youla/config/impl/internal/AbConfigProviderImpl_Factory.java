/*
 * Supplies AbConfigProviderImpl objects to Dagger from five providers: preferences, Gson,
 * performance manager, performance parameters and a config loader. create() stores them, and get()
 * resolves each one, left to right in constructor order, then passes the values to newInstance(),
 * which calls the constructor. The Singleton scope recorded in ScopeMetadata is not applied by
 * this class. It keeps no instance, so each direct get() builds a new object, and reuse depends on
 * whatever holds the factory.
 */
package com.selmetec.youla.config.impl.internal;

import android.content.SharedPreferences;

import com.selmetec.youla.base.performance.PerfParamsProvider;
import com.selmetec.youla.base.performance.PerformanceManager;
import com.selmetec.youla.config.api.ConfigLoader;
import com.google.gson.Gson;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The recorded qualifier means one of the five dependencies is looked up under
 * DefaultSharedPreferences, not by its type alone.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.selmetec.youla.di.qualifier.DefaultSharedPreferences")
@DaggerGenerated
public final class AbConfigProviderImpl_Factory implements Factory<AbConfigProviderImpl> {
  private final Provider<SharedPreferences> preferencesProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<PerformanceManager> performanceManagerProvider;

  private final Provider<PerfParamsProvider> perfParamsProvider;

  private final Provider<ConfigLoader> configLoaderProvider;

  /**
   * Private, so create() is the only entry. The providers are stored unchecked, and a null one
   * fails with a NullPointerException at the first get().
   */
  private AbConfigProviderImpl_Factory(Provider<SharedPreferences> preferencesProvider,
      Provider<Gson> gsonProvider, Provider<PerformanceManager> performanceManagerProvider,
      Provider<PerfParamsProvider> perfParamsProvider,
      Provider<ConfigLoader> configLoaderProvider) {
    this.preferencesProvider = preferencesProvider;
    this.gsonProvider = gsonProvider;
    this.performanceManagerProvider = performanceManagerProvider;
    this.perfParamsProvider = perfParamsProvider;
    this.configLoaderProvider = configLoaderProvider;
  }

  @Override
  public AbConfigProviderImpl get() {
    return newInstance(preferencesProvider.get(), gsonProvider.get(), performanceManagerProvider.get(), perfParamsProvider.get(), configLoaderProvider.get());
  }

  public static AbConfigProviderImpl_Factory create(Provider<SharedPreferences> preferencesProvider,
      Provider<Gson> gsonProvider, Provider<PerformanceManager> performanceManagerProvider,
      Provider<PerfParamsProvider> perfParamsProvider,
      Provider<ConfigLoader> configLoaderProvider) {
    return new AbConfigProviderImpl_Factory(preferencesProvider, gsonProvider, performanceManagerProvider, perfParamsProvider, configLoaderProvider);
  }

  public static AbConfigProviderImpl newInstance(SharedPreferences preferences, Gson gson,
      PerformanceManager performanceManager, PerfParamsProvider perfParamsProvider,
      ConfigLoader configLoader) {
    return new AbConfigProviderImpl(preferences, gson, performanceManager, perfParamsProvider, configLoader);
  }
}
