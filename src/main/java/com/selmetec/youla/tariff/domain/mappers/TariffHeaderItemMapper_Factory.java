/*
 * Builds TariffHeaderItemMapper objects from three dependencies: a ResourceProvider, a
 * CostFormatter and a DateTimeFormatter, each held as a provider. create() wraps the three
 * providers. Each get() pulls one instance from every provider and passes them to newInstance,
 * which calls the constructor directly. The factory keeps no mapper between calls, so sharing
 * depends entirely on the providers given to create().
 */
package com.selmetec.youla.tariff.domain.mappers;

import com.selmetec.youla.domain.provider.ResourceProvider;
import com.selmetec.youla.utils.CostFormatter;
import com.selmetec.youla.utils.DateTimeFormatter;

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
public final class TariffHeaderItemMapper_Factory implements Factory<TariffHeaderItemMapper> {
  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<CostFormatter> costFormatterProvider;

  private final Provider<DateTimeFormatter> dateTimeFormatterProvider;

  // The constructor is private, so callers obtain a factory through create().
  private TariffHeaderItemMapper_Factory(Provider<ResourceProvider> resourceProvider,
      Provider<CostFormatter> costFormatterProvider,
      Provider<DateTimeFormatter> dateTimeFormatterProvider) {
    this.resourceProvider = resourceProvider;
    this.costFormatterProvider = costFormatterProvider;
    this.dateTimeFormatterProvider = dateTimeFormatterProvider;
  }

  @Override
  public TariffHeaderItemMapper get() {
    // Java evaluates arguments left to right, so the providers are asked in the order resource,
    // cost formatter, date-time formatter. That order matters only if their get() calls have side
    // effects.
    return newInstance(resourceProvider.get(), costFormatterProvider.get(), dateTimeFormatterProvider.get());
  }

  public static TariffHeaderItemMapper_Factory create(Provider<ResourceProvider> resourceProvider,
      Provider<CostFormatter> costFormatterProvider,
      Provider<DateTimeFormatter> dateTimeFormatterProvider) {
    return new TariffHeaderItemMapper_Factory(resourceProvider, costFormatterProvider, dateTimeFormatterProvider);
  }

  // Builds a mapper straight from dependencies the caller already holds, with no providers
  // involved.
  public static TariffHeaderItemMapper newInstance(ResourceProvider resourceProvider,
      CostFormatter costFormatter, DateTimeFormatter dateTimeFormatter) {
    return new TariffHeaderItemMapper(resourceProvider, costFormatter, dateTimeFormatter);
  }
}
