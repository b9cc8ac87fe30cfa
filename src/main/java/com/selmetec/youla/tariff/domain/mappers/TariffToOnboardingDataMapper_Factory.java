/*
 * Builds TariffToOnboardingDataMapper objects from a ResourceProvider and a CostFormatter, each
 * reached through a provider. create() stores the two providers. Each get() fetches one value from
 * each and hands them to newInstance, which invokes the constructor, so each get() produces a new
 * mapper.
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
public final class TariffToOnboardingDataMapper_Factory implements Factory<TariffToOnboardingDataMapper> {
  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<CostFormatter> costFormatterProvider;

  // Private, so create() is the only route to a factory instance.
  private TariffToOnboardingDataMapper_Factory(Provider<ResourceProvider> resourceProvider,
      Provider<CostFormatter> costFormatterProvider) {
    this.resourceProvider = resourceProvider;
    this.costFormatterProvider = costFormatterProvider;
  }

  @Override
  public TariffToOnboardingDataMapper get() {
    // The resource provider is asked before the cost formatter provider because of Java's
    // left-to-right argument evaluation. If either throws, no mapper is returned.
    return newInstance(resourceProvider.get(), costFormatterProvider.get());
  }

  public static TariffToOnboardingDataMapper_Factory create(
      Provider<ResourceProvider> resourceProvider, Provider<CostFormatter> costFormatterProvider) {
    return new TariffToOnboardingDataMapper_Factory(resourceProvider, costFormatterProvider);
  }

  // Lets callers holding both dependencies construct the mapper with no providers.
  public static TariffToOnboardingDataMapper newInstance(ResourceProvider resourceProvider,
      CostFormatter costFormatter) {
    return new TariffToOnboardingDataMapper(resourceProvider, costFormatter);
  }
}
