/*
 * Dagger Factory that builds VasChangePhoneViewModel from a phone validator and a change-phone
 * interactor, each supplied by its own Provider. The providers are stored at construction, and
 * values are only pulled from them inside get().
 */
package com.selmetec.youla.presentation.view_model;

import com.selmetec.youla.utils.YPhoneValidator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VasChangePhoneViewModel_Factory implements Factory<VasChangePhoneViewModel> {
  private final Provider<YPhoneValidator> phoneValidatorProvider;

  private final Provider<ChangePhoneInteractor> changePhoneInteractorProvider;

  public VasChangePhoneViewModel_Factory(Provider<YPhoneValidator> phoneValidatorProvider,
      Provider<ChangePhoneInteractor> changePhoneInteractorProvider) {
    this.phoneValidatorProvider = phoneValidatorProvider;
    this.changePhoneInteractorProvider = changePhoneInteractorProvider;
  }

  @Override
  public VasChangePhoneViewModel get() {
    // Each call asks both providers again and returns a new view model. Whether the validator and
    // interactor are shared between view models depends on the providers, not on this class.
    return new VasChangePhoneViewModel(phoneValidatorProvider.get(), changePhoneInteractorProvider.get());
  }

  /**
   * Static equivalent of the constructor; it adds no checks and no caching.
   */
  public static VasChangePhoneViewModel_Factory create(
      Provider<YPhoneValidator> phoneValidatorProvider,
      Provider<ChangePhoneInteractor> changePhoneInteractorProvider) {
    return new VasChangePhoneViewModel_Factory(phoneValidatorProvider, changePhoneInteractorProvider);
  }
}
