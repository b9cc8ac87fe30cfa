/*
 * Builds TariffVasAdditionsMapper objects that depend on a ResourceProvider and a CostFormatter
 * held as providers. create() captures both. Every get() takes a fresh value from each provider
 * and passes them to newInstance, which runs the constructor, so the factory never returns the
 * same mapper twice.
 */
package com.selmetec.youla.tariff.domain.mappers;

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
public final class TariffVasAdditionsMapper_Factory implements Factory<TariffVasAdditionsMapper> {
  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<CostFormatter> costFormatterProvider;

  // Private, so callers go through create() to get a factory.
  private TariffVasAdditionsMapper_Factory(Provider<ResourceProvider> resourceProvider,
      Provider<CostFormatter> costFormatterProvider) {
    this.resourceProvider = resourceProvider;
    this.costFormatterProvider = costFormatterProvider;
  }

  @Override
  public TariffVasAdditionsMapper get() {
    // The providers are queried in argument order, resource first. Whether dependencies are shared
    // across mappers is up to those providers.
    return newInstance(resourceProvider.get(), costFormatterProvider.get());
  }

  public static TariffVasAdditionsMapper_Factory create(
      Provider<ResourceProvider> resourceProvider, Provider<CostFormatter> costFormatterProvider) {
    return new TariffVasAdditionsMapper_Factory(resourceProvider, costFormatterProvider);
  }

  // Direct construction path for callers that already hold both dependencies.
  public static TariffVasAdditionsMapper newInstance(ResourceProvider resourceProvider,
      CostFormatter costFormatter) {
    return new TariffVasAdditionsMapper(resourceProvider, costFormatter);
  }
}
