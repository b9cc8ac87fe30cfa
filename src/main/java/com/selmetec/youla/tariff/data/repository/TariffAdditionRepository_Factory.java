/*
 * Builds TariffAdditionRepository objects from two providers, the tariff API and the
 * VasAliasToVasAdditionTypeParamMapper. create() stores both, and get() resolves them on every
 * call and passes them to newInstance(). Each call therefore yields a new repository built from
 * whatever the providers return at that moment.
 */
package com.selmetec.youla.tariff.data.repository;

import com.selmetec.youla.payment_services.domain.mappers.VasAliasToVasAdditionTypeParamMapper;
import com.selmetec.youla.tariff.data.api.TariffApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TariffAdditionRepository_Factory implements Factory<TariffAdditionRepository> {
  private final Provider<TariffApi> apiProvider;

  private final Provider<VasAliasToVasAdditionTypeParamMapper> mapperProvider;

  private TariffAdditionRepository_Factory(Provider<TariffApi> apiProvider,
      Provider<VasAliasToVasAdditionTypeParamMapper> mapperProvider) {
    this.apiProvider = apiProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public TariffAdditionRepository get() {
    // The API provider is read before the mapper provider; if either throws, the exception leaves
    // get() and no repository is built.
    return newInstance(apiProvider.get(), mapperProvider.get());
  }

  public static TariffAdditionRepository_Factory create(Provider<TariffApi> apiProvider,
      Provider<VasAliasToVasAdditionTypeParamMapper> mapperProvider) {
    return new TariffAdditionRepository_Factory(apiProvider, mapperProvider);
  }

  public static TariffAdditionRepository newInstance(TariffApi api,
      VasAliasToVasAdditionTypeParamMapper mapper) {
    return new TariffAdditionRepository(api, mapper);
  }
}
