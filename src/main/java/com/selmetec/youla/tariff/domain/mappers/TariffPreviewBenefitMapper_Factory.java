/*
 * Builds TariffPreviewBenefitMapper objects from a ResourceProvider and a CostFormatter held as
 * providers. create() wraps the pair. Each get() draws one value from each provider and passes
 * them to newInstance, which invokes the constructor, so no mapper is reused between calls.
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
public final class TariffPreviewBenefitMapper_Factory implements Factory<TariffPreviewBenefitMapper> {
  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<CostFormatter> costFormatterProvider;

  // Private, so create() is the way to obtain a factory.
  private TariffPreviewBenefitMapper_Factory(Provider<ResourceProvider> resourceProvider,
      Provider<CostFormatter> costFormatterProvider) {
    this.resourceProvider = resourceProvider;
    this.costFormatterProvider = costFormatterProvider;
  }

  @Override
  public TariffPreviewBenefitMapper get() {
    // The providers are queried in argument order, resource first and then cost formatter. Whether
    // the mapper gets shared or fresh dependencies depends on those providers.
    return newInstance(resourceProvider.get(), costFormatterProvider.get());
  }

  public static TariffPreviewBenefitMapper_Factory create(
      Provider<ResourceProvider> resourceProvider, Provider<CostFormatter> costFormatterProvider) {
    return new TariffPreviewBenefitMapper_Factory(resourceProvider, costFormatterProvider);
  }

  // Lets callers that already hold both dependencies build the mapper directly.
  public static TariffPreviewBenefitMapper newInstance(ResourceProvider resourceProvider,
      CostFormatter costFormatter) {
    return new TariffPreviewBenefitMapper(resourceProvider, costFormatter);
  }
}
