/*
 * Builds ProductPhotoDirectoryClearer objects for Dagger from a DirectoryManager and a
 * ProductDraftsStorage. create() keeps the two providers. Every get() asks each provider for a
 * value and passes both to newInstance, which calls the constructor, so each get() yields a new
 * clearer.
 */
package com.selmetec.youla.features.product.add_product.presentation;

import com.selmetec.youla.features.product.productdraft.ProductDraftsStorage;
import com.selmetec.youla.presentation.provider.DirectoryManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@DaggerGenerated
@QualifierMetadata
public final class ProductPhotoDirectoryClearer_Factory implements Factory<ProductPhotoDirectoryClearer> {
  private final Provider<DirectoryManager> directoryManagerProvider;

  private final Provider<ProductDraftsStorage> draftsStorageProvider;

  private ProductPhotoDirectoryClearer_Factory(Provider<DirectoryManager> directoryManagerProvider,
      Provider<ProductDraftsStorage> draftsStorageProvider) {
    this.directoryManagerProvider = directoryManagerProvider;
    this.draftsStorageProvider = draftsStorageProvider;
  }

  @Override
  public ProductPhotoDirectoryClearer get() {
    // Whether the two dependencies are shared across clearers depends on their own bindings, not
    // on this factory.
    return newInstance(directoryManagerProvider.get(), draftsStorageProvider.get());
  }

  public static ProductPhotoDirectoryClearer_Factory create(
      Provider<DirectoryManager> directoryManagerProvider,
      Provider<ProductDraftsStorage> draftsStorageProvider) {
    return new ProductPhotoDirectoryClearer_Factory(directoryManagerProvider, draftsStorageProvider);
  }

  /**
   * Public and static, so code that already holds both dependencies can build a clearer without
   * providers.
   */
  public static ProductPhotoDirectoryClearer newInstance(DirectoryManager directoryManager,
      ProductDraftsStorage draftsStorage) {
    return new ProductPhotoDirectoryClearer(directoryManager, draftsStorage);
  }
}
