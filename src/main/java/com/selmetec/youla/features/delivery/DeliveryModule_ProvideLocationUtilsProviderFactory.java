/*
 * Dagger factory that exposes the LocationUtilsProvider returned by
 * DeliveryModule.provideLocationUtilsProvider. It keeps the module instance and calls that module
 * method on each get().
 */
package com.selmetec.youla.features.delivery;

import com.selmetec.youla.delivery.impl.dependencies.LocationUtilsProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata
@ScopeMetadata
@DaggerGenerated
public final class DeliveryModule_ProvideLocationUtilsProviderFactory implements Factory<LocationUtilsProvider> {
  private final DeliveryModule module;

  private DeliveryModule_ProvideLocationUtilsProviderFactory(DeliveryModule module) {
    this.module = module;
  }

  @Override
  public LocationUtilsProvider get() {
    return provideLocationUtilsProvider(module);
  }

  public static DeliveryModule_ProvideLocationUtilsProviderFactory create(DeliveryModule module) {
    return new DeliveryModule_ProvideLocationUtilsProviderFactory(module);
  }

  /**
   * checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
   * this path never hands out a null LocationUtilsProvider.
   */
  public static LocationUtilsProvider provideLocationUtilsProvider(DeliveryModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideLocationUtilsProvider());
  }
}
