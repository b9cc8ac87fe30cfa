/*
 * Builds TopCategoryRepository objects whose only dependency is a CategoryApi, fetched from the
 * stored provider on every get(). create() is the only route to a factory instance, because the
 * constructor is private.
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
public final class TopCategoryRepository_Factory implements Factory<TopCategoryRepository> {
  private final Provider<CategoryApi> categoryApiProvider;

  private TopCategoryRepository_Factory(Provider<CategoryApi> categoryApiProvider) {
    this.categoryApiProvider = categoryApiProvider;
  }

  @Override
  public TopCategoryRepository get() {
    // Each call constructs a separate repository, so nothing is cached.
    return new TopCategoryRepository(categoryApiProvider.get());
  }

  public static TopCategoryRepository_Factory create(Provider<CategoryApi> categoryApiProvider) {
    return new TopCategoryRepository_Factory(categoryApiProvider);
  }

  /**
   * Direct construction for callers that already hold a CategoryApi.
   */
  public static TopCategoryRepository newInstance(CategoryApi categoryApi) {
    return new TopCategoryRepository(categoryApi);
  }
}
