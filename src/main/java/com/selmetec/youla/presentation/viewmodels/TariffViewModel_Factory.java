package com.selmetec.youla.presentation.viewmodels;

import com.selmetec.youla.domain.interactors.TariffInteractor;
import com.selmetec.youla.network.WebParamsProvider;
import com.selmetec.youla.utils.rx.SchedulersFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger Factory that creates TariffViewModel from a tariff interactor, a schedulers factory, and
 * a web-params provider, each held behind a Provider. Construction only stores them, and every
 * get() resolves all three and returns a new view model.
 */
public final class TariffViewModel_Factory implements Factory<TariffViewModel> {
  private final Provider<TariffInteractor> tariffInteractorProvider;

  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  /**
   * This holds a Provider of WebParamsProvider; calling get() on it yields the WebParamsProvider
   * passed to the view model.
   */
  private final Provider<WebParamsProvider> webParamsProvider;

  public TariffViewModel_Factory(Provider<TariffInteractor> tariffInteractorProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<WebParamsProvider> webParamsProvider) {
    this.tariffInteractorProvider = tariffInteractorProvider;
    this.schedulersFactoryProvider = schedulersFactoryProvider;
    this.webParamsProvider = webParamsProvider;
  }

  @Override
  public TariffViewModel get() {
    // Each call resolves all three providers in constructor order and builds a distinct
    // TariffViewModel, so this class keeps no view model state.
    return new TariffViewModel(tariffInteractorProvider.get(), schedulersFactoryProvider.get(), webParamsProvider.get());
  }

  public static TariffViewModel_Factory create(
      Provider<TariffInteractor> tariffInteractorProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<WebParamsProvider> webParamsProvider) {
    // Static counterpart of the constructor, passing the three providers through unchanged.
    return new TariffViewModel_Factory(tariffInteractorProvider, schedulersFactoryProvider, webParamsProvider);
  }
}
