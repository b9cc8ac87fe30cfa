/*
 * Supplies DeploymentAmountViewModel instances to Dagger from a SchedulersFactory provider and a
 * TariffFlowInteractor provider. get reads both providers and forwards the values to newInstance,
 * which calls the constructor. TariffCheckViewModel_Factory takes the same interactor type.
 */
package com.selmetec.youla.tariff.presentation.screen.deployment_amount;

import com.selmetec.youla.base.utils.rx.SchedulersFactory;
import com.selmetec.youla.tariff.domain.interactors.TariffFlowInteractor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class DeploymentAmountViewModel_Factory implements Factory<DeploymentAmountViewModel> {
  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  private final Provider<TariffFlowInteractor> interactorProvider;

  private DeploymentAmountViewModel_Factory(Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<TariffFlowInteractor> interactorProvider) {
    this.schedulersFactoryProvider = schedulersFactoryProvider;
    this.interactorProvider = interactorProvider;
  }

  /**
   * Every call constructs a new view model; nothing is cached here.
   */
  @Override
  public DeploymentAmountViewModel get() {
    return newInstance(schedulersFactoryProvider.get(), interactorProvider.get());
  }

  public static DeploymentAmountViewModel_Factory create(
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<TariffFlowInteractor> interactorProvider) {
    return new DeploymentAmountViewModel_Factory(schedulersFactoryProvider, interactorProvider);
  }

  /**
   * The arguments follow the DeploymentAmountViewModel constructor order: schedulers factory
   * first, then interactor.
   */
  public static DeploymentAmountViewModel newInstance(SchedulersFactory schedulersFactory,
      TariffFlowInteractor interactor) {
    return new DeploymentAmountViewModel(schedulersFactory, interactor);
  }
}
