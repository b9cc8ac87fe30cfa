/*
 * Adapts PortfolioSettingsViewModel_Factory to the view model's Factory interface, so a fragment
 * can call create(handle) without knowing the underlying providers. Each create call forwards the
 * handle to the delegate's get, which builds a new view model.
 */
package com.selmetec.youla.portfolio.presentation.portfolio_settings;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.DaggerGenerated;
import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

@DaggerGenerated
public final class PortfolioSettingsViewModel_Factory_Impl implements PortfolioSettingsViewModel.Factory {
  private final PortfolioSettingsViewModel_Factory delegateFactory;

  PortfolioSettingsViewModel_Factory_Impl(
      PortfolioSettingsViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  /**
   * This wraps a new adapter in InstanceFactory, whose get returns that one adapter every time. It
   * returns Dagger's internal Provider type.
   */
  public static Provider<PortfolioSettingsViewModel.Factory> createFactoryProvider(
      PortfolioSettingsViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new PortfolioSettingsViewModel_Factory_Impl(delegateFactory));
  }

  @Override
  public PortfolioSettingsViewModel create(SavedStateHandle handle) {
    // The delegate does all the work. The handle is passed through unchanged.
    return delegateFactory.get(handle);
  }

  /**
   * This does the same as createFactoryProvider, but is typed as javax.inject.Provider for callers
   * that expect the standard interface.
   */
  public static javax.inject.Provider<PortfolioSettingsViewModel.Factory> create(
      PortfolioSettingsViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new PortfolioSettingsViewModel_Factory_Impl(delegateFactory));
  }
}
