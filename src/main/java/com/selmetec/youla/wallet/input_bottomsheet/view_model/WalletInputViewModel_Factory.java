/*
 * Supplies WalletInputViewModel instances to Dagger. Each one is built from a SchedulersFactory
 * taken from a stored provider at the moment of the request.
 */
package com.selmetec.youla.wallet.input_bottomsheet.view_model;

import com.selmetec.youla.base.utils.rx.SchedulersFactory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class WalletInputViewModel_Factory implements Factory<WalletInputViewModel> {
  /**
   * The provider is kept unresolved, so the schedulers factory is looked up on each get() call and
   * not once when this factory is built.
   */
  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  private WalletInputViewModel_Factory(Provider<SchedulersFactory> schedulersFactoryProvider) {
    this.schedulersFactoryProvider = schedulersFactoryProvider;
  }

  @Override
  public WalletInputViewModel get() {
    // Every call constructs a fresh view model. It shares a SchedulersFactory with earlier ones
    // only if the provider returns the same object.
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
