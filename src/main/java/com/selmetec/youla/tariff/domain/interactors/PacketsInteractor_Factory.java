/*
 * Constructs PacketsInteractor objects from nineteen dependencies: providers of resources, user
 * info and texts, five repositories, eight mappers, a cost formatter, a phone validator and an
 * alert manager provider. get() resolves sixteen of them immediately but wraps the
 * PacketsRepository, CallMeRepository and ChargedServicesBannerRepository providers in
 * DoubleCheck.lazy, so those three are only created when the interactor first uses them. create()
 * stores the providers, get() turns them into arguments, and newInstance is the single place the
 * constructor is called, with arguments in a fixed order.
 */
package com.selmetec.youla.tariff.domain.interactors;

import com.selmetec.youla.data.repository.CallMeRepository;
import com.selmetec.youla.data.repository.PaymentsMethodRepository;
import com.selmetec.youla.data.repository.PopupRepository;
import com.selmetec.youla.domain.mappers.VasPaymentsMapper;
import com.selmetec.youla.providers.AlertManagerProvider;
import com.selmetec.youla.providers.MyUserInfoProvider;
import com.selmetec.youla.providers.TextRepositoryProvider;
import com.selmetec.youla.tariff.data.repository.ChargedServicesBannerRepository;
import com.selmetec.youla.tariff.data.repository.PacketsRepository;
import com.selmetec.youla.tariff.domain.mappers.PacketsMapper;
import com.selmetec.youla.tariff.domain.mappers.PacketsPackagesMapper;
import com.selmetec.youla.tariff.domain.mappers.PacketsPreviewMapper;
import com.selmetec.youla.tariff.domain.mappers.ProductPacketPreviewMapper;
import com.selmetec.youla.tariff.domain.mappers.ProductPacketsMapper;
import com.selmetec.youla.tariff.domain.mappers.TariffCategoriesMapper;
import com.selmetec.youla.tariff.domain.mappers.TariffGeoTypesMapper;
import com.selmetec.youla.utils.CostFormatter;
import com.selmetec.youla.utils.ResourceProvider;
import com.selmetec.youla.utils.YPhoneValidator;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Holds one Provider per constructor dependency and keeps no resolved instances, so each get()
 * call builds a new interactor from whatever the providers return.
 */
public final class PacketsInteractor_Factory implements Factory<PacketsInteractor> {
  /**
   * This field is a Provider of ResourceProvider; get() passes the ResourceProvider it returns, so
   * the interactor sees one level of wrapping, as with the user-info and text fields below.
   */
  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<MyUserInfoProvider> myUserInfoProvider;

  private final Provider<TextRepositoryProvider> textRepositoryProvider;

  /**
   * Resolved lazily in get(); the factory never calls get() on this provider or on the two
   * repository providers below it, only the Lazy wrappers do.
   */
  private final Provider<PacketsRepository> packetsRepositoryProvider;

  private final Provider<CallMeRepository> callMeRepositoryProvider;

  private final Provider<ChargedServicesBannerRepository> chargedServicesBannerRepositoryProvider;

  /**
   * From here on every provider is resolved eagerly on each get() call.
   */
  private final Provider<PopupRepository> popupRepositoryProvider;

  private final Provider<PaymentsMethodRepository> paymentsMethodRepositoryProvider;

  /**
   * Eight mapper providers follow; each is turned into an instance per get() call, like the other
   * eager dependencies.
   */
  private final Provider<VasPaymentsMapper> vasPaymentsMapperProvider;

  private final Provider<ProductPacketsMapper> productPacketsMapperProvider;

  private final Provider<ProductPacketPreviewMapper> productPacketPreviewMapperProvider;

  private final Provider<PacketsPackagesMapper> packetsPackagesMapperProvider;

  private final Provider<PacketsPreviewMapper> packetsPreviewMapperProvider;

  private final Provider<PacketsMapper> packetsMapperProvider;

  private final Provider<TariffCategoriesMapper> tariffCategoriesMapperProvider;

  private final Provider<TariffGeoTypesMapper> tariffGeoTypesMapperProvider;

  private final Provider<CostFormatter> costFormatterProvider;

  private final Provider<YPhoneValidator> yPhoneValidatorProvider;

  /**
   * A Provider of an AlertManagerProvider; get() unwraps one level, so the interactor receives an
   * AlertManagerProvider object rather than a javax Provider.
   */
  private final Provider<AlertManagerProvider> alertManagerProvider;

  /**
   * Only assigns fields; no provider is invoked until get(), so the cost of creating dependencies
   * is deferred to the first interactor request.
   */
  public PacketsInteractor_Factory(Provider<ResourceProvider> resourceProvider,
      Provider<MyUserInfoProvider> myUserInfoProvider,
      Provider<TextRepositoryProvider> textRepositoryProvider,
      Provider<PacketsRepository> packetsRepositoryProvider,
      Provider<CallMeRepository> callMeRepositoryProvider,
      Provider<ChargedServicesBannerRepository> chargedServicesBannerRepositoryProvider,
      Provider<PopupRepository> popupRepositoryProvider,
      Provider<PaymentsMethodRepository> paymentsMethodRepositoryProvider,
      Provider<VasPaymentsMapper> vasPaymentsMapperProvider,
      Provider<ProductPacketsMapper> productPacketsMapperProvider,
      Provider<ProductPacketPreviewMapper> productPacketPreviewMapperProvider,
      Provider<PacketsPackagesMapper> packetsPackagesMapperProvider,
      Provider<PacketsPreviewMapper> packetsPreviewMapperProvider,
      Provider<PacketsMapper> packetsMapperProvider,
      Provider<TariffCategoriesMapper> tariffCategoriesMapperProvider,
      Provider<TariffGeoTypesMapper> tariffGeoTypesMapperProvider,
      Provider<CostFormatter> costFormatterProvider,
      Provider<YPhoneValidator> yPhoneValidatorProvider,
      Provider<AlertManagerProvider> alertManagerProvider) {
    this.resourceProvider = resourceProvider;
    this.myUserInfoProvider = myUserInfoProvider;
    this.textRepositoryProvider = textRepositoryProvider;
    this.packetsRepositoryProvider = packetsRepositoryProvider;
    this.callMeRepositoryProvider = callMeRepositoryProvider;
    this.chargedServicesBannerRepositoryProvider = chargedServicesBannerRepositoryProvider;
    this.popupRepositoryProvider = popupRepositoryProvider;
    this.paymentsMethodRepositoryProvider = paymentsMethodRepositoryProvider;
    this.vasPaymentsMapperProvider = vasPaymentsMapperProvider;
    this.productPacketsMapperProvider = productPacketsMapperProvider;
    this.productPacketPreviewMapperProvider = productPacketPreviewMapperProvider;
    this.packetsPackagesMapperProvider = packetsPackagesMapperProvider;
    this.packetsPreviewMapperProvider = packetsPreviewMapperProvider;
    this.packetsMapperProvider = packetsMapperProvider;
    this.tariffCategoriesMapperProvider = tariffCategoriesMapperProvider;
    this.tariffGeoTypesMapperProvider = tariffGeoTypesMapperProvider;
    this.costFormatterProvider = costFormatterProvider;
    this.yPhoneValidatorProvider = yPhoneValidatorProvider;
    this.alertManagerProvider = alertManagerProvider;
  }

  @Override
  public PacketsInteractor get() {
    // Arguments follow the constructor order. DoubleCheck.lazy returns a Lazy that calls the
    // wrapped provider on its first get(), caches the result and returns that same object
    // afterwards, with double-checked locking so concurrent first uses see one instance. Unless a
    // provider already is a Lazy, new wrappers are made on every call here: two interactors that
    // both use all three repositories cause six provider calls, three per interactor, and an
    // interactor that never touches them causes none.
    return newInstance(resourceProvider.get(), myUserInfoProvider.get(), textRepositoryProvider.get(), DoubleCheck.lazy(packetsRepositoryProvider), DoubleCheck.lazy(callMeRepositoryProvider), DoubleCheck.lazy(chargedServicesBannerRepositoryProvider), popupRepositoryProvider.get(), paymentsMethodRepositoryProvider.get(), vasPaymentsMapperProvider.get(), productPacketsMapperProvider.get(), productPacketPreviewMapperProvider.get(), packetsPackagesMapperProvider.get(), packetsPreviewMapperProvider.get(), packetsMapperProvider.get(), tariffCategoriesMapperProvider.get(), tariffGeoTypesMapperProvider.get(), costFormatterProvider.get(), yPhoneValidatorProvider.get(), alertManagerProvider.get());
  }

  /**
   * Copies the nineteen providers into a new factory and resolves nothing; each call returns a
   * distinct factory object.
   */
  public static PacketsInteractor_Factory create(Provider<ResourceProvider> resourceProvider,
      Provider<MyUserInfoProvider> myUserInfoProvider,
      Provider<TextRepositoryProvider> textRepositoryProvider,
      Provider<PacketsRepository> packetsRepositoryProvider,
      Provider<CallMeRepository> callMeRepositoryProvider,
      Provider<ChargedServicesBannerRepository> chargedServicesBannerRepositoryProvider,
      Provider<PopupRepository> popupRepositoryProvider,
      Provider<PaymentsMethodRepository> paymentsMethodRepositoryProvider,
      Provider<VasPaymentsMapper> vasPaymentsMapperProvider,
      Provider<ProductPacketsMapper> productPacketsMapperProvider,
      Provider<ProductPacketPreviewMapper> productPacketPreviewMapperProvider,
      Provider<PacketsPackagesMapper> packetsPackagesMapperProvider,
      Provider<PacketsPreviewMapper> packetsPreviewMapperProvider,
      Provider<PacketsMapper> packetsMapperProvider,
      Provider<TariffCategoriesMapper> tariffCategoriesMapperProvider,
      Provider<TariffGeoTypesMapper> tariffGeoTypesMapperProvider,
      Provider<CostFormatter> costFormatterProvider,
      Provider<YPhoneValidator> yPhoneValidatorProvider,
      Provider<AlertManagerProvider> alertManagerProvider) {
    return new PacketsInteractor_Factory(resourceProvider, myUserInfoProvider, textRepositoryProvider, packetsRepositoryProvider, callMeRepositoryProvider, chargedServicesBannerRepositoryProvider, popupRepositoryProvider, paymentsMethodRepositoryProvider, vasPaymentsMapperProvider, productPacketsMapperProvider, productPacketPreviewMapperProvider, packetsPackagesMapperProvider, packetsPreviewMapperProvider, packetsMapperProvider, tariffCategoriesMapperProvider, tariffGeoTypesMapperProvider, costFormatterProvider, yPhoneValidatorProvider, alertManagerProvider);
  }

  /**
   * The three repository parameters are Lazy, so a caller building an interactor directly must
   * wrap those repositories itself, for example with DoubleCheck.lazy over a provider; all other
   * parameters are ready instances.
   */
  public static PacketsInteractor newInstance(ResourceProvider resourceProvider,
      MyUserInfoProvider myUserInfoProvider, TextRepositoryProvider textRepositoryProvider,
      Lazy<PacketsRepository> packetsRepository, Lazy<CallMeRepository> callMeRepository,
      Lazy<ChargedServicesBannerRepository> chargedServicesBannerRepository,
      PopupRepository popupRepository, PaymentsMethodRepository paymentsMethodRepository,
      VasPaymentsMapper vasPaymentsMapper, ProductPacketsMapper productPacketsMapper,
      ProductPacketPreviewMapper productPacketPreviewMapper,
      PacketsPackagesMapper packetsPackagesMapper, PacketsPreviewMapper packetsPreviewMapper,
      PacketsMapper packetsMapper, TariffCategoriesMapper tariffCategoriesMapper,
      TariffGeoTypesMapper tariffGeoTypesMapper, CostFormatter costFormatter,
      YPhoneValidator yPhoneValidator, AlertManagerProvider alertManagerProvider) {
    // The repository arguments are handed through as Lazy objects, so their first resolution
    // happens inside PacketsInteractor, not here.
    return new PacketsInteractor(resourceProvider, myUserInfoProvider, textRepositoryProvider, packetsRepository, callMeRepository, chargedServicesBannerRepository, popupRepository, paymentsMethodRepository, vasPaymentsMapper, productPacketsMapper, productPacketPreviewMapper, packetsPackagesMapper, packetsPreviewMapper, packetsMapper, tariffCategoriesMapper, tariffGeoTypesMapper, costFormatter, yPhoneValidator, alertManagerProvider);
  }
}
