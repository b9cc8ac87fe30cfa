/*
 * Creates CreditButtonViewModel objects from four dependencies: the credit-button repository, a
 * resource provider, a schedulers factory and a pixel analytics engine. The providers are stored
 * at construction and resolved only when get() runs, so building the factory builds no dependency.
 * create is the static entry that wraps the providers, while newInstance takes ready objects and
 * is the only place the view model's constructor is called.
 */
package com.selmetec.youla.credit_button;

import com.selmetec.youla.analitycs.api.pixel.PixelEngine;
import com.selmetec.youla.utils.ResourceProvider;
import com.selmetec.youla.utils.rx.SchedulersFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CreditButtonViewModel_Factory implements Factory<CreditButtonViewModel> {
  private final Provider<CreditButtonRepository> repositoryProvider;

  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  private final Provider<PixelEngine> pixelEngineProvider;

  public CreditButtonViewModel_Factory(Provider<CreditButtonRepository> repositoryProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<PixelEngine> pixelEngineProvider) {
    this.repositoryProvider = repositoryProvider;
    this.resourceProvider = resourceProvider;
    this.schedulersFactoryProvider = schedulersFactoryProvider;
    this.pixelEngineProvider = pixelEngineProvider;
  }

  /**
   * Each call resolves all four providers in constructor order and returns a new view model, so
   * this factory never hands back the same instance twice.
   */
  @Override
  public CreditButtonViewModel get() {
    return newInstance(repositoryProvider.get(), resourceProvider.get(), schedulersFactoryProvider.get(), pixelEngineProvider.get());
  }

  public static CreditButtonViewModel_Factory create(
      Provider<CreditButtonRepository> repositoryProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<PixelEngine> pixelEngineProvider) {
    return new CreditButtonViewModel_Factory(repositoryProvider, resourceProvider, schedulersFactoryProvider, pixelEngineProvider);
  }

  public static CreditButtonViewModel newInstance(CreditButtonRepository repository,
      ResourceProvider resourceProvider, SchedulersFactory schedulersFactory,
      PixelEngine pixelEngine) {
    return new CreditButtonViewModel(repository, resourceProvider, schedulersFactory, pixelEngine);
  }
}
