/*
 * Fills the two dependency fields of a DeploymentAmountFragment from Dagger providers. create
 * stores a SchedulersFactory provider and a ViewModelFactory provider, and injectMembers reads
 * each provider once and writes the result through the matching static setter. The setters can
 * also be called directly to assign a single field.
 */
package com.selmetec.youla.tariff.presentation.screen.deployment_amount;

import com.selmetec.youla.base.utils.rx.SchedulersFactory;
import com.selmetec.youla.di.factory.ViewModelFactory;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class DeploymentAmountFragment_MembersInjector implements MembersInjector<DeploymentAmountFragment> {
  /**
   * Holding the providers rather than their values means a repeated injectMembers call fetches the
   * dependencies again from the providers.
   */
  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  private final Provider<ViewModelFactory<DeploymentAmountViewModel>> viewModelFactoryProvider;

  /**
   * Private, so instances are made only through create.
   */
  private DeploymentAmountFragment_MembersInjector(
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<ViewModelFactory<DeploymentAmountViewModel>> viewModelFactoryProvider) {
    this.schedulersFactoryProvider = schedulersFactoryProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<DeploymentAmountFragment> create(
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<ViewModelFactory<DeploymentAmountViewModel>> viewModelFactoryProvider) {
    return new DeploymentAmountFragment_MembersInjector(schedulersFactoryProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(DeploymentAmountFragment instance) {
    // The schedulers factory is assigned before the view model factory. Neither value is checked,
    // so a null from a provider lands in the field unchanged.
    injectSchedulersFactory(instance, schedulersFactoryProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  @InjectedFieldSignature("com.selmetec.youla.tariff.presentation.screen.deployment_amount.DeploymentAmountFragment.schedulersFactory")
  public static void injectSchedulersFactory(DeploymentAmountFragment instance,
      SchedulersFactory schedulersFactory) {
    // Plain field assignment, so DeploymentAmountFragment must keep schedulersFactory and
    // viewModelFactory non-private and reachable from this package.
    instance.schedulersFactory = schedulersFactory;
  }

  @InjectedFieldSignature("com.selmetec.youla.tariff.presentation.screen.deployment_amount.DeploymentAmountFragment.viewModelFactory")
  public static void injectViewModelFactory(DeploymentAmountFragment instance,
      ViewModelFactory<DeploymentAmountViewModel> viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
