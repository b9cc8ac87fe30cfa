/*
 * Constructs CategoryRepositoryImpl by pairing a CategoryApi with a CategoryDao. create() saves
 * both providers, and each get() resolves them and returns a new repository. newInstance() accepts
 * dependencies that are already built.
 */
package com.selmetec.youla.categories.impl.internal.data;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@SuppressWarnings("nullness")
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CategoryRepositoryImpl_Factory implements Factory<CategoryRepositoryImpl> {
  private final Provider<CategoryApi> categoryApiProvider;

  private final Provider<CategoryDao> categoryDaoProvider;

  private CategoryRepositoryImpl_Factory(Provider<CategoryApi> categoryApiProvider,
      Provider<CategoryDao> categoryDaoProvider) {
    this.categoryApiProvider = categoryApiProvider;
    this.categoryDaoProvider = categoryDaoProvider;
  }

  @Override
  public CategoryRepositoryImpl get() {
    // The api is resolved before the dao, matching constructor order, and with no scope metadata
    // no instance is reused.
    return new CategoryRepositoryImpl(categoryApiProvider.get(), categoryDaoProvider.get());
  }

  public static CategoryRepositoryImpl_Factory create(Provider<CategoryApi> categoryApiProvider,
      Provider<CategoryDao> categoryDaoProvider) {
    return new CategoryRepositoryImpl_Factory(categoryApiProvider, categoryDaoProvider);
  }

  public static CategoryRepositoryImpl newInstance(CategoryApi categoryApi, CategoryDao categoryDao) {
    return new CategoryRepositoryImpl(categoryApi, categoryDao);
  }
}
