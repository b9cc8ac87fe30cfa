/*
 * Dagger factory for WalletTransactionsInteractor, whose single dependency is a
 * WalletActiveRepository. create() wraps a provider for that repository, and get() asks the
 * provider for a repository at call time and passes it to newInstance(), which runs the
 * constructor directly.
 */
package com.selmetec.youla.wallet.balance.domain.interactor;

import com.selmetec.youla.wallet.common.data.repository.WalletActiveRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class WalletTransactionsInteractor_Factory implements Factory<WalletTransactionsInteractor> {
  private final Provider<WalletActiveRepository> repositoryProvider;

  /**
   * Private so that instances come only from create(); there is no shared holder here because each
   * factory carries its own provider.
   */
  private WalletTransactionsInteractor_Factory(Provider<WalletActiveRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public WalletTransactionsInteractor get() {
    // The repository is resolved on every get(), not when the factory is built, so whether it is
    // shared depends on how the provider was bound.
    return newInstance(repositoryProvider.get());
  }

  public static WalletTransactionsInteractor_Factory create(
      Provider<WalletActiveRepository> repositoryProvider) {
    return new WalletTransactionsInteractor_Factory(repositoryProvider);
  }

  public static WalletTransactionsInteractor newInstance(WalletActiveRepository repository) {
    return new WalletTransactionsInteractor(repository);
  }
}
