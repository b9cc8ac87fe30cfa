/*
 * Builds BaseTariffMapper objects for Dagger's object graph from a cost formatter and a resource
 * provider. The graph calls create with the two providers and keeps the returned factory. Each
 * later get pulls one value from each provider and passes them to newInstance, which calls the
 * mapper's constructor, so every get yields a new mapper.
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
public final class BaseTariffMapper_Factory implements Factory<BaseTariffMapper> {
  private final Provider<CostFormatter> costFormatterProvider;

  private final Provider<ResourceProvider> resourceProvider;

  private BaseTariffMapper_Factory(Provider<CostFormatter> costFormatterProvider,
      Provider<ResourceProvider> resourceProvider) {
    this.costFormatterProvider = costFormatterProvider;
    this.resourceProvider = resourceProvider;
  }

  @Override
  public BaseTariffMapper get() {
    // The formatter is read before resources, matching the order of the constructor's parameters.
    return newInstance(costFormatterProvider.get(), resourceProvider.get());
  }

  public static BaseTariffMapper_Factory create(
      Provider<CostFormatter> costFormatterProvider,
      Provider<ResourceProvider> resourceProvider) {
    return new BaseTariffMapper_Factory(costFormatterProvider, resourceProvider);
  }

  public static BaseTariffMapper newInstance(CostFormatter costFormatter,
      ResourceProvider resourceProvider) {
    return new BaseTariffMapper(costFormatter, resourceProvider);
  }
}
