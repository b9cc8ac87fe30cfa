/*
 * Builds a WalletInputViewModel from a SchedulersFactory provider. get reads the provider and
 * hands the value to newInstance, which calls the constructor, so every get returns a new view
 * model. create and newInstance let callers skip the factory object or the provider step.
 */
package com.selmetec.youla.wallet.ui.bottomsheet;

import com.selmetec.youla.utils.rx.SchedulersFactory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class WalletInputViewModel_Factory implements Factory<WalletInputViewModel> {
  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  public WalletInputViewModel_Factory(Provider<SchedulersFactory> schedulersFactoryProvider) {
    this.schedulersFactoryProvider = schedulersFactoryProvider;
  }

  @Override
  public WalletInputViewModel get() {
    return newInstance(schedulersFactoryProvider.get());
  }

  public static WalletInputViewModel_Factory create(
      Provider<SchedulersFactory> schedulersFactoryProvider) {
    return new WalletInputViewModel_Factory(schedulersFactoryProvider);
  }

  public static WalletInputViewModel newInstance(SchedulersFactory schedulersFactory) {
    return new WalletInputViewModel(schedulersFactory);
  }
}
