/*
 * Builds WalletDocumentsDataToAdapterItemsMapper objects for dependency injection: create stores a
 * provider of ResourceProvider, and each get pulls one ResourceProvider from it and hands it to
 * newInstance, which calls the mapper constructor directly.
 */
package com.selmetec.youla.wallet.documents.domain.mapper;

import com.selmetec.youla.domain.provider.ResourceProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class WalletDocumentsDataToAdapterItemsMapper_Factory implements Factory<WalletDocumentsDataToAdapterItemsMapper> {
  private final Provider<ResourceProvider> resourceProvider;

  private WalletDocumentsDataToAdapterItemsMapper_Factory(
      Provider<ResourceProvider> resourceProvider) {
    this.resourceProvider = resourceProvider;
  }

  @Override
  public WalletDocumentsDataToAdapterItemsMapper get() {
    // A new mapper is built on every call, because the factory caches nothing; any reuse has to
    // come from a scope applied around this factory.
    return newInstance(resourceProvider.get());
  }

  public static WalletDocumentsDataToAdapterItemsMapper_Factory create(
      Provider<ResourceProvider> resourceProvider) {
    return new WalletDocumentsDataToAdapterItemsMapper_Factory(resourceProvider);
  }

  public static WalletDocumentsDataToAdapterItemsMapper newInstance(ResourceProvider resourceProvider) {
    return new WalletDocumentsDataToAdapterItemsMapper(resourceProvider);
  }
}
