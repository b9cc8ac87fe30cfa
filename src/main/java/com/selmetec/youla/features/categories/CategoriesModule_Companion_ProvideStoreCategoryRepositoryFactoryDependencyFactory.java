/*
 * Exposes CategoriesModule.Companion.provideStoreCategoryRepositoryFactoryDependency as a Dagger
 * Factory. The factory keeps providers for StoreApi and StoreCategoriesMapper. get() resolves both
 * and passes them to the static helper, which calls the module method and rejects a null result
 * before returning it.
 */
package com.selmetec.youla.features.categories;

import com.selmetec.youla.categories.impl.dependencies.StoreCategoryRepositoryFactory;
import com.selmetec.youla.store.data.api.StoreApi;
import com.selmetec.youla.store.data.mapper.StoreCategoriesMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CategoriesModule_Companion_ProvideStoreCategoryRepositoryFactoryDependencyFactory implements Factory<StoreCategoryRepositoryFactory> {
  private final Provider<StoreApi> storeApiProvider;

  private final Provider<StoreCategoriesMapper> storeCategoriesMapperProvider;

  private CategoriesModule_Companion_ProvideStoreCategoryRepositoryFactoryDependencyFactory(
      Provider<StoreApi> storeApiProvider,
      Provider<StoreCategoriesMapper> storeCategoriesMapperProvider) {
    this.storeApiProvider = storeApiProvider;
    this.storeCategoriesMapperProvider = storeCategoriesMapperProvider;
  }

  @Override
  public StoreCategoryRepositoryFactory get() {
    // StoreApi is resolved before the mapper. The module method runs again on each get(), so any
    // sharing of the returned StoreCategoryRepositoryFactory is up to the module or the scope
    // around this factory.
    return provideStoreCategoryRepositoryFactoryDependency(storeApiProvider.get(), storeCategoriesMapperProvider.get());
  }

  public static CategoriesModule_Companion_ProvideStoreCategoryRepositoryFactoryDependencyFactory create(
      Provider<StoreApi> storeApiProvider,
      Provider<StoreCategoriesMapper> storeCategoriesMapperProvider) {
    return new CategoriesModule_Companion_ProvideStoreCategoryRepositoryFactoryDependencyFactory(storeApiProvider, storeCategoriesMapperProvider);
  }

  public static StoreCategoryRepositoryFactory provideStoreCategoryRepositoryFactoryDependency(
      StoreApi storeApi, StoreCategoriesMapper storeCategoriesMapper) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // callers of get() or of this helper never receive null.
    return Preconditions.checkNotNullFromProvides(CategoriesModule.Companion.provideStoreCategoryRepositoryFactoryDependency(storeApi, storeCategoriesMapper));
  }
}
