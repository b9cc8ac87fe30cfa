/*
 * Produces FilterPickCategoryRouter objects, which take no dependencies, so each get() simply
 * constructs a new router.
 */
package com.selmetec.youla.impl.internal.domain.router;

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

  /**
   * Returns one shared factory held by InstanceHolder. The JVM initializes that holder class once,
   * on first access.
   */
  public static FilterPickCategoryRouter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FilterPickCategoryRouter newInstance() {
    return new FilterPickCategoryRouter();
  }

  private static final class InstanceHolder {
    private static final FilterPickCategoryRouter_Factory INSTANCE = new FilterPickCategoryRouter_Factory();
  }
}
