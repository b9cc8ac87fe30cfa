/*
 * Constructs PacketsFlowInteractor objects from eight injected dependencies. The factory keeps one
 * Provider per dependency; get() resolves seven of them to instances but hands the
 * PacketsFlowStateMachine provider through unresolved, so the interactor itself decides when, and
 * how many times, to obtain a state machine. create() only wraps the providers, and newInstance is
 * the single place the constructor is called, so both paths pass arguments in the same order.
 */
package com.selmetec.youla.tariff.domain.interactors;

import com.selmetec.youla.providers.ApiUrlProvider;
import com.selmetec.youla.providers.MyUserInfoProvider;
import com.selmetec.youla.tariff.domain.AnalyticDelegate;
import com.selmetec.youla.tariff.domain.statemachine.packets.PacketsFlowStateMachine;
import com.selmetec.youla.tariff.domain.statemachine.packets.PacketsStateMachineSaver;
import com.selmetec.youla.utils.ResourceProvider;
import com.selmetec.youla.presentation.delegate.DisposableDelegate;
import com.selmetec.youla.utils.rx.SchedulersFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PacketsFlowInteractor_Factory implements Factory<PacketsFlowInteractor> {
  /**
   * Kept as a Provider all the way into the interactor rather than resolved here; see get().
   */
  private final Provider<PacketsFlowStateMachine> packetsFlowStateMachineProvider;

  private final Provider<PacketsStateMachineSaver> packetsStateMachineSaverProvider;

  private final Provider<DisposableDelegate> disposableDelegateProvider;

  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  private final Provider<MyUserInfoProvider> myUserInfoProvider;

  private final Provider<AnalyticDelegate> analyticDelegateProvider;

  private final Provider<ApiUrlProvider> apiUrlProvider;

  private final Provider<ResourceProvider> resourceProvider;

  /**
   * Stores the eight providers without calling any of them, so no dependency is created until
   * get() runs.
   */
  public PacketsFlowInteractor_Factory(
      Provider<PacketsFlowStateMachine> packetsFlowStateMachineProvider,
      Provider<PacketsStateMachineSaver> packetsStateMachineSaverProvider,
      Provider<DisposableDelegate> disposableDelegateProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<MyUserInfoProvider> myUserInfoProvider,
      Provider<AnalyticDelegate> analyticDelegateProvider,
      Provider<ApiUrlProvider> apiUrlProvider,
      Provider<ResourceProvider> resourceProvider) {
    this.packetsFlowStateMachineProvider = packetsFlowStateMachineProvider;
    this.packetsStateMachineSaverProvider = packetsStateMachineSaverProvider;
    this.disposableDelegateProvider = disposableDelegateProvider;
    this.schedulersFactoryProvider = schedulersFactoryProvider;
    this.myUserInfoProvider = myUserInfoProvider;
    this.analyticDelegateProvider = analyticDelegateProvider;
    this.apiUrlProvider = apiUrlProvider;
    this.resourceProvider = resourceProvider;
  }

  @Override
  public PacketsFlowInteractor get() {
    // The first argument is the provider itself, not its get() result; the other seven are
    // resolved now, once per get() call. Resolving the state machine here would give the
    // interactor a single fixed instance and would no longer match the Provider-typed first
    // parameter of newInstance.
    return newInstance(packetsFlowStateMachineProvider, packetsStateMachineSaverProvider.get(), disposableDelegateProvider.get(), schedulersFactoryProvider.get(), myUserInfoProvider.get(), analyticDelegateProvider.get(), apiUrlProvider.get(), resourceProvider.get());
  }

  public static PacketsFlowInteractor_Factory create(
      Provider<PacketsFlowStateMachine> packetsFlowStateMachineProvider,
      Provider<PacketsStateMachineSaver> packetsStateMachineSaverProvider,
      Provider<DisposableDelegate> disposableDelegateProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<MyUserInfoProvider> myUserInfoProvider,
      Provider<AnalyticDelegate> analyticDelegateProvider,
      Provider<ApiUrlProvider> apiUrlProvider,
      Provider<ResourceProvider> resourceProvider) {
    return new PacketsFlowInteractor_Factory(packetsFlowStateMachineProvider, packetsStateMachineSaverProvider, disposableDelegateProvider, schedulersFactoryProvider, myUserInfoProvider, analyticDelegateProvider, apiUrlProvider, resourceProvider);
  }

  /**
   * Parameter order mirrors the PacketsFlowInteractor constructor; every argument is forwarded
   * positionally, and the first stays a Provider so the interactor can request state machines
   * later.
   */
  public static PacketsFlowInteractor newInstance(
      Provider<PacketsFlowStateMachine> packetsFlowStateMachine,
      PacketsStateMachineSaver packetsStateMachineSaver,
      DisposableDelegate disposableDelegate, SchedulersFactory schedulersFactory,
      MyUserInfoProvider myUserInfoProvider, AnalyticDelegate analyticDelegate,
      ApiUrlProvider apiUrlProvider, ResourceProvider resourceProvider) {
    return new PacketsFlowInteractor(packetsFlowStateMachine, packetsStateMachineSaver, disposableDelegate, schedulersFactory, myUserInfoProvider, analyticDelegate, apiUrlProvider, resourceProvider);
  }
}
