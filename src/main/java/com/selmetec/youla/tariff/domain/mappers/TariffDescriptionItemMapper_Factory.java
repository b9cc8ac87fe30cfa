/*
 * Builds TariffDescriptionItemMapper objects from a ResourceProvider, a CostFormatter and a
 * DateTimeFormatter. The constructor or create captures the three providers, and they are resolved
 * only in get, which hands the values to newInstance and so produces a new mapper per call. The
 * DateTimeFormatter is com.selmetec.youla.utils.DateTimeFormatter, not the java.time class of the
 * same simple name.
 */
package com.selmetec.youla.tariff.domain.mappers;

import com.selmetec.youla.utils.CostFormatter;
import com.selmetec.youla.utils.DateTimeFormatter;
import com.selmetec.youla.domain.provider.ResourceProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TariffDescriptionItemMapper_Factory implements Factory<TariffDescriptionItemMapper> {
  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<CostFormatter> costFormatterProvider;

  private final Provider<DateTimeFormatter> dateTimeFormatterProvider;

  public TariffDescriptionItemMapper_Factory(Provider<ResourceProvider> resourceProvider,
      Provider<CostFormatter> costFormatterProvider,
      Provider<DateTimeFormatter> dateTimeFormatterProvider) {
    this.resourceProvider = resourceProvider;
    this.costFormatterProvider = costFormatterProvider;
    this.dateTimeFormatterProvider = dateTimeFormatterProvider;
  }

  @Override
  public TariffDescriptionItemMapper get() {
    // Resolution order is resources, cost formatter, then date formatter, the same order that
    // newInstance and the mapper constructor expect. Each call repeats all three lookups.
    return newInstance(resourceProvider.get(), costFormatterProvider.get(), dateTimeFormatterProvider.get());
  }

  public static TariffDescriptionItemMapper_Factory create(
      Provider<ResourceProvider> resourceProvider, Provider<CostFormatter> costFormatterProvider,
      Provider<DateTimeFormatter> dateTimeFormatterProvider) {
    return new TariffDescriptionItemMapper_Factory(resourceProvider, costFormatterProvider, dateTimeFormatterProvider);
  }

  public static TariffDescriptionItemMapper newInstance(ResourceProvider resourceProvider,
      CostFormatter costFormatter, DateTimeFormatter dateTimeFormatter) {
    return new TariffDescriptionItemMapper(resourceProvider, costFormatter, dateTimeFormatter);
  }
}
