/*
 * Assembles VasInteractor objects from ten dependencies: a BoostApi, alert and text sources,
 * payment-method and VAS repositories, four mappers and a promotion-discount repository. The
 * dependency graph calls create once with one provider per dependency and then calls get on
 * demand. get resolves all ten providers and hands the results to newInstance, the only place this
 * factory calls the constructor. No state is shared between calls except the stored providers,
 * which never change after construction.
 */
package com.selmetec.youla.domain.interactor;

import com.selmetec.youla.api.BoostApi;
import com.selmetec.youla.domain.mappers.VasListMapper;
import com.selmetec.youla.domain.mappers.VasPlansMapper;
import com.selmetec.youla.domain.provider.AlertManagerProvider;
import com.selmetec.youla.payment_services.data.repository.PaymentsMethodRepository;
import com.selmetec.youla.payment_services.domain.mappers.PaymentsMethodsResultDataMapper;
import com.selmetec.youla.payment_services.domain.mappers.VasPaymentsMapper;
import com.selmetec.youla.repository.PromotionDiscountRepository;
import com.selmetec.youla.repository.VasRepository;
import com.selmetec.youla.texts.api.data.TextRepositoryProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class VasInteractor_Factory implements Factory<VasInteractor> {
  /**
   * Each field holds the provider for one constructor argument, in the same position that argument
   * takes in newInstance.
   */
  private final Provider<BoostApi> boostApiProvider;

  private final Provider<AlertManagerProvider> alertManagerProvider;

  private final Provider<TextRepositoryProvider> textRepositoryProvider;

  private final Provider<PaymentsMethodRepository> paymentsMethodRepositoryProvider;

  private final Provider<VasRepository> vasRepositoryProvider;

  private final Provider<VasListMapper> vasListMapperProvider;

  private final Provider<VasPlansMapper> vasPlansMapperProvider;

  private final Provider<VasPaymentsMapper> vasPaymentsMapperProvider;

  private final Provider<PaymentsMethodsResultDataMapper> paymentsMethodsResultDataMapperProvider;

  private final Provider<PromotionDiscountRepository> promotionDiscountRepositoryProvider;

  /**
   * Private, so instances come only from create. The providers are stored without null checks and
   * without being called, so building the factory cannot trigger any dependency.
   */
  private VasInteractor_Factory(
      Provider<BoostApi> boostApiProvider,
      Provider<AlertManagerProvider> alertManagerProvider,
      Provider<TextRepositoryProvider> textRepositoryProvider,
      Provider<PaymentsMethodRepository> paymentsMethodRepositoryProvider,
      Provider<VasRepository> vasRepositoryProvider,
      Provider<VasListMapper> vasListMapperProvider,
      Provider<VasPlansMapper> vasPlansMapperProvider,
      Provider<VasPaymentsMapper> vasPaymentsMapperProvider,
      Provider<PaymentsMethodsResultDataMapper> paymentsMethodsResultDataMapperProvider,
      Provider<PromotionDiscountRepository> promotionDiscountRepositoryProvider) {
    this.boostApiProvider = boostApiProvider;
    this.alertManagerProvider = alertManagerProvider;
    this.textRepositoryProvider = textRepositoryProvider;
    this.paymentsMethodRepositoryProvider = paymentsMethodRepositoryProvider;
    this.vasRepositoryProvider = vasRepositoryProvider;
    this.vasListMapperProvider = vasListMapperProvider;
    this.vasPlansMapperProvider = vasPlansMapperProvider;
    this.vasPaymentsMapperProvider = vasPaymentsMapperProvider;
    this.paymentsMethodsResultDataMapperProvider = paymentsMethodsResultDataMapperProvider;
    this.promotionDiscountRepositoryProvider = promotionDiscountRepositoryProvider;
  }

  @Override
  public VasInteractor get() {
    // All ten providers are asked on every call, left to right in argument order, from BoostApi to
    // the promotion-discount repository. None of the resolved objects is kept, so two calls give
    // two interactors, and their dependencies are shared or separate exactly as each provider
    // decides. If any provider throws, the providers before it have already been resolved and
    // their objects are discarded with the exception.
    return newInstance(boostApiProvider.get(), alertManagerProvider.get(), textRepositoryProvider.get(), paymentsMethodRepositoryProvider.get(), vasRepositoryProvider.get(), vasListMapperProvider.get(), vasPlansMapperProvider.get(), vasPaymentsMapperProvider.get(), paymentsMethodsResultDataMapperProvider.get(), promotionDiscountRepositoryProvider.get());
  }

  /**
   * The arguments are positional and passed unchanged to the constructor. Adding or reordering a
   * constructor dependency means changing this list, the fields, get and newInstance together.
   */
  public static VasInteractor_Factory create(
      Provider<BoostApi> boostApiProvider,
      Provider<AlertManagerProvider> alertManagerProvider,
      Provider<TextRepositoryProvider> textRepositoryProvider,
      Provider<PaymentsMethodRepository> paymentsMethodRepositoryProvider,
      Provider<VasRepository> vasRepositoryProvider,
      Provider<VasListMapper> vasListMapperProvider,
      Provider<VasPlansMapper> vasPlansMapperProvider,
      Provider<VasPaymentsMapper> vasPaymentsMapperProvider,
      Provider<PaymentsMethodsResultDataMapper> paymentsMethodsResultDataMapperProvider,
      Provider<PromotionDiscountRepository> promotionDiscountRepositoryProvider) {
    return new VasInteractor_Factory(boostApiProvider, alertManagerProvider, textRepositoryProvider, paymentsMethodRepositoryProvider, vasRepositoryProvider, vasListMapperProvider, vasPlansMapperProvider, vasPaymentsMapperProvider, paymentsMethodsResultDataMapperProvider, promotionDiscountRepositoryProvider);
  }

  /**
   * Takes resolved objects rather than providers, so callers can build an interactor from
   * dependencies they construct themselves, outside the graph.
   */
  public static VasInteractor newInstance(
      BoostApi boostApi,
      AlertManagerProvider alertManagerProvider,
      TextRepositoryProvider textRepositoryProvider,
      PaymentsMethodRepository paymentsMethodRepository, VasRepository vasRepository,
      VasListMapper vasListMapper, VasPlansMapper vasPlansMapper,
      VasPaymentsMapper vasPaymentsMapper,
      PaymentsMethodsResultDataMapper paymentsMethodsResultDataMapper,
      PromotionDiscountRepository promotionDiscountRepository) {
    return new VasInteractor(boostApi, alertManagerProvider, textRepositoryProvider, paymentsMethodRepository, vasRepository, vasListMapper, vasPlansMapper, vasPaymentsMapper, paymentsMethodsResultDataMapper, promotionDiscountRepository);
  }
}
