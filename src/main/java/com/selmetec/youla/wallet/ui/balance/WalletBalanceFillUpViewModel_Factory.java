/*
 * Builds WalletBalanceFillUpViewModel for Dagger. get reads the four providers in constructor
 * order and hands the values to newInstance, which calls the view model's constructor. create is a
 * static wrapper around this class's constructor. Nothing is cached here, so every get returns a
 * new view model.
 */
package com.selmetec.youla.wallet.ui.balance;

import com.selmetec.youla.utils.CostFormatter;
import com.selmetec.youla.utils.ResourceProvider;
import com.selmetec.youla.utils.rx.SchedulersFactory;
import com.selmetec.youla.wallet.domain.WalletBalanceFillUpInteractor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class WalletBalanceFillUpViewModel_Factory implements Factory<WalletBalanceFillUpViewModel> {
  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  private final Provider<WalletBalanceFillUpInteractor> interactorProvider;

  private final Provider<CostFormatter> costFormatterProvider;

  private final Provider<ResourceProvider> resourceProviderProvider;

  public WalletBalanceFillUpViewModel_Factory(
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<WalletBalanceFillUpInteractor> interactorProvider,
      Provider<CostFormatter> costFormatterProvider,
      Provider<ResourceProvider> resourceProviderProvider) {
    this.schedulersFactoryProvider = schedulersFactoryProvider;
    this.interactorProvider = interactorProvider;
    this.costFormatterProvider = costFormatterProvider;
    this.resourceProviderProvider = resourceProviderProvider;
  }

  /**
   * Reads every provider afresh on each call; a provider that throws stops construction before the
   * view model exists.
   */
  @Override
  public WalletBalanceFillUpViewModel get() {
    return newInstance(schedulersFactoryProvider.get(), interactorProvider.get(), costFormatterProvider.get(), resourceProviderProvider.get());
  }

  public static WalletBalanceFillUpViewModel_Factory create(
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<WalletBalanceFillUpInteractor> interactorProvider,
      Provider<CostFormatter> costFormatterProvider,
      Provider<ResourceProvider> resourceProviderProvider) {
    return new WalletBalanceFillUpViewModel_Factory(schedulersFactoryProvider, interactorProvider, costFormatterProvider, resourceProviderProvider);
  }

  /**
   * Static so a caller that already holds the four dependencies can build the view model without
   * wrapping them in providers. The argument order must match the view model's constructor.
   */
  public static WalletBalanceFillUpViewModel newInstance(SchedulersFactory schedulersFactory,
      WalletBalanceFillUpInteractor interactor, CostFormatter costFormatter,
      ResourceProvider resourceProvider) {
    return new WalletBalanceFillUpViewModel(schedulersFactory, interactor, costFormatter, resourceProvider);
  }
}
