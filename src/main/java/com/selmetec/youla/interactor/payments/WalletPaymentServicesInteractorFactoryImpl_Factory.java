/*
 * Builds WalletPaymentServicesInteractorFactoryImpl objects for Dagger from three stored
 * providers. get() sends them through newInstance() without calling them, so the built object
 * resolves its dependencies itself and can ask a provider again for a value it needs later.
 * create() and the constructor only store the providers.
 */
package com.selmetec.youla.interactor.payments;

import com.selmetec.youla.domain.VasFlowInteractor;
import com.selmetec.youla.domain.interactors.LimitsFlowInteractor;
import com.selmetec.youla.tariff.domain.interactors.TariffFlowInteractor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The scope metadata names no scope, so every get() call returns a separate
 * WalletPaymentServicesInteractorFactoryImpl.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class WalletPaymentServicesInteractorFactoryImpl_Factory implements Factory<WalletPaymentServicesInteractorFactoryImpl> {
  /**
   * All instances built by this factory share these three provider references.
   */
  private final Provider<VasFlowInteractor> vasFlowInteractorProvider;

  private final Provider<LimitsFlowInteractor> limitsFlowInteractorProvider;

  private final Provider<TariffFlowInteractor> tariffFlowInteractorProvider;

  public WalletPaymentServicesInteractorFactoryImpl_Factory(
      Provider<VasFlowInteractor> vasFlowInteractorProvider,
      Provider<LimitsFlowInteractor> limitsFlowInteractorProvider,
      Provider<TariffFlowInteractor> tariffFlowInteractorProvider) {
    this.vasFlowInteractorProvider = vasFlowInteractorProvider;
    this.limitsFlowInteractorProvider = limitsFlowInteractorProvider;
    this.tariffFlowInteractorProvider = tariffFlowInteractorProvider;
  }

  /**
   * Does no dependency lookup, so this call cannot fail because a provider fails. Such errors show
   * up only when the built object calls the provider.
   */
  @Override
  public WalletPaymentServicesInteractorFactoryImpl get() {
    return newInstance(vasFlowInteractorProvider, limitsFlowInteractorProvider, tariffFlowInteractorProvider);
  }

  public static WalletPaymentServicesInteractorFactoryImpl_Factory create(
      Provider<VasFlowInteractor> vasFlowInteractorProvider,
      Provider<LimitsFlowInteractor> limitsFlowInteractorProvider,
      Provider<TariffFlowInteractor> tariffFlowInteractorProvider) {
    return new WalletPaymentServicesInteractorFactoryImpl_Factory(vasFlowInteractorProvider, limitsFlowInteractorProvider, tariffFlowInteractorProvider);
  }

  /**
   * Takes providers rather than instances. A caller that has only plain objects must wrap them in
   * providers before calling this.
   */
  public static WalletPaymentServicesInteractorFactoryImpl newInstance(
      Provider<VasFlowInteractor> vasFlowInteractorProvider,
      Provider<LimitsFlowInteractor> limitsFlowInteractorProvider,
      Provider<TariffFlowInteractor> tariffFlowInteractorProvider) {
    return new WalletPaymentServicesInteractorFactoryImpl(vasFlowInteractorProvider, limitsFlowInteractorProvider, tariffFlowInteractorProvider);
  }
}
