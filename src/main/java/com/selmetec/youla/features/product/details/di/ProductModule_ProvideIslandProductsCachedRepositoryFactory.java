/*
 * Supplies an IslandProductCachedRepository to Dagger by taking a ProductsRepository from its
 * provider and passing it to ProductModule.provideIslandProductsCachedRepository. The constructor
 * is private, so instances come only from create. Each get call looks up the dependency first and
 * then calls the module. The factory keeps no result, so every get call asks the module again;
 * ActivityScope is recorded only as metadata on the class.
 */
package com.selmetec.youla.features.product.details.di;

import com.selmetec.youla.features.product.common.data.ProductsRepository;
import com.selmetec.youla.product.island.dependencies.IslandProductCachedRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("com.selmetec.youla.di.qualifier.ActivityScope")
public final class ProductModule_ProvideIslandProductsCachedRepositoryFactory implements Factory<IslandProductCachedRepository> {
  private final ProductModule module;

  private final Provider<ProductsRepository> repositoryProvider;

  private ProductModule_ProvideIslandProductsCachedRepositoryFactory(ProductModule module,
      Provider<ProductsRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public IslandProductCachedRepository get() {
    // The repository provider is resolved again on each call, before the module method runs.
    return provideIslandProductsCachedRepository(module, repositoryProvider.get());
  }

  public static ProductModule_ProvideIslandProductsCachedRepositoryFactory create(
      ProductModule module, Provider<ProductsRepository> repositoryProvider) {
    return new ProductModule_ProvideIslandProductsCachedRepositoryFactory(module, repositoryProvider);
  }

  public static IslandProductCachedRepository provideIslandProductsCachedRepository(
      ProductModule instance, ProductsRepository repository) {
    // If the module method returns null, this throws a NullPointerException instead of passing
    // null on to the injection site.
    return Preconditions.checkNotNullFromProvides(instance.provideIslandProductsCachedRepository(repository));
  }
}
