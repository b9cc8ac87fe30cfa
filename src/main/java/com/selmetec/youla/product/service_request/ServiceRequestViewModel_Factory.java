/*
 * Builds ServiceRequestViewModel instances for Dagger from seven dependencies: account manager,
 * cost formatter, schedulers, analytics, the service request API, a tariff flow interactor and a
 * login intent factory. The seven providers arrive through create or the constructor and are kept
 * unchanged. get resolves each one and passes the results, in a fixed order, to newInstance, which
 * calls the view model's constructor. Each parameter has a distinct type, so a misordered call
 * fails to compile rather than wiring the wrong object. Adding or reordering a dependency means
 * changing the fields, both parameter lists, get and newInstance together.
 */
package com.selmetec.youla.product.service_request;

import com.selmetec.youla.intent.LoginIntentFactory;
import com.selmetec.youla.network.YAccountManager;
import com.selmetec.youla.service_request.data.ServiceRequestApi;
import com.selmetec.youla.service_request.domain.ServiceRequestAnalytics;
import com.selmetec.youla.tariff.domain.interactors.TariffFlowInteractor;
import com.selmetec.youla.utils.CostFormatter;
import com.selmetec.youla.utils.rx.SchedulersFactory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ServiceRequestViewModel_Factory implements Factory<ServiceRequestViewModel> {
  // Each provider field is read only in get; the factory never keeps what the providers return.
  private final Provider<YAccountManager> accountManagerProvider;

  private final Provider<CostFormatter> costFormatterProvider;

  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  private final Provider<ServiceRequestAnalytics> analyticsProvider;

  private final Provider<ServiceRequestApi> apiProvider;

  private final Provider<TariffFlowInteractor> tariffFlowInteractorProvider;

  private final Provider<LoginIntentFactory> loginIntentFactoryProvider;

  public ServiceRequestViewModel_Factory(Provider<YAccountManager> accountManagerProvider,
      Provider<CostFormatter> costFormatterProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<ServiceRequestAnalytics> analyticsProvider,
      Provider<ServiceRequestApi> apiProvider,
      Provider<TariffFlowInteractor> tariffFlowInteractorProvider,
      Provider<LoginIntentFactory> loginIntentFactoryProvider) {
    this.accountManagerProvider = accountManagerProvider;
    this.costFormatterProvider = costFormatterProvider;
    this.schedulersFactoryProvider = schedulersFactoryProvider;
    this.analyticsProvider = analyticsProvider;
    this.apiProvider = apiProvider;
    this.tariffFlowInteractorProvider = tariffFlowInteractorProvider;
    this.loginIntentFactoryProvider = loginIntentFactoryProvider;
  }

  @Override
  public ServiceRequestViewModel get() {
    // Resolves all seven providers in constructor order on every call, so each view model gets
    // whatever instances the providers yield at that moment. If any provider throws, no view model
    // is built.
    return newInstance(accountManagerProvider.get(), costFormatterProvider.get(), schedulersFactoryProvider.get(), analyticsProvider.get(), apiProvider.get(), tariffFlowInteractorProvider.get(), loginIntentFactoryProvider.get());
  }

  public static ServiceRequestViewModel_Factory create(
      Provider<YAccountManager> accountManagerProvider,
      Provider<CostFormatter> costFormatterProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<ServiceRequestAnalytics> analyticsProvider,
      Provider<ServiceRequestApi> apiProvider,
      Provider<TariffFlowInteractor> tariffFlowInteractorProvider,
      Provider<LoginIntentFactory> loginIntentFactoryProvider) {
    return new ServiceRequestViewModel_Factory(accountManagerProvider, costFormatterProvider, schedulersFactoryProvider, analyticsProvider, apiProvider, tariffFlowInteractorProvider, loginIntentFactoryProvider);
  }

  // Can be called directly with ready values, in the same order as the view model's constructor.
  public static ServiceRequestViewModel newInstance(YAccountManager accountManager,
      CostFormatter costFormatter, SchedulersFactory schedulersFactory,
      ServiceRequestAnalytics analytics, ServiceRequestApi api,
      TariffFlowInteractor tariffFlowInteractor, LoginIntentFactory loginIntentFactory) {
    return new ServiceRequestViewModel(accountManager, costFormatter, schedulersFactory, analytics, api, tariffFlowInteractor, loginIntentFactory);
  }
}
