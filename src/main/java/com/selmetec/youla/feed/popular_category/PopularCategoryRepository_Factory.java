/*
 * Supplies PopularCategoryRepository, which takes no dependencies, so the factory keeps no state
 * and one shared factory object serves every caller.
 */
package com.selmetec.youla.feed.popular_category;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PopularCategoryRepository_Factory implements Factory<PopularCategoryRepository> {
  @Override
  public PopularCategoryRepository get() {  
    return newInstance();
  }

  public static PopularCategoryRepository_Factory create() {  
    // The holder class loads only on first use, so the single factory is made lazily; each get()
    // still builds a new repository.
    return InstanceHolder.INSTANCE;
  }

  public static PopularCategoryRepository newInstance() {  
    return new PopularCategoryRepository();
  }

  private static final class InstanceHolder {
    static final PopularCategoryRepository_Factory INSTANCE = new PopularCategoryRepository_Factory();
  }
}
