/*
 * Builds PortfolioProductViewModelFactory objects from the current ProductPagerActivity and a
 * PortfolioProductViewModelProvider. create stores both providers. get reads the activity first
 * and the view model provider second on every call, then passes them to newInstance, which calls
 * the constructor. The class holds no instance and its scope metadata is empty, so each get builds
 * a new object.
 */
package com.selmetec.youla.features.product.details.presentation;

import com.selmetec.youla.portfolio.presentation.product.PortfolioProductViewModelProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PortfolioProductViewModelFactory_Factory implements Factory<PortfolioProductViewModelFactory> {
  /**
   * Requests the concrete ProductPagerActivity type, so this binding can only be satisfied inside
   * a graph that provides that activity.
   */
  private final Provider<ProductPagerActivity> activityProvider;

  private final Provider<PortfolioProductViewModelProvider> portfolioProductViewModelProvider;

  private PortfolioProductViewModelFactory_Factory(Provider<ProductPagerActivity> activityProvider,
      Provider<PortfolioProductViewModelProvider> portfolioProductViewModelProvider) {
    this.activityProvider = activityProvider;
    this.portfolioProductViewModelProvider = portfolioProductViewModelProvider;
  }

  @Override
  public PortfolioProductViewModelFactory get() {
    return newInstance(activityProvider.get(), portfolioProductViewModelProvider.get());
  }

  public static PortfolioProductViewModelFactory_Factory create(
      Provider<ProductPagerActivity> activityProvider,
      Provider<PortfolioProductViewModelProvider> portfolioProductViewModelProvider) {
    return new PortfolioProductViewModelFactory_Factory(activityProvider, portfolioProductViewModelProvider);
  }

  public static PortfolioProductViewModelFactory newInstance(ProductPagerActivity activity,
      PortfolioProductViewModelProvider portfolioProductViewModelProvider) {
    return new PortfolioProductViewModelFactory(activity, portfolioProductViewModelProvider);
  }
}
