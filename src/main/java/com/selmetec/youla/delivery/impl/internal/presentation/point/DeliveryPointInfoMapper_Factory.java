/*
 * Builds DeliveryPointInfoMapper instances for Dagger. The two held providers are asked for a
 * ResourceProvider and a CostFormatter on each get, and both values are passed to the mapper
 * constructor through newInstance.
 */
package com.selmetec.youla.delivery.impl.internal.presentation.point;

import com.selmetec.youla.domain.provider.ResourceProvider;
import com.selmetec.youla.utils.CostFormatter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DeliveryPointInfoMapper_Factory implements Factory<DeliveryPointInfoMapper> {
  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<CostFormatter> costFormatterProvider;

  // Private so that callers go through create. The providers are stored as given and are not
  // called until get.
  private DeliveryPointInfoMapper_Factory(Provider<ResourceProvider> resourceProvider,
      Provider<CostFormatter> costFormatterProvider) {
    this.resourceProvider = resourceProvider;
    this.costFormatterProvider = costFormatterProvider;
  }

  @Override
  public DeliveryPointInfoMapper get() {
    // Each call asks both providers again, so whether the mapper's dependencies are shared depends
    // only on how those providers were built.
    return newInstance(resourceProvider.get(), costFormatterProvider.get());
  }

  public static DeliveryPointInfoMapper_Factory create(
      Provider<ResourceProvider> resourceProvider, Provider<CostFormatter> costFormatterProvider) {
    return new DeliveryPointInfoMapper_Factory(resourceProvider, costFormatterProvider);
  }

  public static DeliveryPointInfoMapper newInstance(ResourceProvider resourceProvider,
      CostFormatter costFormatter) {
    return new DeliveryPointInfoMapper(resourceProvider, costFormatter);
  }
}
