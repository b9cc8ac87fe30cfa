/*
 * Supplies WalletEDIDataToAdapterItemsMapper objects from two dependencies, a ResourceProvider and
 * a WalletFieldAdapterItemFactory. create stores a provider for each one. get asks both providers
 * for a value and passes the two values to newInstance, which calls the mapper constructor with
 * the arguments in the same order.
 */
package com.selmetec.youla.wallet.documents.edi_apply.domain.mapper;

import com.selmetec.youla.domain.provider.ResourceProvider;
import com.selmetec.youla.wallet.common.utils.WalletFieldAdapterItemFactory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class WalletEDIDataToAdapterItemsMapper_Factory implements Factory<WalletEDIDataToAdapterItemsMapper> {
  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<WalletFieldAdapterItemFactory> fieldAdapterItemFactoryProvider;

  private WalletEDIDataToAdapterItemsMapper_Factory(
      Provider<ResourceProvider> resourceProvider,
      Provider<WalletFieldAdapterItemFactory> fieldAdapterItemFactoryProvider) {
    this.resourceProvider = resourceProvider;
    this.fieldAdapterItemFactoryProvider = fieldAdapterItemFactoryProvider;
  }

  @Override
  public WalletEDIDataToAdapterItemsMapper get() {
    // Both providers are read again on every call, so an unscoped binding yields new dependency
    // objects for each mapper built here.
    return newInstance(resourceProvider.get(), fieldAdapterItemFactoryProvider.get());
  }

  public static WalletEDIDataToAdapterItemsMapper_Factory create(
      Provider<ResourceProvider> resourceProvider,
      Provider<WalletFieldAdapterItemFactory> fieldAdapterItemFactoryProvider) {
    return new WalletEDIDataToAdapterItemsMapper_Factory(resourceProvider, fieldAdapterItemFactoryProvider);
  }

  /**
   * Static and needs no providers, so a caller that already holds both dependencies can build the
   * mapper without a factory object.
   */
  public static WalletEDIDataToAdapterItemsMapper newInstance(ResourceProvider resourceProvider,
      WalletFieldAdapterItemFactory fieldAdapterItemFactory) {
    return new WalletEDIDataToAdapterItemsMapper(resourceProvider, fieldAdapterItemFactory);
  }
}
