/*
 * Assembles LimitsFlowInteractor objects from twelve dependencies. create stores one provider per
 * dependency, and get resolves eleven of them into objects before calling newInstance. The
 * LimitsFlowStateMachine dependency is the exception: it is passed on as a provider, so the
 * interactor itself decides when, and how often, to obtain a state machine. The class records
 * PaymentsServicesScope, but nothing here caches the result.
 */
package com.selmetec.youla.domain.interactors;

import com.selmetec.youla.base.utils.rx.SchedulersFactory;
import com.selmetec.youla.call_me.domain.delegate.CallMeDelegate;
import com.selmetec.youla.config.api.AbConfigProvider;
import com.selmetec.youla.domain.delegates.LimitsAnalyticDelegate;
import com.selmetec.youla.domain.mapper.MultiOfferUrlDelegate;
import com.selmetec.youla.domain.provider.ResourceProvider;
import com.selmetec.youla.domain.statemachine.LimitsFlowStateMachine;
import com.selmetec.youla.network.ApiUrlProvider;
import com.selmetec.youla.payment_services.domain.delegate.PaymentsDelegate;
import com.selmetec.youla.payment_services.domain.delegate.PopupCardDelegate;
import com.selmetec.youla.presentation.delegate.DisposableDelegate;
import com.selmetec.youla.utils.CostFormatter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("com.selmetec.youla.di.scope.payments.PaymentsServicesScope")
public final class LimitsFlowInteractor_Factory implements Factory<LimitsFlowInteractor> {
  private final Provider<ApiUrlProvider> apiUrlProvider;

  /**
   * Unlike the other fields, this provider is handed to the interactor itself rather than being
   * resolved here.
   */
  private final Provider<LimitsFlowStateMachine> limitsFlowStateMachineProvider;

  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<LimitsAnalyticDelegate> limitsAnalyticDelegateProvider;

  private final Provider<DisposableDelegate> disposableDelegateProvider;

  private final Provider<CallMeDelegate> callMeDelegateProvider;

  private final Provider<PopupCardDelegate> popupCardDelegateProvider;

  private final Provider<PaymentsDelegate> paymentsDelegateProvider;

  private final Provider<CostFormatter> costFormatterProvider;

  private final Provider<AbConfigProvider> abConfigProvider;

  private final Provider<MultiOfferUrlDelegate> multiOfferUrlDelegateProvider;

  /**
   * Stores all twelve providers unchecked and without calling them, so constructing the factory
   * cannot fail because of a dependency.
   */
  private LimitsFlowInteractor_Factory(Provider<ApiUrlProvider> apiUrlProvider,
      Provider<LimitsFlowStateMachine> limitsFlowStateMachineProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<LimitsAnalyticDelegate> limitsAnalyticDelegateProvider,
      Provider<DisposableDelegate> disposableDelegateProvider,
      Provider<CallMeDelegate> callMeDelegateProvider,
      Provider<PopupCardDelegate> popupCardDelegateProvider,
      Provider<PaymentsDelegate> paymentsDelegateProvider,
      Provider<CostFormatter> costFormatterProvider, Provider<AbConfigProvider> abConfigProvider,
      Provider<MultiOfferUrlDelegate> multiOfferUrlDelegateProvider) {
    this.apiUrlProvider = apiUrlProvider;
    this.limitsFlowStateMachineProvider = limitsFlowStateMachineProvider;
    this.schedulersFactoryProvider = schedulersFactoryProvider;
    this.resourceProvider = resourceProvider;
    this.limitsAnalyticDelegateProvider = limitsAnalyticDelegateProvider;
    this.disposableDelegateProvider = disposableDelegateProvider;
    this.callMeDelegateProvider = callMeDelegateProvider;
    this.popupCardDelegateProvider = popupCardDelegateProvider;
    this.paymentsDelegateProvider = paymentsDelegateProvider;
    this.costFormatterProvider = costFormatterProvider;
    this.abConfigProvider = abConfigProvider;
    this.multiOfferUrlDelegateProvider = multiOfferUrlDelegateProvider;
  }

  @Override
  public LimitsFlowInteractor get() {
    // Arguments are evaluated left to right, so ApiUrlProvider is resolved first and
    // MultiOfferUrlDelegate last. The state machine is skipped, and its provider is passed as is.
    // This compiles because newInstance expects a javax.inject.Provider and the stored
    // dagger.internal.Provider is assignable to it. Each call makes a new interactor, and a
    // provider that throws midway leaves the objects already resolved unused.
    return newInstance(apiUrlProvider.get(), limitsFlowStateMachineProvider, schedulersFactoryProvider.get(), resourceProvider.get(), limitsAnalyticDelegateProvider.get(), disposableDelegateProvider.get(), callMeDelegateProvider.get(), popupCardDelegateProvider.get(), paymentsDelegateProvider.get(), costFormatterProvider.get(), abConfigProvider.get(), multiOfferUrlDelegateProvider.get());
  }

  /**
   * Positional parameters are passed unchanged to the private constructor. When a dependency is
   * added or moved, their order must still match the fields and newInstance.
   */
  public static LimitsFlowInteractor_Factory create(Provider<ApiUrlProvider> apiUrlProvider,
      Provider<LimitsFlowStateMachine> limitsFlowStateMachineProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<LimitsAnalyticDelegate> limitsAnalyticDelegateProvider,
      Provider<DisposableDelegate> disposableDelegateProvider,
      Provider<CallMeDelegate> callMeDelegateProvider,
      Provider<PopupCardDelegate> popupCardDelegateProvider,
      Provider<PaymentsDelegate> paymentsDelegateProvider,
      Provider<CostFormatter> costFormatterProvider, Provider<AbConfigProvider> abConfigProvider,
      Provider<MultiOfferUrlDelegate> multiOfferUrlDelegateProvider) {
    return new LimitsFlowInteractor_Factory(apiUrlProvider, limitsFlowStateMachineProvider, schedulersFactoryProvider, resourceProvider, limitsAnalyticDelegateProvider, disposableDelegateProvider, callMeDelegateProvider, popupCardDelegateProvider, paymentsDelegateProvider, costFormatterProvider, abConfigProvider, multiOfferUrlDelegateProvider);
  }

  /**
   * Takes resolved objects for every dependency except the state machine, which stays a
   * javax.inject.Provider, so a direct caller must supply a provider there, for example one that
   * returns a fixed instance. Because the interactor keeps the provider, each state machine it
   * asks for comes from the binding at that moment. That may be a fresh object or a shared one,
   * depending on how the binding is scoped.
   */
  public static LimitsFlowInteractor newInstance(ApiUrlProvider apiUrlProvider,
      javax.inject.Provider<LimitsFlowStateMachine> limitsFlowStateMachineProvider,
      SchedulersFactory schedulersFactory, ResourceProvider resourceProvider,
      LimitsAnalyticDelegate limitsAnalyticDelegate, DisposableDelegate disposableDelegate,
      CallMeDelegate callMeDelegate, PopupCardDelegate popupCardDelegate,
      PaymentsDelegate paymentsDelegate, CostFormatter costFormatter,
      AbConfigProvider abConfigProvider, MultiOfferUrlDelegate multiOfferUrlDelegate) {
    return new LimitsFlowInteractor(apiUrlProvider, limitsFlowStateMachineProvider, schedulersFactory, resourceProvider, limitsAnalyticDelegate, disposableDelegate, callMeDelegate, popupCardDelegate, paymentsDelegate, costFormatter, abConfigProvider, multiOfferUrlDelegate);
  }
}
