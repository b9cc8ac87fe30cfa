/*
 * Supplies WebViewAuthInteractorFactory instances to Dagger. The factory holds providers for the
 * OAuth interactor, schedulers, router and auth status. create only stores them. get() resolves
 * all four at call time and passes them to newInstance, which runs the constructor with the same
 * argument order. No instance is cached: each get() builds a new WebViewAuthInteractorFactory from
 * whatever the providers return at that moment.
 */
package com.selmetec.youla.webview.domain;

import com.selmetec.youla.base.utils.rx.SchedulersFactory;
import com.selmetec.youla.domain.interactor.OAuthInteractor;
import com.selmetec.youla.domain.provider.AuthStatusProvider;
import com.selmetec.youla.presentation.router.AppRouter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class WebViewAuthInteractorFactory_Factory implements Factory<WebViewAuthInteractorFactory> {
  private final Provider<OAuthInteractor> oAuthInteractorProvider;

  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  private final Provider<AppRouter> appRouterProvider;

  private final Provider<AuthStatusProvider> authStatusProviderProvider;

  private WebViewAuthInteractorFactory_Factory(Provider<OAuthInteractor> oAuthInteractorProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<AppRouter> appRouterProvider,
      Provider<AuthStatusProvider> authStatusProviderProvider) {
    this.oAuthInteractorProvider = oAuthInteractorProvider;
    this.schedulersFactoryProvider = schedulersFactoryProvider;
    this.appRouterProvider = appRouterProvider;
    this.authStatusProviderProvider = authStatusProviderProvider;
  }

  @Override
  public WebViewAuthInteractorFactory get() {
    // The four providers are read in constructor order. A provider that fails makes get() fail
    // before any object is built.
    return newInstance(oAuthInteractorProvider.get(), schedulersFactoryProvider.get(), appRouterProvider.get(), authStatusProviderProvider.get());
  }

  public static WebViewAuthInteractorFactory_Factory create(
      Provider<OAuthInteractor> oAuthInteractorProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<AppRouter> appRouterProvider, Provider<AuthStatusProvider> authStatusProviderProvider) {
    // The arguments go straight to the private constructor, so a caller cannot build the factory
    // any other way.
    return new WebViewAuthInteractorFactory_Factory(oAuthInteractorProvider, schedulersFactoryProvider, appRouterProvider, authStatusProviderProvider);
  }

  public static WebViewAuthInteractorFactory newInstance(OAuthInteractor oAuthInteractor,
      SchedulersFactory schedulersFactory, AppRouter appRouter,
      AuthStatusProvider authStatusProvider) {
    // A direct construction path that bypasses the providers, for callers that already hold the
    // four dependencies.
    return new WebViewAuthInteractorFactory(oAuthInteractor, schedulersFactory, appRouter, authStatusProvider);
  }
}
