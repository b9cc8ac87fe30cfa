/*
 * Builds an RxLocationManager through ManagerModule.provideRxLocationManager from the Application,
 * a YAccountManager, a LocationCache, YExecutors and a PerformanceManager, all taken from their
 * providers each time get() runs. RxLocationManager is also a parameter type of
 * ManagerModule_ProvideRequestManagerFactory and ManagerModule_ProvideRxFilterManagerFactory.
 * Nothing is cached here, so every get() repeats the full module call.
 */
package com.selmetec.youla.di.modules;

import android.app.Application;

import com.selmetec.youla.location.LocationCache;
import com.selmetec.youla.location.RxLocationManager;
import com.selmetec.youla.network.YAccountManager;
import com.selmetec.youla.performance.PerformanceManager;
import com.selmetec.youla.utils.YExecutors;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ManagerModule_ProvideRxLocationManagerFactory implements Factory<RxLocationManager> {
  private final ManagerModule module;

  private final Provider<Application> appProvider;

  private final Provider<YAccountManager> accountManagerProvider;

  /**
   * Supplies the LocationCache that reaches the module as locationCache; this factory only passes
   * it on.
   */
  private final Provider<LocationCache> locationCacheProvider;

  private final Provider<YExecutors> yExecutorsProvider;

  private final Provider<PerformanceManager> performanceManagerProvider;

  public ManagerModule_ProvideRxLocationManagerFactory(ManagerModule module,
      Provider<Application> appProvider, Provider<YAccountManager> accountManagerProvider,
      Provider<LocationCache> locationCacheProvider, Provider<YExecutors> yExecutorsProvider,
      Provider<PerformanceManager> performanceManagerProvider) {
    this.module = module;
    this.appProvider = appProvider;
    this.accountManagerProvider = accountManagerProvider;
    this.locationCacheProvider = locationCacheProvider;
    this.yExecutorsProvider = yExecutorsProvider;
    this.performanceManagerProvider = performanceManagerProvider;
  }

  @Override
  public RxLocationManager get() {
    // Providers are asked eagerly and in parameter order; nothing is wrapped in a Lazy here, so
    // every dependency exists before the module method starts.
    return provideRxLocationManager(module, appProvider.get(), accountManagerProvider.get(), locationCacheProvider.get(), yExecutorsProvider.get(), performanceManagerProvider.get());
  }

  public static ManagerModule_ProvideRxLocationManagerFactory create(ManagerModule module,
      Provider<Application> appProvider, Provider<YAccountManager> accountManagerProvider,
      Provider<LocationCache> locationCacheProvider, Provider<YExecutors> yExecutorsProvider,
      Provider<PerformanceManager> performanceManagerProvider) {
    return new ManagerModule_ProvideRxLocationManagerFactory(module, appProvider, accountManagerProvider, locationCacheProvider, yExecutorsProvider, performanceManagerProvider);
  }

  public static RxLocationManager provideRxLocationManager(ManagerModule instance,
      Application app, YAccountManager accountManager, LocationCache locationCache,
      YExecutors yExecutors, PerformanceManager performanceManager) {
    // A null from the module becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideRxLocationManager(app, accountManager, locationCache, yExecutors, performanceManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
