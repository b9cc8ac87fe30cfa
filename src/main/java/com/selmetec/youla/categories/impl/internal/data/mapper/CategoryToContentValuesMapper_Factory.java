/*
 * Supplies CategoryToContentValuesMapper to Dagger. The mapper needs no dependencies, so create()
 * always returns the one shared factory, while every get() call builds a new mapper through
 * newInstance.
 */
package com.selmetec.youla.categories.impl.internal.data.mapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CategoryToContentValuesMapper_Factory implements Factory<CategoryToContentValuesMapper> {
  @Override
  public CategoryToContentValuesMapper get() {
    return newInstance();
  }

  public static CategoryToContentValuesMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CategoryToContentValuesMapper newInstance() {
    return new CategoryToContentValuesMapper();
  }

  /**
   * Holder class delays creating the shared factory until create() first runs, and the JVM
   * initialises it only once.
   */
  private static final class InstanceHolder {
    static final CategoryToContentValuesMapper_Factory INSTANCE = new CategoryToContentValuesMapper_Factory();
  }
}
