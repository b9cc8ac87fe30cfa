/*
 * Supplies WalletInteractor instances for Dagger; each get() resolves a WalletRepository, a
 * CostFormatter and a ResourceProvider in that order and passes them to the constructor.
 */
package com.selmetec.youla.wallet.domain;

import com.selmetec.youla.utils.CostFormatter;
import com.selmetec.youla.utils.ResourceProvider;
import com.selmetec.youla.wallet.data.WalletRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class WalletInteractor_Factory implements Factory<WalletInteractor> {
  // WalletRepository here, unlike the fill-up and documents interactors, which use
  // WalletActiveRepository; this is the repository built with SharedPreferences as well as
  // WalletApi.
  private final Provider<WalletRepository> repositoryProvider;

  private final Provider<CostFormatter> costFormatterProvider;

  private final Provider<ResourceProvider> resourceProvider;

  public WalletInteractor_Factory(Provider<WalletRepository> repositoryProvider,
      Provider<CostFormatter> costFormatterProvider, Provider<ResourceProvider> resourceProvider) {
    this.repositoryProvider = repositoryProvider;
    this.costFormatterProvider = costFormatterProvider;
    this.resourceProvider = resourceProvider;
  }

  @Override
  public WalletInteractor get() {
    // A fresh interactor per call; sharing one across callers depends on how the component scopes
    // this binding.
    return newInstance(repositoryProvider.get(), costFormatterProvider.get(), resourceProvider.get());
  }

  public static WalletInteractor_Factory create(Provider<WalletRepository> repositoryProvider,
      Provider<CostFormatter> costFormatterProvider, Provider<ResourceProvider> resourceProvider) {
    return new WalletInteractor_Factory(repositoryProvider, costFormatterProvider, resourceProvider);
  }

  // Lets callers build an interactor from resolved instances, skipping the provider layer.
  public static WalletInteractor newInstance(WalletRepository repository,
      CostFormatter costFormatter, ResourceProvider resourceProvider) {
    return new WalletInteractor(repository, costFormatter, resourceProvider);
  }
}
