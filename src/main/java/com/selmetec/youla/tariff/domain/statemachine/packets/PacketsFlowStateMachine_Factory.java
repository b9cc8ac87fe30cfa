/*
 * Assembles a PacketsFlowStateMachine for Dagger from one PacketsInteractor and four state
 * machines: selected, preset, main and payment. One Provider is held per dependency, and get
 * resolves all five before passing them to newInstance, which calls the constructor directly.
 * Nothing is cached here, so whether repeated get calls share dependencies depends only on the
 * providers given to create.
 */
package com.selmetec.youla.tariff.domain.statemachine.packets;

import com.selmetec.youla.tariff.domain.interactors.PacketsInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PacketsFlowStateMachine_Factory implements Factory<PacketsFlowStateMachine> {
  private final Provider<PacketsInteractor> interactorProvider;

  private final Provider<PacketsSelectedStateMachine> selectedMachineProvider;

  private final Provider<PacketsPresetStateMachine> presetMachineProvider;

  private final Provider<PacketsStateMachine> machineProvider;

  private final Provider<PacketsPaymentStateMachine> paymentMachineProvider;

  public PacketsFlowStateMachine_Factory(Provider<PacketsInteractor> interactorProvider,
      Provider<PacketsSelectedStateMachine> selectedMachineProvider,
      Provider<PacketsPresetStateMachine> presetMachineProvider,
      Provider<PacketsStateMachine> machineProvider,
      Provider<PacketsPaymentStateMachine> paymentMachineProvider) {
    this.interactorProvider = interactorProvider;
    this.selectedMachineProvider = selectedMachineProvider;
    this.presetMachineProvider = presetMachineProvider;
    this.machineProvider = machineProvider;
    this.paymentMachineProvider = paymentMachineProvider;
  }

  @Override
  public PacketsFlowStateMachine get() {
    // The providers are asked in the constructor's parameter order: interactor, selected machine,
    // preset machine, main machine, then payment machine. Any reordering here must match the
    // constructor, because the arguments are positional.
    return newInstance(interactorProvider.get(), selectedMachineProvider.get(), presetMachineProvider.get(), machineProvider.get(), paymentMachineProvider.get());
  }

  public static PacketsFlowStateMachine_Factory create(
      Provider<PacketsInteractor> interactorProvider,
      Provider<PacketsSelectedStateMachine> selectedMachineProvider,
      Provider<PacketsPresetStateMachine> presetMachineProvider,
      Provider<PacketsStateMachine> machineProvider,
      Provider<PacketsPaymentStateMachine> paymentMachineProvider) {
    return new PacketsFlowStateMachine_Factory(interactorProvider, selectedMachineProvider, presetMachineProvider, machineProvider, paymentMachineProvider);
  }

  /**
   * Lets callers build the flow machine from instances they already hold, without going through
   * providers. No null checks are done here, so whatever is passed reaches the constructor
   * unchanged.
   */
  public static PacketsFlowStateMachine newInstance(PacketsInteractor interactor,
      PacketsSelectedStateMachine selectedMachine, PacketsPresetStateMachine presetMachine,
      PacketsStateMachine machine, PacketsPaymentStateMachine paymentMachine) {
    return new PacketsFlowStateMachine(interactor, selectedMachine, presetMachine, machine, paymentMachine);
  }
}
