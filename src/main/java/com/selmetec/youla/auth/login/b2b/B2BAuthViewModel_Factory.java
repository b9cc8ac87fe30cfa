/*
 * Builds B2BAuthViewModel objects for Dagger from three providers kept by create: an AuthDelegate,
 * an AuthInteractor and a SchedulersFactory. get reads each provider once, in that order. It
 * passes the results to newInstance, which calls the constructor with the same argument order.
 */
package com.selmetec.youla.auth.login.b2b;

import com.selmetec.youla.auth.data.interactor.AuthInteractor;
import com.selmetec.youla.auth.delegate.AuthDelegate;
import com.selmetec.youla.base.utils.rx.SchedulersFactory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata
@ScopeMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class B2BAuthViewModel_Factory implements Factory<B2BAuthViewModel> {
  private final Provider<AuthDelegate> delegateProvider;

  private final Provider<AuthInteractor> interactorProvider;

  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  private B2BAuthViewModel_Factory(Provider<AuthDelegate> delegateProvider,
      Provider<AuthInteractor> interactorProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider) {
    this.delegateProvider = delegateProvider;
    this.interactorProvider = interactorProvider;
    this.schedulersFactoryProvider = schedulersFactoryProvider;
  }

  @Override
  public B2BAuthViewModel get() {
    // Nothing is cached here, so every call yields a new view model. Whether the delegate,
    // interactor and schedulers are shared between view models depends on their own providers.
    return newInstance(delegateProvider.get(), interactorProvider.get(), schedulersFactoryProvider.get());
  }

  public static B2BAuthViewModel_Factory create(Provider<AuthDelegate> delegateProvider,
      Provider<AuthInteractor> interactorProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider) {
    return new B2BAuthViewModel_Factory(delegateProvider, interactorProvider, schedulersFactoryProvider);
  }

  // Takes ready-made dependencies, so a caller that already holds them can build a view model
  // without any providers.
  public static B2BAuthViewModel newInstance(AuthDelegate delegate, AuthInteractor interactor,
      SchedulersFactory schedulersFactory) {
    return new B2BAuthViewModel(delegate, interactor, schedulersFactory);
  }
}
