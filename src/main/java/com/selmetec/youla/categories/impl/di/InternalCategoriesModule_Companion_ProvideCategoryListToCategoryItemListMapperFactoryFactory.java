/*
 * Supplies a CategoryListToCategoryItemListMapperFactory to Dagger through
 * InternalCategoriesModule's companion provider. get delegates to the static provide method, so
 * code that bypasses the graph still gets the same null check. The class carries no state, which
 * lets one shared instance serve every caller.
 */
package com.selmetec.youla.categories.impl.di;

import com.selmetec.youla.categories.api.presentation.CategoryListToCategoryItemListMapperFactory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class InternalCategoriesModule_Companion_ProvideCategoryListToCategoryItemListMapperFactoryFactory implements Factory<CategoryListToCategoryItemListMapperFactory> {
  // Each call reaches the companion provider again; nothing is memoized here.
  @Override
  public CategoryListToCategoryItemListMapperFactory get() {
    return provideCategoryListToCategoryItemListMapperFactory();
  }

  public static InternalCategoriesModule_Companion_ProvideCategoryListToCategoryItemListMapperFactoryFactory create(
      ) {
    return InstanceHolder.INSTANCE;
  }

  public static CategoryListToCategoryItemListMapperFactory provideCategoryListToCategoryItemListMapperFactory(
      ) {
    // A null result from the provider fails here with an exception instead of being injected
    // silently.
    return Preconditions.checkNotNullFromProvides(InternalCategoriesModule.Companion.provideCategoryListToCategoryItemListMapperFactory());
  }

  // The holder class defers building the singleton until create is first called.
  private static final class InstanceHolder {
    private static final InternalCategoriesModule_Companion_ProvideCategoryListToCategoryItemListMapperFactoryFactory INSTANCE = new InternalCategoriesModule_Companion_ProvideCategoryListToCategoryItemListMapperFactoryFactory();
  }
}
