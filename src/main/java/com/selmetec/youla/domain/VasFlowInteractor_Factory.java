/*
 * Wires a VasFlowInteractor by constructor injection from fifteen dependencies covering the flow
 * state machine, state saving, the VAS API, payments, popups, cost formatting, detail mapping,
 * analytics and A/B config. create only stores providers. get() resolves thirteen of them eagerly,
 * hands over the state-machine provider unresolved, wraps the VasApi provider in a DoubleCheck
 * lazy, and then calls newInstance. The PaymentsServicesScope appears only as metadata, so any
 * sharing of the interactor within that scope is handled outside this class.
 */
package com.selmetec.youla.domain;

import com.selmetec.youla.api.VasApi;
import com.selmetec.youla.base.utils.rx.SchedulersFactory;
import com.selmetec.youla.config.api.AbConfigProvider;
import com.selmetec.youla.domain.delegates.AnalyticDelegate;
import com.selmetec.youla.domain.delegates.PromotionServiceDelegate;
import com.selmetec.youla.domain.interactor.VasFlowStateMachine;
import com.selmetec.youla.domain.mappers.VasDetailsMapper;
import com.selmetec.youla.domain.provider.AlertManagerProvider;
import com.selmetec.youla.domain.provider.ResourceProvider;
import com.selmetec.youla.domain.statemachine.FlowStateSaver;
import com.selmetec.youla.network.ApiUrlProvider;
import com.selmetec.youla.payment_services.domain.delegate.PaymentsDelegate;
import com.selmetec.youla.payment_services.domain.delegate.PopupCardDelegate;
import com.selmetec.youla.presentation.delegate.DisposableDelegate;
import com.selmetec.youla.utils.CostFormatter;

import dagger.Lazy;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("com.selmetec.youla.di.scope.payments.PaymentsServicesScope")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class VasFlowInteractor_Factory implements Factory<VasFlowInteractor> {
  // Passed on as a provider rather than resolved, so the interactor decides when to call get() on
  // it and can obtain a state machine at any point after construction.
  private final Provider<VasFlowStateMachine> vasFlowStateMachineProvider;

  private final Provider<ApiUrlProvider> apiUrlProvider;

  private final Provider<DisposableDelegate> disposableDelegateProvider;

  private final Provider<FlowStateSaver> flowStateSaverProvider;

  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  // Never resolved in get(); it is wrapped instead, so building the interactor does not itself
  // build a VasApi, which waits until the first Lazy.get().
  private final Provider<VasApi> vasApiProvider;

  private final Provider<PromotionServiceDelegate> promotionServiceDelegateProvider;

  private final Provider<AlertManagerProvider> alertManagerProvider;

  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<PaymentsDelegate> paymentsDelegateProvider;

  private final Provider<PopupCardDelegate> popupCardDelegateProvider;

  private final Provider<CostFormatter> costFormatterProvider;

  private final Provider<VasDetailsMapper> vasDetailsMapperProvider;

  private final Provider<AnalyticDelegate> analyticDelegateProvider;

  // Last constructor argument, so get() resolves it after every other eager dependency.
  private final Provider<AbConfigProvider> abConfigProvider;

  // Only stores the fifteen providers and invokes none, so the factory can be made before any
  // dependency value has been built.
  private VasFlowInteractor_Factory(Provider<VasFlowStateMachine> vasFlowStateMachineProvider,
      Provider<ApiUrlProvider> apiUrlProvider,
      Provider<DisposableDelegate> disposableDelegateProvider,
      Provider<FlowStateSaver> flowStateSaverProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider, Provider<VasApi> vasApiProvider,
      Provider<PromotionServiceDelegate> promotionServiceDelegateProvider,
      Provider<AlertManagerProvider> alertManagerProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<PaymentsDelegate> paymentsDelegateProvider,
      Provider<PopupCardDelegate> popupCardDelegateProvider,
      Provider<CostFormatter> costFormatterProvider,
      Provider<VasDetailsMapper> vasDetailsMapperProvider,
      Provider<AnalyticDelegate> analyticDelegateProvider,
      Provider<AbConfigProvider> abConfigProvider) {
    this.vasFlowStateMachineProvider = vasFlowStateMachineProvider;
    this.apiUrlProvider = apiUrlProvider;
    this.disposableDelegateProvider = disposableDelegateProvider;
    this.flowStateSaverProvider = flowStateSaverProvider;
    this.schedulersFactoryProvider = schedulersFactoryProvider;
    this.vasApiProvider = vasApiProvider;
    this.promotionServiceDelegateProvider = promotionServiceDelegateProvider;
    this.alertManagerProvider = alertManagerProvider;
    this.resourceProvider = resourceProvider;
    this.paymentsDelegateProvider = paymentsDelegateProvider;
    this.popupCardDelegateProvider = popupCardDelegateProvider;
    this.costFormatterProvider = costFormatterProvider;
    this.vasDetailsMapperProvider = vasDetailsMapperProvider;
    this.analyticDelegateProvider = analyticDelegateProvider;
    this.abConfigProvider = abConfigProvider;
  }

  @Override
  public VasFlowInteractor get() {
    // DoubleCheck.lazy memoizes: the first Lazy.get() calls vasApiProvider once, and every later
    // call returns that same VasApi, also across threads. Each get() creates a new Lazy, so two
    // interactors built here do not share that memo. The thirteen eager arguments resolve left to
    // right, apiUrlProvider first and abConfigProvider last; a throw stops the rest.
    return newInstance(vasFlowStateMachineProvider, apiUrlProvider.get(), disposableDelegateProvider.get(), flowStateSaverProvider.get(), schedulersFactoryProvider.get(), DoubleCheck.lazy(vasApiProvider), promotionServiceDelegateProvider.get(), alertManagerProvider.get(), resourceProvider.get(), paymentsDelegateProvider.get(), popupCardDelegateProvider.get(), costFormatterProvider.get(), vasDetailsMapperProvider.get(), analyticDelegateProvider.get(), abConfigProvider.get());
  }

  // Takes the same fifteen providers in the same order as the constructor and returns a new
  // factory on each call, so a caller that wants one shared factory must keep the returned object.
  public static VasFlowInteractor_Factory create(
      Provider<VasFlowStateMachine> vasFlowStateMachineProvider,
      Provider<ApiUrlProvider> apiUrlProvider,
      Provider<DisposableDelegate> disposableDelegateProvider,
      Provider<FlowStateSaver> flowStateSaverProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider, Provider<VasApi> vasApiProvider,
      Provider<PromotionServiceDelegate> promotionServiceDelegateProvider,
      Provider<AlertManagerProvider> alertManagerProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<PaymentsDelegate> paymentsDelegateProvider,
      Provider<PopupCardDelegate> popupCardDelegateProvider,
      Provider<CostFormatter> costFormatterProvider,
      Provider<VasDetailsMapper> vasDetailsMapperProvider,
      Provider<AnalyticDelegate> analyticDelegateProvider,
      Provider<AbConfigProvider> abConfigProvider) {
    return new VasFlowInteractor_Factory(vasFlowStateMachineProvider, apiUrlProvider, disposableDelegateProvider, flowStateSaverProvider, schedulersFactoryProvider, vasApiProvider, promotionServiceDelegateProvider, alertManagerProvider, resourceProvider, paymentsDelegateProvider, popupCardDelegateProvider, costFormatterProvider, vasDetailsMapperProvider, analyticDelegateProvider, abConfigProvider);
  }

  // Takes the state machine as a provider and the API as a Lazy, matching what VasFlowInteractor's
  // constructor declares. No null check is applied to any argument or to the result, which is a
  // new object on each call.
  public static VasFlowInteractor newInstance(
      javax.inject.Provider<VasFlowStateMachine> vasFlowStateMachineProvider,
      ApiUrlProvider apiUrlProvider, DisposableDelegate disposableDelegate,
      FlowStateSaver flowStateSaver, SchedulersFactory schedulersFactory, Lazy<VasApi> vasApi,
      PromotionServiceDelegate promotionServiceDelegate, AlertManagerProvider alertManagerProvider,
      ResourceProvider resourceProvider, PaymentsDelegate paymentsDelegate,
      PopupCardDelegate popupCardDelegate, CostFormatter costFormatter,
      VasDetailsMapper vasDetailsMapper, AnalyticDelegate analyticDelegate,
      AbConfigProvider abConfigProvider) {
    return new VasFlowInteractor(vasFlowStateMachineProvider, apiUrlProvider, disposableDelegate, flowStateSaver, schedulersFactory, vasApi, promotionServiceDelegate, alertManagerProvider, resourceProvider, paymentsDelegate, popupCardDelegate, costFormatter, vasDetailsMapper, analyticDelegate, abConfigProvider);
  }
}
