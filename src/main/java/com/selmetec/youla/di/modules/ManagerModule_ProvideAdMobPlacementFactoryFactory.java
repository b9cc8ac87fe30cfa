/*
 * Produces an AdMobPlacementFactory by taking an RxFilterManager and an AbConfigProvider from
 * their providers and calling ManagerModule.provideAdMobPlacementFactory, once per get() and with
 * no cached result.
 */
package com.selmetec.youla.di.modules;

import com.selmetec.youla.filters.api.data.RxFilterManager;
import com.selmetec.youla.nativead.placement.AdMobPlacementFactory;
import com.selmetec.youla.network.AbConfigProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ManagerModule_ProvideAdMobPlacementFactoryFactory implements Factory<AdMobPlacementFactory> {
  private final ManagerModule module;

  private final Provider<RxFilterManager> rxFilterManagerProvider;

  /**
   * The field holds a Provider of AbConfigProvider, while the parameter of the same name in
   * provideAdMobPlacementFactory holds the AbConfigProvider itself; get() bridges the two by
   * calling this provider's get().
   */
  private final Provider<AbConfigProvider> abConfigProvider;

  public ManagerModule_ProvideAdMobPlacementFactoryFactory(ManagerModule module,
      Provider<RxFilterManager> rxFilterManagerProvider,
      Provider<AbConfigProvider> abConfigProvider) {
    this.module = module;
    this.rxFilterManagerProvider = rxFilterManagerProvider;
    this.abConfigProvider = abConfigProvider;
  }

  @Override
  public AdMobPlacementFactory get() {
    return provideAdMobPlacementFactory(module, rxFilterManagerProvider.get(), abConfigProvider.get());
  }

  public static ManagerModule_ProvideAdMobPlacementFactoryFactory create(ManagerModule module,
      Provider<RxFilterManager> rxFilterManagerProvider,
      Provider<AbConfigProvider> abConfigProvider) {
    return new ManagerModule_ProvideAdMobPlacementFactoryFactory(module, rxFilterManagerProvider, abConfigProvider);
  }

  public static AdMobPlacementFactory provideAdMobPlacementFactory(ManagerModule instance,
      RxFilterManager rxFilterManager, AbConfigProvider abConfigProvider) {
    // A null from the module becomes a NullPointerException with this message, so get() only
    // returns non-null values.
    return Preconditions.checkNotNull(instance.provideAdMobPlacementFactory(rxFilterManager, abConfigProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
