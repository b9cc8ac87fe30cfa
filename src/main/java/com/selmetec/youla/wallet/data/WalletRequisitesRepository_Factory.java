/*
 * Supplies WalletRequisitesRepository instances for Dagger from four providers: the WalletApi, a
 * request mapper, a ResourceProvider and a scheme mapper. Each get() resolves all four, in
 * declaration order, and passes them to the repository constructor; the static create() and
 * newInstance() let component code build either the factory or a repository directly.
 */
package com.selmetec.youla.wallet.data;

import com.selmetec.youla.utils.ResourceProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class WalletRequisitesRepository_Factory implements Factory<WalletRequisitesRepository> {
  // The same WalletApi type that the WalletRepository and WalletActiveRepository factories
  // consume.
  private final Provider<WalletApi> walletApiProvider;

  private final Provider<WalletRequisitesRequestMapper> requestMapperProvider;

  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<WalletRequisitesSchemeMapper> schemeMapperProvider;

  public WalletRequisitesRepository_Factory(Provider<WalletApi> walletApiProvider,
      Provider<WalletRequisitesRequestMapper> requestMapperProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<WalletRequisitesSchemeMapper> schemeMapperProvider) {
    this.walletApiProvider = walletApiProvider;
    this.requestMapperProvider = requestMapperProvider;
    this.resourceProvider = resourceProvider;
    this.schemeMapperProvider = schemeMapperProvider;
  }

  @Override
  public WalletRequisitesRepository get() {
    // Argument order must match the constructor's parameter order exactly; the providers are
    // resolved left to right, API first and scheme mapper last.
    return newInstance(walletApiProvider.get(), requestMapperProvider.get(), resourceProvider.get(), schemeMapperProvider.get());
  }

  public static WalletRequisitesRepository_Factory create(
      Provider<WalletApi> walletApiProvider,
      Provider<WalletRequisitesRequestMapper> requestMapperProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<WalletRequisitesSchemeMapper> schemeMapperProvider) {
    return new WalletRequisitesRepository_Factory(walletApiProvider, requestMapperProvider, resourceProvider, schemeMapperProvider);
  }

  // Builds a repository from already resolved dependencies, for callers holding instances rather
  // than providers.
  public static WalletRequisitesRepository newInstance(WalletApi walletApi,
      WalletRequisitesRequestMapper requestMapper, ResourceProvider resourceProvider,
      WalletRequisitesSchemeMapper schemeMapper) {
    return new WalletRequisitesRepository(walletApi, requestMapper, resourceProvider, schemeMapper);
  }
}
