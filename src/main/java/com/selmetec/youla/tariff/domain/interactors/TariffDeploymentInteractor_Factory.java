/*
 * Builds TariffDeploymentInteractor from a lazily resolved TariffRepository and two benefit
 * mappers resolved at build time. The repository is wrapped so that it is fetched from its
 * provider only when the interactor first asks for it.
 */
package com.selmetec.youla.tariff.domain.interactors;

import com.selmetec.youla.tariff.data.repository.TariffRepository;
import com.selmetec.youla.tariff.domain.mappers.TariffBenefitPackageMapper;
import com.selmetec.youla.tariff.domain.mappers.TariffBenefitVasMapper;

import dagger.Lazy;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TariffDeploymentInteractor_Factory implements Factory<TariffDeploymentInteractor> {
  /**
   * Never queried directly here; it is only wrapped in a Lazy inside get.
   */
  private final Provider<TariffRepository> tariffRepositoryProvider;

  private final Provider<TariffBenefitPackageMapper> tariffBenefitPackageMapperProvider;

  private final Provider<TariffBenefitVasMapper> tariffBenefitVasMapperProvider;

  private TariffDeploymentInteractor_Factory(
      Provider<TariffRepository> tariffRepositoryProvider,
      Provider<TariffBenefitPackageMapper> tariffBenefitPackageMapperProvider,
      Provider<TariffBenefitVasMapper> tariffBenefitVasMapperProvider) {
    this.tariffRepositoryProvider = tariffRepositoryProvider;
    this.tariffBenefitPackageMapperProvider = tariffBenefitPackageMapperProvider;
    this.tariffBenefitVasMapperProvider = tariffBenefitVasMapperProvider;
  }

  @Override
  public TariffDeploymentInteractor get() {
    // DoubleCheck.lazy returns a Lazy that calls the repository provider on its first get and
    // caches that result for later ones; a new Lazy is made per produced interactor, so each
    // interactor resolves the repository at most once, independently. The two mappers, by
    // contrast, are resolved immediately, package mapper first.
    return newInstance(DoubleCheck.lazy(tariffRepositoryProvider), tariffBenefitPackageMapperProvider.get(), tariffBenefitVasMapperProvider.get());
  }

  public static TariffDeploymentInteractor_Factory create(
      Provider<TariffRepository> tariffRepositoryProvider,
      Provider<TariffBenefitPackageMapper> tariffBenefitPackageMapperProvider,
      Provider<TariffBenefitVasMapper> tariffBenefitVasMapperProvider) {
    // Stores the three providers in a new factory object; nothing is resolved until get.
    return new TariffDeploymentInteractor_Factory(tariffRepositoryProvider, tariffBenefitPackageMapperProvider, tariffBenefitVasMapperProvider);
  }

  public static TariffDeploymentInteractor newInstance(
      Lazy<TariffRepository> tariffRepository,
      TariffBenefitPackageMapper tariffBenefitPackageMapper,
      TariffBenefitVasMapper tariffBenefitVasMapper) {
    // Argument order follows the constructor: lazy repository, package mapper, vas mapper.
    return new TariffDeploymentInteractor(tariffRepository, tariffBenefitPackageMapper, tariffBenefitVasMapper);
  }
}
