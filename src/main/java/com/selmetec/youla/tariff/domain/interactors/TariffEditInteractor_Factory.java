/*
 * Builds TariffEditInteractor from a deployment interactor, a lazily resolved TariffRepository and
 * five mappers. All inputs except the repository are pulled from their providers the moment get
 * runs; the repository is wrapped so it is fetched only when the interactor first needs it.
 * Because the deployment interactor itself comes from a provider, building an edit interactor also
 * builds whatever that provider returns, which may include its own lazy repository.
 */
package com.selmetec.youla.tariff.domain.interactors;

import com.selmetec.youla.tariff.data.repository.TariffRepository;
import com.selmetec.youla.tariff.domain.mappers.BenefitListToRequestMapper;
import com.selmetec.youla.tariff.domain.mappers.PaidFeaturesToRequestMapper;
import com.selmetec.youla.tariff.domain.mappers.TariffAdditionDataMapper;
import com.selmetec.youla.tariff.domain.mappers.TariffAliasToPackageTypesMapper;
import com.selmetec.youla.tariff.domain.mappers.TariffPreviewButtonTextMapper;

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
public final class TariffEditInteractor_Factory implements Factory<TariffEditInteractor> {
  /**
   * Resolved on every get call, so each edit interactor receives the deployment interactor current
   * at that moment.
   */
  private final Provider<TariffDeploymentInteractor> tariffDeploymentInteractorProvider;

  /**
   * Only wrapped in a Lazy, never queried here directly, which postpones repository creation past
   * interactor construction.
   */
  private final Provider<TariffRepository> tariffRepositoryProvider;

  private final Provider<TariffPreviewButtonTextMapper> tariffPreviewButtonTextMapperProvider;

  private final Provider<TariffAdditionDataMapper> tariffAdditionDataMapperProvider;

  private final Provider<BenefitListToRequestMapper> benefitListToRequestMapperProvider;

  private final Provider<PaidFeaturesToRequestMapper> paidFeaturesToRequestMapperProvider;

  /**
   * Last of the seven providers; the field order mirrors the constructor and the order of
   * arguments in get.
   */
  private final Provider<TariffAliasToPackageTypesMapper> tariffAliasToPackageTypesMapperProvider;

  private TariffEditInteractor_Factory(
      Provider<TariffDeploymentInteractor> tariffDeploymentInteractorProvider,
      Provider<TariffRepository> tariffRepositoryProvider,
      Provider<TariffPreviewButtonTextMapper> tariffPreviewButtonTextMapperProvider,
      Provider<TariffAdditionDataMapper> tariffAdditionDataMapperProvider,
      Provider<BenefitListToRequestMapper> benefitListToRequestMapperProvider,
      Provider<PaidFeaturesToRequestMapper> paidFeaturesToRequestMapperProvider,
      Provider<TariffAliasToPackageTypesMapper> tariffAliasToPackageTypesMapperProvider) {
    this.tariffDeploymentInteractorProvider = tariffDeploymentInteractorProvider;
    this.tariffRepositoryProvider = tariffRepositoryProvider;
    this.tariffPreviewButtonTextMapperProvider = tariffPreviewButtonTextMapperProvider;
    this.tariffAdditionDataMapperProvider = tariffAdditionDataMapperProvider;
    this.benefitListToRequestMapperProvider = benefitListToRequestMapperProvider;
    this.paidFeaturesToRequestMapperProvider = paidFeaturesToRequestMapperProvider;
    this.tariffAliasToPackageTypesMapperProvider = tariffAliasToPackageTypesMapperProvider;
  }

  @Override
  public TariffEditInteractor get() {
    // Six providers are queried eagerly, left to right, while the repository becomes a fresh
    // DoubleCheck Lazy per call that invokes its provider only on its first get and then caches
    // the value. For example, two get calls give two interactors, each holding its own Lazy, so
    // the repository provider may be called up to twice in total.
    return newInstance(tariffDeploymentInteractorProvider.get(), DoubleCheck.lazy(tariffRepositoryProvider), tariffPreviewButtonTextMapperProvider.get(), tariffAdditionDataMapperProvider.get(), benefitListToRequestMapperProvider.get(), paidFeaturesToRequestMapperProvider.get(), tariffAliasToPackageTypesMapperProvider.get());
  }

  public static TariffEditInteractor_Factory create(
      Provider<TariffDeploymentInteractor> tariffDeploymentInteractorProvider,
      Provider<TariffRepository> tariffRepositoryProvider,
      Provider<TariffPreviewButtonTextMapper> tariffPreviewButtonTextMapperProvider,
      Provider<TariffAdditionDataMapper> tariffAdditionDataMapperProvider,
      Provider<BenefitListToRequestMapper> benefitListToRequestMapperProvider,
      Provider<PaidFeaturesToRequestMapper> paidFeaturesToRequestMapperProvider,
      Provider<TariffAliasToPackageTypesMapper> tariffAliasToPackageTypesMapperProvider) {
    // Makes a new factory that just stores the seven providers; no dependency is created at this
    // point.
    return new TariffEditInteractor_Factory(tariffDeploymentInteractorProvider, tariffRepositoryProvider, tariffPreviewButtonTextMapperProvider, tariffAdditionDataMapperProvider, benefitListToRequestMapperProvider, paidFeaturesToRequestMapperProvider, tariffAliasToPackageTypesMapperProvider);
  }

  public static TariffEditInteractor newInstance(TariffDeploymentInteractor tariffDeploymentInteractor,
      Lazy<TariffRepository> tariffRepository,
      TariffPreviewButtonTextMapper tariffPreviewButtonTextMapper,
      TariffAdditionDataMapper tariffAdditionDataMapper,
      BenefitListToRequestMapper benefitListToRequestMapper,
      PaidFeaturesToRequestMapper paidFeaturesToRequestMapper,
      TariffAliasToPackageTypesMapper tariffAliasToPackageTypesMapper) {
    // The constructor needs the repository as a Lazy and all other inputs as resolved objects, in
    // exactly this order.
    return new TariffEditInteractor(tariffDeploymentInteractor, tariffRepository, tariffPreviewButtonTextMapper, tariffAdditionDataMapper, benefitListToRequestMapper, paidFeaturesToRequestMapper, tariffAliasToPackageTypesMapper);
  }
}
