/*
 * Builds PortfolioProductViewModelFactory objects for Dagger from two providers, one for the
 * ProductPagerActivity and one for a PortfolioProductViewModelProvider. create only wraps the
 * providers, and get() resolves both and passes them to newInstance. newInstance calls the
 * constructor with the activity first, so each get() call makes a new object.
 */
package com.selmetec.youla.product.presentation;

import com.selmetec.youla.activities.product.ProductPagerActivity;
import com.selmetec.youla.portfolio.presentation.product.PortfolioProductViewModelProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PortfolioProductViewModelFactory_Factory implements Factory<PortfolioProductViewModelFactory> {
  private final Provider<ProductPagerActivity> productPagerActivityProvider;

  private final Provider<PortfolioProductViewModelProvider> viewModelProvider;

  public PortfolioProductViewModelFactory_Factory(
      Provider<ProductPagerActivity> productPagerActivityProvider,
      Provider<PortfolioProductViewModelProvider> viewModelProvider) {
    this.productPagerActivityProvider = productPagerActivityProvider;
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public PortfolioProductViewModelFactory get() {
    // Java evaluates arguments left to right, so the activity provider is read before the view
    // model provider, and a throw from the first skips the second.
    return newInstance(productPagerActivityProvider.get(), viewModelProvider.get());
  }

  public static PortfolioProductViewModelFactory_Factory create(
      Provider<ProductPagerActivity> productPagerActivityProvider,
      Provider<PortfolioProductViewModelProvider> viewModelProvider) {
    return new PortfolioProductViewModelFactory_Factory(productPagerActivityProvider, viewModelProvider);
  }

  /**
   * Lets a caller pass ready objects and skip both providers, with the arguments reaching the
   * constructor in the same order.
   */
  public static PortfolioProductViewModelFactory newInstance(
      ProductPagerActivity productPagerActivity, PortfolioProductViewModelProvider viewModel) {
    return new PortfolioProductViewModelFactory(productPagerActivity, viewModel);
  }
}
