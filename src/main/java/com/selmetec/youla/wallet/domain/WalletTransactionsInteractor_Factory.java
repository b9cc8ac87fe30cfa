/*
 * Supplies WalletTransactionsInteractor instances to Dagger. Each interactor is built from six
 * dependencies: the active wallet repository, the adapter-item and section mappers, a
 * ResourceProvider, and the amount and date mappers. create and the constructor only store the six
 * providers. Each get call resolves all six in constructor order and builds a new interactor.
 * Because each dependency is resolved separately, the interactor's amount and date mappers are
 * separate objects from those inside its adapter-item and section mappers, unless their providers
 * are scoped.
 */
package com.selmetec.youla.wallet.domain;

import com.selmetec.youla.utils.ResourceProvider;
import com.selmetec.youla.wallet.data.WalletActiveRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class WalletTransactionsInteractor_Factory implements Factory<WalletTransactionsInteractor> {
  // The repository provider is the only dependency here from the data package; the others are
  // mappers from the domain package or shared utilities.
  private final Provider<WalletActiveRepository> repositoryProvider;

  private final Provider<WalletTransactionAdapterItemMapper> adapterItemMapperProvider;

  private final Provider<WalletTransactionSectionAdapterItemMapper> sectionAdapterItemMapperProvider;

  private final Provider<ResourceProvider> resourceProvider;

  // Amount and date mappers are injected again here, as well as inside the item mappers, so the
  // interactor can use them directly.
  private final Provider<WalletTransactionAmountMapper> amountMapperProvider;

  private final Provider<WalletTransactionDateMapper> dateMapperProvider;

  public WalletTransactionsInteractor_Factory(Provider<WalletActiveRepository> repositoryProvider,
      Provider<WalletTransactionAdapterItemMapper> adapterItemMapperProvider,
      Provider<WalletTransactionSectionAdapterItemMapper> sectionAdapterItemMapperProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<WalletTransactionAmountMapper> amountMapperProvider,
      Provider<WalletTransactionDateMapper> dateMapperProvider) {
    this.repositoryProvider = repositoryProvider;
    this.adapterItemMapperProvider = adapterItemMapperProvider;
    this.sectionAdapterItemMapperProvider = sectionAdapterItemMapperProvider;
    this.resourceProvider = resourceProvider;
    this.amountMapperProvider = amountMapperProvider;
    this.dateMapperProvider = dateMapperProvider;
  }

  @Override
  public WalletTransactionsInteractor get() {
    // All six providers are resolved eagerly on every call. If any of them fails, no interactor is
    // built and the failure propagates to the caller of get.
    return newInstance(repositoryProvider.get(), adapterItemMapperProvider.get(), sectionAdapterItemMapperProvider.get(), resourceProvider.get(), amountMapperProvider.get(), dateMapperProvider.get());
  }

  public static WalletTransactionsInteractor_Factory create(
      Provider<WalletActiveRepository> repositoryProvider,
      Provider<WalletTransactionAdapterItemMapper> adapterItemMapperProvider,
      Provider<WalletTransactionSectionAdapterItemMapper> sectionAdapterItemMapperProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<WalletTransactionAmountMapper> amountMapperProvider,
      Provider<WalletTransactionDateMapper> dateMapperProvider) {
    // create only wraps the providers, so building this factory does not trigger construction of
    // any dependency.
    return new WalletTransactionsInteractor_Factory(repositoryProvider, adapterItemMapperProvider, sectionAdapterItemMapperProvider, resourceProvider, amountMapperProvider, dateMapperProvider);
  }

  public static WalletTransactionsInteractor newInstance(WalletActiveRepository repository,
      WalletTransactionAdapterItemMapper adapterItemMapper,
      WalletTransactionSectionAdapterItemMapper sectionAdapterItemMapper,
      ResourceProvider resourceProvider, WalletTransactionAmountMapper amountMapper,
      WalletTransactionDateMapper dateMapper) {
    // The argument order must match the interactor's constructor exactly. Several parameters share
    // the ResourceProvider or mapper types across the Wallet factories, so a swap would not be
    // caught if the types happened to line up.
    return new WalletTransactionsInteractor(repository, adapterItemMapper, sectionAdapterItemMapper, resourceProvider, amountMapper, dateMapper);
  }
}
