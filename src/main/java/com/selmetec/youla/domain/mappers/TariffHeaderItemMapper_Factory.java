/*
 * Creates TariffHeaderItemMapper instances for Dagger through the mapper's constructor. get()
 * resolves its three providers (resources, cost formatting and date formatting) and passes them in
 * that fixed order. Adding or reordering a constructor parameter means changing the fields, the
 * constructor, get() and create() together.
 */
package com.selmetec.youla.domain.mappers;

import com.selmetec.youla.utils.CostFormatter;
import com.selmetec.youla.utils.DateTimeFormatter;
import com.selmetec.youla.utils.ResourceProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TariffHeaderItemMapper_Factory implements Factory<TariffHeaderItemMapper> {
  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<CostFormatter> costFormatterProvider;

  private final Provider<DateTimeFormatter> dateTimeFormatterProvider;

  public TariffHeaderItemMapper_Factory(Provider<ResourceProvider> resourceProvider,
      Provider<CostFormatter> costFormatterProvider,
      Provider<DateTimeFormatter> dateTimeFormatterProvider) {
    this.resourceProvider = resourceProvider;
    this.costFormatterProvider = costFormatterProvider;
    this.dateTimeFormatterProvider = dateTimeFormatterProvider;
  }

  @Override
  public TariffHeaderItemMapper get() {
    // Each call builds a new mapper; any sharing of the formatters comes from how their providers
    // are scoped, not from this factory.
    return new TariffHeaderItemMapper(resourceProvider.get(), costFormatterProvider.get(), dateTimeFormatterProvider.get());
  }

  public static TariffHeaderItemMapper_Factory create(Provider<ResourceProvider> resourceProvider,
      Provider<CostFormatter> costFormatterProvider,
      Provider<DateTimeFormatter> dateTimeFormatterProvider) {
    return new TariffHeaderItemMapper_Factory(resourceProvider, costFormatterProvider, dateTimeFormatterProvider);
  }
}
