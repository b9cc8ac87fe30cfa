/*
 * Builds TariffPreviewFeaturesMapper objects from a ResourceProvider and a CostFormatter, each
 * reached through a provider. create() stores both providers. Each get() pulls one value from each
 * and hands them to newInstance, which runs the constructor and returns a new mapper every time.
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
public final class TariffPreviewFeaturesMapper_Factory implements Factory<TariffPreviewFeaturesMapper> {
  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<CostFormatter> costFormatterProvider;

  // Private, so create() is the entry point for callers.
  private TariffPreviewFeaturesMapper_Factory(Provider<ResourceProvider> resourceProvider,
      Provider<CostFormatter> costFormatterProvider) {
    this.resourceProvider = resourceProvider;
    this.costFormatterProvider = costFormatterProvider;
  }

  @Override
  public TariffPreviewFeaturesMapper get() {
    // The resource provider is queried first, then the cost formatter provider, following Java's
    // left-to-right argument evaluation.
    return newInstance(resourceProvider.get(), costFormatterProvider.get());
  }

  public static TariffPreviewFeaturesMapper_Factory create(
      Provider<ResourceProvider> resourceProvider, Provider<CostFormatter> costFormatterProvider) {
    return new TariffPreviewFeaturesMapper_Factory(resourceProvider, costFormatterProvider);
  }

  // Builds the mapper directly from two existing dependencies, bypassing the providers.
  public static TariffPreviewFeaturesMapper newInstance(ResourceProvider resourceProvider,
      CostFormatter costFormatter) {
    return new TariffPreviewFeaturesMapper(resourceProvider, costFormatter);
  }
}
