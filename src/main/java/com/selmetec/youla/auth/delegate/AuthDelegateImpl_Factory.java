/*
 * Dagger factory for AuthDelegateImpl that keeps one provider for each of its eleven dependencies,
 * among them app init, A/B config, P2P token, analytics, schedulers, request manager, user and
 * favorites services, the application, resources and auth utilities. create() wraps these
 * providers, and get() resolves all of them and passes them to newInstance, which calls the
 * constructor. Adding or reordering a constructor parameter means updating the fields, both
 * constructors, get(), create() and newInstance() together.
 */
package com.selmetec.youla.auth.delegate;

import android.app.Application;

import com.selmetec.youla.auth.data.analytics.AuthAnalytics;
import com.selmetec.youla.loader.AppInitInteractor;
import com.selmetec.youla.network.AbConfigProvider;
import com.selmetec.youla.network.YRequestManager;
import com.selmetec.youla.p2p.interactor.P2pTokenInteractor;
import com.selmetec.youla.services.FavoritesService;
import com.selmetec.youla.services.UserService;
import com.selmetec.youla.utils.AuthUtils;
import com.selmetec.youla.utils.ResourceProvider;
import com.selmetec.youla.utils.rx.SchedulersFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthDelegateImpl_Factory implements Factory<AuthDelegateImpl> {
  private final Provider<AppInitInteractor> appInitInteractorProvider;

  /**
   * Holds a Provider of AbConfigProvider; the field name matches the type's name, but the value
   * still has to be unwrapped with get().
   */
  private final Provider<AbConfigProvider> abConfigProvider;

  private final Provider<P2pTokenInteractor> p2pTokenInteractorProvider;

  private final Provider<AuthAnalytics> authAnalyticsProvider;

  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  private final Provider<YRequestManager> requestManagerProvider;

  private final Provider<UserService> userServiceProvider;

  private final Provider<Application> appProvider;

  /**
   * Likewise a Provider of ResourceProvider, unwrapped in get().
   */
  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<FavoritesService> favoritesServiceProvider;

  private final Provider<AuthUtils> authUtilsProvider;

  /**
   * Only stores the providers; nothing is resolved until get() runs.
   */
  public AuthDelegateImpl_Factory(Provider<AppInitInteractor> appInitInteractorProvider,
      Provider<AbConfigProvider> abConfigProvider,
      Provider<P2pTokenInteractor> p2pTokenInteractorProvider,
      Provider<AuthAnalytics> authAnalyticsProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<YRequestManager> requestManagerProvider, Provider<UserService> userServiceProvider,
      Provider<Application> appProvider, Provider<ResourceProvider> resourceProvider,
      Provider<FavoritesService> favoritesServiceProvider, Provider<AuthUtils> authUtilsProvider) {
    this.appInitInteractorProvider = appInitInteractorProvider;
    this.abConfigProvider = abConfigProvider;
    this.p2pTokenInteractorProvider = p2pTokenInteractorProvider;
    this.authAnalyticsProvider = authAnalyticsProvider;
    this.schedulersFactoryProvider = schedulersFactoryProvider;
    this.requestManagerProvider = requestManagerProvider;
    this.userServiceProvider = userServiceProvider;
    this.appProvider = appProvider;
    this.resourceProvider = resourceProvider;
    this.favoritesServiceProvider = favoritesServiceProvider;
    this.authUtilsProvider = authUtilsProvider;
  }

  @Override
  public AuthDelegateImpl get() {
    // Resolves every provider once per call, left to right in constructor order, so a new delegate
    // is built each time with whatever instances the bindings supply.
    return newInstance(appInitInteractorProvider.get(), abConfigProvider.get(), p2pTokenInteractorProvider.get(), authAnalyticsProvider.get(), schedulersFactoryProvider.get(), requestManagerProvider.get(), userServiceProvider.get(), appProvider.get(), resourceProvider.get(), favoritesServiceProvider.get(), authUtilsProvider.get());
  }

  public static AuthDelegateImpl_Factory create(
      Provider<AppInitInteractor> appInitInteractorProvider,
      Provider<AbConfigProvider> abConfigProvider,
      Provider<P2pTokenInteractor> p2pTokenInteractorProvider,
      Provider<AuthAnalytics> authAnalyticsProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<YRequestManager> requestManagerProvider, Provider<UserService> userServiceProvider,
      Provider<Application> appProvider, Provider<ResourceProvider> resourceProvider,
      Provider<FavoritesService> favoritesServiceProvider, Provider<AuthUtils> authUtilsProvider) {
    return new AuthDelegateImpl_Factory(appInitInteractorProvider, abConfigProvider, p2pTokenInteractorProvider, authAnalyticsProvider, schedulersFactoryProvider, requestManagerProvider, userServiceProvider, appProvider, resourceProvider, favoritesServiceProvider, authUtilsProvider);
  }

  /**
   * All eleven parameters have distinct types, so passing them in the wrong position fails to
   * compile instead of miswiring the delegate.
   */
  public static AuthDelegateImpl newInstance(AppInitInteractor appInitInteractor,
      AbConfigProvider abConfigProvider, P2pTokenInteractor p2pTokenInteractor,
      AuthAnalytics authAnalytics, SchedulersFactory schedulersFactory,
      YRequestManager requestManager, UserService userService, Application app,
      ResourceProvider resourceProvider, FavoritesService favoritesService, AuthUtils authUtils) {
    return new AuthDelegateImpl(appInitInteractor, abConfigProvider, p2pTokenInteractor, authAnalytics, schedulersFactory, requestManager, userService, app, resourceProvider, favoritesService, authUtils);
  }
}
