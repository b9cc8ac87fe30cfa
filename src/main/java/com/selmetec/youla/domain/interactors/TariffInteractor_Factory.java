/*
 * Creates TariffInteractor instances for Dagger by calling its constructor directly, with no
 * module involved. Each get() resolves the ApiUrlProvider, TariffRepository and TariffsMapper
 * providers in that order and passes the results by position. The order must therefore match
 * TariffInteractor's constructor.
 */
package com.selmetec.youla.domain.interactors;

import com.selmetec.youla.data.repository.TariffRepository;
import com.selmetec.youla.domain.mappers.TariffsMapper;
import com.selmetec.youla.providers.ApiUrlProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TariffInteractor_Factory implements Factory<TariffInteractor> {
  private final Provider<ApiUrlProvider> apiUrlProvider;

  private final Provider<TariffRepository> tariffRepositoryProvider;

  private final Provider<TariffsMapper> tariffsMapperProvider;

  public TariffInteractor_Factory(Provider<ApiUrlProvider> apiUrlProvider,
      Provider<TariffRepository> tariffRepositoryProvider,
      Provider<TariffsMapper> tariffsMapperProvider) {
    this.apiUrlProvider = apiUrlProvider;
    this.tariffRepositoryProvider = tariffRepositoryProvider;
    this.tariffsMapperProvider = tariffsMapperProvider;
  }

  @Override
  public TariffInteractor get() {
    // No null check is applied here, unlike the module factories; whatever the providers return
    // reaches the constructor as is.
    return new TariffInteractor(apiUrlProvider.get(), tariffRepositoryProvider.get(), tariffsMapperProvider.get());
  }

  public static TariffInteractor_Factory create(Provider<ApiUrlProvider> apiUrlProvider,
      Provider<TariffRepository> tariffRepositoryProvider,
      Provider<TariffsMapper> tariffsMapperProvider) {
    return new TariffInteractor_Factory(apiUrlProvider, tariffRepositoryProvider, tariffsMapperProvider);
  }
}
