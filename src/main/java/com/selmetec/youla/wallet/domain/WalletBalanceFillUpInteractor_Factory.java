/*
 * Supplies WalletBalanceFillUpInteractor instances for Dagger. Each get() resolves four
 * dependencies (the active wallet repository, a CostFormatter, a ResourceProvider and a
 * WalletTransactionDateMapper) and passes them to the interactor constructor in that order. The
 * static create() wraps providers into a factory, while newInstance() takes already resolved
 * objects.
 */
package com.selmetec.youla.wallet.domain;

import com.selmetec.youla.utils.CostFormatter;
import com.selmetec.youla.utils.ResourceProvider;
import com.selmetec.youla.wallet.data.WalletActiveRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class WalletBalanceFillUpInteractor_Factory implements Factory<WalletBalanceFillUpInteractor> {
  // Typed on WalletActiveRepository, not WalletRepository, so this interactor draws on the
  // repository built from WalletApi alone, without SharedPreferences.
  private final Provider<WalletActiveRepository> repositoryProvider;

  private final Provider<CostFormatter> costFormatterProvider;

  private final Provider<ResourceProvider> resourceProvider;

  // The date mapper is the only dependency from this domain package; the others come from the data
  // and utils packages.
  private final Provider<WalletTransactionDateMapper> dateMapperProvider;

  public WalletBalanceFillUpInteractor_Factory(
      Provider<WalletActiveRepository> repositoryProvider,
      Provider<CostFormatter> costFormatterProvider, Provider<ResourceProvider> resourceProvider,
      Provider<WalletTransactionDateMapper> dateMapperProvider) {
    this.repositoryProvider = repositoryProvider;
    this.costFormatterProvider = costFormatterProvider;
    this.resourceProvider = resourceProvider;
    this.dateMapperProvider = dateMapperProvider;
  }

  @Override
  public WalletBalanceFillUpInteractor get() {
    // All four providers are resolved on every call, so repeated get() calls yield distinct
    // interactors.
    return newInstance(repositoryProvider.get(), costFormatterProvider.get(), resourceProvider.get(), dateMapperProvider.get());
  }

  public static WalletBalanceFillUpInteractor_Factory create(
      Provider<WalletActiveRepository> repositoryProvider,
      Provider<CostFormatter> costFormatterProvider, Provider<ResourceProvider> resourceProvider,
      Provider<WalletTransactionDateMapper> dateMapperProvider) {
    return new WalletBalanceFillUpInteractor_Factory(repositoryProvider, costFormatterProvider, resourceProvider, dateMapperProvider);
  }

  public static WalletBalanceFillUpInteractor newInstance(WalletActiveRepository repository,
      CostFormatter costFormatter, ResourceProvider resourceProvider,
      WalletTransactionDateMapper dateMapper) {
    return new WalletBalanceFillUpInteractor(repository, costFormatter, resourceProvider, dateMapper);
  }
}
