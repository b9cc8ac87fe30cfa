/*
 * Builds TariffBenefitPackageMapper objects from two other mappers in this package, a
 * TariffLimitsMapper and a TariffAdditionsMapper. create stores their providers. Each get resolves
 * the limits mapper and then the additions mapper and passes both to newInstance, so each call
 * returns a new package mapper.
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
public final class TariffBenefitPackageMapper_Factory implements Factory<TariffBenefitPackageMapper> {
  private final Provider<TariffLimitsMapper> limitsMapperProvider;

  // The additions mapper brings its own resource and formatter dependencies, which this factory
  // never sees; they are resolved by whatever supplies this provider.
  private final Provider<TariffAdditionsMapper> additionsMapperProvider;

  private TariffBenefitPackageMapper_Factory(Provider<TariffLimitsMapper> limitsMapperProvider,
      Provider<TariffAdditionsMapper> additionsMapperProvider) {
    this.limitsMapperProvider = limitsMapperProvider;
    this.additionsMapperProvider = additionsMapperProvider;
  }

  @Override
  public TariffBenefitPackageMapper get() {
    return newInstance(limitsMapperProvider.get(), additionsMapperProvider.get());
  }

  public static TariffBenefitPackageMapper_Factory create(
      Provider<TariffLimitsMapper> limitsMapperProvider,
      Provider<TariffAdditionsMapper> additionsMapperProvider) {
    return new TariffBenefitPackageMapper_Factory(limitsMapperProvider, additionsMapperProvider);
  }

  public static TariffBenefitPackageMapper newInstance(TariffLimitsMapper limitsMapper,
      TariffAdditionsMapper additionsMapper) {
    return new TariffBenefitPackageMapper(limitsMapper, additionsMapper);
  }
}
