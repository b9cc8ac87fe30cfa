/*
 * Produces ProductPhotoDirectoryClearer objects from a DirectoryManager and a ProductDraftsStorage
 * obtained through Dagger providers. get() resolves the directory manager first and the drafts
 * storage second, then passes both to the clearer's constructor through newInstance. Nothing is
 * cached, so every call yields a new clearer.
 */
package com.selmetec.youla.product;

import com.selmetec.youla.productdraft.ProductDraftsStorage;
import com.selmetec.youla.presentation.provider.DirectoryManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal"
})
public final class ProductPhotoDirectoryClearer_Factory implements Factory<ProductPhotoDirectoryClearer> {
  private final Provider<DirectoryManager> directoryManagerProvider;

  private final Provider<ProductDraftsStorage> productDraftsStorageProvider;

  public ProductPhotoDirectoryClearer_Factory(
      Provider<DirectoryManager> directoryManagerProvider,
      Provider<ProductDraftsStorage> productDraftsStorageProvider) {
    this.directoryManagerProvider = directoryManagerProvider;
    this.productDraftsStorageProvider = productDraftsStorageProvider;
  }

  @Override
  public ProductPhotoDirectoryClearer get() {
    return newInstance(directoryManagerProvider.get(), productDraftsStorageProvider.get());
  }

  // Takes the providers in constructor order: the directory manager, then the drafts storage.
  public static ProductPhotoDirectoryClearer_Factory create(
      Provider<DirectoryManager> directoryManagerProvider,
      Provider<ProductDraftsStorage> productDraftsStorageProvider) {
    return new ProductPhotoDirectoryClearer_Factory(directoryManagerProvider, productDraftsStorageProvider);
  }

  // Static entry point that skips the providers when both dependencies are already available as
  // values.
  public static ProductPhotoDirectoryClearer newInstance(DirectoryManager directoryManager,
      ProductDraftsStorage productDraftsStorage) {
    return new ProductPhotoDirectoryClearer(directoryManager, productDraftsStorage);
  }
}
