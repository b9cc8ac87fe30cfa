/*
 * Builds CallMeInteractorImpl from a ResourceProvider and a CallMeDelegate, each fetched from its
 * own provider at the moment get runs. The scope name in the annotation is only recorded as
 * metadata; this class itself stores no built interactor.
 */
package com.selmetec.youla.tariff.domain.interactors;

import com.selmetec.youla.call_me.domain.delegate.CallMeDelegate;
import com.selmetec.youla.domain.provider.ResourceProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("com.selmetec.youla.di.scope.payments.PaymentsServicesScope")
@QualifierMetadata
@DaggerGenerated
public final class CallMeInteractorImpl_Factory implements Factory<CallMeInteractorImpl> {
  /**
   * Holds the provider passed to create; it is asked for a value only inside get, not at
   * construction.
   */
  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<CallMeDelegate> callMeDelegateProvider;

  private CallMeInteractorImpl_Factory(Provider<ResourceProvider> resourceProvider,
      Provider<CallMeDelegate> callMeDelegateProvider) {
    this.resourceProvider = resourceProvider;
    this.callMeDelegateProvider = callMeDelegateProvider;
  }

  @Override
  public CallMeInteractorImpl get() {
    // Both providers are queried on every call, resource provider first, and their results are
    // passed in the order the interactor constructor declares; swapping them would not compile
    // because the types differ.
    return newInstance(resourceProvider.get(), callMeDelegateProvider.get());
  }

  public static CallMeInteractorImpl_Factory create(
      Provider<ResourceProvider> resourceProvider,
      Provider<CallMeDelegate> callMeDelegateProvider) {
    // Unlike the input-free factories, each create call makes a new factory object wrapping the
    // given providers.
    return new CallMeInteractorImpl_Factory(resourceProvider, callMeDelegateProvider);
  }

  public static CallMeInteractorImpl newInstance(ResourceProvider resourceProvider,
      CallMeDelegate callMeDelegate) {
    return new CallMeInteractorImpl(resourceProvider, callMeDelegate);
  }
}
