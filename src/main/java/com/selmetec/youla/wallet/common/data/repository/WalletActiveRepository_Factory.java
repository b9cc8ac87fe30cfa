/*
 * Builds WalletActiveRepository instances for Dagger by combining seven dependency providers: the
 * wallet API, resources, a balance request mapper, documents and transactions caches, and amount
 * and date mappers. create() stores the providers, and each get() resolves all seven in a fixed
 * order before passing them to the repository constructor. Nothing is cached here, so every get()
 * yields a fresh repository built from whatever the providers return at that moment.
 */
package com.selmetec.youla.wallet.common.data.repository;

import com.selmetec.youla.domain.provider.ResourceProvider;
import com.selmetec.youla.wallet.balance.data.cache.WalletTransactionsCache;
import com.selmetec.youla.wallet.balance.data.mapper.WalletBalanceRequestMapper;
import com.selmetec.youla.wallet.balance.domain.mapper.WalletTransactionAmountMapper;
import com.selmetec.youla.wallet.balance.domain.mapper.WalletTransactionDateMapper;
import com.selmetec.youla.wallet.common.data.api.WalletApi;
import com.selmetec.youla.wallet.documents.data.cache.WalletDocumentsCache;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class WalletActiveRepository_Factory implements Factory<WalletActiveRepository> {
  /**
   * The providers are kept unresolved until get(); storing them instead of values lets each
   * repository receive objects produced at request time.
   */
  private final Provider<WalletApi> walletApiProvider;

  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<WalletBalanceRequestMapper> balanceRequestMapperProvider;

  private final Provider<WalletDocumentsCache> documentsCacheProvider;

  private final Provider<WalletTransactionsCache> transactionsCacheProvider;

  private final Provider<WalletTransactionAmountMapper> transactionAmountMapperProvider;

  private final Provider<WalletTransactionDateMapper> transactionDateMapperProvider;

  private WalletActiveRepository_Factory(Provider<WalletApi> walletApiProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<WalletBalanceRequestMapper> balanceRequestMapperProvider,
      Provider<WalletDocumentsCache> documentsCacheProvider,
      Provider<WalletTransactionsCache> transactionsCacheProvider,
      Provider<WalletTransactionAmountMapper> transactionAmountMapperProvider,
      Provider<WalletTransactionDateMapper> transactionDateMapperProvider) {
    this.walletApiProvider = walletApiProvider;
    this.resourceProvider = resourceProvider;
    this.balanceRequestMapperProvider = balanceRequestMapperProvider;
    this.documentsCacheProvider = documentsCacheProvider;
    this.transactionsCacheProvider = transactionsCacheProvider;
    this.transactionAmountMapperProvider = transactionAmountMapperProvider;
    this.transactionDateMapperProvider = transactionDateMapperProvider;
  }

  @Override
  public WalletActiveRepository get() {
    // Arguments are resolved left to right and must stay in the same positional order as
    // newInstance's parameters. Several share no type, but the two caches and the two mappers
    // would be mismatched at compile time only if their types differed, so reordering is caught by
    // the compiler.
    return newInstance(walletApiProvider.get(), resourceProvider.get(), balanceRequestMapperProvider.get(), documentsCacheProvider.get(), transactionsCacheProvider.get(), transactionAmountMapperProvider.get(), transactionDateMapperProvider.get());
  }

  /**
   * Providers are stored as given, with no null check, so a null provider surfaces only as an
   * exception in get().
   */
  public static WalletActiveRepository_Factory create(
      Provider<WalletApi> walletApiProvider, Provider<ResourceProvider> resourceProvider,
      Provider<WalletBalanceRequestMapper> balanceRequestMapperProvider,
      Provider<WalletDocumentsCache> documentsCacheProvider,
      Provider<WalletTransactionsCache> transactionsCacheProvider,
      Provider<WalletTransactionAmountMapper> transactionAmountMapperProvider,
      Provider<WalletTransactionDateMapper> transactionDateMapperProvider) {
    return new WalletActiveRepository_Factory(walletApiProvider, resourceProvider, balanceRequestMapperProvider, documentsCacheProvider, transactionsCacheProvider, transactionAmountMapperProvider, transactionDateMapperProvider);
  }

  /**
   * Builds the repository directly from already resolved values, which allows construction without
   * any providers, for example in tests.
   */
  public static WalletActiveRepository newInstance(WalletApi walletApi,
      ResourceProvider resourceProvider, WalletBalanceRequestMapper balanceRequestMapper,
      WalletDocumentsCache documentsCache, WalletTransactionsCache transactionsCache,
      WalletTransactionAmountMapper transactionAmountMapper,
      WalletTransactionDateMapper transactionDateMapper) {
    return new WalletActiveRepository(walletApi, resourceProvider, balanceRequestMapper, documentsCache, transactionsCache, transactionAmountMapper, transactionDateMapper);
  }
}
