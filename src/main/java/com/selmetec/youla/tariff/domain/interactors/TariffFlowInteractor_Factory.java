/*
 * Builds TariffFlowInteractor objects for Dagger from fifteen dependency providers. create() only
 * stores the providers and resolves none of them. get() does three things before forwarding
 * everything to newInstance(): it asks thirteen providers for instances right away, wraps the
 * TariffInteractor provider in a memoizing Lazy, and passes the state machine provider through
 * untouched. newInstance() is the single place that calls the interactor constructor, so the
 * component and any hand-written caller share one argument order.
 */
package com.selmetec.youla.tariff.domain.interactors;

import com.selmetec.youla.base.utils.rx.SchedulersFactory;
import com.selmetec.youla.domain.mapper.MultiOfferUrlDelegate;
import com.selmetec.youla.domain.provider.CurrentUserInfoProvider;
import com.selmetec.youla.domain.provider.ResourceProvider;
import com.selmetec.youla.payment_services.domain.delegate.PaymentsDelegate;
import com.selmetec.youla.payment_services.domain.delegate.PopupCardDelegate;
import com.selmetec.youla.tariff.domain.AnalyticDelegate;
import com.selmetec.youla.tariff.domain.delegate.BenefitsEditDelegate;
import com.selmetec.youla.tariff.domain.delegate.PresetDelegate;
import com.selmetec.youla.tariff.domain.delegate.TariffEditDelegate;
import com.selmetec.youla.tariff.domain.delegate.TariffInitDelegate;
import com.selmetec.youla.tariff.domain.statemachine.tariff.StateMachineSaver;
import com.selmetec.youla.tariff.domain.statemachine.tariff.TariffFlowStateMachine;
import com.selmetec.youla.utils.DateTimeFormatter;

import dagger.Lazy;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Records the payments-services scope name for the component. This class keeps no instance itself,
 * so each get() call still builds a new interactor, and any reuse inside that scope has to come
 * from whoever holds this factory.
 */
@ScopeMetadata("com.selmetec.youla.di.scope.payments.PaymentsServicesScope")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TariffFlowInteractor_Factory implements Factory<TariffFlowInteractor> {
  // Handed to the interactor as the provider itself and never resolved here. The interactor
  // therefore decides when, and how many times, to ask it for a state machine.
  private final Provider<TariffFlowStateMachine> stateMachine;

  // Wrapped in DoubleCheck.lazy on each get(). This delays building TariffInteractor, and whatever
  // that provider needs to build it, until the flow interactor first calls Lazy.get(). When the
  // provider is backed by TariffInteractor_Factory, that means twenty eager dependencies are
  // resolved only at that moment. The result is then kept for that one flow interactor.
  private final Provider<TariffInteractor> tariffInteractor;

  private final Provider<PopupCardDelegate> popupCardDelegate;

  private final Provider<PaymentsDelegate> paymentsDelegate;

  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<DateTimeFormatter> dateTimeFormatter;

  private final Provider<SchedulersFactory> schedulersFactory;

  private final Provider<StateMachineSaver> stateMachineSaver;

  private final Provider<AnalyticDelegate> analyticDelegate;

  private final Provider<CurrentUserInfoProvider> currentUserInfoProvider;

  private final Provider<PresetDelegate> presetDelegate;

  private final Provider<BenefitsEditDelegate> benefitsEditDelegate;

  private final Provider<TariffInitDelegate> tariffInitDelegate;

  private final Provider<TariffEditDelegate> tariffEditDelegate;

  private final Provider<MultiOfferUrlDelegate> multiOfferUrlDelegate;

  // Private, so factories come only from create(). It only copies provider references, so building
  // the factory never calls any dependency.
  private TariffFlowInteractor_Factory(Provider<TariffFlowStateMachine> stateMachine,
      Provider<TariffInteractor> tariffInteractor, Provider<PopupCardDelegate> popupCardDelegate,
      Provider<PaymentsDelegate> paymentsDelegate, Provider<ResourceProvider> resourceProvider,
      Provider<DateTimeFormatter> dateTimeFormatter,
      Provider<SchedulersFactory> schedulersFactory,
      Provider<StateMachineSaver> stateMachineSaver, Provider<AnalyticDelegate> analyticDelegate,
      Provider<CurrentUserInfoProvider> currentUserInfoProvider,
      Provider<PresetDelegate> presetDelegate,
      Provider<BenefitsEditDelegate> benefitsEditDelegate,
      Provider<TariffInitDelegate> tariffInitDelegate,
      Provider<TariffEditDelegate> tariffEditDelegate,
      Provider<MultiOfferUrlDelegate> multiOfferUrlDelegate) {
    this.stateMachine = stateMachine;
    this.tariffInteractor = tariffInteractor;
    this.popupCardDelegate = popupCardDelegate;
    this.paymentsDelegate = paymentsDelegate;
    this.resourceProvider = resourceProvider;
    this.dateTimeFormatter = dateTimeFormatter;
    this.schedulersFactory = schedulersFactory;
    this.stateMachineSaver = stateMachineSaver;
    this.analyticDelegate = analyticDelegate;
    this.currentUserInfoProvider = currentUserInfoProvider;
    this.presetDelegate = presetDelegate;
    this.benefitsEditDelegate = benefitsEditDelegate;
    this.tariffInitDelegate = tariffInitDelegate;
    this.tariffEditDelegate = tariffEditDelegate;
    this.multiOfferUrlDelegate = multiOfferUrlDelegate;
  }

  @Override
  public TariffFlowInteractor get() {
    // Java evaluates arguments left to right, so the thirteen eager providers are asked in this
    // order. An exception from one stops the rest, and no interactor is made. A null eager
    // provider field shows up here as a NullPointerException, not at create(). A fresh Lazy is
    // made on every call, so each interactor memoizes its own TariffInteractor lookup.
    return newInstance(stateMachine, DoubleCheck.lazy(tariffInteractor), popupCardDelegate.get(), paymentsDelegate.get(), resourceProvider.get(), dateTimeFormatter.get(), schedulersFactory.get(), stateMachineSaver.get(), analyticDelegate.get(), currentUserInfoProvider.get(), presetDelegate.get(), benefitsEditDelegate.get(), tariffInitDelegate.get(), tariffEditDelegate.get(), multiOfferUrlDelegate.get());
  }

  // Static entry point for the component. The order matches the private constructor, and every
  // parameter is a distinct Provider type, so swapping two arguments fails to compile instead of
  // wiring the wrong object.
  public static TariffFlowInteractor_Factory create(Provider<TariffFlowStateMachine> stateMachine,
      Provider<TariffInteractor> tariffInteractor, Provider<PopupCardDelegate> popupCardDelegate,
      Provider<PaymentsDelegate> paymentsDelegate, Provider<ResourceProvider> resourceProvider,
      Provider<DateTimeFormatter> dateTimeFormatter,
      Provider<SchedulersFactory> schedulersFactory,
      Provider<StateMachineSaver> stateMachineSaver, Provider<AnalyticDelegate> analyticDelegate,
      Provider<CurrentUserInfoProvider> currentUserInfoProvider,
      Provider<PresetDelegate> presetDelegate,
      Provider<BenefitsEditDelegate> benefitsEditDelegate,
      Provider<TariffInitDelegate> tariffInitDelegate,
      Provider<TariffEditDelegate> tariffEditDelegate,
      Provider<MultiOfferUrlDelegate> multiOfferUrlDelegate) {
    return new TariffFlowInteractor_Factory(stateMachine, tariffInteractor, popupCardDelegate, paymentsDelegate, resourceProvider, dateTimeFormatter, schedulersFactory, stateMachineSaver, analyticDelegate, currentUserInfoProvider, presetDelegate, benefitsEditDelegate, tariffInitDelegate, tariffEditDelegate, multiOfferUrlDelegate);
  }

  // Takes plain instances instead of providers, apart from the state machine provider and the Lazy
  // interactor. A caller that already holds the objects can build the interactor directly. Some
  // parameter names differ from the field names (flowStateMachineProvider, initDelegate), but
  // their positions line up with the call in get().
  public static TariffFlowInteractor newInstance(
      javax.inject.Provider<TariffFlowStateMachine> flowStateMachineProvider,
      Lazy<TariffInteractor> tariffInteractorProvider, PopupCardDelegate popupCardDelegate,
      PaymentsDelegate paymentsDelegate, ResourceProvider resourceProvider,
      DateTimeFormatter dateTimeFormatter, SchedulersFactory schedulersFactory,
      StateMachineSaver stateMachineSaver, AnalyticDelegate analyticDelegate,
      CurrentUserInfoProvider currentUserInfoProvider, PresetDelegate presetDelegate,
      BenefitsEditDelegate benefitsEditDelegate, TariffInitDelegate initDelegate,
      TariffEditDelegate tariffEditDelegate, MultiOfferUrlDelegate multiOfferUrlDelegate) {
    return new TariffFlowInteractor(flowStateMachineProvider, tariffInteractorProvider, popupCardDelegate, paymentsDelegate, resourceProvider, dateTimeFormatter, schedulersFactory, stateMachineSaver, analyticDelegate, currentUserInfoProvider, presetDelegate, benefitsEditDelegate, initDelegate, tariffEditDelegate, multiOfferUrlDelegate);
  }
}
