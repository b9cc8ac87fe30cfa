/*
 * Makes StorePreloadDataDelegateImpl from a TariffFlowInteractor, a ChargedServicesInteractor and
 * a SchedulersFactory. create keeps the three providers. get asks each provider for a value and
 * forwards the values to newInstance, which runs the constructor, so a new delegate comes back on
 * every get.
 */
package com.selmetec.youla.features.store;

import com.selmetec.youla.base.utils.rx.SchedulersFactory;
import com.selmetec.youla.tariff.domain.interactors.ChargedServicesInteractor;
import com.selmetec.youla.tariff.domain.interactors.TariffFlowInteractor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class StorePreloadDataDelegateImpl_Factory implements Factory<StorePreloadDataDelegateImpl> {
  /**
   * Stored unresolved, so the interactors are fetched on each get call and not when the factory is
   * created.
   */
  private final Provider<TariffFlowInteractor> tariffFlowInteractorProvider;

  private final Provider<ChargedServicesInteractor> chargedServicesInteractorProvider;

  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  private StorePreloadDataDelegateImpl_Factory(
      Provider<TariffFlowInteractor> tariffFlowInteractorProvider,
      Provider<ChargedServicesInteractor> chargedServicesInteractorProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider) {
    this.tariffFlowInteractorProvider = tariffFlowInteractorProvider;
    this.chargedServicesInteractorProvider = chargedServicesInteractorProvider;
    this.schedulersFactoryProvider = schedulersFactoryProvider;
  }

  @Override
  public StorePreloadDataDelegateImpl get() {
    // Arguments are resolved left to right in the constructor's order. An exception from one
    // provider stops the rest, and no delegate is returned.
    return newInstance(tariffFlowInteractorProvider.get(), chargedServicesInteractorProvider.get(), schedulersFactoryProvider.get());
  }

  public static StorePreloadDataDelegateImpl_Factory create(
      Provider<TariffFlowInteractor> tariffFlowInteractorProvider,
      Provider<ChargedServicesInteractor> chargedServicesInteractorProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider) {
    return new StorePreloadDataDelegateImpl_Factory(tariffFlowInteractorProvider, chargedServicesInteractorProvider, schedulersFactoryProvider);
  }

  /**
   * Direct construction path for callers that already have the three values; no provider is
   * involved.
   */
  public static StorePreloadDataDelegateImpl newInstance(
      TariffFlowInteractor tariffFlowInteractor,
      ChargedServicesInteractor chargedServicesInteractor, SchedulersFactory schedulersFactory) {
    return new StorePreloadDataDelegateImpl(tariffFlowInteractor, chargedServicesInteractor, schedulersFactory);
  }
}
