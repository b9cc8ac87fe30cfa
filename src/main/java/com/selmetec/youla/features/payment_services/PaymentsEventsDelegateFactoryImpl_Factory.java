/*
 * Supplies PaymentsEventsDelegateFactoryImpl objects to Dagger from four providers: the vas,
 * limits and tariff flow interactors plus a PaymentEventDelegateImpl. create() is the only way to
 * obtain a factory and stores the providers once. Each get() passes all four, unresolved, to
 * newInstance, which builds a new target every time. Resolving any of the four dependencies is
 * left to the built object, and this class keeps no instance between calls.
 */
package com.selmetec.youla.features.payment_services;

import com.selmetec.youla.domain.VasFlowInteractor;
import com.selmetec.youla.domain.interactors.LimitsFlowInteractor;
import com.selmetec.youla.tariff.domain.interactors.PaymentEventDelegateImpl;
import com.selmetec.youla.tariff.domain.interactors.TariffFlowInteractor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class PaymentsEventsDelegateFactoryImpl_Factory implements Factory<PaymentsEventsDelegateFactoryImpl> {
  private final Provider<VasFlowInteractor> vasFlowInteractorProvider;

  private final Provider<LimitsFlowInteractor> limitsFlowInteractorProvider;

  private final Provider<TariffFlowInteractor> tariffFlowInteractorProvider;

  /**
   * This holds a provider of the concrete delegate class rather than an interface, so the built
   * object receives the same implementation type every time.
   */
  private final Provider<PaymentEventDelegateImpl> paymentEventDelegateImplProvider;

  /**
   * The constructor is private, so factories come only from create(). Fields are assigned in the
   * same order as the parameters, with no null checks here.
   */
  private PaymentsEventsDelegateFactoryImpl_Factory(
      Provider<VasFlowInteractor> vasFlowInteractorProvider,
      Provider<LimitsFlowInteractor> limitsFlowInteractorProvider,
      Provider<TariffFlowInteractor> tariffFlowInteractorProvider,
      Provider<PaymentEventDelegateImpl> paymentEventDelegateImplProvider) {
    this.vasFlowInteractorProvider = vasFlowInteractorProvider;
    this.limitsFlowInteractorProvider = limitsFlowInteractorProvider;
    this.tariffFlowInteractorProvider = tariffFlowInteractorProvider;
    this.paymentEventDelegateImplProvider = paymentEventDelegateImplProvider;
  }

  @Override
  public PaymentsEventsDelegateFactoryImpl get() {
    // All four providers are forwarded in vas, limits, tariff, delegate order. Calling get() twice
    // gives two separate targets backed by the same providers.
    return newInstance(vasFlowInteractorProvider, limitsFlowInteractorProvider, tariffFlowInteractorProvider, paymentEventDelegateImplProvider);
  }

  public static PaymentsEventsDelegateFactoryImpl_Factory create(
      Provider<VasFlowInteractor> vasFlowInteractorProvider,
      Provider<LimitsFlowInteractor> limitsFlowInteractorProvider,
      Provider<TariffFlowInteractor> tariffFlowInteractorProvider,
      Provider<PaymentEventDelegateImpl> paymentEventDelegateImplProvider) {
    return new PaymentsEventsDelegateFactoryImpl_Factory(vasFlowInteractorProvider, limitsFlowInteractorProvider, tariffFlowInteractorProvider, paymentEventDelegateImplProvider);
  }

  /**
   * The static builder takes javax.inject providers, so callers outside the Dagger graph can
   * construct the target the same way get() does.
   */
  public static PaymentsEventsDelegateFactoryImpl newInstance(
      javax.inject.Provider<VasFlowInteractor> vasFlowInteractorProvider,
      javax.inject.Provider<LimitsFlowInteractor> limitsFlowInteractorProvider,
      javax.inject.Provider<TariffFlowInteractor> tariffFlowInteractorProvider,
      javax.inject.Provider<PaymentEventDelegateImpl> paymentEventDelegateImplProvider) {
    return new PaymentsEventsDelegateFactoryImpl(vasFlowInteractorProvider, limitsFlowInteractorProvider, tariffFlowInteractorProvider, paymentEventDelegateImplProvider);
  }
}
