/*
 * Produces TariffSettingsViewModel instances for Dagger from a tariff flow interactor, an alert
 * manager provider, an empty-item factory and a schedulers factory. create stores the four
 * providers, and they are resolved only in get, once each per call. newInstance then invokes the
 * constructor. Nothing is cached, so two get calls yield two view models. newInstance is public
 * and static, so callers can build the view model from values they already hold.
 */
package com.selmetec.youla.tariff.presentation.screen.tariff_settings;

import com.selmetec.youla.base.utils.rx.SchedulersFactory;
import com.selmetec.youla.domain.provider.AlertManagerProvider;
import com.selmetec.youla.tariff.domain.interactors.TariffFlowInteractor;
import com.selmetec.youla.tariff.presentation.factory.TariffEmptyItemFactory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TariffSettingsViewModel_Factory implements Factory<TariffSettingsViewModel> {
  private final Provider<TariffFlowInteractor> tariffFlowInteractorProvider;

  /**
   * Holds a Provider of AlertManagerProvider; the doubled suffix in the name comes from wrapping a
   * type whose own name already ends in Provider.
   */
  private final Provider<AlertManagerProvider> alertManagerProviderProvider;

  private final Provider<TariffEmptyItemFactory> tariffEmptyItemFactoryProvider;

  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  private TariffSettingsViewModel_Factory(
      Provider<TariffFlowInteractor> tariffFlowInteractorProvider,
      Provider<AlertManagerProvider> alertManagerProviderProvider,
      Provider<TariffEmptyItemFactory> tariffEmptyItemFactoryProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider) {
    this.tariffFlowInteractorProvider = tariffFlowInteractorProvider;
    this.alertManagerProviderProvider = alertManagerProviderProvider;
    this.tariffEmptyItemFactoryProvider = tariffEmptyItemFactoryProvider;
    this.schedulersFactoryProvider = schedulersFactoryProvider;
  }

  @Override
  public TariffSettingsViewModel get() {
    // Arguments are resolved left to right in constructor order; if the alert manager provider
    // throws, the interactor has already been obtained but the empty-item and schedulers factories
    // have not.
    return newInstance(tariffFlowInteractorProvider.get(), alertManagerProviderProvider.get(), tariffEmptyItemFactoryProvider.get(), schedulersFactoryProvider.get());
  }

  public static TariffSettingsViewModel_Factory create(
      Provider<TariffFlowInteractor> tariffFlowInteractorProvider,
      Provider<AlertManagerProvider> alertManagerProviderProvider,
      Provider<TariffEmptyItemFactory> tariffEmptyItemFactoryProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider) {
    return new TariffSettingsViewModel_Factory(tariffFlowInteractorProvider, alertManagerProviderProvider, tariffEmptyItemFactoryProvider, schedulersFactoryProvider);
  }

  public static TariffSettingsViewModel newInstance(TariffFlowInteractor tariffFlowInteractor,
      AlertManagerProvider alertManagerProvider, TariffEmptyItemFactory tariffEmptyItemFactory,
      SchedulersFactory schedulersFactory) {
    return new TariffSettingsViewModel(tariffFlowInteractor, alertManagerProvider, tariffEmptyItemFactory, schedulersFactory);
  }
}
