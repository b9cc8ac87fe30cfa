/*
 * Supplies PaymentTypeInteractorFactoryImpl objects to Dagger from three providers: vas flow,
 * limits flow and tariff flow. create() wraps the providers in a factory once. Each get() forwards
 * the same three providers, unresolved, to newInstance, which constructs a fresh target. The
 * target therefore controls when each interactor is actually obtained, and no instance is kept
 * between calls.
 */
package com.selmetec.youla.features.payment_services;

import com.selmetec.youla.domain.VasFlowInteractor;
import com.selmetec.youla.domain.interactors.LimitsFlowInteractor;
import com.selmetec.youla.tariff.domain.interactors.TariffFlowInteractor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class PaymentTypeInteractorFactoryImpl_Factory implements Factory<PaymentTypeInteractorFactoryImpl> {
  /**
   * The three provider fields are final and set only in the constructor, so a given factory always
   * feeds the same providers to every object it builds.
   */
  private final Provider<VasFlowInteractor> vasFlowInteractorProvider;

  private final Provider<LimitsFlowInteractor> limitsFlowInteractorProvider;

  private final Provider<TariffFlowInteractor> tariffFlowInteractorProvider;

  private PaymentTypeInteractorFactoryImpl_Factory(
      Provider<VasFlowInteractor> vasFlowInteractorProvider,
      Provider<LimitsFlowInteractor> limitsFlowInteractorProvider,
      Provider<TariffFlowInteractor> tariffFlowInteractorProvider) {
    this.vasFlowInteractorProvider = vasFlowInteractorProvider;
    this.limitsFlowInteractorProvider = limitsFlowInteractorProvider;
    this.tariffFlowInteractorProvider = tariffFlowInteractorProvider;
  }

  @Override
  public PaymentTypeInteractorFactoryImpl get() {
    // This call builds a new PaymentTypeInteractorFactoryImpl every time. The arguments keep the
    // vas, limits, tariff order that newInstance and the target constructor expect.
    return newInstance(vasFlowInteractorProvider, limitsFlowInteractorProvider, tariffFlowInteractorProvider);
  }

  public static PaymentTypeInteractorFactoryImpl_Factory create(
      Provider<VasFlowInteractor> vasFlowInteractorProvider,
      Provider<LimitsFlowInteractor> limitsFlowInteractorProvider,
      Provider<TariffFlowInteractor> tariffFlowInteractorProvider) {
    return new PaymentTypeInteractorFactoryImpl_Factory(vasFlowInteractorProvider, limitsFlowInteractorProvider, tariffFlowInteractorProvider);
  }

  /**
   * This accepts javax.inject.Provider, so the factory's dagger.internal.Provider fields can be
   * passed straight through without wrapping.
   */
  public static PaymentTypeInteractorFactoryImpl newInstance(
      javax.inject.Provider<VasFlowInteractor> vasFlowInteractorProvider,
      javax.inject.Provider<LimitsFlowInteractor> limitsFlowInteractorProvider,
      javax.inject.Provider<TariffFlowInteractor> tariffFlowInteractorProvider) {
    return new PaymentTypeInteractorFactoryImpl(vasFlowInteractorProvider, limitsFlowInteractorProvider, tariffFlowInteractorProvider);
  }
}
