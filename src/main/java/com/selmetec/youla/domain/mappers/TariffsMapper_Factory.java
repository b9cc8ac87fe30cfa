/*
 * Creates TariffsMapper instances, which depend on two other mappers as well as on resources and
 * date formatting. get() resolves the ResourceProvider, TariffHeaderItemMapper, TariffBlockMapper
 * and DateTimeFormatter providers in that order and calls the constructor with them. The two
 * mapper providers can themselves be factories such as TariffBlockMapper_Factory, so one get() may
 * construct several objects in a chain.
 */
package com.selmetec.youla.domain.mappers;

import com.selmetec.youla.utils.DateTimeFormatter;
import com.selmetec.youla.utils.ResourceProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TariffsMapper_Factory implements Factory<TariffsMapper> {
  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<TariffHeaderItemMapper> tariffHeaderItemMapperProvider;

  private final Provider<TariffBlockMapper> tariffBlockMapperProvider;

  private final Provider<DateTimeFormatter> dateTimeFormatterProvider;

  public TariffsMapper_Factory(Provider<ResourceProvider> resourceProvider,
      Provider<TariffHeaderItemMapper> tariffHeaderItemMapperProvider,
      Provider<TariffBlockMapper> tariffBlockMapperProvider,
      Provider<DateTimeFormatter> dateTimeFormatterProvider) {
    this.resourceProvider = resourceProvider;
    this.tariffHeaderItemMapperProvider = tariffHeaderItemMapperProvider;
    this.tariffBlockMapperProvider = tariffBlockMapperProvider;
    this.dateTimeFormatterProvider = dateTimeFormatterProvider;
  }

  @Override
  public TariffsMapper get() {
    // No result is cached, so each call yields a new TariffsMapper whose dependencies are resolved
    // anew from the providers.
    return new TariffsMapper(resourceProvider.get(), tariffHeaderItemMapperProvider.get(), tariffBlockMapperProvider.get(), dateTimeFormatterProvider.get());
  }

  public static TariffsMapper_Factory create(Provider<ResourceProvider> resourceProvider,
      Provider<TariffHeaderItemMapper> tariffHeaderItemMapperProvider,
      Provider<TariffBlockMapper> tariffBlockMapperProvider,
      Provider<DateTimeFormatter> dateTimeFormatterProvider) {
    return new TariffsMapper_Factory(resourceProvider, tariffHeaderItemMapperProvider, tariffBlockMapperProvider, dateTimeFormatterProvider);
  }
}
