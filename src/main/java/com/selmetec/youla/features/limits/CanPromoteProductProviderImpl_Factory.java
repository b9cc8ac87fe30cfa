/*
 * Dagger Factory that supplies CanPromoteProductProviderImpl objects backed by a
 * ProductsRepository. The graph builds the factory once through create with a repository provider.
 * Each get() then resolves that provider and passes the repository to newInstance. Code that
 * already holds a repository can call newInstance itself.
 */
package com.selmetec.youla.features.limits;

import com.selmetec.youla.features.product.common.data.ProductsRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CanPromoteProductProviderImpl_Factory implements Factory<CanPromoteProductProviderImpl> {
  private final Provider<ProductsRepository> repositoryProvider;

  private CanPromoteProductProviderImpl_Factory(Provider<ProductsRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public CanPromoteProductProviderImpl get() {
    // The provider is asked again on every call, so each call builds a separate
    // CanPromoteProductProviderImpl.
    return newInstance(repositoryProvider.get());
  }

  public static CanPromoteProductProviderImpl_Factory create(
      Provider<ProductsRepository> repositoryProvider) {
    return new CanPromoteProductProviderImpl_Factory(repositoryProvider);
  }

  public static CanPromoteProductProviderImpl newInstance(ProductsRepository repository) {
    return new CanPromoteProductProviderImpl(repository);
  }
}
