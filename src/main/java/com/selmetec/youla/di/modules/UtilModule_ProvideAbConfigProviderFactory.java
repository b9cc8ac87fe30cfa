/*
 * Produces the AbConfigProvider by calling provideAbConfigProvider on a held UtilModule instance.
 * It passes in SharedPreferences, Gson, a PerformanceManager and a PerfParamsProvider taken from
 * their providers. This factory needs the module object itself, which comes in through create or
 * the constructor and is reused for every get(). Each get() resolves all four providers anew and
 * goes through the static provideAbConfigProvider, which rejects a null result.
 */
package com.selmetec.youla.di.modules;

import android.content.SharedPreferences;

import com.selmetec.youla.network.AbConfigProvider;
import com.selmetec.youla.performance.PerfParamsProvider;
import com.selmetec.youla.performance.PerformanceManager;
import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UtilModule_ProvideAbConfigProviderFactory implements Factory<AbConfigProvider> {
  /**
   * The module whose provideAbConfigProvider method does the construction; it is passed unchanged
   * as the instance argument.
   */
  private final UtilModule module;

  private final Provider<SharedPreferences> spProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<PerformanceManager> performanceManagerProvider;

  private final Provider<PerfParamsProvider> perfParamsProvider;

  public UtilModule_ProvideAbConfigProviderFactory(UtilModule module,
      Provider<SharedPreferences> spProvider, Provider<Gson> gsonProvider,
      Provider<PerformanceManager> performanceManagerProvider,
      Provider<PerfParamsProvider> perfParamsProvider) {
    this.module = module;
    this.spProvider = spProvider;
    this.gsonProvider = gsonProvider;
    this.performanceManagerProvider = performanceManagerProvider;
    this.perfParamsProvider = perfParamsProvider;
  }

  @Override
  public AbConfigProvider get() {
    // Arguments are fetched in declaration order: preferences, Gson, performance manager, then
    // perf params.
    return provideAbConfigProvider(module, spProvider.get(), gsonProvider.get(), performanceManagerProvider.get(), perfParamsProvider.get());
  }

  public static UtilModule_ProvideAbConfigProviderFactory create(UtilModule module,
      Provider<SharedPreferences> spProvider, Provider<Gson> gsonProvider,
      Provider<PerformanceManager> performanceManagerProvider,
      Provider<PerfParamsProvider> perfParamsProvider) {
    return new UtilModule_ProvideAbConfigProviderFactory(module, spProvider, gsonProvider, performanceManagerProvider, perfParamsProvider);
  }

  public static AbConfigProvider provideAbConfigProvider(UtilModule instance, SharedPreferences sp,
      Gson gson, PerformanceManager performanceManager, PerfParamsProvider perfParamsProvider) {
    // A null from the module raises a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideAbConfigProvider(sp, gson, performanceManager, perfParamsProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
