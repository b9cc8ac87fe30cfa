/*
 * Supplies WalletBalanceFillUpInteractor objects built from a wallet repository, a cost formatter,
 * a resource provider and a transaction date mapper. create stores the four providers. get reads
 * one value from each and passes them to newInstance, which invokes the interactor constructor in
 * that parameter order.
 */
package com.selmetec.youla.wallet.fill_up.domain.interactor;

import com.selmetec.youla.domain.provider.ResourceProvider;
import com.selmetec.youla.utils.CostFormatter;
import com.selmetec.youla.wallet.balance.domain.mapper.WalletTransactionDateMapper;
import com.selmetec.youla.wallet.common.data.repository.WalletActiveRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class WalletBalanceFillUpInteractor_Factory implements Factory<WalletBalanceFillUpInteractor> {
  /**
   * The provider fields are read on every get and never reassigned, which keeps the factory
   * reusable across many interactor builds.
   */
  private final Provider<WalletActiveRepository> walletActiveRepositoryProvider;

  private final Provider<CostFormatter> costFormatterProvider;

  private final Provider<ResourceProvider> resourceProviderProvider;

  private final Provider<WalletTransactionDateMapper> walletTransactionDateMapperProvider;

  private WalletBalanceFillUpInteractor_Factory(
      Provider<WalletActiveRepository> walletActiveRepositoryProvider,
      Provider<CostFormatter> costFormatterProvider,
      Provider<ResourceProvider> resourceProviderProvider,
      Provider<WalletTransactionDateMapper> walletTransactionDateMapperProvider) {
    this.walletActiveRepositoryProvider = walletActiveRepositoryProvider;
    this.costFormatterProvider = costFormatterProvider;
    this.resourceProviderProvider = resourceProviderProvider;
    this.walletTransactionDateMapperProvider = walletTransactionDateMapperProvider;
  }

  @Override
  public WalletBalanceFillUpInteractor get() {
    // Java evaluates these arguments left to right, starting with the repository. If an earlier
    // provider's get throws, the later providers are never asked and no interactor is built.
    return newInstance(walletActiveRepositoryProvider.get(), costFormatterProvider.get(), resourceProviderProvider.get(), walletTransactionDateMapperProvider.get());
  }

  public static WalletBalanceFillUpInteractor_Factory create(
      Provider<WalletActiveRepository> walletActiveRepositoryProvider,
      Provider<CostFormatter> costFormatterProvider,
      Provider<ResourceProvider> resourceProviderProvider,
      Provider<WalletTransactionDateMapper> walletTransactionDateMapperProvider) {
    // Because the constructor is private, this is the only way to construct the factory. Nothing
    // is resolved at this point.
    return new WalletBalanceFillUpInteractor_Factory(walletActiveRepositoryProvider, costFormatterProvider, resourceProviderProvider, walletTransactionDateMapperProvider);
  }

  public static WalletBalanceFillUpInteractor newInstance(
      WalletActiveRepository walletActiveRepository, CostFormatter costFormatter,
      ResourceProvider resourceProvider, WalletTransactionDateMapper walletTransactionDateMapper) {
    // This direct constructor call is shared by get and by any caller that already holds the four
    // values. Each call yields a new interactor object.
    return new WalletBalanceFillUpInteractor(walletActiveRepository, costFormatter, resourceProvider, walletTransactionDateMapper);
  }
}
