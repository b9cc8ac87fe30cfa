/*
 * Dagger factory for WalletTransactionsLoadingInteractor, which takes a repository, an
 * adapter-items mapper and a schedulers factory. create() stores one provider for each of the
 * three, and get() resolves all three at call time and hands them to newInstance(), which calls
 * the constructor in the same order. newInstance() can also be called directly with ready objects.
 */
package com.selmetec.youla.wallet.balance.domain.interactor;

import com.selmetec.youla.base.utils.rx.SchedulersFactory;
import com.selmetec.youla.wallet.balance.domain.mapper.WalletBalanceAdapterItemsMapper;
import com.selmetec.youla.wallet.common.data.repository.WalletActiveRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class WalletTransactionsLoadingInteractor_Factory implements Factory<WalletTransactionsLoadingInteractor> {
  private final Provider<WalletActiveRepository> repositoryProvider;

  private final Provider<WalletBalanceAdapterItemsMapper> mapperProvider;

  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  /**
   * The providers are kept unresolved here, so building the factory does not yet create the
   * repository, mapper or schedulers factory.
   */
  private WalletTransactionsLoadingInteractor_Factory(
      Provider<WalletActiveRepository> repositoryProvider,
      Provider<WalletBalanceAdapterItemsMapper> mapperProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider) {
    this.repositoryProvider = repositoryProvider;
    this.mapperProvider = mapperProvider;
    this.schedulersFactoryProvider = schedulersFactoryProvider;
  }

  @Override
  public WalletTransactionsLoadingInteractor get() {
    // Arguments are resolved left to right, repository first, and passed positionally; each get()
    // builds a new interactor around whatever the three providers return.
    return newInstance(repositoryProvider.get(), mapperProvider.get(), schedulersFactoryProvider.get());
  }

  public static WalletTransactionsLoadingInteractor_Factory create(
      Provider<WalletActiveRepository> repositoryProvider,
      Provider<WalletBalanceAdapterItemsMapper> mapperProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider) {
    return new WalletTransactionsLoadingInteractor_Factory(repositoryProvider, mapperProvider, schedulersFactoryProvider);
  }

  /**
   * The parameter order matches the constructor's and is the order get() supplies them in; the
   * three types are distinct, so a swapped argument fails to compile rather than mixing
   * dependencies.
   */
  public static WalletTransactionsLoadingInteractor newInstance(
      WalletActiveRepository repository, WalletBalanceAdapterItemsMapper mapper,
      SchedulersFactory schedulersFactory) {
    return new WalletTransactionsLoadingInteractor(repository, mapper, schedulersFactory);
  }
}
