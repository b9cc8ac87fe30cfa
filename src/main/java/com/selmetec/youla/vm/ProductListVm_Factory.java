/*
 * Supplies ProductListVm objects to Dagger. On every get() it pulls an interactor factory, an
 * executor holder and a schedulers factory from their providers and passes them to the view model
 * constructor. Only the three providers are stored, so each get() returns a new view model.
 */
package com.selmetec.youla.vm;

import com.selmetec.youla.interactor.ProductListInteractorFactory;
import com.selmetec.youla.utils.YExecutors;
import com.selmetec.youla.utils.rx.SchedulersFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProductListVm_Factory implements Factory<ProductListVm> {
  private final Provider<ProductListInteractorFactory> interactorFactoryProvider;

  private final Provider<YExecutors> yExecutorsProvider;

  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  public ProductListVm_Factory(Provider<ProductListInteractorFactory> interactorFactoryProvider,
      Provider<YExecutors> yExecutorsProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider) {
    this.interactorFactoryProvider = interactorFactoryProvider;
    this.yExecutorsProvider = yExecutorsProvider;
    this.schedulersFactoryProvider = schedulersFactoryProvider;
  }

  @Override
  public ProductListVm get() {
    // The interactor provider is queried first, then executors, then schedulers. None of them is
    // touched until get() runs.
    return newInstance(interactorFactoryProvider.get(), yExecutorsProvider.get(), schedulersFactoryProvider.get());
  }

  public static ProductListVm_Factory create(
      Provider<ProductListInteractorFactory> interactorFactoryProvider,
      Provider<YExecutors> yExecutorsProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider) {
    return new ProductListVm_Factory(interactorFactoryProvider, yExecutorsProvider, schedulersFactoryProvider);
  }

  /**
   * Static entry point that skips providers entirely, for callers that already hold the three
   * dependencies.
   */
  public static ProductListVm newInstance(ProductListInteractorFactory interactorFactory,
      YExecutors yExecutors, SchedulersFactory schedulersFactory) {
    return new ProductListVm(interactorFactory, yExecutors, schedulersFactory);
  }
}
