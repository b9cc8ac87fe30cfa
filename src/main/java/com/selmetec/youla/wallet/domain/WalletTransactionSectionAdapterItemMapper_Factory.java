/*
 * Supplies WalletTransactionSectionAdapterItemMapper instances. Each mapper wraps a
 * WalletTransactionDateMapper. The factory stores a single provider for the date mapper and
 * resolves it on every get call, then constructs a new section mapper around the result.
 */
package com.selmetec.youla.wallet.domain;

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
public final class WalletTransactionSectionAdapterItemMapper_Factory implements Factory<WalletTransactionSectionAdapterItemMapper> {
  private final Provider<WalletTransactionDateMapper> dateMapperProvider;

  public WalletTransactionSectionAdapterItemMapper_Factory(
      Provider<WalletTransactionDateMapper> dateMapperProvider) {
    this.dateMapperProvider = dateMapperProvider;
  }

  @Override
  public WalletTransactionSectionAdapterItemMapper get() {
    // With the unscoped date mapper factory, each call here also yields a new date mapper. The
    // section mapper then does not share its date mapper with other consumers, such as the
    // interactor.
    return newInstance(dateMapperProvider.get());
  }

  public static WalletTransactionSectionAdapterItemMapper_Factory create(
      Provider<WalletTransactionDateMapper> dateMapperProvider) {
    return new WalletTransactionSectionAdapterItemMapper_Factory(dateMapperProvider);
  }

  public static WalletTransactionSectionAdapterItemMapper newInstance(
      WalletTransactionDateMapper dateMapper) {
    // newInstance is static, so it can wrap an already obtained date mapper without going through
    // this factory.
    return new WalletTransactionSectionAdapterItemMapper(dateMapper);
  }
}
