/*
 * Produces GeoTypesInteractorFactory objects, each given a TariffFlowInteractor resolved from a
 * provider at the time get is called.
 */
package com.selmetec.youla.tariff.domain.interactors;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GeoTypesInteractorFactory_Factory implements Factory<GeoTypesInteractorFactory> {
  private final Provider<TariffFlowInteractor> tariffFlowInteractorProvider;

  private GeoTypesInteractorFactory_Factory(
      Provider<TariffFlowInteractor> tariffFlowInteractorProvider) {
    this.tariffFlowInteractorProvider = tariffFlowInteractorProvider;
  }

  @Override
  public GeoTypesInteractorFactory get() {
    // Resolves the flow interactor immediately on each call; this contrasts with the deployment
    // factory, which forwards the provider instead.
    return newInstance(tariffFlowInteractorProvider.get());
  }

  public static GeoTypesInteractorFactory_Factory create(
      Provider<TariffFlowInteractor> tariffFlowInteractorProvider) {
    // A new factory object per create call, holding only the supplied provider.
    return new GeoTypesInteractorFactory_Factory(tariffFlowInteractorProvider);
  }

  public static GeoTypesInteractorFactory newInstance(
      TariffFlowInteractor tariffFlowInteractor) {
    // Takes the concrete interactor, so callers must already have an instance in hand.
    return new GeoTypesInteractorFactory(tariffFlowInteractor);
  }
}
