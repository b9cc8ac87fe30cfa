/*
 * Builds TariffPackageInteractor objects from five providers. The preview-button text mapper, the
 * two request mappers and the alias-to-package-types mapper are resolved on every get(). The
 * TariffRepository is handed over as a memoizing Lazy. create() only stores the providers, and
 * newInstance() is the single place the interactor constructor is called.
 */
package com.selmetec.youla.tariff.domain.interactors;

import com.selmetec.youla.tariff.data.repository.TariffRepository;
import com.selmetec.youla.tariff.domain.mappers.BenefitListToRequestMapper;
import com.selmetec.youla.tariff.domain.mappers.PaidFeaturesToRequestMapper;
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
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TariffPackageInteractor_Factory implements Factory<TariffPackageInteractor> {
  private final Provider<TariffPreviewButtonTextMapper> tariffPreviewButtonTextMapper;

  // The only provider that get() does not call. The repository is first requested when the
  // interactor calls Lazy.get(), and that instance is then kept for this interactor.
  private final Provider<TariffRepository> tariffRepository;

  private final Provider<BenefitListToRequestMapper> benefitListToRequestMapper;

  private final Provider<PaidFeaturesToRequestMapper> paidFeaturesToRequestMapper;

  private final Provider<TariffAliasToPackageTypesMapper> tariffAliasToPackageTypesMapper;

  private TariffPackageInteractor_Factory(
      Provider<TariffPreviewButtonTextMapper> tariffPreviewButtonTextMapper,
      Provider<TariffRepository> tariffRepository,
      Provider<BenefitListToRequestMapper> benefitListToRequestMapper,
      Provider<PaidFeaturesToRequestMapper> paidFeaturesToRequestMapper,
      Provider<TariffAliasToPackageTypesMapper> tariffAliasToPackageTypesMapper) {
    this.tariffPreviewButtonTextMapper = tariffPreviewButtonTextMapper;
    this.tariffRepository = tariffRepository;
    this.benefitListToRequestMapper = benefitListToRequestMapper;
    this.paidFeaturesToRequestMapper = paidFeaturesToRequestMapper;
    this.tariffAliasToPackageTypesMapper = tariffAliasToPackageTypesMapper;
  }

  @Override
  public TariffPackageInteractor get() {
    // Arguments are evaluated left to right, so tariffPreviewButtonTextMapper is resolved first.
    // An exception from any eager provider stops the call before the interactor exists.
    // BenefitListToRequestMapper and PaidFeaturesToRequestMapper are also requested by
    // TariffInteractor_Factory. Whether both interactors receive the same mapper instances depends
    // on the component's bindings.
    return newInstance(tariffPreviewButtonTextMapper.get(), DoubleCheck.lazy(tariffRepository), benefitListToRequestMapper.get(), paidFeaturesToRequestMapper.get(), tariffAliasToPackageTypesMapper.get());
  }

  public static TariffPackageInteractor_Factory create(
      Provider<TariffPreviewButtonTextMapper> tariffPreviewButtonTextMapper,
      Provider<TariffRepository> tariffRepository,
      Provider<BenefitListToRequestMapper> benefitListToRequestMapper,
      Provider<PaidFeaturesToRequestMapper> paidFeaturesToRequestMapper,
      Provider<TariffAliasToPackageTypesMapper> tariffAliasToPackageTypesMapper) {
    return new TariffPackageInteractor_Factory(tariffPreviewButtonTextMapper, tariffRepository, benefitListToRequestMapper, paidFeaturesToRequestMapper, tariffAliasToPackageTypesMapper);
  }

  // Lets a caller pass ready instances and a Lazy repository directly, bypassing the providers
  // entirely.
  public static TariffPackageInteractor newInstance(
      TariffPreviewButtonTextMapper tariffPreviewButtonTextMapper,
      Lazy<TariffRepository> tariffRepository,
      BenefitListToRequestMapper benefitListToRequestMapper,
      PaidFeaturesToRequestMapper paidFeaturesToRequestMapper,
      TariffAliasToPackageTypesMapper tariffAliasToPackageTypesMapper) {
    return new TariffPackageInteractor(tariffPreviewButtonTextMapper, tariffRepository, benefitListToRequestMapper, paidFeaturesToRequestMapper, tariffAliasToPackageTypesMapper);
  }
}
