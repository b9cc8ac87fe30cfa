/*
 * Builds TariffBlockMapper objects that depend on a resource provider and a cost formatter. create
 * wraps the two providers. Each get reads resources and then the formatter and passes them to
 * newInstance, so every call returns a new mapper.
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
public final class TariffBlockMapper_Factory implements Factory<TariffBlockMapper> {
  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<CostFormatter> costFormatterProvider;

  private TariffBlockMapper_Factory(Provider<ResourceProvider> resourceProvider,
      Provider<CostFormatter> costFormatterProvider) {
    this.resourceProvider = resourceProvider;
    this.costFormatterProvider = costFormatterProvider;
  }

  @Override
  public TariffBlockMapper get() {
    // The argument order here is the reverse of BaseTariffMapper_Factory, which passes the
    // formatter first; each factory follows its own mapper's constructor.
    return newInstance(resourceProvider.get(), costFormatterProvider.get());
  }

  public static TariffBlockMapper_Factory create(Provider<ResourceProvider> resourceProvider,
      Provider<CostFormatter> costFormatterProvider) {
    return new TariffBlockMapper_Factory(resourceProvider, costFormatterProvider);
  }

  public static TariffBlockMapper newInstance(ResourceProvider resourceProvider,
      CostFormatter costFormatter) {
    return new TariffBlockMapper(resourceProvider, costFormatter);
  }
}
