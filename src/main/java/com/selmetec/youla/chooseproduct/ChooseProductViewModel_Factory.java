/*
 * Produces ChooseProductViewModel instances for Dagger from five dependencies: a ResourceProvider,
 * a SchedulersFactory, a YAdapterItemFactory, the ProductsApi and the YAccountManager. The factory
 * keeps only Provider handles. get() resolves them all at call time and forwards them to
 * newInstance, which constructs a new view model each time. create and the public constructor are
 * equivalent ways to build the factory.
 */
package com.selmetec.youla.chooseproduct;

import com.selmetec.youla.api.ProductsApi;
import com.selmetec.youla.models.YAdapterItemFactory;
import com.selmetec.youla.network.YAccountManager;
import com.selmetec.youla.utils.ResourceProvider;
import com.selmetec.youla.utils.rx.SchedulersFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChooseProductViewModel_Factory implements Factory<ChooseProductViewModel> {
  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  private final Provider<YAdapterItemFactory> adapterItemFactoryProvider;

  private final Provider<ProductsApi> productsApiProvider;

  private final Provider<YAccountManager> accountManagerProvider;

  public ChooseProductViewModel_Factory(Provider<ResourceProvider> resourceProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<YAdapterItemFactory> adapterItemFactoryProvider,
      Provider<ProductsApi> productsApiProvider,
      Provider<YAccountManager> accountManagerProvider) {
    this.resourceProvider = resourceProvider;
    this.schedulersFactoryProvider = schedulersFactoryProvider;
    this.adapterItemFactoryProvider = adapterItemFactoryProvider;
    this.productsApiProvider = productsApiProvider;
    this.accountManagerProvider = accountManagerProvider;
  }

  @Override
  public ChooseProductViewModel get() {
    // All five providers are called on every invocation and nothing is cached here; whether a
    // dependency is reused across view models depends on its binding.
    return newInstance(resourceProvider.get(), schedulersFactoryProvider.get(), adapterItemFactoryProvider.get(), productsApiProvider.get(), accountManagerProvider.get());
  }

  public static ChooseProductViewModel_Factory create(Provider<ResourceProvider> resourceProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<YAdapterItemFactory> adapterItemFactoryProvider,
      Provider<ProductsApi> productsApiProvider,
      Provider<YAccountManager> accountManagerProvider) {
    return new ChooseProductViewModel_Factory(resourceProvider, schedulersFactoryProvider, adapterItemFactoryProvider, productsApiProvider, accountManagerProvider);
  }

  /**
   * Takes the dependencies in the same order as the view model's constructor; null is not checked
   * here and is passed straight through.
   */
  public static ChooseProductViewModel newInstance(ResourceProvider resourceProvider,
      SchedulersFactory schedulersFactory, YAdapterItemFactory adapterItemFactory,
      ProductsApi productsApi, YAccountManager accountManager) {
    return new ChooseProductViewModel(resourceProvider, schedulersFactory, adapterItemFactory, productsApi, accountManager);
  }
}
