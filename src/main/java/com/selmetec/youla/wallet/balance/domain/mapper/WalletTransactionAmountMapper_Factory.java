/*
 * Dagger factory for WalletTransactionAmountMapper, which needs a resource provider and a cost
 * formatter. create() keeps one provider for each, and get() resolves both when it is called and
 * forwards them to newInstance(), which calls the constructor with the resource provider first and
 * the formatter second.
 */
package com.selmetec.youla.wallet.balance.domain.mapper;

import com.selmetec.youla.domain.provider.ResourceProvider;
import com.selmetec.youla.utils.CostFormatter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class WalletTransactionAmountMapper_Factory implements Factory<WalletTransactionAmountMapper> {
  private final Provider<ResourceProvider> resourceProviderProvider;

  private final Provider<CostFormatter> costFormatterProvider;

  private WalletTransactionAmountMapper_Factory(Provider<ResourceProvider> resourceProviderProvider,
      Provider<CostFormatter> costFormatterProvider) {
    this.resourceProviderProvider = resourceProviderProvider;
    this.costFormatterProvider = costFormatterProvider;
  }

  @Override
  public WalletTransactionAmountMapper get() {
    // Dependencies are fetched at call time rather than when the factory is built, and each call
    // yields a new amount mapper.
    return newInstance(resourceProviderProvider.get(), costFormatterProvider.get());
  }

  public static WalletTransactionAmountMapper_Factory create(
      Provider<ResourceProvider> resourceProviderProvider,
      Provider<CostFormatter> costFormatterProvider) {
    return new WalletTransactionAmountMapper_Factory(resourceProviderProvider, costFormatterProvider);
  }

  /**
   * Mirrors the constructor's parameter order, so callers that already hold both objects can skip
   * the providers.
   */
  public static WalletTransactionAmountMapper newInstance(ResourceProvider resourceProvider,
      CostFormatter costFormatter) {
    return new WalletTransactionAmountMapper(resourceProvider, costFormatter);
  }
}
