/*
 * Dagger factory for WalletBalanceAdapterItemsMapper, which depends on a resource provider, a cost
 * formatter and three smaller mappers for transaction items, range date titles and dates. create()
 * stores a provider for each of the five, get() resolves all five at call time and passes them
 * positionally to newInstance(), and newInstance() runs the constructor in that same order. Three
 * of those dependencies are themselves built by the sibling factories, so changing their
 * constructors changes what these providers must supply.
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
public final class WalletBalanceAdapterItemsMapper_Factory implements Factory<WalletBalanceAdapterItemsMapper> {
  /**
   * Each provider field is resolved only inside get(), so nothing is created while the factory is
   * being wired.
   */
  private final Provider<ResourceProvider> resourceProviderProvider;

  private final Provider<CostFormatter> costFormatterProvider;

  /**
   * Supplies the per-transaction item mapper, which in turn needs its own resource provider and
   * amount mapper.
   */
  private final Provider<WalletTransactionAdapterItemMapper> adapterItemMapperProvider;

  private final Provider<WalletTransactionRangeDateTitleMapper> rangeDateTitleMapperProvider;

  private final Provider<WalletTransactionDateMapper> dateMapperProvider;

  private WalletBalanceAdapterItemsMapper_Factory(
      Provider<ResourceProvider> resourceProviderProvider,
      Provider<CostFormatter> costFormatterProvider,
      Provider<WalletTransactionAdapterItemMapper> adapterItemMapperProvider,
      Provider<WalletTransactionRangeDateTitleMapper> rangeDateTitleMapperProvider,
      Provider<WalletTransactionDateMapper> dateMapperProvider) {
    this.resourceProviderProvider = resourceProviderProvider;
    this.costFormatterProvider = costFormatterProvider;
    this.adapterItemMapperProvider = adapterItemMapperProvider;
    this.rangeDateTitleMapperProvider = rangeDateTitleMapperProvider;
    this.dateMapperProvider = dateMapperProvider;
  }

  @Override
  public WalletBalanceAdapterItemsMapper get() {
    // All five providers are queried on every call in field order, and the results go straight
    // into newInstance(), so each get() returns a new mapper.
    return newInstance(resourceProviderProvider.get(), costFormatterProvider.get(), adapterItemMapperProvider.get(), rangeDateTitleMapperProvider.get(), dateMapperProvider.get());
  }

  public static WalletBalanceAdapterItemsMapper_Factory create(
      Provider<ResourceProvider> resourceProviderProvider,
      Provider<CostFormatter> costFormatterProvider,
      Provider<WalletTransactionAdapterItemMapper> adapterItemMapperProvider,
      Provider<WalletTransactionRangeDateTitleMapper> rangeDateTitleMapperProvider,
      Provider<WalletTransactionDateMapper> dateMapperProvider) {
    return new WalletBalanceAdapterItemsMapper_Factory(resourceProviderProvider, costFormatterProvider, adapterItemMapperProvider, rangeDateTitleMapperProvider, dateMapperProvider);
  }

  /**
   * The parameter names differ from the field names, but the positional order is the one the
   * constructor expects; because all five types differ, a reordering here is caught at compile
   * time.
   */
  public static WalletBalanceAdapterItemsMapper newInstance(ResourceProvider resourceProvider,
      CostFormatter costFormatter, WalletTransactionAdapterItemMapper transactionAdapterItemMapper,
      WalletTransactionRangeDateTitleMapper rangeDateTitleMapper,
      WalletTransactionDateMapper dateMapper) {
    return new WalletBalanceAdapterItemsMapper(resourceProvider, costFormatter, transactionAdapterItemMapper, rangeDateTitleMapper, dateMapper);
  }
}
