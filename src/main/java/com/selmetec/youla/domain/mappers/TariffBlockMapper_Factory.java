/*
 * Creates TariffBlockMapper instances by constructor injection, passing a ResourceProvider and a
 * DateTimeFormatter fetched from their providers on each get().
 */
package com.selmetec.youla.domain.mappers;

import com.selmetec.youla.utils.DateTimeFormatter;
import com.selmetec.youla.utils.ResourceProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TariffBlockMapper_Factory implements Factory<TariffBlockMapper> {
  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<DateTimeFormatter> dateTimeFormatterProvider;

  /**
   * Only stores the providers; nothing is resolved until get(), so each call can obtain a fresh
   * TariffBlockMapper along with whatever its providers return at that moment.
   */
  public TariffBlockMapper_Factory(Provider<ResourceProvider> resourceProvider,
      Provider<DateTimeFormatter> dateTimeFormatterProvider) {
    this.resourceProvider = resourceProvider;
    this.dateTimeFormatterProvider = dateTimeFormatterProvider;
  }

  @Override
  public TariffBlockMapper get() {
    return new TariffBlockMapper(resourceProvider.get(), dateTimeFormatterProvider.get());
  }

  public static TariffBlockMapper_Factory create(Provider<ResourceProvider> resourceProvider,
      Provider<DateTimeFormatter> dateTimeFormatterProvider) {
    return new TariffBlockMapper_Factory(resourceProvider, dateTimeFormatterProvider);
  }
}
