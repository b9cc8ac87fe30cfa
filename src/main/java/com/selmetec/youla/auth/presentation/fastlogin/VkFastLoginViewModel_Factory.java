/*
 * Builds VkFastLoginViewModel instances from four providers: the social accounts interactor, the
 * schedulers factory, the auth params provider and the auth delegate. The providers are stored at
 * construction. get resolves each one again and passes the values to newInstance, which invokes
 * the view model's constructor. create is a static alternative to the constructor.
 */
package com.selmetec.youla.auth.presentation.fastlogin;

import com.selmetec.youla.auth.data.interactor.social.SocialAccountsInteractor;
import com.selmetec.youla.auth.delegate.AuthDelegate;
import com.selmetec.youla.auth.model.AuthParamsProvider;
import com.selmetec.youla.utils.rx.SchedulersFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VkFastLoginViewModel_Factory implements Factory<VkFastLoginViewModel> {
  private final Provider<SocialAccountsInteractor> socialAccountsInteractorProvider;

  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  /**
   * Doubled Provider suffix because the dependency type is itself named AuthParamsProvider.
   */
  private final Provider<AuthParamsProvider> authParamsProviderProvider;

  private final Provider<AuthDelegate> authDelegateProvider;

  public VkFastLoginViewModel_Factory(
      Provider<SocialAccountsInteractor> socialAccountsInteractorProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<AuthParamsProvider> authParamsProviderProvider,
      Provider<AuthDelegate> authDelegateProvider) {
    this.socialAccountsInteractorProvider = socialAccountsInteractorProvider;
    this.schedulersFactoryProvider = schedulersFactoryProvider;
    this.authParamsProviderProvider = authParamsProviderProvider;
    this.authDelegateProvider = authDelegateProvider;
  }

  @Override
  public VkFastLoginViewModel get() {
    // Reads the providers in constructor parameter order on every call, so each call produces a
    // separate view model.
    return newInstance(socialAccountsInteractorProvider.get(), schedulersFactoryProvider.get(), authParamsProviderProvider.get(), authDelegateProvider.get());
  }

  public static VkFastLoginViewModel_Factory create(
      Provider<SocialAccountsInteractor> socialAccountsInteractorProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<AuthParamsProvider> authParamsProviderProvider,
      Provider<AuthDelegate> authDelegateProvider) {
    return new VkFastLoginViewModel_Factory(socialAccountsInteractorProvider, schedulersFactoryProvider, authParamsProviderProvider, authDelegateProvider);
  }

  /**
   * For callers that already hold the four dependencies; the argument order must follow the
   * VkFastLoginViewModel constructor.
   */
  public static VkFastLoginViewModel newInstance(
      SocialAccountsInteractor socialAccountsInteractor, SchedulersFactory schedulersFactory,
      AuthParamsProvider authParamsProvider, AuthDelegate authDelegate) {
    return new VkFastLoginViewModel(socialAccountsInteractor, schedulersFactory, authParamsProvider, authDelegate);
  }
}
