/*
 * Builds WalletEDIDataToAdapterItemsMapper objects for Dagger from a held ResourceProvider
 * provider. Each get() pulls a ResourceProvider and constructs a new mapper through newInstance.
 */
package com.selmetec.youla.wallet.ui.documents.edi_apply.domain.mapper;

import com.selmetec.youla.utils.ResourceProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class WalletEDIDataToAdapterItemsMapper_Factory implements Factory<WalletEDIDataToAdapterItemsMapper> {
  // This provider is queried on every get() rather than once, so the binding's scoping decides
  // whether mappers share one ResourceProvider.
  private final Provider<ResourceProvider> resourceProvider;

  public WalletEDIDataToAdapterItemsMapper_Factory(Provider<ResourceProvider> resourceProvider) {
    this.resourceProvider = resourceProvider;
  }

  @Override
  public WalletEDIDataToAdapterItemsMapper get() {
    return newInstance(resourceProvider.get());
  }

  public static WalletEDIDataToAdapterItemsMapper_Factory create(
      Provider<ResourceProvider> resourceProvider) {
    return new WalletEDIDataToAdapterItemsMapper_Factory(resourceProvider);
  }

  public static WalletEDIDataToAdapterItemsMapper newInstance(ResourceProvider resourceProvider) {
    return new WalletEDIDataToAdapterItemsMapper(resourceProvider);
  }
}
