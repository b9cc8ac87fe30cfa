/*
 * Supplies PortfolioProductViewModel for an ActivityScope binding. get resolves a
 * PortfolioProductViewModelFactory and passes it to providePortfolioProductViewModel on the held
 * ProductModule. No qualifier is recorded. This class keeps no instance, so each get call goes
 * back to the module, and reuse within the scope depends on how this factory is wrapped.
 */
package com.selmetec.youla.product.di;

import com.selmetec.youla.portfolio.presentation.product.PortfolioProductViewModel;
import com.selmetec.youla.product.presentation.PortfolioProductViewModelFactory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("com.selmetec.youla.di.qualifier.ActivityScope")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ProductModule_ProvidePortfolioProductViewModelFactory implements Factory<PortfolioProductViewModel> {
  private final ProductModule module;

  // Resolved on every get, so the module receives whatever instance this provider hands out at
  // that moment.
  private final Provider<PortfolioProductViewModelFactory> factoryProvider;

  public ProductModule_ProvidePortfolioProductViewModelFactory(ProductModule module,
      Provider<PortfolioProductViewModelFactory> factoryProvider) {
    this.module = module;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public PortfolioProductViewModel get() {
    return providePortfolioProductViewModel(module, factoryProvider.get());
  }

  public static ProductModule_ProvidePortfolioProductViewModelFactory create(ProductModule module,
      Provider<PortfolioProductViewModelFactory> factoryProvider) {
    return new ProductModule_ProvidePortfolioProductViewModelFactory(module, factoryProvider);
  }

  public static PortfolioProductViewModel providePortfolioProductViewModel(ProductModule instance,
      PortfolioProductViewModelFactory factory) {
    // Throws instead of returning null if the module method yields null.
    return Preconditions.checkNotNullFromProvides(instance.providePortfolioProductViewModel(factory));
  }
}
