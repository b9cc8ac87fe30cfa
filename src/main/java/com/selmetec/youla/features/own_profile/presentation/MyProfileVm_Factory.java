/*
 * Creates MyProfileVm instances from ten dependencies. create stores one provider per dependency.
 * get() resolves all ten in a fixed order and passes the values to newInstance, which calls the
 * MyProfileVm constructor. Nothing is cached here, so each get() yields a new view model and asks
 * every provider again.
 */
package com.selmetec.youla.features.own_profile.presentation;

import com.selmetec.youla.adverts.api.domain.AdChoiceOptionHandler;
import com.selmetec.youla.analitycs.api.pixel.PixelEngine;
import com.selmetec.youla.base.utils.rx.SchedulersFactory;
import com.selmetec.youla.features.auth.presentation.LoginIntentFactory;
import com.selmetec.youla.features.own_profile.data.ProfileRepository;
import com.selmetec.youla.main.navigation.YAppRouter;
import com.selmetec.youla.support.api.SupportHelper;
import com.selmetec.youla.support.api.SupportLinkProvider;
import com.selmetec.youla.tariff.domain.interactors.ChargedServicesInteractor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MyProfileVm_Factory implements Factory<MyProfileVm> {
  private final Provider<ProfileRepository> profileRepositoryProvider;

  private final Provider<SupportHelper> supportHelperProvider;

  private final Provider<SupportLinkProvider> supportLinkProviderProvider;

  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  /**
   * Provides the app-level YAppRouter, which the view model receives as its router parameter.
   */
  private final Provider<YAppRouter> routerProvider;

  private final Provider<LoginIntentFactory> loginIntentFactoryProvider;

  /**
   * Named analyticsProvider, but it yields MyUserProfileAnalytics, a type from this same package.
   */
  private final Provider<MyUserProfileAnalytics> analyticsProvider;

  private final Provider<ChargedServicesInteractor> chargedServicesInteractorProvider;

  private final Provider<PixelEngine> pixelEngineProvider;

  private final Provider<AdChoiceOptionHandler> adChoiceOptionHandlerProvider;

  /**
   * Private, so instances come only from create. Storing providers rather than values lets each
   * get() resolve its dependencies anew, so each dependency is shared or fresh exactly as its own
   * provider decides.
   */
  private MyProfileVm_Factory(Provider<ProfileRepository> profileRepositoryProvider,
      Provider<SupportHelper> supportHelperProvider,
      Provider<SupportLinkProvider> supportLinkProviderProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider, Provider<YAppRouter> routerProvider,
      Provider<LoginIntentFactory> loginIntentFactoryProvider,
      Provider<MyUserProfileAnalytics> analyticsProvider,
      Provider<ChargedServicesInteractor> chargedServicesInteractorProvider,
      Provider<PixelEngine> pixelEngineProvider,
      Provider<AdChoiceOptionHandler> adChoiceOptionHandlerProvider) {
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.supportHelperProvider = supportHelperProvider;
    this.supportLinkProviderProvider = supportLinkProviderProvider;
    this.schedulersFactoryProvider = schedulersFactoryProvider;
    this.routerProvider = routerProvider;
    this.loginIntentFactoryProvider = loginIntentFactoryProvider;
    this.analyticsProvider = analyticsProvider;
    this.chargedServicesInteractorProvider = chargedServicesInteractorProvider;
    this.pixelEngineProvider = pixelEngineProvider;
    this.adChoiceOptionHandlerProvider = adChoiceOptionHandlerProvider;
  }

  /**
   * Providers are resolved left to right: repository, support helper, link provider, schedulers,
   * router, login intent factory, analytics, charged services, pixel engine, ad choice handler. If
   * one throws, the later ones are never asked and no view model is created.
   */
  @Override
  public MyProfileVm get() {
    return newInstance(profileRepositoryProvider.get(), supportHelperProvider.get(), supportLinkProviderProvider.get(), schedulersFactoryProvider.get(), routerProvider.get(), loginIntentFactoryProvider.get(), analyticsProvider.get(), chargedServicesInteractorProvider.get(), pixelEngineProvider.get(), adChoiceOptionHandlerProvider.get());
  }

  /**
   * Static entry point that wraps the ten providers, in constructor order, into a new factory
   * without resolving any of them.
   */
  public static MyProfileVm_Factory create(Provider<ProfileRepository> profileRepositoryProvider,
      Provider<SupportHelper> supportHelperProvider,
      Provider<SupportLinkProvider> supportLinkProviderProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider, Provider<YAppRouter> routerProvider,
      Provider<LoginIntentFactory> loginIntentFactoryProvider,
      Provider<MyUserProfileAnalytics> analyticsProvider,
      Provider<ChargedServicesInteractor> chargedServicesInteractorProvider,
      Provider<PixelEngine> pixelEngineProvider,
      Provider<AdChoiceOptionHandler> adChoiceOptionHandlerProvider) {
    return new MyProfileVm_Factory(profileRepositoryProvider, supportHelperProvider, supportLinkProviderProvider, schedulersFactoryProvider, routerProvider, loginIntentFactoryProvider, analyticsProvider, chargedServicesInteractorProvider, pixelEngineProvider, adChoiceOptionHandlerProvider);
  }

  /**
   * Needs all ten values already resolved. It performs no checks and passes them to the
   * constructor in the order the parameters are declared, so it can also build a view model with
   * values supplied by hand.
   */
  public static MyProfileVm newInstance(ProfileRepository profileRepository,
      SupportHelper supportHelper, SupportLinkProvider supportLinkProvider,
      SchedulersFactory schedulersFactory, YAppRouter router,
      LoginIntentFactory loginIntentFactory, MyUserProfileAnalytics analytics,
      ChargedServicesInteractor chargedServicesInteractor, PixelEngine pixelEngine,
      AdChoiceOptionHandler adChoiceOptionHandler) {
    return new MyProfileVm(profileRepository, supportHelper, supportLinkProvider, schedulersFactory, router, loginIntentFactory, analytics, chargedServicesInteractor, pixelEngine, adChoiceOptionHandler);
  }
}
