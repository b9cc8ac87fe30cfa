/*
 * Assembles WalletRequisitesRepository objects for Dagger from three providers: the wallet API,
 * the request mapper and a resource provider. create() stores the providers, and each get()
 * resolves all three and passes them to newInstance. Within this class, newInstance is the only
 * place the repository constructor is called.
 */
package com.selmetec.youla.wallet.requisites.data.repository;

import com.selmetec.youla.domain.provider.ResourceProvider;
import com.selmetec.youla.wallet.common.data.api.WalletApi;
import com.selmetec.youla.wallet.requisites.data.mapper.WalletRequisitesRequestMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class WalletRequisitesRepository_Factory implements Factory<WalletRequisitesRepository> {
  private final Provider<WalletApi> walletApiProvider;

  private final Provider<WalletRequisitesRequestMapper> requestMapperProvider;

  private final Provider<ResourceProvider> resourceProvider;

  private WalletRequisitesRepository_Factory(Provider<WalletApi> walletApiProvider,
      Provider<WalletRequisitesRequestMapper> requestMapperProvider,
      Provider<ResourceProvider> resourceProvider) {
    this.walletApiProvider = walletApiProvider;
    this.requestMapperProvider = requestMapperProvider;
    this.resourceProvider = resourceProvider;
  }

  @Override
  public WalletRequisitesRepository get() {
    // Java evaluates arguments left to right, so the API provider is queried first. If any
    // provider throws, no repository is built, and the providers to its left have already run.
    return newInstance(walletApiProvider.get(), requestMapperProvider.get(), resourceProvider.get());
  }

  public static WalletRequisitesRepository_Factory create(Provider<WalletApi> walletApiProvider,
      Provider<WalletRequisitesRequestMapper> requestMapperProvider,
      Provider<ResourceProvider> resourceProvider) {
    return new WalletRequisitesRepository_Factory(walletApiProvider, requestMapperProvider, resourceProvider);
  }

  /**
   * The argument order mirrors the repository constructor, so reordering it here also means
   * changing the calls in get() and create().
   */
  public static WalletRequisitesRepository newInstance(WalletApi walletApi,
      WalletRequisitesRequestMapper requestMapper, ResourceProvider resourceProvider) {
    return new WalletRequisitesRepository(walletApi, requestMapper, resourceProvider);
  }
}
