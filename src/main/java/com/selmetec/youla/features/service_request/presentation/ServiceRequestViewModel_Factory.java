/*
 * Creates ServiceRequestViewModel instances for Dagger from seven providers for account, cost
 * formatting, resources, schedulers, request sending, analytics and tariff flow. The ScopeMetadata
 * annotation ties the binding to ServiceRequestScope. The factory itself keeps no instance: every
 * get call resolves all seven providers and passes the results, in a fixed order, to the view
 * model constructor. newInstance performs that same construction when the caller already holds the
 * seven values, so both paths build the object identically.
 */
package com.selmetec.youla.features.service_request.presentation;

import com.selmetec.youla.base.utils.rx.SchedulersFactory;
import com.selmetec.youla.domain.provider.ResourceProvider;
import com.selmetec.youla.features.network.YAccountManager;
import com.selmetec.youla.features.service_request.domain.SendRequestInteractor;
import com.selmetec.youla.features.service_request.domain.ServiceRequestAnalytics;
import com.selmetec.youla.tariff.domain.interactors.TariffFlowInteractor;
import com.selmetec.youla.utils.CostFormatter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("com.selmetec.youla.features.service_request.di.ServiceRequestScope")
@QualifierMetadata
@DaggerGenerated
public final class ServiceRequestViewModel_Factory implements Factory<ServiceRequestViewModel> {
  /**
   * Each provider is resolved only inside get, so the dependencies are not built when the factory
   * is created, and each call can receive fresh or shared instances depending on the provider's
   * binding.
   */
  private final Provider<YAccountManager> accountManagerProvider;

  private final Provider<CostFormatter> costFormatterProvider;

  private final Provider<ResourceProvider> resourceProviderProvider;

  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  private final Provider<SendRequestInteractor> sendRequestInteractorProvider;

  private final Provider<ServiceRequestAnalytics> serviceRequestAnalyticsProvider;

  private final Provider<TariffFlowInteractor> tariffFlowInteractorProvider;

  /**
   * The parameter order here, in create and in newInstance must match; swapping two providers of
   * different types would not compile, which keeps the wiring consistent.
   */
  private ServiceRequestViewModel_Factory(Provider<YAccountManager> accountManagerProvider,
      Provider<CostFormatter> costFormatterProvider,
      Provider<ResourceProvider> resourceProviderProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<SendRequestInteractor> sendRequestInteractorProvider,
      Provider<ServiceRequestAnalytics> serviceRequestAnalyticsProvider,
      Provider<TariffFlowInteractor> tariffFlowInteractorProvider) {
    this.accountManagerProvider = accountManagerProvider;
    this.costFormatterProvider = costFormatterProvider;
    this.resourceProviderProvider = resourceProviderProvider;
    this.schedulersFactoryProvider = schedulersFactoryProvider;
    this.sendRequestInteractorProvider = sendRequestInteractorProvider;
    this.serviceRequestAnalyticsProvider = serviceRequestAnalyticsProvider;
    this.tariffFlowInteractorProvider = tariffFlowInteractorProvider;
  }

  /**
   * A new view model is constructed on every call; reuse within the scope has to come from
   * whatever holds this factory, not from the factory itself.
   */
  @Override
  public ServiceRequestViewModel get() {
    return newInstance(accountManagerProvider.get(), costFormatterProvider.get(), resourceProviderProvider.get(), schedulersFactoryProvider.get(), sendRequestInteractorProvider.get(), serviceRequestAnalyticsProvider.get(), tariffFlowInteractorProvider.get());
  }

  /**
   * Static entry point used by generated component code; it only stores the providers and resolves
   * none of them.
   */
  public static ServiceRequestViewModel_Factory create(
      Provider<YAccountManager> accountManagerProvider,
      Provider<CostFormatter> costFormatterProvider,
      Provider<ResourceProvider> resourceProviderProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<SendRequestInteractor> sendRequestInteractorProvider,
      Provider<ServiceRequestAnalytics> serviceRequestAnalyticsProvider,
      Provider<TariffFlowInteractor> tariffFlowInteractorProvider) {
    return new ServiceRequestViewModel_Factory(accountManagerProvider, costFormatterProvider, resourceProviderProvider, schedulersFactoryProvider, sendRequestInteractorProvider, serviceRequestAnalyticsProvider, tariffFlowInteractorProvider);
  }

  /**
   * Direct construction without providers, for callers that already hold the seven values. The
   * argument order matches the view model constructor exactly.
   */
  public static ServiceRequestViewModel newInstance(YAccountManager accountManager,
      CostFormatter costFormatter, ResourceProvider resourceProvider,
      SchedulersFactory schedulersFactory, SendRequestInteractor sendRequestInteractor,
      ServiceRequestAnalytics serviceRequestAnalytics,
      TariffFlowInteractor tariffFlowInteractor) {
    return new ServiceRequestViewModel(accountManager, costFormatter, resourceProvider, schedulersFactory, sendRequestInteractor, serviceRequestAnalytics, tariffFlowInteractor);
  }
}
