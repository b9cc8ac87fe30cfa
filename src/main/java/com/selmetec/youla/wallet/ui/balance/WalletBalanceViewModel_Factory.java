/*
 * Builds WalletBalanceViewModel from seven dependencies. get reads all seven providers in
 * constructor order and passes the values to newInstance, which calls the constructor. Nothing is
 * cached, so each get yields a new view model; whether its interactor, mappers or formatters are
 * shared depends on the providers' scopes. create and the public constructor are interchangeable
 * ways to make the factory. Adding a dependency to the view model means changing the fields, both
 * constructors, get, create and newInstance together, keeping one order throughout.
 */
package com.selmetec.youla.wallet.ui.balance;

import com.selmetec.youla.utils.CostFormatter;
import com.selmetec.youla.utils.ResourceProvider;
import com.selmetec.youla.utils.rx.SchedulersFactory;
import com.selmetec.youla.wallet.domain.WalletOperationsFilterAdapterItemMapper;
import com.selmetec.youla.wallet.domain.WalletTransactionFilterAdapterItemMapper;
import com.selmetec.youla.wallet.domain.WalletTransactionRangeDateTitleMapper;
import com.selmetec.youla.wallet.domain.WalletTransactionsInteractor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class WalletBalanceViewModel_Factory implements Factory<WalletBalanceViewModel> {
  private final Provider<WalletTransactionsInteractor> interactorProvider;

  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  private final Provider<CostFormatter> costFormatterProvider;

  private final Provider<ResourceProvider> resourceProviderProvider;

  /**
   * The three mapper providers have distinct types, so a mismatch in argument order is rejected at
   * compile time.
   */
  private final Provider<WalletTransactionFilterAdapterItemMapper> transactionFilterMapperProvider;

  private final Provider<WalletTransactionRangeDateTitleMapper> rangeDateTitleMapperProvider;

  private final Provider<WalletOperationsFilterAdapterItemMapper> operationsFilterMapperProvider;

  public WalletBalanceViewModel_Factory(
      Provider<WalletTransactionsInteractor> interactorProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<CostFormatter> costFormatterProvider,
      Provider<ResourceProvider> resourceProviderProvider,
      Provider<WalletTransactionFilterAdapterItemMapper> transactionFilterMapperProvider,
      Provider<WalletTransactionRangeDateTitleMapper> rangeDateTitleMapperProvider,
      Provider<WalletOperationsFilterAdapterItemMapper> operationsFilterMapperProvider) {
    this.interactorProvider = interactorProvider;
    this.schedulersFactoryProvider = schedulersFactoryProvider;
    this.costFormatterProvider = costFormatterProvider;
    this.resourceProviderProvider = resourceProviderProvider;
    this.transactionFilterMapperProvider = transactionFilterMapperProvider;
    this.rangeDateTitleMapperProvider = rangeDateTitleMapperProvider;
    this.operationsFilterMapperProvider = operationsFilterMapperProvider;
  }

  /**
   * Providers are read left to right; if one throws, the later ones are never asked and no view
   * model is built.
   */
  @Override
  public WalletBalanceViewModel get() {
    return newInstance(interactorProvider.get(), schedulersFactoryProvider.get(), costFormatterProvider.get(), resourceProviderProvider.get(), transactionFilterMapperProvider.get(), rangeDateTitleMapperProvider.get(), operationsFilterMapperProvider.get());
  }

  public static WalletBalanceViewModel_Factory create(
      Provider<WalletTransactionsInteractor> interactorProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<CostFormatter> costFormatterProvider,
      Provider<ResourceProvider> resourceProviderProvider,
      Provider<WalletTransactionFilterAdapterItemMapper> transactionFilterMapperProvider,
      Provider<WalletTransactionRangeDateTitleMapper> rangeDateTitleMapperProvider,
      Provider<WalletOperationsFilterAdapterItemMapper> operationsFilterMapperProvider) {
    return new WalletBalanceViewModel_Factory(interactorProvider, schedulersFactoryProvider, costFormatterProvider, resourceProviderProvider, transactionFilterMapperProvider, rangeDateTitleMapperProvider, operationsFilterMapperProvider);
  }

  /**
   * Lets callers holding concrete dependencies build the view model directly, bypassing providers.
   * The parameter order mirrors the view model's constructor.
   */
  public static WalletBalanceViewModel newInstance(WalletTransactionsInteractor interactor,
      SchedulersFactory schedulersFactory, CostFormatter costFormatter,
      ResourceProvider resourceProvider,
      WalletTransactionFilterAdapterItemMapper transactionFilterMapper,
      WalletTransactionRangeDateTitleMapper rangeDateTitleMapper,
      WalletOperationsFilterAdapterItemMapper operationsFilterMapper) {
    return new WalletBalanceViewModel(interactor, schedulersFactory, costFormatter, resourceProvider, transactionFilterMapper, rangeDateTitleMapper, operationsFilterMapper);
  }
}
