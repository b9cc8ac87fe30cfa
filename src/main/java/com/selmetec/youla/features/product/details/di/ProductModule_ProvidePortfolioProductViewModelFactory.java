/*
 * Yields a PortfolioProductViewModel by passing a PortfolioProductViewModelFactory from its
 * provider to ProductModule.providePortfolioProductViewModel. The binding carries no qualifier, so
 * it is the only unqualified PortfolioProductViewModel this module offers. The constructor is
 * private, so create is the entry point. Each get call repeats both the lookup and the module
 * call, because the factory caches nothing.
 */
package com.selmetec.youla.features.product.details.di;

import com.selmetec.youla.features.product.details.presentation.PortfolioProductViewModelFactory;
import com.selmetec.youla.portfolio.presentation.product.PortfolioProductViewModel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("com.selmetec.youla.di.qualifier.ActivityScope")
public final class ProductModule_ProvidePortfolioProductViewModelFactory implements Factory<PortfolioProductViewModel> {
  /**
   * Module whose provide method builds the view model; it is held for the factory's whole
   * lifetime.
   */
  private final ProductModule module;

  private final Provider<PortfolioProductViewModelFactory> factoryProvider;

  private ProductModule_ProvidePortfolioProductViewModelFactory(ProductModule module,
      Provider<PortfolioProductViewModelFactory> factoryProvider) {
    this.module = module;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public PortfolioProductViewModel get() {
    // The view-model factory is obtained first, then handed to the module method.
    return providePortfolioProductViewModel(module, factoryProvider.get());
  }

  public static ProductModule_ProvidePortfolioProductViewModelFactory create(ProductModule module,
      Provider<PortfolioProductViewModelFactory> factoryProvider) {
    return new ProductModule_ProvidePortfolioProductViewModelFactory(module, factoryProvider);
  }

  public static PortfolioProductViewModel providePortfolioProductViewModel(ProductModule instance,
      PortfolioProductViewModelFactory factory) {
    // Rejects a null view model with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providePortfolioProductViewModel(factory));
  }
}
