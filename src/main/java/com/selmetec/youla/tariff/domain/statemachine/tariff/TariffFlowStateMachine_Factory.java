/*
 * Builds TariffFlowStateMachine objects from five sub-machines: selected, preset, package, tariff
 * and payment. Each get call resolves all five providers and passes the results to newInstance in
 * that order. The sub-machine factories beside this one build a new machine on every call. If each
 * provider given to create is one of those factories, every flow machine therefore receives its
 * own five sub-machines rather than shared ones.
 */
package com.selmetec.youla.tariff.domain.statemachine.tariff;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TariffFlowStateMachine_Factory implements Factory<TariffFlowStateMachine> {
  /**
   * There is one provider per sub-machine, and none is called before get.
   */
  private final Provider<TariffSelectedStateMachine> tariffSelectedStateMachineProvider;

  private final Provider<TariffPresetStateMachine> tariffPresetStateMachineProvider;

  private final Provider<TariffPackageStateMachine> tariffPackageStateMachineProvider;

  private final Provider<TariffStateMachine> tariffStateMachineProvider;

  private final Provider<TariffPaymentStateMachine> tariffPaymentStateMachineProvider;

  /**
   * Private, so create is the only way to obtain a factory. It stores the five providers as given.
   */
  private TariffFlowStateMachine_Factory(
      Provider<TariffSelectedStateMachine> tariffSelectedStateMachineProvider,
      Provider<TariffPresetStateMachine> tariffPresetStateMachineProvider,
      Provider<TariffPackageStateMachine> tariffPackageStateMachineProvider,
      Provider<TariffStateMachine> tariffStateMachineProvider,
      Provider<TariffPaymentStateMachine> tariffPaymentStateMachineProvider) {
    this.tariffSelectedStateMachineProvider = tariffSelectedStateMachineProvider;
    this.tariffPresetStateMachineProvider = tariffPresetStateMachineProvider;
    this.tariffPackageStateMachineProvider = tariffPackageStateMachineProvider;
    this.tariffStateMachineProvider = tariffStateMachineProvider;
    this.tariffPaymentStateMachineProvider = tariffPaymentStateMachineProvider;
  }

  @Override
  public TariffFlowStateMachine get() {
    // The resolution order follows the parameters of newInstance. Because all five types differ, a
    // mismatched order would not compile.
    return newInstance(tariffSelectedStateMachineProvider.get(), tariffPresetStateMachineProvider.get(), tariffPackageStateMachineProvider.get(), tariffStateMachineProvider.get(), tariffPaymentStateMachineProvider.get());
  }

  public static TariffFlowStateMachine_Factory create(
      Provider<TariffSelectedStateMachine> tariffSelectedStateMachineProvider,
      Provider<TariffPresetStateMachine> tariffPresetStateMachineProvider,
      Provider<TariffPackageStateMachine> tariffPackageStateMachineProvider,
      Provider<TariffStateMachine> tariffStateMachineProvider,
      Provider<TariffPaymentStateMachine> tariffPaymentStateMachineProvider) {
    return new TariffFlowStateMachine_Factory(tariffSelectedStateMachineProvider, tariffPresetStateMachineProvider, tariffPackageStateMachineProvider, tariffStateMachineProvider, tariffPaymentStateMachineProvider);
  }

  /**
   * A direct constructor path for callers that already hold the five sub-machines. No provider is
   * involved here.
   */
  public static TariffFlowStateMachine newInstance(
      TariffSelectedStateMachine tariffSelectedStateMachine,
      TariffPresetStateMachine tariffPresetStateMachine,
      TariffPackageStateMachine tariffPackageStateMachine,
      TariffStateMachine tariffStateMachine,
      TariffPaymentStateMachine tariffPaymentStateMachine) {
    return new TariffFlowStateMachine(tariffSelectedStateMachine, tariffPresetStateMachine, tariffPackageStateMachine, tariffStateMachine, tariffPaymentStateMachine);
  }
}
