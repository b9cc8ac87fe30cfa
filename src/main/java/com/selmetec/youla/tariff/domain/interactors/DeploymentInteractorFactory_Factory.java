/*
 * Builds DeploymentInteractorFactory objects while deferring the TariffFlowInteractor: the
 * provider itself is passed on, so the flow interactor is obtained only when the produced object
 * asks for it. The recorded scope differs from most neighbouring factories.
 */
package com.selmetec.youla.tariff.domain.interactors;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("com.selmetec.youla.di.scope.payments.ChargedServicesScope")
@QualifierMetadata
@DaggerGenerated
public final class DeploymentInteractorFactory_Factory implements Factory<DeploymentInteractorFactory> {
  /**
   * Stored and forwarded without ever being queried by this class.
   */
  private final Provider<TariffFlowInteractor> tariffFlowInteractorProvider;

  private DeploymentInteractorFactory_Factory(
      Provider<TariffFlowInteractor> tariffFlowInteractorProvider) {
    this.tariffFlowInteractorProvider = tariffFlowInteractorProvider;
  }

  @Override
  public DeploymentInteractorFactory get() {
    // The provider is passed unresolved, unlike the sibling factories that call get first, so no
    // TariffFlowInteractor is created at this point.
    return newInstance(tariffFlowInteractorProvider);
  }

  public static DeploymentInteractorFactory_Factory create(
      Provider<TariffFlowInteractor> tariffFlowInteractorProvider) {
    return new DeploymentInteractorFactory_Factory(tariffFlowInteractorProvider);
  }

  public static DeploymentInteractorFactory newInstance(
      javax.inject.Provider<TariffFlowInteractor> tariffFlowInteractor) {
    // Accepts a javax.inject.Provider, which the stored dagger.internal.Provider satisfies as a
    // subtype.
    return new DeploymentInteractorFactory(tariffFlowInteractor);
  }
}
