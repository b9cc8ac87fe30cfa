/*
 * Fills the three dependency fields of a DeploymentFragment from Dagger providers. create stores
 * the providers, and injectMembers then pulls one value from each provider and passes it to a
 * static setter that assigns the matching fragment field. The setters are public and static, so a
 * single field can be set without an injector instance.
 */
package com.selmetec.youla.tariff.presentation.screen.deployment;

import com.selmetec.youla.base.utils.rx.SchedulersFactory;
import com.selmetec.youla.di.factory.ViewModelFactory;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

import java.util.concurrent.Executor;

@DaggerGenerated
@QualifierMetadata
public final class DeploymentFragment_MembersInjector implements MembersInjector<DeploymentFragment> {
  /**
   * The providers are kept rather than their values, so each injectMembers call asks them again.
   * Whether the result is shared depends on the provider's own binding.
   */
  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  private final Provider<Executor> workExecutorProvider;

  private final Provider<ViewModelFactory<DeploymentViewModel>> viewModelFactoryProvider;

  /**
   * Private, so construction goes through create. The parameter order here (schedulers, executor,
   * view model factory) matches create and the injection order.
   */
  private DeploymentFragment_MembersInjector(Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<Executor> workExecutorProvider,
      Provider<ViewModelFactory<DeploymentViewModel>> viewModelFactoryProvider) {
    this.schedulersFactoryProvider = schedulersFactoryProvider;
    this.workExecutorProvider = workExecutorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<DeploymentFragment> create(
      Provider<SchedulersFactory> schedulersFactoryProvider, Provider<Executor> workExecutorProvider,
      Provider<ViewModelFactory<DeploymentViewModel>> viewModelFactoryProvider) {
    return new DeploymentFragment_MembersInjector(schedulersFactoryProvider, workExecutorProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(DeploymentFragment instance) {
    // The order is schedulersFactory, then workExecutor, then viewModelFactory. No null check is
    // made, so whatever a provider returns is written to the field unchanged.
    injectSchedulersFactory(instance, schedulersFactoryProvider.get());
    injectWorkExecutor(instance, workExecutorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  @InjectedFieldSignature("com.selmetec.youla.tariff.presentation.screen.deployment.DeploymentFragment.schedulersFactory")
  public static void injectSchedulersFactory(DeploymentFragment instance,
      SchedulersFactory schedulersFactory) {
    instance.schedulersFactory = schedulersFactory;
  }

  @InjectedFieldSignature("com.selmetec.youla.tariff.presentation.screen.deployment.DeploymentFragment.workExecutor")
  public static void injectWorkExecutor(DeploymentFragment instance, Executor workExecutor) {
    // Direct field writes require DeploymentFragment to keep workExecutor, and the other injected
    // fields, non-private and reachable from this package.
    instance.workExecutor = workExecutor;
  }

  @InjectedFieldSignature("com.selmetec.youla.tariff.presentation.screen.deployment.DeploymentFragment.viewModelFactory")
  public static void injectViewModelFactory(DeploymentFragment instance,
      ViewModelFactory<DeploymentViewModel> viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
