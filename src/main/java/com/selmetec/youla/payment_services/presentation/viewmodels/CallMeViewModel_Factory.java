/*
 * Builds CallMeViewModel objects from a phone-validator provider and a call-me interactor factory
 * provider. get reads one value from each provider and passes them to newInstance, which calls the
 * view model's constructor. Because the constructor is private, the factory can be obtained only
 * through create.
 */
package com.selmetec.youla.payment_services.presentation.viewmodels;

import com.selmetec.youla.payment_services.domain.interactors.CallMeInteractorFactory;
import com.selmetec.youla.presentation.utils.YPhoneValidator;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * No scope is named here and get keeps no cached instance, so each call returns a new view model.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CallMeViewModel_Factory implements Factory<CallMeViewModel> {
  private final Provider<YPhoneValidator> phoneValidatorProvider;

  private final Provider<CallMeInteractorFactory> callMeInteractorFactoryProvider;

  private CallMeViewModel_Factory(Provider<YPhoneValidator> phoneValidatorProvider,
      Provider<CallMeInteractorFactory> callMeInteractorFactoryProvider) {
    this.phoneValidatorProvider = phoneValidatorProvider;
    this.callMeInteractorFactoryProvider = callMeInteractorFactoryProvider;
  }

  @Override
  public CallMeViewModel get() {
    // Arguments are read in constructor order, validator first. A throwing provider stops
    // construction before the view model exists.
    return newInstance(phoneValidatorProvider.get(), callMeInteractorFactoryProvider.get());
  }

  public static CallMeViewModel_Factory create(
      Provider<YPhoneValidator> phoneValidatorProvider,
      Provider<CallMeInteractorFactory> callMeInteractorFactoryProvider) {
    return new CallMeViewModel_Factory(phoneValidatorProvider, callMeInteractorFactoryProvider);
  }

  // Builds the view model from values the caller already holds, with no provider involved.
  public static CallMeViewModel newInstance(YPhoneValidator phoneValidator,
      CallMeInteractorFactory callMeInteractorFactory) {
    return new CallMeViewModel(phoneValidator, callMeInteractorFactory);
  }
}
