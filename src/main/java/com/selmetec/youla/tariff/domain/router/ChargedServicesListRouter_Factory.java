/*
 * Builds ChargedServicesListRouter objects from five dependencies. Four of them are resolved on
 * each get call. The TariffFlowInteractor provider is instead handed to the router itself, so the
 * router decides when, and how often, to obtain an interactor. The scope metadata records
 * PaymentsServicesScope, but this factory does no caching itself: every get call builds a new
 * router.
 */
package com.selmetec.youla.tariff.domain.router;

import com.selmetec.youla.base.utils.rx.SchedulersFactory;
import com.selmetec.youla.domain.provider.ResourceProvider;
import com.selmetec.youla.presentation.provider.MarketIntentProvider;
import com.selmetec.youla.presentation.router.TariffExternalRouter;
import com.selmetec.youla.tariff.domain.interactors.TariffFlowInteractor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The scope is only recorded as metadata here. Keeping one router per scope has to happen around
 * this factory, not inside it.
 */
@ScopeMetadata("com.selmetec.youla.di.scope.payments.PaymentsServicesScope")
@QualifierMetadata
@DaggerGenerated
public final class ChargedServicesListRouter_Factory implements Factory<ChargedServicesListRouter> {
  private final Provider<TariffFlowInteractor> tariffFlowInteractorProvider;

  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<TariffExternalRouter> tariffExternalRouterProvider;

  private final Provider<MarketIntentProvider> marketIntentProvider;

  /**
   * Private, so instances come only from create. It stores the five providers without calling any
   * of them.
   */
  private ChargedServicesListRouter_Factory(
      Provider<TariffFlowInteractor> tariffFlowInteractorProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<TariffExternalRouter> tariffExternalRouterProvider,
      Provider<MarketIntentProvider> marketIntentProvider) {
    this.tariffFlowInteractorProvider = tariffFlowInteractorProvider;
    this.schedulersFactoryProvider = schedulersFactoryProvider;
    this.resourceProvider = resourceProvider;
    this.tariffExternalRouterProvider = tariffExternalRouterProvider;
    this.marketIntentProvider = marketIntentProvider;
  }

  @Override
  public ChargedServicesListRouter get() {
    // tariffFlowInteractorProvider is passed without calling get, so no interactor is created
    // together with the router. The other four providers are resolved immediately.
    return newInstance(tariffFlowInteractorProvider, schedulersFactoryProvider.get(), resourceProvider.get(), tariffExternalRouterProvider.get(), marketIntentProvider.get());
  }

  public static ChargedServicesListRouter_Factory create(
      Provider<TariffFlowInteractor> tariffFlowInteractorProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<TariffExternalRouter> tariffExternalRouterProvider,
      Provider<MarketIntentProvider> marketIntentProvider) {
    return new ChargedServicesListRouter_Factory(tariffFlowInteractorProvider, schedulersFactoryProvider, resourceProvider, tariffExternalRouterProvider, marketIntentProvider);
  }

  /**
   * The first parameter is typed javax.inject.Provider, and get passes its Dagger Provider field
   * straight through as that type. The remaining four arguments are already resolved values.
   */
  public static ChargedServicesListRouter newInstance(
      javax.inject.Provider<TariffFlowInteractor> tariffFlowInteractorProvider,
      SchedulersFactory schedulersFactory, ResourceProvider resourceProvider,
      TariffExternalRouter tariffExternalRouter, MarketIntentProvider marketIntentProvider) {
    return new ChargedServicesListRouter(tariffFlowInteractorProvider, schedulersFactory, resourceProvider, tariffExternalRouter, marketIntentProvider);
  }
}
