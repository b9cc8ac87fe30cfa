/*
 * Supplies WalletTransactionAdapterItemMapper instances to Dagger. The mapper is built from a
 * ResourceProvider and a WalletTransactionAmountMapper. create only stores the two providers and
 * resolves neither of them. Each get call resolves both providers and passes the results to
 * newInstance, which builds a new mapper every time. Whether the two dependencies are shared
 * between mappers depends on how their own providers are scoped.
 */
package com.selmetec.youla.wallet.domain;

import com.selmetec.youla.utils.ResourceProvider;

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
public final class WalletTransactionAdapterItemMapper_Factory implements Factory<WalletTransactionAdapterItemMapper> {
  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<WalletTransactionAmountMapper> amountMapperProvider;

  public WalletTransactionAdapterItemMapper_Factory(Provider<ResourceProvider> resourceProvider,
      Provider<WalletTransactionAmountMapper> amountMapperProvider) {
    this.resourceProvider = resourceProvider;
    this.amountMapperProvider = amountMapperProvider;
  }

  @Override
  public WalletTransactionAdapterItemMapper get() {
    // The resource provider is resolved before the amount mapper, in the same order as the
    // constructor's parameters.
    return newInstance(resourceProvider.get(), amountMapperProvider.get());
  }

  public static WalletTransactionAdapterItemMapper_Factory create(Provider<ResourceProvider> resourceProvider,
      Provider<WalletTransactionAmountMapper> amountMapperProvider) {
    return new WalletTransactionAdapterItemMapper_Factory(resourceProvider, amountMapperProvider);
  }

  public static WalletTransactionAdapterItemMapper newInstance(ResourceProvider resourceProvider,
      WalletTransactionAmountMapper amountMapper) {
    // newInstance is static, so other code can build the mapper from ready instances without
    // creating the factory at all.
    return new WalletTransactionAdapterItemMapper(resourceProvider, amountMapper);
  }
}
