/*
 * Builds PaymentsEventsDelegateFactoryImpl objects for Dagger from four stored providers. The
 * constructor or create() keeps the providers, and get() hands them to newInstance().
 * newInstance() passes the Provider objects themselves to the target constructor, not values taken
 * from them. So get() resolves no dependency, and the built object decides when, and how often,
 * each provider is called.
 */
package com.selmetec.youla.interactor.payments;

import com.selmetec.youla.domain.VasFlowInteractor;
import com.selmetec.youla.domain.interactors.LimitsFlowInteractor;
import com.selmetec.youla.tariff.domain.interactors.PaymentEventDelegateImpl;
import com.selmetec.youla.tariff.domain.interactors.TariffFlowInteractor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The scope metadata names no scope, so Dagger treats this binding as unscoped, and each get()
 * call returns a new PaymentsEventsDelegateFactoryImpl.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PaymentsEventsDelegateFactoryImpl_Factory implements Factory<PaymentsEventsDelegateFactoryImpl> {
  /**
   * Held unresolved for the object's whole life and shared by every instance that get() builds, so
   * all of them draw from the same provider.
   */
  private final Provider<VasFlowInteractor> vasFlowInteractorProvider;

  private final Provider<LimitsFlowInteractor> limitsFlowInteractorProvider;

  private final Provider<TariffFlowInteractor> tariffFlowInteractorProvider;

  private final Provider<PaymentEventDelegateImpl> paymentEventDelegateProvider;

  public PaymentsEventsDelegateFactoryImpl_Factory(
      Provider<VasFlowInteractor> vasFlowInteractorProvider,
      Provider<LimitsFlowInteractor> limitsFlowInteractorProvider,
      Provider<TariffFlowInteractor> tariffFlowInteractorProvider,
      Provider<PaymentEventDelegateImpl> paymentEventDelegateProvider) {
    this.vasFlowInteractorProvider = vasFlowInteractorProvider;
    this.limitsFlowInteractorProvider = limitsFlowInteractorProvider;
    this.tariffFlowInteractorProvider = tariffFlowInteractorProvider;
    this.paymentEventDelegateProvider = paymentEventDelegateProvider;
  }

  /**
   * Calls no provider here, so a failure inside any dependency appears later, when the built
   * object first calls that provider, and not while it is being built.
   */
  @Override
  public PaymentsEventsDelegateFactoryImpl get() {
    return newInstance(vasFlowInteractorProvider, limitsFlowInteractorProvider, tariffFlowInteractorProvider, paymentEventDelegateProvider);
  }

  /**
   * A static entry point that does the same as the constructor and does no null checks.
   */
  public static PaymentsEventsDelegateFactoryImpl_Factory create(Provider<VasFlowInteractor> vasFlowInteractorProvider,
      Provider<LimitsFlowInteractor> limitsFlowInteractorProvider,
      Provider<TariffFlowInteractor> tariffFlowInteractorProvider,
      Provider<PaymentEventDelegateImpl> paymentEventDelegateProvider) {
    return new PaymentsEventsDelegateFactoryImpl_Factory(vasFlowInteractorProvider, limitsFlowInteractorProvider, tariffFlowInteractorProvider, paymentEventDelegateProvider);
  }

  /**
   * Can be called without a factory instance, for example with hand-made providers. The argument
   * order must match the PaymentsEventsDelegateFactoryImpl constructor, because three of the four
   * arguments share the raw Provider type only through their generics.
   */
  public static PaymentsEventsDelegateFactoryImpl newInstance(Provider<VasFlowInteractor> vasFlowInteractorProvider,
      Provider<LimitsFlowInteractor> limitsFlowInteractorProvider,
      Provider<TariffFlowInteractor> tariffFlowInteractorProvider,
      Provider<PaymentEventDelegateImpl> paymentEventDelegateProvider) {
    return new PaymentsEventsDelegateFactoryImpl(vasFlowInteractorProvider, limitsFlowInteractorProvider, tariffFlowInteractorProvider, paymentEventDelegateProvider);
  }
}
