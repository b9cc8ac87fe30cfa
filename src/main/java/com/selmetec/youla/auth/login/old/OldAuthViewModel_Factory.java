/*
 * Builds OldAuthViewModel instances from ten dependency providers that are passed in once through
 * create. On each call, get asks every provider for a value and passes the values, in constructor
 * order, to newInstance, which calls the view model constructor. newInstance can also be used
 * directly with ready-made arguments. Nothing is cached here, so two get calls give two distinct
 * view models.
 */
package com.selmetec.youla.auth.login.old;

import com.selmetec.youla.auth.data.interactor.social.OkAuthInteractor;
import com.selmetec.youla.auth.data.interactor.social.SocialAccountsInteractor;
import com.selmetec.youla.auth.data.mappers.AccountMatchingResultToUserItemMapper;
import com.selmetec.youla.auth.data.mappers.ChoiceToListVkAccountItemMapper;
import com.selmetec.youla.auth.delegate.AuthDelegate;
import com.selmetec.youla.auth.model.AuthParamsProvider;
import com.selmetec.youla.base.utils.BundleFactory;
import com.selmetec.youla.base.utils.rx.SchedulersFactory;
import com.selmetec.youla.config.api.AbConfigProvider;
import com.selmetec.youla.domain.provider.ResourceProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class OldAuthViewModel_Factory implements Factory<OldAuthViewModel> {
  private final Provider<SocialAccountsInteractor> socialAccountsInteractorProvider;

  private final Provider<OkAuthInteractor> okAuthInteractorProvider;

  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  private final Provider<AccountMatchingResultToUserItemMapper> accountMatchingResultMapperProvider;

  private final Provider<ChoiceToListVkAccountItemMapper> choiceToListVkAccountItemMapperProvider;

  private final Provider<AuthDelegate> authDelegateProvider;

  private final Provider<BundleFactory> bundleFactoryProvider;

  private final Provider<ResourceProvider> resourceProviderProvider;

  private final Provider<AuthParamsProvider> authParamsProviderProvider;

  private final Provider<AbConfigProvider> abConfigProviderProvider;

  /**
   * Only stores the providers. None is called until get, so building the factory does not fail
   * even if a dependency would.
   */
  private OldAuthViewModel_Factory(
      Provider<SocialAccountsInteractor> socialAccountsInteractorProvider,
      Provider<OkAuthInteractor> okAuthInteractorProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<AccountMatchingResultToUserItemMapper> accountMatchingResultMapperProvider,
      Provider<ChoiceToListVkAccountItemMapper> choiceToListVkAccountItemMapperProvider,
      Provider<AuthDelegate> authDelegateProvider,
      Provider<BundleFactory> bundleFactoryProvider,
      Provider<ResourceProvider> resourceProviderProvider,
      Provider<AuthParamsProvider> authParamsProviderProvider,
      Provider<AbConfigProvider> abConfigProviderProvider) {
    this.socialAccountsInteractorProvider = socialAccountsInteractorProvider;
    this.okAuthInteractorProvider = okAuthInteractorProvider;
    this.schedulersFactoryProvider = schedulersFactoryProvider;
    this.accountMatchingResultMapperProvider = accountMatchingResultMapperProvider;
    this.choiceToListVkAccountItemMapperProvider = choiceToListVkAccountItemMapperProvider;
    this.authDelegateProvider = authDelegateProvider;
    this.bundleFactoryProvider = bundleFactoryProvider;
    this.resourceProviderProvider = resourceProviderProvider;
    this.authParamsProviderProvider = authParamsProviderProvider;
    this.abConfigProviderProvider = abConfigProviderProvider;
  }

  /**
   * Resolves all ten dependencies again on every call. Whether each value is a new object or a
   * shared one is decided by its provider, not here.
   */
  @Override
  public OldAuthViewModel get() {
    // Java evaluates arguments left to right, so the providers are queried in the order listed. If
    // the fourth one, the account matching mapper, throws, the last six are never asked and no
    // view model is made.
    return newInstance(socialAccountsInteractorProvider.get(), okAuthInteractorProvider.get(), schedulersFactoryProvider.get(), accountMatchingResultMapperProvider.get(), choiceToListVkAccountItemMapperProvider.get(), authDelegateProvider.get(), bundleFactoryProvider.get(), resourceProviderProvider.get(), authParamsProviderProvider.get(), abConfigProviderProvider.get());
  }

  /**
   * Each call returns a new factory wrapping the given providers.
   */
  public static OldAuthViewModel_Factory create(
      Provider<SocialAccountsInteractor> socialAccountsInteractorProvider,
      Provider<OkAuthInteractor> okAuthInteractorProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<AccountMatchingResultToUserItemMapper> accountMatchingResultMapperProvider,
      Provider<ChoiceToListVkAccountItemMapper> choiceToListVkAccountItemMapperProvider,
      Provider<AuthDelegate> authDelegateProvider,
      Provider<BundleFactory> bundleFactoryProvider,
      Provider<ResourceProvider> resourceProviderProvider,
      Provider<AuthParamsProvider> authParamsProviderProvider,
      Provider<AbConfigProvider> abConfigProviderProvider) {
    return new OldAuthViewModel_Factory(socialAccountsInteractorProvider, okAuthInteractorProvider, schedulersFactoryProvider, accountMatchingResultMapperProvider, choiceToListVkAccountItemMapperProvider, authDelegateProvider, bundleFactoryProvider, resourceProviderProvider, authParamsProviderProvider, abConfigProviderProvider);
  }

  /**
   * A plain constructor call with no null checks. The argument list must stay in the constructor's
   * parameter order.
   */
  public static OldAuthViewModel newInstance(SocialAccountsInteractor socialAccountsInteractor,
      OkAuthInteractor okAuthInteractor, SchedulersFactory schedulersFactory,
      AccountMatchingResultToUserItemMapper accountMatchingResultMapper,
      ChoiceToListVkAccountItemMapper choiceToListVkAccountItemMapper, AuthDelegate authDelegate,
      BundleFactory bundleFactory, ResourceProvider resourceProvider,
      AuthParamsProvider authParamsProvider, AbConfigProvider abConfigProvider) {
    return new OldAuthViewModel(socialAccountsInteractor, okAuthInteractor, schedulersFactory, accountMatchingResultMapper, choiceToListVkAccountItemMapper, authDelegate, bundleFactory, resourceProvider, authParamsProvider, abConfigProvider);
  }
}
