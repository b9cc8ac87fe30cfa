/*
 * Supplies WalletTransactionAmountMapper instances to Dagger. The mapper is built from a
 * ResourceProvider and a CostFormatter. The providers are only stored by the constructor or by
 * create. Each get call resolves both providers and builds a new mapper from the results, so every
 * caller gets its own mapper even when the two dependencies are shared.
 */
package com.selmetec.youla.wallet.domain;

import com.selmetec.youla.utils.CostFormatter;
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
public final class WalletTransactionAmountMapper_Factory implements Factory<WalletTransactionAmountMapper> {
  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<CostFormatter> costFormatterProvider;

  public WalletTransactionAmountMapper_Factory(Provider<ResourceProvider> resourceProvider,
      Provider<CostFormatter> costFormatterProvider) {
    this.resourceProvider = resourceProvider;
    this.costFormatterProvider = costFormatterProvider;
  }

  @Override
  public WalletTransactionAmountMapper get() {
    // Both dependencies are fetched on every call and nothing is cached. Scoping, if any, has to
    // come from the providers themselves.
    return newInstance(resourceProvider.get(), costFormatterProvider.get());
  }

  public static WalletTransactionAmountMapper_Factory create(Provider<ResourceProvider> resourceProvider,
      Provider<CostFormatter> costFormatterProvider) {
    return new WalletTransactionAmountMapper_Factory(resourceProvider, costFormatterProvider);
  }

  public static WalletTransactionAmountMapper newInstance(ResourceProvider resourceProvider,
      CostFormatter costFormatter) {
    // newInstance takes the dependencies directly, so it can be used without any Provider
    // wrapping.
    return new WalletTransactionAmountMapper(resourceProvider, costFormatter);
  }
}
