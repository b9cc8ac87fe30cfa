/*
 * Builds TariffInteractor objects for Dagger from twenty-five providers: URL and alert sources,
 * tariff and payment repositories, a text source, many mappers and three other interactors.
 * create() stores the providers untouched. get() resolves twenty of them into instances straight
 * away, wraps the five repository providers in DoubleCheck.lazy, and forwards all twenty-five
 * values to newInstance(), the only call to the TariffInteractor constructor. When the Lazy handed
 * out by TariffFlowInteractor_Factory is backed by this factory, everything in get() runs on the
 * flow interactor's first use, not when the flow interactor is built.
 */
package com.selmetec.youla.tariff.domain.interactors;

import com.selmetec.youla.domain.provider.AlertManagerProvider;
import com.selmetec.youla.infoblock.api.InfoBlockInteractor;
import com.selmetec.youla.network.ApiUrlProvider;
import com.selmetec.youla.payment_services.data.mapper.TariffActionTypeMapper;
import com.selmetec.youla.payment_services.data.repository.PaymentsMethodRepository;
import com.selmetec.youla.payment_services.data.repository.PaymentsRepository;
import com.selmetec.youla.payment_services.domain.mappers.PaymentsMethodsResultDataMapper;
import com.selmetec.youla.payment_services.domain.mappers.VasPaymentsMapper;
import com.selmetec.youla.tariff.data.repository.ChargedServicesBannerRepository;
import com.selmetec.youla.tariff.data.repository.TariffFeatureRepository;
import com.selmetec.youla.tariff.data.repository.TariffRepository;
import com.selmetec.youla.tariff.domain.mappers.BenefitListToRequestMapper;
import com.selmetec.youla.tariff.domain.mappers.PaidFeaturesToRequestMapper;
import com.selmetec.youla.tariff.domain.mappers.TariffBannerChangeOnboardingDataMapper;
import com.selmetec.youla.tariff.domain.mappers.TariffCategoriesMapper;
import com.selmetec.youla.tariff.domain.mappers.TariffCheckMapper;
import com.selmetec.youla.tariff.domain.mappers.TariffGeoTypesMapper;
import com.selmetec.youla.tariff.domain.mappers.TariffPackagePreviewMapper;
import com.selmetec.youla.tariff.domain.mappers.TariffPreviewMapper;
import com.selmetec.youla.tariff.domain.mappers.TariffPreviewToOnboardingDataMapper;
import com.selmetec.youla.tariff.domain.mappers.TariffToOnboardingDataMapper;
import com.selmetec.youla.tariff.domain.mappers.TariffsMapper;
import com.selmetec.youla.texts.api.data.TextRepositoryProvider;

import dagger.Lazy;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Carries no scope name, unlike the flow interactor's factory. Nothing here caches, so every get()
 * yields a new TariffInteractor with its own fresh Lazy repositories.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TariffInteractor_Factory implements Factory<TariffInteractor> {
  private final Provider<ApiUrlProvider> apiUrlProvider;

  private final Provider<AlertManagerProvider> alertManagerProvider;

  // This provider and the next four repository providers are the only ones resolved lazily. get()
  // wraps each in DoubleCheck.lazy, so a repository is first requested when the interactor calls
  // Lazy.get() and is then reused for that interactor.
  private final Provider<TariffRepository> tariffRepository;

  private final Provider<ChargedServicesBannerRepository> chargedServicesBannerRepository;

  private final Provider<PaymentsRepository> paymentsRepository;

  private final Provider<TariffFeatureRepository> tariffFeatureRepository;

  private final Provider<PaymentsMethodRepository> paymentsMethodRepository;

  // From here on, get() resolves every provider eagerly. The text source, each mapper and the
  // three interactors below must all be obtainable whenever a TariffInteractor is built, or get()
  // fails.
  private final Provider<TextRepositoryProvider> textRepositoryProvider;

  // This and each mapper provider down to tariffActionTypeMapper is called once per get(). Whether
  // that returns a shared or a new mapper depends on how the component binds it, not on this
  // class.
  private final Provider<PaymentsMethodsResultDataMapper> paymentsMethodsResultDataMapper;

  private final Provider<TariffsMapper> tariffsMapper;

  private final Provider<TariffCategoriesMapper> tariffCategoriesMapper;

  private final Provider<TariffGeoTypesMapper> tariffGeoTypesMapper;

  private final Provider<TariffPackagePreviewMapper> tariffPackagePreviewMapper;

  private final Provider<TariffPreviewMapper> tariffPreviewMapper;

  private final Provider<TariffCheckMapper> tariffCheckMapper;

  private final Provider<BenefitListToRequestMapper> benefitListToRequestMapper;

  private final Provider<PaidFeaturesToRequestMapper> paidFeaturesToRequestMapper;

  private final Provider<TariffToOnboardingDataMapper> tariffToOnboardingDataMapper;

  private final Provider<TariffBannerChangeOnboardingDataMapper> tariffBannerChangeOnboardingDataMapper;

  private final Provider<TariffPreviewToOnboardingDataMapper> tariffPreviewToOnboardingDataMapper;

  private final Provider<VasPaymentsMapper> vasPaymentsMapper;

  private final Provider<TariffActionTypeMapper> tariffActionTypeMapper;

  // Other interactors are taken as direct instances. Building a TariffInteractor therefore also
  // obtains these three, and whatever they depend on, at the same moment.
  private final Provider<TariffBannerFeatureInteractor> tariffBannerFeatureInteractor;

  private final Provider<TariffDeploymentInteractor> tariffDeploymentInteractor;

  private final Provider<InfoBlockInteractor> infoBlockInteractor;

  // Private, so instances come only through create(). The assignments below only copy references
  // into final fields, so no dependency is touched and the wiring cannot change after creation.
  private TariffInteractor_Factory(Provider<ApiUrlProvider> apiUrlProvider,
      Provider<AlertManagerProvider> alertManagerProvider,
      Provider<TariffRepository> tariffRepository,
      Provider<ChargedServicesBannerRepository> chargedServicesBannerRepository,
      Provider<PaymentsRepository> paymentsRepository,
      Provider<TariffFeatureRepository> tariffFeatureRepository,
      Provider<PaymentsMethodRepository> paymentsMethodRepository,
      Provider<TextRepositoryProvider> textRepositoryProvider,
      Provider<PaymentsMethodsResultDataMapper> paymentsMethodsResultDataMapper,
      Provider<TariffsMapper> tariffsMapper, Provider<TariffCategoriesMapper> tariffCategoriesMapper,
      Provider<TariffGeoTypesMapper> tariffGeoTypesMapper,
      Provider<TariffPackagePreviewMapper> tariffPackagePreviewMapper,
      Provider<TariffPreviewMapper> tariffPreviewMapper,
      Provider<TariffCheckMapper> tariffCheckMapper,
      Provider<BenefitListToRequestMapper> benefitListToRequestMapper,
      Provider<PaidFeaturesToRequestMapper> paidFeaturesToRequestMapper,
      Provider<TariffToOnboardingDataMapper> tariffToOnboardingDataMapper,
      Provider<TariffBannerChangeOnboardingDataMapper> tariffBannerChangeOnboardingDataMapper,
      Provider<TariffPreviewToOnboardingDataMapper> tariffPreviewToOnboardingDataMapper,
      Provider<VasPaymentsMapper> vasPaymentsMapper,
      Provider<TariffActionTypeMapper> tariffActionTypeMapper,
      Provider<TariffBannerFeatureInteractor> tariffBannerFeatureInteractor,
      Provider<TariffDeploymentInteractor> tariffDeploymentInteractor,
      Provider<InfoBlockInteractor> infoBlockInteractor) {
    this.apiUrlProvider = apiUrlProvider;
    this.alertManagerProvider = alertManagerProvider;
    this.tariffRepository = tariffRepository;
    this.chargedServicesBannerRepository = chargedServicesBannerRepository;
    this.paymentsRepository = paymentsRepository;
    this.tariffFeatureRepository = tariffFeatureRepository;
    this.paymentsMethodRepository = paymentsMethodRepository;
    this.textRepositoryProvider = textRepositoryProvider;
    this.paymentsMethodsResultDataMapper = paymentsMethodsResultDataMapper;
    this.tariffsMapper = tariffsMapper;
    this.tariffCategoriesMapper = tariffCategoriesMapper;
    this.tariffGeoTypesMapper = tariffGeoTypesMapper;
    this.tariffPackagePreviewMapper = tariffPackagePreviewMapper;
    this.tariffPreviewMapper = tariffPreviewMapper;
    this.tariffCheckMapper = tariffCheckMapper;
    this.benefitListToRequestMapper = benefitListToRequestMapper;
    this.paidFeaturesToRequestMapper = paidFeaturesToRequestMapper;
    this.tariffToOnboardingDataMapper = tariffToOnboardingDataMapper;
    this.tariffBannerChangeOnboardingDataMapper = tariffBannerChangeOnboardingDataMapper;
    this.tariffPreviewToOnboardingDataMapper = tariffPreviewToOnboardingDataMapper;
    this.vasPaymentsMapper = vasPaymentsMapper;
    this.tariffActionTypeMapper = tariffActionTypeMapper;
    this.tariffBannerFeatureInteractor = tariffBannerFeatureInteractor;
    this.tariffDeploymentInteractor = tariffDeploymentInteractor;
    this.infoBlockInteractor = infoBlockInteractor;
  }

  @Override
  public TariffInteractor get() {
    // Arguments are evaluated left to right. apiUrlProvider and alertManagerProvider are resolved
    // first, then five Lazy wrappers are made without calling their providers, then the remaining
    // eighteen are resolved in turn. For example, if tariffCheckMapper.get() throws, the nine
    // eager providers before it have already been called, the ten after it are not, and no
    // TariffInteractor is returned. A null eager provider field surfaces here as a
    // NullPointerException.
    return newInstance(apiUrlProvider.get(), alertManagerProvider.get(), DoubleCheck.lazy(tariffRepository), DoubleCheck.lazy(chargedServicesBannerRepository), DoubleCheck.lazy(paymentsRepository), DoubleCheck.lazy(tariffFeatureRepository), DoubleCheck.lazy(paymentsMethodRepository), textRepositoryProvider.get(), paymentsMethodsResultDataMapper.get(), tariffsMapper.get(), tariffCategoriesMapper.get(), tariffGeoTypesMapper.get(), tariffPackagePreviewMapper.get(), tariffPreviewMapper.get(), tariffCheckMapper.get(), benefitListToRequestMapper.get(), paidFeaturesToRequestMapper.get(), tariffToOnboardingDataMapper.get(), tariffBannerChangeOnboardingDataMapper.get(), tariffPreviewToOnboardingDataMapper.get(), vasPaymentsMapper.get(), tariffActionTypeMapper.get(), tariffBannerFeatureInteractor.get(), tariffDeploymentInteractor.get(), infoBlockInteractor.get());
  }

  // Static entry point for the component. Every parameter is a distinct Provider type, so passing
  // two in the wrong order fails to compile rather than silently wiring the wrong dependency.
  public static TariffInteractor_Factory create(Provider<ApiUrlProvider> apiUrlProvider,
      Provider<AlertManagerProvider> alertManagerProvider,
      Provider<TariffRepository> tariffRepository,
      Provider<ChargedServicesBannerRepository> chargedServicesBannerRepository,
      Provider<PaymentsRepository> paymentsRepository,
      Provider<TariffFeatureRepository> tariffFeatureRepository,
      Provider<PaymentsMethodRepository> paymentsMethodRepository,
      Provider<TextRepositoryProvider> textRepositoryProvider,
      Provider<PaymentsMethodsResultDataMapper> paymentsMethodsResultDataMapper,
      Provider<TariffsMapper> tariffsMapper, Provider<TariffCategoriesMapper> tariffCategoriesMapper,
      Provider<TariffGeoTypesMapper> tariffGeoTypesMapper,
      Provider<TariffPackagePreviewMapper> tariffPackagePreviewMapper,
      Provider<TariffPreviewMapper> tariffPreviewMapper,
      Provider<TariffCheckMapper> tariffCheckMapper,
      Provider<BenefitListToRequestMapper> benefitListToRequestMapper,
      Provider<PaidFeaturesToRequestMapper> paidFeaturesToRequestMapper,
      Provider<TariffToOnboardingDataMapper> tariffToOnboardingDataMapper,
      Provider<TariffBannerChangeOnboardingDataMapper> tariffBannerChangeOnboardingDataMapper,
      Provider<TariffPreviewToOnboardingDataMapper> tariffPreviewToOnboardingDataMapper,
      Provider<VasPaymentsMapper> vasPaymentsMapper,
      Provider<TariffActionTypeMapper> tariffActionTypeMapper,
      Provider<TariffBannerFeatureInteractor> tariffBannerFeatureInteractor,
      Provider<TariffDeploymentInteractor> tariffDeploymentInteractor,
      Provider<InfoBlockInteractor> infoBlockInteractor) {
    return new TariffInteractor_Factory(apiUrlProvider, alertManagerProvider, tariffRepository, chargedServicesBannerRepository, paymentsRepository, tariffFeatureRepository, paymentsMethodRepository, textRepositoryProvider, paymentsMethodsResultDataMapper, tariffsMapper, tariffCategoriesMapper, tariffGeoTypesMapper, tariffPackagePreviewMapper, tariffPreviewMapper, tariffCheckMapper, benefitListToRequestMapper, paidFeaturesToRequestMapper, tariffToOnboardingDataMapper, tariffBannerChangeOnboardingDataMapper, tariffPreviewToOnboardingDataMapper, vasPaymentsMapper, tariffActionTypeMapper, tariffBannerFeatureInteractor, tariffDeploymentInteractor, infoBlockInteractor);
  }

  // Accepts ready instances and Lazy values, so a caller outside the component can build the
  // interactor without any Provider. The five repositories must still be given as Lazy. Since
  // dagger.Lazy has a single get() method, any implementation that returns a prepared repository
  // satisfies it.
  public static TariffInteractor newInstance(ApiUrlProvider apiUrlProvider,
      AlertManagerProvider alertManagerProvider,
      Lazy<TariffRepository> tariffRepository,
      Lazy<ChargedServicesBannerRepository> chargedServicesBannerRepository,
      Lazy<PaymentsRepository> paymentsRepository,
      Lazy<TariffFeatureRepository> tariffFeatureRepository,
      Lazy<PaymentsMethodRepository> paymentsMethodRepository,
      TextRepositoryProvider textRepositoryProvider,
      PaymentsMethodsResultDataMapper paymentsMethodsResultDataMapper, TariffsMapper tariffsMapper,
      TariffCategoriesMapper tariffCategoriesMapper, TariffGeoTypesMapper tariffGeoTypesMapper,
      TariffPackagePreviewMapper tariffPackagePreviewMapper,
      TariffPreviewMapper tariffPreviewMapper, TariffCheckMapper tariffCheckMapper,
      BenefitListToRequestMapper benefitListToRequestMapper,
      PaidFeaturesToRequestMapper paidFeaturesToRequestMapper,
      TariffToOnboardingDataMapper tariffToOnboardingDataMapper,
      TariffBannerChangeOnboardingDataMapper tariffBannerChangeOnboardingDataMapper,
      TariffPreviewToOnboardingDataMapper tariffPreviewToOnboardingDataMapper,
      VasPaymentsMapper vasPaymentsMapper, TariffActionTypeMapper tariffActionTypeMapper,
      TariffBannerFeatureInteractor tariffBannerFeatureInteractor,
      TariffDeploymentInteractor tariffDeploymentInteractor,
      InfoBlockInteractor infoBlockInteractor) {
    return new TariffInteractor(apiUrlProvider, alertManagerProvider, tariffRepository, chargedServicesBannerRepository, paymentsRepository, tariffFeatureRepository, paymentsMethodRepository, textRepositoryProvider, paymentsMethodsResultDataMapper, tariffsMapper, tariffCategoriesMapper, tariffGeoTypesMapper, tariffPackagePreviewMapper, tariffPreviewMapper, tariffCheckMapper, benefitListToRequestMapper, paidFeaturesToRequestMapper, tariffToOnboardingDataMapper, tariffBannerChangeOnboardingDataMapper, tariffPreviewToOnboardingDataMapper, vasPaymentsMapper, tariffActionTypeMapper, tariffBannerFeatureInteractor, tariffDeploymentInteractor, infoBlockInteractor);
  }
}
