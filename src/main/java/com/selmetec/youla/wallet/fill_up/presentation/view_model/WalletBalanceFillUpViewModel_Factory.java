/*
 * Creates WalletBalanceFillUpViewModel objects from a schedulers factory, the fill-up interactor,
 * a cost formatter and a resource provider. create wraps the four providers once. Each get
 * resolves them and forwards the values to newInstance, which calls the view model constructor
 * with them in the same order.
 */
package com.selmetec.youla.wallet.fill_up.presentation.view_model;

import com.selmetec.youla.base.utils.rx.SchedulersFactory;
import com.selmetec.youla.domain.provider.ResourceProvider;
import com.selmetec.youla.utils.CostFormatter;
import com.selmetec.youla.wallet.fill_up.domain.interactor.WalletBalanceFillUpInteractor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class WalletBalanceFillUpViewModel_Factory implements Factory<WalletBalanceFillUpViewModel> {
  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  /**
   * Whatever this provider returns goes straight to the view model. The factory adds no caching of
   * its own, so sharing an interactor between view models depends only on the binding behind the
   * provider.
   */
  private final Provider<WalletBalanceFillUpInteractor> walletBalanceFillUpInteractorProvider;

  private final Provider<CostFormatter> costFormatterProvider;

  private final Provider<ResourceProvider> resourceProviderProvider;

  private WalletBalanceFillUpViewModel_Factory(
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<WalletBalanceFillUpInteractor> walletBalanceFillUpInteractorProvider,
      Provider<CostFormatter> costFormatterProvider,
      Provider<ResourceProvider> resourceProviderProvider) {
    this.schedulersFactoryProvider = schedulersFactoryProvider;
    this.walletBalanceFillUpInteractorProvider = walletBalanceFillUpInteractorProvider;
    this.costFormatterProvider = costFormatterProvider;
    this.resourceProviderProvider = resourceProviderProvider;
  }

  @Override
  public WalletBalanceFillUpViewModel get() {
    // The four providers are read left to right on each get. Because newInstance always uses new,
    // a second get yields a separate view model object.
    return newInstance(schedulersFactoryProvider.get(), walletBalanceFillUpInteractorProvider.get(), costFormatterProvider.get(), resourceProviderProvider.get());
  }

  public static WalletBalanceFillUpViewModel_Factory create(
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<WalletBalanceFillUpInteractor> walletBalanceFillUpInteractorProvider,
      Provider<CostFormatter> costFormatterProvider,
      Provider<ResourceProvider> resourceProviderProvider) {
    // The constructor is private, so this is the only way to build the factory. It keeps the
    // providers unresolved until get.
    return new WalletBalanceFillUpViewModel_Factory(schedulersFactoryProvider, walletBalanceFillUpInteractorProvider, costFormatterProvider, resourceProviderProvider);
  }

  public static WalletBalanceFillUpViewModel newInstance(SchedulersFactory schedulersFactory,
      WalletBalanceFillUpInteractor walletBalanceFillUpInteractor, CostFormatter costFormatter,
      ResourceProvider resourceProvider) {
    // Both get and direct callers end here. The argument order must match the view model
    // constructor's parameter list.
    return new WalletBalanceFillUpViewModel(schedulersFactory, walletBalanceFillUpInteractor, costFormatter, resourceProvider);
  }
}
