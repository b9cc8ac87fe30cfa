/*
 * Creates VasChangePhoneViewModel objects from a phone-validator provider and a change-phone
 * interactor factory provider. create holds the two providers. get reads one value from each and
 * forwards them to newInstance, which runs the view model constructor.
 */
package com.selmetec.youla.payment_services.presentation.viewmodels;

import com.selmetec.youla.payment_services.domain.interactors.ChangePhoneInteractorFactory;
import com.selmetec.youla.presentation.utils.YPhoneValidator;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * get keeps no instance, so each call returns a new view model.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class VasChangePhoneViewModel_Factory implements Factory<VasChangePhoneViewModel> {
  private final Provider<YPhoneValidator> phoneValidatorProvider;

  private final Provider<ChangePhoneInteractorFactory> changePhoneInteractorFactoryProvider;

  private VasChangePhoneViewModel_Factory(Provider<YPhoneValidator> phoneValidatorProvider,
      Provider<ChangePhoneInteractorFactory> changePhoneInteractorFactoryProvider) {
    this.phoneValidatorProvider = phoneValidatorProvider;
    this.changePhoneInteractorFactoryProvider = changePhoneInteractorFactoryProvider;
  }

  @Override
  public VasChangePhoneViewModel get() {
    // Arguments follow the constructor order, validator first. A null from either provider reaches
    // the constructor unchecked.
    return newInstance(phoneValidatorProvider.get(), changePhoneInteractorFactoryProvider.get());
  }

  // The constructor is private, so every factory instance comes from here.
  public static VasChangePhoneViewModel_Factory create(
      Provider<YPhoneValidator> phoneValidatorProvider,
      Provider<ChangePhoneInteractorFactory> changePhoneInteractorFactoryProvider) {
    return new VasChangePhoneViewModel_Factory(phoneValidatorProvider, changePhoneInteractorFactoryProvider);
  }

  // Builds the view model directly from supplied values, bypassing the providers.
  public static VasChangePhoneViewModel newInstance(YPhoneValidator phoneValidator,
      ChangePhoneInteractorFactory changePhoneInteractorFactory) {
    return new VasChangePhoneViewModel(phoneValidator, changePhoneInteractorFactory);
  }
}
