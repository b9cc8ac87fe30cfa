/*
 * Builds ProductListVm instances from three providers. Each get() resolves all three providers
 * afresh and passes them to the constructor, so every call yields a new view model. The view model
 * receives whatever instances the bindings return at that moment. newInstance performs the same
 * construction from values that are already resolved, skipping the providers.
 */
package com.selmetec.youla.features.feed.presentation;

import com.selmetec.youla.base.utils.rx.SchedulersFactory;
import com.selmetec.youla.base.utils.rx.YExecutors;
import com.selmetec.youla.features.feed.domain.ProductListInteractorFactory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ProductListVm_Factory implements Factory<ProductListVm> {
  private final Provider<ProductListInteractorFactory> interactorFactoryProvider;

  private final Provider<YExecutors> executorsProvider;

  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  private ProductListVm_Factory(
      Provider<ProductListInteractorFactory> interactorFactoryProvider,
      Provider<YExecutors> executorsProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider) {
    this.interactorFactoryProvider = interactorFactoryProvider;
    this.executorsProvider = executorsProvider;
    this.schedulersFactoryProvider = schedulersFactoryProvider;
  }

  /**
   * Arguments are resolved in constructor order: interactor factory, executors, then schedulers.
   */
  @Override
  public ProductListVm get() {
    return newInstance(interactorFactoryProvider.get(), executorsProvider.get(), schedulersFactoryProvider.get());
  }

  public static ProductListVm_Factory create(
      Provider<ProductListInteractorFactory> interactorFactoryProvider,
      Provider<YExecutors> executorsProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider) {
    return new ProductListVm_Factory(interactorFactoryProvider, executorsProvider, schedulersFactoryProvider);
  }

  /**
   * Static, so callers holding ready-made dependencies can construct the view model without going
   * through a Factory.
   */
  public static ProductListVm newInstance(ProductListInteractorFactory interactorFactory,
      YExecutors executors, SchedulersFactory schedulersFactory) {
    return new ProductListVm(interactorFactory, executors, schedulersFactory);
  }
}
