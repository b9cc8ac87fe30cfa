/*
 * Supplies CallMeInteractorFactoryImpl objects to Dagger from a LimitsFlowInteractor provider and
 * a CallMeInteractorImpl provider. create() stores both providers once, and each get() hands those
 * providers, not resolved values, to newInstance. Every call therefore builds a new object, and
 * when either interactor is obtained is up to the built object, which holds the providers.
 */
package com.selmetec.youla.features.payment_services;

import com.selmetec.youla.domain.interactors.LimitsFlowInteractor;
import com.selmetec.youla.tariff.domain.interactors.CallMeInteractorImpl;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class CallMeInteractorFactoryImpl_Factory implements Factory<CallMeInteractorFactoryImpl> {
  private final Provider<LimitsFlowInteractor> limitsFlowInteractorProvider;

  private final Provider<CallMeInteractorImpl> callMeInteractorImplProvider;

  private CallMeInteractorFactoryImpl_Factory(Provider<LimitsFlowInteractor> limitsFlowInteractorProvider,
      Provider<CallMeInteractorImpl> callMeInteractorImplProvider) {
    this.limitsFlowInteractorProvider = limitsFlowInteractorProvider;
    this.callMeInteractorImplProvider = callMeInteractorImplProvider;
  }

  @Override
  public CallMeInteractorFactoryImpl get() {
    // The fields are passed unresolved. A dagger.internal.Provider is accepted where newInstance
    // expects javax.inject.Provider, so no interactor is created at this step.
    return newInstance(limitsFlowInteractorProvider, callMeInteractorImplProvider);
  }

  public static CallMeInteractorFactoryImpl_Factory create(
      Provider<LimitsFlowInteractor> limitsFlowInteractorProvider,
      Provider<CallMeInteractorImpl> callMeInteractorImplProvider) {
    return new CallMeInteractorFactoryImpl_Factory(limitsFlowInteractorProvider, callMeInteractorImplProvider);
  }

  /**
   * The argument order must match the target constructor: limits provider first, then the call-me
   * interactor provider. The types differ, so the compiler rejects a swap.
   */
  public static CallMeInteractorFactoryImpl newInstance(
      javax.inject.Provider<LimitsFlowInteractor> limitsFlowInteractorProvider,
      javax.inject.Provider<CallMeInteractorImpl> callMeInteractorImplProvider) {
    return new CallMeInteractorFactoryImpl(limitsFlowInteractorProvider, callMeInteractorImplProvider);
  }
}
