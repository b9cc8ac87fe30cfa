/*
 * Produces CategoriesInteractorFactory objects, each built around a TariffFlowInteractor that is
 * taken from a provider when get is called, so the flow interactor is resolved once per produced
 * object.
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
public final class CategoriesInteractorFactory_Factory implements Factory<CategoriesInteractorFactory> {
  private final Provider<TariffFlowInteractor> tariffFlowInteractorProvider;

  private CategoriesInteractorFactory_Factory(
      Provider<TariffFlowInteractor> tariffFlowInteractorProvider) {
    this.tariffFlowInteractorProvider = tariffFlowInteractorProvider;
  }

  @Override
  public CategoriesInteractorFactory get() {
    // The provider is asked for a TariffFlowInteractor on every call; whether successive calls
    // share one instance depends on the provider handed to create.
    return newInstance(tariffFlowInteractorProvider.get());
  }

  public static CategoriesInteractorFactory_Factory create(
      Provider<TariffFlowInteractor> tariffFlowInteractorProvider) {
    return new CategoriesInteractorFactory_Factory(tariffFlowInteractorProvider);
  }

  public static CategoriesInteractorFactory newInstance(
      TariffFlowInteractor tariffFlowInteractor) {
    // The constructor receives the resolved interactor itself, not a provider for it.
    return new CategoriesInteractorFactory(tariffFlowInteractor);
  }
}
