/*
 * Adapts PortfolioProductViewModelImpl_Factory to the PortfolioProductViewModelImpl.Factory
 * interface, so code holding that interface can create a view model just by passing a
 * SavedStateHandle.
 */
package com.selmetec.youla.portfolio.presentation.product;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.DaggerGenerated;
import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

@DaggerGenerated
public final class PortfolioProductViewModelImpl_Factory_Impl implements PortfolioProductViewModelImpl.Factory {
  private final PortfolioProductViewModelImpl_Factory delegateFactory;

  PortfolioProductViewModelImpl_Factory_Impl(PortfolioProductViewModelImpl_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  /**
   * Forwards the handle unchanged; each call yields a new view model from the delegate.
   */
  @Override
  public PortfolioProductViewModelImpl create(SavedStateHandle savedStateHandle) {
    return delegateFactory.get(savedStateHandle);
  }

  /**
   * Both static creators wrap a single adapter in InstanceFactory, whose get returns that same
   * adapter every time. They differ only in whether they return Dagger's Provider type or
   * javax.inject.Provider.
   */
  public static Provider<PortfolioProductViewModelImpl.Factory> createFactoryProvider(PortfolioProductViewModelImpl_Factory delegateFactory) {
    return InstanceFactory.create(new PortfolioProductViewModelImpl_Factory_Impl(delegateFactory));
  }

  public static javax.inject.Provider<PortfolioProductViewModelImpl.Factory> create(PortfolioProductViewModelImpl_Factory delegateFactory) {
    return InstanceFactory.create(new PortfolioProductViewModelImpl_Factory_Impl(delegateFactory));
  }
}
