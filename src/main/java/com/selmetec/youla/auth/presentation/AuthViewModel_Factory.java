/*
 * Builds AuthViewModel instances from ten dependency providers. The constructor, or the static
 * create, only stores the providers. Each get call pulls a value from every provider and passes
 * them to newInstance, which calls the AuthViewModel constructor. A change to that constructor's
 * parameters needs matching changes in the fields, the constructor, create, get and newInstance.
 */
package com.selmetec.youla.auth.presentation;

import com.selmetec.youla.auth.data.interactor.social.SocialAccountsInteractor;
import com.selmetec.youla.auth.data.interactor.social.SocialAuthInteractor;
import com.selmetec.youla.auth.data.mappers.AccountMatchingResultToUserItemMapper;
import com.selmetec.youla.auth.data.mappers.ChoiceToListVkAccountItemMapper;
import com.selmetec.youla.auth.delegate.AuthDelegate;
import com.selmetec.youla.auth.model.AuthParamsProvider;
import com.selmetec.youla.network.AbConfigProvider;
import com.selmetec.youla.utils.BundleFactory;
import com.selmetec.youla.utils.ResourceProvider;
import com.selmetec.youla.utils.rx.SchedulersFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthViewModel_Factory implements Factory<AuthViewModel> {
  /**
   * Providers are held rather than values, so each get resolves its dependencies at that moment;
   * whether a provider returns a shared or fresh object depends on how it was built.
   */
  private final Provider<SocialAccountsInteractor> socialAccountsInteractorProvider;

  private final Provider<SocialAuthInteractor> socialAuthInteractorProvider;

  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  private final Provider<AccountMatchingResultToUserItemMapper> accountMatchingResultToUserItemMapperProvider;

  private final Provider<ChoiceToListVkAccountItemMapper> choiceToListVkAccountItemMapperProvider;

  private final Provider<AuthDelegate> authDelegateProvider;

  private final Provider<BundleFactory> bundleFactoryProvider;

  private final Provider<ResourceProvider> resourceProviderProvider;

  private final Provider<AuthParamsProvider> authParamsProviderProvider;

  private final Provider<AbConfigProvider> abConfigProviderProvider;

  /**
   * Stores the ten providers without calling them, so no dependency is resolved until get runs.
   */
  public AuthViewModel_Factory(
      Provider<SocialAccountsInteractor> socialAccountsInteractorProvider,
      Provider<SocialAuthInteractor> socialAuthInteractorProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<AccountMatchingResultToUserItemMapper> accountMatchingResultToUserItemMapperProvider,
      Provider<ChoiceToListVkAccountItemMapper> choiceToListVkAccountItemMapperProvider,
      Provider<AuthDelegate> authDelegateProvider, Provider<BundleFactory> bundleFactoryProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<AuthParamsProvider> authParamsProvider,
      Provider<AbConfigProvider> abConfigProvider) {
    this.socialAccountsInteractorProvider = socialAccountsInteractorProvider;
    this.socialAuthInteractorProvider = socialAuthInteractorProvider;
    this.schedulersFactoryProvider = schedulersFactoryProvider;
    this.accountMatchingResultToUserItemMapperProvider = accountMatchingResultToUserItemMapperProvider;
    this.choiceToListVkAccountItemMapperProvider = choiceToListVkAccountItemMapperProvider;
    this.authDelegateProvider = authDelegateProvider;
    this.bundleFactoryProvider = bundleFactoryProvider;
    // The last three parameters are stored in fields named after the dependency type plus
    // Provider, which gives names like resourceProviderProvider.
    this.resourceProviderProvider = resourceProvider;
    this.authParamsProviderProvider = authParamsProvider;
    this.abConfigProviderProvider = abConfigProvider;
  }

  @Override
  public AuthViewModel get() {
    // Calls get on every provider in constructor order on each call and builds a new AuthViewModel
    // each time; if any provider throws, construction stops before the view model exists.
    return newInstance(socialAccountsInteractorProvider.get(), socialAuthInteractorProvider.get(), schedulersFactoryProvider.get(), accountMatchingResultToUserItemMapperProvider.get(), choiceToListVkAccountItemMapperProvider.get(), authDelegateProvider.get(), bundleFactoryProvider.get(), resourceProviderProvider.get(), authParamsProviderProvider.get(), abConfigProviderProvider.get());
  }

  /**
   * Static counterpart of the constructor, taking the same providers in the same order.
   */
  public static AuthViewModel_Factory create(
      Provider<SocialAccountsInteractor> socialAccountsInteractorProvider,
      Provider<SocialAuthInteractor> socialAuthInteractorProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<AccountMatchingResultToUserItemMapper> accountMatchingResultToUserItemMapperProvider,
      Provider<ChoiceToListVkAccountItemMapper> choiceToListVkAccountItemMapperProvider,
      Provider<AuthDelegate> authDelegateProvider, Provider<BundleFactory> bundleFactoryProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<AuthParamsProvider> authParamsProvider,
      Provider<AbConfigProvider> abConfigProvider) {
    return new AuthViewModel_Factory(socialAccountsInteractorProvider, socialAuthInteractorProvider, schedulersFactoryProvider, accountMatchingResultToUserItemMapperProvider, choiceToListVkAccountItemMapperProvider, authDelegateProvider, bundleFactoryProvider, resourceProvider, authParamsProvider, abConfigProvider);
  }

  /**
   * Takes already-resolved values, so a caller that already holds the dependencies can build an
   * AuthViewModel without any providers.
   */
  public static AuthViewModel newInstance(SocialAccountsInteractor socialAccountsInteractor,
      SocialAuthInteractor socialAuthInteractor, SchedulersFactory schedulersFactory,
      AccountMatchingResultToUserItemMapper accountMatchingResultToUserItemMapper,
      ChoiceToListVkAccountItemMapper choiceToListVkAccountItemMapper,
      AuthDelegate authDelegate, BundleFactory bundleFactory, ResourceProvider resourceProvider,
      AuthParamsProvider authParamsProvider, AbConfigProvider abConfigProvider) {
    // Arguments are forwarded one to one in the order received.
    return new AuthViewModel(socialAccountsInteractor, socialAuthInteractor, schedulersFactory, accountMatchingResultToUserItemMapper, choiceToListVkAccountItemMapper, authDelegate, bundleFactory, resourceProvider, authParamsProvider, abConfigProvider);
  }
}
