/*
 * Exposes the category mapper from ActiveSellerModule's companion as a Dagger factory. The factory
 * has no dependencies, so one shared factory object is held in a lazily initialised holder class.
 * Each get() calls the module method again, which may or may not return a new mapper.
 */
package com.selmetec.youla.activeseller;

import com.selmetec.youla.mapper.category.CategoryListToCategoryItemListMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ActiveSellerModule_Companion_ProvideCategoryListToCategoryItemListMapperFactory implements Factory<CategoryListToCategoryItemListMapper> {
  @Override
  public CategoryListToCategoryItemListMapper get() {
    return provideCategoryListToCategoryItemListMapper();
  }

  public static ActiveSellerModule_Companion_ProvideCategoryListToCategoryItemListMapperFactory create(
      ) {
    // InstanceHolder is initialised by the JVM on first access, so the shared factory is created
    // lazily and only once.
    return InstanceHolder.INSTANCE;
  }

  public static CategoryListToCategoryItemListMapper provideCategoryListToCategoryItemListMapper(
      ) {
    // checkNotNullFromProvides throws if the module method returns null, so callers never receive
    // a null mapper.
    return Preconditions.checkNotNullFromProvides(ActiveSellerModule.Companion.provideCategoryListToCategoryItemListMapper());
  }

  private static final class InstanceHolder {
    private static final ActiveSellerModule_Companion_ProvideCategoryListToCategoryItemListMapperFactory INSTANCE = new ActiveSellerModule_Companion_ProvideCategoryListToCategoryItemListMapperFactory();
  }
}
