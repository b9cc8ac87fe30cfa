/*
 * Constructs ServiceRequestViewModel from seven dependencies, among them the send-request
 * interactor, request analytics and TariffFlowInteractor. The scope metadata names
 * ServiceRequestScope, which marks the binding as scoped. This factory itself still builds a new
 * view model on every get(), so single-instance behaviour comes from whatever wrapper the
 * component puts around it. create and newInstance mirror the constructor's parameter order.
 */
package com.selmetec.youla.service_request.presentation;

import com.selmetec.youla.network.YAccountManager;
import com.selmetec.youla.service_request.domain.SendRequestInteractor;
import com.selmetec.youla.service_request.domain.ServiceRequestAnalytics;
import com.selmetec.youla.tariff.domain.interactors.TariffFlowInteractor;
import com.selmetec.youla.utils.CostFormatter;
import com.selmetec.youla.utils.ResourceProvider;
import com.selmetec.youla.utils.rx.SchedulersFactory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("com.selmetec.youla.service_request.di.ServiceRequestScope")
public final class ServiceRequestViewModel_Factory implements Factory<ServiceRequestViewModel> {
  /**
   * Each field holds a Provider rather than a value, so dependencies are resolved only when get()
   * runs, not when the factory is built.
   */
  private final Provider<YAccountManager> accountManagerProvider;

  private final Provider<CostFormatter> costFormatterProvider;

  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  private final Provider<SendRequestInteractor> sendRequestInteractorProvider;

  private final Provider<ServiceRequestAnalytics> serviceRequestAnalyticsProvider;

  private final Provider<TariffFlowInteractor> tariffFlowInteractorProvider;

  public ServiceRequestViewModel_Factory(Provider<YAccountManager> accountManagerProvider,
      Provider<CostFormatter> costFormatterProvider, Provider<ResourceProvider> resourceProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<SendRequestInteractor> sendRequestInteractorProvider,
      Provider<ServiceRequestAnalytics> serviceRequestAnalyticsProvider,
      Provider<TariffFlowInteractor> tariffFlowInteractorProvider) {
    this.accountManagerProvider = accountManagerProvider;
    this.costFormatterProvider = costFormatterProvider;
    this.resourceProvider = resourceProvider;
    this.schedulersFactoryProvider = schedulersFactoryProvider;
    this.sendRequestInteractorProvider = sendRequestInteractorProvider;
    this.serviceRequestAnalyticsProvider = serviceRequestAnalyticsProvider;
    this.tariffFlowInteractorProvider = tariffFlowInteractorProvider;
  }

  @Override
  public ServiceRequestViewModel get() {
    // All seven providers are read on each call, in constructor order; if one throws, the ones
    // after it are not read and no view model is created.
    return newInstance(accountManagerProvider.get(), costFormatterProvider.get(), resourceProvider.get(), schedulersFactoryProvider.get(), sendRequestInteractorProvider.get(), serviceRequestAnalyticsProvider.get(), tariffFlowInteractorProvider.get());
  }

  public static ServiceRequestViewModel_Factory create(
      Provider<YAccountManager> accountManagerProvider,
      Provider<CostFormatter> costFormatterProvider, Provider<ResourceProvider> resourceProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<SendRequestInteractor> sendRequestInteractorProvider,
      Provider<ServiceRequestAnalytics> serviceRequestAnalyticsProvider,
      Provider<TariffFlowInteractor> tariffFlowInteractorProvider) {
    // Keeps the providers as passed; nothing is resolved until get() is called.
    return new ServiceRequestViewModel_Factory(accountManagerProvider, costFormatterProvider, resourceProvider, schedulersFactoryProvider, sendRequestInteractorProvider, serviceRequestAnalyticsProvider, tariffFlowInteractorProvider);
  }

  public static ServiceRequestViewModel newInstance(YAccountManager accountManager,
      CostFormatter costFormatter, ResourceProvider resourceProvider,
      SchedulersFactory schedulersFactory, SendRequestInteractor sendRequestInteractor,
      ServiceRequestAnalytics serviceRequestAnalytics, TariffFlowInteractor tariffFlowInteractor) {
    // All seven parameter types are distinct, so passing the arguments in a different order than
    // the constructor declares would fail to compile rather than silently swap values.
    return new ServiceRequestViewModel(accountManager, costFormatter, resourceProvider, schedulersFactory, sendRequestInteractor, serviceRequestAnalytics, tariffFlowInteractor);
  }
}
