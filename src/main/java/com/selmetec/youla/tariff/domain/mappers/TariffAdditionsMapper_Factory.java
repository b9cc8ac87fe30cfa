/*
 * Builds TariffAdditionsMapper objects that need a resource provider and a cost formatter. The
 * factory keeps one provider for each. get resolves both, resources first, and passes them to
 * newInstance, so each call produces a separate mapper built from what the providers return at
 * that moment.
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
public final class TariffAdditionsMapper_Factory implements Factory<TariffAdditionsMapper> {
  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<CostFormatter> costFormatterProvider;

  private TariffAdditionsMapper_Factory(Provider<ResourceProvider> resourceProvider,
      Provider<CostFormatter> costFormatterProvider) {
    this.resourceProvider = resourceProvider;
    this.costFormatterProvider = costFormatterProvider;
  }

  @Override
  public TariffAdditionsMapper get() {
    return newInstance(resourceProvider.get(), costFormatterProvider.get());
  }

  // Each call makes a new factory around the given providers; unlike the factories that take no
  // arguments, there is no shared instance.
  public static TariffAdditionsMapper_Factory create(Provider<ResourceProvider> resourceProvider,
      Provider<CostFormatter> costFormatterProvider) {
    return new TariffAdditionsMapper_Factory(resourceProvider, costFormatterProvider);
  }

  public static TariffAdditionsMapper newInstance(ResourceProvider resourceProvider,
      CostFormatter costFormatter) {
    return new TariffAdditionsMapper(resourceProvider, costFormatter);
  }
}
