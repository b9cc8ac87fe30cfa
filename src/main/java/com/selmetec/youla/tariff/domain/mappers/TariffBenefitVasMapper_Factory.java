/*
 * Builds TariffBenefitVasMapper objects from a TariffVasMapper and a TariffVasAdditionsMapper. The
 * factory holds a provider for each. get reads the TariffVasMapper first, then the additions
 * mapper, and newInstance passes them to the constructor, giving a new mapper on every call.
 */
package com.selmetec.youla.tariff.domain.mappers;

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
public final class TariffBenefitVasMapper_Factory implements Factory<TariffBenefitVasMapper> {
  private final Provider<TariffVasMapper> vasMapperProvider;

  private final Provider<TariffVasAdditionsMapper> vasAdditionsMapperProvider;

  // The constructor is private, so factories come only from create, which passes the two providers
  // in constructor order.
  private TariffBenefitVasMapper_Factory(Provider<TariffVasMapper> vasMapperProvider,
      Provider<TariffVasAdditionsMapper> vasAdditionsMapperProvider) {
    this.vasMapperProvider = vasMapperProvider;
    this.vasAdditionsMapperProvider = vasAdditionsMapperProvider;
  }

  @Override
  public TariffBenefitVasMapper get() {
    return newInstance(vasMapperProvider.get(), vasAdditionsMapperProvider.get());
  }

  public static TariffBenefitVasMapper_Factory create(Provider<TariffVasMapper> vasMapperProvider,
      Provider<TariffVasAdditionsMapper> vasAdditionsMapperProvider) {
    return new TariffBenefitVasMapper_Factory(vasMapperProvider, vasAdditionsMapperProvider);
  }

  // This method takes ready mappers rather than providers, so it can build a
  // TariffBenefitVasMapper without going through Dagger.
  public static TariffBenefitVasMapper newInstance(TariffVasMapper vasMapper,
      TariffVasAdditionsMapper vasAdditionsMapper) {
    return new TariffBenefitVasMapper(vasMapper, vasAdditionsMapper);
  }
}
