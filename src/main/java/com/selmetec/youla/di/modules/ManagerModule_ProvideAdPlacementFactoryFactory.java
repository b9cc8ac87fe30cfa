/*
 * Supplies the AdPlacementFactory by passing an AbConfigProvider to the manager module's
 * provideAdPlacementFactory. The config provider is resolved on each get(), and the module's
 * non-null result is returned.
 */
package com.selmetec.youla.di.modules;

import com.selmetec.youla.nativead.placement.AdPlacementFactory;
import com.selmetec.youla.network.AbConfigProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Singleton scope is recorded as metadata only. This class calls the module on every get(), so
 * single-instance behaviour depends on the component that wraps it.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class ManagerModule_ProvideAdPlacementFactoryFactory implements Factory<AdPlacementFactory> {
  private final ManagerModule module;

  private final Provider<AbConfigProvider> abConfigProvider;

  public ManagerModule_ProvideAdPlacementFactoryFactory(ManagerModule module,
      Provider<AbConfigProvider> abConfigProvider) {
    this.module = module;
    this.abConfigProvider = abConfigProvider;
  }

  @Override
  public AdPlacementFactory get() {
    // The AbConfigProvider is fetched per call and passed to the module unchanged.
    return provideAdPlacementFactory(module, abConfigProvider.get());
  }

  public static ManagerModule_ProvideAdPlacementFactoryFactory create(ManagerModule module,
      Provider<AbConfigProvider> abConfigProvider) {
    return new ManagerModule_ProvideAdPlacementFactoryFactory(module, abConfigProvider);
  }

  public static AdPlacementFactory provideAdPlacementFactory(ManagerModule instance,
      AbConfigProvider abConfigProvider) {
    // NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideAdPlacementFactory(abConfigProvider));
  }
}
