/*
 * Builds CallMeViewModel objects as a Dagger Factory: the constructor or create keeps two
 * providers, and each get asks both for a value and hands them to newInstance, which runs the view
 * model constructor. Nothing is cached, so every get returns a new view model.
 */
package com.selmetec.youla.presentation.viewmodels;

import com.selmetec.youla.domain.interactors.CallMeInteractorFactory;
import com.selmetec.youla.utils.YPhoneValidator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CallMeViewModel_Factory implements Factory<CallMeViewModel> {
  private final Provider<YPhoneValidator> phoneValidatorProvider;

  private final Provider<CallMeInteractorFactory> callMeInteractorFactoryProvider;

  public CallMeViewModel_Factory(
      Provider<YPhoneValidator> phoneValidatorProvider,
      Provider<CallMeInteractorFactory> callMeInteractorFactoryProvider) {
    this.phoneValidatorProvider = phoneValidatorProvider;
    this.callMeInteractorFactoryProvider = callMeInteractorFactoryProvider;
  }

  @Override
  public CallMeViewModel get() {
    // The validator provider is asked first, since Java evaluates arguments left to right.
    return newInstance(phoneValidatorProvider.get(), callMeInteractorFactoryProvider.get());
  }

  public static CallMeViewModel_Factory create(
      Provider<YPhoneValidator> phoneValidatorProvider,
      Provider<CallMeInteractorFactory> callMeInteractorFactoryProvider) {
    return new CallMeViewModel_Factory(phoneValidatorProvider, callMeInteractorFactoryProvider);
  }

  /**
   * Builds a view model from dependencies already in hand, with no providers involved.
   */
  public static CallMeViewModel newInstance(
      YPhoneValidator phoneValidator, CallMeInteractorFactory callMeInteractorFactory) {
    return new CallMeViewModel(phoneValidator, callMeInteractorFactory);
  }
}
