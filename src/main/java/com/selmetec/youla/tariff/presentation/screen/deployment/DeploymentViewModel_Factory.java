/*
 * Supplies DeploymentViewModel instances to Dagger from a SchedulersFactory provider and a
 * DeploymentInteractorFactory provider. get reads both providers and forwards the values to
 * newInstance, which invokes the constructor.
 */
package com.selmetec.youla.tariff.presentation.screen.deployment;

import com.selmetec.youla.base.utils.rx.SchedulersFactory;
import com.selmetec.youla.tariff.domain.interactors.DeploymentInteractorFactory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class DeploymentViewModel_Factory implements Factory<DeploymentViewModel> {
  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  private final Provider<DeploymentInteractorFactory> interactorFactoryProvider;

  private DeploymentViewModel_Factory(Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<DeploymentInteractorFactory> interactorFactoryProvider) {
    this.schedulersFactoryProvider = schedulersFactoryProvider;
    this.interactorFactoryProvider = interactorFactoryProvider;
  }

  /**
   * Builds a fresh view model on every call; this class keeps no instance to reuse.
   */
  @Override
  public DeploymentViewModel get() {
    return newInstance(schedulersFactoryProvider.get(), interactorFactoryProvider.get());
  }

  public static DeploymentViewModel_Factory create(
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<DeploymentInteractorFactory> interactorFactoryProvider) {
    return new DeploymentViewModel_Factory(schedulersFactoryProvider, interactorFactoryProvider);
  }

  /**
   * The view model receives a DeploymentInteractorFactory rather than a ready interactor. Its
   * constructor takes the schedulers factory first, the reverse of TariffCheckViewModel's order.
   */
  public static DeploymentViewModel newInstance(SchedulersFactory schedulersFactory,
      DeploymentInteractorFactory interactorFactory) {
    return new DeploymentViewModel(schedulersFactory, interactorFactory);
  }
}
