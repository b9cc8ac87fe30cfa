/*
 * Dagger factory for WalletTransactionAdapterItemMapper, built from a resource provider and a
 * WalletTransactionAmountMapper. create() stores one provider for each, get() resolves both at
 * call time and passes them to newInstance(), and that method calls the constructor with the
 * resource provider first and the amount mapper second.
 */
package com.selmetec.youla.wallet.balance.domain.mapper;

import com.selmetec.youla.domain.provider.ResourceProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class WalletTransactionAdapterItemMapper_Factory implements Factory<WalletTransactionAdapterItemMapper> {
  private final Provider<ResourceProvider> resourceProviderProvider;

  private final Provider<WalletTransactionAmountMapper> amountMapperProvider;

  private WalletTransactionAdapterItemMapper_Factory(
      Provider<ResourceProvider> resourceProviderProvider,
      Provider<WalletTransactionAmountMapper> amountMapperProvider) {
    this.resourceProviderProvider = resourceProviderProvider;
    this.amountMapperProvider = amountMapperProvider;
  }

  @Override
  public WalletTransactionAdapterItemMapper get() {
    // Both providers are asked on every call, so the amount mapper the new item mapper receives
    // comes from whatever binding backs amountMapperProvider.
    return newInstance(resourceProviderProvider.get(), amountMapperProvider.get());
  }

  public static WalletTransactionAdapterItemMapper_Factory create(
      Provider<ResourceProvider> resourceProviderProvider,
      Provider<WalletTransactionAmountMapper> amountMapperProvider) {
    return new WalletTransactionAdapterItemMapper_Factory(resourceProviderProvider, amountMapperProvider);
  }

  /**
   * Direct constructor call, usable without providers when both objects are already at hand.
   */
  public static WalletTransactionAdapterItemMapper newInstance(ResourceProvider resourceProvider,
      WalletTransactionAmountMapper amountMapper) {
    return new WalletTransactionAdapterItemMapper(resourceProvider, amountMapper);
  }
}
