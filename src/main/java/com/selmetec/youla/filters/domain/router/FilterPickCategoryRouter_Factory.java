/*
 * Supplies FilterPickCategoryRouter, which takes no constructor arguments. get calls newInstance
 * for a new router each time, and create returns a single shared factory.
 */
package com.selmetec.youla.filters.domain.router;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FilterPickCategoryRouter_Factory implements Factory<FilterPickCategoryRouter> {
  @Override
  public FilterPickCategoryRouter get() {
    return newInstance();
  }

  public static FilterPickCategoryRouter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FilterPickCategoryRouter newInstance() {
    return new FilterPickCategoryRouter();
  }

  /**
   * The nested holder is initialized on first access, so the shared factory is created lazily and
   * only once.
   */
  private static final class InstanceHolder {
    private static final FilterPickCategoryRouter_Factory INSTANCE = new FilterPickCategoryRouter_Factory();
  }
}
