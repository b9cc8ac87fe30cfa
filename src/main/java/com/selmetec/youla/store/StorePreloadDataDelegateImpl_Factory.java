/*
 * Creates StorePreloadDataDelegateImpl objects from a TariffFlowInteractor, a
 * ChargedServicesInteractor and a SchedulersFactory. The providers are stored at construction and
 * resolved only inside get(), one value each in constructor order, and those values are then
 * passed to newInstance(). No scope is recorded and nothing is cached, so two get() calls give two
 * delegates. Any sharing between them comes only from how the interactor bindings are scoped.
 */
package com.selmetec.youla.store;

import com.selmetec.youla.tariff.domain.interactors.ChargedServicesInteractor;
import com.selmetec.youla.tariff.domain.interactors.TariffFlowInteractor;
import com.selmetec.youla.utils.rx.SchedulersFactory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class StorePreloadDataDelegateImpl_Factory implements Factory<StorePreloadDataDelegateImpl> {
  /**
   * Holding providers instead of values defers creation of the interactors until get() runs, so
   * building this factory does not create them.
   */
  private final Provider<TariffFlowInteractor> tariffFlowInteractorProvider;

  private final Provider<ChargedServicesInteractor> chargedServicesInteractorProvider;

  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  public StorePreloadDataDelegateImpl_Factory(
      Provider<TariffFlowInteractor> tariffFlowInteractorProvider,
      Provider<ChargedServicesInteractor> chargedServicesInteractorProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider) {
    this.tariffFlowInteractorProvider = tariffFlowInteractorProvider;
    this.chargedServicesInteractorProvider = chargedServicesInteractorProvider;
    this.schedulersFactoryProvider = schedulersFactoryProvider;
  }

  @Override
  public StorePreloadDataDelegateImpl get() {
    return newInstance(tariffFlowInteractorProvider.get(), chargedServicesInteractorProvider.get(), schedulersFactoryProvider.get());
  }

  public static StorePreloadDataDelegateImpl_Factory create(
      Provider<TariffFlowInteractor> tariffFlowInteractorProvider,
      Provider<ChargedServicesInteractor> chargedServicesInteractorProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider) {
    return new StorePreloadDataDelegateImpl_Factory(tariffFlowInteractorProvider, chargedServicesInteractorProvider, schedulersFactoryProvider);
  }

  /**
   * Static entry for callers that already have the three values; it skips the providers and does
   * no null checks.
   */
  public static StorePreloadDataDelegateImpl newInstance(
      TariffFlowInteractor tariffFlowInteractor,
      ChargedServicesInteractor chargedServicesInteractor, SchedulersFactory schedulersFactory) {
    return new StorePreloadDataDelegateImpl(tariffFlowInteractor, chargedServicesInteractor, schedulersFactory);
  }
}
