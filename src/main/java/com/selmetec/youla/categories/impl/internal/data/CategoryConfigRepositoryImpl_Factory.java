/*
 * Produces CategoryConfigRepositoryImpl from a CategoryConfigApi and a CategoryRepository, so the
 * config repository is built on top of the general category repository. The scope metadata records
 * javax.inject.Singleton, but get() itself constructs a new repository on every call. Sharing one
 * instance therefore depends on how this factory is wrapped by whoever uses it.
 */
package com.selmetec.youla.categories.impl.internal.data;

import com.selmetec.youla.categories.api.data.CategoryRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@SuppressWarnings("nullness")
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class CategoryConfigRepositoryImpl_Factory implements Factory<CategoryConfigRepositoryImpl> {
  private final Provider<CategoryConfigApi> categoryConfigApiProvider;

  /**
   * Depends on the public CategoryRepository interface rather than on a concrete implementation.
   */
  private final Provider<CategoryRepository> categoryRepositoryProvider;

  private CategoryConfigRepositoryImpl_Factory(Provider<CategoryConfigApi> categoryConfigApiProvider,
      Provider<CategoryRepository> categoryRepositoryProvider) {
    this.categoryConfigApiProvider = categoryConfigApiProvider;
    this.categoryRepositoryProvider = categoryRepositoryProvider;
  }

  @Override
  public CategoryConfigRepositoryImpl get() {
    return new CategoryConfigRepositoryImpl(categoryConfigApiProvider.get(), categoryRepositoryProvider.get());
  }

  public static CategoryConfigRepositoryImpl_Factory create(
      Provider<CategoryConfigApi> categoryConfigApiProvider,
      Provider<CategoryRepository> categoryRepositoryProvider) {
    return new CategoryConfigRepositoryImpl_Factory(categoryConfigApiProvider, categoryRepositoryProvider);
  }

  /**
   * Direct construction with no scope handling, so each call returns a separate repository.
   */
  public static CategoryConfigRepositoryImpl newInstance(CategoryConfigApi categoryConfigApi,
      CategoryRepository categoryRepository) {
    return new CategoryConfigRepositoryImpl(categoryConfigApi, categoryRepository);
  }
}
