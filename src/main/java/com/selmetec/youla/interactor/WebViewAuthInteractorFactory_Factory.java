/*
 * Constructs WebViewAuthInteractorFactory objects, themselves factories, from an OAuthInteractor,
 * a schedulers factory, the app router and the auth status provider. Each of the four arrives
 * through a Provider that the constructor or create stores without resolving. get resolves them in
 * field order and passes the values to newInstance, which calls the WebViewAuthInteractorFactory
 * constructor. Every get call therefore returns a new WebViewAuthInteractorFactory, and the only
 * state kept here is the four providers.
 */
package com.selmetec.youla.interactor;

import com.selmetec.youla.domain.provider.AuthStatusProvider;
import com.selmetec.youla.providers.AppRouter;
import com.selmetec.youla.utils.rx.SchedulersFactory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class WebViewAuthInteractorFactory_Factory implements Factory<WebViewAuthInteractorFactory> {
  // OAuthInteractor comes from this package, so it needs no import, unlike the other three
  // dependency types.
  private final Provider<OAuthInteractor> oAuthInteractorProvider;

  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  private final Provider<AppRouter> appRouterProvider;

  private final Provider<AuthStatusProvider> authStatusProvider;

  // Stores the four providers as given. The order of the parameters is the order get later uses
  // when resolving them.
  public WebViewAuthInteractorFactory_Factory(Provider<OAuthInteractor> oAuthInteractorProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<AppRouter> appRouterProvider,
      Provider<AuthStatusProvider> authStatusProvider) {
    this.oAuthInteractorProvider = oAuthInteractorProvider;
    this.schedulersFactoryProvider = schedulersFactoryProvider;
    this.appRouterProvider = appRouterProvider;
    this.authStatusProvider = authStatusProvider;
  }

  @Override
  public WebViewAuthInteractorFactory get() {
    // Resolution runs left to right: OAuth interactor, schedulers factory, router, then auth
    // status. A failure at any step leaves the remaining providers unread and returns no object.
    return newInstance(oAuthInteractorProvider.get(), schedulersFactoryProvider.get(), appRouterProvider.get(), authStatusProvider.get());
  }

  public static WebViewAuthInteractorFactory_Factory create(
      Provider<OAuthInteractor> oAuthInteractorProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<AppRouter> appRouterProvider,
      Provider<AuthStatusProvider> authStatusProvider) {
    return new WebViewAuthInteractorFactory_Factory(oAuthInteractorProvider, schedulersFactoryProvider, appRouterProvider, authStatusProvider);
  }

  // The signature follows the WebViewAuthInteractorFactory constructor exactly, so both get and
  // create depend on that constructor's parameter order.
  public static WebViewAuthInteractorFactory newInstance(OAuthInteractor oAuthInteractor,
      SchedulersFactory schedulersFactory, AppRouter appRouter,
      AuthStatusProvider authStatusProvider) {
    return new WebViewAuthInteractorFactory(oAuthInteractor, schedulersFactory, appRouter, authStatusProvider);
  }
}
