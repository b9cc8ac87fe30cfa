/*
 * Gives the Dagger graph a PaymentTypeInteractor derived from a VasFlowInteractor. create wraps
 * the single provider, get resolves the VasFlowInteractor when asked, and the static helper
 * forwards to VasModule. The helper refuses a null result. No scope is recorded, so each get
 * yields whatever the module method returns on that call.
 */
package com.selmetec.youla.di.modules;

import com.selmetec.youla.domain.VasFlowInteractor;
import com.selmetec.youla.payment_services.domain.interactors.PaymentTypeInteractor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class VasModule_ProvidePaymentTypeInteractorFactory implements Factory<PaymentTypeInteractor> {
  private final Provider<VasFlowInteractor> vasFlowInteractorProvider;

  public VasModule_ProvidePaymentTypeInteractorFactory(
      Provider<VasFlowInteractor> vasFlowInteractorProvider) {
    this.vasFlowInteractorProvider = vasFlowInteractorProvider;
  }

  @Override
  public PaymentTypeInteractor get() {
    return providePaymentTypeInteractor(vasFlowInteractorProvider.get());
  }

  public static VasModule_ProvidePaymentTypeInteractorFactory create(
      Provider<VasFlowInteractor> vasFlowInteractorProvider) {
    return new VasModule_ProvidePaymentTypeInteractorFactory(vasFlowInteractorProvider);
  }

  // The helper is usable directly with an existing VasFlowInteractor; a null return from VasModule
  // makes checkNotNullFromProvides throw NullPointerException.
  public static PaymentTypeInteractor providePaymentTypeInteractor(
      VasFlowInteractor vasFlowInteractor) {
    return Preconditions.checkNotNullFromProvides(VasModule.providePaymentTypeInteractor(vasFlowInteractor));
  }
}
