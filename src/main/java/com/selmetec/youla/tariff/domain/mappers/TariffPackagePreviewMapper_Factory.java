/*
 * Builds TariffPackagePreviewMapper objects from a ResourceProvider and a CostFormatter, both
 * reached through providers. create() stores the two providers. Each get() takes one value from
 * each provider and passes them to newInstance, which calls the constructor, so every get()
 * returns a new mapper.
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
public final class TariffPackagePreviewMapper_Factory implements Factory<TariffPackagePreviewMapper> {
  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<CostFormatter> costFormatterProvider;

  // Private, so callers go through create(), which wraps the same two providers.
  private TariffPackagePreviewMapper_Factory(Provider<ResourceProvider> resourceProvider,
      Provider<CostFormatter> costFormatterProvider) {
    this.resourceProvider = resourceProvider;
    this.costFormatterProvider = costFormatterProvider;
  }

  @Override
  public TariffPackagePreviewMapper get() {
    // The resource provider is asked before the cost formatter provider because Java evaluates
    // arguments left to right. If either call throws, no mapper is made.
    return newInstance(resourceProvider.get(), costFormatterProvider.get());
  }

  public static TariffPackagePreviewMapper_Factory create(
      Provider<ResourceProvider> resourceProvider, Provider<CostFormatter> costFormatterProvider) {
    return new TariffPackagePreviewMapper_Factory(resourceProvider, costFormatterProvider);
  }

  // Constructs the mapper from ready dependencies without touching any provider.
  public static TariffPackagePreviewMapper newInstance(ResourceProvider resourceProvider,
      CostFormatter costFormatter) {
    return new TariffPackagePreviewMapper(resourceProvider, costFormatter);
  }
}
