/*
 * Produces CallMeViewModel objects for Dagger from a phone validator and a CallMeDelegate. create
 * keeps both providers, and get() resolves them and calls newInstance, which runs the view model
 * constructor with the validator first and the delegate second. No instance is held, so each get()
 * returns a new view model.
 */
package com.selmetec.youla.call_me.presentation;

import com.selmetec.youla.call_me.domain.delegate.CallMeDelegate;
import com.selmetec.youla.presentation.utils.YPhoneValidator;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CallMeViewModel_Factory implements Factory<CallMeViewModel> {
  private final Provider<YPhoneValidator> validatorProvider;

  private final Provider<CallMeDelegate> delegateProvider;

  private CallMeViewModel_Factory(Provider<YPhoneValidator> validatorProvider,
      Provider<CallMeDelegate> delegateProvider) {
    this.validatorProvider = validatorProvider;
    this.delegateProvider = delegateProvider;
  }

  @Override
  public CallMeViewModel get() {
    // Dependencies are fetched when get() is called, not when the factory is made.
    return newInstance(validatorProvider.get(), delegateProvider.get());
  }

  public static CallMeViewModel_Factory create(Provider<YPhoneValidator> validatorProvider,
      Provider<CallMeDelegate> delegateProvider) {
    return new CallMeViewModel_Factory(validatorProvider, delegateProvider);
  }

  public static CallMeViewModel newInstance(YPhoneValidator validator, CallMeDelegate delegate) {
    return new CallMeViewModel(validator, delegate);
  }
}
