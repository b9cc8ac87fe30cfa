/*
 * Builds TariffMigrationDefferMapper objects that need a ResourceProvider, a CostFormatter and a
 * DateTimeFormatter. create() captures one provider for each. On every get(), one value is drawn
 * from each provider and passed to newInstance, which runs the constructor. No mapper is stored,
 * so two get() calls give two distinct mappers, which may still share dependencies if the
 * providers return shared objects.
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
public final class TariffMigrationDefferMapper_Factory implements Factory<TariffMigrationDefferMapper> {
  // This field and the two below are fixed at construction and read only inside get().
  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<CostFormatter> costFormatterProvider;

  private final Provider<DateTimeFormatter> dateTimeFormatterProvider;

  // Private, so create() is the entry point, and it always returns a new factory around the given
  // providers.
  private TariffMigrationDefferMapper_Factory(Provider<ResourceProvider> resourceProvider,
      Provider<CostFormatter> costFormatterProvider,
      Provider<DateTimeFormatter> dateTimeFormatterProvider) {
    this.resourceProvider = resourceProvider;
    this.costFormatterProvider = costFormatterProvider;
    this.dateTimeFormatterProvider = dateTimeFormatterProvider;
  }

  @Override
  public TariffMigrationDefferMapper get() {
    // Arguments are evaluated left to right, so the resource provider is queried first and the
    // date-time formatter provider last. A provider that fails stops the call before the mapper is
    // built.
    return newInstance(resourceProvider.get(), costFormatterProvider.get(), dateTimeFormatterProvider.get());
  }

  public static TariffMigrationDefferMapper_Factory create(
      Provider<ResourceProvider> resourceProvider,
      Provider<CostFormatter> costFormatterProvider,
      Provider<DateTimeFormatter> dateTimeFormatterProvider) {
    return new TariffMigrationDefferMapper_Factory(resourceProvider, costFormatterProvider, dateTimeFormatterProvider);
  }

  // Skips the providers entirely, for callers that already have the three dependencies in hand.
  public static TariffMigrationDefferMapper newInstance(ResourceProvider resourceProvider,
      CostFormatter costFormatter, DateTimeFormatter dateTimeFormatter) {
    return new TariffMigrationDefferMapper(resourceProvider, costFormatter, dateTimeFormatter);
  }
}
