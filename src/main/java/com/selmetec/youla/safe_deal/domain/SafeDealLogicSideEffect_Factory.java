/*
 * Builds SafeDealLogicSideEffect objects for Dagger from four providers. create wraps the
 * providers once; each get call then pulls a current value from every provider and passes them to
 * newInstance, which calls the constructor. The static newInstance can also be called directly
 * when the four dependencies are already at hand. No instance is cached here, so any scoping has
 * to come from the providers or from whatever wraps this factory.
 */
package com.selmetec.youla.safe_deal.domain;

import com.selmetec.youla.base.utils.rx.SchedulersFactory;
import com.selmetec.youla.domain.interactor.CountersInteractor;
import com.selmetec.youla.domain.provider.CurrentUserInfoProvider;
import com.selmetec.youla.domain.provider.UserServiceProvider;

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
public final class SafeDealLogicSideEffect_Factory implements Factory<SafeDealLogicSideEffect> {
  // Stored unresolved so that each dependency is looked up only when get is called, not when the
  // factory is built.
  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  private final Provider<CurrentUserInfoProvider> currentUserInfoProvider;

  private final Provider<UserServiceProvider> userServiceProvider;

  private final Provider<CountersInteractor> countersInteractorProvider;

  private SafeDealLogicSideEffect_Factory(Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<CurrentUserInfoProvider> currentUserInfoProvider,
      Provider<UserServiceProvider> userServiceProvider,
      Provider<CountersInteractor> countersInteractorProvider) {
    this.schedulersFactoryProvider = schedulersFactoryProvider;
    this.currentUserInfoProvider = currentUserInfoProvider;
    this.userServiceProvider = userServiceProvider;
    this.countersInteractorProvider = countersInteractorProvider;
  }

  @Override
  public SafeDealLogicSideEffect get() {
    // The provider order here must match the constructor parameter order in newInstance, and every
    // call constructs a fresh object.
    return newInstance(schedulersFactoryProvider.get(), currentUserInfoProvider.get(), userServiceProvider.get(), countersInteractorProvider.get());
  }

  public static SafeDealLogicSideEffect_Factory create(
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<CurrentUserInfoProvider> currentUserInfoProvider,
      Provider<UserServiceProvider> userServiceProvider,
      Provider<CountersInteractor> countersInteractorProvider) {
    // The constructor is private, so this is the only way to obtain the factory.
    return new SafeDealLogicSideEffect_Factory(schedulersFactoryProvider, currentUserInfoProvider, userServiceProvider, countersInteractorProvider);
  }

  public static SafeDealLogicSideEffect newInstance(SchedulersFactory schedulersFactory,
      CurrentUserInfoProvider currentUserInfoProvider, UserServiceProvider userServiceProvider,
      CountersInteractor countersInteractor) {
    return new SafeDealLogicSideEffect(schedulersFactory, currentUserInfoProvider, userServiceProvider, countersInteractor);
  }
}
