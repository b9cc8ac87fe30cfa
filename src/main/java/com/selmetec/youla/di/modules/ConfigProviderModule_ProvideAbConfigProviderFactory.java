/*
 * Supplies an AbConfigProvider by handing five dependencies, each read from its own Provider, to
 * ConfigProviderModule.provideAbConfigProvider. The scope metadata marks the binding as Singleton,
 * and the qualifier metadata records the DefaultSharedPreferences qualifier this binding uses. The
 * factory can be built through the constructor or create(). Callers that already hold resolved
 * values can skip the instance and call the static provideAbConfigProvider directly. The static
 * method also rejects a null result from the module.
 */
package com.selmetec.youla.di.modules;

import android.content.SharedPreferences;

import com.selmetec.youla.network.AbConfigProvider;
import com.selmetec.youla.network.ConfigLoader;
import com.selmetec.youla.performance.PerfParamsProvider;
import com.selmetec.youla.performance.PerformanceManager;
import com.google.gson.Gson;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.selmetec.youla.di.qualifier.DefaultSharedPreferences")
@DaggerGenerated
public final class ConfigProviderModule_ProvideAbConfigProviderFactory implements Factory<AbConfigProvider> {
  /**
   * The module instance whose provides method actually builds the result; it is kept so that every
   * get() can call it.
   */
  private final ConfigProviderModule module;

  /**
   * The providers are stored unresolved, and their values are fetched only inside get().
   */
  private final Provider<SharedPreferences> preferencesProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<PerformanceManager> performanceManagerProvider;

  private final Provider<PerfParamsProvider> perfParamsProvider;

  private final Provider<ConfigLoader> configLoaderProvider;

  public ConfigProviderModule_ProvideAbConfigProviderFactory(ConfigProviderModule module,
      Provider<SharedPreferences> preferencesProvider, Provider<Gson> gsonProvider,
      Provider<PerformanceManager> performanceManagerProvider,
      Provider<PerfParamsProvider> perfParamsProvider,
      Provider<ConfigLoader> configLoaderProvider) {
    this.module = module;
    this.preferencesProvider = preferencesProvider;
    this.gsonProvider = gsonProvider;
    this.performanceManagerProvider = performanceManagerProvider;
    this.perfParamsProvider = perfParamsProvider;
    this.configLoaderProvider = configLoaderProvider;
  }

  @Override
  public AbConfigProvider get() {
    // Java evaluates these arguments left to right, so the providers are resolved in that order on
    // every call. If one throws, no later provider and no module method runs. Nothing is cached
    // here, so two get() calls invoke the module twice.
    return provideAbConfigProvider(module, preferencesProvider.get(), gsonProvider.get(), performanceManagerProvider.get(), perfParamsProvider.get(), configLoaderProvider.get());
  }

  /**
   * Static equivalent of the constructor; it takes the same arguments in the same order.
   */
  public static ConfigProviderModule_ProvideAbConfigProviderFactory create(
      ConfigProviderModule module, Provider<SharedPreferences> preferencesProvider,
      Provider<Gson> gsonProvider, Provider<PerformanceManager> performanceManagerProvider,
      Provider<PerfParamsProvider> perfParamsProvider,
      Provider<ConfigLoader> configLoaderProvider) {
    return new ConfigProviderModule_ProvideAbConfigProviderFactory(module, preferencesProvider, gsonProvider, performanceManagerProvider, perfParamsProvider, configLoaderProvider);
  }

  /**
   * Usable without a factory instance; the caller passes already-resolved dependencies.
   */
  public static AbConfigProvider provideAbConfigProvider(ConfigProviderModule instance,
      SharedPreferences preferences, Gson gson, PerformanceManager performanceManager,
      PerfParamsProvider perfParamsProvider, ConfigLoader configLoader) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // callers never receive a null AbConfigProvider.
    return Preconditions.checkNotNullFromProvides(instance.provideAbConfigProvider(preferences, gson, performanceManager, perfParamsProvider, configLoader));
  }
}
