/*
 * Supplies AuthDelegateImpl objects to Dagger from seven providers. create stores the providers.
 * get calls every provider eagerly and passes the results in constructor order to newInstance,
 * which builds the delegate. Nothing is cached, so each get returns a new AuthDelegateImpl holding
 * whatever instances the providers return for that call.
 */
package com.selmetec.youla.features.auth.presentation;

import com.selmetec.youla.auth.data.analytics.AuthAnalytics;
import com.selmetec.youla.auth.data.interactor.social.SocialAccountsInteractor;
import com.selmetec.youla.auth.interactor.AuthHandler;
import com.selmetec.youla.base.utils.rx.SchedulersFactory;
import com.selmetec.youla.config.api.AbConfigProvider;
import com.selmetec.youla.domain.provider.ResourceProvider;
import com.selmetec.youla.main.AppInitInteractor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AuthDelegateImpl_Factory implements Factory<AuthDelegateImpl> {
  /**
   * The seven providers are stored once and only read in get. abConfigProvider and
   * resourceProvider hold providers even though their names lack the Provider suffix used
   * elsewhere.
   */
  private final Provider<AppInitInteractor> appInitInteractorProvider;

  private final Provider<AbConfigProvider> abConfigProvider;

  private final Provider<AuthAnalytics> authAnalyticsProvider;

  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<SocialAccountsInteractor> socialAccountsInteractorProvider;

  private final Provider<AuthHandler> authHandlerProvider;

  /**
   * Private, so factories come only through create. Storing the providers does not call them.
   */
  private AuthDelegateImpl_Factory(Provider<AppInitInteractor> appInitInteractorProvider,
      Provider<AbConfigProvider> abConfigProvider, Provider<AuthAnalytics> authAnalyticsProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<SocialAccountsInteractor> socialAccountsInteractorProvider,
      Provider<AuthHandler> authHandlerProvider) {
    this.appInitInteractorProvider = appInitInteractorProvider;
    this.abConfigProvider = abConfigProvider;
    this.authAnalyticsProvider = authAnalyticsProvider;
    this.schedulersFactoryProvider = schedulersFactoryProvider;
    this.resourceProvider = resourceProvider;
    this.socialAccountsInteractorProvider = socialAccountsInteractorProvider;
    this.authHandlerProvider = authHandlerProvider;
  }

  @Override
  public AuthDelegateImpl get() {
    // Arguments are evaluated left to right, so appInitInteractor is resolved first and
    // authHandler last. A provider that throws stops the call before the later providers run and
    // before any delegate exists.
    return newInstance(appInitInteractorProvider.get(), abConfigProvider.get(), authAnalyticsProvider.get(), schedulersFactoryProvider.get(), resourceProvider.get(), socialAccountsInteractorProvider.get(), authHandlerProvider.get());
  }

  public static AuthDelegateImpl_Factory create(
      Provider<AppInitInteractor> appInitInteractorProvider,
      Provider<AbConfigProvider> abConfigProvider, Provider<AuthAnalytics> authAnalyticsProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<SocialAccountsInteractor> socialAccountsInteractorProvider,
      Provider<AuthHandler> authHandlerProvider) {
    return new AuthDelegateImpl_Factory(appInitInteractorProvider, abConfigProvider, authAnalyticsProvider, schedulersFactoryProvider, resourceProvider, socialAccountsInteractorProvider, authHandlerProvider);
  }

  /**
   * Static, so code that already holds the seven dependencies can build a delegate without
   * providers. It passes them unchanged, in the same order, to the AuthDelegateImpl constructor.
   */
  public static AuthDelegateImpl newInstance(AppInitInteractor appInitInteractor,
      AbConfigProvider abConfigProvider, AuthAnalytics authAnalytics,
      SchedulersFactory schedulersFactory, ResourceProvider resourceProvider,
      SocialAccountsInteractor socialAccountsInteractor, AuthHandler authHandler) {
    return new AuthDelegateImpl(appInitInteractor, abConfigProvider, authAnalytics, schedulersFactory, resourceProvider, socialAccountsInteractor, authHandler);
  }
}
