/*
 * Builds VasChangePhoneViewModel objects as a Dagger Factory: two providers are stored at
 * construction, and each get pulls a phone validator and a change-phone interactor factory from
 * them and passes both to newInstance, which creates a new view model every time.
 */
package com.selmetec.youla.presentation.viewmodels;

import com.selmetec.youla.domain.interactors.ChangePhoneInteractorFactory;
import com.selmetec.youla.utils.YPhoneValidator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VasChangePhoneViewModel_Factory implements Factory<VasChangePhoneViewModel> {

  private final Provider<YPhoneValidator> phoneValidatorProvider;
  private final Provider<ChangePhoneInteractorFactory> changePhoneInteractorFactoryProvider;

  public VasChangePhoneViewModel_Factory(
      Provider<YPhoneValidator> phoneValidatorProvider,
      Provider<ChangePhoneInteractorFactory> changePhoneInteractorFactoryProvider) {
    this.phoneValidatorProvider = phoneValidatorProvider;
    this.changePhoneInteractorFactoryProvider = changePhoneInteractorFactoryProvider;
  }

  /**
   * The validator is fetched before the interactor factory, following Java's left-to-right
   * argument evaluation.
   */
  @Override
  public VasChangePhoneViewModel get() {
    return newInstance(
        phoneValidatorProvider.get(),
        changePhoneInteractorFactoryProvider.get());
  }

  /**
   * Only wraps the providers; none of them is called until get runs.
   */
  public static VasChangePhoneViewModel_Factory create(
      Provider<YPhoneValidator> phoneValidatorProvider,
      Provider<ChangePhoneInteractorFactory> changePhoneInteractorFactoryProvider) {
    return new VasChangePhoneViewModel_Factory(
        phoneValidatorProvider,
        changePhoneInteractorFactoryProvider);
  }

  /**
   * Usable without providers when both dependencies are already at hand.
   */
  public static VasChangePhoneViewModel newInstance(
      YPhoneValidator phoneValidator,
      ChangePhoneInteractorFactory changePhoneInteractorFactory) {
    return new VasChangePhoneViewModel(phoneValidator, changePhoneInteractorFactory);
  }
}
