/*
 * Supplies WalletTransactionFilterAdapterItemMapper instances to Dagger. Each mapper is built from
 * a ResourceProvider and a WalletTransactionRangeDateTitleMapper. create and the constructor keep
 * the two providers unresolved. Each get call resolves both providers and hands the results to
 * newInstance, which constructs a new mapper, so no mapper instance is reused between calls.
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
public final class WalletTransactionFilterAdapterItemMapper_Factory implements Factory<WalletTransactionFilterAdapterItemMapper> {
  private final Provider<ResourceProvider> resourceProvider;

  // The range-date title mapper dependency is itself provided by
  // WalletTransactionRangeDateTitleMapper_Factory. That factory builds a new title mapper on every
  // get unless a scope wraps it.
  private final Provider<WalletTransactionRangeDateTitleMapper> rangeDateTitleMapperProvider;

  public WalletTransactionFilterAdapterItemMapper_Factory(
      Provider<ResourceProvider> resourceProvider,
      Provider<WalletTransactionRangeDateTitleMapper> rangeDateTitleMapperProvider) {
    this.resourceProvider = resourceProvider;
    this.rangeDateTitleMapperProvider = rangeDateTitleMapperProvider;
  }

  @Override
  public WalletTransactionFilterAdapterItemMapper get() {
    // The resolution order follows the constructor's parameter order: resources first, then the
    // title mapper.
    return newInstance(resourceProvider.get(), rangeDateTitleMapperProvider.get());
  }

  public static WalletTransactionFilterAdapterItemMapper_Factory create(
      Provider<ResourceProvider> resourceProvider,
      Provider<WalletTransactionRangeDateTitleMapper> rangeDateTitleMapperProvider) {
    return new WalletTransactionFilterAdapterItemMapper_Factory(resourceProvider, rangeDateTitleMapperProvider);
  }

  public static WalletTransactionFilterAdapterItemMapper newInstance(ResourceProvider resourceProvider,
      WalletTransactionRangeDateTitleMapper rangeDateTitleMapper) {
    // newInstance is static and needs no Provider, so it can build the mapper directly from
    // existing instances.
    return new WalletTransactionFilterAdapterItemMapper(resourceProvider, rangeDateTitleMapper);
  }
}
