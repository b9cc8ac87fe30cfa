/*
 * Supplies WalletInteractor objects by combining a WalletRepository, a CostFormatter and a
 * ResourceProvider, each read from its own provider. The providers are fixed when create() runs.
 * get() pulls one value from each provider and hands them to newInstance(). newInstance() can also
 * be called on its own to build an interactor from objects already in hand, with no provider
 * involved.
 */
package com.selmetec.youla.wallet.common.domain.interactor;

import com.selmetec.youla.domain.provider.ResourceProvider;
import com.selmetec.youla.utils.CostFormatter;
import com.selmetec.youla.wallet.common.data.repository.WalletRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class WalletInteractor_Factory implements Factory<WalletInteractor> {
  private final Provider<WalletRepository> repositoryProvider;

  private final Provider<CostFormatter> formatterProvider;

  private final Provider<ResourceProvider> resourceProvider;

  private WalletInteractor_Factory(Provider<WalletRepository> repositoryProvider,
      Provider<CostFormatter> formatterProvider, Provider<ResourceProvider> resourceProvider) {
    this.repositoryProvider = repositoryProvider;
    this.formatterProvider = formatterProvider;
    this.resourceProvider = resourceProvider;
  }

  @Override
  public WalletInteractor get() {
    // Each call queries all three providers again, in repository, formatter, resource order, and
    // returns a fresh interactor; nothing is cached here.
    return newInstance(repositoryProvider.get(), formatterProvider.get(), resourceProvider.get());
  }

  public static WalletInteractor_Factory create(Provider<WalletRepository> repositoryProvider,
      Provider<CostFormatter> formatterProvider, Provider<ResourceProvider> resourceProvider) {
    return new WalletInteractor_Factory(repositoryProvider, formatterProvider, resourceProvider);
  }

  public static WalletInteractor newInstance(WalletRepository repository,
      CostFormatter formatter, ResourceProvider resourceProvider) {
    return new WalletInteractor(repository, formatter, resourceProvider);
  }
}
