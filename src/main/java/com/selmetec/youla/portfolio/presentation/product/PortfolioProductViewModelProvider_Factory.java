/*
 * Supplies PortfolioProductViewModelProvider objects built around the view model factory
 * interface. get resolves the factory provider and passes its result to newInstance, which calls
 * the constructor.
 */
package com.selmetec.youla.portfolio.presentation.product;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PortfolioProductViewModelProvider_Factory implements Factory<PortfolioProductViewModelProvider> {
  private final Provider<PortfolioProductViewModelImpl.Factory> factoryProvider;

  private PortfolioProductViewModelProvider_Factory(
      Provider<PortfolioProductViewModelImpl.Factory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  /**
   * A new provider object is built on every call. When the factory binding comes from
   * PortfolioProductViewModelImpl_Factory_Impl's InstanceFactory, each of these objects wraps the
   * same adapter.
   */
  @Override
  public PortfolioProductViewModelProvider get() {
    return newInstance(factoryProvider.get());
  }

  public static PortfolioProductViewModelProvider_Factory create(
      Provider<PortfolioProductViewModelImpl.Factory> factoryProvider) {
    return new PortfolioProductViewModelProvider_Factory(factoryProvider);
  }

  public static PortfolioProductViewModelProvider newInstance(
      PortfolioProductViewModelImpl.Factory factory) {
    return new PortfolioProductViewModelProvider(factory);
  }
}
